package com.jiuwan.sdk.wrapper;

import android.util.Log;

import org.json.JSONObject;

/** Stand-in for the game SDK (can't be had here): logs the results a plug-in hands the game's listener. */
public class ChannelListenerContainer {
    private static final String TAG = "ChannelListenerContainer";
    private static final ChannelListenerContainer INSTANCE = new ChannelListenerContainer();

    public static ChannelListenerContainer getInstance() {
        return INSTANCE;
    }

    public void onResult(int code, String msg, JSONObject data) {
        Log.i(TAG, "onResult " + code + " " + msg);
    }
}
