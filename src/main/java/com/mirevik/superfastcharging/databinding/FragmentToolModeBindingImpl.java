/*
 * Binding for the tool mode fragment with two switch buttons, sbDisturb and sbBrightness, found
 * under the root once at construction; absent ids leave them null.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import com.suke.widget.SwitchButton;

import androidx.databinding.DataBindingComponent;

import com.mirevik.superfastcharging.R;

public class FragmentToolModeBindingImpl extends BaseBinding {
    public final SwitchButton sbDisturb;

    public final SwitchButton sbBrightness;

    public FragmentToolModeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        sbDisturb = root.findViewById(R.id.sb_disturb);
        sbBrightness = root.findViewById(R.id.sb_brightness);
    }
}
