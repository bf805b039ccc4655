/*
 * A shared default instance that has no fields of its own.
 */
package unnamed;

public final class DeviceInfo {
    public static final DeviceInfo DEFAULT = new DeviceInfo();
}
