/*
 * Value type pairing a domain, a description and a tag under the fixed name "----" handed to
 * NamedValue; equals and hashCode use all three strings, while toString leaves out the tag.
 */
package unnamed;

public final class DomainDescriptor extends NamedValue {
   public final String domain;
   public final String description;
   public final String tag;

   public DomainDescriptor(String domain, String description, String tag) {
      super("----");
      this.domain = domain;
      this.description = description;
      this.tag = tag;
   }

   public final boolean equals(Object o) {
      if (this != o) {
         if (o != null && DomainDescriptor.class == o.getClass()) {
            DomainDescriptor other = (DomainDescriptor) o;
            // Only this object's fields are dereferenced, so a null field here throws, while a
            // null field in other just yields false.
            if (!this.description.equals(other.description) || !this.domain.equals(other.domain) || !this.tag.equals(other.tag)) {
               return false;
            }
         } else {
            return false;
         }
      }
      return true;
   }

   public final int hashCode() {
      // Domain and description are folded through ExceptionUtil.mixHash with seed 527 and factor
      // 31, then the tag's own hash is added.
      int hash = ExceptionUtil.mixHash(this.domain, 527, 0x1f);
      hash = ExceptionUtil.mixHash(this.description, hash, 0x1f);
      return this.tag.hashCode() + hash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder(this.name);
      builder.append(": domain=");
      builder.append(this.domain);
      builder.append(", description=");
      builder.append(this.description);
      return builder.toString();
   }
}
