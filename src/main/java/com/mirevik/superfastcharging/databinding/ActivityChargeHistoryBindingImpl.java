/*
 * Binding for a layout with no views looked up by id and no clickable ids.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityChargeHistoryBindingImpl extends BaseBinding {
    public ActivityChargeHistoryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
