// Stand-in for DialogPlusBuilder (com.orhanobut:dialogplus), which is not served; shortened names
// as core/PickImage calls them: a(int) = setGravity, a(ListAdapter) = setAdapter,
// a(m) = setOnItemClickListener, a(i) = setOnCancelListener, a() = create.
package com.a.a;

import android.content.Context;
import android.view.Gravity;
import android.widget.ListAdapter;

public class b {
    private final Context context;
    private int gravity = Gravity.BOTTOM;
    private ListAdapter adapter;
    private m itemClickListener;
    private i cancelListener;

    b(Context context) {
        this.context = context;
    }

    public b a(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public b a(ListAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public b a(m listener) {
        this.itemClickListener = listener;
        return this;
    }

    public b a(i listener) {
        this.cancelListener = listener;
        return this;
    }

    public a_2 a() {
        return new a_2(context, gravity, adapter, itemClickListener, cancelListener);
    }
}
