/*
 * View holder for a media route's volume row, made of a mute button and a volume slider that are
 * both styled from the theme on construction. bind attaches a route, marks the button activated
 * when the volume is 0, and sets the slider to the route's range with the adapter's shared seek
 * listener. setMuted flips the button and keeps the adapter's volumesBeforeMute map in step,
 * saving the slider progress on mute and removing the entry on unmute.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.mediarouter.app.MediaRouteVolumeSlider;

import com.firebirdberlin.nightdream.R;

public abstract class VolumeViewHolder extends ItemViewHolder {
    public final DismissableDialog adapter;
    public final ImageButton muteButton;
    public final MediaRouteVolumeSlider volumeSlider;
    public MediaRoute item;

    public VolumeViewHolder(DismissableDialog adapter, View view, ImageButton muteButton, MediaRouteVolumeSlider volumeSlider) {
        super(view);
        this.adapter = adapter;
        this.muteButton = muteButton;
        this.volumeSlider = volumeSlider;
        Context context = adapter.context;
        Drawable drawable = DrawableUtil.getDrawable(context, R.drawable.mr_cast_mute_button);
        // Only light colors tint the mute drawable; otherwise the drawable keeps its own color.
        if (ThemeHelper.useLightColors(context)) {
            drawable.setTint(context.getColor(R.color.mr_dynamic_dialog_icon_light));
        }
        muteButton.setImageDrawable(drawable);
        int progressColor;
        int trackColor;
        // Progress/thumb and track colors are chosen as a pair from the same theme test, so the
        // slider never mixes light and dark colors.
        if (ThemeHelper.useLightColors(context)) {
            progressColor = context.getColor(R.color.mr_cast_progressbar_progress_and_thumb_light);
            trackColor = context.getColor(R.color.mr_cast_progressbar_background_light);

        } else {
            progressColor = context.getColor(R.color.mr_cast_progressbar_progress_and_thumb_dark);
            trackColor = context.getColor(R.color.mr_cast_progressbar_background_dark);
        }
        MediaRouteVolumeSlider volSlider = volumeSlider;
        // Each color is written only when it differs from the slider's current one.
        if (volSlider.progressAndThumbColor != progressColor) {
            volSlider.progressAndThumbColor = progressColor;
        }
        if (volSlider.backgroundColor != trackColor) {
            volSlider.backgroundColor = trackColor;
        }
    }

    public final void bind(MediaRoute item) {
        this.item = item;
        // A route at volume 0, for example 0 of max 15, shows as muted.
        boolean isMuted = item.volume == 0;
        muteButton.setActivated(isMuted);
        muteButton.setOnClickListener(new ActionClickListener(this, (byte) 5));
        volumeSlider.setTag(this.item);
        volumeSlider.setMax(item.volumeMax);
        volumeSlider.setProgress(item.volume);
        volumeSlider.setOnSeekBarChangeListener(adapter.volumeChangeListener);
    }

    public final void setMuted(boolean isMuted) {
        // Returning when the state already matches keeps a second mute from overwriting the saved
        // volume; a mute at progress 8 stores 8, and a repeat call leaves it alone.
        if (muteButton.isActivated() == isMuted) {
            return;
        }
        muteButton.setActivated(isMuted);
        if (isMuted) {
            // Saved under the route id so unmute can find it; setMuted itself does not move the
            // slider.
            this.adapter.volumesBeforeMute.put(this.item.id,
                    this.volumeSlider.getProgress());
        } else {
            this.adapter.volumesBeforeMute.remove(this.item.id);
        }
    }
}
