/*
 * Immutable media item made of a URI, a title and an extras Bundle, copied out of an
 * AlarmBuilder's first, second and third slots, with EMPTY as a shared instance built once at
 * class load.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.Objects;

public final class MediaSourceInfo {
  public static final MediaSourceInfo EMPTY = new MediaSourceInfo(new AlarmBuilder((byte) 13, false));

  public static final String NONE_ID = "0";
  public static final String FIRST_ID = "1";
  public static final String SECOND_ID = "2";

  public MediaSourceInfo(final AlarmBuilder alarmBuilder) {
    this.uri = (Uri) alarmBuilder.first;
    this.title = (String) alarmBuilder.second;
    this.extras = (Bundle) alarmBuilder.third;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MediaSourceInfo)) {
      return false;
    }
    final MediaSourceInfo mediaItem = (MediaSourceInfo) obj;
    // Extras count only by whether they are null, and hashCode mirrors this so that equal items
    // hash alike.
    return Objects.equals(uri, mediaItem.uri)
            && Objects.equals(title, mediaItem.title)
            && (extras == null) == (mediaItem.extras == null);
  }

  @Override
  public int hashCode() {
    // Example: a null uri and title with non-null extras give 31*(31*0+0)+1 = 1.
    int result = 0;
    result = 31 * result + (uri == null ? 0 : uri.hashCode());
    result = 31 * result + (title == null ? 0 : title.hashCode());
    result = 31 * result + (extras == null ? 0 : 1);
    return result;
  }

  public final Uri uri;
  public final String title;
  public final Bundle extras;

}
