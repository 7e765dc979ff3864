/*
 * Fills the three view fields of a ReturnPickTimeAdapter row holder from its row, and clears them
 * on unbind, so the row layout must contain all three ids.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvavel.R;

public class ReturnPickTimeAdapter$ReturnPickTimeViewHolder_ViewBinding implements Unbinder {
    private ReturnPickTimeAdapter.ReturnPickTimeViewHolder target;

    public ReturnPickTimeAdapter$ReturnPickTimeViewHolder_ViewBinding(ReturnPickTimeAdapter.ReturnPickTimeViewHolder target, View source) {
        this.target = target;

        target.pickDateView = Utils.findRequiredViewAsType(source, R.id.pick_date_view, "field 'pickDateView'", RelativeLayout.class);
        target.pickDate = Utils.findRequiredViewAsType(source, R.id.pick_date, "field 'pickDate'", TextView.class);
        // Unlike the date row, the time row also needs the pick_img ImageView; a missing id or a
        // wrong type makes the lookup throw.
        target.pickImg = Utils.findRequiredViewAsType(source, R.id.pick_img, "field 'pickImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReturnPickTimeAdapter.ReturnPickTimeViewHolder target = this.target;
        // A repeated unbind fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickDateView = null;
        target.pickDate = null;
        target.pickImg = null;
    }
}
