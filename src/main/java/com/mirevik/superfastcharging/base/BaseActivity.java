/*
 * Base activity that inflates getLayoutId through data binding and stores the result in binding
 * before calling initView, so subclasses can use binding there. addFragment adds a fragment to a
 * container and commits it without a back stack entry.
 */
package com.mirevik.superfastcharging.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivity<B extends ViewDataBinding> extends FragmentActivity {
    protected B binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    protected void addFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }
}
