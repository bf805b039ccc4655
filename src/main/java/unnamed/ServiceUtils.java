package unnamed;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.service.dreams.DreamService;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public final class ServiceUtils {
    public static final Random random = new Random();

    /** Keeps the screen on and hides the system bars, which come back after a touch. */
    public static void applyWindowSettings(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** The accent colour of the context's theme. */
    public static int getAccentColor(Context context) {
        android.content.res.TypedArray values =
                context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = values.getColor(0, android.graphics.Color.GRAY);
        values.recycle();
        return color;
    }

    /** Black on light colours, white on dark ones. */
    public static int getContrastColor(int color) {
        return android.graphics.Color.luminance(color) > 0.5f
                ? android.graphics.Color.BLACK : android.graphics.Color.WHITE;
    }

    /** A delay of base plus or minus up to spread milliseconds. */
    public static long randomDelay(int base, int spread) {
        return base + random.nextInt(2 * spread + 1) - spread;
    }

    /** On a television the clock may jump anywhere on the screen; elsewhere it moves a little. */
    public static boolean useFullRangeMovement(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null
                && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** When the app was first installed; 0 when the package manager doesn't know it. */
    public static long getFirstInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** The plug type from the sticky battery broadcast, 0 when on battery or unknown. */
    static int pluggedType(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null ? battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) : 0;
    }

    public static boolean isCharging(Context context) {
        return pluggedType(context) != 0;
    }

    public static boolean isChargingWireless(Context context) {
        return pluggedType(context) == BatteryManager.BATTERY_PLUGGED_WIRELESS;
    }

    /** A phone or voice call is going on. */
    public static boolean isSuppressed(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        int mode = audioManager.getMode();
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }

    /** The device is too hot (thermal status, API 29 and up). */
    public static boolean isSuppressedOnQ(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null
                && powerManager.getCurrentThermalStatus() >= PowerManager.THERMAL_STATUS_SEVERE;
    }

    /** The device is locked, so the clock screen closes. */
    public static void onLocked(Activity activity) {
        activity.finish();
    }

    public static boolean hasDataConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static void deleteDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }
        directory.delete();
    }

    /** Wakes the screen saver up, so that the device leaves dreaming for the screen started next. */
    public static void release(DreamService dream) {
        dream.wakeUp();
    }

    /** Copies the picked image at uri into directory under name. */
    public static void copyImage(Context context, Uri uri, File directory, String name) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(new File(directory, name))) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** The image at the address, or null when it can't be read. */
    public static android.graphics.Bitmap loadBitmap(Context context, String address) {
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(address))) {
            return android.graphics.BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
