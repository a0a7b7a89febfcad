// Stand-in for MPAndroidChart, not served here.
package com.github.mikephil.charting.data;

public class LineData {
    private final LineDataSet[] mDataSets;

    public LineData(LineDataSet... dataSets) {
        mDataSets = dataSets;
    }

    public LineDataSet getDataSetByIndex(int index) {
        // An out-of-range index throws here; MPAndroidChart returns null.
        return mDataSets[index];
    }
}
