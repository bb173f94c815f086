/*
 * Connects the base channel proxy to the Xiaomi game center SDK. It turns init, login, payment,
 * logout and exit requests into MiCommplatform calls and passes their results on through
 * mCallback2Manager. Each override calls the superclass method first and then makes its Xiaomi
 * call, and the results arrive later in anonymous listeners. No state is kept here: the payment
 * listener reads the bean of its own showPay call. Lifecycle hooks only forward to the superclass.
 */
package com.lanritra.xiaomu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;
import com.telmevia.sdk.base.base.ChannelBaseProxy;
import com.telmevia.sdk.base.bean.ChannelLoginResult;
import com.telmevia.sdk.base.bean.ChannelPayBean;
import com.telmevia.sdk.base.bean.ChannelPayResult;
import com.telmevia.sdk.base.bean.ChannelRoleInfo;
import com.telmevia.sdk.base.inter.ICallBack2Manager;
import com.telmevia.sdk.base.util.SystemUtils;

import java.util.Map;

public class ChannelImp extends ChannelBaseProxy {

    @Override
    public void setCallback(ICallBack2Manager callback) {
        super.setCallback(callback);
    }

    // 初始化
    @Override
    public void init(Activity context, Map<String, String> thirdParam) {
        // The superclass runs first, so its setup is finished before the app id is read from the
        // manifest metadata.
        super.init(context, thirdParam);
        String appid = SystemUtils.getMetaData("miGameAppId", context);
        // Success is reported at once with the miGameAppId metadata value, without waiting on any
        // Xiaomi call.
        mCallback2Manager.onInitSuccess(appid);
    }

    // 登陆
    @Override
    public void doLogin(Activity context) {
        super.doLogin(context);
        // Must run before miLogin, so the user-agreement state is recorded before the login flow
        // starts.
        MiCommplatform.getInstance().onUserAgreed(context);
        MiCommplatform.getInstance().miLogin(context, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                // Code 0 builds a result; any other code is reported to the manager as a failure.
                if (code == 0) {
                    String uid = accountInfo.getUid();
                    String session = accountInfo.getSessionId();
                    // The Xiaomi uid becomes the channel user id and the session id becomes the
                    // token.
                    ChannelLoginResult channelLoginResult = new ChannelLoginResult().setUserId(uid).setToken(session);
                    mCallback2Manager.onLoginSuccess(channelLoginResult);
                } else {
                    mCallback2Manager.onLoginFail("登录失败");
                }
            }
        });

    }

    // 角色进入及升级监听通知
    @Override
    public void syncUserId(String channelUserId) {
        super.syncUserId(channelUserId);
    }

    // 角色进入及升级监听通知
    @Override
    public void syncInfo(ChannelRoleInfo roleInfo) {
        super.syncInfo(roleInfo);
    }

    // 付费界面展示
    @Override
    public void showPay(Activity context, ChannelPayBean bean) {
        super.showPay(context, bean);
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(bean.getCpOrderId()); //订单号
        // The money string must be a plain integer: "600" gives an amount of 600, while "6.00" or
        // null makes Integer.parseInt throw before miUniPay is called.
        miBuyInfo.setAmount(Integer.parseInt(bean.getMoney())); //支付金额,整数
        // The CP order id also goes in as the CP user info, so both fields carry the same value.
        miBuyInfo.setCpUserInfo(bean.getCpOrderId());
        MiCommplatform.getInstance().miUniPay(context, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                if (code == 0) {

                    // Every field comes from this payment's bean, not from the Xiaomi callback,
                    // which supplies only the result code.
                    ChannelPayResult channelPayResult = new ChannelPayResult()
                            .setGoodName(bean.getGoodName())
                            .setGoodDesc(bean.getGoodDesc())
                            .setOrderId(bean.getCpOrderId())
                            .setRoleId(bean.getRoleId())
                            .setServiceId(bean.getServiceId());
                    // The manager is told about success before the delivery report is sent to
                    // Xiaomi.
                    mCallback2Manager.onPaySuccess(channelPayResult);
                    // 上报订单已发货
                    MiReportOrder miReportOrder=new MiReportOrder();
                    // The report uses the same CP order id sent in miBuyInfo and marks the order
                    // as delivered.
                    miReportOrder.setCpOrderId(bean.getCpOrderId());
                    miReportOrder.setDelivery(true);
                    miReportOrder.setErrMsg("发货成功");
                    MiCommplatform.getInstance().miReportOrder(miReportOrder);
                } else {
                    // Every non-zero code gives the same fixed failure code and message, so the
                    // manager cannot tell the failure causes apart.
                    mCallback2Manager.onPayFailure("-1", "支付失败");
                }
            }
        });
    }

    // 1.退出登陆
    @Override
    public void logoutLogin() {
        super.logoutLogin();
        // Only the manager is notified here; no Xiaomi call is made for logout.
        mCallback2Manager.onLogout();
    }

    // 2.离开游戏
    @Override
    public void exitLogin(Activity context) {
        super.exitLogin(context);

        MiCommplatform.getInstance().miAppExit(context, new OnExitListner() {
            @Override
            public void onExit(int code) {

                // Only code 10001 is forwarded as an exit; any other code does nothing here.
                if (code == 10001) {
                    mCallback2Manager.onExit();
                }
            }
        });
    }

    // 3.显示浮标
    @Override
    public void showFloatView(Activity context) {
        super.showFloatView(context);
    }

    // 4.隐藏浮标
    @Override
    public void removeFloatView() {
        super.removeFloatView();
    }

    // 5.切换账号
    @Override
    public void switchAccount(Activity context) {
        super.switchAccount(context);
        // Switching accounts only signals a logout to the manager, and the next doLogin starts a
        // new Xiaomi login.
        mCallback2Manager.onLogout();
    }

    // 以下为生命周期拓展

    @Override
    public void onCreate(Activity context) {
        // This and the hooks below only forward to the superclass and add no Xiaomi-specific
        // handling.
        super.onCreate(context);
    }

    @Override
    public void onResume(Activity context) {
        super.onResume(context);
    }

    @Override
    public void onPause(Activity context) {
        super.onPause(context);
    }

    @Override
    public void onStart(Activity context) {
        super.onStart(context);
    }

    @Override
    public void onRestart(Activity context) {
        super.onRestart(context);
    }

    @Override
    public void onStop(Activity context) {
        super.onStop(context);
    }

    @Override
    public void onDestroy(Activity context) {
        super.onDestroy(context);
    }

    @Override
    public void onNewIntent(Activity context, Intent intent) {
        super.onNewIntent(context, intent);
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(context, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed(Activity context) {
        super.onBackPressed(context);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void appOnCreate(Application application) {
        super.appOnCreate(application);
    }

    @Override
    public void appAttachBaseContext(Application application, Context base) {
        super.appAttachBaseContext(application, base);
    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        super.onConfigurationChanged(application, newConfig);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are also left entirely to the superclass.
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}
