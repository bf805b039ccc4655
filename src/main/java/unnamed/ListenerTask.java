/*
 * A Runnable that runs one listener callback chosen by kind. Kind 10 tells an AudioSinkListener
 * target that its audio track was released; other kinds do nothing.
 */
package unnamed;

public final class ListenerTask implements Runnable {

    public final byte kind;
    public final Object target;

    public ListenerTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
                ((AudioSinkListener) this.target).onAudioTrackReleased();
                return;
        }
    }
}
