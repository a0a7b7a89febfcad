/*
 * Binding for the toolbar layout, reached through ActivityMainBinding.toolbar, that looks up the
 * menu, setting and gift views once under the root.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.mirevik.superfastcharging.R;

public abstract class LayoutToolbarBinding extends BaseBinding {
    public final View ivMenu;

    public final View ivSetting;

    public final View btGift;

    protected LayoutToolbarBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivMenu = root.findViewById(R.id.iv_menu);
        ivSetting = root.findViewById(R.id.iv_setting);
        btGift = root.findViewById(R.id.bt_gift);
    }
}
