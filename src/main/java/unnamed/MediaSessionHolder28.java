package unnamed;

import android.content.Context;
import android.os.Bundle;

public class MediaSessionHolder28 extends MediaSessionHolder2 {
    public MediaSessionHolder28(Context context, String tag, Bundle extras) {
        super(context, tag, extras);
    }
}
