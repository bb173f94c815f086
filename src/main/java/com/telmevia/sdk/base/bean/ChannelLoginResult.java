package com.telmevia.sdk.base.bean;

/**
 * A channel's login: its user id and token, and the age and birthday when the account has
 * real-name data (age stays -1 otherwise).
 */
public class ChannelLoginResult {

    private String userId;
    private String token;
    private int age = -1;
    private String birthday;

    public String getUserId() {
        return userId;
    }

    public ChannelLoginResult setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getToken() {
        return token;
    }

    public ChannelLoginResult setToken(String token) {
        this.token = token;
        return this;
    }

    public int getAge() {
        return age;
    }

    public ChannelLoginResult setAge(int age) {
        this.age = age;
        return this;
    }

    public String getBirthday() {
        return birthday;
    }

    public ChannelLoginResult setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }
}
