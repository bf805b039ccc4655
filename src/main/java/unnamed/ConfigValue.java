/*
 * Immutable value of two longs and a set of flags that is compared, hashed and printed field by
 * field, so instances with equal contents are equal.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {
  public final long delta;
  public final long maxAllowedDelay;
  public final Set flags;

  /**
   * Flags must be non-null, because equals and hashCode call methods on them directly.
   */
  public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
    this.delta = delta;
    this.maxAllowedDelay = maxAllowedDelay;
    this.flags = flags;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ConfigValue) {
      ConfigValue that = (ConfigValue) o;
      return this.delta == that.delta
          && this.maxAllowedDelay == that.maxAllowedDelay
          && this.flags.equals(that.flags);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiplying by 1000003 before each field makes the hash depend on field order.
    h *= 1000003;
    // Folds the 64-bit value into the int hash by XOR of its high and low halves. For example,
    // delta 0x100000001 gives 1 ^ 0x100000001 = 0x100000000, whose low 32 bits are 0, so h stays
    // unchanged.
    h ^= (delta >>> 32) ^ delta;
    h *= 1000003;
    h ^= (maxAllowedDelay >>> 32) ^ maxAllowedDelay;
    h *= 1000003;
    h ^= flags.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ConfigValue{"
        + "delta=" + delta + ", "
        + "maxAllowedDelay=" + maxAllowedDelay + ", "
        + "flags=" + flags
        + "}";
  }
}
