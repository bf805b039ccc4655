// A stand-in for androidx.mediarouter.app.MediaRouteVolumeSlider: a seek bar with the colours of
// its progress and thumb (l) and of its track (m).
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class MediaRouteVolumeSlider extends SeekBar {
    public int l;
    public int m;

    public MediaRouteVolumeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
