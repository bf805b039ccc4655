// A stand-in for androidx.mediarouter.app.MediaRouteVolumeSlider: a seek bar with the colours of
// its progress and thumb and of its track.
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class MediaRouteVolumeSlider extends SeekBar {
    public int progressAndThumbColor;
    public int backgroundColor;

    public MediaRouteVolumeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
