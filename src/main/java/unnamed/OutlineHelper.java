/*
 * Static helper that sets an Outline's shape from a path through Outline.setConvexPath.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper
{
    public static void setConvexPath(final Outline outline, final Path path)
    {
        outline.setConvexPath(path);
    }
}
