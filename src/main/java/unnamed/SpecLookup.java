/*
 * Runs SpecDao.getSpec on the processor's database as a Callable. It returns the WorkSpecRecord or
 * null, and adds the spec's tags to the given list.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

/** Reads a work spec and its tags in one transaction. */
public final class SpecLookup implements Callable {
    public final WorkProcessor processor;
    public final List<String> tags;
    public final String workSpecId;

    public SpecLookup(WorkProcessor processor, List<String> tags, String workSpecId) {
        this.processor = processor;
        this.tags = tags;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object call() {
        return new SpecDao(processor.database).getSpec(workSpecId, tags);
    }
}
