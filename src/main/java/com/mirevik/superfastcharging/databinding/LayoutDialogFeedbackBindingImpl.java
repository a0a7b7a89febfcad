/*
 * Feedback dialog binding: the submit button reports clicks through BaseBinding to the dialog, and
 * etFeedback is the text field looked up at construction.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.mirevik.superfastcharging.R;

public class LayoutDialogFeedbackBindingImpl extends BaseBinding {
    public final EditText etFeedback;

    public LayoutDialogFeedbackBindingImpl(DataBindingComponent component, View root) {
        super(component, root, R.id.bt_submit_feedback);
        etFeedback = root.findViewById(R.id.et_feedback);
    }
}
