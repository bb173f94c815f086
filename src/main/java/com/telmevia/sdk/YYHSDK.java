/*
 * The SDK core that the game's activity calls. onCreate loads the channel plug-in that the
 * manifest's CHANNEL_CLASS meta-data names; every call of the game is passed on to it, and every
 * result that the channel reports through ICallBack2Manager is turned into a call on the game's
 * SDKEventListener.
 */
package com.telmevia.sdk;

import android.app.Activity;
import android.content.Intent;

import com.telmevia.sdk.base.base.ChannelBaseProxy;
import com.telmevia.sdk.base.bean.ChannelLoginResult;
import com.telmevia.sdk.base.bean.ChannelPayBean;
import com.telmevia.sdk.base.bean.ChannelPayResult;
import com.telmevia.sdk.base.bean.ChannelRoleInfo;
import com.telmevia.sdk.base.inter.ICallBack2Manager;
import com.telmevia.sdk.base.util.SystemUtils;
import com.telmevia.sdk.interf.SDKEventListener;
import com.telmevia.sdk.services.bean.CreatOrderInfo;
import com.telmevia.sdk.services.bean.LoginErrorMsg;
import com.telmevia.sdk.services.bean.LogincallBack;
import com.telmevia.sdk.services.bean.PayFaildInfo;
import com.telmevia.sdk.services.bean.PaySuccessInfo;
import com.telmevia.sdk.services.bean.YYHOrderInfo;
import com.telmevia.sdk.services.bean.YYHRoleInfo;

public class YYHSDK implements ICallBack2Manager {

    /**
     * The manifest meta-data that names the channel's ChannelBaseProxy subclass.
     */
    public static final String CHANNEL_CLASS = "CHANNEL_CLASS";

    /**
     * Created when the class loads and shared by every caller, so the channel, listener and
     * pending order last as long as the process, and a later onCreate replaces the channel of an
     * earlier one.
     */
    private static final YYHSDK INSTANCE = new YYHSDK();

    /**
     * Null until onCreate, and each forwarding method dereferences it, so onCreate must run before
     * any other call.
     */
    private ChannelBaseProxy mChannel;
    /**
     * Set by init, and every ICallBack2Manager method reports to it, so init must come before the
     * channel reports anything.
     */
    private SDKEventListener mListener;

    /**
     * The order being paid, whose remark the pay result carries back.
     */
    private YYHOrderInfo mOrderInfo;

    public static YYHSDK getInstance() {
        return INSTANCE;
    }

    public void onCreate(Activity activity) {
        // The named class must extend ChannelBaseProxy and have an accessible no-argument
        // constructor; a failure to find or build it becomes an IllegalStateException that carries
        // the cause.
        String channelClass = SystemUtils.getMetaData(CHANNEL_CLASS, activity);
        try {
            mChannel = (ChannelBaseProxy) Class.forName(channelClass).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("channel class " + channelClass + " cannot be created", e);
        }
        // The channel gets onCreate before it has a callback, because setCallback comes only in
        // init.
        mChannel.onCreate(activity);
    }

    public void init(Activity activity, SDKEventListener listener) {
        // The listener and callback are set before the channel's init, so a result the channel
        // reports from inside init already has somewhere to go.
        mListener = listener;
        mChannel.setCallback(this);
        // The channel receives the whole manifest meta-data, each value as text, not only its own
        // keys.
        mChannel.init(activity, SystemUtils.getMetaData(activity));
    }

    public void doLogin(Activity activity) {
        mChannel.doLogin(activity);
    }

    public void logoutLogin(Activity activity) {
        // The channel's logout takes no activity, so the argument is dropped.
        mChannel.logoutLogin();
    }

    public void exitLogin(Activity activity) {
        mChannel.exitLogin(activity);
    }

    public void showFloatView(Activity activity) {
        mChannel.showFloatView(activity);
    }

    public void syncInfo(YYHRoleInfo info) {
        // type must be decimal integer text, so "2" becomes 2; other text makes Integer.parseInt
        // throw NumberFormatException before the channel is told anything.
        mChannel.syncInfo(new ChannelRoleInfo(Integer.parseInt(info.getType()), info.getGameRoleLevel(),
                info.getRoleId(), info.getRoleName(), info.getServerId(), info.getServerName()));
    }

