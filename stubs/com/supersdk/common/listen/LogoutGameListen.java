package com.supersdk.common.listen;

/** Stand-in for the channel SDK (can't be had here). */
public interface LogoutGameListen {
    void confirm();

    void cancel();
}
