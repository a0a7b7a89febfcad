package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutDialogNewFeatureBindingImpl extends LayoutDialogNewFeatureBinding {
    public LayoutDialogNewFeatureBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
