// A stand-in for androidx.constraintlayout.widget.ConstraintLayout: the framework RelativeLayout,
// which places children relative to each other as constraints do.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
