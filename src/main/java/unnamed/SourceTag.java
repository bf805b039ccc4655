package unnamed;

/** Names the kind of a target source. */
public interface SourceTag {
}
