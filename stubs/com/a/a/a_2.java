// Stand-in for DialogPlus (com.orhanobut:dialogplus, class DialogPlus), which is not served; it
// keeps the shortened names core/PickImage calls: a(Context) = newDialog, a() = show, c() = dismiss.
// It shows a plain android.app.Dialog holding a ListView.
package com.a.a;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class a_2 {
    private final Dialog dialog;

    a_2(Context context, int gravity, final ListAdapter adapter, final m itemClickListener, final i cancelListener) {
        dialog = new Dialog(context);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(a_2.this, adapter.getItem(position), view, position);
                }
            }
        });
        dialog.setContentView(listView);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (cancelListener != null) {
                    cancelListener.onCancel(a_2.this);
                }
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(gravity);
        }
    }

    /** newDialog */
    public static b a(Context context) {
        return new b(context);
    }

    /** show */
    public void a() {
        dialog.show();
    }

    /** dismiss */
    public void c() {
        dialog.dismiss();
    }
}
