// Stand-in for Braze's IAction: what tapping a card does.
package com.appboy.ui.actions;

public interface IAction {
}
