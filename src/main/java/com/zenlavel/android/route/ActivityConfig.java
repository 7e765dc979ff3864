/*
 * Holds the launch settings for one Activity navigation, namely transition animations, Intent
 * flags and a result request code, which Router sets and ActivityModule reads when it starts the
 * Activity.
 */
package com.zenlavel.android.route;

class ActivityConfig {
  /**
   * 转场动画入场
   */
  private int enterAnim = 0;

  /**
   * 转场动画出场
   */
  private int exitAnim = 0;

  /**
   * Intent flags
   */
  private int intentFlags = 0;

  /**
   * ActivityForResult 的请求码，默认 -1 代表不需要结果
   */
  private int requestCode = -1;

  /**
   * Flags accumulate by bitwise OR, so repeated calls add flags and never clear one; for example,
   * 0x1 then 0x4 gives 0x5.
   */
  public void addIntentFlag(int flag) {
    intentFlags = intentFlags | flag;
  }

  public int getEnterAnim() {
    return enterAnim;
  }

  public int getExitAnim() {
    return exitAnim;
  }

  public int getIntentFlags() {
    return intentFlags;
  }

  public int getRequestCode() {
    return requestCode;
  }

  public void setEnterAnim(int enterAnim) {
    this.enterAnim = enterAnim;
  }

  public void setExitAnim(int exitAnim) {
    this.exitAnim = exitAnim;
  }

  public void setRequestCode(int requestCode) {
    this.requestCode = requestCode;
  }

  @Override
  public String toString() {
    return "[requestCode: " + requestCode + ", enterAnim: " + enterAnim
        + ", exitAnim: " + exitAnim + ", intentFlags: " + intentFlags + "]";
  }
}
