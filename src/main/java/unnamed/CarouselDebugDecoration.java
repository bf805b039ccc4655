/*
 * Draws debug keylines over a carousel RecyclerView, one line per item in its debug list, each
 * after the items have been drawn. Each line lies along the x=0 or y=0 edge. Its extent comes from
 * the carousel state's orientation and the layout manager's padding and size fields. A single
 * Paint is shared by every line, so its stroke width and colour are set again on each draw pass.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.firebirdberlin.nightdream.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CarouselDebugDecoration extends ItemDecoration {
    public final List debugItems;
    public final Paint paint;

    public CarouselDebugDecoration() {
        // The constructor's stroke width and colour are defaults only, because onDrawOver resets
        // both before it draws anything.
        Paint paint2 = new Paint();
        this.paint = paint2;
        // The list is unmodifiable, so its items can only be read here.
        this.debugItems = Collections.unmodifiableList(new ArrayList());
        paint2.setStrokeWidth(5.0f);
        paint2.setColor(-65281);
    }

    @Override // unnamed.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        int paddingTop;
        int paddingBottom;
        float paddingLeft;
        float paddingRight;
        // The stroke width is read from a dimension resource on each pass, so it follows the
        // device density instead of the fixed 5 set in the constructor.
        float keylineWidth = recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        Paint paint2 = this.paint;
        paint2.setStrokeWidth(keylineWidth);
        Iterator it = this.debugItems.iterator();
        while (it.hasNext()) {
            ((CarouselItem) it.next()).getClass();
            ThreadLocal threadLocal = ColorBlend.tempArray;
            // Every product with 0.0f drops out, so the colour works out to alpha 255, red 255,
            // green 0, blue 255 on every iteration.
            int argb = Color.argb((int) ((0.0f * 0.0f) + (255.0f * 1.0f)), (int) ((0.0f * 0.0f) + (255.0f * 1.0f)), (int) ((0.0f * 0.0f) + (1.0f * 0.0f)), (int) ((0.0f * 0.0f) + (255.0f * 1.0f)));
            Paint paint3 = paint2;
            paint3.setColor(argb);
            // When Q0() is true, a vertical line is drawn at x=0. Otherwise a horizontal line is
            // drawn at y=0.
            boolean horizontal = ((CarouselLayoutManager) recyclerView.getLayoutManager()).Q0();
            int origin = 0;
            if (horizontal) {
                CarouselState carouselState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).x;
                // Orientation 0 starts the line at 0. Any other orientation starts it at the top
                // padding.
                switch (carouselState.orientation) {
                    case 0:
                        paddingTop = origin;
                        break;
                    default:
                        paddingTop = carouselState.layoutManager.getPaddingTop();
                        break;
                }
                CarouselState carouselState2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).x;
                // Orientation 0 ends the line at field v. Any other orientation ends it at v minus
                // the bottom padding, so a v of 800 with padding 40 ends it at 760.
                switch (carouselState2.orientation) {
                    case 0:
                        paddingBottom = carouselState2.layoutManager.v;
                        break;
                    default:
                        androidx.recyclerview.widget.a manager = carouselState2.layoutManager;
                        paddingBottom = manager.v - manager.getPaddingBottom();
                        break;
                }
                canvas.drawLine(0.0f, paddingTop, 0.0f, paddingBottom, paint3);
            } else {
                CarouselState carouselState3 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).x;
                // The horizontal line gets the opposite treatment. Orientation 0 starts it at the
                // left padding and ends it at u minus the right padding. Any other orientation
                // spans 0 to u.
                switch (carouselState3.orientation) {
                    case 0:
                        paddingLeft = carouselState3.layoutManager.getPaddingLeft();
                        break;
                    default:
                        paddingLeft = origin;
                        break;
                }
                CarouselState carouselState4 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).x;
                switch (carouselState4.orientation) {
                    case 0:
                        androidx.recyclerview.widget.a manager2 = carouselState4.layoutManager;
                        paddingRight = manager2.u - manager2.getPaddingRight();
                        break;
                    default:
                        paddingRight = carouselState4.layoutManager.u;
                        break;
                }
                canvas.drawLine(paddingLeft, 0.0f, paddingRight, 0.0f, paint3);
            }
        }
    }
}
