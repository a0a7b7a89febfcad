package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutDialogRatingBindingImpl extends LayoutDialogRatingBinding {
    public LayoutDialogRatingBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
