package unnamed;

import java.util.HashMap;

/** A selected media route; a group has members, each with its state by route id. */
public final class ActiveRoute {
    public final HashMap<String, MemberState> memberStates = new HashMap<>();
    public boolean group;
    public boolean selectable;
    /** The member routes of a group; dynamic when its controller adds and removes members. */
    public final java.util.ArrayList<MediaRoute> members = new java.util.ArrayList<>();
    public boolean dynamic;

    public final boolean acceptsMember(MediaRoute route) {
        MemberState state = memberStates.get(route.id);
        return state != null && state.selectable;
    }

    public final boolean hasDynamicController() {
        return dynamic;
    }

    public final boolean isGroup() {
        return group;
    }

    public final boolean canSelect() {
        return selectable;
    }
}
