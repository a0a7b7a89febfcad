/*
 * Static helpers shared by the screens and the service: finding a running service, keeping an edge
 * panel clear of system gestures, sharing and opening the app in the store, mailing feedback, and
 * switching do-not-disturb and low brightness. The two switches check their permission first and
 * report whether they acted. Nothing is cached, and every call reads the system afresh.
 */
package com.mirevik.superfastcharging.util;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.mirevik.superfastcharging.R;
import com.suke.widget.SwitchButton;

import java.util.Collections;

public class AppUtil {
    /**
     * Ten minutes in milliseconds: 10 × 60 × 1000 = 600,000.
     */
    private static final long TIME_TO_SHOW_START = 10 * 60 * 1000;
    /**
     * A brightness value on the system 0–255 scale; low-brightness mode sets this value and treats
     * anything at or below it as low.
     */
    private static final int LOW_BRIGHTNESS = 20;

    public static long getTimeToShowStart() {
        return TIME_TO_SHOW_START;
    }

    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares the class's fully qualified name against every running service the manager
        // reports.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void updateGestureExclusion(View edgePanel, View root) {
        // Gesture exclusion exists only from Android 10 on; older versions skip it and keep system
        // gestures over the panel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Rect rect = new Rect();
            // The hit rect is in the panel's parent's coordinates, and setting it replaces any
            // exclusion rects set on root before.
            edgePanel.getHitRect(rect);
            root.setSystemGestureExclusionRects(Collections.singletonList(rect));
        }
    }

    private static String getStoreLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static void shareAppToFriend(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text, getStoreLink(context)));
        // The new-task flag lets this start from a context that isn't an activity.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openAppInPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The market scheme opens the store app directly; when no app handles it, the same
            // intent is retried with the web address.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(intent.setData(Uri.parse(getStoreLink(context))));
        }
    }

    public static void sendMail(Context context, String text) {
        // SENDTO with a bare mailto scheme limits the choice to mail apps, and the subject is the
        // app's name.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
                .putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(intent);
    }

    /** False when the permission is missing; so for setLowBrightness. */
    public static boolean setDoNotDisturb(Context context, boolean on) {
        if (!PermissionUtil.isDisturbPermissionGranted(context)) {
            return false;
        }
        // On means priority-only interruptions and off means all of them; changing the filter
        // needs policy access, which is why it is checked first.
        context.getSystemService(NotificationManager.class).setInterruptionFilter(
                on ? NotificationManager.INTERRUPTION_FILTER_PRIORITY : NotificationManager.INTERRUPTION_FILTER_ALL);
        return true;
    }

    public static boolean isDoNotDisturbOn(Context context) {
        // Any filter other than all counts as on, including alarms-only or none set by the user.
        return context.getSystemService(NotificationManager.class).getCurrentInterruptionFilter()
                != NotificationManager.INTERRUPTION_FILTER_ALL;
    }

    public static boolean setLowBrightness(Context context, boolean on) {
        if (!PermissionUtil.isWriteSystemPermissionGranted(context)) {
            return false;
        }
        // Manual mode is set before the level so automatic brightness doesn't override the new
        // value; turning off only restores automatic mode and leaves the stored level as it was.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, on
                ? Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL : Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        if (on) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, LOW_BRIGHTNESS);
        }
        return true;
    }

    public static boolean isLowBrightness(Context context) {
        // Missing values default to automatic mode and full brightness, so an unset device reads
        // as not low; manual mode at 20 counts as low, and at 21 it doesn't.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1)
                == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                && Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) <= LOW_BRIGHTNESS;
    }

    /** setChecked doesn't call the listener, and a disabled SwitchButton ignores it. */
    public static void setSwitch(SwitchButton switchButton, boolean checked, boolean enabled) {
        // Enabling first lets the checked state apply even if the switch was disabled before; the
        // wanted enabled state is set last.
        switchButton.setEnabled(true);
        switchButton.setChecked(checked);
        switchButton.setEnabled(enabled);
    }
}
