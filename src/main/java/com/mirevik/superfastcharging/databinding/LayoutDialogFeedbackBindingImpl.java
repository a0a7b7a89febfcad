package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutDialogFeedbackBindingImpl extends LayoutDialogFeedbackBinding {
    public LayoutDialogFeedbackBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
