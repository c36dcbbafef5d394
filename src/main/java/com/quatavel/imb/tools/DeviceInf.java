package com.quatavel.imb.tools;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Builds device description strings from a stored Context.
 */
public class DeviceInf {
    private Context context;

    public DeviceInf(Context context) {
        this.context = context;
    }

    /**
     * 拼接手机型号、系统版本、App版本、语言、国家、androidID及设备唯一标识
     *
     * @return
     */
    public String get() {
        // App version, language and country are fixed text; only brand, release, android_id and
        // the MAC-based value come from the device.
        String str = "手机型号：" + Build.BRAND + ";系统名称：Android; 系统版本号："
                + Build.VERSION.RELEASE + ";App应用版本号：2.1.8;语言：zh-Hans-CN;国家：en_CN;androidID ："
                + Settings.System.getString(context.getContentResolver(), "android_id") + ";设备唯一标识："
                + getDevicesNumber();
        return str;
    }

    /**
     * 获取设备唯一标识码
     *
     * @return
     */
    public String getDevicesNumber() {
        // getMacAddress may return null, which is treated as empty; the result is the MAC
        // without colons plus a fixed suffix.
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String mac = wifi.getConnectionInfo().getMacAddress();
        mac = (mac == null ? "" : mac.replace(":", "")) + "123";
        return mac;
    }
}
