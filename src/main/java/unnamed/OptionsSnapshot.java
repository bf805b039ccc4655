/*
 * Copies the five boolean flags of an OptionsBuilder into final fields, so later changes to the
 * builder do not alter the snapshot.
 */
package unnamed;

import android.os.Bundle;

public final class OptionsSnapshot
{
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    public final boolean flagE;

    public OptionsSnapshot(final OptionsBuilder options)
    {
        flagA = options.flagA;
        flagB = options.flagB;
        flagC = options.flagC;
        flagD = options.flagD;
        flagE = options.flagE;
        final Bundle bundle = Bundle.EMPTY;
    }
}
