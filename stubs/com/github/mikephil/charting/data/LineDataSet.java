// Stand-in for MPAndroidChart, not served here.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    private final List<Entry> mValues;

    public LineDataSet(List<Entry> values, String label) {
        // The label is ignored here; MPAndroidChart stores it.
        mValues = values;
    }

    public List<Entry> getValues() {
        return mValues;
    }
}
