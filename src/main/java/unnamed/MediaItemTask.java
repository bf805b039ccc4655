/*
 * Small command object whose effect depends on which interface method is called. As a consumer it
 * applies an audio configuration to a player. As a listener notifier it forwards an event source's
 * value and a 0 or 1 flag. As a controller command it decodes media items, from one Bundle or from
 * a binder list of Bundles, and replaces a session's items. The payload holds the config, event
 * source, Bundle or binder. The flag is the notifier argument, the handler message argument, or
 * whether to reset the playback position. The type byte only selects the branch in resolve.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import java.util.List;
import java.util.Objects;

public final class MediaItemTask implements Consumer2, ControllerCommand, ValueConsumer {
    public final byte type;
    public final Object payload;
    public final boolean flag;

    public MediaItemTask(byte type, Object payload, boolean flag) {
        this.type = type;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Constructor for the notifier use: type 0, and any nonzero int becomes a true flag.
     */
    public MediaItemTask(EventSource eventSource, int i) {
        this.type = 0;
        this.payload = eventSource;
        this.flag = i != 0;
    }

    @Override
    public final void accept(Object obj) {
        AudioConfig audioConfig = (AudioConfig) this.payload;
        PlayerState player = ((QueueItem) obj).player;
        ListenerQueue listeners = player.listeners;
        // The thread check comes first, and a released player gets no change, no message and no
        // events.
        player.verifyThread();
        if (!player.released) {
            // Only a differing config is stored, sent to renderers and queued as event 20, so
            // setting the same config twice adds no listener event.
            if (!Objects.equals(player.audioConfig, audioConfig)) {
                player.audioConfig = audioConfig;
                player.sendRendererMessage(1, 3, audioConfig);
                listeners.queueEvent(20, new EventInvoker(audioConfig, (byte) 14));
            }
            PlayerCore core = player.core;
            AudioConfig currentConfig = player.audioConfig;
            HandlerThreadPoster poster = core.messageHandler;
            poster.getClass();
            // Message 31 is sent whether or not the config changed, with arg1 1 or 0 from the flag
            // and the player's current config as its object.
            PendingMessage pendingMessage = HandlerThreadPoster.obtainPending();
            pendingMessage.message = poster.handler.obtainMessage(31, this.flag ? 1 : 0, 0, currentConfig);
            pendingMessage.sendToTarget();
            // Flushing here delivers the event 20 queued above, if any.
            listeners.flush();
        }
    }

    @Override
    public final void notifyListener(Object obj) {
        EventSource eventSource = (EventSource) this.payload;
        ((PlayerEventListener) obj).onEvent(eventSource.value, this.flag ? 1 : 0);
    }

    @Override
    public final Object resolve(SessionHandler session, ClientInfo client, int seq) {
        byte type = this.type;
        Object obj = this.payload;
        boolean resetPosition = this.flag;
        // Type 1 decodes a single item from a Bundle; every other type reads a list of Bundles
        // through the binder.
        switch (type) {
            case 1:
                Bundle bundle = (Bundle) obj;
                MediaItem mediaItem;
                try {
                    mediaItem = MediaItem.fromBundle(client.version, bundle);
                } catch (RuntimeException e) {
                    MediaLog.warn("Ignoring malformed Bundle for MediaItem", e);
                    return FutureResults.failed(e);
                }
                HdmiLogger items = CueWrapper.of(mediaItem);
                // When the position is reset, -1 and the unset time are passed; otherwise the
                // player's current index and position are kept, so playback continues from where
                // it is.
                int index = -1;
                long positionMs = -9223372036854775807L;
                if (!resetPosition) {
                    session.verifyPlayer();
                    index = session.player.getCurrentIndex();
                    session.verifyPlayer();
                    positionMs = session.player.getCurrentPositionMs();
                }
                return session.setItems(client, items, index, positionMs);
            default:
                IBinder iBinder = (IBinder) obj;
                HdmiLogger items2;
                try {
                    List list = BinderLists.readBundles(iBinder);
                    ListBuilder2 build = CueWrapper.builder();
                    for (int i = 0; i < list.size(); i++) {
                        Bundle bundle2 = (Bundle) list.get(i);
                        // Dereferencing the Bundle makes a null entry throw, and that exception
                        // lands in the malformed-Bundle handler below.
                        bundle2.getClass();
                        build.add(MediaItem.fromBundle(client.version, bundle2));
                    }
                    items2 = build.build();
                } catch (RuntimeException e) {
                    MediaLog.warn("Ignoring malformed Bundle for MediaItem", e);
                    return FutureResults.failed(e);
                }
                // Same choice as the single-item branch: reset sends -1 and the unset time,
                // otherwise the current index and position.
                int startIndex = -1;
                long startPositionMs = -9223372036854775807L;
                if (!resetPosition) {
                    session.verifyPlayer();
                    startIndex = session.player.getCurrentIndex();
                    session.verifyPlayer();
                    startPositionMs = session.player.getCurrentPositionMs();
                }
                return session.setItems(client, items2, startIndex, startPositionMs);
        }
    }
}
