/*
 * Immutable key and Long value pair, equal to another entry when both key and value are equal.
 */
package unnamed;

/**
 * A preference key together with its value.
 */
public final class PreferenceEntry {
    public final String key;
    public final Long value;

    /**
     * Neither argument may be null, because equals and hashCode call methods on both.
     */
    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PreferenceEntry) {
                PreferenceEntry other = (PreferenceEntry) o;
                if (key.equals(other.key) && value.equals(other.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is key.hashCode() * 31 + value.hashCode(), built from the same two fields that
        // equals compares.
        int result = key.hashCode() * 31;
        return value.hashCode() + result;
    }

    @Override
    public String toString() {
        return "Preference(key=" + key + ", value=" + value + ")";
    }
}
