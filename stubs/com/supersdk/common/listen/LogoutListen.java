package com.supersdk.common.listen;

/** Stand-in for the channel SDK (can't be had here). */
public interface LogoutListen {
    void logout_success(String s);

    void logout_defeat(String s);

    void defeat(String s);
}
