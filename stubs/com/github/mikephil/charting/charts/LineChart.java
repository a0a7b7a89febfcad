// Stand-in for MPAndroidChart, not served here: a plain line with each axis's end labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

public class LineChart extends View {
    private static final float MARGIN = 48;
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
        List<Entry> entries = mData == null ? null : mData.getDataSetByIndex(0).getValues();
        if (entries == null || entries.isEmpty()) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
            minY = Math.min(minY, entry.getY());
            maxY = Math.max(maxY, entry.getY());
        }
        float width = getWidth() - 2 * MARGIN, height = getHeight() - 2 * MARGIN;
        Path path = new Path();
        for (Entry entry : entries) {
            float x = MARGIN + (maxX > minX ? (entry.getX() - minX) / (maxX - minX) * width : width);
            float y = MARGIN + (maxY > minY ? (maxY - entry.getY()) / (maxY - minY) * height : height / 2);
            if (path.isEmpty()) {
                path.moveTo(x, y);
            }
            path.lineTo(x, y);
        }
        mPaint.setColor(Color.BLACK);
        drawLabel(canvas, mAxisLeft, maxY, 0, MARGIN);
        drawLabel(canvas, mAxisLeft, minY, 0, MARGIN + height);
        drawLabel(canvas, mXAxis, minX, MARGIN, getHeight() - 8);
        drawLabel(canvas, mXAxis, maxX, MARGIN + width - MARGIN, getHeight() - 8);
        mPaint.setColor(Color.rgb(67, 160, 71));
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private void drawLabel(Canvas canvas, AxisBase axis, float value, float x, float y) {
        canvas.drawText(axis.getValueFormatter().getAxisLabel(value, axis), x, y, mPaint);
    }
}
