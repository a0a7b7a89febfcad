// Stand-in for MPAndroidChart, not served here: a plain line with each axis's end labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

public class LineChart extends View {
    private static final int MARGIN = 48;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(24);
        mPaint.setStrokeWidth(3);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the first data set is drawn, and null data throws here, unlike MPAndroidChart,
        // which draws its no-data text.
        List<Entry> entries = mData.getDataSetByIndex(0).getValues();
        if (entries.isEmpty()) {
            return;
        }
        float minX = entries.get(0).getX(), maxX = entries.get(entries.size() - 1).getX(), maxY = 0;
        for (Entry entry : entries) {
            maxY = Math.max(maxY, entry.getY());
        }
        float width = getWidth() - 2 * MARGIN, height = getHeight() - 2 * MARGIN;
        for (int i = 1; i < entries.size(); i++) {
            Entry from = entries.get(i - 1), to = entries.get(i);
            canvas.drawLine(MARGIN + (from.getX() - minX) / (maxX - minX) * width, MARGIN + (1 - from.getY() / maxY) * height,
                    MARGIN + (to.getX() - minX) / (maxX - minX) * width, MARGIN + (1 - to.getY() / maxY) * height, mPaint);
        }
        label(canvas, mAxisLeft, maxY, 0, MARGIN);
        label(canvas, mAxisLeft, 0, 0, MARGIN + height);
        label(canvas, mXAxis, minX, MARGIN, getHeight());
        label(canvas, mXAxis, maxX, MARGIN + width, getHeight());
    }

    private void label(Canvas canvas, AxisBase axis, float value, float x, float y) {
        canvas.drawText(axis.getValueFormatter().getAxisLabel(value, axis), x, y, mPaint);
    }
}
