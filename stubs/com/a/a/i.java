// Stand-in for DialogPlus's OnCancelListener (com.orhanobut:dialogplus), which is not served.
package com.a.a;

public interface i {
    void onCancel(a_2 dialog);
}
