/*
 * Base for drawing a ResampleBuffer on a Canvas with a matrix and alpha. Each instance owns a
 * Matrix, and all instances share one static scratch Matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixRenderer
{
    public final Matrix matrix;
    public static final Matrix scratchMatrix = new Matrix();

    public MatrixRenderer()
    {
        super();
        
        Matrix matrix;
        this.matrix = matrix = new Matrix();
    }

    public abstract void draw(Matrix matrix, ResampleBuffer buffer, int alpha, Canvas canvas);
}
