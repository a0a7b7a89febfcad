/*
 * Drives the whole app under Robolectric: MainActivity with its dialogs, drawer, chart and tool
 * switches, plus the scan, settings and upgrade screens, the battery service and the alarm.
 * Helpers grant or deny the two special permissions through shadows, post sticky battery
 * broadcasts, launch the main activity and click with a one-second clock advance. The assertions
 * then read views, started intents, notifications, preferences and system settings.
 */
package com.mirevik.superfastcharging.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.mirevik.superfastcharging.AppAlarmManager;
import com.mirevik.superfastcharging.FastChargeApplication;
import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.databinding.ActivityMainBinding;
import com.mirevik.superfastcharging.service.BatteryService;
import com.mirevik.superfastcharging.ui.dialog.*;
import com.mirevik.superfastcharging.util.AppUtil;
import com.mirevik.superfastcharging.util.SharePreferenceUtil;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The store address built for this package; the drawer rows, the about dialog's update button
     * and a five-star rating are expected to open it.
     */
    private static final String STORE = "market://details?id=com.mirevik.superfastcharging";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ActivityMainBinding binding;

    private void grant(boolean disturb, boolean write) {
        // Do-not-disturb access is set on the notification manager's shadow, and write access
        // through the write-settings app-op, either allowed or errored.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(disturb);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), write ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private void battery(int level, int plugged) {
        // Temperature 300 and voltage 4200 are tenths of a degree and millivolts, shown as 30.0°C
        // and 4.2V.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_TEMPERATURE, 300)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        // Idling delivers the broadcast to the registered receivers before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start(boolean granted) {
        // Permissions are set before the activity is built because what it shows at launch depends
        // on them: when denied, the latest dialog is the permission dialog, and when granted, it
        // is the new-feature dialog.
        grant(granted, granted);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.drawer_layout));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // Each call takes one intent off the queue, so calls must follow the order in which the
        // activities were started.
        return shadowOf(app).getNextStartedActivity();
    }

    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        // The one-second clock advance lets delayed work posted by the click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void click(int dialogViewId) {
        click(dialog().findViewById(dialogViewId));
    }

    @Test
    public void startsUnderTheApplicationAndShowsBatteryInfoInTheChosenUnit() {
        start(false);
        assertTrue(app instanceof FastChargeApplication);
        battery(50, 0);
        assertEquals("30.0°C", text(binding.tvTemperature));
        assertEquals("4.2V", text(binding.tvVoltage));
        assertEquals("50%", text(binding.tvPercentage));
        // The unit is read when the screen updates, so the same broadcast is sent again to redraw:
        // 30 × 9 / 5 + 32 = 86.0°F.
        SharePreferenceUtil.setTemperatureUnit(activity, "°F");
        battery(50, 0);
        assertEquals("86.0°F", text(binding.tvTemperature));
    }

    @Test
    public void optimizeButtonFollowsTheChargerAndTheScanTime() {
        // The battery is unplugged before launch, so the first click picks battery optimization.
        battery(50, 0);
        start(true);
        click(binding.tvOptimize);
        assertEquals("Battery optimization", next().getStringExtra("type_of_optimization"));
        // With AC power and the connect broadcast the button reads Start; the first click then
        // shows the fast-charger instruction, and its disable row opens settings at that row.
        battery(50, BatteryManager.BATTERY_PLUGGED_AC);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        battery(50, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals("Start", text(binding.tvOptimize));
        click(binding.tvOptimize);
        assertTrue(dialog() instanceof FastChargerInstructionDialog);
        click(R.id.tv_disable);
        assertEquals("introduce_fast_charger", next().getStringExtra("introduce_in_setting"));
        // The instruction doesn't show a second time, and the click goes straight to charge
        // optimization.
        click(binding.tvOptimize);
        assertEquals("Charge optimization", next().getStringExtra("type_of_optimization"));
        // A scan start recorded five seconds ago makes the resumed screen read Stop, and clicking
        // Stop returns it to Start.
        SharePreferenceUtil.saveTimeToStartScan(activity, System.currentTimeMillis() - 5000);
        controller.pause().resume();
        assertEquals("Stop", text(binding.tvOptimize));
        click(binding.tvOptimize);
        assertEquals("Start", text(binding.tvOptimize));
    }

    @Test
    public void drawerRowsDoWhatTheMenuSays() {
        start(false);
        click(binding.edgePanel);
        // computeScroll advances the drawer's settle animation so the drawer counts as visible.
        binding.drawerLayout.computeScroll();
        assertTrue(binding.drawerLayout.isDrawerVisible(binding.navigationView));
        click(binding.menu.llShareApp);
        // The share row opens a chooser, and the shared text with the store link sits in the
        // chooser's wrapped intent.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.mirevik.superfastcharging"));
        click(binding.menu.llPolicy);
        assertEquals(STORE, next().getDataString());
        click(binding.menu.llAbout);
        assertEquals("Version 1.0", text(dialog().findViewById(R.id.tv_version)));
        click(R.id.bt_check_update);
        assertEquals(STORE, next().getDataString());
        click(binding.menu.llSetting);
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void ratingDependsOnTheStarsAndFeedbackGoesByMail() {
        start(false);
        click(binding.rateUs);
        Dialog rating = dialog();
        // With no stars, submitting shows a hint toast and the dialog stays open.
        click(R.id.bt_submit_rating);
        assertEquals(app.getString(R.string.review_rating_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(rating.isShowing());
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(2);
        // Two stars lead to the feedback dialog, whose text goes out by mail and leaves the rating
        // state unset.
        click(R.id.bt_submit_rating);
        ((TextView) dialog().findViewById(R.id.et_feedback)).setText("More speed");
        click(R.id.bt_submit_feedback);
        Intent mail = next();
        assertEquals("mailto:", mail.getDataString());
        assertEquals("More speed", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(SharePreferenceUtil.getRatingState(activity));
        click(binding.rateUs);
        ((RatingBar) dialog().findViewById(R.id.rating_bar)).setRating(5);
        click(R.id.bt_submit_rating);
        // Five stars open the store and store the rating.
        assertEquals(STORE, next().getDataString());
        assertTrue(SharePreferenceUtil.getRatingState(activity));
    }

    @Test
    public void permissionPopupOpensSettingsAndClosesOnceGranted() {
        start(false);
        PermissionDialog permission = (PermissionDialog) dialog();
        // Toggling each switch opens the matching system settings screen.
        permission.sbDisturbPermission.toggle(false);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, next().getAction());
        permission.sbSystemPermission.toggle(false);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, next().getAction());
        // Clears the services started so far, so the next started service is the one started after
        // both grants.
        shadowOf(app).clearStartedServices();
        grant(true, false);
        controller.pause().resume();
        // With only do-not-disturb access the dialog stays open and that switch is locked.
        assertTrue(permission.isShowing() && !permission.sbDisturbPermission.isEnabled());
        grant(true, true);
        controller.pause().resume();
        // Once both are granted, the dialog closes on resume and the battery service is started.
        assertFalse(permission.isShowing());
        assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void newFeaturePopupShowsOnceAndLinksToSettings() {
        start(true);
        assertTrue(dialog() instanceof NewFeatureDialog);
        click(R.id.tv_disable_notification);
        // Each row opens settings with the key of the row to highlight.
        assertEquals("introduce_notification", next().getStringExtra("introduce_in_setting"));
        click(R.id.tv_disable_open_app);
        assertEquals("introduce_control_charging_process", next().getStringExtra("introduce_in_setting"));
        click(R.id.tv_ok);
        // After OK, the popup doesn't come back on resume.
        controller.pause().resume();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void firstBackAsksForRatingThenFinishes() {
        start(false);
        activity.onBackPressed();
        assertTrue(dialog() instanceof RatingDialog);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsAndRemoteConfigFollowThePurchase() {
        start(false);
        // A first launch saves default ad settings, including a full-ad rate of 3; with no
        // native-home ad id, no loader is built and the gift button shows.
        assertEquals("ca-app-pub-3940256099942544/3419835294", SharePreferenceUtil.getAdInfo(app, "openAd"));
        assertEquals(3, app.getSharedPreferences("super_fast_charging", 0).getInt("full_ad_rate", 0));
        assertTrue(activity.adLoader == null && binding.toolbar.btGift.getVisibility() == View.VISIBLE);
        // Setting a native-home ad id and launching again builds the loader and logs the id it
        // used.
        SharePreferenceUtil.setAdInfo(app, "nativeHome", "ca-app-pub-3940256099942544/1044960115");
        start(false);
        assertTrue(activity.adLoader != null && ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.equals("createAdBuilder: ca-app-pub-3940256099942544/1044960115")));
        // A purchase removes the loader, hides the gift button and collapses the ad template.
        SharePreferenceUtil.setIsPurchased(app, true);
        start(false);
        assertNull(activity.adLoader);
        assertEquals(View.INVISIBLE, binding.toolbar.btGift.getVisibility());
        assertEquals(View.GONE, binding.myTemplate.getVisibility());
    }

    @Test
    public void historyChartAndToolSwitches() {
        // Two points an hour apart with different levels, so both are kept and plot at about x =
        // -1 and x = 0.
        SharePreferenceUtil.addLevelHistory(app, System.currentTimeMillis() - 3600000, 40);
        SharePreferenceUtil.addLevelHistory(app, System.currentTimeMillis(), 50);
        start(false);
        LineChart chart = activity.findViewById(R.id.chart);
        assertEquals(2, chart.getData().getDataSetByIndex(0).getValues().size());
        assertEquals("50%", chart.getAxisLeft().getValueFormatter().getAxisLabel(50, chart.getAxisLeft()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_more).getVisibility());
        SwitchButton disturb = activity.findViewById(R.id.sb_disturb);
        // Without policy access the switch is disabled; after granting and resuming it is enabled,
        // and toggling both switches changes the system settings.
        assertFalse(disturb.isEnabled());
        grant(true, true);
        controller.pause().resume();
        disturb.toggle(false);
        ((SwitchButton) activity.findViewById(R.id.sb_brightness)).toggle(false);
        assertTrue(AppUtil.isDoNotDisturbOn(app) && AppUtil.isLowBrightness(app));
    }

    private String scan(boolean write) {
        grant(true, write);
        // Builds the scan screen for charge optimization, advances the clock three seconds for the
        // scan to finish and returns its result text.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(app, ScanActivity.class).putExtra("type_of_optimization", "Charge optimization")).setup().get();
        assertEquals("Charge optimization", text(scan.findViewById(R.id.tv_type)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return text(scan.findViewById(R.id.tv_result));
    }

    @Test
    public void scanAppliesTheToolsItMay() {
        // Without write access the scan still turns on do-not-disturb but skips low brightness and
        // says so; with write access both apply.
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
        // Choosing Fahrenheit and switching the fast charger off are saved at once, and the row
        // named in the intent gets a colour background while the others have none.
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
        // No store is reachable under the test, so buying shows a toast and leaves the purchase
        // unset.
        upgrade.findViewById(R.id.bt_buy).performClick();
        assertEquals(app.getString(R.string.no_store), ShadowToast.getTextOfLatestToast());
        assertFalse(SharePreferenceUtil.isPurchased(app));
    }

    @Test
    public void serviceRecordsLevelsAndActsWhenPluggedIn() {
        grant(true, true);
        // Starting the service registers its receivers; a new level is then saved to the history
        // and broadcast as update_current.
        Robolectric.buildService(BatteryService.class).create().startCommand(0, 1);
        battery(42, 0);
        assertEquals(42, SharePreferenceUtil.getLevelHistory(app).get(0)[1]);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "update_current".equals(i.getAction())));
        // Plugging in with every feature on by default posts two notifications, opens MainActivity
        // and turns on do-not-disturb and low brightness.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(2, shadowOf(notifications).size());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(AppUtil.isDoNotDisturbOn(app) && AppUtil.isLowBrightness(app));
        notifications.cancelAll();
        // Do-not-disturb is reset by hand, so the last check shows the service didn't turn it on
        // again once the three features were off.
        AppUtil.setDoNotDisturb(app, false);
        for (String setting : new String[]{SharePreferenceUtil.CHARGING_NOTIFICATION,
                SharePreferenceUtil.CONTROL_CHARGING_PROCESS, SharePreferenceUtil.FAST_CHARGER}) {
            SharePreferenceUtil.setEnabled(app, setting, false);
        }
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
        assertNull(next());
        assertFalse(AppUtil.isDoNotDisturbOn(app));
    }

    @Test
    public void alarmStartsTheServiceAgain() {
        new AppAlarmManager(app).startAlarm();
        // The alarm's pending intent is unwrapped to check that it targets the battery service.
        Intent intent = shadowOf(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(BatteryService.class.getName(), intent.getComponent().getClassName());
    }
}
