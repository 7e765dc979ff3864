/*
 * Colours the status bar for immersive layouts. applyStatusBarColor first makes the bar
 * transparent with content drawn behind it. setStatusBarBackground then lays a status-bar-high
 * StatusBarView on the decor view, in a colour darkened by blendColor, and pads the activity's
 * root view below it. setDarkStatusBarIcons switches the icon colour through MIUI and Meizu
 * reflection hooks, then through the platform flag on M and later.
 */
package com.obvavel.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 沉浸式状态栏工具。
 */
public class StatusBarHelper {

    /**
     * 设置颜色混合
     */
    private static int blendColor(int color, int alpha) {
        // Darkens toward black, where a is the fraction of each channel kept: alpha 0 leaves the
        // colour unchanged and 255 gives black. Example: 0xFF8040 with alpha 51 gives a = 0.8, so
        // the channels become 204, 102 and 51, which is 0xFFCC6633.
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        // The alpha byte is forced to 0xFF, so the result is always opaque whatever the input's
        // alpha.
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * 获取状态栏高度
     */
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        // If the framework has no such dimen, resourceId is 0 and getDimensionPixelSize throws.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * 设置透明状态栏,仅支持4.4以上版本
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            //清除半透明状态栏和导航栏的Flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Lets content lay out under the status bar; any system UI flags set earlier are
            // replaced.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //添加Flag把状态栏设为可绘制模式，并设置状态栏背景透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat offers only the translucent flag, so there the bar is translucent rather than
            // fully clear.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏颜色更改
     */
    public static void applyStatusBarColor(Activity activity, int menuColor, int alpha) {
        // Order matters: the bar must be transparent for the coloured view added next to show
        // through.
        setTransparentStatusBar(activity);
        setStatusBarBackground(activity, menuColor, alpha);
    }

    /**
     * MIUI设置状态栏字体为暗色。
     */
    private static void setMiuiDarkMode(Activity activity, boolean dark) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            // On ROMs without this class, Class.forName throws and the empty catch turns the call
            // into a no-op.
            @SuppressLint("PrivateApi") Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlagField = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and then a mask: the dark-mode bit is set when dark is
            // true and cleared otherwise.
            extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlagField : 0, darkModeFlagField);
        } catch (Exception e) {
        }
    }

    /**
     * miui set first , android set last
     * <p>
     * 设置状态栏字体图标为深色
     */
    public static void setDarkStatusBarIcons(Activity activity) {
        // 先处理小米、魅族
        setMiuiDarkMode(activity, true);
        setMeizuDarkMode(activity, true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Replaces the earlier system UI flags, so LAYOUT_STABLE set by
            // setTransparentStatusBar is dropped while fullscreen layout is kept.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    //状态栏图标设为深色
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
    }

    /**
     * 给状态栏设置背景颜色。
     */
    public static void setStatusBarBackground(Activity activity, int menuColor, int alpha) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int count = decor.getChildCount();
        boolean isAdded = false;
        if (count > 0) {
            // Reuses a StatusBarView only if it is the decor's last child, so repeated calls
            // recolour one view instead of stacking new ones. If another view was added after it,
            // a new one is added.
            if (decor.getChildAt(count - 1) instanceof StatusBarView) {
                decor.getChildAt(count - 1).setBackgroundColor(blendColor(menuColor, alpha));
                isAdded = true;
            }
        }
        if (!isAdded) {
            decor.addView(createStatusBarView(activity, menuColor, alpha));
        }
        // Runs on every call so the root view stays padded below the bar.
        setContentFitsSystemWindows(activity);
    }

    /**
     * 设置魅族状态栏
     */
    private static void setMeizuDarkMode(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both fields exist only on Meizu builds; elsewhere getDeclaredField throws and the
            // method does nothing.
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag constant is static, so it is read with a null receiver; the flags field is
            // read from this window's own params.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Reapplies the changed params, because editing lp alone does not update the window.
            window.setAttributes(lp);
        } catch (Exception e) {
        }
    }

    /**
     * 创建一个状态栏高度的View
     */
    private static StatusBarView createStatusBarView(Activity activity, int menuColor, int alpha) {
        StatusBarView statusBarView = new StatusBarView(activity);
        // Full width and exactly one status bar high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(blendColor(menuColor, alpha));
        return statusBarView;
    }

    /**
     * Marker subclass that lets setStatusBarBackground recognise the view it added.
     */
    public static class StatusBarView extends View {
        public StatusBarView(Context context) {
            super(context);
        }
    }

    /**
     * 使 contentview fits system windows。让contentView处于statusBar下面
     */
    private static void setContentFitsSystemWindows(Activity activity) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Expects setContentView to have run already; otherwise getChildAt(0) is null and the
        // calls below throw.
        ViewGroup rootView = (ViewGroup) contentView.getChildAt(0);
        android.support.v4.view.ViewCompat.setFitsSystemWindows(rootView, true);
        // With fitsSystemWindows the root gets top padding for the bar, and clipToPadding keeps
        // its children out of that padding.
        rootView.setClipToPadding(true);
    }

}
