/*
 * Runs the same flows with the manifest switched to the Xiaomi channel class before each launch.
 * Login and exit wait on stub dialogs that the tests answer. Payment is steered through the
 * singleton's payAnswer, which is restored after each test.
 */
package com.zenrazo.sgzdz.yyh.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.telmevia.sdk.YYHSDK;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Init, login, role, pay, logout and exit with the manifest pointed at the Xiaomi channel. */
public class XiaomiChannelTest extends GameTestBase {

    /**
     * The stub is a static singleton. A payAnswer set by one test stays unless it is put back, so
     * the default is captured here for unpay.
     */
    private final int unpaid = MiCommplatform.getInstance().payAnswer;

    @Before
    public void pickXiaomi() {
        // Set before launch, so the activity starts with this channel. The errorMsg of 2000000
        // versus Guopan's 100000 shows which channel was picked.
        setMetaData(YYHSDK.CHANNEL_CLASS, "com.lanritra.xiaomu.ChannelImp");
        launch();
    }

    @After
    public void unpay() {
        MiCommplatform.getInstance().payAnswer = unpaid;
    }

    @Test
    public void startInitialisesWithTheGameId() {
        assertEquals("{\"result\":\"success\",\"errorMsg\":\"2000000\",\"isAutoLogin\":false}", sdkMessage("_initSDK"));
    }

    /**
     * miLogin shows its dialog only after onUserAgreed. Otherwise it answers -1 at once and there
     * is no login dialog to answer.
     */
    private void login(int button) {
        activity.login();
        answerDialog(button);
    }

    @Test
    public void login() {
        login(DialogInterface.BUTTON_POSITIVE);
        // The \1 backreference requires userName to equal the numeric userId. The 36-character
        // token matches a UUID string.
        assertTrue(sdkMessage("_login").matches(
                "\\{\"result\":\"success\",\"birthday\":\"null\",\"userId\":\"(\\d+)\",\"userName\":\"\\1\",\"token\":\"[-0-9a-f]{36}\",\"isAuthenticated\":false,\"isAdult\":false}"));
    }

    @Test
    public void cancelledLoginFails() {
        login(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("{\"result\":\"failed\",\"code\":\"-1\",\"errorMsg\":\"登录失败\"}", sdkMessage("_login"));
    }

    @Test
    public void unpaidOrderFailsAndIsNotReported() {
        login(DialogInterface.BUTTON_POSITIVE);
        pay();
        assertTrue(sdkMessage("_createdOrder").startsWith("{\"orderId\":\"cp-100\""));
        assertEquals("{\"result\":\"failed\",\"code\":\"-1\",\"msg\":\"支付失败\"}", sdkMessage("_pay"));
        // The default payAnswer of -18004 is reported as failure, and no miReportOrder is logged.
        assertTrue(ShadowLog.getLogsForTag(MiCommplatform.TAG).isEmpty());
    }

    @Test
    public void paidOrderSucceedsAndIsReportedDelivered() {
        MiCommplatform.getInstance().payAnswer = 0;
        login(DialogInterface.BUTTON_POSITIVE);
        pay();
        assertEquals("{\"result\":\"success\",\"orderId\":\"cp-100\",\"gameRole\":\"role-1\",\"gameArea\":\"s-7\",\"productName\":\"60 gems\",\"productDesc\":\"a bag of gems\",\"remark\":{\"vip\":3}}",
                sdkMessage("_pay"));
        // The report text comes from MiReportOrder.toString.
        assertEquals("miReportOrder cpOrderId=cp-100 delivery=true errMsg=发货成功",
                ShadowLog.getLogsForTag(MiCommplatform.TAG).get(0).msg);
    }

    @Test
    public void logout() {
        login(DialogInterface.BUTTON_POSITIVE);
        activity.logout();
        // Xiaomi's logout text is empty.
        assertEquals("", sdkMessage("_logout"));
    }

    @Test
    public void exitConfirmedFinishesTheGame() {
        answerExitDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("exit", sdkMessage("_gameExit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDismissedSendsNothing() {
        answerExitDialog(DialogInterface.BUTTON_NEGATIVE);
        // The stub's dismiss answer, 10002, sends neither message here, unlike Guopan, which sends
        // "cancel exit".
        assertTrue(messages("SDKSystemMessage._gameExit").isEmpty());
        assertTrue(messages("SDKSystemMessage._cancleExit").isEmpty());
        assertFalse(activity.isFinishing());
    }
}
