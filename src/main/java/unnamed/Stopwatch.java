/*
 * Keeps an accumulated elapsed time plus, while running, a start time, and reports elapsed time as
 * the sum of the two. Kind 0 starts with start() against SystemClock.elapsedRealtime and converts
 * the live span through its TickerConfig in getElapsed. Kind 1 starts with resume() against the
 * ticker's nanoTime and formats that reading in toString. Changing the time source or the base
 * value folds or resets the live span, so it is not counted twice.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MICROSECONDS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.NANOSECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;

import android.os.SystemClock;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Measures elapsed time. Kind 0 is a clock based on {@link SystemClock#elapsedRealtime}
 * scaled by its time source; kind 1 is a stopwatch driven by a ticker.
 */
public final class Stopwatch implements TimeSourceOwner {

  /**
   * Holds a GsonTypes ticker for kind 1 and a TickerConfig time source for kind 0; each method
   * casts it to the type it expects.
   */
  public Object ticker;
  public boolean running;
  public long accumulated;
  public long startTime;
  public final byte kind;

  public Stopwatch() {
    kind=(byte)0;
  }

  public Stopwatch(GsonTypes ticker) {
    kind=(byte)1;
    if (ticker != null) {
      this.ticker = ticker;
    } else {
      // throw null raises a NullPointerException if requireNonNull returns, so construction never
      // completes with a null ticker.
      Logger2.requireNonNull("ticker");
      throw null;
    }
  }

  @Override
  public long getElapsed() {
    long accumulated = this.accumulated;
    long currentElapsedTime1;
    if (running) {
      long currentElapsedTime = SystemClock.elapsedRealtime() - startTime;
      TickerConfig timeSource = (TickerConfig) this.ticker;
      // A scale of exactly 1.0 passes the span through ArrayUtil.roundedNanos; any other scale
      // multiplies it by the source's rate.
      if (timeSource.scale == 1.0f) {
        currentElapsedTime1 = ArrayUtil.roundedNanos(currentElapsedTime);
      } else {
        currentElapsedTime1 = currentElapsedTime * timeSource.rate;
      }
      return accumulated + currentElapsedTime1;
    } else {
      return accumulated;
    }
  }

  /**
   * Restarting startTime while running keeps the old live span from being added again on top of
   * the new base.
   */
  public void setBaseElapsed(long j) {
    accumulated = j;
    if (running) {
      startTime = SystemClock.elapsedRealtime();
    }
  }

  @Override
  public TickerConfig getTimeSource() {
    return (TickerConfig) this.ticker;
  }

  @Override
  public void setTimeSource(TickerConfig timeSource) {
      // Elapsed time up to now is settled under the old source before the swap, so only later time
      // uses the new one.
      if (running) {
          setBaseElapsed(getElapsed());
      }
      this.ticker = timeSource;
  }

  public void start() {
    if (!running) {
      startTime = SystemClock.elapsedRealtime();
      running = true;
    }

  }

  public void resume() {
    if (!running) {
      running = true;
      startTime = ((GsonTypes) this.ticker).nanoTime();
    } else {
      Preconditions.fail("This stopwatch is already running.");
    }
  }

  /**
   * Returns a string representation of the current elapsed time.
   */
  @Override
  public String toString() {
    switch (kind) {
      case 1:
        long nanos = elapsedNanos();
        TimeUnit unit = chooseUnit(nanos);
        // Example: 1,500,000,000 ns picks SECONDS and divides by 1,000,000,000 to give 1.5. That
        // prints as "1.500 s" with four significant digits.
        double value = (double) nanos / NANOSECONDS.convert(1, unit);
        return String.format(Locale.ROOT, "%.4g", value) + " " + abbreviate(unit);
      default:
        return super.toString();
    }
  }
  private long elapsedNanos() {
    return running ? (((GsonTypes) ticker).nanoTime() - startTime) + accumulated : accumulated;
  }

  /**
   * Returns the largest unit holding at least one whole unit of nanos; zero or negative input
   * falls through to NANOSECONDS.
   */
  private TimeUnit chooseUnit(long nanos) {
    if (DAYS.convert(nanos, NANOSECONDS) > 0) {
      return DAYS;
    }
    if (HOURS.convert(nanos, NANOSECONDS) > 0) {
      return HOURS;
    }
    if (MINUTES.convert(nanos, NANOSECONDS) > 0) {
      return MINUTES;
    }
    if (SECONDS.convert(nanos, NANOSECONDS) > 0) {
      return SECONDS;
    }
    if (MILLISECONDS.convert(nanos, NANOSECONDS) > 0) {
      return MILLISECONDS;
    }
    if (MICROSECONDS.convert(nanos, NANOSECONDS) > 0) {
      return MICROSECONDS;
    }
    return NANOSECONDS;
  }

  private static String abbreviate(TimeUnit unit) {
    switch (unit) {
      case NANOSECONDS:
        return "ns";
      case MICROSECONDS:
        return "\u03bcs"; // μs
      case MILLISECONDS:
        return "ms";
      case SECONDS:
        return "s";
      case MINUTES:
        return "min";
      case HOURS:
        return "h";
      case DAYS:
        return "d";
    }
    Preconditions.unreachable();
    return null;
  }
}
