/*
 * Shows two switches, one for do-not-disturb access and one for writing system settings, and keeps
 * the type of request it was opened for. The switches are public so the caller can attach
 * listeners to them, and the two setters lock a switch on once its permission is granted.
 */
package com.mirevik.superfastcharging.ui.dialog;

import android.content.Context;

import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.base.BaseDialog;
import com.mirevik.superfastcharging.databinding.LayoutPopupPermissionBindingImpl;
import com.mirevik.superfastcharging.util.AppUtil;
import com.suke.widget.SwitchButton;

/** Type 0 asks for both permissions, 1 for do-not-disturb access, 2 for writing system settings. */
public class PermissionDialog extends BaseDialog<LayoutPopupPermissionBindingImpl> {
    public final SwitchButton sbDisturbPermission;
    public final SwitchButton sbSystemPermission;
    private final int mType;

    public PermissionDialog(Context context, int type) {
        super(context, R.layout.layout_popup_permission);
        mType = type;
        sbDisturbPermission = binding.sbDisturbPermission;
        sbSystemPermission = binding.sbSystemPermission;
    }

    public int getType() {
        return mType;
    }

    /**
     * A granted permission turns the switch on and disables it, so it can't be switched back off;
     * a missing one leaves it off and tappable.
     */
    public void setEnableDisturbPermission(boolean granted) {
        AppUtil.setSwitch(sbDisturbPermission, granted, !granted);
    }

    public void setEnableSystemPermission(boolean granted) {
        AppUtil.setSwitch(sbSystemPermission, granted, !granted);
    }
}
