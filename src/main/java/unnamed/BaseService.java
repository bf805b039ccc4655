/*
 * Abstract Android Service base that only adds a public zero flags constant.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int DEFAULT_FLAGS = 0;
}
