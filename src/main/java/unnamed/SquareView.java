package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public abstract class SquareView extends View {
    public final int mDefaultSize;

    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Resources res = context.getResources();
        mDefaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
                res.getDisplayMetrics());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        final boolean hasWidthSize = specWidthMode != MeasureSpec.UNSPECIFIED;
        final boolean hasHeightSize = specHeightMode != MeasureSpec.UNSPECIFIED;

        int size;

        if (!hasWidthSize) {
            // The width is flexible, use the height as the size.
            size = specHeightSize;
        } else if (!hasHeightSize) {
            // The height is flexible, use the width as the size.
            size = specWidthSize;
        } else {
            // Both width and height are specified, use the small one.
            size = Math.min(specWidthSize, specHeightSize);
        }

        // Make sure that this view isn't too small.
        final int desiredSize = Math.max(size, mDefaultSize);

        setMeasuredDimension(desiredSize, desiredSize);
    }
}
