/*
 * ViewSwitcher that picks slide animations based on which child is showing before each switch.
 * From child 0 the incoming view slides in from the right and the outgoing view leaves to the
 * left. From any other child it uses the platform's opposite slides, so the motion reverses
 * direction.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewSwitcher;

import com.eldelor.android.R;

public class TabSwitcher extends ViewSwitcher {

    public TabSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showNext() {
        setTransition();
        super.showNext();
    }

    @Override
    public void showPrevious() {
        setTransition();
        super.showPrevious();
    }

    /**
     * Runs before super switches, so getDisplayedChild still gives the child being left.
     */
    private void setTransition() {
        setInAnimation(
            getContext(),
            getDisplayedChild() == 0
                ? R.anim.slide_in_right
                : android.R.anim.slide_in_left
        );
        setOutAnimation(
            getContext(),
            getDisplayedChild() == 0
                ? R.anim.slide_out_left
                : android.R.anim.slide_out_right
        );
    }
}
