/*
 * Binding for the battery level history fragment: a more-options view and the chart library's
 * LineChart, both looked up once under the root at construction.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

import androidx.databinding.DataBindingComponent;

import com.mirevik.superfastcharging.R;

public class FragmentBatteryLevelHistoryBindingImpl extends BaseBinding {
    public final View ivMore;

    public final LineChart chart;

    public FragmentBatteryLevelHistoryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        ivMore = root.findViewById(R.id.iv_more);
        chart = root.findViewById(R.id.chart);
    }
}
