/*
 * Dispatches each click to one of several behaviours chosen by the action byte, and casts target
 * to the type that action expects. Actions 0 to 9 cover a pro-gated preference import, alarm sound
 * and file pickers with a donation path and permission requests, dismissing two dialogs, muting a
 * route's volume row, adding a route to the selected group, the expand/collapse button, the side
 * panels and an air quality dialog. Any other value goes to a weather forecast action. Each branch
 * returns on its own, so only one behaviour runs per click.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.mediarouter.app.MediaRouteExpandCollapseButton;

import com.firebirdberlin.nightdream.PreferencesActivity;
import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.WeatherForecastActivity;
import com.firebirdberlin.nightdream.ui.ClockLayoutPreviewPreference;
import com.firebirdberlin.nightdream.ui.SidePanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch of onClick and therefore the type target is cast to. Values 0 through 9
     * have their own branches and any other value uses the default branch.
     */
    public final byte action;
    /**
     * Must have the runtime type that action expects, otherwise the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    public ActionClickListener(Object target, byte action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ClockLayoutPreviewPreference preference = (ClockLayoutPreviewPreference)
                    this.target;
                Context context = preference.context;
                // Without the "actions" purchase the click only shows a toast and stops, so
                // importAction is never run.
                if (!preference.isPurchased("actions")) {
                    Toast.makeText(context, R.string.import_preferences_requires_pro,
                        Toast.LENGTH_SHORT).show();
                    return;
                }
                ImportAction importAction = preference.importAction;
                // importAction may be null; in that case a short toast is shown instead of a
                // NullPointerException.
                if (importAction != null) {
                    importAction.run();
                    return;
                } else {
                    Toast toast = Toast.makeText(context, "Import not available",
                        Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
            case 1:
                AlarmSoundDialogFragment dialog = (AlarmSoundDialogFragment) this.target;
                // Without pro, a non-null soundPicker sends the user to the donation dialog and
                // closes this dialog instead of picking. A null soundPicker falls through to
                // normal picking even without pro.
                if (!dialog.proUnlocked) {
                    ClickAction soundItem = dialog.soundPicker;
                    if (soundItem != null) {
                        ((AlarmClockView2) soundItem.target).activity.showDonationDialog();
                        dialog.dismissInternal(false, false);
                        return;
                    }
                }
                // Android 13 (TIRAMISU) and later needs READ_MEDIA_AUDIO; earlier versions need
                // READ_EXTERNAL_STORAGE.
                String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? Manifest.permission.READ_MEDIA_AUDIO
                    : Manifest.permission.READ_EXTERNAL_STORAGE;
                // When the permission is granted, a chooser for any audio type opens and reports
                // back with request code 1. Otherwise pickerLauncher asks for the permission, and
                // this click opens no chooser.
                if (dialog.requireContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setType("audio/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    dialog.startActivityForResult(intent, 1);
                } else {
                    dialog.pickerLauncher.launch(permission, null);
                }
                return;
            case 2:
                FileSelectDialogFragment fragment = (FileSelectDialogFragment) this.target;
                if (!fragment.proUnlocked) {
                    ClickAction fontItem = fragment.fontItem;
                    if (fontItem != null) {
                        // The donation path depends on fontItem.kind: 25 goes through the colour
                        // picker's listener, 26 through the selection listener, and any other kind
                        // through the input listener. A null listener shows nothing, but the
                        // fragment is still dismissed below.
                        switch (fontItem.kind) {
                            case 25: {
                                ColorSelectionListener colorListener =
                                    ((ColorPickerPreferenceController) fontItem.target).picker.listener;
                                if (colorListener != null) {
                                    ((PreferencesActivity) ((ClockLayoutPreviewPreference)
                                        ((ColorPreviewListener) colorListener).preference).ownerActivity)
                                        .showDonationDialog();
                                }
                                break;
                            }
                            case 26: {
                                SelectionListener selectionListener =
                                    ((SelectionController) fontItem.target).listener;
                                if (selectionListener != null) {
                                    ((PreferencesActivity) ((PreferenceDialogListener) selectionListener)
                                        .preference.ownerActivity).showDonationDialog();
                                }
                                break;
                            }
                            default: {
                                InputListener inputListener =
                                    ((InputController) fontItem.target).listener;
                                if (inputListener != null) {
                                    ((PreferencesActivity) ((PreferenceDialogListener) inputListener)
                                        .preference.ownerActivity).showDonationDialog();
                                }
                                break;
                            }
                        }
                        fragment.dismissInternal(false, false);
                        return;
                    }
                }
                // The permission is only checked below Android 13; from 13 on, the chooser opens
                // at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                    fragment.requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    // Request the permission through the owning manager with request code 1
                    if (fragment.fragmentHost != null) {
                        FragmentOwner manager = fragment.getParentManager();
                        if (manager.permissionLauncher != null) {
                            // A PendingLaunch pairing request code 1 with this fragment's key is
                            // queued on the manager before the launch starts.
                            PendingLaunch pendingLaunch = new PendingLaunch(1, fragment.key);
                            manager.pendingLaunches.addLast(pendingLaunch);
                            manager.permissionLauncher.launch(permissions, null);
                        } else {
                            manager.hostCallback.getClass();
                        }
                    } else {
                        // A fragment without a host cannot request permissions, so this is
                        // reported through ErrorUtils.illegalState.
                        ErrorUtils.illegalState("Fragment ", fragment, " not attached to Activity");
                    }
                    return;
                }
                Intent contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentIntent.setType("application/*");
                fragment.startActivityForResult(contentIntent, 1);
                return;
            case 3:
                SelectionDialog selectionDialog = (SelectionDialog) this.target;
                selectionDialog.dismiss();
                return;
            case 4:
                ControlDialog controlDialog = (ControlDialog) this.target;
                controlDialog.dismiss();
                return;
            case 5:
                VolumeViewHolder volumeHolder = (VolumeViewHolder) this.target;
                DismissableDialog dismissableDialog = volumeHolder.adapter;
                MediaRoute playerItem = dismissableDialog.trackedRoute;
                Handler handler = dismissableDialog.handler;
                // If a route was already tracked, pending message 2 is removed first so only one
                // delayed message stays queued; then this row's route becomes the tracked one.
                if (playerItem != null) {
                    handler.removeMessages(2);
                }
                dismissableDialog.trackedRoute = volumeHolder.item;
                // The activated state is read before setMuted changes it. An activated view is
                // unmuted by this click, and any other view is muted with progress 0.
                boolean activated = view.isActivated();
                boolean mute = !activated;
                int progress = 0;
                if (activated) {
                    Integer savedVolume = (Integer) dismissableDialog.volumesBeforeMute.get(volumeHolder.item.id);
                    // Restoring never goes below 1: a saved 0 or a missing entry gives 1, and a
                    // saved 12 gives 12.
                    progress = savedVolume != null ? Math.max(1, savedVolume.intValue()) : 1;
                }
                volumeHolder.setMuted(mute);
                volumeHolder.volumeSlider.setProgress(progress);
                volumeHolder.item.setVolume(progress);
                // Message 2 is posted 500 ms after this click's volume change.
                handler.sendEmptyMessageDelayed(2, 500L);
                return;
            case 6:
                MediaRouteGroupViewHolder groupHolder = (MediaRouteGroupViewHolder) this.target;
                CastMediaRouter router = groupHolder.owner.dialog.router;
                MediaRoute sessionOwner = groupHolder.route;
                router.getClass();
                // A null route only reaches Logger2.fail; no routing or view state changes.
                if (sessionOwner != null) {
                    CastMediaRouter.checkCallingThread();
                    RouterState routerState = CastMediaRouter.getRouterState();
                    ActiveRoute selectedRoute = routerState.selectionHolder.current();
                    if (selectedRoute != null) {
                        List list = Collections.singletonList(sessionOwner);
                        ArrayList group = new ArrayList();
                        Iterator iterator = list.iterator();
                        // Only members with an existing, selectable member state are kept, by
                        // descriptorId. With one route in the list, group holds at most one entry.
                        while (iterator.hasNext()) {
                            MediaRoute member = (MediaRoute) iterator.next();
                            MemberState memberState = (MemberState) selectedRoute.memberStates.get(
                                member.id);
                            if (memberState != null && memberState.selectable) {
                                group.add(member.descriptorId);
                            } else {
                                member.toString();
                            }
                        }
                        if (!group.isEmpty()) {
                            // A selected group route takes the new member through its
                            // GroupRouteController. If the controller is not one, a warning is
                            // logged and the click returns before the icon and progress views
                            // change. A non-group route that can be selected has its selection
                            // updated instead.
                            if (selectedRoute.isGroup()) {
                                RouteController controller = routerState.controller;
                                if (!(controller instanceof GroupRouteController)) {
                                    ErrorUtils.warn("There is no currently selected dynamic group route.");
                                    return;
                                }
                                ((GroupRouteController) controller).addMembers(group);
                            } else if (!selectedRoute.canSelect()) {
                                selectedRoute.toString();
                            } else {
                                routerState.updateSelection();
                                selectedRoute.toString();
                            }
                        }
                    }
                    // The icon is hidden and the progress bar is shown for any non-null route that
                    // reaches here, even when nothing was added.
                    groupHolder.iconView.setVisibility(View.INVISIBLE);
                    groupHolder.progressBar.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Logger2.fail("route must not be null");
                    return;
                }
            case 7:
                MediaRouteExpandCollapseButton button = (MediaRouteExpandCollapseButton)
                    this.target;

                // isGroupExpanded is flipped first; the branches below follow its new value.
                button.isGroupExpanded = !button.isGroupExpanded;

                // When expanded, the expand animation plays and the content description names the
                // collapse action, which is what the next click will do.
                if (button.isGroupExpanded) {
                    button.setImageDrawable(button.expandAnimationDrawable);
                    button.expandAnimationDrawable.start();

                    button.setContentDescription(button.collapseGroupDescription);
                } else {
                    button.setImageDrawable(button.collapseAnimationDrawable);
                    button.collapseAnimationDrawable.start();

                    button.setContentDescription(button.expandGroupDescription);
                }

                View.OnClickListener clickListener = button.listener;

                // The forwarded click runs after the state change, so that listener sees the new
                // value of isGroupExpanded.
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                return;
            case 8:
                ClockFragment clock = (ClockFragment) this.target;
                SidePanel sidePanelLeft = clock.leftPanel;
                SidePanel sidePanelRight = clock.rightPanel;
                // A locked clock ignores the click.
                if (!clock.locked) {
                    // Both panels close only when both are open; if either is closed, both are
                    // opened, so a mixed state becomes fully open.
                    if (sidePanelRight.isOpen && sidePanelLeft.isOpen) {
                        sidePanelRight.close();
                        sidePanelLeft.close();
                    } else {
                        sidePanelRight.open();
                        sidePanelLeft.open();
                    }
                }
                return;
            case 9:
                WeatherForecastActivity forecastActivity = (WeatherForecastActivity) this.target;
                AlertDialogBuilder builder = new AlertDialogBuilder(forecastActivity);
                builder.setTitle(R.string.air_quality_info_title);
                String infoText = forecastActivity.getString(
                    R.string.air_quality_info_dialog_text);
                // The message is the info text, a blank line, then the attribution text.
                String message = infoText + "\n\n" +
                    forecastActivity.getString(R.string.air_quality_attribution);
                builder.params.message = message;
                builder.setPositiveButton(android.R.string.ok, null).show();
                return;
            default:
                ActionHolder actionHolder = (ActionHolder) this.target;
                HostActivity activity = actionHolder.activity;
                // Only a WeatherForecastActivity handles the action; any other activity leaves the
                // click with no effect.
                if (activity instanceof WeatherForecastActivity) {
                    ((WeatherForecastActivity) activity).handleAction();
                }

        }
    }
}
