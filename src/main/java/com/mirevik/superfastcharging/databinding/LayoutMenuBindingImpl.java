/*
 * Default menu binding; every row lookup is done in LayoutMenuBinding.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutMenuBindingImpl extends LayoutMenuBinding {
    public LayoutMenuBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
