/*
 * Holds the context an audio sink is made for, plus the parts set on it before it is built; all
 * other fields start unset.
 */
package unnamed;

import android.content.Context;

public final class AudioSinkBuilder {
    public final Context context;
    public boolean built;
    public Object processors;
    public Object capabilities;
    public Object cacheProvider;
    public Object dependencies;
    public Object deviceInfo;

    public AudioSinkBuilder(Context context) {
        this.context = context;
    }
}
