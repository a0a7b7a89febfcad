/*
 * Collects free-text feedback: the base dialog inflates the feedback layout, and callers read the
 * typed text back through getFeedback.
 */
package com.mirevik.superfastcharging.ui.dialog;

import android.content.Context;

import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.base.BaseDialog;
import com.mirevik.superfastcharging.databinding.LayoutDialogFeedbackBindingImpl;

public class FeedbackDialog extends BaseDialog<LayoutDialogFeedbackBindingImpl> {
    public FeedbackDialog(Context context) {
        super(context, R.layout.layout_dialog_feedback);
    }

    /**
     * Reads the field at call time, so an untouched field gives an empty string.
     */
    public String getFeedback() {
        return binding.etFeedback.getText().toString();
    }
}
