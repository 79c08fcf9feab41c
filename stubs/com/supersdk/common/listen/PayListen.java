package com.supersdk.common.listen;

/** Stand-in for the channel SDK (can't be had here). */
public interface PayListen {
    void pay_success(String s);

    void pay_defeat(String s);

    void defeat(String s);
}
