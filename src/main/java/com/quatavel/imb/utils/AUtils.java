/*
 * Static helpers that pass an Activity straight to status-bar calls in two libraries; they keep no
 * state, so calls may happen in any order.
 */
package com.quatavel.imb.utils;

import android.app.Activity;

import cn.tellevel.fastandrutils.utils.FStatusBarUtils;

import com.vmloft.develop.library.tools.utils.VMTheme;

public class AUtils {

    // 设置状态栏颜色模式
    public static void setDarkStatusBar(Activity activty, boolean isDark){
        // Only this helper goes through VMTheme rather than FStatusBarUtils, and it passes isDark
        // on unchanged.
        VMTheme.setDarkStatusBar(activty, isDark);
    }

    // 设置透明状态栏
    public static void setTranslucentBar(Activity activty){
        FStatusBarUtils.translucent(activty);
    }

    // 状态栏字体设置为深色
    public static void setStatusBarDarktMode(Activity activty){
        FStatusBarUtils.setStatusBarDarktMode(activty);
    }

    // 状态栏字体设置为浅色
    public static void setStatusBarLightMode(Activity activty){
        FStatusBarUtils.setStatusBarLightMode(activty);
    }

}
