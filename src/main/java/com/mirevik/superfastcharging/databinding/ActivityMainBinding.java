/*
 * Binding for the main screen that holds views looked up under the root once, at construction.
 * toolbar and menu are included layouts: DataBindingUtil.bind turns each included root into its
 * own LayoutToolbarBinding or LayoutMenuBinding. Their rows and buttons are reached through those
 * nested bindings rather than directly. A field is null when the layout in use has no view with
 * that id, since findViewById returns null then.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.nativetemplates.TemplateView;
import com.romainpiel.shimmer.ShimmerTextView;

public abstract class ActivityMainBinding extends BaseBinding {
    public final LayoutToolbarBinding toolbar;

    public final LayoutMenuBinding menu;

    public final DrawerLayout drawerLayout;

    public final ShimmerTextView tvOptimize;

    public final TemplateView myTemplate;

    public final TextView tvTemperature, tvVoltage, tvBatteryCapacity, tvPercentage, tvTimeRemaining;

    public final View edgePanel, panel, rateUs, blurView, navigationView;

    protected ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The super call runs first, so the main root is tagged before the included roots are
        // bound.
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
        menu = DataBindingUtil.bind(root.findViewById(R.id.menu));
        drawerLayout = root.findViewById(R.id.drawer_layout);
        tvOptimize = root.findViewById(R.id.tv_optimize);
        myTemplate = root.findViewById(R.id.my_template);
        tvTemperature = root.findViewById(R.id.tv_temperature);
        tvVoltage = root.findViewById(R.id.tv_voltage);
        tvBatteryCapacity = root.findViewById(R.id.tv_battery_capacity);
        tvPercentage = root.findViewById(R.id.tv_percentage);
        tvTimeRemaining = root.findViewById(R.id.tv_time_remaining);
        edgePanel = root.findViewById(R.id.edge_panel);
        panel = root.findViewById(R.id.panel);
        rateUs = root.findViewById(R.id.rate_us);
        blurView = root.findViewById(R.id.blur_view);
        navigationView = root.findViewById(R.id.navigation_view);
    }
}
