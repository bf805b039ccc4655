/*
 * Compares objects in the way kind selects. Every kind takes the one branch shown, which orders
 * SoundItems.
 */
package unnamed;

import java.util.Comparator;

public final class CallbackAction implements Comparator<Object> {
    public final byte kind;

    public CallbackAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            default:
                // 15: alarm sounds, the system's tones before the custom ones, each by title
                SoundItem a = (SoundItem) first;
                SoundItem b = (SoundItem) second;
                // For example, a system tone titled "Zebra" sorts before a custom one titled
                // "Alarm". Only items whose custom flags are equal go on to the case-insensitive
                // title comparison.
                if (a.custom != b.custom) {
                    return a.custom ? 1 : -1;
                }
                return a.title.compareToIgnoreCase(b.title);
        }
    }
}
