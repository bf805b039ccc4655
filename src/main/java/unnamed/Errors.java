package unnamed;

import java.util.Collections;
import java.util.List;

public final class Errors {
    /** The list a failed billing query answers with: empty. */
    public static final List fallback = Collections.emptyList();
}
