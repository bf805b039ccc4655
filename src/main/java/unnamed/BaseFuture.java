/*
 * Implements a one-shot future: whichever of set, setException, cancel or a chained future's
 * outcome first reaches complete wins, and later attempts return false. The volatile state holds
 * the outcome: NULL stands for a null value, Failure for an exception and CancelledState for a
 * cancellation. Listeners added while the future is pending wait in a list. complete drains that
 * list under the lock and runs the listeners outside it. It also wakes blocked get calls through
 * notifyAll, and outcome turns the state back into a value or an exception.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that is completed once, with a value, a failure, a cancellation or the outcome of
 * another future. state is null while pending.
 */
public class BaseFuture implements Future<Object> {
    /**
     * Stands in for a null value, because a null state means pending.
     */
    private static final Object NULL = new Object();

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    public volatile Object state;
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    public final boolean set(Object value) {
        return complete(value == null ? NULL : value);
    }

    public final boolean setException(Throwable throwable) {
        return complete(new Failure(throwable));
    }

    /** Completes this future like next once next is done. */
    public final void setFuture(BaseFuture next) {
        // Runs directly on the thread that completes next. A cancelled next cancels this future
        // with the same interrupt flag; any other outcome, NULL and Failure included, is copied as
        // it is.
        next.addListener(() -> {
            Object outcome = next.state;
            if (outcome instanceof CancelledState) {
                cancel(((CancelledState) outcome).interrupted);
            } else {
                complete(outcome);
            }
        }, Runnable::run);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new CancelledState(mayInterruptIfRunning));
    }

    public final void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        // Checking state and adding to the list under one lock keeps this atomic against complete.
        // A listener is therefore either queued before completion and run by complete, or run
        // right here.
        synchronized (this) {
            if (state == null) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    private boolean complete(Object outcome) {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            if (state != null) {
                return false;
            }
            state = outcome;
            notifyAll();
            // Copied and cleared under the lock, so listeners run outside it and each runs once.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return state instanceof CancelledState;
    }

    @Override
    public final boolean isDone() {
        return state != null;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (state == null) {
                wait();
            }
        }
        return outcome();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so each wakeup only shortens the remaining wait. timedWait
        // releases the monitor while it waits.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (state == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        Object outcome = state;
        if (outcome instanceof CancelledState) {
            throw new CancellationException("Task was cancelled.");
        }
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).cause);
        }
        return outcome == NULL ? null : outcome;
    }
}
