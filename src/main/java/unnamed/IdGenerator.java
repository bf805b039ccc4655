/*
 * Produces string ids from a start value and a step, prefixed with "scope/" when a scope is given.
 * Integer.MIN_VALUE serves as the "no scope" marker and as the "nothing generated yet" state, so
 * generateNewId must run before ids are read.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Generates sequential ids, optionally prefixed with a scope.
 */
public final class IdGenerator {
  public static final AtomicInteger counter = new AtomicInteger();
  public final int baseId;
  public final String prefix;
  public final short increment;
  public int currentId;
  public String id;

  public IdGenerator(int firstId, int step) {
    this(Integer.MIN_VALUE, firstId, step);
  }

  public IdGenerator(int scope, int firstId, int step) {
    boolean scopeFlag = scope != Integer.MIN_VALUE;
    String prefixStr = scopeFlag ? scope + "/" : "";
    this.prefix = prefixStr;
    this.baseId = firstId;
    // The step is narrowed to a short, so a step of 70000 becomes 4464.
    this.increment = (short) step;
    this.currentId = Integer.MIN_VALUE;
    this.id = "";
  }

  public final void generateNewId() {
    int currentId = this.currentId;
    // The first call yields baseId and later calls add the step: scope 3, first 10, step 5 gives
    // "3/10", then "3/15".
    if (currentId == Integer.MIN_VALUE) {
      currentId = baseId;
    } else {
      currentId += increment;
    }
    this.currentId = currentId;
    this.id = prefix + currentId;
  }

  /**
   * Reports an illegal state until generateNewId has run at least once.
   */
  public final void ensureGenerated() {
    if (currentId != Integer.MIN_VALUE) return;
    StateChecks.reportIllegalState("generateNewId() must be called before retrieving ids.");
  }
}
