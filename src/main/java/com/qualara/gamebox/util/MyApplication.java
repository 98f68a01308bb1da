package com.qualara.gamebox.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.qualara.gamebox.domain.UserInfo;

/**
 * The app's Application: holds the signed-in user and the app's ids for every request, and restores
 * the saved login.
 */
public class MyApplication extends Application {

    /**
     * The preferences file of the saved login.
     */
    static final String LOGIN = "login";

    public static Context context;

    public static boolean isLogined = false;
    public static String id = "";
    public static String username = "";
    public static String role = "";
    public static String headimgurl = "";

    public static String imei = "";
    public static String appId = "1";
    public static String gameId = "1";
    public static String appkey = "";

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SharedPreferences login = getSharedPreferences(LOGIN, MODE_PRIVATE);
        isLogined = "1".equals(login.getString("isLogin", ""));
        id = login.getString("id", "");
        username = login.getString("username", "");
        role = login.getString("role", "");
        headimgurl = login.getString("headimgurl", "");
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The device id sent as imei (Android gives apps no IMEI any more: this is ANDROID_ID).
     */
    public static String getImei() {
        imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return imei;
    }

    public static void logout() {
        isLogined = false;
        id = "";
        username = "";
        role = "";
        headimgurl = "";
        context.getSharedPreferences(LOGIN, MODE_PRIVATE).edit().clear().apply();
    }

    public static void setUserData(UserInfo.UinfoBean uinfo) {
        role = uinfo.getNicename();
        headimgurl = uinfo.getAvatar();
        context.getSharedPreferences(LOGIN, MODE_PRIVATE).edit().putString("role", role).putString("headimgurl", headimgurl).apply();
    }
}
