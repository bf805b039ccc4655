// A stand-in for androidx.cardview.widget.CardView: a frame whose padding is the content padding
// (k) plus the shadow insets (j).
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public final Rect j = new Rect();
    public final Rect k = new Rect();

    public CardView(Context context) {
        super(context);
    }

    public static void a(CardView view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }
}
