/*
 * handleFieldChange sets one dirty bit for each changed value, and hasPendingBindings reports
 * whether any bit is set. executeBindings clears all bits under the same lock, then copies every
 * value from viewModel into the views. The first time it runs with a model, it registers an
 * observer for each of the nine holders, tied to the lifecycle owner. The action row is rebuilt on
 * every pass from actionDrawables, and each click handler is taken from notificationActions at the
 * same position.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.firebirdberlin.nightdream.NightDreamActivity;

import java.util.List;

/**
 * Writes the view model's values into the media-control views when the binding is dirty; each
 * value is observed, so a new value marks its bit and asks for a rebind. An action button sends
 * its notification action (ViewClickDispatcher 6).
 */
public final class MediaControlBindingImpl extends MediaControlBinding {
    /**
     * 1L << fieldId uses only the low six bits of fieldId, so ids 0 to 63 map to distinct bits.
     */
    public long dirtyFlags;
    public MediaControlNotification viewModel;
    // the notification's actions, in the order of actionDrawables
    public List<Notification.Action> notificationActions;

    public MediaControlBindingImpl(View root) {
        super(root);
    }

    // the model's property changed; the next rebind reads it
    public final void notifyPropertyChanged(int fieldId) {
    }

    @Override
    public boolean handleFieldChange(int fieldId, int propertyId, DrawableListHolder holder) {
        synchronized (this) {
            // |= keeps bits from earlier changes until executeBindings clears them all at once.
            this.dirtyFlags |= 1L << fieldId;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the model is read. A value that changes during the
            // rebind sets its bit again, so a later pass picks it up.
            this.dirtyFlags = 0;
        }
        MediaControlNotification model = this.viewModel;
        if (model == null) {
            // With no view model the views keep whatever they show.
            return;
        }
        // This order fixes each holder's observer slot, 0 to 8, and must match
        // localFieldObservers' length of 9.
        DrawableListHolder[] holders = {model.iconTint, model.artwork, model.colorState, model.playbackState,
                model.subtitle, model.titleText, model.artistText, model.actionDrawables, model.progress};
        for (int i = 0; i < holders.length; i++) {
            if (localFieldObservers[i] == null) {
                // A slot is filled only while it is empty. Existing slots keep the holders they
                // were created for, even if viewModel is replaced.
                ActivityReferenceHolder listener = new ActivityReferenceHolder(this, i, REFERENCE_QUEUE);
                listener.reference.target = holders[i];
                localFieldObservers[i] = listener.reference;
                // The cast needs lifecycleOwner to be that activity subclass or null; any other
                // LifecycleActivity throws ClassCastException.
                listener.setActivity((NightDreamActivity) lifecycleOwner);
            }
        }
        icon.setImageDrawable((Drawable) model.iconTint.getValue());
        artwork.setImageDrawable((Drawable) model.artwork.getValue());
        // With no artwork the view is set to GONE, so it takes no space.
        artwork.setVisibility(model.artwork.getValue() == null ? View.GONE : View.VISIBLE);
        title.setText((CharSequence) model.titleText.getValue());
        artist.setText((CharSequence) model.artistText.getValue());
        subtitle.setText((CharSequence) model.subtitle.getValue());
        // Without a colour value the title keeps its current colour instead of being reset.
        if (model.colorState.getValue() != null) {
            title.setTextColor((Integer) model.colorState.getValue());
        }
        // Old buttons are removed before the null check, so a null drawable list leaves the row
        // empty.
        actions.removeAllViews();
        List drawables = (List) model.actionDrawables.getValue();
        if (drawables == null) {
            return;
        }
        // 36 dp converted to pixels and truncated. For example, density 2.75 gives 99 px and
        // density 1.5 gives 54 px.
        int size = (int) (36 * root.getResources().getDisplayMetrics().density);
        for (int i = 0; i < drawables.size(); i++) {
            ImageView button = new ImageView(root.getContext());
            button.setImageDrawable((Drawable) drawables.get(i));
            // Drawable i pairs with action i. Buttons beyond the action list, or buttons when
            // there is no list, get no click handler.
            if (notificationActions != null && i < notificationActions.size()) {
                button.setOnClickListener(new ViewClickDispatcher(notificationActions.get(i), (byte) 6));
            }
            actions.addView(button, size, size);
        }
    }
}
