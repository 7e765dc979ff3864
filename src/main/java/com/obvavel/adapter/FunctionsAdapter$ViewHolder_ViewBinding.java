/*
 * Wires a FunctionsAdapter.ViewHolder to its row view. The constructor finds the icon and title
 * views by id and sends a click on the whole row to itemClick. unbind then drops those references
 * and the row's click listener, so the row no longer points at the holder.
 */
package com.obvavel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvavel.R;

public class FunctionsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FunctionsAdapter.ViewHolder target;

    private View sourceView;

    public FunctionsAdapter$ViewHolder_ViewBinding(final FunctionsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if the layout lacks the id, or the view has another class, it
        // throws an exception that names the field.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        sourceView = source;
        // The debouncing listener drops repeated taps that arrive before the first one has been
        // handled, so itemClick runs once per burst.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.itemClick();
            }
        });
    }

    @Override
    public void unbind() {
        FunctionsAdapter.ViewHolder target = this.target;
        // A null target means the bindings were already released, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.icon = null;
        target.title = null;

        sourceView.setOnClickListener(null);
        sourceView = null;

        this.target = null;
    }
}
