/*
 * Runnable that loads a media request into the playback queue of the host's session, optionally
 * prepares or rewinds it, optionally starts play, and then reports to a listener. It checks the
 * session state first. Each queue action is taken only if the queue reports the matching command
 * as available.
 */
package unnamed;

public final class PlaybackTask
    implements Runnable
{
    public final PlaybackHost host;

    public final MediaRequest request;

    public final boolean ensureReady;

    public final boolean autoPlay;

    public final ResultListener listener;

    public PlaybackTask(final PlaybackHost host, final MediaRequest request, final boolean ensureReady, final boolean autoPlay, final ResultListener listener)
    {
        this.host = host;
        this.request = request;
        this.ensureReady = ensureReady;
        this.autoPlay = autoPlay;
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        final PlaybackSession session = ((PlaybackOwner) host.owner).session;

        session.checkState();

        final PlaybackQueue queue = session.queue;

        GsonTypes.load(queue, request);

        final int state = queue.getState();

        if (ensureReady)
        {
            // State 1 leads to prepare when command 2 is available, and state 4 to rewind when
            // command 4 is; with ensureReady false or any other state the queue is left as it is.
            if (state == 1)
            {
                if (queue.hasCommand(2))
                {
                    queue.prepare();
                }
            }
            else if (state == 4)
            {
                if (queue.hasCommand(4))
                {
                    queue.rewind();
                }
            }
        }

        final boolean play = autoPlay;

        // Play needs both the autoPlay flag and command 1, so a true flag alone does not start the
        // queue.
        if (play && queue.hasCommand(1))
        {
            queue.play();
        }

        final FlagSetBuilder builder = new FlagSetBuilder();
        final int[] commands = {31, 2};
        builder.flags.addAll(commands);
        builder.addIf(1, play);
        builder.build();

        session.notifyResult(listener);
    }
}
