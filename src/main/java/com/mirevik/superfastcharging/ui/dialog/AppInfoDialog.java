/*
 * Fills the information dialog with the app's name and the installed version name as soon as the
 * base dialog has inflated its layout and binding.
 */
package com.mirevik.superfastcharging.ui.dialog;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.base.BaseDialog;
import com.mirevik.superfastcharging.databinding.LayoutDialogInformationBindingImpl;

public class AppInfoDialog extends BaseDialog<LayoutDialogInformationBindingImpl> {
    public AppInfoDialog(Context context) {
        super(context, R.layout.layout_dialog_information);
        binding.tvAppName.setText(R.string.app_name);
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            binding.tvVersion.setText(context.getString(R.string.version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager can't find this package, the version row shows the unknown
            // text instead of staying blank.
            binding.tvVersion.setText(R.string.unknown);
        }
    }
}
