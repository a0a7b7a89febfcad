/*
 * Binding for the menu layout, reached through ActivityMainBinding.menu, that exposes six rows
 * looked up under the root at construction. Both implementations rely on this lookup, so each
 * layout variant must use the same ids or the matching fields are null.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mirevik.superfastcharging.R;

public abstract class LayoutMenuBinding extends BaseBinding {
    public final View llSetting;

    public final View llRate;

    public final View llFeedback;

    public final View llShareApp;

    public final View llAbout;

    public final View llPolicy;

    protected LayoutMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
        llSetting = root.findViewById(R.id.ll_setting);
        llRate = root.findViewById(R.id.ll_rate);
        llFeedback = root.findViewById(R.id.ll_feedback);
        llShareApp = root.findViewById(R.id.ll_share_app);
        llAbout = root.findViewById(R.id.ll_about);
        llPolicy = root.findViewById(R.id.ll_policy);
    }
}
