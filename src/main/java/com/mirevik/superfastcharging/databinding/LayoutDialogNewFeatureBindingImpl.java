/*
 * Dialog binding with three clickable views, two disable options and ok, all routed to the
 * dialog's onViewClick.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mirevik.superfastcharging.R;

public class LayoutDialogNewFeatureBindingImpl extends BaseBinding {
    public LayoutDialogNewFeatureBindingImpl(DataBindingComponent component, View root) {
        super(component, root, R.id.tv_disable_notification, R.id.tv_disable_open_app, R.id.tv_ok);
    }
}
