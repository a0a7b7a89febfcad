/*
 * A dialog that inflates the fast-charger instruction layout through the base dialog and adds no
 * logic of its own, so any click handling is attached from outside this class.
 */
package com.mirevik.superfastcharging.ui.dialog;

import android.content.Context;

import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.base.BaseDialog;
import com.mirevik.superfastcharging.databinding.LayoutDialogFastChargerInstructionBindingImpl;

public class FastChargerInstructionDialog extends BaseDialog<LayoutDialogFastChargerInstructionBindingImpl> {
    public FastChargerInstructionDialog(Context context) {
        super(context, R.layout.layout_dialog_fast_charger_instruction);
    }
}
