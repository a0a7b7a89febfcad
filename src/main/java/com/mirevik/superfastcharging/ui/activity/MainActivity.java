/*
 * Runs the main battery screen: it shows live temperature, voltage, level, capacity and remaining
 * time taken from system battery broadcasts, hosts the history and tool-mode fragments, and offers
 * a side drawer menu. initView wires the click, drawer and layout listeners, registers the battery
 * receiver, starts the Remote Config fetch, prepares native-ad loading and creates the billing
 * processor. onResume checks the do-not-disturb and write-settings permissions; only when both are
 * granted does it start BatteryService, arm the alarm and refresh the optimize button. A purchase
 * flag cached in shared preferences, backed by the billing processor, decides whether the gift
 * button and the native ad are shown. The back button shows a rating prompt once per session when
 * no rating is stored, and otherwise asks for a second press within one second before exiting.
 */
package com.mirevik.superfastcharging.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.mirevik.superfastcharging.AppAlarmManager;
import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.base.BaseActivity;
import com.mirevik.superfastcharging.base.BaseDialog;
import com.mirevik.superfastcharging.databinding.ActivityMainBinding;
import com.mirevik.superfastcharging.model.ChargeModel;
import com.mirevik.superfastcharging.nativetemplates.NativeTemplateStyle;
import com.mirevik.superfastcharging.nativetemplates.TemplateView;
import com.mirevik.superfastcharging.service.BatteryService;
import com.mirevik.superfastcharging.ui.dialog.AppInfoDialog;
import com.mirevik.superfastcharging.ui.dialog.FastChargerInstructionDialog;
import com.mirevik.superfastcharging.ui.dialog.FeedbackDialog;
import com.mirevik.superfastcharging.ui.dialog.NewFeatureDialog;
import com.mirevik.superfastcharging.ui.dialog.PermissionDialog;
import com.mirevik.superfastcharging.ui.dialog.RatingDialog;
import com.mirevik.superfastcharging.ui.fragment.BatteryHistoryFragment;
import com.mirevik.superfastcharging.ui.fragment.ToolModeFragment;
import com.mirevik.superfastcharging.util.AppUtil;
import com.mirevik.superfastcharging.util.BatteryUtil;
import com.mirevik.superfastcharging.util.PermissionUtil;
import com.mirevik.superfastcharging.util.SharePreferenceUtil;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.romainpiel.shimmer.Shimmer;
import com.suke.widget.SwitchButton;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    private static final String TAG = "MainActivity";
    private static final String TAG_ADS = "MainActivity_Ads";

    private BatteryHistoryFragment mBatteryHistoryFragment;
    private ToolModeFragment mToolModeFragment;
    private Shimmer shimmer;
    private AppAlarmManager appAlarmManager;
    /**
     * Last configuration orientation seen by mOrientationListener; it starts at 0
     * (Configuration.ORIENTATION_UNDEFINED), so the first sensor callback always counts as a
     * change and closes the drawer once.
     */
    private int currentOrientation;
    /**
     * Holds the dialog most recently created by showPermissioniDialog, so that onResume can
     * refresh its switches and dismiss it after the user returns from system settings; null until
     * the first dialog is shown.
     */
    private PermissionDialog mPermissionDialog;
    OrientationEventListener mOrientationListener;

    private static final String PRODUCT_ID = "com.mirevik.superfastcharging.premium";
    /**
     * Created at the end of initView; the billing handler and onResume query it for PRODUCT_ID.
     */
    private BillingProcessor bp;

    public static final int MAX_DURATION_ANIMATION_BATTERY = 3000;
    public static final int TIME_DELAY_SHIMMER = 100;
    public static final int DURATION_SHIMMER = 3000;
    /**
     * Cached readings from the last ACTION_BATTERY_CHANGED intent; they stay 0 until the first one
     * arrives, and setInfo renders whatever is stored here.
     */
    private int batteryLevel;
    private float temperature;
    private float voltage;

    private ReviewManager manager;
    private ReviewInfo reviewInfo;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    AdLoader adLoader;
    /**
     * Set once the back button has shown the rating dialog; after that, any later back press
     * finishes the activity at once.
     */
    private boolean isShowedRatingApp;

    // handle click
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches every click in the activity by view id, so each view that should react
            // must be registered with this listener in initView or initToolbar.
            switch (v.getId()) {
                case R.id.bt_gift:
                    startActivity(new Intent(MainActivity.this, UpgradeActivity.class));
                    break;
                case R.id.iv_setting:
                    startActivity(new Intent(MainActivity.this, SettingActivity.class));
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    break;
                case R.id.ll_setting:
                    closeNavigationDrawer();
                    // The 200 ms delay lets the drawer close before SettingActivity slides in.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(MainActivity.this, SettingActivity.class));
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }, 200);
                    break;
                case R.id.ll_rate:
                    closeNavigationDrawer();
                    showRatingDialog(MainActivity.this);
                    break;
                case R.id.ll_feedback:
                    closeNavigationDrawer();
                    showFeedbackDialog(MainActivity.this);
                    break;
                case R.id.ll_share_app:
                    closeNavigationDrawer();
                    AppUtil.shareAppToFriend(MainActivity.this);
                    break;
                case R.id.ll_about:
                    closeNavigationDrawer();
                    showInfoDialog(MainActivity.this);
                    break;
                case R.id.ll_policy:
                    closeNavigationDrawer();
                    AppUtil.openAppInPlayStore(MainActivity.this);
                    break;
                case R.id.rate_us:
                    showRatingDialog(MainActivity.this);
                    break;
                case R.id.edge_panel:
                    openNavigationDrawer();
                    break;
                case R.id.tv_optimize:
                    // The optimize button acts as a three-state control keyed on its current text,
                    // which updateTvOptimize sets to start, stop or optimize according to the
                    // charger state and the time of the last scan.
                    if (binding.tvOptimize.getText().equals(getString(R.string.start))) {
                        // The first press shows the instruction dialog, which clears this flag
                        // itself, so the next press goes straight to the scan.
                        if (SharePreferenceUtil.isFirstTimeShowFastChargerInstructionPopup(MainActivity.this)) {
                            showFastChargerInstructionDialog(MainActivity.this);
                        } else {
                            Intent intent = new Intent(MainActivity.this, ScanActivity.class);
                            intent.putExtra("type_of_optimization", "Charge optimization");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            // Stores the scan start time that updateTvOptimize reads to decide
                            // whether the button shows stop.
                            SharePreferenceUtil.saveTimeToStartScan(MainActivity.this, System.currentTimeMillis());
                        }

                    } else if (binding.tvOptimize.getText().equals(getString(R.string.stop))) {
                        // Pressing stop only resets the label to start; no scan is launched and
                        // the saved scan time is left unchanged.
                        binding.tvOptimize.setText(getString(R.string.start));
                    } else {
                        // Any other label, in practice optimize while no charger is connected,
                        // launches a battery scan without recording a start time.
                        Intent intent = new Intent(MainActivity.this, ScanActivity.class);
                        intent.putExtra("type_of_optimization", "Battery optimization");
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    // receiver
    public BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered in registerBatteryChanged; ACTION_BATTERY_CHANGED is a sticky broadcast,
            // so the current battery state is delivered as soon as registration happens.
            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED)) {
                Log.d(TAG, "onReceive: " + intent.getAction());
                // BatteryManager reports temperature in tenths of a degree Celsius and voltage in
                // millivolts, so for example 312 becomes 31.2 °C and 4200 becomes 4.2 V.
                temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
                voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f;
                batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                setInfo(context);
            } else if (intent.getAction().equalsIgnoreCase("update_current")) {
                // The custom update_current action re-renders the cached values without reading
                // new extras, so it picks up a changed temperature unit or remaining-time
                // estimate.
                setInfo(context);
            } else if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_CONNECTED) ||
                    intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_DISCONNECTED)) {
                // Connecting or disconnecting the charger switches the button between start/stop
                // and optimize.
                updateTvOptimize();
            }

        }
    };
    /**
     * True for one second after the first back press; a second press inside that window exits the
     * app.
     */
    private boolean doubleBackToExitPressedOnce;

    ViewAnimator edgePanelAnimator;

    private boolean isEdgeAnimationStop;
    /**
     * Fades the edge handle out and the blur in as the drawer slides; for example, slideOffset 0.5
     * gives the edge panel alpha 0.35 and the blur alpha 0.5. The opened and closed callbacks pin
     * the two end states.
     */
    private DrawerLayout.DrawerListener mDrawListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            Log.d(TAG, "onDrawerSlide: " + isEdgeAnimationStop);
            binding.edgePanel.setAlpha(0.7f * (1 - slideOffset));
            binding.blurView.setAlpha(1 * slideOffset);
        }

        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
            binding.edgePanel.setAlpha(0);
            binding.blurView.setAlpha(1);
        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {
            binding.edgePanel.setAlpha(0.7f);
            binding.blurView.setAlpha(0);
        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };

    /**
     * Initializes the Mobile Ads SDK after the first layout pass and then removes itself, so the
     * initialization runs only once per activity instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Log.d(TAG, "onGlobalLayout: ");
            // Posting with a zero delay queues the initialization behind the current layout pass
            // rather than running it inside the callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Initialize the Mobile Ads SDK.
                    MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                            // adLoader exists only when the user has not purchased and an ad unit
                            // id was cached, so in every other case no ad request is made.
                            if (adLoader != null) {
                                adLoader.loadAd(new AdRequest.Builder().build());
                            }
                        }
                    });
                }
            }, 0);
            // Removing the listener here keeps later layout passes from starting the SDK again.
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    /**
     * Keeps the gift button and the native ad template in step with the purchase state once the
     * billing library is ready.
     */
    private BillingProcessor.IBillingHandler mIBillingHandler = new BillingProcessor.IBillingHandler() {
        @Override
        public void onProductPurchased(String productId, TransactionDetails details) {
            // Only the cached flag is written here; the visible UI changes on the next onResume or
            // billing initialization.
            SharePreferenceUtil.setIsPurchased(MainActivity.this,true);
        }

        @Override
        public void onPurchaseHistoryRestored() {

        }

        @Override
        public void onBillingError(int errorCode, Throwable error) {

        }

        @Override
        public void onBillingInitialized() {
            // A cached true flag wins without querying the billing library; otherwise the
            // library's answer is written back to the cache before the UI is updated.
            if (SharePreferenceUtil.isPurchased(MainActivity.this)) {
                binding.toolbar.btGift.setVisibility(View.INVISIBLE);
                binding.myTemplate.setVisibility(View.GONE);
            } else {
                // This can also store false, so the cache follows whatever the billing library
                // currently reports.
                SharePreferenceUtil.setIsPurchased(MainActivity.this,bp.isPurchased(PRODUCT_ID));
                if (bp.isPurchased(PRODUCT_ID)) {
                    binding.toolbar.btGift.setVisibility(View.INVISIBLE);
                    binding.myTemplate.setVisibility(View.GONE);
                } else {
                    binding.toolbar.btGift.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        initToolbar();
        startShimmerAnimation();

        binding.tvOptimize.setOnClickListener(mOnClickListener);
        binding.menu.llSetting.setOnClickListener(mOnClickListener);
        binding.menu.llRate.setOnClickListener(mOnClickListener);
        binding.menu.llFeedback.setOnClickListener(mOnClickListener);
        binding.menu.llShareApp.setOnClickListener(mOnClickListener);
        binding.menu.llAbout.setOnClickListener(mOnClickListener);
        binding.menu.llPolicy.setOnClickListener(mOnClickListener);
        binding.edgePanel.setOnClickListener(mOnClickListener);
        binding.rateUs.setOnClickListener(mOnClickListener);
        binding.toolbar.btGift.setOnClickListener(mOnClickListener);
        // Registers the listener that starts the ads SDK after the first layout.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        addBatteryHistory();
        addToolMode();

        // Deferred until layout, so that the permission dialog is shown over a laid-out window.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so that the check runs only once even if this callback triggers
                // another layout.
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Both permissions are required; if either is missing, a type 0 dialog offering
                // both switches is shown.
                if (!PermissionUtil.isDisturbPermissionGranted(MainActivity.this) || !PermissionUtil.isWriteSystemPermissionGranted(MainActivity.this)) {
                    showPermissioniDialog(MainActivity.this, 0);
                }
                binding.blurView.setAlpha(0);
            }
        });
        // The drawer draws no scrim, no elevation and a transparent background; the dimming effect
        // comes entirely from blurView's alpha, which mDrawListener drives.
        binding.drawerLayout.addDrawerListener(mDrawListener);
        binding.navigationView.getBackground().setAlpha(0);

        binding.drawerLayout.setDrawerElevation(0f);
        binding.drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));

        // Starts the endless pulse on the edge handle that opens the drawer.
        runEdgePanelAnimation();

        // This listener is never removed, so the gesture exclusion is re-applied on every layout
        // pass and follows the edge panel's current position.
        binding.edgePanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AppUtil.updateGestureExclusion(binding.edgePanel, binding.getRoot());
            }
        });

        // Must be paired with the unregisterReceiver call in onDestroy.
        registerBatteryChanged();

        // Checks the configuration orientation on each sensor callback and closes the drawer only
        // when it actually changed since the last check.
        mOrientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (currentOrientation != getResources().getConfiguration().orientation) {
                    currentOrientation = getResources().getConfiguration().orientation;
                    closeNavigationDrawer();
                }
            }
        };

        mOrientationListener.enable();
        // The fetch completes asynchronously and caches the ad unit ids, so createAdBuilder below
        // may still read an empty id until a fetch has finished.
        initFirebaseRemoteConfig();

        // Purchasers never get an AdLoader, so the ads SDK callback loads nothing for them.
        if (!SharePreferenceUtil.isPurchased(this)) {
            createAdBuilder();
        }
        bp = new BillingProcessor(this,  null, null, mIBillingHandler);
    }

    private void createAdBuilder() {
        // Reads the native ad unit id cached by initFirebaseRemoteConfig; if it is empty, adLoader
        // stays null and no ad is requested.
        String adUnitId = SharePreferenceUtil.getAdInfo(this, "nativeHome");
        Log.d(TAG, "createAdBuilder: " + adUnitId);
        if (!TextUtils.isEmpty(adUnitId)) {
            adLoader = new AdLoader.Builder(this, adUnitId)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            Log.d(TAG, "onUnifiedNativeAdLoaded: ");
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                            // The template stays hidden until an ad is actually loaded; a failed
                            // load only logs the error code.
                            TemplateView template = findViewById(R.id.my_template);
                            template.setVisibility(View.VISIBLE);
                            template.setStyles(styles);
                            template.setNativeAd(unifiedNativeAd);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            Log.d(TAG, "onAdFailedToLoad: errorCode: " + errorCode);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // Refreshes the dialog's switches first, since the user may be returning from a system
        // settings screen.
        updatePermissionDialog(this);
        // With both permissions granted, the dialog is closed and the background work starts; if
        // only one is granted, a dialog of type 1 or 2 closes once its own permission is granted,
        // and a type 0 dialog stays open.
        if (PermissionUtil.isDisturbPermissionGranted(this) && PermissionUtil.isWriteSystemPermissionGranted(this)) {
            if (mPermissionDialog != null) {
                mPermissionDialog.dismiss();
            }
            // Skipped when BatteryService is already running.
            startService();

            if (appAlarmManager == null) {
                appAlarmManager = new AppAlarmManager(this);
            }

            appAlarmManager.startAlarm();
            updateTvOptimize();

            // Shown once; the current battery level and AC state are saved together with it as a
            // ChargeModel.
            if (SharePreferenceUtil.isFirstTimeShowNewFeaturePopup(this)) {
                showNewFeatureDialog(this);
                SharePreferenceUtil.saveCurrentCharge(this, new ChargeModel(BatteryUtil.getBatteryLevel(this), BatteryUtil.isPlugedAC(this)));
            }
        } else if (mPermissionDialog != null && PermissionUtil.isDisturbPermissionGranted(this)
                && mPermissionDialog.getType() == 1) {
            mPermissionDialog.dismiss();
        } else if (mPermissionDialog != null && PermissionUtil.isWriteSystemPermissionGranted(this)
                && mPermissionDialog.getType() == 2) {
            mPermissionDialog.dismiss();
        }

        Log.d(TAG, "onResume: isPurchased: " + SharePreferenceUtil.isPurchased(this));
        // The cached flag is checked first; bp is queried only after it reports initialized, so
        // before billing initializes the gift button stays visible unless the cache already says
        // purchased.
        if (SharePreferenceUtil.isPurchased(this)) {
            binding.toolbar.btGift.setVisibility(View.INVISIBLE);
            binding.myTemplate.setVisibility(View.GONE);
        } else if (bp.isInitialized() && bp.isPurchased(PRODUCT_ID)) {
            binding.toolbar.btGift.setVisibility(View.INVISIBLE);
            binding.myTemplate.setVisibility(View.GONE);
        } else {
            binding.toolbar.btGift.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        backPress();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        // Uses a fresh AppAlarmManager instance to arm the alarm again whenever the activity
        // leaves the foreground.
        new AppAlarmManager(this).startAlarm();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // Undoes the receiver registration and the orientation listener enabled in initView.
        unregisterReceiver(batteryInfoReceiver);
        mOrientationListener.disable();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the drawer whenever the new configuration is landscape or portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            closeNavigationDrawer();
        } else {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                closeNavigationDrawer();
            }
        }
    }


    private void initToolbar() {
        binding.toolbar.ivMenu.setVisibility(View.GONE);
        binding.toolbar.ivSetting.setVisibility(View.VISIBLE);
        binding.toolbar.ivSetting.setOnClickListener(mOnClickListener);
    }

    /**
     * Start shimmer animation.
     */
    private void startShimmerAnimation() {
        // Runs the shimmer on the optimize button, applying DURATION_SHIMMER and
        // TIME_DELAY_SHIMMER.
        shimmer = new Shimmer();
        shimmer.start(binding.tvOptimize);

        shimmer.setDuration(DURATION_SHIMMER).setStartDelay(TIME_DELAY_SHIMMER);
    }

    private void setInfo(Context context) {
        String temperatureUnit = SharePreferenceUtil.getTemperatureUnit(context);
        // The stored unit string is compared with the Celsius resource string; any other value is
        // treated as Fahrenheit, and the unit string is appended to the number shown.
        if (temperatureUnit.equalsIgnoreCase(context.getString(R.string.celsious))) {
            binding.tvTemperature.setText(temperature + temperatureUnit);
        } else {
            binding.tvTemperature.setText(BatteryUtil.getFahrenheitFromCelsius(temperature) + temperatureUnit);
        }
        // Capacity and remaining time come from BatteryUtil on each call, while temperature,
        // voltage and level come from the cached fields.
        binding.tvVoltage.setText(voltage + "V");
        binding.tvBatteryCapacity.setText(BatteryUtil.getBatteryCapacity(context) + " mAh");
        binding.tvPercentage.setText(batteryLevel + "%");
        binding.tvTimeRemaining.setText(BatteryUtil.getRemainingTimeBattery(this));
    }

    private void startService() {
        // Checking first keeps the service from being started twice.
        if (!AppUtil.isMyServiceRunning(this, BatteryService.class)) {
            Intent intent = new Intent(this, BatteryService.class);

            // From Android O onward the service is started through startForegroundService; older
            // versions use a plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    private void registerBatteryChanged() {
        // Listens for the three system actions plus the app's update_current action, all handled
        // by batteryInfoReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction("update_current");
        registerReceiver(batteryInfoReceiver, filter);
    }

    private void openNavigationDrawer() {
        binding.drawerLayout.openDrawer(Gravity.START);
    }

    private void closeNavigationDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    public void showPermissioniDialog(Context context, int type) {
        // Each call replaces mPermissionDialog, and the switches are set to the current grant
        // state before the dialog is shown.
        mPermissionDialog = new PermissionDialog(context, type);
        mPermissionDialog.setEnableDisturbPermission(PermissionUtil.isDisturbPermissionGranted(context));
        mPermissionDialog.setEnableSystemPermission(PermissionUtil.isWriteSystemPermissionGranted(context));

        // Switching on only opens the system screen; whether access was granted is checked again
        // in onResume when the user comes back.
        mPermissionDialog.sbDisturbPermission.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    startActivity(intent);
                }
            }
        });

        // The package URI opens the write-settings page for this app itself.
        mPermissionDialog.sbSystemPermission.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            }
        });

        // The dialog cannot be dismissed by touching outside it; it closes only through the
        // onResume checks.
        mPermissionDialog.setCanceledOnTouchOutside(false);
        mPermissionDialog.show();
    }

    private void updatePermissionDialog(Context context) {
        // Does nothing until a permission dialog has been created.
        if (mPermissionDialog != null) {
            mPermissionDialog.setEnableSystemPermission(PermissionUtil.isWriteSystemPermissionGranted(context));
            mPermissionDialog.setEnableDisturbPermission(PermissionUtil.isDisturbPermissionGranted(context));
        }
    }

    /**
     * addFragment comes from BaseActivity and places the fragment in the given container.
     */
    private void addBatteryHistory() {
        mBatteryHistoryFragment = BatteryHistoryFragment.newInstance();
        mBatteryHistoryFragment.showIconMore(true);
        addFragment(mBatteryHistoryFragment, R.id.container_level_charge_history);
    }

    private void addToolMode() {
        mToolModeFragment = ToolModeFragment.newInstance();
        addFragment(mToolModeFragment, R.id.container_tool_mode);
    }

    private void showInfoDialog(Context context) {
        AppInfoDialog mAppInfoDialog = new AppInfoDialog(context);
        // Only the check-update button reacts: it closes the dialog and opens the store page.
        mAppInfoDialog.setDialogListener(new BaseDialog.DialogListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.bt_check_update) {
                    mAppInfoDialog.dismiss();
                    AppUtil.openAppInPlayStore(mAppInfoDialog.getContext());
                }
            }
        });
        mAppInfoDialog.show();
    }

    private void showNewFeatureDialog(Context context) {
        NewFeatureDialog mNewFeatureDialog = new NewFeatureDialog(context);
        mNewFeatureDialog.setDialogListener(new BaseDialog.DialogListener() {
            @Override
            public void onViewClick(View v) {
                // Both disable options open SettingActivity with an introduce_in_setting extra
                // naming the section to highlight, and they leave the dialog open; only tv_ok
                // closes it.
                Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                switch (v.getId()) {
                    case R.id.tv_disable_notification:
                        intent.putExtra("introduce_in_setting", "introduce_notification");
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case R.id.tv_disable_open_app:
                        intent.putExtra("introduce_in_setting", "introduce_control_charging_process");
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case R.id.tv_ok:
                        mNewFeatureDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        // The flag is cleared before the dialog is shown, so it is not shown again even if the
        // dialog is dismissed some other way.
        SharePreferenceUtil.setFirstTimeShowNewFeaturePopup(context, false);
        mNewFeatureDialog.show();
    }

    private void showFastChargerInstructionDialog(Context context) {
        FastChargerInstructionDialog mFastChargerInstructionDialog = new FastChargerInstructionDialog(context);
        // tv_disable opens the fast-charger section of the settings screen while the dialog stays
        // open; tv_ok closes it.
        mFastChargerInstructionDialog.setDialogListener(new BaseDialog.DialogListener() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_disable:
                        Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                        intent.putExtra("introduce_in_setting", "introduce_fast_charger");
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case R.id.tv_ok:
                        mFastChargerInstructionDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        // Clearing this flag makes the next start press on the optimize button launch the scan
        // directly.
        SharePreferenceUtil.setFirstTimeShowFastChargerInstructionPopup(context, false);
        mFastChargerInstructionDialog.show();
    }

    private void showRatingDialog(Context context) {
        // Only the submit button is handled, and it routes to onSubmitRating.
        RatingDialog mRatingDialog = new RatingDialog(context);
        mRatingDialog.setDialogListener(new BaseDialog.DialogListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.bt_submit_rating) {
                    onSubmitRating(mRatingDialog);
                }
            }
        });
        mRatingDialog.show();
    }

    private void showFeedbackDialog(Context context) {
        FeedbackDialog mFeedbackDialog = new FeedbackDialog(context);
        mFeedbackDialog.setDialogListener(new BaseDialog.DialogListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.bt_submit_feedback) {
                    // The feedback text is read after dismissing and handed to AppUtil.sendMail.
                    mFeedbackDialog.dismiss();
                    AppUtil.sendMail(context, mFeedbackDialog.getFeedback());
                }
            }
        });
        mFeedbackDialog.show();
    }

    private void onSubmitRating(RatingDialog dialog) {
        if (dialog != null) {
            // With zero stars, a hint toast is shown and the dialog stays open; four or five stars
            // open the store page and pass the star count to setRatingState; one to three stars
            // open the feedback dialog instead. The rating dialog closes in both of the last two
            // cases.
            int numStars = dialog.getNumberStars();
            if (numStars <= 0) {
                Toast.makeText(getApplicationContext(), dialog.getContext().getString(R.string.review_rating_hint), Toast.LENGTH_LONG).show();
                return;
            }

            if (numStars >= 4) {
                AppUtil.openAppInPlayStore(getApplicationContext());
                SharePreferenceUtil.setRatingState(dialog.getContext(), numStars);
            } else {
                showFeedbackDialog(this);
            }
            dialog.dismiss();
        }
    }

    private void backPress() {
        // The first back press with no stored rating shows the rating dialog, and the next press
        // finishes; when a rating is stored, the two-press exit applies instead.
        if (isShowedRatingApp) {
            finish();
        } else {
            if (!SharePreferenceUtil.getRatingState(this)) {
                showRatingDialog(this);
                isShowedRatingApp = true;
            } else {
                if (doubleBackToExitPressedOnce) {
                    onDoubleBackPress();
                } else {
                    onSingleBackPress();
                }
            }
        }
    }

    private void onSingleBackPress() {
        // Arms the exit for 1000 ms; for example, a second press 600 ms later exits, but one after
        // 1200 ms only arms it again.
        doubleBackToExitPressedOnce = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 1000);
    }

    private void onDoubleBackPress() {
        // On Lollipop and above the task is also removed from recents before the process is ended
        // by System.exit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }

        System.exit(0);
    }

    private void updateTvOptimize() {
        Log.d(TAG, "updateTvOptimize: " + BatteryUtil.isConnected(this));
        // Without a charger the label is optimize. With one, it is stop only between 1 second
        // after the saved scan time and AppUtil.getTimeToShowStart milliseconds after it; for
        // example, a scan started 500 ms ago still shows start.
        if (BatteryUtil.isConnected(this)) {
            long timeToStartScan = SharePreferenceUtil.getTimeToStartScan(this);
            long durationToStartScan = System.currentTimeMillis() - timeToStartScan;
            Log.d(TAG, "updateTvOptimize: duration: " + durationToStartScan);
            if (durationToStartScan <= 1000 || durationToStartScan > AppUtil.getTimeToShowStart()) {
                binding.tvOptimize.setText(getString(R.string.start));
            } else {
                binding.tvOptimize.setText(getString(R.string.stop));
            }

        } else {
            binding.tvOptimize.setText(getString(R.string.optimize));
        }
    }

    private void runEdgePanelAnimation() {
        // Pulses the handle between alpha 0.6 and 0.1 while nudging it from 1 to -10 pixels and
        // back every 2500 ms; a repeat count of -1 keeps it running until stopped.
        edgePanelAnimator = ViewAnimator
                .animate(binding.panel)
                .alpha(0.6f, 0.1f, 0.6f)
                .translationX(1, -10, 1)
                .duration(2500)
                .repeatCount(-1)
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        isEdgeAnimationStop = false;
                    }
                })
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        isEdgeAnimationStop = true;
                    }
                })
                .start();
    }

    private void initManager() {
        // Must run before openReviewLayout, which reads both manager and the ReviewInfo this
        // request produces; reviewInfo stays null if the request fails.
        manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> task = manager.requestReviewFlow();
        task.addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                reviewInfo = task1.getResult();
            } else {
                reviewInfo = null;
            }
        });
    }

    private void openReviewLayout() {
        // Does nothing until a review request has succeeded.
        if (reviewInfo != null) {
            manager.launchReviewFlow(this, reviewInfo)
                    .addOnCompleteListener(task -> Log.d(TAG, "openReviewLayout: " + task.isSuccessful()))
                    .addOnFailureListener(e -> Log.d(TAG, "openReviewLayout: " + e.getMessage()));
        }
    }

    private void initFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Fetches are throttled to at most one every 3600 seconds, and the XML defaults supply
        // values until a fetch succeeds.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        final com.google.android.gms.tasks.Task<Boolean> fetchAndActivate = mFirebaseRemoteConfig.fetchAndActivate();
        // Runs on success or failure alike, so the active values, or the defaults when no fetch
        // has succeeded, are always copied into shared preferences for createAdBuilder and other
        // screens.
        fetchAndActivate.addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull com.google.android.gms.tasks.Task<Boolean> task) {
                SharePreferenceUtil.setAdInfo(MainActivity.this, "fullscreenAd", mFirebaseRemoteConfig.getString("fullscreenAd"));
                SharePreferenceUtil.setAdInfo(MainActivity.this, "nativeSetting", mFirebaseRemoteConfig.getString("nativeSetting"));
                SharePreferenceUtil.setAdInfo(MainActivity.this, "nativeHome", mFirebaseRemoteConfig.getString("nativeHome"));
                SharePreferenceUtil.setAdInfo(MainActivity.this, "openAd", mFirebaseRemoteConfig.getString("openAd"));
                // Integer.parseInt requires fullscreenCount to hold a decimal integer string;
                // anything else throws a NumberFormatException inside this callback.
                SharePreferenceUtil.setFullAdRate(MainActivity.this, Integer.parseInt(mFirebaseRemoteConfig.getString("fullscreenCount")));

                Log.d(TAG, "onComplete: FULLSCREEN_COUNT: " +  Integer.parseInt(mFirebaseRemoteConfig.getString("fullscreenCount")));
            }
        });
    }
}
