package com.telmevia.sdk.base.inter;

import com.telmevia.sdk.base.bean.ChannelLoginResult;
import com.telmevia.sdk.base.bean.ChannelPayResult;

/**
 * How a channel reports its results back to the SDK core.
 */
public interface ICallBack2Manager {

    void onInitSuccess(String msg);

    void onInitFail(String msg);

    void onLoginSuccess(ChannelLoginResult result);

    void onLoginFail(String msg);

    void onLogout();

    void onPaySuccess(ChannelPayResult result);

    void onPayFailure(String code, String msg);

    void onExit();

    void onCancelExit();
}
