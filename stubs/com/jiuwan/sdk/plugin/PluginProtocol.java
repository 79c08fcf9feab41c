package com.jiuwan.sdk.plugin;

import android.content.Context;
import android.os.Bundle;

import com.jiuwan.sdk.callback.ExitListener;
import com.jiuwan.sdk.callback.OnSplashFinishListener;
import com.jiuwan.sdk.callback.RealNameCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the game SDK (can't be had here): what it asks of a channel plug-in. */
public interface PluginProtocol {
    void initActivity(Context context);

    void initActivity(Context context, Bundle bundle);

    void login(Context context);

    void login(Context context, int i);

    void pay(JSONObject order) throws JSONException;

    void uploadRole(Map role);

    void onDestory(Context context);

    void accountSwitch(Context context);

    void onExit(ExitListener exitListener);

    void ownLogined(JSONObject loginData);

    void splashAction(Context context);

    void splashAction(Context context, OnSplashFinishListener onSplashFinishListener);

    HashMap<String, Object> getLoginResult();

    HashMap<String, Object> getLoginExt();

    HashMap<String, Object> geyPayResult();

    HashMap<String, Object> getPayExt();

    JSONObject getLoginData();

    JSONObject getPayData();

    Map<String, Object> getIdentityInfo();

    boolean isLogined();

    void logout();

    boolean isSupportLogout();

    boolean isSupportLogoutCallback();

    boolean isNeedJump();

    void loginDataCallback(JSONObject loginData);

    void passPayInfo(Map orderInfo);

    void jumpLeisureSubject();

    void startCustomService();

    void verifyRealName(RealNameCallBack realNameCallBack);
}
