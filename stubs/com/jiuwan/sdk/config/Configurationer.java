package com.jiuwan.sdk.config;

import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the game SDK (can't be had here): reads the channel config shipped as channel_conf.json. */
public class Configurationer {
    private final JSONObject conf;

    private Configurationer(JSONObject conf) {
        this.conf = conf;
    }

    public static Configurationer getChannelConf() throws JSONException {
        try (Scanner scanner = new Scanner(Configurationer.class.getResourceAsStream("/channel_conf.json"), "UTF-8")) {
            return new Configurationer(new JSONObject(scanner.useDelimiter("\\A").next()));
        }
    }

    public Object getValue(String key) throws JSONException {
        return conf.get(key);
    }
}
