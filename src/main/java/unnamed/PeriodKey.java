/*
 * Immutable key for a media period: its uid, an ad group and ad index when it is an ad, a position
 * in microseconds, and the index of the next ad group. -1 marks each field that is not in use.
 * Equality and hashing cover all five fields, while a separate comparison ignores the next ad
 * group index.
 */
package unnamed;

public final class PeriodKey {
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final int nextAdGroupIndex;
    public final Object periodUid;
    public final long positionUs;

    public PeriodKey(long positionUs, Object periodUid) {
        // Key for content (not an ad) at a given position, with no next ad group.
        this(periodUid, -1, -1, positionUs, -1);
    }

    /**
     * Key that carries only the uid, with the position also -1.
     */
    public PeriodKey(Object periodUid) {
        this(periodUid, -1, -1, -1L, -1);
    }

    public PeriodKey(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long positionUs, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.positionUs = positionUs;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    public PeriodKey(Object periodUid, long positionUs, int nextAdGroupIndex) {
        this(periodUid, -1, -1, positionUs, nextAdGroupIndex);
    }

    public final PeriodKey withPeriodUid(Object newPeriodUid) {
        // An equal uid returns this instance, so no new key is created.
        if (this.periodUid.equals(newPeriodUid)) {
            return this;
        }
        return new PeriodKey(newPeriodUid, this.adGroupIndex, this.adIndexInAdGroup, this.positionUs, this.nextAdGroupIndex);
    }

    public final boolean isSameAsIgnoringNextAdGroup(PeriodKey periodKey) {
        if (periodKey == null) {
            return false;
        }
        if (this == periodKey) {
            return true;
        }
        // Compares every field except nextAdGroupIndex, so keys that differ only in the next ad
        // group still match here.
        return this.periodUid.equals(periodKey.periodUid) && this.adGroupIndex == periodKey.adGroupIndex && this.adIndexInAdGroup == periodKey.adIndexInAdGroup && this.positionUs == periodKey.positionUs;
    }

    public final boolean isAd() {
        // A key counts as an ad exactly when its ad group index is set.
        return this.adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodKey)) {
            return false;
        }
        PeriodKey periodKey = (PeriodKey) obj;
        return isSameAsIgnoringNextAdGroup(periodKey) && this.nextAdGroupIndex == periodKey.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier hash seeded with 17 (17 * 31 = 527). The long position is cast to
        // int, so only its low 32 bits count and positions that differ only in the high bits hash
        // alike.
        return ((((((((this.periodUid.hashCode() + 527) * 31) + this.adGroupIndex) * 31) + this.adIndexInAdGroup) * 31) + ((int) this.positionUs)) * 31) + this.nextAdGroupIndex;
    }
}
