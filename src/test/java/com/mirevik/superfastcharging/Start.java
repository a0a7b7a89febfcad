/*
 * Runs the launcher activity under Robolectric from the command line, feeds it one battery state,
 * then prints every visible text and saves a screenshot. main hands its arguments to the test
 * through a system property, so run has to be started through main. The arguments are the level,
 * the temperature in °C, the voltage in volts and the plug type, for example 50 30 4.2 0.
 */
package com.mirevik.superfastcharging;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The app's start: its launcher activity under Robolectric, given a battery state (README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        System.setProperty("battery", String.join(" ", args));
        JUnitCore.runClasses(Start.class).getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exits with 0 even when the test fails; failures are only printed.
        System.exit(0);
    }

    @Test
    public void run() throws Exception {
        String[] args = System.getProperty("battery").split(" ");
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher activity is looked up from the manifest instead of being named here, and
        // setup takes it through create, start and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(args[0]))
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, (int) (Float.parseFloat(args[1]) * 10))
                .putExtra(BatteryManager.EXTRA_VOLTAGE, (int) (Float.parseFloat(args[2]) * 1000))
                .putExtra(BatteryManager.EXTRA_PLUGGED, Integer.parseInt(args[3])));
        // Runs the receivers and posted work so the screen shows the new state before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Native graphics mode makes the drawing produce real pixels for the PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // Visits children depth first; a view that isn't a group skips the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
