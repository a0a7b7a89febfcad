/*
 * Maps the app's layout resource ids to their binding classes, so data binding can build the
 * binding object for an inflated root view. A static table turns an R.layout id into a small local
 * number. getDataBinder switches on that number, then checks the root view's tag string to choose
 * and construct the matching binding class. getLayoutId goes the other way, from a tag string to a
 * layout id, and convertBrIdToString turns a binding variable id into its name. All lookup tables
 * are static and filled once in static initializers, so instances hold no state of their own.
 */
package com.mirevik.superfastcharging;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirevik.superfastcharging.databinding.ActivityChargeHistoryBindingImpl;
import com.mirevik.superfastcharging.databinding.ActivityCheckUpdateBindingImpl;
import com.mirevik.superfastcharging.databinding.ActivityMainBindingImpl;
import com.mirevik.superfastcharging.databinding.ActivityScanBindingImpl;
import com.mirevik.superfastcharging.databinding.ActivitySettingBindingImpl;
import com.mirevik.superfastcharging.databinding.ActivitySplashScreenBindingImpl;
import com.mirevik.superfastcharging.databinding.ActivityTransparentBindingImpl;
import com.mirevik.superfastcharging.databinding.ActivityUpgradeBindingImpl;
import com.mirevik.superfastcharging.databinding.FragmentBatteryLevelHistoryBindingImpl;
import com.mirevik.superfastcharging.databinding.FragmentLastChargeBindingImpl;
import com.mirevik.superfastcharging.databinding.FragmentToolModeBindingImpl;
import com.mirevik.superfastcharging.databinding.FragmentTypeChargeBindingImpl;
import com.mirevik.superfastcharging.databinding.LayoutDialogFastChargerInstructionBindingImpl;
import com.mirevik.superfastcharging.databinding.LayoutDialogFeedbackBindingImpl;
import com.mirevik.superfastcharging.databinding.LayoutDialogInformationBindingImpl;
import com.mirevik.superfastcharging.databinding.LayoutDialogLastChargeRecordBindingImpl;
import com.mirevik.superfastcharging.databinding.LayoutDialogNewFeatureBindingImpl;
import com.mirevik.superfastcharging.databinding.LayoutDialogRatingBindingImpl;
import com.mirevik.superfastcharging.databinding.LayoutMenuBindingImpl;
import com.mirevik.superfastcharging.databinding.LayoutMenuBindingLandImpl;
import com.mirevik.superfastcharging.databinding.LayoutPopupPermissionBindingImpl;
import com.mirevik.superfastcharging.databinding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers 1 to 21 that the switch in getDataBinder uses as case labels. None may be 0,
   * because SparseIntArray.get returns 0 for a missing key, and a constant of 0 would look the
   * same as an unknown layout. Adding a layout takes a new distinct constant, a put in the static
   * block below, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCHARGEHISTORY = 1;

  private static final int LAYOUT_ACTIVITYCHECKUPDATE = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSCAN = 4;

  private static final int LAYOUT_ACTIVITYSETTING = 5;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 6;

  private static final int LAYOUT_ACTIVITYTRANSPARENT = 7;

  private static final int LAYOUT_ACTIVITYUPGRADE = 8;

  private static final int LAYOUT_FRAGMENTBATTERYLEVELHISTORY = 9;

  private static final int LAYOUT_FRAGMENTLASTCHARGE = 10;

  private static final int LAYOUT_FRAGMENTTOOLMODE = 11;

  private static final int LAYOUT_FRAGMENTTYPECHARGE = 12;

  private static final int LAYOUT_LAYOUTDIALOGFASTCHARGERINSTRUCTION = 13;

  private static final int LAYOUT_LAYOUTDIALOGFEEDBACK = 14;

  private static final int LAYOUT_LAYOUTDIALOGINFORMATION = 15;

  private static final int LAYOUT_LAYOUTDIALOGLASTCHARGERECORD = 16;

  private static final int LAYOUT_LAYOUTDIALOGNEWFEATURE = 17;

  private static final int LAYOUT_LAYOUTDIALOGRATING = 18;

  private static final int LAYOUT_LAYOUTMENU = 19;

  private static final int LAYOUT_LAYOUTPOPUPPERMISSION = 20;

  private static final int LAYOUT_LAYOUTTOOLBAR = 21;

  /**
   * Translates an R.layout id, which can be any large int, into the 1 to 21 range used by the
   * switch; the initial capacity of 21 matches the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Runs once when the class is loaded, so the table is complete before any getDataBinder call
    // reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge_history, LAYOUT_ACTIVITYCHARGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_update, LAYOUT_ACTIVITYCHECKUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transparent, LAYOUT_ACTIVITYTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battery_level_history, LAYOUT_FRAGMENTBATTERYLEVELHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_last_charge, LAYOUT_FRAGMENTLASTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_mode, LAYOUT_FRAGMENTTOOLMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type_charge, LAYOUT_FRAGMENTTYPECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_fast_charger_instruction, LAYOUT_LAYOUTDIALOGFASTCHARGERINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_feedback, LAYOUT_LAYOUTDIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_information, LAYOUT_LAYOUTDIALOGINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_last_charge_record, LAYOUT_LAYOUTDIALOGLASTCHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_new_feature, LAYOUT_LAYOUTDIALOGNEWFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_rating, LAYOUT_LAYOUTDIALOGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu, LAYOUT_LAYOUTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popup_permission, LAYOUT_LAYOUTPOPUPPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  /**
   * Builds the binding for a single root view. It first maps layoutId to a local number, then
   * requires the root's tag to be one of the exact strings listed for that layout. A layout that
   * is not in the table gives null, while a known layout with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layoutId reads back as 0 from the sparse table, so it skips every check and falls
    // through to the null return without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so a null view raises NullPointerException
      // only for layouts in the table.
      final Object tag = view.getTag();
      // For a known layout, a root with no tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against one exact string. For example, R.layout.activity_main
      // looks up to 3, and the tag "layout/activity_main_0" yields ActivityMainBindingImpl, while
      // a tag such as "layout/activity_scan_0" throws IllegalArgumentException naming
      // activity_main and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHARGEHISTORY: {
          if("layout/activity_charge_history_0".equals(tag)) {
            return new ActivityChargeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKUPDATE: {
          if("layout/activity_check_update_0".equals(tag)) {
            return new ActivityCheckUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPARENT: {
          if("layout/activity_transparent_0".equals(tag)) {
            return new ActivityTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADE: {
          if("layout/activity_upgrade_0".equals(tag)) {
            return new ActivityUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTERYLEVELHISTORY: {
          if("layout/fragment_battery_level_history_0".equals(tag)) {
            return new FragmentBatteryLevelHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battery_level_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLASTCHARGE: {
          if("layout/fragment_last_charge_0".equals(tag)) {
            return new FragmentLastChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_last_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLMODE: {
          if("layout/fragment_tool_mode_0".equals(tag)) {
            return new FragmentToolModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYPECHARGE: {
          if("layout/fragment_type_charge_0".equals(tag)) {
            return new FragmentTypeChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_type_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGFASTCHARGERINSTRUCTION: {
          if("layout/layout_dialog_fast_charger_instruction_0".equals(tag)) {
            return new LayoutDialogFastChargerInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_fast_charger_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGFEEDBACK: {
          if("layout/layout_dialog_feedback_0".equals(tag)) {
            return new LayoutDialogFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGINFORMATION: {
          if("layout/layout_dialog_information_0".equals(tag)) {
            return new LayoutDialogInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_information is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGLASTCHARGERECORD: {
          if("layout/layout_dialog_last_charge_record_0".equals(tag)) {
            return new LayoutDialogLastChargeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_last_charge_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGNEWFEATURE: {
          if("layout/layout_dialog_new_feature_0".equals(tag)) {
            return new LayoutDialogNewFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_new_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGRATING: {
          if("layout/layout_dialog_rating_0".equals(tag)) {
            return new LayoutDialogRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_rating is invalid. Received: " + tag);
        }
        // layout_menu accepts two tags: the "layout/" form yields LayoutMenuBindingImpl and the
        // "layout-land/" form yields LayoutMenuBindingLandImpl. The strings differ, so the order
        // of the two checks does not change the result.
        case  LAYOUT_LAYOUTMENU: {
          if("layout/layout_menu_0".equals(tag)) {
            return new LayoutMenuBindingImpl(component, view);
          }
          if("layout-land/layout_menu_0".equals(tag)) {
            return new LayoutMenuBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOPUPPERMISSION: {
          if("layout/layout_popup_permission_0".equals(tag)) {
            return new LayoutPopupPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_popup_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns or throws.
    return null;
  }

  /**
   * Variant for several root views: a null or empty array gives null, and only the first view's
   * tag is checked. The switch has no cases, so a known layout whose first view has a non-null tag
   * returns null, and an unknown layout returns null without reading any tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: turns a tag string into its R.layout id. Both
   * "layout/layout_menu_0" and "layout-land/layout_menu_0" give the same R.layout.layout_menu, so
   * the orientation is lost in this direction.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing; auto-unboxing a missing entry would throw
    // NullPointerException, so unknown tags return 0 instead, just as a null tag does.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id through InnerBrLookup: 0 gives "_all", 1 gives "baseDialog", and
   * any other id gives null, which is what SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new one-element list holding the mapper from the data binding baseAdapters library,
   * reported as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a static nested class so its table is built only when the class is first accessed, on
   * the first convertBrIdToString call, and not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "baseDialog");
    }
  }

  /**
   * 22 tag keys cover the 21 layouts because layout_menu has both a portrait and a landscape tag.
   * Each key must match, character for character, a string tested in getDataBinder, or getLayoutId
   * and getDataBinder will disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_charge_history_0", R.layout.activity_charge_history);
      sKeys.put("layout/activity_check_update_0", R.layout.activity_check_update);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_transparent_0", R.layout.activity_transparent);
      sKeys.put("layout/activity_upgrade_0", R.layout.activity_upgrade);
      sKeys.put("layout/fragment_battery_level_history_0", R.layout.fragment_battery_level_history);
      sKeys.put("layout/fragment_last_charge_0", R.layout.fragment_last_charge);
      sKeys.put("layout/fragment_tool_mode_0", R.layout.fragment_tool_mode);
      sKeys.put("layout/fragment_type_charge_0", R.layout.fragment_type_charge);
      sKeys.put("layout/layout_dialog_fast_charger_instruction_0", R.layout.layout_dialog_fast_charger_instruction);
      sKeys.put("layout/layout_dialog_feedback_0", R.layout.layout_dialog_feedback);
      sKeys.put("layout/layout_dialog_information_0", R.layout.layout_dialog_information);
      sKeys.put("layout/layout_dialog_last_charge_record_0", R.layout.layout_dialog_last_charge_record);
      sKeys.put("layout/layout_dialog_new_feature_0", R.layout.layout_dialog_new_feature);
      sKeys.put("layout/layout_dialog_rating_0", R.layout.layout_dialog_rating);
      sKeys.put("layout/layout_menu_0", R.layout.layout_menu);
      sKeys.put("layout-land/layout_menu_0", R.layout.layout_menu);
      sKeys.put("layout/layout_popup_permission_0", R.layout.layout_popup_permission);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
    }
  }
}
