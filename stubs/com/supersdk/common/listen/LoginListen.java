package com.supersdk.common.listen;

/** Stand-in for the channel SDK (can't be had here). */
public interface LoginListen {
    void login_success(String s);

    void login_defeat(String s);

    void defeat(String s);
}