    public void showPay(Activity activity, YYHOrderInfo order) {
        // Kept by reference so that onPaySuccess can read the remark, which ChannelPayBean does
        // not carry. A second showPay before the first result replaces it, so the remark reported
        // is that of the latest order.
        mOrderInfo = order;
        CreatOrderInfo created = new CreatOrderInfo();
        created.orderId = order.getCpOrderId();
        created.gameRole = order.getRoleId();
        created.gameArea = order.getServerId();
        created.productName = order.getGoodsName();
        created.productDesc = order.getGoodsDes();
        created.remark = order.getRemark();
        // The game hears of the order before the channel's pay page is opened.
        mListener.onCreatedOrder(created);
        // The game's price goes to the channel as money; the order's level and remark are not
        // passed.
        mChannel.showPay(activity, new ChannelPayBean(order.getCpOrderId(), order.getRoleId(), order.getRoleName(),
                order.getServerId(), order.getServerName(), order.getGoodsName(), order.getGoodsDes(),
                order.getGoodsId(), order.getPrice()));
    }

    public void onStart(Activity activity) {
        mChannel.onStart(activity);
    }

    public void onResume(Activity activity) {
        mChannel.onResume(activity);
    }

    public void onPause(Activity activity) {
        mChannel.onPause(activity);
    }

    public void onStop(Activity activity) {
        mChannel.onStop(activity);
    }

    public void onRestart(Activity activity) {
        mChannel.onRestart(activity);
    }

    public void onDestroy(Activity activity) {
        mChannel.onDestroy(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        mChannel.onNewIntent(activity, intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        mChannel.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        mChannel.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        mChannel.onWindowFocusChanged(hasFocus);
    }

    // Results of the channel, passed on to the game. YYHSDK never logs in by itself: the game
    // calls doLogin.

    @Override
    public void onInitSuccess(String msg) {
        // isAutoLogin is passed as false to match that.
        mListener.onInitSuccess(msg, false);
    }

    @Override
    public void onInitFail(String msg) {
        mListener.onInitFaild(msg);
    }

    /**
     * No channel gives a user name, so the channel's user id stands for it. An account counts as
     * authenticated when the channel reported an age, and as adult from 18 on.
     */
    @Override
    public void onLoginSuccess(ChannelLoginResult result) {
        LogincallBack info = new LogincallBack();
        info.userId = result.getUserId();
        info.userName = result.getUserId();
        info.token = result.getToken();
        info.birthday = result.getBirthday();
        // With the default age -1 both flags are false; age 17 gives authenticated but not adult;
        // age 18 gives both.
        info.isAuthenticated = result.getAge() >= 0;
        info.isAdult = result.getAge() >= 18;
        mListener.onLoginSuccess(info);
    }

    @Override
    public void onLoginFail(String msg) {
        // The channel reports only a message, so the code is fixed at "-1".
        mListener.onLoginFailed(new LoginErrorMsg("-1", msg));
    }

    @Override
    public void onLogout() {
        mListener.onLogoutLogin();
    }

    @Override
    public void onPaySuccess(ChannelPayResult result) {
        PaySuccessInfo pay = new PaySuccessInfo();
        pay.orderId = result.getOrderId();
        pay.gameRole = result.getRoleId();
        // The channel's serviceId becomes the game's gameArea.
        pay.gameArea = result.getServiceId();
        pay.productName = result.getGoodName();
        pay.productDesc = result.getGoodDesc();
        // The remark comes from the order kept by showPay, not from the channel's result.
        pay.remark = mOrderInfo.getRemark();
        mListener.onPaySuccessCallback(pay);
    }

    @Override
    public void onPayFailure(String code, String msg) {
        // The channel's code and message pass through unchanged.
        mListener.onPayFaildCallback(new PayFaildInfo(code, msg));
    }

    @Override
    public void onExit() {
        // The game gets fixed texts: "exit" here and "cancel exit" below.
        mListener.onExit("exit");
    }

    @Override
    public void onCancelExit() {
        mListener.onCancleExit("cancel exit");
    }
}
