/*
 * Route target that opens one fixed Activity class. run() builds an Intent from the route
 * context's Android context, its parameter Bundle and its configured flags, then picks the launch
 * path by context type. An Activity context launches with startActivityForResult and the
 * configured request code and applies the transition. Any other context logs the settings it
 * cannot honour and starts the Activity as a new task.
 */
package com.zenlavel.android.route;

import android.app.Activity;
import android.content.Intent;

import timber.log.Timber;

import com.zenlavel.android.common.Preconditions;

class ActivityModule implements RouteModule {
  private Class<? extends Activity> activityClass;

  public ActivityModule(Class<? extends Activity> cls) {
    // A null class is rejected when the module is built, so a bad registration fails then rather
    // than when the route is opened.
    Preconditions.checkNotNull(cls);

    activityClass = cls;
  }

  private Intent createIntent(RouteContext rc, Class<? extends Activity> cls) {
    Intent intent = new Intent(rc.getAndroidContext(), cls);
    // All route parameters become Intent extras, read from the context at launch time.
    intent.putExtras(rc.getParam());
    intent.addFlags(rc.getActivityConfig().getIntentFlags());

    return intent;
  }

  private void startActivity(RouteContext rc) {
    // overridePendingTransition runs after startActivityForResult, as the code orders it.
    if (rc.getAndroidContext() instanceof Activity) {
      ((Activity) rc.getAndroidContext()).startActivityForResult(
          createIntent(rc, activityClass), rc.getActivityConfig().getRequestCode());
      ((Activity) rc.getAndroidContext()).overridePendingTransition(
          rc.getActivityConfig().getEnterAnim(), rc.getActivityConfig().getExitAnim());
    } else {
      if (rc.getActivityConfig().getRequestCode() != -1) {
        Timber.e("Only Activity context support startActivityForResult");
      }

      if (rc.getActivityConfig().getEnterAnim() != 0 || rc.getActivityConfig().getExitAnim() != 0) {
        Timber.e("Only Activity context support custom animations");
      }

      // Flags come from the config; a non-Activity context also needs the new-task flag.
      Intent intent = createIntent(rc, activityClass);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      rc.getAndroidContext().startActivity(intent);
    }
  }

  @Override
  public void run(RouteContext rc) {
    startActivity(rc);
  }
}
