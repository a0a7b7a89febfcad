/*
 * Title-less dialog whose content is a binding inflated from the given layout id. The constructor
 * passes the dialog itself as the baseDialog variable, so the binding routes its clickable views
 * to onViewClick. onViewClick forwards each click to the listener if one is set and drops it
 * otherwise.
 */
package com.mirevik.superfastcharging.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirevik.superfastcharging.BR;

public abstract class BaseDialog<B extends ViewDataBinding> extends Dialog {
    public interface DialogListener {
        void onViewClick(View v);
    }

    protected final B binding;
    private DialogListener mDialogListener;

    protected BaseDialog(Context context, int layoutId) {
        super(context);
        // This must come before setContentView, since window features can't be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        binding.setVariable(BR.baseDialog, this);
        setContentView(binding.getRoot());
    }

    public void setDialogListener(DialogListener dialogListener) {
        mDialogListener = dialogListener;
    }

    public void onViewClick(View v) {
        if (mDialogListener != null) {
            mDialogListener.onViewClick(v);
        }
    }
}
