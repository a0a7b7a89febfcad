package com.mirevik.superfastcharging.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.model.ChargeModel;

import java.util.ArrayList;
import java.util.List;

public class SharePreferenceUtil {
    private static final String TEMPERATURE_UNIT = "temperature_unit";
    private static final String FIRST_TIME_FAST_CHARGER_POPUP = "first_time_fast_charger_popup";
    private static final String FIRST_TIME_NEW_FEATURE_POPUP = "first_time_new_feature_popup";
    private static final String TIME_TO_START_SCAN = "time_to_start_scan";
    private static final String PURCHASED = "purchased";
    private static final String RATING = "rating";
    private static final String CURRENT_CHARGE_LEVEL = "current_charge_level";
    private static final String CURRENT_CHARGE_AC = "current_charge_ac";
    private static final String FULL_AD_RATE = "full_ad_rate";
    private static final String LEVEL_HISTORY = "level_history";
    public static final String CHARGING_NOTIFICATION = "charging_notification";
    public static final String CONTROL_CHARGING_PROCESS = "control_charging_process";
    public static final String FAST_CHARGER = "fast_charger";
    /** The level history keeps the newest points, one for each change of level. */
    private static final int MAX_HISTORY = 48;

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences("super_fast_charging", Context.MODE_PRIVATE);
    }

    public static String getTemperatureUnit(Context context) {
        return get(context).getString(TEMPERATURE_UNIT, context.getString(R.string.celsious));
    }

    public static void setTemperatureUnit(Context context, String unit) {
        get(context).edit().putString(TEMPERATURE_UNIT, unit).apply();
    }

    public static boolean isFirstTimeShowFastChargerInstructionPopup(Context context) {
        return get(context).getBoolean(FIRST_TIME_FAST_CHARGER_POPUP, true);
    }

    public static void setFirstTimeShowFastChargerInstructionPopup(Context context, boolean value) {
        get(context).edit().putBoolean(FIRST_TIME_FAST_CHARGER_POPUP, value).apply();
    }

    public static boolean isFirstTimeShowNewFeaturePopup(Context context) {
        return get(context).getBoolean(FIRST_TIME_NEW_FEATURE_POPUP, true);
    }

    public static void setFirstTimeShowNewFeaturePopup(Context context, boolean value) {
        get(context).edit().putBoolean(FIRST_TIME_NEW_FEATURE_POPUP, value).apply();
    }

    public static long getTimeToStartScan(Context context) {
        return get(context).getLong(TIME_TO_START_SCAN, 0);
    }

    public static void saveTimeToStartScan(Context context, long time) {
        get(context).edit().putLong(TIME_TO_START_SCAN, time).apply();
    }

    public static boolean isPurchased(Context context) {
        return get(context).getBoolean(PURCHASED, false);
    }

    public static void setIsPurchased(Context context, boolean purchased) {
        get(context).edit().putBoolean(PURCHASED, purchased).apply();
    }

    /** True once a rating has been saved. */
    public static boolean getRatingState(Context context) {
        return get(context).getInt(RATING, 0) > 0;
    }

    public static void setRatingState(Context context, int stars) {
        get(context).edit().putInt(RATING, stars).apply();
    }

    public static void saveCurrentCharge(Context context, ChargeModel chargeModel) {
        get(context).edit().putInt(CURRENT_CHARGE_LEVEL, chargeModel.getLevel())
                .putBoolean(CURRENT_CHARGE_AC, chargeModel.isPlugedAC()).apply();
    }

    public static String getAdInfo(Context context, String key) {
        return get(context).getString(key, "");
    }

    public static void setAdInfo(Context context, String key, String adUnitId) {
        get(context).edit().putString(key, adUnitId).apply();
    }

    public static void setFullAdRate(Context context, int rate) {
        get(context).edit().putInt(FULL_AD_RATE, rate).apply();
    }

    /** The switches of the settings screen, keyed by the constants above; all start on. */
    public static boolean isEnabled(Context context, String setting) {
        return get(context).getBoolean(setting, true);
    }

    public static void setEnabled(Context context, String setting, boolean enabled) {
        get(context).edit().putBoolean(setting, enabled).apply();
    }

    /** Each point is {time in ms, level}, oldest first. */
    public static List<long[]> getLevelHistory(Context context) {
        List<long[]> history = new ArrayList<>();
        for (String point : get(context).getString(LEVEL_HISTORY, "").split(";")) {
            if (!point.isEmpty()) {
                String[] values = point.split(",");
                history.add(new long[]{Long.parseLong(values[0]), Long.parseLong(values[1])});
            }
        }
        return history;
    }

    /** Adds a point when the level differs from the last one recorded. */
    public static void addLevelHistory(Context context, long time, int level) {
        List<long[]> history = getLevelHistory(context);
        if (!history.isEmpty() && history.get(history.size() - 1)[1] == level) {
            return;
        }
        history.add(new long[]{time, level});
        StringBuilder value = new StringBuilder();
        for (long[] point : history.subList(Math.max(0, history.size() - MAX_HISTORY), history.size())) {
            value.append(point[0]).append(',').append(point[1]).append(';');
        }
        get(context).edit().putString(LEVEL_HISTORY, value.toString()).apply();
    }
}
