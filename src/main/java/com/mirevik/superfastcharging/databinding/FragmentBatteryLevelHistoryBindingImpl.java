package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentBatteryLevelHistoryBindingImpl extends FragmentBatteryLevelHistoryBinding {
    public FragmentBatteryLevelHistoryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
