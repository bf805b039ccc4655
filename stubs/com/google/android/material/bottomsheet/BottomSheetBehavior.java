// A stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: the sheet's state
// and its drag helper, under the library's member names.
package com.google.android.material.bottomsheet;

import unnamed.ViewRunnableHolder;

public class BottomSheetBehavior {
    // the drag helper that settles the sheet
    public ViewRunnableHolder viewDragHelper;
    // the sheet state; 2 is settling, 4 collapsed
    public int state = 4;

    public void setState(int state) {
        this.state = state;
    }
}
