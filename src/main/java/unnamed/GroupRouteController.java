/*
 * Keeps the member descriptor ids of a group in insertion order. Duplicates are kept, and
 * removeMember drops only the first matching id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Controls a dynamic group route whose members can be added. */
public class GroupRouteController extends RouteController {
    public final ArrayList<String> memberIds = new ArrayList<>();

    public void addMembers(List<String> descriptorIds) {
        memberIds.addAll(descriptorIds);
    }

    public void addMember(String descriptorId) {
        memberIds.add(descriptorId);
    }

    public void removeMember(String descriptorId) {
        memberIds.remove(descriptorId);
    }
}
