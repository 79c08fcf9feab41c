package com.jiuwan.sdk.callback;

/** Stand-in for the game SDK (can't be had here). */
public interface OnSplashFinishListener {
}
