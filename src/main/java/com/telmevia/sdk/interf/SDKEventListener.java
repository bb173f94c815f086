/*
 * Implemented by the game and called by YYHSDK. onCreatedOrder comes from showPay before the
 * channel pays, and the others come as YYHSDK translates the channel's callbacks.
 */
package com.telmevia.sdk.interf;

import com.telmevia.sdk.services.bean.CreatOrderInfo;
import com.telmevia.sdk.services.bean.LoginErrorMsg;
import com.telmevia.sdk.services.bean.LogincallBack;
import com.telmevia.sdk.services.bean.PayFaildInfo;
import com.telmevia.sdk.services.bean.PaySuccessInfo;

/**
 * What the game hears from YYHSDK.
 */
public interface SDKEventListener {

    void onLoginSuccess(LogincallBack info);

    /**
     * YYHSDK sends code "-1" with the channel's message.
     */
    void onLoginFailed(LoginErrorMsg info);

    /**
     * YYHSDK passes false for isAutoLogin.
     */
    void onInitSuccess(String msg, boolean isAutoLogin);

    void onInitFaild(String msg);

    void onPaySuccessCallback(PaySuccessInfo pay);

    void onPayFaildCallback(PayFaildInfo pay);

    void onExit(String msg);

    void onCancleExit(String msg);

    void onCreatedOrder(CreatOrderInfo info);

    void onLogoutLogin();

    void onSwitchAccountSuccess(LogincallBack info);

    void onGameSwitchAccount();

    void onSplashEnd();
}
