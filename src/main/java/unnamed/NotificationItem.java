/*
 * Carries one notification's fields, read from an Intent's extras and passed between components as
 * a Parcelable. The Intent constructor formats postTime once into timeText using the context's
 * time format. The Parcel constructor reads the fields back in the same order writeToParcel writes
 * them, so timeText travels already formatted rather than being worked out again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** One notification as the clock shows it: its app, title, text and the time it was posted. */
public final class NotificationItem implements Parcelable {
    public final String applicationName;
    public final String packageName;
    public final String title;
    public final String text;
    public final long postTime;
    public final String timeText;

    public NotificationItem(Context context, Intent intent) {
        this.applicationName = intent.getStringExtra("applicationName");
        this.packageName = intent.getStringExtra("packageName");
        this.title = intent.getStringExtra("title");
        this.text = intent.getStringExtra("text");
        // A missing postTime extra gives 0, so timeText still gets a formatted time rather than
        // failing.
        this.postTime = intent.getLongExtra("postTime", 0L);
        // Follows the device's 12- or 24-hour setting through the context; the string is fixed
        // here in a final field.
        this.timeText = android.text.format.DateFormat.getTimeFormat(context).format(new java.util.Date(this.postTime));
    }

    private NotificationItem(Parcel in) {
        this.applicationName = in.readString();
        this.packageName = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        this.postTime = in.readLong();
        // Reads in the same order as writeToParcel, so adding or reordering a field means changing
        // both together.
        this.timeText = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(applicationName);
        out.writeString(packageName);
        out.writeString(title);
        out.writeString(text);
        out.writeLong(postTime);
        out.writeString(timeText);
    }

    public static final Creator<NotificationItem> CREATOR = new Creator<NotificationItem>() {
        @Override
        public NotificationItem createFromParcel(Parcel in) {
            return new NotificationItem(in);
        }

        @Override
        public NotificationItem[] newArray(int size) {
            return new NotificationItem[size];
        }
    };
}
