/*
 * Reports the two special grants the tools need: policy access for do-not-disturb and permission
 * to write system settings. The user grants both in system settings, so callers check again each
 * time instead of keeping the result.
 */
package com.mirevik.superfastcharging.util;

import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;

public class PermissionUtil {
    public static boolean isDisturbPermissionGranted(Context context) {
        return context.getSystemService(NotificationManager.class).isNotificationPolicyAccessGranted();
    }

    public static boolean isWriteSystemPermissionGranted(Context context) {
        return Settings.System.canWrite(context);
    }
}
