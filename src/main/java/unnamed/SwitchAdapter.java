package unnamed;

import android.app.Activity;
import android.content.ComponentName;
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
        Updater,
        PeriodHandler,
        Merger,
        Observer,
        PreferenceClickListener,
        Handler,
        Disposable,
        PreferenceChangeListener {
    public final byte kind;
    public final Object target;

    public SwitchAdapter(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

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
                SQLiteDatabase openDatabase = databaseHelper.openDatabase();
                openDatabase.beginTransaction();
                try {
                    openDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    openDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + databaseHelper.settings.lastUploadMillis()).execute();
                    openDatabase.setTransactionSuccessful();
                    openDatabase.endTransaction();
                    return null;
                } catch (Throwable th) {
                    openDatabase.endTransaction();
                    throw th;
                }
            default:
                WorkInitializer adminPolicyHolder = (WorkInitializer) this.target;
                Iterator it = ((Iterable) ((DatabaseHelper) adminPolicyHolder.database).queryRequests(new ContextQuery((byte) 16))).iterator();
                while (it.hasNext()) {
                    ((UploadScheduler) adminPolicyHolder.dispatcher).dispatch((Request) it.next(), 1, false);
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
        boolean parseBoolean = Boolean.parseBoolean(newValue.toString());
        ComponentName componentName = new ComponentName(activity, PowerConnectionReceiver.class);
        activity.getPackageManager().setComponentEnabledSetting(componentName, parseBoolean ? 1 : 2, 1);
        return true;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        WidgetPreferencesActivity.PreferencesFragment fragment = (WidgetPreferencesActivity.PreferencesFragment) this.target;
        WidgetPreferencesActivity activity = (WidgetPreferencesActivity) fragment.getActivity();
        if (activity != null) {
            int i = WidgetPreferencesActivity.appWidgetId;
            activity.onPreferenceClicked();
        }
        return true;
    }

    @Override
    public final void dispatchEvent(long j, zi1 parsableByteArray) {
        byte b = this.kind;
        EventHolder eventHolder = (EventHolder) this.target;
        switch (b) {
            case 10:
                EventUtil.dispatchAt(j, parsableByteArray, eventHolder.sink);
                return;
            default:
                EventUtil.dispatchBy(j, parsableByteArray, eventHolder.sink);
                return;
        }
    }

    @Override
    public final void acceptWith(QueueItem queueItem, Matrix2 matrix2) {
        ((Consumer) this.target).accept(queueItem);
    }

    @Override
    public final Object resume(p51 extractorInput, Matrix2 matrix2, int i) {
        switch (this.kind) {
            case 1:
                PeriodHandler streamReadHandler = (PeriodHandler) this.target;
                if (extractorInput.i()) {
                    return LoadResult.END_OF_INPUT;
                }
                extractorInput.t();
                streamReadHandler.acceptWith(extractorInput.t, matrix2);
                ExtractorUtil.consumeAll(extractorInput, matrix2, i, new ez1(0));
                return LoadResult.END_OF_INPUT;
            default:
                return extractorInput.o(matrix2, CueWrapper.of((RouteRequest) this.target), -1, -9223372036854775807L);
        }
    }

    @Override
    public final Object mergeResults(Object obj, Object obj2) {
        MergeHolder mergeHolder = (MergeHolder) this.target;
        List list = (List) obj2;
        RadioStationList radioStationList = mergeHolder.stations;
        return ServiceLookup.merge(list, new ResultMerger(radioStationList, obj));
    }
}
