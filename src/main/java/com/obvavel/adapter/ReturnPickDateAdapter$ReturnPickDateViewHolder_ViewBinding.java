/*
 * Fills the two view fields of a ReturnPickDateAdapter row holder from the inflated row, and
 * clears them again on unbind.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class ReturnPickDateAdapter$ReturnPickDateViewHolder_ViewBinding implements Unbinder {
    private ReturnPickDateAdapter.ReturnPickDateViewHolder target;

    public ReturnPickDateAdapter$ReturnPickDateViewHolder_ViewBinding(ReturnPickDateAdapter.ReturnPickDateViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row or the view has the wrong type, and
        // the message names the field.
        target.pickDateView = Utils.findRequiredViewAsType(source, R.id.pick_date_view, "field 'pickDateView'", RelativeLayout.class);
        target.pickDate = Utils.findRequiredViewAsType(source, R.id.pick_date, "field 'pickDate'", TextView.class);
    }

    @Override
    public void unbind() {
        ReturnPickDateAdapter.ReturnPickDateViewHolder target = this.target;
        // The first unbind clears target, so any later call stops here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickDateView = null;
        target.pickDate = null;
    }
}
