/*
 * Abstract base that is both a SourceNode and a SourceHandle, built with two null constructor
 * arguments.
 */
package unnamed;

public abstract class BaseSource extends SourceNode implements SourceHandle {
    protected BaseSource() {
        super(null, null);
    }
}
