/*
 * Holds two switches that turn do-not-disturb and low screen brightness on or off. Taps go
 * straight to AppUtil, and onResume re-reads the real system state and permissions, so the
 * switches match settings changed elsewhere, such as after the user comes back from granting
 * access.
 */
package com.mirevik.superfastcharging.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.databinding.FragmentToolModeBindingImpl;
import com.mirevik.superfastcharging.util.AppUtil;
import com.mirevik.superfastcharging.util.PermissionUtil;

public class ToolModeFragment extends Fragment {
    private FragmentToolModeBindingImpl binding;

    public static ToolModeFragment newInstance() {
        return new ToolModeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tool_mode, container, false);
        // AppUtil returns false and changes nothing when the permission is missing; onResume keeps
        // such a switch disabled.
        binding.sbDisturb.setOnCheckedChangeListener((view, isChecked) -> AppUtil.setDoNotDisturb(requireContext(), isChecked));
        binding.sbBrightness.setOnCheckedChangeListener((view, isChecked) -> AppUtil.setLowBrightness(requireContext(), isChecked));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A switch is enabled only while its permission is granted, so without access it still
        // shows the current state but can't be toggled.
        AppUtil.setSwitch(binding.sbDisturb, AppUtil.isDoNotDisturbOn(requireContext()), PermissionUtil.isDisturbPermissionGranted(requireContext()));
        AppUtil.setSwitch(binding.sbBrightness, AppUtil.isLowBrightness(requireContext()), PermissionUtil.isWriteSystemPermissionGranted(requireContext()));
    }
}
