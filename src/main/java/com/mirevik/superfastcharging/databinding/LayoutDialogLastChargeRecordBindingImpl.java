/*
 * Dialog binding with no click ids, so setting the dialog variable wires nothing.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutDialogLastChargeRecordBindingImpl extends BaseBinding {
    public LayoutDialogLastChargeRecordBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
