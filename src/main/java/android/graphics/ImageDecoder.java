package android.graphics;

import android.annotation.NonNull;
import android.content.ContentResolver;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;

/**
 * Decodes an image into a {@link Drawable} or {@link Bitmap}.
 *
 * @see ImageDecoder#decodeDrawable
 */
public final class ImageDecoder implements AutoCloseable {

	// Stub class: loading it always fails.
	static {
		// A bare throw would not compile, because a static initializer must be able to complete
		// normally. The constant condition gets past that check.
		if (true) {
			throw new NoClassDefFoundError();
		}
	}

	/**
	 * Create a new {@link Source} from a {@link ContentResolver} and a
	 * {@link Uri}.
	 *
	 * @param cr to retrieve from.
	 * @param uri of the image file.
	 * @return a new instance of {@link Source}.
	 */
	@NonNull
	public static native Source createSource(@NonNull ContentResolver cr, @NonNull Uri uri);

	/**
	 * Calling any of these static methods first initializes the class, so the static block throws
	 * before native code is looked up.
	 */
	@NonNull
	public static native Drawable decodeDrawable(@NonNull Source src, @NonNull ImageDecoder$OnHeaderDecodedListener listener)
			throws IOException;

	@NonNull
	public static native Drawable decodeDrawable(@NonNull Source src) throws IOException;

	@NonNull
	public static native Bitmap decodeBitmap(@NonNull Source src, @NonNull ImageDecoder$OnHeaderDecodedListener listener)
			throws IOException;

	public native void setMutableRequired(boolean mutable);

	@Override
	public native void close();

}
