package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutPopupPermissionBindingImpl extends LayoutPopupPermissionBinding {
    public LayoutPopupPermissionBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
