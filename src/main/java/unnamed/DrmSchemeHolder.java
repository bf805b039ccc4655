/*
 * Holds a scheme UUID, a CryptoInfo and a LinkedHashSet as public final fields, each assigned once
 * from the constructor's arguments.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public abstract class DrmSchemeHolder {

    public final UUID schemeUuid;
    public final CryptoInfo cryptoInfo;
    public final LinkedHashSet sessionIds;

    public DrmSchemeHolder(UUID uuid, CryptoInfo mediaDrmCallback, LinkedHashSet hashSet) {
        this.schemeUuid = uuid;
        this.cryptoInfo = mediaDrmCallback;
        this.sessionIds = hashSet;
    }
}
