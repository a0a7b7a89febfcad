// Stand-in for MPAndroidChart, not served here.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {
    private ValueFormatter mValueFormatter = new ValueFormatter() {
    };

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        // Null is stored as given; MPAndroidChart substitutes a default formatter.
        mValueFormatter = valueFormatter;
    }
}
