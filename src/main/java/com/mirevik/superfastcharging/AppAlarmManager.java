/*
 * Schedules BatteryService to be started roughly every fifteen minutes of elapsed time, waking the
 * device if it sleeps; the first start comes one interval after startAlarm is called.
 */
package com.mirevik.superfastcharging;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.mirevik.superfastcharging.service.BatteryService;

public class AppAlarmManager {
    private static final long INTERVAL = AlarmManager.INTERVAL_FIFTEEN_MINUTES;
    private final Context mContext;

    public AppAlarmManager(Context context) {
        mContext = context;
    }

    public void startAlarm() {
        Intent intent = new Intent(mContext, BatteryService.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // From Android O the service is started as a foreground service. Request code 0 and the
        // same intent on every call give an equal PendingIntent, so calling startAlarm again
        // replaces the alarm instead of adding a second one.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? PendingIntent.getForegroundService(mContext, 0, intent, flags)
                : PendingIntent.getService(mContext, 0, intent, flags);
        mContext.getSystemService(AlarmManager.class).setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + INTERVAL, INTERVAL, pendingIntent);
    }
}
