package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of the layout pollen_exposure: a pollen kind's name and its icons, one per day. */
public abstract class PollenExposureBinding extends BindingInflater {
    public final TextView name;
    public final LinearLayout icons;
    public PollenExposureViewHolder model;

    public PollenExposureBinding(View root) {
        super(root);
        this.name = root.findViewById(com.firebirdberlin.nightdream.R.id.pollenName);
        this.icons = root.findViewById(com.firebirdberlin.nightdream.R.id.pollenIcons);
    }
}
