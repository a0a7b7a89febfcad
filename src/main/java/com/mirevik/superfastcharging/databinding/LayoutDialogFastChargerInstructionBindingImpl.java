/*
 * Dialog binding whose tv_disable and tv_ok views both report clicks to the dialog's onViewClick
 * once the dialog variable is set.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mirevik.superfastcharging.R;

public class LayoutDialogFastChargerInstructionBindingImpl extends BaseBinding {
    public LayoutDialogFastChargerInstructionBindingImpl(DataBindingComponent component, View root) {
        super(component, root, R.id.tv_disable, R.id.tv_ok);
    }
}
