package unnamed;

import android.app.Activity;

/** The app's activity base. */
public class HostActivity extends Activity {
}
