/*
 * Keeps an animated drawable tinted from the owner's shared TintState. At start it applies the one
 * color the tint list gives for the current drawable state, and at end it restores the whole
 * ColorStateList. When the state has no tint list, neither callback touches the drawable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class DrawableTintAnimationCallback extends Animatable2.AnimationCallback {
    public final TintOwner owner;

    public DrawableTintAnimationCallback(TintOwner tintOwner) {
        this.owner = tintOwner;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList colorStateList = this.owner.state.tintList;
        if (colorStateList != null) {
            drawable.setTintList(colorStateList);
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        TintState tintState = this.owner.state;
        ColorStateList colorStateList = tintState.tintList;
        if (colorStateList != null) {
            // getColorForState falls back to the list's default color when drawableState matches
            // no entry.
            drawable.setTint(colorStateList.getColorForState(tintState.drawableState, colorStateList.getDefaultColor()));
        }
    }
}
