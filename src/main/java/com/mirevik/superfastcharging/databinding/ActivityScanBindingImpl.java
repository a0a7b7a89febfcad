package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityScanBindingImpl extends ActivityScanBinding {
    public ActivityScanBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
