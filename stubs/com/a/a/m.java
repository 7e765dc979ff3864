// Stand-in for DialogPlus's OnItemClickListener (com.orhanobut:dialogplus), which is not served.
package com.a.a;

import android.view.View;

public interface m {
    void onItemClick(a_2 dialog, Object item, View view, int position);
}
