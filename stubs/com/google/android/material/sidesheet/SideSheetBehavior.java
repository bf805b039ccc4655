// A stand-in for com.google.android.material.sidesheet.SideSheetBehavior: only the members the
// app's code calls: the sheet's state and its drag helper.
package com.google.android.material.sidesheet;

import unnamed.ViewRunnableHolder;

public class SideSheetBehavior {
    public int state;
    public ViewRunnableHolder viewDragHelper;

    public void setState(int state) {
        this.state = state;
    }
}
