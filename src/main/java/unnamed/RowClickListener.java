/*
 * Handles taps on a sound list row: action 0 selects the row and plays its sound through the
 * adapter's shared MediaPlayer, and any other action deletes the row's item and its file, then
 * restores the selection. Both paths read and replace the adapter's player and selectedPosition,
 * and the view's tag must hold the row position as an Integer.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import java.io.File;
import java.io.IOException;

public final class RowClickListener implements View.OnClickListener {
    public final byte action;
    public final SoundAdapter adapter;
    public final SoundItem item;

    public RowClickListener(SoundAdapter soundAdapter, SoundItem soundItem, byte action) {
        this.action = action;
        this.adapter = soundAdapter;
        this.item = soundItem;
    }

    @Override
    public void onClick(View view) {
        SoundItem soundItem = this.item;
        SoundAdapter soundAdapter = this.adapter;
        switch (this.action) {
            case 0:
                // Select the row and play its sound, unless the same row was tapped while it was playing.
                Context context = soundAdapter.context;
                // Compared before selectedPosition is overwritten; otherwise every tap would look
                // like a tap on the same row.
                boolean sameRow = soundAdapter.selectedPosition == ((Integer) view.getTag()).intValue();
                soundAdapter.selectedPosition = (Integer) view.getTag();
                soundAdapter.notifyDataSetChanged();
                // Taken before the current player is stopped below, so a second tap on the playing
                // row stops the sound without restarting it.
                boolean stopOnly = sameRow && this.adapter.player != null && this.adapter.player.isPlaying();
                if (soundAdapter.player != null && soundAdapter.player.isPlaying()) {
                    soundAdapter.stopPlayer();
                }
                // Nothing plays unless the ringer mode is normal.
                if (!stopOnly && ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    this.adapter.player = new MediaPlayer();
                    this.adapter.player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
                    try {
                        this.adapter.player.setDataSource(context, soundItem.uri);
                        this.adapter.player.setLooping(false);
                        // prepare blocks until the sound is ready; only IOException is caught, and
                        // then the player is released and cleared so no half-built player stays on
                        // the adapter.
                        this.adapter.player.prepare();
                        this.adapter.player.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                        this.adapter.player.release();
                        this.adapter.player = null;
                    }
                }
                return;
            default:
                // Remove the row's item together with its cached file.
                if (!(this.adapter.cache == null || soundItem.uri == null)) {
                    File file = new File(soundItem.uri.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // Captured before removal because removing shifts positions; an out-of-range
                // position yields null and no reselection.
                SoundItem selectedItem = (this.adapter.selectedPosition < 0 || this.adapter.selectedPosition >= this.adapter.getCount()) ? null : (SoundItem) this.adapter.getItem(this.adapter.selectedPosition);
                this.adapter.remove(soundItem);
                this.adapter.notifyDataSetChanged();
                if (selectedItem != null) {
                    this.adapter.setSelectedUri(selectedItem.uri);
                }
                this.adapter.stopPlayer();
        }
    }
}
