/*
 * Binding for the upgrade screen; btBuy is the view UpgradeActivity uses to start the purchase.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mirevik.superfastcharging.R;

public class ActivityUpgradeBindingImpl extends BaseBinding {
    public final View btBuy;

    public ActivityUpgradeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        btBuy = root.findViewById(R.id.bt_buy);
    }
}
