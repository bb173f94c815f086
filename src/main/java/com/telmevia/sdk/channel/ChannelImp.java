/*
 * Connects a channel SDK, reached through IGPApi, to the ChannelBaseProxy contract: each proxy
 * call is passed on to the SDK, and each SDK observer result becomes a call on the
 * ICallBack2Manager. init must run first. It stores the credentials and asks the factory for the
 * API, and only the factory's callback stores the handle and starts SDK initialisation, which
 * reports through mInitObsv. Login runs from doLogin to mUserObsv, which saves the uid and token,
 * then to mInfoObsv, which adds age data and reports success. Payment keeps the current order in a
 * field so the pay observer can build its result from it.
 */
package com.telmevia.sdk.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPQueryCertInfo;
import com.flamingo.sdk.access.GPQueryCertResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPQueryCertInfoObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.telmevia.sdk.base.annotation.ChannelName;
import com.telmevia.sdk.base.base.ChannelBaseProxy;
import com.telmevia.sdk.base.bean.ChannelLoginResult;
import com.telmevia.sdk.base.bean.ChannelPayBean;
import com.telmevia.sdk.base.bean.ChannelPayResult;
import com.telmevia.sdk.base.bean.ChannelRoleInfo;
import com.telmevia.sdk.base.inter.ICallBack2Manager;
import com.telmevia.sdk.base.util.gson.Gson;

import java.util.Calendar;
import java.util.Map;

@ChannelName(name = "guopan")
public class ChannelImp extends ChannelBaseProxy {

    /**
     * Log tag shared by every message here, so filtering on it shows the whole channel flow in
     * order.
     */
    public static final String TAG = "CHANNEL_GUOPAN";

    private Activity mContext;

    /**
     * SDK handle. It stays null until the factory callback in init delivers it, which is why
     * doLogin, exitLogin and the lifecycle hooks check it before use.
     */
    private IGPApi mIGPApi;

    /**
     * Receives every result this class reports. The observers call it without a null check, so
     * setCallback must run before any SDK callback fires.
     */
    private ICallBack2Manager mCallback;

    /**
     * Used only to render parameters and results as JSON inside log messages.
     */
    private final Gson mGson = new Gson();

    /**
     * Login uid and token from the SDK. mUserObsv fills them in, and mInfoObsv reads them when it
     * builds the login result.
     */
    private String thirdUserId;
    private String thirdSessionKey;
    /**
     * Read from the APPID and APP_KEY entries of init's map and passed to initSdk. appId is also
     * the value reported on init success.
     */
    private String appId, appKey;

    /**
     * The last order given to showPay. mPayObsv reads it to fill the success result, so a second
     * showPay before the first result arrives replaces the order that result is built from.
     */
    private ChannelPayBean mPayBean;

    @Override
    public void setCallback(ICallBack2Manager callback) {
        this.mCallback = callback;
    }

