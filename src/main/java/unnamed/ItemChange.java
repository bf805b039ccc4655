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
    boolean ans = false;
    if (o instanceof ItemChange) {
      ItemChange t = (ItemChange) o;
      if (this.type == t.type) {
        // A type 8 change between neighbouring positions also equals its mirrored change
        if (this.type == 8 && Math.abs(this.count - this.start) == 1 && this.count == t.start && this.start == t.count) {
          ans = true;
        } else if (this.count == t.count && this.start == t.start && (payload != null ? payload.equals(t.payload) : t.payload == null)) {
          ans = true;
        }
      }
    }
    return ans;
  }

  @Override
  public final int hashCode() {
    // a type 8 change equals its mirrored change, so the order of start and count is left out
    int first = type == 8 ? Math.min(start, count) : start;
    int second = type == 8 ? Math.max(start, count) : count;
    return (((31 * type) + first) * 31) + second;
  }

  @Override
  public final String toString() {
    String tag;
    StringBuilder builder = new StringBuilder();
    builder.append(Integer.toHexString(System.identityHashCode(this)));
    builder.append("[");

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
