// A stand-in for androidx.mediarouter.app.MediaRouteExpandCollapseButton: an image button that
// flips between expanded (o) and collapsed, animating k or l and describing itself with n or m;
// p hears of its clicks.
package androidx.mediarouter.app;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageButton;

public class MediaRouteExpandCollapseButton extends ImageButton {
    public final AnimationDrawable k = new AnimationDrawable();
    public final AnimationDrawable l = new AnimationDrawable();
    public String m = "";
    public String n = "";
    public boolean o;
    public View.OnClickListener p;

    public MediaRouteExpandCollapseButton(Context context) {
        super(context);
    }
}
