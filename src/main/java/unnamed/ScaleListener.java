/*
 * Handles pinch gestures on a clock view inside its container. Each scale step is applied only if
 * the result stays above half size and smaller than the container, after which the translation is
 * pulled in so the clock stays inside. When the gesture ends, the absolute scale is saved for the
 * current screen orientation.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ScaleGestureDetector;

import com.firebirdberlin.nightdream.ui.ClockLayoutContainer;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final ClockFragment fragment;

    public ScaleListener(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        ClockLayoutContainer layoutContainer = fragment.layoutContainer;
        int width = layoutContainer.getWidth();
        int height = layoutContainer.getHeight();
        // The new size is the view's layout width and height times the proposed absolute scale,
        // not the currently drawn size.
        float newScale = layoutContainer.clockView.getAbsScaleFactor() * scaleFactor;
        int newWidth = (int) (layoutContainer.clockView.getWidth() * newScale);
        int newHeight = (int) (layoutContainer.clockView.getHeight() * newScale);

        // With a 1000x600 container, a 400x200 clock at scale 1.0 and factor 1.2, the new size
        // 480x240 is accepted.
        if (newScale > 0.5f && newWidth < width && newHeight < height) {
            layoutContainer.clockView.setScaleFactor(newScale);

            // Free space left on each axis once the translation is counted on both sides: with
            // width 1000, new width 480 and translation -300, this is 520 - 600 = -80.
            float xRemaining = (width - newWidth) - Math.abs(layoutContainer.clockView.getTranslationX()) * 2f;
            float yRemaining = (height - newHeight) - Math.abs(layoutContainer.clockView.getTranslationY()) * 2f;

            // keep the scaled clock inside the container
            if (xRemaining < 0 || yRemaining < 0) {
                layoutContainer.clockView.animate().cancel();

                if (xRemaining < 0) {
                    // The clock moves back toward the center until it meets the edge: in the
                    // example, sign 1 gives 0.5 x (480 - 1000) = -260, half of the 520 free
                    // pixels.
                    int sign = layoutContainer.clockView.getTranslationX() < 0 ? 1 : -1;
                    layoutContainer.clockView.setTranslationX(sign * 0.5f * (newWidth - width));
                }
                if (yRemaining < 0) {
                    int sign = layoutContainer.clockView.getTranslationY() < 0 ? 1 : -1;
                    layoutContainer.clockView.setTranslationY(sign * 0.5f * (newHeight - height));
                }
            }
        }
        // Returning true even for rejected steps marks the event handled, so the detector does not
        // build up the rejected scale for later steps.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        ClockFragment fragment = this.fragment;
        // The saved value is read from fragment.clockLayout, while onScale works on
        // layoutContainer.clockView.
        float absScale = fragment.clockLayout.getAbsScaleFactor();
        Resources resources = fragment.context.getResources();
        Configuration configuration = resources.getConfiguration();
        fragment.settings.saveScale(configuration.orientation, absScale);
    }
}
