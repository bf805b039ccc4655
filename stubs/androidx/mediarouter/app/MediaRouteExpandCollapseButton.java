// A stand-in for androidx.mediarouter.app.MediaRouteExpandCollapseButton: an image button that
// flips between expanded and collapsed, animating and describing itself for each; a listener
// hears of its clicks.
package androidx.mediarouter.app;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageButton;

public class MediaRouteExpandCollapseButton extends ImageButton {
    public final AnimationDrawable expandAnimationDrawable = new AnimationDrawable();
    public final AnimationDrawable collapseAnimationDrawable = new AnimationDrawable();
    public String expandGroupDescription = "";
    public String collapseGroupDescription = "";
    public boolean isGroupExpanded;
    public View.OnClickListener listener;

    public MediaRouteExpandCollapseButton(Context context) {
        super(context);
    }
}
