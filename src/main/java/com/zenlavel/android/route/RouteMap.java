/*
 * Process-wide registry that maps path strings to RouteModule targets, with an optional
 * Interceptor that can veto or observe each navigation. open() consults the interceptor, looks up
 * the path, runs the module, reports success or failure to the interceptor and rethrows any
 * failure. Routes can be registered as a module, an Activity class wrapped in ActivityModule, or a
 * class name resolved by reflection.
 */
package com.zenlavel.android.route;

import android.app.Activity;

import timber.log.Timber;

import com.zenlavel.android.common.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存路径与模块映射关系的数据结构
 */
class RouteMap implements IRoute, Interceptor {
  private static RouteMap sInstance = new RouteMap();

  private Interceptor interceptor;
  private Map<String, RouteModule> modules = new HashMap<String, RouteModule>();

  public static RouteMap getInstance() {
    return sInstance;
  }

  @Override
  public boolean canOpen(String path) {
    // A path mapped to null counts as missing, the same as an absent key.
    return modules.containsKey(path) && modules.get(path) != null;
  }

  @Override
  public void notFound(String path) {
    if (interceptor != null) {
      interceptor.notFound(path);
    }
  }

  @Override
  public void open(String path, RouteContext rc) {
    // The interceptor is asked before the lookup, so a vetoed unknown path throws
    // RouteCanceledException rather than RouteNotFoundException.
    if (!shouldOpen(path, rc)) {
      throw new RouteCanceledException();
    }

    if (!canOpen(path)) {
      notFound(path);
      throw new RouteNotFoundException("Not found: " + path);
    }

    RouteModule module = modules.get(path);
    try {
      module.run(rc);
      openSuccess(path, rc);
    } catch (Exception e) {
      openFailed(path, rc, e);
      // The failure goes to the interceptor first and is then rethrown unchanged, so Router's
      // catch still sees it.
      throw e;
    }
  }

  @Override
  public void openFailed(String path, RouteContext rc, Throwable reason) {
    if (interceptor != null) {
      interceptor.openFailed(path, rc, reason);
    }
  }

  @Override
  public void openSuccess(String path, RouteContext rc) {
    if (interceptor != null) {
      interceptor.openSuccess(path, rc);
    }
  }

  public RouteMap register(String path, RouteModule module) {
    Preconditions.checkNotNull(module);
    // A later registration for the same path replaces the earlier one.
    modules.put(path, module);

    return this;
  }

  public RouteMap register(String path, Class<? extends Activity> activityCls) {
    Preconditions.checkNotNull(activityCls);
    modules.put(path, new ActivityModule(activityCls));

    return this;
  }

  public RouteMap register(String path, String modClass) {
    // Lookup and instantiation errors are logged and swallowed, leaving the path unregistered; a
    // RouteModule class needs an accessible no-arg constructor for newInstance.
    try {
      Class cls = Class.forName(modClass);
      if (Activity.class.isAssignableFrom(cls)) {
        register(path, cls);
      } else if (RouteModule.class.isAssignableFrom(cls)) {
        register(path, (RouteModule) cls.newInstance());
      } else {
        Timber.w("%s is not an Activity or RouteModule class", cls);
      }
    } catch (Exception e) {
      Timber.e(e);
    }

    return this;
  }

  public void setInterceptor(Interceptor in) {
    interceptor = in;
  }

  @Override
  public boolean shouldOpen(String path, RouteContext rc) {
    if (interceptor == null || interceptor.shouldOpen(path, rc)) {
      return true;
    }

    return false;
  }
}
