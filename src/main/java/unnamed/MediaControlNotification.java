/*
 * View model for a media-control overlay whose DrawableListHolder fields hold the state set here:
 * artwork and text from metadata, the tint color, and the icon and action drawables. The
 * constructor inflates the layout, binds itself to it and ties the binding to the activity's
 * lifecycle. updateMetadata fills artwork and text from MediaMetadata, applyTint recolours the
 * current drawables, and performAction turns a tapped notification action into a transport call on
 * mediaController, or sends the action's PendingIntent when no call applies. mediaController
 * starts null, and until it is set performAction only sends intents.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.firebirdberlin.nightdream.NightDreamActivity;
import com.firebirdberlin.nightdream.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class MediaControlNotification extends BaseViewModel {
    public final DrawableListHolder iconTint = new DrawableListHolder();
    public final DrawableListHolder artwork = new DrawableListHolder();
    public final DrawableListHolder colorState = new DrawableListHolder();
    public final DrawableListHolder playbackState = new DrawableListHolder();
    public final DrawableListHolder subtitle = new DrawableListHolder();
    public final DrawableListHolder titleText = new DrawableListHolder();
    public final DrawableListHolder artistText = new DrawableListHolder();
    public final DrawableListHolder actionDrawables = new DrawableListHolder();
    public final DrawableListHolder progress = new DrawableListHolder();
    /**
     * Starting tint; applyTint pushes this value into colorState and onto the drawables.
     */
    public int tintColor = -1543;
    public MediaController mediaController = null;
    public MediaControlCallback callback = null;
    public final MediaControlBinding binding;

    public MediaControlNotification(final NightDreamActivity activity, final ConstraintLayout constraintLayout) {
        // Inflates the layout into the given ConstraintLayout and casts the result, so the
        // layout's binding class must be MediaControlBindingImpl.
        this.binding = (MediaControlBinding)BindingInflater.inflate(LayoutInflater.from(constraintLayout.getContext()), R.layout.notification_mediacontrol, constraintLayout);
        final MediaControlBindingImpl bindingImpl = (MediaControlBindingImpl) this.binding;
        bindingImpl.viewModel = this;
        // The dirty bit is raised under the binding's own lock before the change is announced and
        // a rebind is requested.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x200L;
        }
        bindingImpl.notifyPropertyChanged(6);
        bindingImpl.requestRebind();
        // Moves the binding to the activity's lifecycle only when the owner changes: the start
        // listener leaves the old owner, is created once if missing and added to the new one, and
        // every non-null local field observer is pointed at the activity.
        final LifecycleActivity currentOwner = this.binding.lifecycleOwner;
        if (currentOwner != activity) {
            if (currentOwner != null) {
                currentOwner.lifecycle.removeObserver(this.binding.startListener);
            }
            this.binding.lifecycleOwner = activity;
            if (activity != null) {
                final MediaControlBinding binding = this.binding;
                if (binding.startListener == null) {
                    binding.startListener = new BindingStartListener(binding);
                }
                activity.lifecycle.addObserver(this.binding.startListener);
            }
            final ReferenceCleaner[] observers = this.binding.localFieldObservers;
            for (int length = observers.length, j = 0; j < length; ++j) {
                final ReferenceCleaner referenceCleaner = observers[j];
                if (referenceCleaner != null) {
                    referenceCleaner.listener.setActivity(activity);
                }
            }
        }
    }

    /**
     * Does nothing when either argument is null. Artwork is tried in the order ALBUM_ART bitmap,
     * ART bitmap, ALBUM_ART_URI, then ART_URI, a URI being loaded through ServiceUtils.loadBitmap.
     * Holders are written only for a found bitmap or a non-empty title or artist, so missing
     * fields keep their earlier values.
     */
    public final void updateMetadata(final Context context, final MediaMetadata mediaMetadata) {
        if (mediaMetadata != null && context != null) {
            Bitmap bitmap = mediaMetadata.getBitmap("android.media.metadata.ALBUM_ART");
            if (bitmap == null) {
                bitmap = mediaMetadata.getBitmap("android.media.metadata.ART");
            }
            if (bitmap == null) {
                String artUri = mediaMetadata.getString("android.media.metadata.ALBUM_ART_URI");
                // The general ART_URI is consulted only when the album art URI is empty.
                if (ServiceUtils.isEmpty(artUri)) {
                    artUri = mediaMetadata.getString("android.media.metadata.ART_URI");
                }
                if (!ServiceUtils.isEmpty(artUri)) {
                    bitmap = ServiceUtils.loadBitmap(context, artUri);
                }
            }
            if (bitmap != null) {
                final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                this.artwork.setValue(drawable);
            }
            final String title = mediaMetadata.getString("android.media.metadata.TITLE");
            if (!ServiceUtils.isEmpty(title)) {
                this.titleText.setValue(title);
            }
            final String artist = mediaMetadata.getString("android.media.metadata.ARTIST");
            if (!ServiceUtils.isEmpty(artist)) {
                this.artistText.setValue(artist);
            }
        }
    }

    /**
     * Needs a non-null action. With a controller and transport controls, semantic action 13, 14 or
     * 15 on Android P and later maps to play, pause or stop; otherwise the lowercased title is
     * matched against English and German words. An action that matches nothing, or that arrives
     * with no controller, has its PendingIntent sent instead, and context is used only for that
     * send.
     */
    public final void performAction(final Notification.Action action, final Context context) {
        Objects.toString(action.title);
        Objects.toString(action.actionIntent);

        if (this.mediaController != null) {
            final MediaController.TransportControls transportControls = this.mediaController.getTransportControls();
            if (transportControls != null) {
                // getSemanticAction exists only from API 28 onward, so older releases go straight
                // to title matching.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    final int semanticAction = action.getSemanticAction();
                    switch (semanticAction) {
                        default: {
                            switch (semanticAction) {
                                case 13: {
                                    transportControls.play();
                                    return;
                                }
                                case 14: {
                                    transportControls.pause();
                                    return;
                                }
                                case 15: {
                                    transportControls.stop();
                                    return;
                                }
                            }
                            break;
                        }
                    }
                }
                // Fall back to matching the action title when no semantic action is available.
                final CharSequence title = action.title;
                if (title != null) {
                    // Locale.ROOT keeps lowercasing independent of the device language.
                    final String lowerCase = title.toString().toLowerCase(Locale.ROOT);
                    // Order matters: pause is tested before play, so a toggle titled "Play/Pause"
                    // pauses, and rewind is tested before previous, so "10 Sekunden zurück"
                    // rewinds even though it also contains "zurück".
                    if (lowerCase.contains("pause") || lowerCase.contains("anhalten")) {
                        transportControls.pause();
                        return;
                    }
                    if (lowerCase.contains("play") || lowerCase.contains("abspielen") || lowerCase.contains("wiedergabe")) {
                        transportControls.play();
                        return;
                    }
                    if (lowerCase.contains("zurückspulen") || lowerCase.contains("zurueckspulen") || lowerCase.contains("rewind") || lowerCase.contains("sekunden zurück") || lowerCase.contains("sekunden zurueck") || lowerCase.contains("s zurück") || lowerCase.contains("s zurueck")) {
                        transportControls.rewind();
                        return;
                    }
                    // "s vor" and "sekunden vor" catch German skip-ahead labels such as "10 s
                    // vor".
                    if (lowerCase.contains("vorspulen") || lowerCase.contains("fast forward") || lowerCase.contains("forward") || lowerCase.contains("sekunden vor") || lowerCase.contains("s vor")) {
                        transportControls.fastForward();
                        return;
                    }
                    if (lowerCase.contains("next") || lowerCase.contains("weiter") || lowerCase.contains("nächster") || lowerCase.contains("naechster")) {
                        transportControls.skipToNext();
                        return;
                    }
                    if (lowerCase.contains("prev") || lowerCase.contains("zurück") || lowerCase.contains("zurueck") || lowerCase.contains("vorheriger")) {
                        transportControls.skipToPrevious();
                        return;
                    }
                }
            }
        }
        // The send uses the application context; on Android 14 and later the options explicitly
        // allow the intent to start an activity from the background, and any exception from send
        // is caught and dropped.
        final Context applicationContext = context.getApplicationContext();
        if (action.actionIntent != null) {
            try {
                Bundle toBundle = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    final ActivityOptions basic = ActivityOptions.makeBasic();
                    basic.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
                    toBundle = basic.toBundle();
                }
                action.actionIntent.send(applicationContext, 0, null, null, null, null, toBundle);
            }
            catch (Exception ex) {}
        }
    }

    /**
     * Must run after tintColor changes for the new color to show: it publishes the color to
     * colorState and applies it with SRC_ATOP to the icon drawable and to each non-null entry of
     * the action drawable list, changing those Drawable objects in place.
     */
    public final void applyTint() {
        this.colorState.setValue(this.tintColor);
        final DataHolder iconTint = this.iconTint;
        if (iconTint.getValue() != null) {
            ((Drawable)iconTint.getValue()).setColorFilter(this.tintColor, PorterDuff.Mode.SRC_ATOP);
        }
        final DataHolder actionDrawables = this.actionDrawables;
        if (actionDrawables.getValue() != null) {
            for (int i = 0; i < ((ArrayList)actionDrawables.getValue()).size(); ++i) {
                if (((ArrayList)actionDrawables.getValue()).get(i) != null) {
                    ((Drawable)((ArrayList)actionDrawables.getValue()).get(i)).setColorFilter(this.tintColor, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }
}
