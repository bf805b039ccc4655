/*
 * Static pass-throughs to the Notification.CallStyle factories and setters, each returning the
 * platform result so setter calls can be chained on one style object. Notification.CallStyle
 * exists only from Android API level 31, so callers must check the SDK level before reaching any
 * of these methods.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.graphics.drawable.Icon;

public abstract class CallStyleCompat {
    public static Notification.CallStyle setVerificationText(Notification.CallStyle style, CharSequence text) {
        return style.setVerificationText(text);
    }

    public static Notification.CallStyle setDeclineButtonColor(Notification.CallStyle style, int color) {
        return style.setDeclineButtonColorHint(color);
    }

    public static Notification.CallStyle setAnswerButtonColor(Notification.CallStyle style, int color) {
        return style.setAnswerButtonColorHint(color);
    }

    public static Notification.CallStyle setIsVideo(Notification.CallStyle style, boolean isVideo) {
        return style.setIsVideo(isVideo);
    }

    public static Notification.CallStyle setVerificationIcon(Notification.CallStyle style, Icon icon) {
        return style.setVerificationIcon(icon);
    }

    /**
     * Ongoing-call style with a single hang-up action.
     */
    public static Notification.CallStyle forOngoingCall(Person person, PendingIntent hangUpIntent) {
        return Notification.CallStyle.forOngoingCall(person, hangUpIntent);
    }

    /**
     * Incoming-call style whose two actions are decline and answer, passed in that order.
     */
    public static Notification.CallStyle forIncomingCall(Person person, PendingIntent declineIntent, PendingIntent answerIntent) {
        return Notification.CallStyle.forIncomingCall(person, declineIntent, answerIntent);
    }

    /**
     * Screening-call style, which pairs a hang-up action with an answer action.
     */
    public static Notification.CallStyle forScreeningCall(Person person, PendingIntent hangUpIntent, PendingIntent answerIntent) {
        return Notification.CallStyle.forScreeningCall(person, hangUpIntent, answerIntent);
    }
}
