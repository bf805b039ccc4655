/*
 * One View.OnClickListener class serves many unrelated views: the kind byte fixed at construction
 * picks the branch of onClick, and that branch casts the untyped target to the type it needs. Some
 * branches also read the clicked view's tag or checked state. Branches cover list selection,
 * notification intents, toolbar collapse, a radio-stream form, alarm weekdays, media-route
 * grouping, dialog buttons and radio station buttons. A kind that matches no case falls into the
 * radio-station branch. Each branch returns on its own, so no work runs after the switch.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.SetAlarmClockActivity;
import com.firebirdberlin.nightdream.SmartHomeActivity;
import com.firebirdberlin.nightdream.WeatherForecastActivity;
import com.firebirdberlin.nightdream.services.RadioStreamService;

import java.net.URL;
import java.util.Collections;
import java.util.List;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final Object target;
    /**
     * Selects the onClick branch. The target must be of the type that branch casts to, or the
     * click throws ClassCastException.
     */
    public final byte kind;

    public ViewClickDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                ((ActionTarget) target).perform();
                return;
            case 3:
                SelectionListAdapter selectionListAdapter = (SelectionListAdapter) target;
                // The view's tag must be an Integer holding the row index. notifyDataSetChanged
                // rebinds every row so that the new selection is drawn.
                selectionListAdapter.selectedIndex = (Integer) view.getTag();
                selectionListAdapter.notifyDataSetChanged();
                return;
            case 5:
                Intent intent = (Intent) target;
                // Uses the PendingIntent stored under "contentIntent". If the extra is absent, the
                // click does nothing.
                final PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra("contentIntent");
                if (pendingIntent != null) {
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException canceledException) {
                        // A canceled PendingIntent only prints a stack trace. The exception never
                        // leaves the listener.
                        try {
                            throw new IntentSender.SendIntentException(canceledException);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;

            case 13:
                ((ClickableComponent) target).onViewClicked();
                return;
            case 11:
                // collapse the currently expanded action view, if any
                ExpandedItemPresenter presenter = ((Toolbar) target).expandedMenuPresenter;
                MenuItemNode expandedItem = presenter != null ? presenter.expandedItem : null;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                return;
            case 8:
                ShowDialogListener stationForm = (ShowDialogListener) target;
                final TextView textView = stationForm.errorView;
                final String urlText = stationForm.valueInput.getText().toString();
                final String nameText = stationForm.titleInput.getText().toString();
                String numberText = stationForm.noteInput.getText().toString();
                // An empty number field counts as 0.
                Integer number = !numberText.isEmpty() ? Integer.valueOf(numberText) : 0;
                URL url = RouteOptions.toUrl(urlText);
                // Each failed check writes its message into the error view, makes it visible and
                // returns, so the form stays open for correction.
                if (url == null) {
                    textView.setText(R.string.radio_stream_unreachable_url);
                    textView.setVisibility(View.VISIBLE);
                    return;
                } else if (!ServiceUtils.hasDataConnection(stationForm.errorView.getContext())) {
                    textView.setText(R.string.message_no_data_connection);
                    textView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // The progress bar appears only after both checks pass, just before one of the
                    // two asynchronous paths starts.
                    stationForm.progressBar.setVisibility(View.VISIBLE);
                    // A nonzero format for the URL path sends it through PlaylistLoader on that
                    // class's shared executor, with this dispatcher as listener. Any other path is
                    // probed directly by StreamChecker.
                    if (StreamFormats.formatOf(url.getPath()) != 0) {
                        PlaylistRequest request = new PlaylistRequest();
                        request.listener = this;
                        request.name = nameText;
                        request.url = urlText;
                        request.number = number.intValue();
                        PlaylistLoader loader = new PlaylistLoader(request);
                        PlaylistLoader.executor.execute(new DeferredTask(loader, urlText, (byte) 20));
                        return;
                    }

                    StreamCheckCallback streamCheckCallback = new StreamCheckCallback(this, nameText, url, urlText, number.intValue());
                    new StreamChecker(streamCheckCallback).check(urlText);
                    return;
                }
            case 7:
                ((Preference) target).performClick(view);
                return;
            case 10:
                ((SmartHomeActivity) target).onActionClicked();
                return;
            case 12:
                WeatherForecastActivity weatherForecastActivity = (WeatherForecastActivity) target;
                weatherForecastActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            case 9:
                // Releases the shared screenSaver first. The notice bar is dismissed with code 3
                // and its reference cleared only while it is shown.
                ServiceUtils.release(SetAlarmClockActivity.screenSaver);
                SetAlarmClockActivity setAlarmClockActivity = (SetAlarmClockActivity) target;
                NoticeBar noticeBar = setAlarmClockActivity.noticeBar;
                if (noticeBar != null && noticeBar.isShown()) {
                    setAlarmClockActivity.noticeBar.dismiss(3);
                    setAlarmClockActivity.noticeBar = null;
                    return;
                }
                return;
            case 1:
                int dayIndex = (Integer) view.getTag();
                boolean isChecked = ((ToggleButton) view).isChecked();
                AlarmClockView2 alarmView = (AlarmClockView2) target;
                AlarmTime alarmTime = alarmView.alarm;
                if (isChecked) {
                    // dayIndex is one-based, so it maps to bit dayIndex-1. For example, dayIndex 3
                    // toggles bit 2, value 4, leaving the other days untouched.
                    alarmTime.days |= 1 << (dayIndex - 1);
                } else {
                    alarmTime.days &= ~(1 << (dayIndex - 1));
                }
                // Passes the changed alarm back to the owning activity; the in-place bit change is
                // not persisted here.
                alarmView.activity.updateAlarm(alarmView.alarm);
                return;
            case 4:
                RouteItemHolder holder = (RouteItemHolder) target;
                // The click toggles the row: a selected route is removed from the current group,
                // and an unselected one is added.
                boolean selected = holder.isRouteSelected(holder.route);
                boolean select = !selected;
                boolean groupRoute = holder.route.hasMembers();
                RouteListAdapter adapter = holder.adapter;
                if (!selected) {
                    // add the route to the currently selected group
                    MediaRoute member = holder.route;
                    if (member == null) {
                        ArgChecks.invalidArgument("route must not be null");
                        return;
                    }
                    // The calling-thread check runs before the router state is read, in both
                    // branches.
                    CastMediaRouter.checkCallingThread();
                    RouterState state = CastMediaRouter.getRouterState();
                    ActiveRoute current = state.selectionHolder.current();
                    // With no current route, nothing is sent to the router, but the row and header
                    // updates below still run.
                    if (current != null) {
                        if (!current.acceptsMember(member)) {
                            member.toString();
                        } else if (Collections.unmodifiableList(current.members).contains(member)) {
                            member.toString();
                        } else if (current.hasDynamicController()) {
                            RouteController controller = state.controller;
                            if (!(controller instanceof GroupRouteController)) {
                                StateChecks.reportIllegalState("There is no currently selected dynamic group route.");
                                return;
                            }
                            ((GroupRouteController) controller).addMember(member.descriptorId);
                        } else if (current.isGroup()) {
                            state.updateSelection();
                            current.toString();
                        } else {
                            current.toString();
                        }
                    }
                } else {
                    // remove the route from the currently selected group
                    MediaRoute member = holder.route;
                    if (member == null) {
                        ArgChecks.invalidArgument("route must not be null");
                        return;
                    }
                    CastMediaRouter.checkCallingThread();
                    RouterState state = CastMediaRouter.getRouterState();
                    ActiveRoute current = state.selectionHolder.current();
                    if (current != null) {
                        MemberState memberState = (MemberState) current.memberStates.get(member.id);
                        // Removal goes ahead only when the member's state marks it deselectable
                        // and it is in the group. The size check stops the last remaining member
                        // from being removed.
                        if (memberState != null && memberState.deselectable) {
                            if (!Collections.unmodifiableList(current.members).contains(member)) {
                                member.toString();
                            } else if (Collections.unmodifiableList(current.members).size() > 1) {
                                if (current.hasDynamicController()) {
                                    RouteController controller = state.controller;
                                    if (!(controller instanceof GroupRouteController)) {
                                        StateChecks.reportIllegalState("There is no currently selected dynamic group route.");
                                        return;
                                    }
                                    ((GroupRouteController) controller).removeMember(member.descriptorId);
                                } else if (current.isGroup()) {
                                    state.updateSelection();
                                    current.toString();
                                } else {
                                    current.toString();
                                }
                            }
                        } else {
                            member.toString();
                        }
                    }
                }
                // The second argument is true for a single route and false for a group route,
                // whose children are handled just below.
                holder.updateSelection(select, !groupRoute);
                if (groupRoute) {
                    List selectedMembers = Collections.unmodifiableList(adapter.dialog.selectedRoute.memberRoutes);
                    for (MediaRoute child : Collections.unmodifiableList(holder.route.memberRoutes)) {
                        // Only children whose selection differs from the new state are updated.
                        // When selecting, these are children not yet selected; when deselecting,
                        // they are children still selected.
                        if (!selectedMembers.contains(child) == select) {
                            RouteHolder childHolder = (RouteHolder) adapter.dialog.holdersById.get(child.id);
                            if (childHolder instanceof RouteItemHolder) {
                                ((RouteItemHolder) childHolder).updateSelection(select, true);
                            }
                        }
                    }
                }
                DismissableDialog dismissableDialog = adapter.dialog;
                MediaRoute route = holder.route;
                List selectedMembers = Collections.unmodifiableList(dismissableDialog.selectedRoute.memberRoutes);
                // max predicts the selected-member count after this click, starting from at least
                // 1. A group adds or subtracts one per child whose state flips; a single route
                // counts as one.
                int max = Math.max(1, selectedMembers.size());
                if (route.hasMembers()) {
                    for (MediaRoute memberRoute : Collections.unmodifiableList(route.memberRoutes)) {
                        if (selectedMembers.contains(memberRoute) != select) {
                            max += select ? 1 : -1;
                        }
                    }
                } else {
                    max += select ? 1 : -1;
                }
                // Example: with one member selected, selecting a single route gives max = 2, so
                // wasGrouped is false and willBeGrouped is true. The header at position 0 then
                // grows to fullHeight. Deselecting back to one member shrinks it to height 0.
                boolean wasGrouped = dismissableDialog.groupingEnabled && Collections.unmodifiableList(dismissableDialog.selectedRoute.memberRoutes).size() > 1;
                boolean willBeGrouped = dismissableDialog.groupingEnabled && max >= 2;
                if (wasGrouped != willBeGrouped) {
                    ItemViewHolder viewHolder = dismissableDialog.recyclerView.findHolderAt(0);
                    if (viewHolder instanceof GroupHeaderHolder) {
                        GroupHeaderHolder header = (GroupHeaderHolder) viewHolder;
                        int height = 0;
                        if (willBeGrouped) {
                            height = header.fullHeight;
                        }
                        adapter.updateItemHeight(header.itemView, height);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                try {
                    ((Notification.Action) target).actionIntent.send();
                    return;
                } catch (Exception e) {
                    e.toString();
                    return;
                }
            case 2:
                DialogController dialogController = (DialogController) target;
                Message message;
                // Message.obtain copies the stored message, so the template stays reusable for
                // later clicks. A click on a button with no message sends nothing here.
                if (view == dialogController.firstButton && dialogController.firstMessage != null) {
                    message = Message.obtain(dialogController.firstMessage);
                } else if (view == dialogController.secondButton && dialogController.secondMessage != null) {
                    message = Message.obtain(dialogController.secondMessage);
                } else {
                    message = (view != dialogController.thirdButton || dialogController.thirdMessage == null) ? null : Message.obtain(dialogController.thirdMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Whatever button was hit, message 1 carrying the dialog is then sent to the
                // controller's handler.
                dialogController.handler.obtainMessage(1, dialogController.dialog).sendToTarget();
                return;
            default:
                // The view's tag must be a String holding the station number.
                int station = Integer.parseInt((String) view.getTag());

                RadioButtonsPanel panel = (RadioButtonsPanel) target;
                Context context = panel.context;
                Integer active = panel.activeStation;
                // Clicking the active station again turns it off. The service is stopped only when
                // RadioStreamService.mode is 3, and the panel's active marker is cleared either
                // way.
                if (active != null && station == active.intValue()) {
                    if (RadioStreamService.mode == 3) {
                        RadioStreamService.stop(context);
                    }
                    panel.activeStation = null;
                    panel.clearActiveStation();
                    return;
                }
                // The clicked station is saved as lastActiveRadioStation before it is started or
                // configured.
                SharedPreferences.Editor edit = ClockSettings.getPreferences(context).edit();
                edit.putInt("lastActiveRadioStation", station);
                edit.apply();
                RadioStationList radioStationList = panel.stations;
                // A station with an entry in the panel's list starts playing. A missing list or
                // entry opens its configuration instead.
                if ((radioStationList != null ? radioStationList.getStation(station) : null) != null) {
                    panel.startStation(station);
                    return;
                } else {
                    panel.configureStation(station);
                    return;
                }
        }
    }
}
