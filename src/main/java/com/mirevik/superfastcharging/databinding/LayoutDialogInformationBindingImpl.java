package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutDialogInformationBindingImpl extends LayoutDialogInformationBinding {
    public LayoutDialogInformationBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
