package com.supersdk.application;

import android.app.Application;

/** Stand-in for the channel SDK (can't be had here). */
public class SuperApplication extends Application {
}
