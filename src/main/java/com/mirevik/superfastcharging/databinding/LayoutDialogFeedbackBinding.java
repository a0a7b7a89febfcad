package com.mirevik.superfastcharging.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.mirevik.superfastcharging.R;

public abstract class LayoutDialogFeedbackBinding extends BaseBinding {
    public final EditText etFeedback;

    protected LayoutDialogFeedbackBinding(DataBindingComponent component, View root) {
        super(component, root, R.id.bt_submit_feedback);
        etFeedback = root.findViewById(R.id.et_feedback);
    }
}
