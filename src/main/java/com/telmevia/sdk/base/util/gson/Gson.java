package com.telmevia.sdk.base.util.gson;

/**
 * Renders objects as JSON for the channels' logs, through Google's Gson.
 */
public class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
