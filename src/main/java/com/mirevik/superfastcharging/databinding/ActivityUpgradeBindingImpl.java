package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityUpgradeBindingImpl extends ActivityUpgradeBinding {
    public ActivityUpgradeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
