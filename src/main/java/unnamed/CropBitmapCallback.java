/*
 * Receives a decoded bitmap and forwards it to a ThumbnailTarget. In mode 0 it refits the image to
 * a 16:9 frame of the same width and reports it with code 0. A null input is still forwarded as
 * null. Every other mode forwards the bitmap unchanged with code 3.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

public final class CropBitmapCallback implements BitmapCallback {
    public final byte mode;
    public final ThumbnailTarget target;
    public CropBitmapCallback(ThumbnailTarget thumbnailTarget, byte mode) {
        super();
        this.mode = mode;
        this.target = thumbnailTarget;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                Bitmap bitmap2 = null;
                if (bitmap != null) {
                    // draw the bitmap vertically centered into a 16:9 bitmap of the same width
                    float width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // The output height is width × 9/16, rounded. For example, a 1600×1200 source
                    // gives 900, and the offset is (900−1200)/2 = −150. The top and bottom 150 px
                    // then fall outside the new bitmap and are cut off. A shorter source gets a
                    // positive offset, which leaves transparent or empty bands instead.
                    int outputHeight = (int) (((width * 9) / 16) + 0.5f);
                    float offset = (outputHeight - height) / 2.0f;
                    RectF rectF = new RectF(0.0f, offset, width, height + offset);
                    // Hardware-backed or unusual bitmaps can report a null config, so ARGB_8888 is
                    // used in that case.
                    Bitmap.Config config = bitmap.getConfig();
                    Bitmap createBitmap = Bitmap.createBitmap((int) width, outputHeight,
                            config == null ? Bitmap.Config.ARGB_8888 : config);
                    new Canvas(createBitmap).drawBitmap(bitmap, null, rectF, null);
                    bitmap2 = createBitmap;
                }
                target.setBitmap(bitmap2, 0);
                return;
            default:
                this.target.setBitmap(bitmap, 3);
                return;
        }
    }
}
