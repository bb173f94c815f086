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
 * Answers as Xiaomi's game center would, at once and on this machine: login makes a new account,
 * payment answers unpaid, and the exit dialog asks the player.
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
     * Answers 0 with a new account once the user has agreed, else -1 with none.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (mUserAgreed) {
            listener.finishLoginProcess(0, new MiAccountInfo(String.valueOf(20000 + ++mLogins), UUID.randomUUID().toString()));
        } else {
            listener.finishLoginProcess(-1, null);
        }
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
