/*
 * Drives one frame of a floating action button transition from a ValueAnimator's float value. Each
 * update sets the button's alpha and both scale axes, stores an interpolated size on the FabHost,
 * and has the host rebuild the shared Matrix before applying it as the image matrix.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabScaleAnimator implements ValueAnimator.AnimatorUpdateListener {
  public final FabHost owner;
  public final float alphaStart;
  public final float alphaEnd;
  public final float scaleXStart;
  public final float sizeStart;
  public final float sizeEnd;
  public final Matrix matrix;
  public final float scaleEnd;
  public final float scaleYStart;

  /**
   * Argument order differs from field order: scaleEnd comes before scaleYStart, so swapping them
   * at a call site still compiles.
   */
  public FabScaleAnimator(
      FabHost owner,
      float alphaStart,
      float alphaEnd,
      float scaleXStart,
      float scaleEnd,
      float scaleYStart,
      float sizeStart,
      float sizeEnd,
      Matrix matrix) {
    this.owner = owner;
    this.alphaStart = alphaStart;
    this.alphaEnd = alphaEnd;
    this.scaleXStart = scaleXStart;
    this.scaleEnd = scaleEnd;
    this.scaleYStart = scaleYStart;
    this.sizeStart = sizeStart;
    this.sizeEnd = sizeEnd;
    this.matrix = matrix;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    // The animator must produce Float values, or this cast throws ClassCastException.
    float fraction = (float) animator.getAnimatedValue();
    FabHost owner = this.owner;
    FloatingActionButton fab = owner.fab;

    // Alpha passes the sub-range 0 to 0.2 to lerpInRange instead of the plain fraction, so its
    // timing differs from the scale and size lines below.
    fab.setAlpha(AnimationMath.lerpInRange(alphaStart, alphaEnd, 0.0f, 0.2f, fraction));

    // Both axes end at the same scaleEnd but start from separate values, so a non-uniform start
    // becomes uniform by the end.
    float s = AnimationMath.lerp(scaleXStart, scaleEnd, fraction);

    fab.setScaleX(s);
    float y = scaleYStart;
    float s2 = AnimationMath.lerp(y, scaleEnd, fraction);
    fab.setScaleY(s2);

    float size = AnimationMath.lerp(sizeStart, sizeEnd, fraction);
    // The size is written to the host before updateImageMatrix runs, and the matrix is filled by
    // the host and then set on the button on every frame.
    owner.size = size;
    float f = AnimationMath.lerp(sizeStart, sizeEnd, fraction);
    owner.updateImageMatrix(f, matrix);
    fab.setImageMatrix(matrix);
  }
}
