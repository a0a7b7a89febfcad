/*
 * Root-only binding: the constructor passes no click ids and looks up no views.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityTransparentBindingImpl extends BaseBinding {
    public ActivityTransparentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
