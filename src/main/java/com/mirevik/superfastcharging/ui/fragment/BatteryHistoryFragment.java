/*
 * Draws the saved battery-level history as a line chart, with hours before now on the x axis and
 * the level as a percentage on the y axis. The points are read from
 * SharePreferenceUtil.getLevelHistory each time the view is created, so the chart shows the
 * history at that moment and isn't refreshed later.
 */
package com.mirevik.superfastcharging.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.mirevik.superfastcharging.MyValueFormatter;
import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.databinding.FragmentBatteryLevelHistoryBindingImpl;
import com.mirevik.superfastcharging.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class BatteryHistoryFragment extends Fragment {
    /**
     * Must be set through showIconMore before the view is created, because onCreateView is the
     * only place that reads it.
     */
    private boolean isShowIconMore;

    public static BatteryHistoryFragment newInstance() {
        return new BatteryHistoryFragment();
    }

    public void showIconMore(boolean show) {
        isShowIconMore = show;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBatteryLevelHistoryBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.fragment_battery_level_history, container, false);
        binding.ivMore.setVisibility(isShowIconMore ? View.VISIBLE : View.GONE);
        long now = System.currentTimeMillis();
        List<Entry> entries = new ArrayList<>();
        for (long[] point : SharePreferenceUtil.getLevelHistory(requireContext())) {
            // Turns each timestamp into hours relative to now, so a point saved an hour ago lands
            // at x = -1.0 and the newest points sit near 0.
            entries.add(new Entry((point[0] - now) / 3600000f, point[1]));
        }
        binding.chart.getXAxis().setValueFormatter(new MyValueFormatter("h"));
        binding.chart.getAxisLeft().setValueFormatter(new MyValueFormatter("%"));
        binding.chart.setData(new LineData(new LineDataSet(entries, getString(R.string.level))));
        return binding.getRoot();
    }
}
