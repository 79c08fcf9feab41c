/*
 * Adapts the SuperHelper SDK to the PluginProtocol interface. initActivity must run first, because
 * it stores the Activity and the SuperHelper instance that login, logout, onExit and onDestory
 * dereference. A successful login stores uid, token, birthday and auth from the SDK's JSON,
 * reports code 1 or 2 to ChannelSdkManager, and getLoginData later returns uid and token.
 * uploadRole maps game role events onto GameInfor uploads and records the role level, which pay
 * reuses when it turns a game order JSON into a SupersdkPay. Logout outcomes go to
 * ChannelListenerContainer as numeric codes.
 */
package com.jw.sdk.supersdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jiuwan.sdk.callback.ExitListener;
import com.jiuwan.sdk.callback.OnSplashFinishListener;
import com.jiuwan.sdk.callback.RealNameCallBack;
import com.jiuwan.sdk.config.Configurationer;
import com.jiuwan.sdk.manager.ChannelSdkManager;
import com.jiuwan.sdk.plugin.PluginProtocol;
import com.jiuwan.sdk.wrapper.ChannelListenerContainer;
import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.CanEnterListen;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;
import com.supersdk.presenter.SuperHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录 支付
 * */
public class SuperPlugin implements PluginProtocol {
    /**
     * Set only by initActivity; every method that uses this field throws NullPointerException if
     * initActivity has not run.
     */
    private SuperHelper superHelper;
    private Activity activity;
    /**
     * Filled only by a successful login callback and null until then; getLoginData returns token
     * and uid.
     */
    private String token, uid, birthday;
    private int auth;
    /**
     * Starts at "1" and is replaced by uploadRole for any recognised event type, so pay sends the
     * level from the most recent role upload.
     */
    private String level = "1";

    @Override
    public void initActivity(Context context) {
        initActivity(context, null);
    }

    @Override
    public void initActivity(Context context, Bundle bundle) {
        // The cast throws ClassCastException when the context passed in is not an Activity.
        activity = (Activity) context;
        superHelper = SuperHelper.geApi();
        superHelper.activity_creat(activity, bundle);
        //注册登出监听
        superHelper.register_logoutListen(new LogoutListen() {
            @Override
            public void logout_success(String s) {//注销成功
                ChannelListenerContainer.getInstance().onResult(7, null, null);
            }

            @Override
            public void logout_defeat(String s) {
                ChannelListenerContainer.getInstance().onResult(8, null, null);
            }

            @Override
            public void defeat(String s) {
                ChannelListenerContainer.getInstance().onResult(8, null, null);
            }
        });
    }

    @Override
    public void login(Context context) {
        login(context, 0);
    }

