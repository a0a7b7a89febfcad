/*
 * Shows the optimization type passed in the type_of_optimization extra and waits three seconds on
 * the main thread. It then calls AppUtil.setDoNotDisturb and setLowBrightness with true and shows
 * a summary.
 */
package com.mirevik.superfastcharging.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.base.BaseActivity;
import com.mirevik.superfastcharging.databinding.ActivityScanBindingImpl;
import com.mirevik.superfastcharging.util.AppUtil;

public class ScanActivity extends BaseActivity<ActivityScanBindingImpl> {
    private static final long SCAN_DURATION = 3000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initView() {
        binding.tvType.setText(getIntent().getStringExtra("type_of_optimization"));
        new Handler(Looper.getMainLooper()).postDelayed(this::optimize, SCAN_DURATION);
    }

    private void optimize() {
        // Starts with scan_done and adds one line for each AppUtil call that returns false. If
        // only brightness fails, the text is scan_done, a newline, then skip_brightness.
        StringBuilder result = new StringBuilder(getString(R.string.scan_done));
        if (!AppUtil.setDoNotDisturb(this, true)) {
            result.append('\n').append(getString(R.string.skip_disturb));
        }
        if (!AppUtil.setLowBrightness(this, true)) {
            result.append('\n').append(getString(R.string.skip_brightness));
        }
        binding.progress.setVisibility(View.GONE);
        binding.tvResult.setText(result);
    }
}
