package unnamed;

import java.util.HashMap;

/** A selected media route; a group has members, each with its state by route id. */
public final class ActiveRoute {
    public final HashMap<String, MemberState> memberStates = new HashMap<>();
    public boolean group;
    public boolean selectable;

    public final boolean isGroup() {
        return group;
    }

    public final boolean canSelect() {
        return selectable;
    }
}
