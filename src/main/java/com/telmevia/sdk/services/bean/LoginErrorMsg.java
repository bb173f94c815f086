/*
 * Built by YYHSDK.onLoginFail with code "-1" and the channel's message; both values are fixed once
 * constructed.
 */
package com.telmevia.sdk.services.bean;

/**
 * A login that the channel refused.
 */
public class LoginErrorMsg {

    private final String code;
    private final String errorMsg;

    public LoginErrorMsg(String code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
