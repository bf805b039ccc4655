package unnamed;

/**
 * The settings of a subscription change inside a purchase flow; none are set here.
 */
public final class FieldDefaults {
}
