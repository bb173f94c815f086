/*
 * Serves as the base of every channel plug-in: its one piece of state is the callback, and every
 * hook has an empty body. YYHSDK builds the subclass by reflection and calls onCreate, then
 * setCallback followed by init. After that it forwards login, pay, role and lifecycle calls. The
 * subclass answers by calling methods of mCallback2Manager, either at once or later.
 */
package com.telmevia.sdk.base.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.telmevia.sdk.base.bean.ChannelPayBean;
import com.telmevia.sdk.base.bean.ChannelRoleInfo;
import com.telmevia.sdk.base.inter.ICallBack2Manager;

import java.util.Map;

/**
 * The contract of a channel plug-in. YYHSDK creates the subclass that the manifest names and
 * calls these methods; each does nothing here, so a channel overrides only what it handles and
 * reports its results through mCallback2Manager.
 */
public abstract class ChannelBaseProxy {

    /**
     * Null until setCallback. YYHSDK calls setCallback only in init, after the channel's onCreate,
     * so a channel must not report from onCreate.
     */
    protected ICallBack2Manager mCallback2Manager;

    public void setCallback(ICallBack2Manager callback) {
        mCallback2Manager = callback;
    }

    /**
     * thirdParam holds the app's manifest meta-data as text, keyed by meta-data name.
     */
    public void init(Activity context, Map<String, String> thirdParam) {
    }

    public void syncUserId(String userId) {
    }

    public void syncInfo(ChannelRoleInfo roleInfo) {
    }

    public void doLogin(Activity context) {
    }

    public void showPay(Activity context, ChannelPayBean payBean) {
    }

    public void showFloatView(Activity context) {
    }

    public void removeFloatView() {
    }

    /**
     * Unlike the other account calls, logout gets no activity.
     */
    public void logoutLogin() {
    }

    public void exitLogin(Activity context) {
    }

    public void switchAccount(Activity context) {
    }

    public void appAttachBaseContext(Application application, Context base) {
    }

    public void appOnCreate(Application application) {
    }

    public void onCreate(Activity context) {
    }

    public void onResume(Activity context) {
    }

    public void onPause(Activity context) {
    }

    public void onStart(Activity context) {
    }

    public void onRestart(Activity context) {
    }

    public void onStop(Activity context) {
    }

    public void onDestroy(Activity context) {
    }

    public void onNewIntent(Activity context, Intent intent) {
    }

    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Application application, Configuration newConfig) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onBackPressed(Activity context) {
    }
}