    @Override
    public void login(Context context, int i) {
        superHelper.login(new LoginListen() {
            @Override
            public void login_success(String s) {
                try {
                    // All four keys are required: getString or getInt throws JSONException for a
                    // missing key, and the whole login is then reported as code 2, even if uid and
                    // token were already assigned.
                    JSONObject jsonObject = new JSONObject(s);
                    uid = jsonObject.getString("super_user_id");
                    token = jsonObject.getString("token");
                    birthday = jsonObject.getString("birthday");
                    auth = jsonObject.getInt("auth");
                    ChannelSdkManager.getInstance().onChannelLogined(1, "login success", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ChannelSdkManager.getInstance().onChannelLogined(2, "login failed", null);
                }
            }

            @Override
            public void login_defeat(String s) {
                ChannelSdkManager.getInstance().onChannelLogined(2, "login failed", null);
            }

            @Override
            public void defeat(String s) {
                ChannelSdkManager.getInstance().onChannelLogined(2, "login failed", null);
            }
        });
    }

    @Override
    public void pay(JSONObject order) throws JSONException {
        SupersdkPay supersdkPay = new SupersdkPay();
        // Every order is sent as a single item, with the current epoch milliseconds as the pay
        // time.
        supersdkPay.setCount(1);
        supersdkPay.setGame_order_sn(order.getString("order"));//游戏的订单号
        supersdkPay.setGood_id(order.getString("product_id"));
        supersdkPay.setGood_name(order.getString("product_name"));//游戏商品
        supersdkPay.setMoney(Float.parseFloat(order.getString("amount")));//金额
        supersdkPay.setPay_time(System.currentTimeMillis() + "");
        supersdkPay.setRemark(order.getString("extend"));//订单的备注
        supersdkPay.setRole_id(order.getString("role_id"));
        supersdkPay.setRole_name(order.getString("role_name"));
        supersdkPay.setRole_level(level);
        supersdkPay.setService_id(order.getString("server_id"));
        supersdkPay.setService_name(order.getString("server_name"));
        SuperHelper.geApi().pay(supersdkPay, new PayListen() {
            @Override
            public void defeat(String s) {
                ChannelSdkManager.getInstance().onChannelPay(2, "pay failed", null);
            }

            @Override
            public void pay_success(String s) {
                ChannelSdkManager.getInstance().onChannelPay(1, "pay success", null);
            }

            @Override
            public void pay_defeat(String s) {
                ChannelSdkManager.getInstance().onChannelPay(2, "pay failed", null);
            }
        });
    }

    @Override
    public void uploadRole(Map role) {
        // Missing, null, empty or "null" entries fall back to the defaults passed to safelyGet, so
        // the GameInfor setters never receive null.
        String playerStatus = safelyGet(role, "type", "unknown");  //类型
        //创建游戏数据对象
        GameInfor gameInfor = new GameInfor();
        gameInfor.setService_name(safelyGet(role, "server_name", "无"));
        gameInfor.setService_id(safelyGet(role, "server_id", "-1"));
        // This branch does not return: after the canEnter check the role fields below are still
        // filled and uploaded through setData, with no role type set.
        if (playerStatus.equals("select_server")) {
            //进入游戏接口检测登陆状态
            SuperHelper.geApi().canEnter(gameInfor, new CanEnterListen() {
                @Override
                public void canEnterListen(boolean canEnter) {
                    if (canEnter) {//可以进入游戏
                        // Code 7 is posted only when the SDK allows entry; a refusal posts
                        // nothing.
                        ChannelListenerContainer.getInstance().onResult(7, null, null);
                    }
                }
            });
        } else if (playerStatus.equals("start")) { //进入游戏
            gameInfor.setRole_type("enterserver");
        } else if (playerStatus.equals("create")) { //创建角色
            gameInfor.setRole_type("createrole");
        } else if (playerStatus.equals("upgrade")) { //角色升级
            gameInfor.setRole_type("levelup");
        } else
            return;
        // Stored before the upload so that a later pay call uses this level even if the upload
        // fails.
        level = safelyGet(role, "level", "0");
        gameInfor.setRole_id(safelyGet(role, "role_id", "-1"));
        gameInfor.setRole_name(safelyGet(role, "role_name", "无"));
        gameInfor.setRole_level(level);
        gameInfor.setPower_value(safelyGet(role, "power", "1"));  // 战力
        gameInfor.setMoney(safelyGet(role, "balancenum", "-1"));
        gameInfor.setVip(safelyGet(role, "vip", "1"));
        gameInfor.setPartyName(safelyGet(role, "partyname", "暂无"));  //帮派
        gameInfor.setRole_time(System.currentTimeMillis() + "");
        // The upload result is not passed on; all three callbacks are empty.
        SuperHelper.geApi().setData(gameInfor, new GameInforListen() {
            @Override
            public void game_info_success(String s) {//数据上传成功

            }

            @Override
            public void game_info_defeat(String s) {//数据上传失败

            }

            @Override
            public void defeat(String s) {//数据上传失败

            }
        });
    }

    @Override
    public void onDestory(Context context) {
        superHelper.activity_destroy();
    }

    @Override
    public void accountSwitch(Context context) {

    }

    @Override
    public void onExit(final ExitListener exitListener) {
        // Forwards the SDK's exit dialog result unchanged: confirm goes to onConfirm and cancel to
        // onCancel.
        superHelper.EndGame(new LogoutGameListen() {
            @Override
            public void confirm() {//确认退出游戏
                exitListener.onConfirm();
            }

            @Override
            public void cancel() {//取消退出游戏
                exitListener.onCancel();
            }
        });
    }

    @Override
    public void ownLogined(JSONObject loginData) {

    }

    @Override
    public void splashAction(Context context) {

    }

    @Override
    public void splashAction(Context context, OnSplashFinishListener onSplashFinishListener) {

    }

    @Override
    public HashMap<String, Object> getLoginResult() {
        return null;
    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        // A JSONException while reading channel_sdk_version is only logged, and the map is then
        // returned without that key.
        HashMap<String, Object> channelInfo = new HashMap<>();
        try {
            channelInfo.put("channel_sdk_version", Configurationer.getChannelConf().getValue("channel_sdk_version").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return channelInfo;
    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        return null;
    }

    @Override
    public HashMap<String, Object> getPayExt() {
        HashMap<String, Object> channelInfo = new HashMap<>();
        try {
            channelInfo.put("channel_sdk_version", Configurationer.getChannelConf().getValue("channel_sdk_version").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return channelInfo;
    }

    @Override
    public JSONObject getLoginData() {
        // Before a successful login both fields are null, and org.json's put with a null value
        // stores no entry, so an empty object is returned.
        JSONObject object = new JSONObject();
        try {
            object.put("token", token);
            object.put("uid", uid);
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public JSONObject getPayData() {
        return null;
    }

    @Override
    public Map<String, Object> getIdentityInfo() {
        return null;
    }

    @Override
    public boolean isLogined() {
        // Returns false whether or not a login has stored uid and token.
        return false;
    }

    @Override
    public void logout() {
        // Success posts code 0, and either failure callback posts code 8, the same failure code
        // the listener registered in initActivity uses.
        superHelper.logout(new LogoutListen() {
            @Override
            public void logout_success(String s) {//注销成功
                ChannelListenerContainer.getInstance().onResult(0, null, null);
            }

            @Override
            public void logout_defeat(String s) {
                ChannelListenerContainer.getInstance().onResult(8, null, null);
            }

            @Override
            public void defeat(String s) {
                ChannelListenerContainer.getInstance().onResult(8, null, null);
            }
        });


    }

    @Override
    public boolean isSupportLogout() {
        return false;
    }

    @Override
    public boolean isSupportLogoutCallback() {
        return false;
    }

    @Override
    public boolean isNeedJump() {
        return false;
    }

    @Override
    public void loginDataCallback(JSONObject loginData) {

    }

    @Override
    public void passPayInfo(Map orderInfo) {

    }

    @Override
    public void jumpLeisureSubject() {

    }

    @Override
    public void startCustomService() {

    }

    @Override
    public void verifyRealName(RealNameCallBack realNameCallBack) {

    }

    /**
     * String.valueOf turns a missing key or a null value into "null", which is swapped for the
     * default like an empty string; for example, an empty map with key "level" yields "0" in
     * uploadRole. Any exception, such as a null map, also yields the default.
     */
    private String safelyGet(Map map, String key, String defaultValue) {
        try {
            String value = String.valueOf(map.get(key));
            if (value.equals("") || value.equals("null")) {
                value = defaultValue;
            }
            return value;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
