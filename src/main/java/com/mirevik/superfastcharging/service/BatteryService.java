/*
 * Foreground service that records the battery level and keeps one notification up to date.
 * onCreate creates the notification channel, enters the foreground and registers one receiver for
 * battery changes and power connection; onDestroy unregisters it. Each battery change is saved to
 * the level history, retitles the ongoing notification and is announced with an update_current
 * broadcast. A power connection runs whichever optional actions are enabled in settings.
 */
package com.mirevik.superfastcharging.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;

import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.ui.activity.MainActivity;
import com.mirevik.superfastcharging.util.AppUtil;
import com.mirevik.superfastcharging.util.SharePreferenceUtil;

public class BatteryService extends Service {
    private static final String CHANNEL_ID = "battery";
    private static final int NOTIFICATION_ID = 1;
    private static final int CHARGING_NOTIFICATION_ID = 2;

    /**
     * The filter holds only two actions, so anything that isn't a battery change is a power
     * connection.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                SharePreferenceUtil.addLevelHistory(context, System.currentTimeMillis(), level);
                // Reusing NOTIFICATION_ID replaces the foreground notification instead of adding
                // one. Temperature arrives in tenths of a degree Celsius, so 315 becomes 31.5.
                getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, buildNotification(
                        getString(R.string.notification_title, level, intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f)));
                sendBroadcast(new Intent("update_current"));
            } else {
                onPowerConnected();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later a notification must name an existing channel, so the channel is
            // created before startForeground.
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(NOTIFICATION_ID, buildNotification(getString(R.string.app_name)));
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        // Battery change is a sticky broadcast, so the receiver gets the current state right after
        // it registers.
        registerReceiver(mReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void onPowerConnected() {
        // Each setting is checked separately, so any mix of the three actions can run on one
        // connection. The charging notification uses its own id, so the ongoing one stays.
        if (SharePreferenceUtil.isEnabled(this, SharePreferenceUtil.CHARGING_NOTIFICATION)) {
            getSystemService(NotificationManager.class).notify(CHARGING_NOTIFICATION_ID,
                    buildNotification(getString(R.string.charging_started)));
        }
        if (SharePreferenceUtil.isEnabled(this, SharePreferenceUtil.CONTROL_CHARGING_PROCESS)) {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        if (SharePreferenceUtil.isEnabled(this, SharePreferenceUtil.FAST_CHARGER)) {
            AppUtil.setDoNotDisturb(this, true);
            AppUtil.setLowBrightness(this, true);
        }
    }

    private Notification buildNotification(String title) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return builder.setSmallIcon(R.drawable.ic_launcher).setContentTitle(title).setContentIntent(open).build();
    }
}
