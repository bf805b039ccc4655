/*
 * Animation property that reads and writes one float on a View, chosen by property: 0 alpha, 1
 * scaleX, 2 scaleY, 3 rotation, 4 rotationX, any other value rotationY. The target is cast to
 * View, so a target of another type throws ClassCastException.
 */
package unnamed;

import android.view.View;

public final class ViewFloatProperty extends ServiceLookup {
    public final byte property;

    public ViewFloatProperty(byte property) {
        super();
        this.property = property;
    }

    @Override
    public final void setValue(AnimationTarget animationTarget, float value) {
        // setValue and getValue use the same mapping, so any code outside 0 to 4 reads and writes
        // rotationY; a new property needs both switches changed in step.
        switch (this.property) {
            case 0:
                ((View) (Object) animationTarget).setAlpha(value);
                return;
            case 1:
                ((View) (Object) animationTarget).setScaleX(value);
                return;
            case 2:
                ((View) (Object) animationTarget).setScaleY(value);
                return;
            case 3:
                ((View) (Object) animationTarget).setRotation(value);
                return;
            case 4:
                ((View) (Object) animationTarget).setRotationX(value);
                return;
            default:
                ((View) (Object) animationTarget).setRotationY(value);
                return;
        }
    }

    @Override
    public final float getValue(AnimationTarget animationTarget) {
        switch (this.property) {
            case 0:
                // Per the View API, alpha runs from 0 to 1, a scale of 1 means unscaled, and
                // rotations are in degrees.
                return ((View) (Object) animationTarget).getAlpha();
            case 1:
                return ((View) (Object) animationTarget).getScaleX();
            case 2:
                return ((View) (Object) animationTarget).getScaleY();
            case 3:
                return ((View) (Object) animationTarget).getRotation();
            case 4:
                return ((View) (Object) animationTarget).getRotationX();
            default:
                return ((View) (Object) animationTarget).getRotationY();
        }
    }
}
