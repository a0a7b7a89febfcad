/*
 * Root-only binding with no looked-up views and no click ids.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentLastChargeBindingImpl extends BaseBinding {
    public FragmentLastChargeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
