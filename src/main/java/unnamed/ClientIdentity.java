/*
 * Holds a package name, checked by Checks.checkString on construction, and a boolean flag, with
 * equality, hashing and toString built on them.
 */
package unnamed;

import java.util.Objects;

public final class ClientIdentity
{
    public final String packageName;
    public final boolean isTrusted;

    public ClientIdentity(String packageName, boolean isTrusted)
    {
        Checks.checkString(packageName);
        this.packageName = packageName;
        Checks.checkString("com.google.android.gms");
        this.isTrusted = isTrusted;
    }

    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (!(obj instanceof ClientIdentity))
        {
            return false;
        }

        ClientIdentity that = (ClientIdentity) obj;

        // The middle term compares a constant with itself, so two identities are equal exactly
        // when packageName and isTrusted match; ("a", true) and ("a", false) differ.
        return Objects.equals(packageName, that.packageName)
                && Objects.equals("com.google.android.gms", "com.google.android.gms")
                && isTrusted == that.isTrusted;
    }

    public final int hashCode()
    {
        // The constant terms give every instance the same contribution, so the hash varies only
        // with packageName and isTrusted, in step with equals.
        return Objects.hash(packageName,
                "com.google.android.gms", (Integer) null, 4225, isTrusted, null);
    }

    public final String toString()
    {
        // Returns the package name itself; a null name never reaches the return.
        String str = packageName;

        if (str == null)
        {
            Checks.checkNotNull(null);
            throw null;
        }

        return str;
    }
}
