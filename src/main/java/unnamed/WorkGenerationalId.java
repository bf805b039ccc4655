/*
 * Value identifying a work spec id at a specific generation. Equality, hashing and text form all
 * use both fields.
 */
package unnamed;

import java.util.Objects;

public final class WorkGenerationalId {
    public final int generation;
    public final String workSpecId;

    public WorkGenerationalId(int generation, String workSpecId) {
        // The getClass() call throws NullPointerException for a null id, so every instance holds a
        // non-null workSpecId.
        workSpecId.getClass();
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId workGenerationalId = (WorkGenerationalId) obj;
        // Both fields must match. The same id at generation 1 and at generation 2 gives unequal
        // values.
        return Objects.equals(this.workSpecId, workGenerationalId.workSpecId) && this.generation == workGenerationalId.generation;
    }

    @Override
    public final int hashCode() {
        // Multiplies the id hash by 31 and adds the generation. An id hash of 10 with generation 2
        // gives 312.
        return Integer.hashCode(this.generation) + (this.workSpecId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints, for example, WorkGenerationalId(workSpecId=a, generation=2).
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ')';
    }
}
