/*
 * Each method casts target to the type its behaviour needs, so a SwitchAdapter must be built with
 * a kind that matches the interface it will be called through. runTask either clears dropped log
 * events and stores the last metrics upload time, or sends stored requests to an upload scheduler.
 * The other methods attach queue items to sessions, append cues, dispatch timed events, toggle a
 * power receiver, report widget preference clicks, update media sessions and merge station lists.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import androidx.preference.Preference;

import com.firebirdberlin.nightdream.WidgetPreferencesActivity;
import com.firebirdberlin.nightdream.receivers.PowerConnectionReceiver;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

// Shared callback; the kind selects which behaviour a method runs.
public final class SwitchAdapter
        implements Consumer,
        ControllerCommand,
        QueueItemConsumer,
        Merger,
        Observer,
        PreferenceClickListener,
        CriticalSection,
        Disposable,
        PreferenceChangeListener {
    /**
     * Kinds tested here are 0 (accept), 1 (resume), 10 (dispatchEvent) and 12 (runTask). Any other
     * value, including the 9 set by the second constructor, takes each method's default branch.
     */
    public final byte kind;
    public final Object target;

    public SwitchAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * tag is not stored, and kind is fixed at 9.
     */
    public SwitchAdapter(TargetSource source, SourceTag tag) {
        this.kind = 9;
        this.target = source;
    }

    @Override
    public final Object runTask() {
        switch (this.kind) {
            case 12:
                MetricsHolder metricsHolder = (MetricsHolder) this.target;
                DatabaseHelper databaseHelper = metricsHolder.helper;
                SQLiteDatabase database = databaseHelper.openDatabase();
                // The delete and the update commit together. If either throws, the catch ends the
                // transaction without marking it successful, so Android rolls both back, and then
                // rethrows.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The upload time from settings is joined into the SQL text rather than bound
                    // as a parameter.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + databaseHelper.settings.lastUploadMillis()).execute();
                    database.setTransactionSuccessful();
                    database.endTransaction();
                    return null;
                } catch (Throwable e) {
                    database.endTransaction();
                    throw e;
                }
            default:
                WorkInitializer initializer = (WorkInitializer) this.target;
                // Every request returned for the query is dispatched to the scheduler with 1 and
                // false.
                Iterator it = ((Iterable) ((DatabaseHelper) initializer.database).queryRequests(new ContextQuery((byte) 16))).iterator();
                while (it.hasNext()) {
                    ((UploadScheduler) initializer.dispatcher).dispatch((Request) it.next(), 1, false);
                }
                return null;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ResponseHandler responseHandler = (ResponseHandler) this.target;
                QueueItem queueItem = (QueueItem) obj;
                // The item is marked handled before the handler is attached to its session.
                queueItem.markHandled();
                queueItem.session.attach(responseHandler);
                return;
            default:
                ((ListBuilder2) this.target).append((TimedCue) obj);
                return;
        }
    }

    @Override
    public final boolean onPreferenceChange(Serializable newValue) {
        Activity activity = (Activity) this.target;
        // parseBoolean gives true only for the text "true" in any letter case, so any other value
        // disables the receiver. DONT_KILL_APP keeps the app process alive while the component
        // state changes.
        boolean enabled = Boolean.parseBoolean(newValue.toString());
        ComponentName componentName = new ComponentName(activity, PowerConnectionReceiver.class);
        activity.getPackageManager().setComponentEnabledSetting(componentName, enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        return true;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        WidgetPreferencesActivity.PreferencesFragment fragment = (WidgetPreferencesActivity.PreferencesFragment) this.target;
        WidgetPreferencesActivity activity = (WidgetPreferencesActivity) fragment.getActivity();
        // getActivity returns null when the fragment is detached; the click is still reported as
        // handled.
        if (activity != null) {
            int i = WidgetPreferencesActivity.appWidgetId;
            activity.onPreferenceClicked();
        }
        return true;
    }

    @Override
    public final void dispatchEvent(long timeUs, ByteSpan data) {
        byte b = this.kind;
        EventHolder eventHolder = (EventHolder) this.target;
        switch (b) {
            case 10:
                EventUtil.dispatchAt(timeUs, data, eventHolder.sink);
                return;
            default:
                EventUtil.dispatchBy(timeUs, data, eventHolder.sink);
                return;
        }
    }

    @Override
    public final void acceptWith(QueueItem queueItem, ControllerInfo controller) {
        ((Consumer) this.target).accept(queueItem);
    }

    @Override
    public final Object resume(MediaSessionImpl session, ControllerInfo controller, int sequence) {
        switch (this.kind) {
            case 1:
                QueueItemConsumer handler = (QueueItemConsumer) this.target;
                // A released session gets no queue update or handler call, and END_OF_INPUT is
                // returned on both paths.
                if (session.isReleased()) {
                    return LoadResult.END_OF_INPUT;
                }
                session.updateQueueItem();
                handler.acceptWith(session.queueItem, controller);
                SessionUtil.consumeAll(session, controller, sequence, new SessionResult(0));
                return LoadResult.END_OF_INPUT;
            default:
                // The default branch sets the session's media items for this controller from the
                // target MediaItem, wrapped by CueWrapper.of.
                return session.setMediaItems(controller, CueWrapper.of((MediaItem) this.target), -1, -9223372036854775807L);
        }
    }

    @Override
    public final Object mergeResults(Object found, Object more) {
        // more must be a List; found is passed into the ResultMerger together with the holder's
        // station list.
        MergeHolder mergeHolder = (MergeHolder) this.target;
        List list = (List) more;
        RadioStationList radioStationList = mergeHolder.stations;
        return ServiceLookup.merge(list, new ResultMerger(radioStationList, found));
    }
}
