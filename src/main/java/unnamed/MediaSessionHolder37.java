package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class MediaSessionHolder37 extends MediaSessionHolder29 {
    public MediaSessionHolder37(Context context, String tag, Bundle extras) {
        super(context, tag, extras);
    }
}
