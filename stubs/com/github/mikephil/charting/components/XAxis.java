// Stand-in for MPAndroidChart, which isn't served here: only what the app calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
