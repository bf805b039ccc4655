/*
 * Resolves which activity to launch from the activity system property, builds it with a main
 * intent, runs up to two seconds of main-looper time, then walks the view tree and renders the
 * decor view to a PNG. printTexts goes depth first and skips any invisible view together with its
 * whole subtree.
 */
package com.firebirdberlin.nightdream;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: launches the manifest's launcher activity (or -Dactivity=NAME, as `am start -n` would)
 * under Robolectric, drives it to resumed, prints the texts the screen shows and writes a PNG of it
 * to target/screens/. Run with `mvn test -Dtest=Start [-Dactivity=.SetAlarmClockActivity]`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent;
        // An empty property resolves the package's launcher activity; a leading dot is prefixed
        // with the package name, so .SetAlarmClockActivity becomes a full class name.
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            name = info.activityInfo.name;
        } else if (name.startsWith(".")) {
            name = packageName + name;
        }
        intent = new Intent(Intent.ACTION_MAIN).setClassName(packageName, name);
        // Only NightDreamActivity also gets the launcher category; other activities start with a
        // bare main intent.
        if (name.equals(packageName + ".NightDreamActivity")) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Runs main-looper tasks due within two seconds, so delayed posts have taken effect before
        // the screen is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();

        System.out.println("== " + name + " ==");
        printTexts(root);

        // Clamped to at least one pixel because createBitmap rejects zero sizes, as a root without
        // a layout would have.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getPath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view returns before its children are visited, so hidden subtrees
        // print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
