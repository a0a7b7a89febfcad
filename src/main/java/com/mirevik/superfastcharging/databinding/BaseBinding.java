/*
 * Tags the root so DataBindingUtil can find this binding again, and turns a dialog variable into
 * click listeners on a fixed list of view ids.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirevik.superfastcharging.BR;
import com.mirevik.superfastcharging.base.BaseDialog;

/** Written by hand for layouts without expressions; a dialog's clickable views call baseDialog.onViewClick. */
public abstract class BaseBinding extends ViewDataBinding {
    private final int[] mClickIds;

    protected BaseBinding(DataBindingComponent component, View root, int... clickIds) {
        // Zero observed local fields, since none of these layouts binds observables; the update
        // hooks below are therefore empty.
        super(component, root, 0);
        mClickIds = clickIds;
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller the layout has no such variable.
        // Every click id must exist under the root, because the result of findViewById is used
        // directly. With no ids, the dialog is accepted but nothing is wired.
        if (variableId != BR.baseDialog) {
            return false;
        }
        BaseDialog dialog = (BaseDialog) variable;
        for (int id : mClickIds) {
            getRoot().findViewById(id).setOnClickListener(dialog::onViewClick);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
