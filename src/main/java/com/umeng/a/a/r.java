package com.umeng.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.umeng.commonsdk.statistics.internal.PreferenceWrapper;

/**
 * 存储sdk相关数据
 */
public final class r {

    private static Context b;
    private static String c;
    private static r a;

    public static synchronized r a(Context context) {
        if (b == null && context != null) {
            b = context.getApplicationContext();
        }

        if (null != b) {
            c = b.getPackageName();
        }
        return a_2.a;
    }

    /**
     * 单例holder
     */
    private static final class a_2 {
        private static final r a = new r();
    }

    private SharedPreferences e() {
        if (b == null) {
            return null;
        } else {
            return b.getSharedPreferences("mobclick_agent_user_" + c, 0);
        }
    }

    public void a(int version) {

        SharedPreferences pre = PreferenceWrapper.getDefault(b);
        if (pre != null) {
            pre.edit().putInt("vt", version).commit();
        }
    }

    /**
     * 存储认证类型和认证id
     *
     * @param type
     * @param id
     */
    public void a(String type, String id) {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(id))
            return;
        SharedPreferences pre = e();
        SharedPreferences.Editor edit = pre.edit();
        edit.putString("au_p", type);
        edit.putString("au_u", id);
        edit.commit();
    }

    /**
     * 获取认证信息
     */
    public String[] a() {
        String[] authInfoArray = null;
        SharedPreferences pre = e();
        if (pre != null) {
            String authType = pre.getString("au_p", null);
            String authId = pre.getString("au_u", null);
            if (!TextUtils.isEmpty(authType) && !TextUtils.isEmpty(authId)) {
                authInfoArray = new String[2];
                authInfoArray[0] = authType;
                authInfoArray[1] = authId;
            }
        }
        return authInfoArray;
    }

    public void b() {
        SharedPreferences pre = e();
        if (pre != null) {
            pre.edit().remove("au_p").remove("au_u").commit();
        }
    }


    public String c() {
        SharedPreferences pre = PreferenceWrapper.getDefault(b);
        if (pre != null) {
            return pre.getString("st", null);
        }
        return null;
    }

    public int d() {

        SharedPreferences pre = PreferenceWrapper.getDefault(b);
        if (pre != null) {
            return pre.getInt("vt", 0);
        }
        return 0;
    }
}
