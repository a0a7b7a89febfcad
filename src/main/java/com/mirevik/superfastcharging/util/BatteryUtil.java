/*
 * Reads battery state from the sticky battery-changed broadcast and from the BatteryManager
 * service, and formats an estimate of the time left. Every call fetches a fresh status, so no
 * values are kept between calls.
 */
package com.mirevik.superfastcharging.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import com.mirevik.superfastcharging.R;

public class BatteryUtil {
    public static float getFahrenheitFromCelsius(float celsius) {
        // For example 30 °C gives 30 × 9 / 5 + 32 = 86 °F.
        return celsius * 9 / 5 + 32;
    }

    private static Intent getBatteryStatus(Context context) {
        // A null receiver registers nothing and just returns the last sticky battery intent, or
        // null if none has been sent yet.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public static int getBatteryLevel(Context context) {
        Intent status = getBatteryStatus(context);
        // A missing status reads as 0 here and in getPlugged, which callers see as level 0 or as
        // nothing plugged in.
        return status == null ? 0 : status.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    }

    private static int getPlugged(Context context) {
        Intent status = getBatteryStatus(context);
        return status == null ? 0 : status.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
    }

    public static boolean isPlugedAC(Context context) {
        // Only mains power counts, so USB and wireless charging give false.
        return getPlugged(context) == BatteryManager.BATTERY_PLUGGED_AC;
    }

    public static boolean isConnected(Context context) {
        return getPlugged(context) != 0;
    }

    /** The power profile's design capacity in mAh. */
    public static int getBatteryCapacity(Context context) {
        try {
            Object powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(context);
            // The hidden method returns a double, which is unboxed and then truncated, so 4000.0
            // becomes 4000; any reflection failure gives 0.
            return (int) (double) powerProfile.getClass().getMethod("getBatteryCapacity").invoke(powerProfile);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    public static String getRemainingTimeBattery(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        long minutes = -1;
        if (isConnected(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                long millis = batteryManager.computeChargeTimeRemaining();
                // A negative result means the system can't estimate and is kept as -1; before
                // Android 9 the value also stays -1.
                minutes = millis < 0 ? -1 : millis / 60000;
            }
        } else {
            long charge = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
            // The sign of the current differs between devices, so only its size is used.
            long current = Math.abs(batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW));
            if (charge > 0 && current > 0) {
                // Charge in µAh divided by current in µA gives hours, and multiplying by 60 gives
                // minutes: 3,000,000 × 60 / 1,500,000 = 120.
                minutes = charge * 60 / current;
            }
        }
        // For example 125 minutes prints as 2h 5m, and any negative value shows the unknown text.
        return minutes < 0 ? context.getString(R.string.unknown) : minutes / 60 + "h " + minutes % 60 + "m";
    }
}
