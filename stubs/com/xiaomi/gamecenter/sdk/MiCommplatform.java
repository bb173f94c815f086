// Stand-in for the Xiaomi game center SDK, which no registry serves (see README).
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

import java.util.UUID;

/**
 * Answers as Xiaomi's game center would, on this machine: the login and exit dialogs ask the
 * player, login makes a new account, and payment answers unpaid.
 */
public class MiCommplatform {

    public static final String TAG = "MiCommplatform";

    /**
     * What miUniPay answers: -18004, the player did not pay. Only tests change it.
     */
    public int payAnswer = -18004;

    private static final MiCommplatform INSTANCE = new MiCommplatform();

    private boolean mUserAgreed;
    private int mLogins;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity activity) {
        mUserAgreed = true;
    }

    /**
     * Answers -1 with no account until the user has agreed; then asks the player: log in answers
     * 0 with a new account, cancel answers -1 with none.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (!mUserAgreed) {
            listener.finishLoginProcess(-1, null);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Log in with a Xiaomi account?")
                .setCancelable(false)
                .setPositiveButton("Log in", (dialog, which) -> listener.finishLoginProcess(0,
                        new MiAccountInfo(String.valueOf(20000 + ++mLogins), UUID.randomUUID().toString())))
                .setNegativeButton("Cancel", (dialog, which) -> listener.finishLoginProcess(-1, null))
                .show();
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        listener.finishPayProcess(payAnswer);
    }

    public void miReportOrder(MiReportOrder order) {
        Log.i(TAG, "miReportOrder " + order);
    }

    /**
     * Asks the player: confirm answers 10001, dismiss 10002.
     */
    public void miAppExit(Activity activity, OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setCancelable(false)
                .setPositiveButton("Exit", (dialog, which) -> listener.onExit(10001))
                .setNegativeButton("Cancel", (dialog, which) -> listener.onExit(10002))
                .show();
    }
}
