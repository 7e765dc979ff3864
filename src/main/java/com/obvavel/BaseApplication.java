/*
 * Application class that extends MultiDexApplication and adds nothing in onCreate beyond the
 * superclass call.
 */
package com.obvavel;

import android.support.multidex.MultiDexApplication;

public class BaseApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();


    }

}
