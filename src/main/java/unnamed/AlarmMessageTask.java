/*
 * Runs on the AlarmController's handler to show a message. Only type 3 does anything: it shows
 * text as a toast in the controller's context, long or short depending on longDuration. Any other
 * type does nothing.
 */
package unnamed;

import android.widget.Toast;

/** Type 3 shows text as a toast, a long one when longDuration is set. */
public final class AlarmMessageTask implements Runnable {
    public final AlarmController alarm;
    public final String text;
    public final byte type;
    public final boolean longDuration;

    public AlarmMessageTask(AlarmController alarm, String text, byte type, boolean longDuration) {
        this.alarm = alarm;
        this.text = text;
        this.type = type;
        this.longDuration = longDuration;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 3:
                Toast.makeText(this.alarm.context, this.text,
                        this.longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
