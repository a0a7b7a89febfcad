/*
 * Binding that keeps only the root view; it looks up no views and wires no clicks.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCheckUpdateBindingImpl extends BaseBinding {
    public ActivityCheckUpdateBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
