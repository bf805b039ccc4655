package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.firebirdberlin.nightdream.R;

import java.io.File;
import java.util.List;

/**
 * The rows of the alarm sound dialog: a tap selects and previews a sound (RowClickListener 0),
 * the delete button of a custom tone removes it with its file (RowClickListener 1).
 */
public final class SoundAdapter extends ArrayAdapter<SoundItem> {
    public final Context context;
    // the directory of the custom tones, whose files a delete removes
    public final File cache;
    public int selectedPosition = -1;
    public MediaPlayer player;
    // keeps the order of the rows when a tone is added
    public CallbackAction itemCallback;

    public SoundAdapter(Context context, List<SoundItem> items) {
        super(context, R.layout.alarm_sound_row, items);
        this.context = context;
        this.cache = context.getDir("Alarms", Context.MODE_PRIVATE);
    }

    /** Selects the row of uri; none when no row has it. */
    public final void setSelectedUri(Uri uri) {
        selectedPosition = -1;
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).uri.equals(uri)) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final void add(SoundItem item) {
        super.add(item);
        if (itemCallback != null) {
            sort(itemCallback);
        }
    }

    public final void stopPlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.alarm_sound_row, parent, false);
        SoundItem item = getItem(position);
        ((RadioButton) view.findViewById(R.id.alarmSoundSelected)).setChecked(position == selectedPosition);
        ((TextView) view.findViewById(R.id.alarmSoundTitle)).setText(item.title);
        view.setTag(position);
        view.setOnClickListener(new RowClickListener(this, item, (byte) 0));
        Button deleteButton = view.findViewById(R.id.alarmSoundDelete);
        deleteButton.setVisibility(item.custom ? View.VISIBLE : View.GONE);
        deleteButton.setOnClickListener(new RowClickListener(this, item, (byte) 1));
        return view;
    }
}
