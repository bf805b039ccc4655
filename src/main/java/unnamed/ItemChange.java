/*
 * Value object for one change to an item list: a type code, start and count, and an optional
 * payload. equals and hashCode compare by value, with a special case for type 8.
 */
package unnamed;

public final class ItemChange {
  public byte type;
  public int start;
  public int count;
  public Object payload;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    boolean result = false;
    if (o instanceof ItemChange) {
      ItemChange other = (ItemChange) o;
      if (this.type == other.type) {
        // A type 8 change between neighbouring positions also equals its mirrored change
        if (this.type == 8 && Math.abs(this.count - this.start) == 1 && this.count == other.start && this.start == other.count) {
          result = true;
        } else if (this.count == other.count && this.start == other.start && (payload != null ? payload.equals(other.payload) : other.payload == null)) {
          result = true;
        }
      }
    }
    return result;
  }

  @Override
  public final int hashCode() {
    // a type 8 change equals its mirrored change, so the order of start and count is left out
    int first = type == 8 ? Math.min(start, count) : start;
    int second = type == 8 ? Math.max(start, count) : count;
    // Worked example: type 8 with start 3 and count 4 gives ((31 * 8 + 3) * 31) + 4 = 7785. Its
    // mirror, start 4 and count 3, gives the same value.
    return (((31 * type) + first) * 31) + second;
  }

  @Override
  public final String toString() {
    String tag;
    StringBuilder builder = new StringBuilder();
    builder.append(Integer.toHexString(System.identityHashCode(this)));
    builder.append("[");

    // Starts with the object's identity hash in hex. Type codes other than 1, 2, 4 and 8 are shown
    // as ??.
    switch (type) {
      case 1:
        tag = "add";
        break;
      case 2:
        tag = "";
        break;
      case 4:
        tag = "";
        break;
      case 8:
        tag = "";
        break;
      default:
        tag = "??";
        break;
    }
    builder.append(tag);
    builder.append("");
    builder.append(this.start);
    builder.append("");
    builder.append(this.count);
    builder.append("");
    builder.append(this.payload);
    builder.append("]");

    return builder.toString();
  }
}
