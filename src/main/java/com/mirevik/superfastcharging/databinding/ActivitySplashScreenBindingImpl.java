/*
 * Binding that keeps only the root view, with no lookups and no click ids.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySplashScreenBindingImpl extends BaseBinding {
    public ActivitySplashScreenBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
