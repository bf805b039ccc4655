/*
 * Immutable holder for a work spec id, its generation, a label and a tag set.
 */
package unnamed;

import java.util.Set;

public final class ServiceDescriptor {
    public final int generation;
    public final String label;
    public final Set tags;
    public final String workSpecId;

    /**
     * Unlike WorkGenerationalId, the constructor takes the id before the generation. The tag set
     * is stored as given.
     */
    public ServiceDescriptor(String workSpecId, int generation, String label, Set tags) {
        this.generation = generation;
        this.workSpecId = workSpecId;
        this.label = label;
        this.tags = tags;
    }
}
