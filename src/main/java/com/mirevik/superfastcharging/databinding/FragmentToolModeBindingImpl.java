package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentToolModeBindingImpl extends FragmentToolModeBinding {
    public FragmentToolModeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
