package unnamed;

/** Where a router's target comes from. */
public interface TargetSource {
}
