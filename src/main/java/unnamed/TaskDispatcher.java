/*
 * Packs many unrelated small jobs into one Runnable: a byte tag picks the job, and up to three
 * untyped slots carry its inputs, which run() casts back to the types that job expects. The jobs
 * cover audio track release, a purchase dialog, city and radio station searches that post results
 * back to a handler, media session and analytics event forwarding, JSON settings import, image
 * copying, future chaining, and the work-processing path. Several jobs chain through this class:
 * the city search (kind 2) posts a kind 3 instance to the main handler, and starting work (kind
 * 25) registers a kind 21 instance as the listener on the new worker's future. Slots are final and
 * set only in constructors, so each instance does one job with fixed inputs. A kind paired with
 * slot objects of the wrong types fails at the cast when run.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.media.metrics.LogSessionId;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.work.impl.WorkDatabase;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.services.ImageCopyService;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskDispatcher
        implements Runnable {

    /**
     * Chooses the case in run(); any value other than 0 to 26 falls to the default branch, which
     * handles a worker outcome.
     */
    public final byte kind;
    /**
     * Inputs for the chosen job; their cast types depend entirely on kind, and some jobs leave a
     * slot unread (kind 18 reads only first and third).
     */
    public final Object first, second, third;

    /**
     * Builds the kind 11 job that creates the fragment's view; the Bundle argument is accepted but
     * not kept.
     */
    public TaskDispatcher(BaseFragment baseFragment, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.kind = 11;
        this.first = baseFragment;
        this.second = layoutInflater;
        this.third = viewGroup;
    }

    /**
     * The caller must pair kind with slots of the types run() casts for that case, e.g. kind 3
     * expects an Exception or null, a CitySearchCallback and an ArrayList.
     */
    public TaskDispatcher(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always kind 5. The event goes into third, and logger is not stored.
     */
    public TaskDispatcher(ExecutorBundle executorBundle, Request request, Logger2 logger, EventRecord event) {
        this.kind = 5;
        this.first = executorBundle;
        this.second = request;
        this.third = event;
    }

    /**
     * Kind 16 job: detaches the session's player listener if one is set, releases both stubs at
     * most once, then counts down the latch so a thread waiting on it can go on.
     */
    private final void releaseAndCountDown() {
        MediaSessionCore session = (MediaSessionCore) this.first;
        AtomicBoolean released = (AtomicBoolean) this.second;
        CountDownLatch latch = (CountDownLatch) this.third;
        PlayerListener listener = session.playerListener;
        if (listener != null) {
            WrappedPlayer wrapper = session.playerWrapper;
            wrapper.checkThread();
            IdentityHashMap listeners = wrapper.listenerMap;
            // The map is read and changed under its own monitor, so other code synchronizing on
            // the same map sees a consistent view.
            synchronized (listeners) {
                PlayerListener mapped = (PlayerListener) wrapper.listenerMap.remove(listener);
                // The map can hold a different object registered with the player for this
                // listener; when it has no entry, the raw listener itself is removed.
                wrapper.player.removeListener(mapped != null ? mapped : listener);
            }
        }
        // compareAndSet lets only the first caller sharing this flag release the stubs; a second
        // run finds it true and skips both releases.
        if (released.compareAndSet(false, true)) {
            session.stub.release();
            session.legacyStub.release();
        }
        // Reached on every normal return, whether or not a listener existed or the stubs were
        // already released.
        latch.countDown();
    }

    /**
     * Kind 21 job that runs when a worker's future completes: it reads the reschedule flag,
     * removes the runner from the running map if it is still the current one, then reports to each
     * execution listener.
     */
    private final void notifyListenersOfResult() {
        WorkProcessor processor = (WorkProcessor) this.first;
        WorkFuture future = (WorkFuture) this.second;
        WorkRunner runner = (WorkRunner) this.third;
        processor.getClass();
        // Starts at true, so an interrupted or failed future still reports that the work needs
        // rescheduling.
        boolean needsReschedule = true;
        try {
            needsReschedule = (Boolean) future.result.get();
        } catch (InterruptedException | ExecutionException e) {
            // keeps the default of rescheduling
        }
        WorkGenerationalId key;
        ArrayList listeners;
        synchronized (processor.lock) {
            key = Helpers.keyOf(runner.spec);
            String workSpecId = key.workSpecId;
            // Removes the entry only while it still points to this runner; a newer runner
            // registered for the same id is left in place.
            if (processor.getRunningWorker(workSpecId) == runner) {
                processor.removeWorker(workSpecId);
            }
            WorkLogger.get().getClass();
            // The listener list is copied under the lock and the copy is walked outside it, so
            // callbacks run without holding processor.lock, and changes to the list during the
            // loop do not affect this pass.
            listeners = new ArrayList<>(processor.executionListeners);
        }
        int size = listeners.size();
        int index = 0;
        while (index < size) {
            Object listener = listeners.get(index);
            // Index is advanced before the call, so each copied listener is called once, in list
            // order.
            index++;
            ((ExecutionListener) listener).onExecuted(key, needsReschedule);
        }
    }

    /**
     * Kind 25 job: starts a worker for the token's spec unless one is already running for that id.
     * A same-generation token joins the running set; a missing spec or a generation mismatch
     * schedules a kind 24 WeatherResultCallback on the serial executor instead.
     */
    private final void enqueueUniqueWork() {
        StartWorkRequest request = (StartWorkRequest) this.first;
        StartToken token = (StartToken) this.second;
        WorkProcessor processor = request.processor;
        processor.getClass();
        WorkGenerationalId key = token.key;
        String workSpecId = key.workSpecId;
        ArrayList tags = new ArrayList<>();
        // The lookup runs inside a database transaction; the same tags list is passed to it and
        // later to the runner builder.
        WorkSpecRecord spec = (WorkSpecRecord) processor.database.runInTransaction(new SpecLookup(processor, tags, workSpecId));
        if (spec == null) {
            WorkLogger logger = WorkLogger.get();
            key.toString();
            logger.getClass();
            processor.taskExecutor.serialExecutor.execute(new WeatherResultCallback(processor, key, (byte) 24));
            return;
        }
        synchronized (processor.lock) {
            boolean running;
            // Java monitors are reentrant, so this inner block on the lock already held just
            // repeats the running check.
            synchronized (processor.lock) {
                running = processor.getRunningWorker(workSpecId) != null;
            }
            if (running) {
                Set tokens = (Set) processor.workRuns.get(workSpecId);
                // Compares the new token with any one token in the set; in this method a token
                // enters the set only when it is created or after passing this same-generation
                // check. Example: running generation 3 and a token of generation 3 joins; a token
                // of generation 4 goes to the callback.
                if (((StartToken) tokens.iterator().next()).key.generation == key.generation) {
                    tokens.add(token);
                    WorkLogger logger = WorkLogger.get();
                    key.toString();
                    logger.getClass();
                } else {
                    processor.taskExecutor.serialExecutor.execute(new WeatherResultCallback(processor, key, (byte) 24));
                }
                return;
            }
            // A stored spec whose generation differs from the token's is not started, even though
            // nothing is running for the id.
            if (spec.generation != key.generation) {
                processor.taskExecutor.serialExecutor.execute(new WeatherResultCallback(processor, key, (byte) 24));
                return;
            }
            Context context = processor.context;
            StateRecord configuration = processor.configuration;
            WorkExecutors taskExecutor = processor.taskExecutor;
            WorkDatabase database = processor.database;
            context.getClass();
            processor.getClass();
            WorkRunnerBuilder builder = new WorkRunnerBuilder();
            builder.configuration = configuration;
            builder.taskExecutor = taskExecutor;
            builder.processor = processor;
            builder.database = database;
            builder.spec = spec;
            builder.tags = tags;
            // The builder gets the application context rather than the context held by the
            // processor.
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            builder.appContext = applicationContext;
            WorkRunner runner = new WorkRunner(builder);
            WorkDispatcher dispatcher = runner.taskExecutor.dispatcher;
            JobHandle job = JobFactory.create();
            dispatcher.getClass();
            // The worker launch runs on a context that combines the runner's dispatcher with a
            // freshly created job.
            WorkFuture future = DbUtils.launchFuture(Helpers.combine(dispatcher, job), new WorkerLaunchBlock(runner, null, (byte) 1));
            // The completion handler is a kind 21 instance of this class, run on the serial
            // executor after the future finishes.
            TaskDispatcher onDone = new TaskDispatcher(processor, future, runner, (byte) 21);
            SerialRunner executor = processor.taskExecutor.serialExecutor;
            future.result.addListener(onDone, executor);
            // The runner and its token set are stored while the lock is still held, so a
            // concurrent enqueue for the same id sees the worker as running and takes the join
            // path.
            processor.runningWorkers.put(workSpecId, runner);
            HashSet set = new HashSet<>();
            set.add(token);
            processor.workRuns.put(workSpecId, set);
        }
        WorkLogger logger = WorkLogger.get();
        key.toString();
        logger.getClass();
    }

    /**
     * Dispatches on kind; each case casts the slots to its own types and ends in a return or
     * throw, so no case falls through to the next.
     */
    @Override
    public final void run() {
        byte kind = this.kind;
        // Locals shared by all cases: emptyViewVisibility is used only by kind 3, result by kinds
        // 2 and 13, and the two flags by the default branch.
        int emptyViewVisibility = View.GONE;
        StringBuilder builder = null;
        Object result = null;
        // Default is true, so a RUNNING state with a retry result, or a state that is neither
        // RUNNING nor finished, keeps rescheduling on.
        boolean reschedule = true;
        boolean interruptResult = false;
        switch (kind) {
            // Flushes and releases an AudioTrack; the finally block makes the listener notice and
            // the counter decrement happen even if flush or release throws.
            case 0: {
                AudioTrack audioTrack = (AudioTrack) this.first;
                Handler handler = (Handler) this.second;
                AudioSinkListener listener = (AudioSinkListener) this.third;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The listener task is posted only while the handler's looper thread is still
                    // alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new ListenerTask(listener, (byte) 10));
                    }
                    // The counter is shared across releases under releaseLock; e.g. 2 to 1 leaves
                    // the executor running, while 1 to 0 shuts it down and clears the static
                    // field.
                    synchronized (AudioOutput.releaseLock) {
                        if (--AudioOutput.pendingReleaseCount == 0) {
                            ExecutorService executorService = AudioOutput.releaseExecutor;
                            executorService.getClass();
                            executorService.shutdown();
                            AudioOutput.releaseExecutor = null;
                        }
                    }
                }
                return;
            }
            // Shows a purchase choice dialog listing second's entries in order; third is handed to
            // the click listener that reacts to a pick.
            case 1: {
                BillingActivity preferencesActivity = (BillingActivity) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                ArrayList arrayList2 = (ArrayList) this.third;
                preferencesActivity.getClass();
                AlertDialogBuilder dialog0 = new AlertDialogBuilder(preferencesActivity, R.style.DialogTheme).setTitle(preferencesActivity.getResources().getString(R.string.buy));
                CharSequence[] charSequenceArray = (CharSequence[]) arrayList.toArray(new CharSequence[0]);
                PurchaseClickListener listener = new PurchaseClickListener(preferencesActivity, arrayList2, (byte) 0);
                ChoiceDialogState params = dialog0.params;
                params.items = charSequenceArray;
                params.itemClickListener = listener;
                dialog0.setNegativeButton(android.R.string.cancel, null);
                dialog0.show();
                return;
            }
            // Runs the city search on the calling thread and posts a kind 3 instance to the main
            // handler on both paths, carrying either the list or the caught exception.
            case 2: {
                Context context = (Context) this.first;
                String message = (String) this.second;
                CitySearchCallback callback = (CitySearchCallback) this.third;
                Thread.currentThread().getName();
                Exception exception = null;
                try {
                    result = Diagnostics.searchCities(context, message);
                    // The exception slot is still null here, so kind 3 takes the success path.
                    ThreadUtils.MAIN_HANDLER.post(new TaskDispatcher(exception, (Object) callback, result, (byte) 3));
                    return;
                } catch (Exception e) {
                    exception = e;
                    // result stays null here, because the throw happened before the assignment
                    // finished.
                    ThreadUtils.MAIN_HANDLER.post(new TaskDispatcher(exception, (Object) callback, result, (byte) 3));
                    return;
                }
            }
            case 3: {
                ArrayList cities;
                Exception exception = (Exception) this.first;
                CitySearchCallback callback = (CitySearchCallback) this.second;
                cities = (ArrayList) this.third;
                // Updates the UI only when no exception came back and the list is not null.
                if (exception == null) {
                    if (cities != null) {
                        CitySearchFragment fragment = (CitySearchFragment) callback.fragment;
                        // The fragment's list is cleared and refilled in place, then the adapter
                        // is notified so the list view redraws.
                        fragment.cities.clear();
                        fragment.cities.addAll(cities);
                        ((ArrayAdapter) fragment.cityList.getAdapter()).notifyDataSetChanged();
                        ContentLoadingProgressBar contentLoadingProgressBar = fragment.progressBar;
                        contentLoadingProgressBar.getClass();
                        contentLoadingProgressBar.post(new ViewTask(contentLoadingProgressBar, (byte) 3));
                        // Example: an empty result hides the list and shows emptyView; three
                        // cities show the list and leave emptyView GONE.
                        fragment.cityList.setVisibility(cities.isEmpty() ? View.GONE : View.VISIBLE);
                        View view = fragment.emptyView;
                        if (cities.isEmpty()) {
                            emptyViewVisibility = View.VISIBLE;
                        }
                        view.setVisibility(emptyViewVisibility);
                    } else {
                        new Exception("Unknown error: City search resulted in a null list without an exception.");
                    }
                }
                return;
            }
            case 4: {
                ResultHandler holder = (ResultHandler) this.first;
                MediaSessionCore session = (MediaSessionCore) this.second;
                ResultData request = (ResultData) this.third;
                // Forwards the holder and request to a kind 20 TaskRunnable through
                // ArrayUtil.postOrRun with the session's main handler.
                ArrayUtil.postOrRun(session.mainHandler, new TaskRunnable(holder, request, (byte) 20));
                return;
            }
            case 5: {
                EventRecord decorated;
                ExecutorBundle executorBundle = (ExecutorBundle) this.first;
                Request request = (Request) this.second;
                String backendName = request.backendName;
                EventRecord event = (EventRecord) this.third;
                executorBundle.getClass();
                Logger log = ExecutorBundle.logger;
                try {
                    // An unknown backend name logs a warning and the event is not persisted; a
                    // known one decorates the event and persists it inside the guard's critical
                    // section.
                    EventBackend backend = executorBundle.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        log.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        // The cast assumes every registered backend is a DecoratingBackend.
                        decorated = ((DecoratingBackend) backend).decorate(event);
                        executorBundle.guard.runCriticalSection(new PersistEventTask(executorBundle, request, decorated, (byte) 0));
                    }
                } catch (Exception exception) {
                    // Any exception from lookup, decoration or scheduling is logged with its
                    // message and not rethrown.
                    log.warning("Error scheduling event " + exception.getMessage());
                }
                return;
            }
            case 6: {
                ViewGroup container = (ViewGroup) this.first;
                View view = (View) this.second;
                TransitionInfo info = (TransitionInfo) this.third;
                // The container ends the view's transition before the controller is told the
                // transition is complete.
                container.endViewTransition(view);
                ((EffectsController) info.operation.controller).completeTransition(info);
                return;
            }
            case 7: {
                EventContext eventContext = (EventContext) this.first;
                MediaEventListener listener = (MediaEventListener) this.second;
                Exception error = (Exception) this.third;
                // Passes the window index and period id stored in the event context along with the
                // error.
                listener.onError(eventContext.windowIndex, eventContext.periodId, error);
                return;
            }
            case 8: {
                EventContext eventContext = (EventContext) this.first;
                MediaEventListener listener = (MediaEventListener) this.second;
                RouteOptions routeOptions = (RouteOptions) this.third;
                // Same unpacking as kind 7, delivering route options instead of an error.
                listener.onMediaEvent(eventContext.windowIndex, eventContext.periodId, routeOptions);
                return;
            }
            case 9: {
                EmojiInitializer initializer = (EmojiInitializer) this.first;
                LoadCallback callback = (LoadCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    EmojiConfig config = EmojiConfigFactory.create(initializer.context);
                    if (config != null) {
                        FontLoaderImpl loader = (FontLoaderImpl) config.loader;
                        // The pool is assigned under the loader's lock before load() is called.
                        synchronized (loader.lock) {
                            loader.executor = threadPoolExecutor;
                        }
                        // The pool goes to ExecutorShutdownCallback together with the callback.
                        config.loader.load(new ExecutorShutdownCallback(callback, threadPoolExecutor));
                        return;
                    }
                    // A null config is turned into an exception so it takes the same path as load
                    // errors: the callback's onFailed runs and the pool is shut down here.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable e) {
                    callback.onFailed(e);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 10: {
                Context context = (Context) this.first;
                PlayerState playerState = (PlayerState) this.second;
                PlayerIdHolder idHolder = (PlayerIdHolder) this.third;
                // When no metrics listener can be created, only a warning is logged and nothing is
                // registered.
                MetricsListener metricsListener = MetricsListener.create(context);
                if (metricsListener == null) {
                    MediaLog.warn("MediaMetricsService unavailable.");
                    return;
                } else {
                    playerState.analytics.listeners.add(metricsListener);
                    LogSessionId logSessionId = metricsListener.getLogSessionId();
                    // The log session id is written under the holder's monitor, in step with other
                    // code that synchronizes on the holder.
                    synchronized (idHolder) {
                        PlayerIdRecord playerId = idHolder.playerId;
                        playerId.getClass();
                        playerId.setLogSessionId(logSessionId);
                        return;
                    }

                }

            }
            case 11: {
                BaseFragment fragment = (BaseFragment) this.first;
                // Creates the view from the stored inflater and container and keeps it as the
                // fragment's rootView.
                View view = fragment.onCreateView((LayoutInflater) this.second, (ViewGroup) this.third);
                fragment.rootView = view;
                return;
            }
            case 12: {
                ImageCopyService imageCopyService = (ImageCopyService) this.first;
                List list = (List) this.second;
                File file = (File) this.third;
                int count = ImageCopyService.NOTIFICATION_ID;
                // Copying state is published as true before the loop and false after it, with the
                // running count published on each item.
                imageCopyService.isCopying = true;
                StateHolder holder = StateHolder.getInstance();
                holder.copying.post(imageCopyService.isCopying);
                for (Uri uri : (List<Uri>) list) {
                    // The count rises before the file name is built, so the incremented value is
                    // the one used in the name.
                    ++imageCopyService.copiedCount;
                    StateHolder progressHolder = StateHolder.getInstance();
                    Integer copied = imageCopyService.copiedCount;
                    progressHolder.copiedCount.post(copied);
                    String theme = ThemeManager.getActiveTheme(imageCopyService.getApplicationContext());
                    // A theme that is set and not "none" adds a prefix built from "theme_", the
                    // theme and "_"; otherwise the name starts at "image_".
                    String identifier = theme != null && !"none".equals(theme) ? NetworkHelper.concat("theme_", theme, "_") : "";
                    StringBuilder nameBuilder = new StringBuilder(identifier);
                    nameBuilder.append("image_");
                    String filename = NetworkHelper.appendAndBuild(nameBuilder, imageCopyService.copiedCount, ".jpg");
                    ServiceUtils.copyImage(imageCopyService.getApplicationContext(), uri, file, filename);
                }
                imageCopyService.isCopying = false;
                StateHolder doneHolder = StateHolder.getInstance();
                doneHolder.copying.post(imageCopyService.isCopying);
                // After every Uri is handled, the service leaves the foreground, removes its
                // notification and stops itself.
                imageCopyService.stopForeground(true);
                imageCopyService.stopSelf();
                return;
            }
            case 13: {
                InputStream inputStream;
                JsonExporter jsonExporter = (JsonExporter) this.first;
                Uri uri = (Uri) this.second;
                Runnable runnable = (Runnable) this.third;
                Executor executor = jsonExporter.executor;
                Context context = jsonExporter.context;
                // Imports settings from a JSON document at the Uri: it reads the text, applies the
                // preferences and alarms sections, reloads settings, then reports through the
                // exporter's executor.
                try (InputStream opened = context.getContentResolver().openInputStream(uri)) {
                    inputStream = opened;
                    if (inputStream != null) {
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                        builder = new StringBuilder();
                        result = builder;
                        while (true) {
                            String s = bufferedReader.readLine();
                            if (s == null) {
                                break;
                            }
                            // readLine strips line endings, so each line gets "\n" back before the
                            // whole text is parsed.
                            builder.append(s);
                            builder.append("\n");
                        }
                    } else {
                        MessageUtils.format(uri, "Cannot open input stream for Uri: ");
                    }
                    inputStream.close();
                    JSONObject json = new JSONObject(builder.toString());
                    // Each section is optional; a document with only "alarms" leaves preferences
                    // untouched.
                    if (json.has("preferences")) {
                        jsonExporter.importPreferences(json.getJSONObject("preferences"));
                    }
                    if (json.has("alarms")) {
                        jsonExporter.importAlarms(json.getJSONArray("alarms"));
                    }
                    // Settings are reloaded once, after both sections are imported.
                    Helpers.reloadSettings(context);
                    executor.execute(new WeatherResultCallback(jsonExporter, runnable, (byte) 8));
                    return;
                } catch (Exception e) {
                    executor.execute(new ImportFailureTask(jsonExporter, (byte) 1));
                    return;
                }

            }
            case 14: {
                Throwable error;
                AtomicBoolean cancelled = (AtomicBoolean) this.first;
                Completer completer = (Completer) this.second;
                ThrowingAction action = (ThrowingAction) this.third;
                // A flag set before this check skips the action and leaves the completer
                // untouched.
                if (!cancelled.get()) {
                    try {
                        action.run();
                        // Success completes with null; a throw from the action completes with that
                        // error.
                        completer.set(null);
                        return;
                    } catch (Throwable e) {
                        error = e;

                    }
                    completer.setException(error);
                    return;
                }
                return;
            }
            case 15: {
                PlayerHolder playerHolder = (PlayerHolder) this.first;
                PeriodListBuilder periodsBuilder = (PeriodListBuilder) this.second;
                PeriodId readingPeriod = (PeriodId) this.third;
                AnalyticsHub analytics = playerHolder.analytics;
                // Rebuilds the queue tracker from a fresh period list, then refreshes it against
                // the player's current timeline.
                PeriodList periods = periodsBuilder.build();
                StateRecord tracker = analytics.queueTracker;
                PlayerState player = analytics.player;
                player.getClass();
                tracker.queue = PeriodQueue.copyOf(periods);
                // An empty list still replaces the queue but leaves the earlier playing and
                // reading periods in place.
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = periods.get(0);
                    readingPeriod.getClass();
                    tracker.readingPeriod = readingPeriod;
                }
                // The current period is resolved from the player, queue, playing period and
                // timeline only when none is set yet.
                if (tracker.currentPeriod == null) {
                    PeriodQueue queue = tracker.queue;
                    tracker.currentPeriod = StateRecord.resolveCurrentPeriod(player, queue, tracker.playingPeriod, tracker.timeline);
                }
                tracker.refresh(player.getCurrentTimeline());
                return;
            }
            case 16: {
                this.releaseAndCountDown();
                return;
            }
            case 17: {
                MediaButtonHandler buttonHandler = (MediaButtonHandler) this.first;
                ControllerHandle controllerHandle = (ControllerHandle) this.second;
                KeyEvent keyEvent = (KeyEvent) this.third;
                MediaSessionCore session = buttonHandler.session;
                // A controller the session knows has the key event handled directly; any other
                // gets command 1 dispatched through the stub with a kind 9 StubTask.
                if (session.hasController(controllerHandle)) {
                    session.handleMediaButton(keyEvent, false, false);
                } else {
                    SessionStub stub = session.stub;
                    ControllerRecord controller = controllerHandle.controller;
                    controller.getClass();
                    StubTask task = new StubTask(stub, (byte) 9);
                    stub.getClass();
                    stub.dispatchCommand(1, task, controller, true);
                }
                // The pending event is cleared on both paths.
                buttonHandler.pendingEvent = null;
                return;
            }
            case 18: {
                MediaSessionCore session = (MediaSessionCore) this.first;
                PlayerAction action = (PlayerAction) this.third;
                // The action is applied only while the session is not released, after its thread
                // check.
                if (!session.isReleased()) {
                    session.verifyThread();
                    PlayerCommands.handle(session.playerWrapper, action);
                }
                return;
            }
            case 19: {
                // Forwards to the owner's listener, taking the window index and period id from the
                // pair; kind 20 does the same for errors.
                EventForwarder forwarder = (EventForwarder) this.first;
                Pair pair = (Pair) this.second;
                RouteOptions routeOptions = (RouteOptions) this.third;
                ((AnalyticsHub) forwarder.owner.listener).onMediaEvent(((Integer) pair.first), ((PeriodId) pair.second), routeOptions);
                return;
            }
            case 20: {
                EventForwarder forwarder = (EventForwarder) this.first;
                Pair pair = (Pair) this.second;
                Exception exception = (Exception) this.third;
                ((AnalyticsHub) forwarder.owner.listener).onError(((Integer) pair.first), ((PeriodId) pair.second), exception);
                return;
            }
            case 21: {
                this.notifyListenersOfResult();
                return;
            }
            case 22: {
                AsyncRunner stationSearch = (AsyncRunner) this.first;
                String query = (String) this.second;
                String countryCode = (String) this.third;
                ArrayList results = new ArrayList();
                String response = "";
                int responseCode = 0;
                // a timeout skips parsing; other errors are only logged
                boolean timedOut = false;
                try {
                    // Radio station search: POSTs the name, a limit of 100 and an optional country
                    // code as JSON, and turns a 200 response into station entries.
                    Uri.Builder stations = Helpers.apiBuilder("stations");
                    stations.appendPath("search");
                    String uriString = stations.build().toString();
                    URL url = new URL(uriString);
                    JSONObject body = new JSONObject();
                    body.put("name", query);
                    body.put("limit", 100);
                    // A null or empty country code leaves the field out, so the search is not
                    // limited by country.
                    if (countryCode != null && !countryCode.isEmpty()) {
                        body.put("countrycode", countryCode);
                    }

                    // Content-Length is the UTF-8 byte count, not the string length, so names with
                    // multi-byte characters are measured correctly.
                    byte[] bytes = body.toString().getBytes(Charset.forName("UTF-8"));
                    int len = bytes.length;
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    // Both connect and read give up after 10000 ms.
                    httpURLConnection.setConnectTimeout(10000);
                    httpURLConnection.setReadTimeout(10000);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("charset", "utf-8");
                    httpURLConnection.setRequestProperty("User-Agent", "NightDream/2.11.44 (https://app.example/nightdream; contact@app.example)");
                    httpURLConnection.setRequestProperty("Content-Length", Integer.toString(len));
                    httpURLConnection.getOutputStream().write(bytes);
                    httpURLConnection.getResponseMessage();
                    responseCode = httpURLConnection.getResponseCode();

                    // Any other code leaves response empty and the body unread.
                    if (responseCode == 200) {
                        response = Helpers.readStream(httpURLConnection.getInputStream());
                    }
                    httpURLConnection.disconnect();
                } catch (SocketTimeoutException socketTimeoutException) {
                    timedOut = true;
                } catch (Exception exception) {
                    Log.getStackTraceString(exception);
                    exception.printStackTrace();
                }

                if (!timedOut) {
                    if (responseCode == 200) {
                        try {
                            JSONArray array = new JSONArray(response);
                            for (int index = 0; index < array.length(); ++index) {
                                JSONObject item = array.getJSONObject(index);
                                RadioStation station = new RadioStation();
                                station.uuid = item.getString("stationuuid");
                                station.name = item.getString("name");
                                station.favIcon = item.getString("favicon");
                                station.countryCode = item.getString("countrycode");
                                station.streamUrl = item.getString("url");
                                station.bitrate = item.getLong("bitrate");
                                // A station is kept only when lastcheckok equals 1; e.g. 0 marks
                                // it offline and drops it.
                                boolean lastCheckOk = item.getLong("lastcheckok") == 1L;
                                station.isOnline = lastCheckOk;
                                if (lastCheckOk) {
                                    results.add(station);
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed entry ends the loop, but stations added before it are
                            // kept.
                            e.printStackTrace();
                        }
                    } else {
                        String.valueOf(responseCode);
                    }
                }

                // Reached on timeout, caught errors and non-200 codes as well, so the kind 28
                // callback gets a list that may be empty.
                Handler handler = stationSearch.mainHandler;
                WeatherResultCallback weatherResultCallback = new WeatherResultCallback(stationSearch, results, (byte) 28);
                handler.post(weatherResultCallback);
                return;
            }
            case 23: {
                Object value;
                InputFuture input = (InputFuture) this.first;
                BaseFuture output = (TransformFuture) this.second;
                TransformFunction function = (TransformFunction) this.third;
                try {
                    // Cancellation of the input cancels output with cancel(false); an
                    // ExecutionException fails output with its cause, or with itself when the
                    // cause is null.
                    value = FutureUtils.getDone(input);
                } catch (CancellationException e) {
                    output.cancel(false);
                    return;
                } catch (ExecutionException executionException) {
                    Throwable cause = executionException.getCause();
                    output.setException((cause == null ? executionException : cause));
                    return;
                } catch (RuntimeException | Error error) {
                    output.setException(error);
                    return;
                }
                try {
                    // A throw from the transform function fails output instead of escaping.
                    output.set(function.apply(value));
                    return;
                } catch (Throwable e) {
                    output.setException(e);
                }
                return;
            }
            case 24: {
                BaseFuture future = (TransformFuture) this.first;
                WeatherResultCallback callback = (WeatherResultCallback) this.second;
                ChainedFuture next = (ChainedFuture) this.third;
                try {
                    // When future is already cancelled, neither the callback nor the chaining
                    // runs; otherwise the callback runs first and then next is set as the source
                    // of future.
                    if (!(future.state instanceof CancelledState)) {
                        callback.run();
                        future.setFuture(next);
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    // A throw from the callback or from setFuture fails future.
                    future.setException(e);
                }
                return;
            }
            case 25: {
                this.enqueueUniqueWork();
                return;
            }
            case 26: {
                AtomicBoolean cancelled = (AtomicBoolean) this.first;
                Completer completer = (Completer) this.second;
                ValueSupplier supplier = (ValueSupplier) this.third;
                if (!cancelled.get()) {
                    try {
                        // Like kind 14, but completes with the supplier's value; a set flag skips
                        // the supplier and leaves the completer alone.
                        completer.set(supplier.get());
                    } catch (Throwable e) {
                        completer.setException(e);
                    }
                }
                return;
            }
            default: {
                WorkOutcome outcome = (WorkOutcome) this.first;
                RescheduleFlag flag = (RescheduleFlag) this.second;
                WorkRunner runner = (WorkRunner) this.third;
                WorkSpecRecord spec = runner.spec;
                // Turns a worker outcome into stored state and a reschedule decision written to
                // flag.value. A finished outcome is judged by the stored state: none stops
                // rescheduling, RUNNING applies the result, another unfinished state is marked for
                // retry, and a finished one is left alone.
                if (outcome instanceof FinishedOutcome) {
                    WorkResult workResult = ((FinishedOutcome) outcome).result;
                    SpecDao specDao = runner.specDao;
                    String workSpecId = runner.workSpecId;
                    WorkState state = specDao.getState(workSpecId);
                    ProgressDao progressDao = runner.database.workProgressDao();
                    progressDao.getClass();
                    DbUtils.runQuery(progressDao.database, false, true, new IdQuery(workSpecId, (byte) 6));
                    // No stored state for the id leaves nothing to reschedule.
                    if (state == null) {
                        reschedule = false;
                    } else if (state == WorkState.RUNNING) {
                        if (workResult instanceof SuccessResult) {
                            int tag = WorkerTag.value;
                            WorkLogger.get().getClass();
                            // Periodic work goes through resetPeriodic instead of being marked
                            // SUCCEEDED with its output stored.
                            if (spec.isPeriodic()) {
                                runner.resetPeriodic();
                            } else {
                                specDao.setState(WorkState.SUCCEEDED, workSpecId);
                                OutputData output = ((SuccessResult) workResult).output;
                                output.getClass();
                                DbUtils.runQuery(specDao.database, false, true, new OutputUpdate(output, workSpecId, (byte) 7));
                                // One timestamp is shared by every dependent enqueued after this
                                // completion.
                                long now = System.currentTimeMillis();
                                DependencyDao dependencyDao = runner.dependencyDao;
                                // Each BLOCKED dependent that also passes the kind 2 IdQuery is
                                // moved to ENQUEUED, stamped and recorded in unblockedIds; other
                                // dependents stay as they are.
                                for (String dependent : (List<String>) dependencyDao.getDependents(workSpecId)) {
                                    if (specDao.getState(dependent) == WorkState.BLOCKED
                                            && (Boolean) DbUtils.runQuery(dependencyDao.database, true, false, new IdQuery(dependent, (byte) 2))) {
                                        int dependentTag = WorkerTag.value;
                                        WorkLogger.get().getClass();
                                        specDao.setState(WorkState.ENQUEUED, dependent);
                                        specDao.setLastEnqueueTime(now, dependent);
                                        runner.unblockedIds.add(dependent);
                                    }
                                }
                            }
                            // Success never reschedules, whether or not the work is periodic.
                            reschedule = false;
                        } else if (workResult instanceof RetryResult) {
                            // Retry is the only result that leaves reschedule at its default true.
                            int tag = WorkerTag.value;
                            WorkLogger.get().getClass();
                            runner.markForRetry(-256);
                        } else {
                            // Any other result is treated as a failure: periodic work is reset,
                            // and other work is finished with that result; neither is rescheduled.
                            int tag = WorkerTag.value;
                            WorkLogger.get().getClass();
                            if (spec.isPeriodic()) {
                                runner.resetPeriodic();
                            } else {
                                runner.finishWith(workResult);
                            }
                            reschedule = false;
                        }
                    } else if (!state.isFinished()) {
                        // A state that is neither RUNNING nor finished is marked for retry and
                        // keeps reschedule true.
                        runner.markForRetry(-512);
                    } else {
                        reschedule = false;
                    }
                    flag.value = reschedule;
                } else if (outcome instanceof ResetOutcome) {
                    // A reset outcome is handled as a failure and never rescheduled.
                    FailureResult failure = new FailureResult();
                    int tag = WorkerTag.value;
                    WorkLogger.get().getClass();
                    if (spec.isPeriodic()) {
                        runner.resetPeriodic();
                    } else {
                        runner.finishWith(failure);
                    }
                    flag.value = false;
                } else if (outcome instanceof StoppedOutcome) {
                    // For a stopped outcome, handleInterrupt decides rescheduling from the stop
                    // reason.
                    flag.value = runner.handleInterrupt(((StoppedOutcome) outcome).reason);
                } else if (outcome instanceof InterruptedOutcome) {
                    // When interrupted is true, handleInterrupt decides; when false, the work is
                    // failed and interruptResult stays false, so it is not rescheduled.
                    if (((InterruptedOutcome) outcome).interrupted) {
                        interruptResult = runner.handleInterrupt(-256);
                    } else {
                        FailureResult failure = new FailureResult();
                        int tag = WorkerTag.value;
                        WorkLogger.get().getClass();
                        if (spec.isPeriodic()) {
                            runner.resetPeriodic();
                        } else {
                            runner.finishWith(failure);
                        }
                    }
                    flag.value = interruptResult;
                } else {
                    // Any other outcome type throws, and flag is left unchanged.
                    throw new UnexpectedCaseException();
                }
                return;
            }

        }
    }
}
