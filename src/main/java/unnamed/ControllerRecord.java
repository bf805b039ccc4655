package unnamed;

import java.util.HashSet;

/** What the session knows of a connected controller: the player commands it may send. */
public final class ControllerRecord {
    public final HashSet<Integer> allowedCommands = new HashSet<>();
}
