/*
 * Concrete toolbar binding; its lookups are all done in LayoutToolbarBinding.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {
    public LayoutToolbarBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
