/*
 * Looks up the media-control views once, in the constructor, from the root view it passes to
 * BindingInflater; subclasses fill those views. It also holds the lifecycle owner, a start
 * listener and nine observer slots. MediaControlBindingImpl fills those slots lazily.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebirdberlin.nightdream.R;

/** The views of the layout notification_mediacontrol, its owner and its observers, one per value. */
public abstract class MediaControlBinding extends BindingInflater {
    public final ImageView icon;
    public final ImageView artwork;
    public final TextView title;
    public final TextView artist;
    public final TextView subtitle;
    public final LinearLayout actions;
    /**
     * Must be set before bindings run. MediaControlBindingImpl casts it to a specific activity
     * subclass when it registers observers.
     */
    public LifecycleActivity lifecycleOwner;
    public BindingStartListener startListener;
    public final ReferenceCleaner[] localFieldObservers = new ReferenceCleaner[9];

    public MediaControlBinding(View root) {
        super(root);
        this.icon = root.findViewById(R.id.media_icon);
        this.artwork = root.findViewById(R.id.media_artwork);
        this.title = root.findViewById(R.id.media_title);
        this.artist = root.findViewById(R.id.media_artist);
        this.subtitle = root.findViewById(R.id.media_subtitle);
        this.actions = root.findViewById(R.id.media_actions);
    }
}
