package unnamed;

/**
 * One device of the AVM home automation; flags is its function bit mask (0x8000: it can be
 * switched on and off).
 */
public final class SmartHomeDevice {
    public final String id;
    public final String name;
    public final int flags;
    public final boolean present;
    public final boolean switchedOn;

    public SmartHomeDevice(String id, String name, int flags, boolean present, boolean switchedOn) {
        this.id = id;
        this.name = name;
        this.flags = flags;
        this.present = present;
        this.switchedOn = switchedOn;
    }

    @Override
    public final String toString() {
        return this.id + " " + this.name + (this.switchedOn ? " on" : " off");
    }
}
