package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A controller registered with the session for state changes.
 */
public interface ControllerCallback extends IInterface {
    void onPlaybackStateChanged(PlaybackStateHolder state) throws RemoteException;
}
