/*
 * Information dialog binding with app name and version text views. Only the check update button is
 * wired, so its clicks reach the dialog's onViewClick while the text views stay passive.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mirevik.superfastcharging.R;

public class LayoutDialogInformationBindingImpl extends BaseBinding {
    public final TextView tvAppName;

    public final TextView tvVersion;

    public LayoutDialogInformationBindingImpl(DataBindingComponent component, View root) {
        super(component, root, R.id.bt_check_update);
        tvAppName = root.findViewById(R.id.tv_app_name);
        tvVersion = root.findViewById(R.id.tv_version);
    }
}
