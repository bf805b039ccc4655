package unnamed;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public final class DisplayUtil {
    /** Amazon's devices have no Google Play store, so no billing service to ask. */
    public static boolean isBillingUnavailable() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** calendar's moment in the date pattern, e.g. "HH:mm". */
    public static String formatCalendar(String pattern, Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    /** The title of the tone at uri; the file name for a custom tone. */
    public static String getSoundName(Context context, Uri uri) {
        Ringtone ringtone = uri != null ? RingtoneManager.getRingtone(context, uri) : null;
        if (ringtone == null) {
            return uri != null && uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "";
        }
        return ringtone.getTitle(context);
    }

    /** Whether the device's language is one of languages. */
    public static boolean isLocale(String... languages) {
        return Arrays.asList(languages).contains(Locale.getDefault().getLanguage());
    }
}
