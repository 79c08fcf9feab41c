package com.jiuwan.sdk.callback;

/** Stand-in for the game SDK (can't be had here): the game's answer to the exit dialog. */
public interface ExitListener {
    void onConfirm();

    void onCancel();
}
