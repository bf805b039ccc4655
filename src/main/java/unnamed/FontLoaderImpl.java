/*
 * Implements FontDataLoader by running a font provider fetch as a task on the stored executor. The
 * built Typeface is handed to the FutureCallback wrapped in a LoadResult; any error goes to
 * onFailure instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

/** Fetches the emoji font from a font provider on the executor that is set before load. */
public final class FontLoaderImpl implements FontDataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public Executor executor;

    public FontLoaderImpl(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public final void load(FutureCallback callback) {
        Executor executor;
        // The executor is read under the lock so a value set from another thread is seen; the
        // fetch itself runs outside the lock.
        synchronized (lock) {
            executor = this.executor;
        }
        executor.execute(() -> {
            try {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                FontsContract.FontInfo[] fonts = result.getFonts();
                // Only the first font's result code is checked. A non-OK status, an empty font
                // list or a failed first font all end in one exception that carries the status
                // code.
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK || fonts.length == 0
                        || fonts[0].getResultCode() != FontsContract.Columns.RESULT_CODE_OK) {
                    throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                }
                Typeface typeface = FontsContract.buildTypeface(context, null, fonts);
                if (typeface == null) {
                    throw new RuntimeException("Unable to open the emoji font.");
                }
                callback.onSuccess(new LoadResult(typeface));
            } catch (Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }
}
