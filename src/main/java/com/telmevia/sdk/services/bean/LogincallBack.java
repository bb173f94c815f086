package com.telmevia.sdk.services.bean;

/**
 * A login, as the game hears it.
 */
public class LogincallBack {
    public String birthday;
    public String userId;
    public String userName;
    public String token;
    public boolean isAuthenticated;
    public boolean isAdult;
}
