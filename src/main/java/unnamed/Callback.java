package unnamed;

import java.util.List;

/** Gets the stations a radio station search found, on the main thread. */
public interface Callback {
    void onResult(List stations);
}
