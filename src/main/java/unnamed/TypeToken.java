/*
 * Wraps a reflective type in canonical form together with its raw class, so tokens for equal types
 * compare and hash alike.
 */
package unnamed;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
  public final Type type;
  public final Class rawType;
  /**
   * Computed once in the constructor, because the type never changes.
   */
  public final int hash;

  public TypeToken(final Type type) {
    // A null type throws NullPointerException here.
    this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
    this.rawType = $Gson$Types.getRawType(this.type);
    this.hash = this.type.hashCode();
  }

  @Override
  public final boolean equals(final Object o) {
    return o instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken) o).type);
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }

  @Override
  public final String toString() {
    return $Gson$Types.typeToString(this.type);
  }
}
