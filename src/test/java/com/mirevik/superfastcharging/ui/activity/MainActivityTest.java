package com.mirevik.superfastcharging.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.mirevik.superfastcharging.FastChargeApplication;
import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.databinding.ActivityMainBinding;
import com.mirevik.superfastcharging.service.BatteryService;
import com.mirevik.superfastcharging.ui.dialog.AppInfoDialog;
import com.mirevik.superfastcharging.ui.dialog.FastChargerInstructionDialog;
import com.mirevik.superfastcharging.ui.dialog.FeedbackDialog;
import com.mirevik.superfastcharging.ui.dialog.NewFeatureDialog;
import com.mirevik.superfastcharging.ui.dialog.PermissionDialog;
import com.mirevik.superfastcharging.ui.dialog.RatingDialog;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ActivityMainBinding binding;

    static void grant(boolean disturb, boolean write) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(disturb);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), write ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    static void battery(int level, int plugged) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_TEMPERATURE, 300)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start(boolean granted) {
        grant(granted, granted);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.drawer_layout));
        idle();
    }

    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private void click(int id) {
        dialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void startsFromTheLauncherUnderTheApplication() {
        start(false);
        assertTrue(app instanceof FastChargeApplication);
        assertTrue(dialog() instanceof PermissionDialog && dialog().isShowing());
    }

    @Test
    public void showsBatteryInfoInTheChosenUnit() {
        start(false);
        battery(50, 0);
        assertEquals("30.0°C", binding.tvTemperature.getText().toString());
        assertEquals("4.2V", binding.tvVoltage.getText().toString());
        assertEquals("50%", binding.tvPercentage.getText().toString());
        SharePreferenceUtil.setTemperatureUnit(activity, "°F");
        app.sendBroadcast(new Intent("update_current"));
        idle();
        assertEquals("86.0°F", binding.tvTemperature.getText().toString());
    }

    @Test
    public void optimizeOpensTheBatteryScan() {
        battery(50, 0);
        start(true);
        assertEquals("Optimize", binding.tvOptimize.getText().toString());
        binding.tvOptimize.performClick();
        assertEquals("Battery optimization", nextActivity().getStringExtra("type_of_optimization"));
    }

    @Test
    public void startShowsTheInstructionOnceThenScansThenStops() {
        battery(50, BatteryManager.BATTERY_PLUGGED_AC);
        start(true);
        assertEquals("Start", binding.tvOptimize.getText().toString());
        binding.tvOptimize.performClick();
        assertTrue(dialog() instanceof FastChargerInstructionDialog);
        click(R.id.tv_disable);
        assertEquals("introduce_fast_charger", nextActivity().getStringExtra("introduce_in_setting"));
        binding.tvOptimize.performClick();
        assertEquals("Charge optimization", nextActivity().getStringExtra("type_of_optimization"));
        SharePreferenceUtil.saveTimeToStartScan(activity, System.currentTimeMillis() - 5000);
        controller.pause().resume();
        assertEquals("Stop", binding.tvOptimize.getText().toString());
        binding.tvOptimize.performClick();
        assertEquals("Start", binding.tvOptimize.getText().toString());
        SharePreferenceUtil.saveTimeToStartScan(activity, System.currentTimeMillis() - AppUtil.getTimeToShowStart() - 1);
        controller.pause().resume();
        assertEquals("Start", binding.tvOptimize.getText().toString());
    }

    @Test
    public void drawerRowsDoWhatTheMenuSays() {
        start(false);
        binding.edgePanel.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.drawerLayout.computeScroll();
        assertTrue(binding.drawerLayout.isDrawerVisible(binding.navigationView));
        binding.menu.llShareApp.performClick();
        Intent share = nextActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.mirevik.superfastcharging"));
        binding.menu.llPolicy.performClick();
        assertEquals("market://details?id=com.mirevik.superfastcharging", nextActivity().getDataString());
        binding.menu.llAbout.performClick();
        assertTrue(dialog() instanceof AppInfoDialog);
        assertEquals("Version 1.0", ((TextView) dialog().findViewById(R.id.tv_version)).getText().toString());
        click(R.id.bt_check_update);
        assertEquals("market://details?id=com.mirevik.superfastcharging", nextActivity().getDataString());
        binding.menu.llSetting.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SettingActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertFalse(binding.drawerLayout.isDrawerOpen(binding.navigationView));
    }

    @Test
    public void ratingDependsOnTheStars() {
        start(false);
        binding.rateUs.performClick();
        RatingDialog rating = (RatingDialog) dialog();
        click(R.id.bt_submit_rating);
        assertEquals(app.getString(R.string.review_rating_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(rating.isShowing());
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(2);
        click(R.id.bt_submit_rating);
        assertTrue(dialog() instanceof FeedbackDialog);
        assertFalse(SharePreferenceUtil.getRatingState(activity));
        ((TextView) dialog().findViewById(R.id.et_feedback)).setText("More speed");
        click(R.id.bt_submit_feedback);
        Intent mail = nextActivity();
        assertEquals("mailto:", mail.getDataString());
        assertEquals("More speed", mail.getStringExtra(Intent.EXTRA_TEXT));
        binding.rateUs.performClick();
        ((RatingBar) dialog().findViewById(R.id.rating_bar)).setRating(5);
        click(R.id.bt_submit_rating);
        assertEquals("market://details?id=com.mirevik.superfastcharging", nextActivity().getDataString());
        assertTrue(SharePreferenceUtil.getRatingState(activity));
    }

    @Test
    public void permissionPopupOpensSettingsAndClosesOnceGranted() {
        start(false);
        PermissionDialog permission = (PermissionDialog) dialog();
        permission.sbDisturbPermission.toggle(false);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, nextActivity().getAction());
        permission.sbSystemPermission.toggle(false);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, nextActivity().getAction());
        shadowOf(app).clearStartedServices();
        grant(true, false);
        controller.pause().resume();
        assertTrue(permission.isShowing());
        assertFalse(permission.sbDisturbPermission.isEnabled());
        grant(true, true);
        controller.pause().resume();
        assertFalse(permission.isShowing());
        assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void newFeaturePopupShowsOnceAndLinksToSettings() {
        start(true);
        assertTrue(dialog() instanceof NewFeatureDialog);
        click(R.id.tv_disable_notification);
        assertEquals("introduce_notification", nextActivity().getStringExtra("introduce_in_setting"));
        click(R.id.tv_disable_open_app);
        assertEquals("introduce_control_charging_process", nextActivity().getStringExtra("introduce_in_setting"));
        click(R.id.tv_ok);
        assertFalse(dialog().isShowing());
        controller.pause().resume();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void firstBackAsksForRatingThenExits() {
        start(false);
        dialog().dismiss();
        activity.onBackPressed();
        assertTrue(dialog() instanceof RatingDialog);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsAndRemoteConfigFollowThePurchase() {
        start(false);
        assertEquals("ca-app-pub-3940256099942544/3419835294", SharePreferenceUtil.getAdInfo(app, "openAd"));
        assertEquals(3, app.getSharedPreferences("super_fast_charging", 0).getInt("full_ad_rate", 0));
        assertNotNull(activity.adLoader);
        assertEquals(View.VISIBLE, binding.toolbar.btGift.getVisibility());
        SharePreferenceUtil.setIsPurchased(app, true);
        start(false);
        assertNull(activity.adLoader);
        assertEquals(View.INVISIBLE, binding.toolbar.btGift.getVisibility());
        assertEquals(View.GONE, binding.myTemplate.getVisibility());
    }

    @Test
    public void historyChartAndToolSwitches() {
        SharePreferenceUtil.addLevelHistory(app, System.currentTimeMillis() - 3600000, 40);
        SharePreferenceUtil.addLevelHistory(app, System.currentTimeMillis(), 50);
        start(false);
        LineChart chart = activity.findViewById(R.id.chart);
        assertEquals(2, chart.getData().getDataSetByIndex(0).getValues().size());
        assertEquals("50%", chart.getAxisLeft().getValueFormatter().getAxisLabel(50, chart.getAxisLeft()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_more).getVisibility());
        SwitchButton disturb = activity.findViewById(R.id.sb_disturb);
        assertFalse(disturb.isEnabled());
        grant(true, true);
        controller.pause().resume();
        disturb.toggle(false);
        ((SwitchButton) activity.findViewById(R.id.sb_brightness)).toggle(false);
        assertTrue(AppUtil.isDoNotDisturbOn(app));
        assertTrue(AppUtil.isLowBrightness(app));
    }
}
