package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;

/**
 * An animation of the frames of a GIF. Frame 0 is added at once; TaskRunner2 1 adds the others.
 */
public final class GifAnimationDrawable extends AnimationDrawable {
    public GifDecoder gifDecoder;
    public Bitmap frame;

    public GifAnimationDrawable(InputStream input) {
        this.gifDecoder = new GifDecoder(input);
        this.gifDecoder.read();
        if (this.gifDecoder.frameCount > 0) {
            this.frame = this.gifDecoder.getFrame(0);
            addFrame(new BitmapDrawable(this.frame), this.gifDecoder.getDelay(0));
        }
    }
}
