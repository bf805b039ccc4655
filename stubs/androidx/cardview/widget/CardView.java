// A stand-in for androidx.cardview.widget.CardView: a frame whose padding is the content padding
// plus the shadow insets.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public final Rect shadowBounds = new Rect();
    public final Rect contentPadding = new Rect();

    public CardView(Context context) {
        super(context);
    }
}
