package unnamed;

/** Does its work with a client and hands the result to a sink. */
public interface BiConsumerAction {
    void accept(Object client, Object sink);
}
