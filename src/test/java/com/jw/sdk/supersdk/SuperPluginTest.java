/*
 * Tests SuperPlugin by reading back what the stubs log: ChannelSdkManager for login and pay
 * results, ChannelListenerContainer for other results sent to the game, and SuperHelper for what
 * reached the channel. The channel helper is one object per process whose sign-in state outlives
 * each test, so setUp signs out and clears the log first. One test swaps the plug-in's private
 * helper through reflection to feed it a hand-made sign-in answer.
 */
package com.jw.sdk.supersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import com.jiuwan.sdk.callback.ExitListener;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.presenter.SuperHelper;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SuperPluginTest {
    /**
     * Log tags of the stubs; each names the class whose Log.i messages the tests read back.
     */
    private static final String GAME = "ChannelSdkManager";
    private static final String GAME_LISTENER = "ChannelListenerContainer";
    private static final String CHANNEL = "SuperHelper";
    private Activity activity;
    private SuperPlugin plugin;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new SuperPlugin();
        plugin.initActivity(activity, null);
        plugin.logout(); // the channel SDK is one per process: each test starts signed out
        // Clears the log so the result of the setUp logout is not taken as a test's last message.
        ShadowLog.reset();
    }

    /**
     * Gives the newest message logged under the tag since the last reset, or null when there is
     * none, which several tests assert to show that no call happened.
     */
    private static String last(String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        return items.isEmpty() ? null : items.get(items.size() - 1).msg;
    }

    @Test
    public void loginHandsTheGameThatSignInsUidAndToken() throws Exception {
        plugin.login(activity);
        assertEquals("onChannelLogined 1 login success", last(GAME));
        // SuperHelper logs "login " followed by the user JSON; cutting the prefix leaves the
        // object whose super_user_id and token must come back as uid and token.
        JSONObject user = new JSONObject(last(CHANNEL).substring("login ".length()));
        JSONObject loginData = plugin.getLoginData();
        assertEquals(user.getString("super_user_id"), loginData.getString("uid"));
        assertEquals(user.getString("token"), loginData.getString("token"));
    }

    @Test
    public void loginAfterOnDestoryFails() {
        plugin.onDestory(activity);
        plugin.login(activity);
        // Code 2 with "login failed" is the failure report; a successful login gives code 1.
        assertEquals("onChannelLogined 2 login failed", last(GAME));
    }

    @Test
    public void loginFailsWhenTheChannelsAnswerLacksAField() throws Exception {
        // Replaces the private superHelper field so login gets an answer lacking the birthday and
        // auth keys the stub sends, and the test expects the plug-in to report failure.
        Field helper = SuperPlugin.class.getDeclaredField("superHelper");
        helper.setAccessible(true);
        helper.set(plugin, new SuperHelper() {
            @Override
            public void login(LoginListen listen) {
                listen.login_success("{\"super_user_id\":\"u1\",\"token\":\"t1\"}");
            }
        });
        plugin.login(activity);
        assertEquals("onChannelLogined 2 login failed", last(GAME));
    }

    @Test
    public void secondLoginEndsTheFirstSessionThroughTheLogoutListener() {
        plugin.login(activity);
        // The first login finds no earlier token, so no logout listener is called and nothing
        // reaches the game's listener.
        assertNull(last(GAME_LISTENER));
        plugin.login(activity);
        // The channel signs the first session out through the registered logout listener, which
        // reaches the game as code 7.
        assertEquals("onResult 7 null", last(GAME_LISTENER));
    }

    @Test
    public void logoutSignsOutThenFailsWithNobodySignedIn() {
        plugin.login(activity);
        plugin.logout();
        // Code 0 reports a sign-out; the second call finds no token, the channel answers
        // logout_defeat, and the game gets code 8.
        assertEquals("onResult 0 null", last(GAME_LISTENER));
        plugin.logout();
        assertEquals("onResult 8 null", last(GAME_LISTENER));
    }

    @Test
    public void payHandsTheChannelTheOrderWithTheLastRoleLevelAndReportsUnpaid() throws Exception {
        plugin.login(activity);
        // The level from this upload is kept and reappears as role_level=37 in the order.
        plugin.uploadRole(Map.of("type", "upgrade", "level", "37"));
        JSONObject order = new JSONObject().put("order", "A100").put("product_id", "gem60")
                .put("product_name", "60 gems").put("amount", "6.5").put("extend", "note")
                .put("role_id", "r1").put("role_name", "Hero").put("server_id", "s1").put("server_name", "S1");
        plugin.pay(order);
        String channelOrder = last(CHANNEL);
        // The channel order is checked as text: money=6.5 shows the amount string was parsed to
        // the float the pay object stores.
        for (String field : Arrays.asList("game_order_sn=A100", "good_id=gem60", "money=6.5", "role_level=37")) {
            assertTrue(channelOrder, channelOrder.contains(field));
        }
        // The channel answers every order with pay_defeat, so the game always gets code 2 here.
        assertEquals("onChannelPay 2 pay failed", last(GAME));
        order.remove("amount");
        // Without amount, pay throws JSONException to the caller instead of reporting a failed
        // payment.
        assertThrows(JSONException.class, () -> plugin.pay(order));
    }

    @Test
    public void selectServerLetsTheGameInOnlyWhileSignedIn() {
        plugin.uploadRole(Map.of("type", "select_server"));
        // Signed out, nothing reaches the game's listener; once signed in, the same upload gives
        // it code 7.
        assertNull(last(GAME_LISTENER));
        plugin.login(activity);
        plugin.uploadRole(Map.of("type", "select_server"));
        assertEquals("onResult 7 null", last(GAME_LISTENER));
    }

    @Test
    public void uploadRoleSendsKnownTypesWithDefaultsAndDropsUnknownOnes() {
        // An empty level and a missing role_name are filled in: the level becomes 0 and the name
        // becomes the default checked below, while type create is sent as createrole.
        plugin.uploadRole(Map.of("type", "create", "role_id", "r1", "level", ""));
        String upload = last(CHANNEL);
        for (String field : Arrays.asList("role_type=createrole", "role_id=r1", "role_name=无", "role_level=0")) {
            assertTrue(upload, upload.contains(field));
        }
        // Reset so last(CHANNEL) can only show something the unknown type sent.
        ShadowLog.reset();
        plugin.uploadRole(Map.of("type", "chat"));
        // A type the plug-in does not know, such as chat, sends nothing to the channel.
        assertNull(last(CHANNEL));
    }

    @Test
    public void exitDialogAnswersTheGamesExitListener() {
        final List<String> answers = new ArrayList<>();
        ExitListener exitListener = new ExitListener() {
            @Override
            public void onConfirm() {
                answers.add("confirm");
            }

            @Override
            public void onCancel() {
                answers.add("cancel");
            }
        };
        plugin.onExit(exitListener);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each click's result runs before the next dialog opens, so answers holds one entry per
        // dialog, in order.
        shadowOf(Looper.getMainLooper()).idle();
        plugin.onExit(exitListener);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("confirm", "cancel"), answers);
    }

    @Test
    public void loginAndPayExtCarryTheShippedChannelSdkVersion() {
        // Both ext maps report the same channel SDK version string, 1.0.
        assertEquals("1.0", plugin.getLoginExt().get("channel_sdk_version"));
        assertEquals("1.0", plugin.getPayExt().get("channel_sdk_version"));
    }

    @Test
    public void everyActivityCallReachesTheChannelSdk() {
        SuperPluginActivity pluginActivity = new SuperPluginActivity(activity);
        pluginActivity.onCreate();
        pluginActivity.onStart();
        pluginActivity.onRestart();
        pluginActivity.onResume();
        pluginActivity.onPause();
        pluginActivity.onStop();
        pluginActivity.onActivityResult(1, Activity.RESULT_OK, null);
        pluginActivity.onNewIntent(new Intent("pay"));
        pluginActivity.onConfigurationChanged(new Configuration());
        pluginActivity.onRequestPermissionsResult(2, new String[0], new int[0]);
        pluginActivity.onDestroy();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(CHANNEL)) {
            calls.add(item.msg);
        }
        // Eleven calls give thirteen entries: the plug-in also forwards instance-state restore and
        // save, which appear after activity_start and after activity_resume.
        assertEquals(Arrays.asList("activity_creat", "activity_start", "activity_restore_instance_state",
                "activity_restart", "activity_resume", "activity_save_instance_state", "activity_pause",
                "activity_stop", "activity_Result", "activity_newIntent",
                "activity_configurationChanged", "activity_RequestPermissionsResult", "activity_destroy"), calls);
    }
}
