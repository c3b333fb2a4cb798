// Stand-in for Braze's NewsfeedAction: a card action that would open Braze's news feed, which does not exist here.
package com.appboy.ui.actions;

import android.content.Context;

public final class NewsfeedAction implements IAction {
    public void execute(Context context) {
    }
}
