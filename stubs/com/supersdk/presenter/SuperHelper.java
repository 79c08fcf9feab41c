package com.supersdk.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.CanEnterListen;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the channel SDK (can't be had here): one local guest account; every order is answered unpaid. */
public class SuperHelper {
    private static final String TAG = "SuperHelper";
    private static final SuperHelper API = new SuperHelper();
    private final String userId = UUID.randomUUID().toString();
    private Activity activity;
    private LogoutListen logoutListen;
    private String token;

    public static SuperHelper geApi() {
        return API;
    }

    public void activity_creat(Activity activity, Bundle bundle) {
        Log.i(TAG, "activity_creat");
        this.activity = activity;
    }

    public void activity_destroy() {
        Log.i(TAG, "activity_destroy");
        activity = null;
    }

    public void activity_start() {
        Log.i(TAG, "activity_start");
    }

    public void activity_restart() {
        Log.i(TAG, "activity_restart");
    }

    public void activity_resume() {
        Log.i(TAG, "activity_resume");
    }

    public void activity_pause() {
        Log.i(TAG, "activity_pause");
    }

    public void activity_stop() {
        Log.i(TAG, "activity_stop");
    }

    public void activity_save_instance_state(Bundle outState) {
        Log.i(TAG, "activity_save_instance_state");
    }

    public void activity_restore_instance_state(Bundle savedState) {
        Log.i(TAG, "activity_restore_instance_state");
    }

    public void activity_Result(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "activity_Result");
    }

    public void activity_newIntent(Intent intent) {
        Log.i(TAG, "activity_newIntent");
    }

    public void activity_configurationChanged(Configuration newConfig) {
        Log.i(TAG, "activity_configurationChanged");
    }

    public void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "activity_RequestPermissionsResult");
    }

    public void register_logoutListen(LogoutListen logoutListen) {
        this.logoutListen = logoutListen;
    }

    public void login(LoginListen listen) {
        if (activity == null) {
            listen.defeat("activity_creat has not been called");
            return;
        }
        if (token != null && logoutListen != null) {
            logoutListen.logout_success("signed out for a new sign-in");
        }
        token = UUID.randomUUID().toString();
        JSONObject user = new JSONObject();
        try {
            user.put("super_user_id", userId).put("token", token).put("birthday", "").put("auth", 0);
        } catch (JSONException e) {
            listen.defeat(e.toString());
            return;
        }
        Log.i(TAG, "login " + user);
        listen.login_success(user.toString());
    }

    public void logout(LogoutListen listen) {
        if (token == null) {
            listen.logout_defeat("nobody is signed in");
            return;
        }
        token = null;
        listen.logout_success("signed out");
    }

    public void pay(SupersdkPay pay, PayListen listen) {
        if (token == null) {
            listen.defeat("nobody is signed in");
            return;
        }
        Log.i(TAG, "pay " + pay);
        listen.pay_defeat("unpaid");
    }

    public void canEnter(GameInfor gameInfor, CanEnterListen listen) {
        listen.canEnterListen(token != null);
    }

    public void setData(GameInfor gameInfor, GameInforListen listen) {
        Log.i(TAG, "setData " + gameInfor);
        if (token != null) {
            listen.game_info_success("uploaded");
        } else {
            listen.game_info_defeat("nobody is signed in");
        }
    }

    public void EndGame(final LogoutGameListen listen) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> listen.confirm())
                .setNegativeButton("Cancel", (dialog, which) -> listen.cancel())
                .show();
    }
}
