/*
 * Binding that exposes only its root; nothing is looked up or wired.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentTypeChargeBindingImpl extends BaseBinding {
    public FragmentTypeChargeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
