package com.jiuwan.sdk.manager;

import android.util.Log;

import org.json.JSONObject;

/** Stand-in for the game SDK (can't be had here): logs the login and pay results a plug-in hands the game. */
public class ChannelSdkManager {
    private static final String TAG = "ChannelSdkManager";
    private static final ChannelSdkManager INSTANCE = new ChannelSdkManager();

    public static ChannelSdkManager getInstance() {
        return INSTANCE;
    }

    public void onChannelLogined(int code, String msg, JSONObject data) {
        Log.i(TAG, "onChannelLogined " + code + " " + msg);
    }

    public void onChannelPay(int code, String msg, JSONObject data) {
        Log.i(TAG, "onChannelPay " + code + " " + msg);
    }
}
