// Stand-in for the Guopan channel SDK, which no registry serves (see README).
package com.flamingo.sdk.access;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.UUID;

/**
 * Answers as the Guopan SDK would, at once and on this machine: init succeeds with an app id and
 * key, login makes a new account id and token, and the exit dialog asks the player.
 */
public class GPApi implements IGPApi {

    /**
     * What buy answers for a logged-in player: 4, the player did not pay. Only tests change it.
     */
    public int buyAnswer = 4;

    /**
     * The age that queryCertInfo reports; null, no real-name data. Only tests set it.
     */
    public Integer certAge;

    private static int sLogins;

    private final Activity mActivity;
    private IGPSDKInnerEventObserver mObserver;
    private boolean mInitDone;
    private String mUin;
    private String mToken;

    GPApi(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void setLogOpen(boolean open) {
    }

    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        mObserver = observer;
    }

    @Override
    public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv obsv) {
        mInitDone = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
        GPSDKInitResult result = new GPSDKInitResult();
        result.mInitErrCode = mInitDone ? 0 : 2;
        obsv.onInitFinish(result);
    }

    @Override
    public void login(Activity activity, IGPUserObsv obsv) {
        GPUserResult result = new GPUserResult();
        if (mInitDone) {
            mUin = String.valueOf(10000 + ++sLogins);
            mToken = UUID.randomUUID().toString();
        } else {
            result.mErrCode = 1;
            result.mExt = "sdk not initialised";
        }
        obsv.onFinish(result);
    }

    @Override
    public String getLoginUin() {
        return mUin;
    }

    @Override
    public String getLoginToken() {
        return mToken;
    }

    @Override
    public void queryCertInfo(IGPQueryCertInfoObsv obsv) {
        GPQueryCertResult result = new GPQueryCertResult();
        GPQueryCertInfo info = new GPQueryCertInfo();
        if (certAge == null) {
            result.mErrCode = 1;
        } else {
            info.mAge = certAge;
        }
        obsv.onQueryCertInfoFinish(result, info);
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
        GPUploadPlayerInfoResult result = new GPUploadPlayerInfoResult();
        result.mResultCode = info.mPlayerId == null || info.mPlayerId.isEmpty() ? 1 : 0;
        obsv.onUploadFinish(result);
    }

    @Override
    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        GPPayResult result = new GPPayResult();
        result.mErrCode = mUin == null ? -1 : buyAnswer;
        obsv.onPayFinish(result);
    }

    /**
     * Asks the player on the API's activity: confirm answers 1, dismiss 7.
     */
    @Override
    public void exit(IGPExitObsv obsv) {
        GPExitResult result = new GPExitResult();
        new AlertDialog.Builder(mActivity)
                .setMessage("Exit the game?")
                .setCancelable(false)
                .setPositiveButton("Exit", (dialog, which) -> {
                    result.mResultCode = 1;
                    obsv.onExitFinish(result);
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    result.mResultCode = 7;
                    obsv.onExitFinish(result);
                })
                .show();
    }

    /**
     * The logout that the SDK's own menu offers: the login is cleared and the game is told.
     */
    public void logout() {
        mUin = null;
        mToken = null;
        mObserver.onSdkLogout();
    }
}
