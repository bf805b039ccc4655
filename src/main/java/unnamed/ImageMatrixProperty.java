/*
 * Exposes an ImageView's image matrix as a Property of type Matrix, so it can be read and written
 * by property-based code such as animators.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

/**
 * A {@link android.util.Property} wrapper around the image matrix of an ImageView.
 */
public final class ImageMatrixProperty extends Property {

    /**
     * get returns this same Matrix each time and the next get overwrites it, so a caller must copy
     * a value it wants to keep.
     */
    public final Matrix tempMatrix;

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
        tempMatrix = new Matrix();
    }

    @Override
    public Object get(Object imageView) {
        // Copies the view's current matrix into tempMatrix instead of returning the view's own
        // object.
        tempMatrix.set(((ImageView) imageView).getImageMatrix());
        return tempMatrix;
    }

    @Override
    public void set(Object imageView, Object matrix) {
        ((ImageView) imageView).setImageMatrix((Matrix) matrix);
    }
}
