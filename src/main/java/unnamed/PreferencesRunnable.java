/*
 * Runs one of four actions on a PreferencesActivity, chosen by action. Action 0 may ask for an
 * in-app review, 1 recreates the activity, 2 refreshes its preferences fragment, and any other
 * value installs or finds the root preferences fragment. The review path reads and writes the time
 * of the last request in the activity's shared preferences. The review task either completes at
 * once with an error when there is no service connection, or completes later after a request
 * posted to the connection's handler. In both cases a ReviewFlowListener is attached to it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.firebirdberlin.nightdream.PreferencesActivity;
import com.firebirdberlin.nightdream.PreferencesFragment;
import com.firebirdberlin.nightdream.R;
import com.google.android.gms.common.api.Status;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class PreferencesRunnable implements Runnable {

    public final byte action;
    public final PreferencesActivity activity;

    public PreferencesRunnable(PreferencesActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        byte action = this.action;
        PreferencesActivity activity = this.activity;
        switch (action) {

            case 0: {
                final String MY_PREFS_NAME = "NightDream preferences";
                SharedPreferences prefs = activity.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
                // -1 means that no request time has been stored yet.
                long lastRequestTime = prefs.getLong("lastReviewRequestTime", -1);
                Calendar lastRequestDate = Calendar.getInstance();
                lastRequestDate.setTimeInMillis(lastRequestTime);
                Calendar requestInterval = Calendar.getInstance();
                requestInterval.add(Calendar.DAY_OF_YEAR, -30);

                // A stored request that is newer than 30 days ago stops the flow. For example, a
                // request 12 days ago is after today minus 30 days, so nothing happens.
                boolean alreadyRequested = lastRequestTime > -1 && lastRequestDate.after(requestInterval);
                if (alreadyRequested) return;

                long firstInstall = ServiceUtils.getFirstInstallTime(activity);
                Calendar minimumInstallTime = Calendar.getInstance();
                minimumInstallTime.setTimeInMillis(firstInstall);
                Calendar now = Calendar.getInstance();
                int hourOfDay = now.get(Calendar.HOUR_OF_DAY);
                // The hour is read before now is moved back 10 days, so the hour check below uses
                // the real current hour.
                now.add(Calendar.DAY_OF_YEAR, -10);

                // Goes on only when the first install is more than 10 days in the past and the
                // local hour is 16 or later. An install 3 days ago, or a call at 15:59, returns
                // here.
                if (!minimumInstallTime.before(now) || hourOfDay < 16) {
                    return;
                }

                // The application context is preferred, and the activity itself is used if it is
                // null.
                Context context = activity.getApplicationContext();
                if (context == null) {
                    context = activity;
                }

                Object[] logArgs = new Object[1];
                InAppReviewManager manager = new InAppReviewManager(new InAppReviewService(context));
                InAppReviewService service = manager.service;
                logArgs[0] = service.packageName;
                PlayLogger logger = InAppReviewService.logger;
                logger.info("requestInAppReview (%s)", logArgs);

                ReviewTask request;
                // Without a service connection, the task is completed at once with error code -1.
                // The message comes from the error tables, and its text part is empty when they
                // have no entry for -1.
                if (service.connection == null) {
                    // the review service is not available, complete the task with an error
                    Object[] errorArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        PlayLogger.logError(logger.tag, "Play Store app is either not installed or not the official version", errorArgs);
                    }
                    Locale locale = Locale.getDefault();
                    Integer errorCode = -1;
                    HashMap messages = ReviewErrorCodes.errorMessages;
                    Integer lookupCode = -1;
                    String message = String.format(locale, "Review Error(%d): %s", errorCode,
                            !messages.containsKey(lookupCode) ? ""
                            : (String) messages.get(lookupCode)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ReviewErrorCodes.errorNames.get(lookupCode) + ")");
                    Status status = new Status(-1, message, null, null);
                    ReviewApiException exception = new ReviewApiException(status);
                    request = new ReviewTask();
                    // The task is marked complete with the exception under its lock, after a check
                    // that it was not already complete. Queued listeners are flushed only after
                    // the lock is released.
                    synchronized (request.lock) {
                        request.checkNotComplete();
                        request.complete = true;
                        request.exception = exception;
                    }
                    request.listeners.flush(request);
                } else {
                    ReviewTaskSource taskSource = new ReviewTaskSource();
                    ServiceConnectionManager connection = service.connection;
                    ReviewFlowRequest flowRequest = new ReviewFlowRequest(service, taskSource, taskSource);
                    ServiceTaskRunner runner = new ServiceTaskRunner(connection, taskSource, taskSource, flowRequest);
                    // The review flow request is posted to the connection's handler, so the
                    // returned task completes later.
                    connection.getHandler().post(runner);
                    request = taskSource.task;
                }
                // The listener is attached in both branches, whether the task is already complete
                // or still pending.
                request.addOnCompleteListener(new ReviewFlowListener(manager, activity));

                // The time is stored after either branch, so the 30-day wait also applies after
                // the error path. apply() writes the value asynchronously.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("lastReviewRequestTime", currentTime);
                editor.apply();
                break;
            }

            case 1:
                activity.recreate();
                break;

            case 2:
                activity.preferencesFragment.refresh();
                break;

            default:
                // The root fragment is installed only when the back stack is empty, so pushed
                // screens are kept; a restored root fragment is found by its tag.
                if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    PreferencesFragment fragment;
                    FragmentManager manager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = new FragmentTransaction(manager);
                    fragment = new PreferencesFragment();
                    Bundle args = new Bundle();
                    args.putString("rootKey", "");
                    fragment.setArguments(args);
                    transaction.replace(R.id.main_frame, fragment, "f1");
                    // Pending actions are executed and postponed transactions are forced right
                    // after commit, so the replacement is carried out before the field is set.
                    transaction.commit(true, true);
                    manager.execPendingActions(true);
                    manager.forcePostponedTransactions();
                    activity.preferencesFragment = fragment;
                } else {
                    activity.preferencesFragment = (PreferencesFragment) activity.getFragmentManager().findFragmentByTag("f1");
                }
                break;
        }
    }
}
