// Stand-in for the material library's swipe-to-dismiss behaviour: the members the app calls.
package com.google.android.material.behavior;

import android.view.View;

import unnamed.SwipeDismissListener;

public class SwipeDismissBehavior {
    /** 0 start to end, 1 end to start, 2 either way. */
    public int swipeDirection = 2;
    public SwipeDismissListener listener;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
