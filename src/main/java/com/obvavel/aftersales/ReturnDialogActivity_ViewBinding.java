/*
 * Assigns ReturnDialogActivity's two TextView fields from its layout and clears them again on
 * unbind; no listeners are set, so unbind only nulls fields.
 */
package com.obvavel.aftersales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class ReturnDialogActivity_ViewBinding implements Unbinder {
    private ReturnDialogActivity target;

    @UiThread
    public ReturnDialogActivity_ViewBinding(ReturnDialogActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view found is not a TextView.
        target.tv_submit_express = Utils.findRequiredViewAsType(source, R.id.tv_submit_express, "field 'tv_submit_express'", TextView.class);
        target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ReturnDialogActivity target = this.target;
        // Throws on a second unbind, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_submit_express = null;
        target.tv_describe = null;

    }
}
