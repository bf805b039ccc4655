package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An app that has notifications, with the post time of its newest one. */
public final class NotificationApp implements Parcelable {
    public final String name;
    public final String packageName;
    public long postTime;

    public NotificationApp(android.content.Intent intent) {
        this.name = intent.getStringExtra("applicationName");
        this.packageName = intent.getStringExtra("packageName");
        this.postTime = intent.getLongExtra("postTime", 0L);
    }

    private NotificationApp(Parcel in) {
        this.name = in.readString();
        this.packageName = in.readString();
        this.postTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(packageName);
        out.writeLong(postTime);
    }

    public static final Creator<NotificationApp> CREATOR = new Creator<NotificationApp>() {
        @Override
        public NotificationApp createFromParcel(Parcel in) {
            return new NotificationApp(in);
        }

        @Override
        public NotificationApp[] newArray(int size) {
            return new NotificationApp[size];
        }
    };
}
