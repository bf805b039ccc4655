/*
 * Predicate over Views; implementations decide whether a given View matches.
 */
package unnamed;

import android.view.View;

public interface ViewFilter
{
    public abstract boolean matches(View view);
}
