/*
 * Settings screen that shows stored preferences and writes each change back at once: the
 * temperature unit radio group and three on/off switches. An introduce_in_setting extra can name
 * one setting whose row is highlighted.
 */
package com.mirevik.superfastcharging.ui.activity;

import android.view.View;

import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.base.BaseActivity;
import com.mirevik.superfastcharging.databinding.ActivitySettingBindingImpl;
import com.mirevik.superfastcharging.util.SharePreferenceUtil;
import com.suke.widget.SwitchButton;

public class SettingActivity extends BaseActivity<ActivitySettingBindingImpl> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        binding.tvBack.setOnClickListener(v -> finish());
        // Only a stored unit equal to the celsious string checks Celsius; any other value checks
        // Fahrenheit.
        boolean celsius = SharePreferenceUtil.getTemperatureUnit(this).equals(getString(R.string.celsious));
        // The check is set before the listener is attached, so showing the stored value doesn't
        // write it back.
        binding.rgUnit.check(celsius ? R.id.rb_celsius : R.id.rb_fahrenheit);
        binding.rgUnit.setOnCheckedChangeListener((group, checkedId) -> SharePreferenceUtil.setTemperatureUnit(this,
                getString(checkedId == R.id.rb_celsius ? R.string.celsious : R.string.fahrenheit)));
        bindSwitch(binding.sbNotification, SharePreferenceUtil.CHARGING_NOTIFICATION);
        bindSwitch(binding.sbControlChargingProcess, SharePreferenceUtil.CONTROL_CHARGING_PROCESS);
        bindSwitch(binding.sbFastCharger, SharePreferenceUtil.FAST_CHARGER);

        String introduce = getIntent().getStringExtra("introduce_in_setting");
        // A missing or unknown extra leaves row null, and nothing is highlighted.
        View row = "introduce_notification".equals(introduce) ? binding.llNotification
                : "introduce_control_charging_process".equals(introduce) ? binding.llControlChargingProcess
                : "introduce_fast_charger".equals(introduce) ? binding.llFastCharger : null;
        if (row != null) {
            row.setBackgroundResource(R.color.highlight);
        }
    }

    private void bindSwitch(SwitchButton switchButton, String setting) {
        // Same order as the radio group: the stored state is shown before the listener exists, so
        // only the user's changes are saved.
        switchButton.setChecked(SharePreferenceUtil.isEnabled(this, setting));
        switchButton.setOnCheckedChangeListener((view, isChecked) -> SharePreferenceUtil.setEnabled(this, setting, isChecked));
    }
}
