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

    public RowClickListener(SoundAdapter soundAdapter, SoundItem soundItem, byte b) {
        this.action = b;
        this.adapter = soundAdapter;
        this.item = soundItem;
    }

    @Override
    public void onClick(View view) {
        byte b = this.action;
        SoundItem soundItem = this.item;
        SoundAdapter soundAdapter = this.adapter;
        switch (b) {
            case 0:
                // Select the row and play its sound, unless the same row was tapped while it was playing.
                SoundAdapter soundAdapter2 = soundAdapter;
                Context context = soundAdapter2.context;
                boolean equals = soundAdapter2.selectedPosition == ((Integer) view.getTag()).intValue();
                soundAdapter2.selectedPosition = (Integer) view.getTag();
                soundAdapter2.notifyDataSetChanged();
                boolean equals2 = equals && this.adapter.player != null && this.adapter.player.isPlaying();
                SoundAdapter soundAdapter3 = this.adapter;
                if (soundAdapter3.player != null && soundAdapter3.player.isPlaying()) {
                    soundAdapter3.stopPlayer();
                }
                if (!equals2 && ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    this.adapter.player = new MediaPlayer();
                    this.adapter.player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
                    try {
                        this.adapter.player.setDataSource(context, soundItem.uri);
                        this.adapter.player.setLooping(false);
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
                SoundItem soundItem2 = (this.adapter.selectedPosition < 0 || this.adapter.selectedPosition >= this.adapter.getCount()) ? null : (SoundItem) ((SoundItem) this.adapter.getItem(this.adapter.selectedPosition));
                this.adapter.remove(soundItem);
                this.adapter.notifyDataSetChanged();
                if (soundItem2 != null) {
                    this.adapter.setSelectedUri(soundItem2.uri);
                }
                this.adapter.stopPlayer();
        }
    }
}
