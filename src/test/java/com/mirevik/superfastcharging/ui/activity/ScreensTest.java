package com.mirevik.superfastcharging.ui.activity;

import static com.mirevik.superfastcharging.ui.activity.MainActivityTest.battery;
import static com.mirevik.superfastcharging.ui.activity.MainActivityTest.grant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.mirevik.superfastcharging.AppAlarmManager;
import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.service.BatteryService;
import com.mirevik.superfastcharging.util.AppUtil;
import com.mirevik.superfastcharging.util.SharePreferenceUtil;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String scan(boolean write) {
        grant(true, write);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(app, ScanActivity.class).putExtra("type_of_optimization", "Charge optimization")).setup().get();
        assertEquals("Charge optimization", ((TextView) scan.findViewById(R.id.tv_type)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return ((TextView) scan.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void scanAppliesTheToolsItMay() {
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 200);
        assertEquals("Optimization done\nLow brightness skipped: no permission", scan(false));
        assertTrue(AppUtil.isDoNotDisturbOn(app));
        assertFalse(AppUtil.isLowBrightness(app));
        assertEquals("Optimization done", scan(true));
        assertTrue(AppUtil.isLowBrightness(app));
    }

    @Test
    public void settingsKeepTheUnitAndSwitchesAndMarkTheIntroducedRow() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)
                .putExtra("introduce_in_setting", "introduce_control_charging_process")).setup().get();
        setting.findViewById(R.id.rb_fahrenheit).performClick();
        assertEquals("°F", SharePreferenceUtil.getTemperatureUnit(app));
        ((SwitchButton) setting.findViewById(R.id.sb_fast_charger)).toggle(false);
        assertFalse(SharePreferenceUtil.isEnabled(app, SharePreferenceUtil.FAST_CHARGER));
        assertTrue(setting.findViewById(R.id.ll_control_charging_process).getBackground() instanceof ColorDrawable);
        assertNull(setting.findViewById(R.id.ll_notification).getBackground());
    }

    @Test
    public void upgradeWithoutAStoreStaysUnpaid() {
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        upgrade.findViewById(R.id.bt_buy).performClick();
        assertEquals(app.getString(R.string.no_store), ShadowToast.getTextOfLatestToast());
        assertFalse(SharePreferenceUtil.isPurchased(app));
    }

    @Test
    public void serviceRecordsLevelsAndActsWhenPluggedIn() {
        grant(true, true);
        Robolectric.buildService(BatteryService.class).create().startCommand(0, 1);
        battery(42, 0);
        assertEquals(42, SharePreferenceUtil.getLevelHistory(app).get(0)[1]);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "update_current".equals(i.getAction())));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(2, shadowOf(notifications).size());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppUtil.isDoNotDisturbOn(app) && AppUtil.isLowBrightness(app));
    }

    @Test
    public void serviceLeavesWhatTheSettingsTurnOff() {
        grant(true, true);
        for (String setting : new String[]{SharePreferenceUtil.CHARGING_NOTIFICATION,
                SharePreferenceUtil.CONTROL_CHARGING_PROCESS, SharePreferenceUtil.FAST_CHARGER}) {
            SharePreferenceUtil.setEnabled(app, setting, false);
        }
        Robolectric.buildService(BatteryService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(AppUtil.isDoNotDisturbOn(app));
    }

    @Test
    public void alarmStartsTheServiceAgain() {
        new AppAlarmManager(app).startAlarm();
        Intent intent = shadowOf(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(BatteryService.class.getName(), intent.getComponent().getClassName());
    }
}
