/*
 * Chart value formatter that prints numbers as whole numbers with digit grouping and, in most
 * cases, appends a fixed suffix.
 */
package com.mirevik.superfastcharging;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyValueFormatter extends ValueFormatter {

    private String suffix;
    private final DecimalFormat mFormat;

    public MyValueFormatter(String appendSuffix) {
        // The pattern has no fraction digits, so values are rounded with DecimalFormat's default
        // HALF_EVEN mode (2.5 gives "2"), and the grouping separator follows the default locale.
        mFormat = new DecimalFormat("###,###,###,##0");
        suffix = appendSuffix;
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + suffix;
    }

    /**
     * Only positive Y-axis labels get the suffix; X-axis labels and values of zero or less do not.
     * With the suffix "%" and a locale that groups with commas, 1500 gives "1,500%" and 0 gives
     * "0".
     */
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        if (axis instanceof XAxis) {
            return mFormat.format(value);
        } else if (value > 0) {
            return mFormat.format(value) + suffix;
        } else {
            return mFormat.format(value);
        }
    }
}
