package unnamed;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/** The views of one row of the radio station list. */
public final class ViewHolder {
    public TextView nameView;
    public TextView descriptionView;
    public NetworkImageView iconView;
}
