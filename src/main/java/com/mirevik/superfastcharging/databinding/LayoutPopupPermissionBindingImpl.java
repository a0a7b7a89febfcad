/*
 * Binding for the permission popup with two switch buttons, sbDisturbPermission and
 * sbSystemPermission, found under the root once. It has no click ids, so a dialog variable wires
 * nothing.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import com.suke.widget.SwitchButton;

import androidx.databinding.DataBindingComponent;

import com.mirevik.superfastcharging.R;

public class LayoutPopupPermissionBindingImpl extends BaseBinding {
    public final SwitchButton sbDisturbPermission;

    public final SwitchButton sbSystemPermission;

    public LayoutPopupPermissionBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        sbDisturbPermission = root.findViewById(R.id.sb_disturb_permission);
        sbSystemPermission = root.findViewById(R.id.sb_system_permission);
    }
}
