/*
 * Runs one whole game session against the plug-in, in the order a game would: activity and plug-in
 * start-up, sign-in, role uploads, a purchase, sign-out, the exit dialog and teardown. Nothing is
 * asserted. Each step shows only as the log lines the stubs write, so the run is read from
 * standard output.
 */
package com.jw.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.jiuwan.sdk.callback.ExitListener;
import com.jw.sdk.supersdk.SuperPlugin;
import com.jw.sdk.supersdk.SuperPluginActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The example: does the game SDK's part under Robolectric, loading the plug-in into a game activity and driving
 * each job; prints what the plug-in hands the game and what the channel logs. Run: mvn -q test -Dtest=GameSdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameSdkExample {
    @Test
    public void run() throws Exception {
        // Sends android.util.Log output to standard output; without it the stubs' log lines, the
        // only record of each step, stay in memory.
        ShadowLog.stream = System.out;
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // setup() takes the activity through create, start and resume, so it is a live host before
        // the plug-in sees it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperPluginActivity pluginActivity = new SuperPluginActivity(activity);
        SuperPlugin plugin = new SuperPlugin();
        pluginActivity.onCreate();
        plugin.initActivity(activity, null);
        pluginActivity.onStart();
        pluginActivity.onResume();

        plugin.login(activity);
        System.out.println("getLoginData: " + plugin.getLoginData() + ", getLoginExt: " + plugin.getLoginExt());
        // One map is reused, so the second upload still carries the changed type plus the role
        // fields added after the first.
        Map<String, Object> role = new HashMap<>();
        role.put("type", "select_server");
        // Sent before any role exists; while signed in, the plug-in answers the game's listener
        // with code 7, as SuperPluginTest shows.
        plugin.uploadRole(role);
        role.put("type", "create");
        role.put("role_id", "r1");
        role.put("level", "12");
        plugin.uploadRole(role);
        // The channel answers every order unpaid, so this reports a failed payment to the game
        // rather than a success.
        plugin.pay(new JSONObject().put("order", "A100").put("product_id", "gem60").put("product_name", "60 gems")
                .put("amount", "6").put("extend", "").put("role_id", "r1").put("role_name", "Hero")
                .put("server_id", "s1").put("server_name", "S1"));
        plugin.logout();
        plugin.onExit(new ExitListener() {
            @Override
            public void onConfirm() {
                System.out.println("game: exit confirmed");
            }

            @Override
            public void onCancel() {
                System.out.println("game: exit cancelled");
            }
        });
        // Answers the dialog that onExit put up; the positive button leads to onConfirm, as
        // SuperPluginTest checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click queued on the main looper, so the exit answer prints before
        // teardown starts.
        shadowOf(Looper.getMainLooper()).idle();

        pluginActivity.onPause();
        pluginActivity.onStop();
        pluginActivity.onDestroy();
        // Comes after the activity calls; once it has run, a further login fails, as
        // SuperPluginTest checks.
        plugin.onDestory(activity);
    }
}
