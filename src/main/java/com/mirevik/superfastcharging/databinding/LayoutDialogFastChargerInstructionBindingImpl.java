package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutDialogFastChargerInstructionBindingImpl extends LayoutDialogFastChargerInstructionBinding {
    public LayoutDialogFastChargerInstructionBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
