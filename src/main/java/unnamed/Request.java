package unnamed;

/** Where an event goes: the name of the transport backend that sends it. */
public final class Request {
    public String backendName;
}
