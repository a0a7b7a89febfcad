/*
 * Keeps all app settings and state in one private preferences file: the temperature unit,
 * first-run popup flags, the scan start time, purchase and rating state, ad settings, per-feature
 * switches and a capped battery-level history. Every write uses apply, so the value is in memory
 * at once and goes to disk in the background.
 */
package com.mirevik.superfastcharging.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.model.ChargeModel;

import java.util.ArrayList;
import java.util.List;

public class SharePreferenceUtil {
    /**
     * These keys are passed to isEnabled and setEnabled for the per-feature switches.
     */
    public static final String CHARGING_NOTIFICATION = "charging_notification";
    public static final String CONTROL_CHARGING_PROCESS = "control_charging_process";
    public static final String FAST_CHARGER = "fast_charger";
    /**
     * The history keeps only this many of the most recent points.
     */
    private static final int MAX_HISTORY = 48;

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences("super_fast_charging", Context.MODE_PRIVATE);
    }

    public static String getTemperatureUnit(Context context) {
        // Without a saved choice, the unit is the Celsius string from resources.
        return get(context).getString("temperature_unit", context.getString(R.string.celsious));
    }

    public static void setTemperatureUnit(Context context, String unit) {
        get(context).edit().putString("temperature_unit", unit).apply();
    }

    public static boolean isFirstTimeShowFastChargerInstructionPopup(Context context) {
        // Stays true until set false; the new-feature flag below works the same way.
        return get(context).getBoolean("first_fast_charger_popup", true);
    }

    public static void setFirstTimeShowFastChargerInstructionPopup(Context context, boolean value) {
        get(context).edit().putBoolean("first_fast_charger_popup", value).apply();
    }

    public static boolean isFirstTimeShowNewFeaturePopup(Context context) {
        return get(context).getBoolean("first_new_feature_popup", true);
    }

    public static void setFirstTimeShowNewFeaturePopup(Context context, boolean value) {
        get(context).edit().putBoolean("first_new_feature_popup", value).apply();
    }

    public static long getTimeToStartScan(Context context) {
        return get(context).getLong("time_to_start_scan", 0);
    }

    public static void saveTimeToStartScan(Context context, long time) {
        get(context).edit().putLong("time_to_start_scan", time).apply();
    }

    public static boolean isPurchased(Context context) {
        return get(context).getBoolean("purchased", false);
    }

    public static void setIsPurchased(Context context, boolean purchased) {
        get(context).edit().putBoolean("purchased", purchased).apply();
    }

    public static boolean getRatingState(Context context) {
        // Only a positive star count counts as rated, so storing 0 reads as not rated.
        return get(context).getInt("rating", 0) > 0;
    }

    public static void setRatingState(Context context, int stars) {
        get(context).edit().putInt("rating", stars).apply();
    }

    /**
     * Overwrites the single stored charge; no earlier value is kept.
     */
    public static void saveCurrentCharge(Context context, ChargeModel chargeModel) {
        get(context).edit().putInt("current_charge_level", chargeModel.getLevel())
                .putBoolean("current_charge_ac", chargeModel.isPlugedAC()).apply();
    }

    public static String getAdInfo(Context context, String key) {
        return get(context).getString(key, "");
    }

    public static void setAdInfo(Context context, String key, String adUnitId) {
        get(context).edit().putString(key, adUnitId).apply();
    }

    public static void setFullAdRate(Context context, int rate) {
        get(context).edit().putInt("full_ad_rate", rate).apply();
    }

    public static boolean isEnabled(Context context, String setting) {
        // A feature counts as enabled until it is switched off.
        return get(context).getBoolean(setting, true);
    }

    public static void setEnabled(Context context, String setting, boolean enabled) {
        get(context).edit().putBoolean(setting, enabled).apply();
    }

    /** Each point is {time in ms, level}, oldest first. */
    public static List<long[]> getLevelHistory(Context context) {
        List<long[]> history = new ArrayList<>();
        // The value is stored as time,level pairs ended by semicolons, so 1000,40;2000,50; parses
        // to two points; empty entries, such as from an unset value, are skipped.
        for (String point : get(context).getString("level_history", "").split(";")) {
            if (!point.isEmpty()) {
                String[] values = point.split(",");
                history.add(new long[]{Long.parseLong(values[0]), Long.parseLong(values[1])});
            }
        }
        return history;
    }

    /** Adds a point when the level changes. */
    public static void addLevelHistory(Context context, long time, int level) {
        List<long[]> history = getLevelHistory(context);
        // Compares only with the newest point, so a level seen earlier but not last is still
        // added: 40, 41, 40 keeps all three.
        if (!history.isEmpty() && history.get(history.size() - 1)[1] == level) {
            return;
        }
        history.add(new long[]{time, level});
        StringBuilder value = new StringBuilder();
        // Only the newest 48 are written back, so a 49th point pushes out the oldest; 100 calls
        // with levels i / 2 leave levels 2 to 49.
        for (long[] point : history.subList(Math.max(0, history.size() - MAX_HISTORY), history.size())) {
            value.append(point[0]).append(',').append(point[1]).append(';');
        }
        get(context).edit().putString("level_history", value.toString()).apply();
    }
}
