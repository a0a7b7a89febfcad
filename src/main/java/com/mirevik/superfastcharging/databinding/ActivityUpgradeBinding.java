package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mirevik.superfastcharging.R;

public abstract class ActivityUpgradeBinding extends BaseBinding {
    public final View btBuy;

    protected ActivityUpgradeBinding(DataBindingComponent component, View root) {
        super(component, root);
        btBuy = root.findViewById(R.id.bt_buy);
    }
}
