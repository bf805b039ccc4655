/*
 * Touch listener that tints an ImageView's drawable while it is pressed: a color filter in
 * SRC_ATOP mode is set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL, each followed by
 * invalidate so the view redraws. The view must be an ImageView with a drawable.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class TintOnTouchListener implements View.OnTouchListener
{
    @Override
    public final boolean onTouch(final View view, final MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                final ImageView imageView = (ImageView) view;

                imageView.getDrawable().setColorFilter(
                        0x77_00_00_00,
                        PorterDuff.Mode.SRC_ATOP);

                imageView.invalidate();
                // Returning false leaves the touch unconsumed, so the view's own handling, such as
                // clicks, still runs.
                return false;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                final ImageView imageView = (ImageView) view;

                // Cancel is handled like up, so an interrupted press does not leave the tint in
                // place.
                imageView.getDrawable().clearColorFilter();
                imageView.invalidate();
            }
        }

        return false;
    }
}
