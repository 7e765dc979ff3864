/*
 * Fluent entry point for navigation: create(path) pairs a path with a fresh RouteContext, builder
 * methods fill in its parameters and launch settings, and open(context) stores the context and
 * hands the path to the shared RouteMap. Static methods register routes and the interceptor on
 * that same RouteMap. init reads the manifest meta-data and calls an AutoInit.init method in each
 * package listed there.
 */
package com.zenlavel.android.route;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import timber.log.Timber;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Router {
  private static final String CLASS_NAME = "AutoInit";

  private static final String INIT_METHOD_NAME = "init";

  private static final String PACKAGE_ID_PREFIX = "route.package.";

  private String name;

  private RouteMap routeMap;

  private RouteContext routeContext;

  private Router(String path, RouteMap map, RouteContext rc) {
    name = path;
    routeMap = map;
    routeContext = rc;
  }

  /**
   * Each meta-data key starting with route.package. names a package; for the value
   * com.example.feature the code loads com.example.feature.AutoInit and invokes its public no-arg
   * init. The Class object passed as receiver is ignored only for static methods, so a non-static
   * init throws and is logged.
   */
  private static void autoInit(Context ctx) {
    Bundle metaData;

    try {
      metaData = ctx.getPackageManager()
          .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA)
          .metaData;
    } catch (PackageManager.NameNotFoundException e) {
      Timber.d(e);

      return;
    }

    // No <meta-data> in the manifest: nothing to initialize
    if (metaData == null) {
      return;
    }

    List<String> packages = new ArrayList<String>();
    for (String key: metaData.keySet()) {
      if (key.startsWith(PACKAGE_ID_PREFIX)) {
        packages.add(metaData.getString(key));
      }
    }

    // A failure in one package is logged and does not stop the rest.
    for (String pkg: packages) {
      try {
        Class<?> clazz = Class.forName(pkg + "." + CLASS_NAME);
        Method m = clazz.getMethod(INIT_METHOD_NAME);
        m.invoke(clazz);
      } catch (Exception e) {
        Timber.e(e, "模块初始化失败");
      }
    }
  }

  public static Router create(String path) {
    return new Router(path, RouteMap.getInstance(), new RouteContext());
  }

  public static void init(Context ctx) {
    autoInit(ctx.getApplicationContext());
  }

  /**
   * Every exception from RouteMap.open, including cancellation and not-found, is caught and logged
   * at debug level, so without a callback the caller never learns of a failure. With a callback,
   * openSuccess runs after the route has run and openFailed receives the exception.
   */
  private void open(Callback cb) {
    if (cb == null) {
      try {
        routeMap.open(name, routeContext);
        Timber.d("Open success: %s%nContext: %s", name, routeContext);
      } catch (Exception e) {
        Timber.d(e, "Open error: %s", name);
      }
    } else {
      try {
        routeMap.open(name, routeContext);
        Timber.d("Open success: %s%nContext: %s", name, routeContext);
        // An exception thrown by cb.openSuccess is caught below, so the callback can get
        // openFailed after openSuccess.
        cb.openSuccess(name, routeContext);
      } catch (Exception e) {
        Timber.d(e, "Open error: %s", name);
        cb.openFailed(name, routeContext, e);
      }
    }
  }

  public static void registe(String path, RouteModule module) {
    RouteMap.getInstance().register(path, module);
  }

  public static void registe(String path, Class<? extends Activity> cls) {
    RouteMap.getInstance().register(path, cls);
  }

  public static void registe(String path, String clsName) {
    RouteMap.getInstance().register(path, clsName);
  }

  public static void setInterceptor(Interceptor in) {
    RouteMap.getInstance().setInterceptor(in);
  }

  public Router addFlag(int flag) {
    routeContext.getActivityConfig().addIntentFlag(flag);

    return this;
  }

  /**
   * pop sets the enter animation and exit the exit animation; non-zero values take effect only
   * with an Activity context.
   */
  public Router anim(int pop, int exit) {
    routeContext.getActivityConfig().setEnterAnim(pop);
    routeContext.getActivityConfig().setExitAnim(exit);

    return this;
  }

  public Router from(String from) {
    routeContext.setFrom(from);

    return this;
  }

  public void open(Context cxt) {
    open(cxt, null);
  }

  /**
   * The context is stored before opening, so a Router opened twice launches with the latest
   * context and keeps the parameters and settings from earlier calls.
   */
  public void open(Context cxt, Callback cb) {
    routeContext.setAndroidContext(cxt);
    open(cb);
  }

  public Router putBoolean(String key, Boolean value) {
    routeContext.getParam().putBoolean(key, value);

    return this;
  }

  /**
   * Copies all entries of b into the parameters, overwriting keys already present.
   */
  public Router putBundle(Bundle b) {
    routeContext.getParam().putAll(b);

    return this;
  }

  public Router putFloat(String key, float value) {
    routeContext.getParam().putFloat(key, value);

    return this;
  }

  public Router putInt(String key, int value) {
    routeContext.getParam().putInt(key, value);

    return this;
  }

  public Router putIntegerArrayList(String key, ArrayList<Integer> value) {
    routeContext.getParam().putIntegerArrayList(key, value);

    return this;
  }

  public Router putString(String key, String value) {
    routeContext.getParam().putString(key, value);

    return this;
  }

  public Router putStringArrayList(String key, ArrayList<String> value) {
    routeContext.getParam().putStringArrayList(key, value);

    return this;
  }

  /**
   * The default of -1 means no result is requested; any other value needs an Activity context.
   */
  public Router requestCode(int code) {
    routeContext.getActivityConfig().setRequestCode(code);

    return this;
  }

  /**
   * Receives the outcome from open(Context, Callback) once the route has run or failed.
   */
  public interface Callback {
    void openFailed(String path, RouteContext rc, Throwable reason);

    void openSuccess(String path, RouteContext rc);
  }
}
