/*
 * Second menu binding class, identical to LayoutMenuBindingImpl; all lookups live in
 * LayoutMenuBinding.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutMenuBindingLandImpl extends LayoutMenuBinding {
    public LayoutMenuBindingLandImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
