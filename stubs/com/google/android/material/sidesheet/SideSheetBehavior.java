// A stand-in for com.google.android.material.sidesheet.SideSheetBehavior: only the members the
// app's code calls, under the library's short names (h the state, i the settle helper, s sets
// the state).
package com.google.android.material.sidesheet;

import unnamed.ViewRunnableHolder;

public class SideSheetBehavior {
    public int h;
    public ViewRunnableHolder i;

    public void s(int state) {
        this.h = state;
    }
}
