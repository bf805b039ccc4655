/*
 * Static one-line wrappers that forward a picture icon, a content description and the
 * collapsed-display flag to an Android Notification.BigPictureStyle. Each call changes the given
 * style object in place.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleCompat {
    public static void setBigPicture(Notification.BigPictureStyle bigStyle, Icon largeIcon) {
        bigStyle.bigPicture(largeIcon);
    }

    public static void setContentDesc(Notification.BigPictureStyle bigStyle, CharSequence summary) {
        bigStyle.setContentDescription(summary);
    }

    public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle bigStyle, boolean showBigPictureWhenCollapsed) {
        bigStyle.showBigPictureWhenCollapsed(showBigPictureWhenCollapsed);
    }
}
