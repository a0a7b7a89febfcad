/*
 * Binding for the settings screen: a back view, the temperature unit radio group, and three switch
 * buttons for stored on/off settings. It also holds the row around each switch, which
 * SettingActivity highlights when the screen is opened to introduce that setting. Views are looked
 * up once under the root; an id missing from the layout leaves its field null.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;
import android.widget.RadioGroup;

import com.suke.widget.SwitchButton;

import androidx.databinding.DataBindingComponent;

import com.mirevik.superfastcharging.R;

public class ActivitySettingBindingImpl extends BaseBinding {
    public final View tvBack;

    public final RadioGroup rgUnit;

    public final View llNotification;

    public final View llControlChargingProcess;

    public final View llFastCharger;

    public final SwitchButton sbNotification;

    public final SwitchButton sbControlChargingProcess;

    public final SwitchButton sbFastCharger;

    public ActivitySettingBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        tvBack = root.findViewById(R.id.tv_back);
        rgUnit = root.findViewById(R.id.rg_unit);
        llNotification = root.findViewById(R.id.ll_notification);
        llControlChargingProcess = root.findViewById(R.id.ll_control_charging_process);
        llFastCharger = root.findViewById(R.id.ll_fast_charger);
        sbNotification = root.findViewById(R.id.sb_notification);
        sbControlChargingProcess = root.findViewById(R.id.sb_control_charging_process);
        sbFastCharger = root.findViewById(R.id.sb_fast_charger);
    }
}
