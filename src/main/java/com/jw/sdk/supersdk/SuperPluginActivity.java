/*
 * Forwards host Activity lifecycle events to the SuperHelper instance obtained in the constructor,
 * one SDK call per event. onStart also restores instance state and onPause saves it before
 * pausing, both with a null Bundle. The startActivity variants and finish have empty bodies, so
 * calls routed through this wrapper have no effect. Permission results first go through the
 * superclass handling and are then passed to the SDK.
 */
package com.jw.sdk.supersdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.jiuwan.sdk.plugin.IPluginActivity;
import com.supersdk.presenter.SuperHelper;

/**
 * 注册 生命周期的方法
 * */
public class SuperPluginActivity extends IPluginActivity{
    private Activity activity;
    private SuperHelper superHelper;
    public SuperPluginActivity(Activity activity) {
        super(activity);
        this.activity=activity;
        superHelper=SuperHelper.geApi();
    }

    @Override
    public void onCreate() {
        // Passes a null Bundle; SuperPlugin.initActivity also calls activity_creat, passing the
        // host's Bundle.
        superHelper.activity_creat(activity,null);
    }

    @Override
    public void onStart() {
        superHelper.activity_start();
        // Restore runs after activity_start here, and in onPause the save runs before
        // activity_pause.
        superHelper.activity_restore_instance_state(null);
    }

    @Override
    public void onRestart() {
        superHelper.activity_restart();
    }

    @Override
    public void onResume() {
        superHelper.activity_resume();
    }

    @Override
    public void onPause() {
        superHelper.activity_save_instance_state(null);
        superHelper.activity_pause();
    }

    @Override
    public void onStop() {
        superHelper.activity_stop();
    }

    @Override
    public void onDestroy() {
        superHelper.activity_destroy();
    }

    @Override
    public void startActivity(Intent intent) {
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
    }

    @Override
    public void startActivityForResult(Intent intent, int code) {

    }

    @Override
    public void startActivityForResult(Intent intent, int code, Bundle options) {

    }

    @Override
    public void finish() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        superHelper.activity_Result(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        superHelper.activity_newIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        superHelper.activity_configurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass handling runs first, so its effects come before the SDK sees the same
        // request code and grant results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        superHelper.activity_RequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
