/*
 * Application entry point that only runs SuperApplication's start-up.
 */
package com.jw.sdk;

import com.supersdk.application.SuperApplication;

/**
 * 初始化
 * */
public class JiuWanApplication extends SuperApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