    /**
     * Setup is asynchronous. This method only stores the activity and credentials and requests the
     * API, and every later step runs inside the factory callback.
     */
    @Override
    public void init(final Activity context, Map<String, String> thirdParam) {
        Log.d(TAG, String.format("sdk 初始化调用 param = %s", mGson.toJson(thirdParam)));
        mContext = context;
        // Map.get returns null for a missing key, and that null is passed on to initSdk as it is.
        appId = thirdParam.get("APPID");
        appKey = thirdParam.get("APP_KEY");
        GPApiFactory.getGPApiForMarshmellow(context,
                new Callback() {
                    @Override
                    public void onCallBack(IGPApi gpApi) {
                        System.out.println("打印111");
                        // The handle is stored before initSdk so that mInitObsv, which reads
                        // mIGPApi when it logs the token, finds it set.
                        mIGPApi = gpApi;
                        mIGPApi.setLogOpen(true);
                        // The SDK's onCreate and inner event observer are installed before
                        // initSdk, so SDK-side logouts reach mCallback.onLogout from the start.
                        mIGPApi.onCreate(context);
                        mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                            @Override
                            public void onSdkSwitchAccount() {
                                // 切换账户
                            }

                            @Override
                            public void onSdkLogout() {
                                Log.d(TAG, "sdk登出回调");
                                mCallback.onLogout();
                            }
                        });
                        System.out.println("打印222");
                        // The outcome arrives in mInitObsv, which maps the error code to
                        // onInitSuccess or onInitFail.
                        mIGPApi.initSdk(context, appId, appKey, mInitObsv);
                    }
                });
    }

    @Override
    public void syncUserId(String userId) {

    }

    /**
     * Converts the role into the SDK's player info and uploads it. The upload outcome is only
     * logged by mGPUploadPlayerInfoObsv, and the caller gets no result.
     */
    @Override
    public void syncInfo(ChannelRoleInfo roleBean) {
        GPSDKPlayerInfo playerInfo = getRoleInfo(roleBean, roleBean.getType());
        // 同步角色信息数据
        mIGPApi.uploadPlayerInfo(playerInfo, mGPUploadPlayerInfoObsv);
    }

    /**
     * Maps the role type to the SDK's player type code: 1 gives 102, 2 gives 100, 3 gives 101, and
     * any other value, including 0 or a negative number, gives 103. Level, role id, role name and
     * server fields are copied across unchanged.
     */
    private GPSDKPlayerInfo getRoleInfo(ChannelRoleInfo roleInfo, int playerType) {

        GPSDKPlayerInfo playerInfo = new GPSDKPlayerInfo();
        if (playerType == 1) {
            playerInfo.mType = 102;
        } else if (playerType == 2) {
            playerInfo.mType = 100;
        } else if (playerType == 3) {
            playerInfo.mType = 101;
        } else {
            playerInfo.mType = 103;
        }
        playerInfo.mGameLevel = roleInfo.getLevel();
        playerInfo.mPlayerId = roleInfo.getRoleId();
        playerInfo.mPlayerNickName = roleInfo.getRoleName();
        playerInfo.mServerId = roleInfo.getServiceId();
        playerInfo.mServerName = roleInfo.getServiceName();
        return playerInfo;
    }

    /**
     * Opens the SDK login. If init's callback has not yet delivered the API, the request is
     * dropped and no login result is ever reported.
     */
    @Override
    public void doLogin(Activity context) {
        if (mIGPApi != null){
            mIGPApi.login(context, mUserObsv);
        }
    }

    /**
     * Handles only codes 0 to 3. Code 0 reports success with appId, codes 1 to 3 report failure
     * with a reason text, and any other code produces log lines but no callback.
     */
    private final IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv() {

        @Override
        public void onInitFinish(GPSDKInitResult initResult) {
            Log.i(TAG, "GPSDKInitResult mInitErrCode: " + initResult.mInitErrCode);
            Log.i(TAG, "loginToken" + mIGPApi.getLoginToken());
            Log.i(TAG, String.format("sdk 初始化回调 result: %s", mGson.toJson(initResult)));
            switch (initResult.mInitErrCode) {
                case 0:
                    Log.i(TAG, "初始化回调:初始化成功");
                    mCallback.onInitSuccess(appId);
                    break;
                case 1:
                    Log.i(TAG, "初始化回调:初始化网络错误");
                    mCallback.onInitFail("初始化网络错误");
                    break;
                case 2:
                    Log.i(TAG, "初始化回调:初始化配置错误");
                    mCallback.onInitFail("初始化配置错误");
                    break;
                case 3:
                    Log.i(TAG, "初始化回调:游戏需要更新");
                    mCallback.onInitFail("游戏需要更新");
                    break;
            }
        }
    };

    /**
     * Second step of login. It always reports success with the uid and token stored by mUserObsv,
     * and adds age and birthday only when the query's error code is 0.
     */
    private final IGPQueryCertInfoObsv mInfoObsv = new IGPQueryCertInfoObsv() {

        @Override
        public void onQueryCertInfoFinish(GPQueryCertResult gpQueryCertResult,
                                          GPQueryCertInfo gpQueryCertInfo) {
            Log.d(TAG, String.format("sdk 查询实名信息 result = %s", mGson.toJson(gpQueryCertInfo)));
            ChannelLoginResult loginResultBean = new ChannelLoginResult()
                    .setUserId(thirdUserId)
                    .setToken(thirdSessionKey);
            if (gpQueryCertResult.mErrCode == 0) {
                loginResultBean.setAge(gpQueryCertInfo.mAge)
                        .setBirthday(getBirthdayByAge(gpQueryCertInfo.mAge));
            }
            mCallback.onLoginSuccess(loginResultBean);
        }

        // Only the year is derived, from the current year minus age, so the month and day are
        // always 0101. With a four-digit year the result is eight characters.
        private String getBirthdayByAge(int age) {
            Calendar c = Calendar.getInstance();
            int current_year = c.get(Calendar.YEAR);
            return String.format("%s0101", current_year - age);
        }
    };

    /**
     * First step of login. Code 0 saves the uid and token and starts the real-name query, whose
     * observer sends the login result. Code 1 reports failure with the SDK's mExt text. Any other
     * code sends no callback.
     */
    private final IGPUserObsv mUserObsv = new IGPUserObsv() {

        @Override
        public void onFinish(
                GPUserResult result) {
            switch (result.mErrCode) {
                case 0:
                    // 获取用户登录态
                    thirdUserId = mIGPApi.getLoginUin();
                    thirdSessionKey = mIGPApi.getLoginToken();
                    // 获取实名信息
                    GPApiFactory.getGPApi().queryCertInfo(mInfoObsv);
                    break;
                case 1:
                    mCallback.onLoginFail(result.mExt);
                    break;
            }
        }
    };

    /**
     * Only logs the upload outcome, choosing the message by whether mResultCode is 0.
     */
    private final IGPUploadPlayerInfoObsv mGPUploadPlayerInfoObsv = new IGPUploadPlayerInfoObsv() {
        @Override
        public void onUploadFinish(GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {
            if (gpUploadPlayerInfoResult.mResultCode == 0) {
                Log.d(TAG, String.format("sdk 角色信息同步成功 result = %s", mGson.toJson(gpUploadPlayerInfoResult)));
            } else {
                Log.d(TAG, String.format("sdk 角色信息同步失敗 result = %s", mGson.toJson(gpUploadPlayerInfoResult)));
            }
        }
    };

    /**
     * Translates the SDK pay code into callback calls. Code 0 reports success, and most other
     * codes report onPayFailure with this layer's string code. Codes 6 and 7 are only logged, so
     * the caller hears nothing for them.
     */
    private final IGPPayObsv mPayObsv = new IGPPayObsv() {

        @Override
        public void onPayFinish(GPPayResult result) {

            switch (result.mErrCode) {
                case 0:
                    // 支付成功
                    Log.d(TAG, String.format("sdk 支付成功 result = %s", mGson.toJson(result)));
                    // The success data comes from the stored order, not from the SDK result. Only
                    // the CP order id, role id, server id and goods name and description are
                    // returned.
                    ChannelPayResult paySuccessBean = new ChannelPayResult()
                            .setOrderId(mPayBean.getCpOrderId())
                            .setRoleId(mPayBean.getRoleId())
                            .setServiceId(mPayBean.getServiceId())
                            .setGoodName(mPayBean.getGoodName())
                            .setGoodDesc(mPayBean.getGoodDesc());
                    mCallback.onPaySuccess(paySuccessBean);
                    break;
                case 4:
                    // 取消支付
                    Log.d(TAG, "支付回调:用户取消");
                    mCallback.onPayFailure("102", "取消支付");
                    break;
                case 5:
                    // 系统错误
                    Log.d(TAG, "支付回调:服务器错误");
                    mCallback.onPayFailure("106", "服务器错误");
                    break;
                case -2:
                    // 参数错误
                    Log.d(TAG, "支付回调:参数错误");
                    mCallback.onPayFailure("108", "参数错误");
                    break;
                case -1:
                    // 无登陆态
                    Log.d(TAG, "支付回调:无登陆");
                    mCallback.onPayFailure("107", "无登陆");
                    break;
                case 1:
                    // 用户限制
                    Log.d(TAG, "支付回调:用户被限制");
                    mCallback.onPayFailure("104", "用户被限制");
                    break;
                case 3:
                    // 该订单已经完成
                    Log.d(TAG, "支付回调:该订单已经完成");
                    mCallback.onPayFailure("105", "该订单已经完成");
                    break;
                case 6:
                    // 后台正在轮循购买
                    Log.d(TAG, "支付回调:后台正在轮循购买");
                    break;
                case 7:
                    // 后台购买成功
                    Log.d(TAG, "支付回调:后台购买成功");
                    break;
                case 8:
                    // 后台购买超时
                    Log.d(TAG, "支付回调:后台购买超时");
                    mCallback.onPayFailure("100", "后台购买超时");
                    break;
                case 2:
                    // 余额不足
                    Log.d(TAG, "支付回调:余额不足");
                    mCallback.onPayFailure("101", "余额不足");
                    break;
                case 9:
                    // 登录态失效
                    Log.d(TAG, "支付回调:登录态失效");
                    mCallback.onPayFailure("109", "登录态失效");
                    break;
                case 1000:
                    // 其他错误
                    Log.d(TAG, "支付回调:其他错误");
                    mCallback.onPayFailure("103", "其他错误");
                    break;
                // Any code not listed above falls back to failure code 110.
                default:
                    Log.d(TAG, "支付回调:未知错误");
                    mCallback.onPayFailure("110", "未知错误");
            }
        }
    };

    /**
     * Code 1 means the player confirmed exit and is passed on as onExit. Codes 7 and 6 both lead
     * to onCancelExit. Any other code sends no callback.
     */
    private final IGPExitObsv mExitObsv = new IGPExitObsv() {

        @Override
        public void onExitFinish(GPExitResult exitResult) {
            switch (exitResult.mResultCode) {
                case 1:
                    // 调用退出游戏，请执行退出逻辑
                    Log.d(TAG, "退出回调:调用退出游戏，请执行退出逻辑");
                    mCallback.onExit();
                    break;
                case 7:
                    // 调用关闭退出弹框
                    Log.d(TAG, "退出回调:调用关闭退出弹框");
                    mCallback.onCancelExit();
                    break;
                case 6:
                    // 调用退出弹框失败
                    Log.d(TAG, "退出回调:调用退出弹框失败");
                    mCallback.onCancelExit();
                    break;
            }
        }
    };

    /**
     * The order is stored for mPayObsv before buy is called, so the observer can find it whenever
     * the SDK reports.
     */
    @Override
    public void showPay(Activity context, ChannelPayBean payBean) {
        mPayBean = payBean;
        Log.d(TAG, String.format("sdk 支付调用 param = %s", mGson.toJson(payBean)));
        GPSDKGamePayment gpsdkGamePayment = new GPSDKGamePayment();
        gpsdkGamePayment.mItemName = payBean.getGoodName();
        gpsdkGamePayment.mPaymentDes = payBean.getGoodDesc();
        // The price goes through Float.valueOf. A money value that cannot be parsed throws here,
        // before buy runs, and no pay callback is sent.
        gpsdkGamePayment.mItemPrice = Float.valueOf(payBean.getMoney());
        // Quantity is fixed at one, so mItemPrice carries the whole order amount.
        gpsdkGamePayment.mItemCount = 1;
        gpsdkGamePayment.mCurrentActivity = context;
        gpsdkGamePayment.mSerialNumber = payBean.getCpOrderId();// cp订单号
        gpsdkGamePayment.mItemId = payBean.getGoodsId();
        // The CP order id is sent both as the serial number and in the reserved field.
        gpsdkGamePayment.mReserved = payBean.getCpOrderId();
        // 玩家 ID
        gpsdkGamePayment.mPlayerId = payBean.getRoleId();
        //玩家昵称
        gpsdkGamePayment.mPlayerNickName = payBean.getRoleName();
        //区服id
        gpsdkGamePayment.mServerId = payBean.getServiceId();
        //区服昵称
        gpsdkGamePayment.mServerName = payBean.getServiceName();
        // 元宝比例
        gpsdkGamePayment.mRate = 10;
        Log.e(TAG, gpsdkGamePayment.mReserved);
        // The result comes back to mPayObsv. mIGPApi is used here without a null check, so showPay
        // requires init's callback to have completed.
        mIGPApi.buy(gpsdkGamePayment, mPayObsv);
    }

    @Override
    public void showFloatView(Activity context) {

    }

    @Override
    public void removeFloatView() {

    }

    /**
     * Reports logout straight to the callback without calling into the SDK.
     */
    @Override
    public void logoutLogin() {
        mCallback.onLogout();
    }

    /**
     * Shows the SDK exit flow, and the outcome comes back through mExitObsv. Before the API exists
     * nothing happens and no exit callback is sent.
     */
    @Override
    public void exitLogin(Activity context) {

        // 退出游戏时主动调用接口
        if (mIGPApi != null){
            mIGPApi.exit(mExitObsv);
        }
    }

    @Override
    public void appAttachBaseContext(Application applicationContext, Context context) {

    }

    @Override
    public void appOnCreate(Application applicationContext) {

    }

    @Override
    public void onCreate(Activity context) {
        Log.d(TAG, String.format("onCreate call context = %s", context));
    }

    /**
     * Like the other lifecycle hooks, this one logs and then passes the event to the SDK once the
     * handle exists. Events that arrive before init's callback are dropped.
     */
    @Override
    public void onResume(Activity context) {
        Log.d(TAG, String.format("onResume call context = %s", context));
        if (mIGPApi != null)
            mIGPApi.onResume(context);
    }

    @Override
    public void onPause(Activity context) {
        Log.d(TAG, String.format("onPause call context = %s", context));
        if (mIGPApi != null)
            mIGPApi.onPause(context);
    }

    @Override
    public void onStart(Activity context) {
        Log.d(TAG, String.format("onStart call context = %s", context));
        if (mIGPApi != null)
            mIGPApi.onStart(context);
    }

    @Override
    public void onRestart(Activity context) {
        Log.d(TAG, String.format("onRestart call context = %s", context));
        if (mIGPApi != null)
            mIGPApi.onRestart(context);
    }

    @Override
    public void onStop(Activity context) {
        Log.d(TAG, String.format("onStop call context = %s", context));
        if (mIGPApi != null)
            mIGPApi.onStop(context);
    }

    @Override
    public void onDestroy(Activity context) {
        Log.d(TAG, String.format("onDestroy call context = %s", context));
        if (mIGPApi != null)
            mIGPApi.onDestroy(context);
    }

    /**
     * Only the activity is passed to the SDK, not the intent.
     */
    @Override
    public void onNewIntent(Activity context, Intent intent) {
        Log.d(TAG, String.format("onNewIntent call context = %s", context));
        if (mIGPApi != null)
            mIGPApi.onNewIntent(context);
    }

    /**
     * All four arguments are passed to the SDK unchanged once the handle exists.
     */
    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, String.format("onActivityResult call context = %s", context));
        if (mIGPApi != null) {
            mIGPApi.onActivityResult(context, requestCode, resultCode, data);
        }
    }

    /**
     * Only logged. The configuration change is not passed to the SDK.
     */
    @Override
    public void onConfigurationChanged(Application applicationContext, Configuration newConfig) {
        Log.d(TAG, String.format("onConfigurationChanged call configuration = %s", newConfig));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onBackPressed(Activity context) {

    }
}
