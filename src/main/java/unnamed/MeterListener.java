package unnamed;

/** Hands network type changes on to its bandwidth meter. */
public final class MeterListener {
    public final TransferListener meter;

    public MeterListener(TransferListener meter) {
        this.meter = meter;
    }
}
