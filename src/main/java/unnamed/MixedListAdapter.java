/*
 * Backs two kinds of list, chosen by the constructor through mode. In mode 0 it is a dialog choice
 * list that marks checked rows on the list view. In mode 1 it is a radio-station list whose rows
 * show country, name, bitrate, online state and a network-loaded icon. The untyped fields source
 * and target change meaning with mode: in mode 0 they hold the dialog state and list view. In mode
 * 1, source is the Context and target is read as an ImageLoader.
 */
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController;

import com.android.volley.toolbox.NetworkImageView;
import com.firebirdberlin.nightdream.R;

import java.util.List;

public final class MixedListAdapter extends ArrayAdapter {
    /**
     * 0 selects the dialog list; getView treats every other value as the station list.
     */
    public final byte mode;
    public Object source;
    public Object target;

    public MixedListAdapter(int layoutResId, Context context, List list) {
        super(context, layoutResId, list);
        mode = 1;
        source = context;
    }

    public MixedListAdapter(ChoiceDialogState state, ContextThemeWrapper contextWrapper, int textViewResId, CharSequence[] objects, AlertController.RecycleListView listView) {
        super(contextWrapper, textViewResId, android.R.id.text1, objects);
        mode = 0;
        source = state;
        target = listView;
    }

    @Override
    public final View getView(int pos, View v, ViewGroup parent) {
        switch(mode) {
            case 0:
                View view = super.getView(pos, v, parent);
                ChoiceDialogState state = (ChoiceDialogState) source;
                boolean[] checkedItems = state.checkedItems;
                // Only checked rows are marked on the list view. A null checkedItems array marks
                // nothing.
                if (checkedItems != null && checkedItems[pos]) {
                    AlertController.RecycleListView listView = (AlertController.RecycleListView) target;
                    listView.setItemChecked(pos, true);
                }

                return view;
            default:
                RadioStation item = (RadioStation)getItem(pos);
                Context context = (Context)source;
                LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                ViewHolder holder;
                // Rows are inflated once and their child views cached in a ViewHolder tag, so
                // recycled rows skip the lookups.
                if (v == null) {
                    v = inflater.inflate(R.layout.radio_stream_list_adapter, null);
                    holder = new ViewHolder();
                    holder.nameView = v.findViewById(R.id.name);
                    holder.descriptionView = v.findViewById(R.id.description);
                    holder.iconView = v.findViewById(R.id.icon);
                    v.setTag(holder);
                } else {
                    holder = (ViewHolder) v.getTag();
                }

                // An empty country code gives a lone space, which is reset to empty. Code "DE"
                // with name "Radio" gives "DE  Radio", with two spaces.
                String country = item.hideCountry?"":item.countryCode + " ";
                if (country.equals(" "))
                    country = "";

                String text1 = country + " " + item.name;
                holder.nameView.setText(text1);
                String offline = item.isOnline?"":  NetworkHelper.concat(" - ", context.getResources().getString(R.string.radio_stream_offline));
                // Bitrate 128 gives "(128  kbit/s) " and bitrate 0 gives "(??? kbit/s) ". For
                // offline stations the offline note follows.
                String br = item.bitrate==0 ? "???" : item.bitrate + " ";
                String text2 = "(" + br + " kbit/s) " + offline;
                holder.descriptionView.setText(text2);
                String ico_path = item.favIcon;
                if (ico_path != null && !ico_path.isEmpty()) {
                    NetworkImageView iconView = holder.iconView;
                    ImageLoader imageLoader = (ImageLoader)target;
                    // The main-thread check runs before the URL and loader are written into the
                    // view and loading starts.
                    ThreadGuard.checkMainThread();
                    iconView.mUrl = ico_path;
                    iconView.mImageLoader = imageLoader;
                    iconView.loadImageIfNecessary(false);
                }
                holder.iconView.setContentDescription(item.name);
                // Default and error images are set on every row, so an icon that is missing or
                // fails to load shows the music-note drawable.
                holder.iconView.setDefaultImageResId(R.drawable.ic_music_note_24dp);
                holder.iconView.setErrorImageResId(R.drawable.ic_music_note_24dp);
                return v;
        }
    }
}
