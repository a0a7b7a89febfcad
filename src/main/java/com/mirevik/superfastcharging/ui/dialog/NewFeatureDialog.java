/*
 * A dialog that inflates the new-feature layout through the base dialog and adds nothing else; its
 * links and buttons are wired outside this class.
 */
package com.mirevik.superfastcharging.ui.dialog;

import android.content.Context;

import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.base.BaseDialog;
import com.mirevik.superfastcharging.databinding.LayoutDialogNewFeatureBindingImpl;

public class NewFeatureDialog extends BaseDialog<LayoutDialogNewFeatureBindingImpl> {
    public NewFeatureDialog(Context context) {
        super(context, R.layout.layout_dialog_new_feature);
    }
}
