/*
 * Binding for the scan screen holding the type label, the result text and the progress bar.
 * ScanActivity sets the label at start and, after its delay, hides the bar and writes the result.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mirevik.superfastcharging.R;

public class ActivityScanBindingImpl extends BaseBinding {
    public final TextView tvType;

    public final TextView tvResult;

    public final ProgressBar progress;

    public ActivityScanBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        tvType = root.findViewById(R.id.tv_type);
        tvResult = root.findViewById(R.id.tv_result);
        progress = root.findViewById(R.id.progress);
    }
}
