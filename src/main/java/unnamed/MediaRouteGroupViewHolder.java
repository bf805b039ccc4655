/*
 * Binds a cast-group row in the route list: it looks up the row's icon, progress bar and name
 * views, reads the disabled alpha from the owning dialog's theme and tints the progress bar to
 * match. The owner adapter must already hold its dialog, because the constructor reads it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.firebirdberlin.nightdream.R;

public final class MediaRouteGroupViewHolder extends ItemViewHolder {
    public MediaRoute route;

    public final RouteListAdapter owner;
    public final View itemView;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final TextView nameView;
    /**
     * Alpha for drawing disabled rows, read once from the dialog context's theme when the holder
     * is built.
     */
    public final float disabledAlpha;

    public MediaRouteGroupViewHolder(RouteListAdapter owner, View itemView) {
        super(itemView);

        this.owner = owner;
        this.itemView = itemView;
        iconView = itemView.findViewById(R.id.mr_cast_group_icon);
        progressBar = itemView.findViewById(R.id.mr_cast_group_progress_bar);
        nameView = itemView.findViewById(R.id.mr_cast_group_name);

        DismissableDialog dismissableDialog = owner.dialog;
        disabledAlpha = ThemeHelper.getDisabledAlpha(dismissableDialog.context);
        ThemeHelper.applyProgressTint(dismissableDialog.context, progressBar);
    }
}
