/*
 * Drives each Guopan flow through the activity and the Guopan stub, then checks the JSON that
 * reached Unity's SDKSystemMessage object. The stub answers synchronously, so every message can be
 * read right after the call. Tests steer it through its public buyAnswer and certAge fields and
 * through the manifest meta-data. The account counter is static, so ids differ from test to test
 * and are read from the API rather than written out.
 */
package com.zenrazo.sgzdz.yyh.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.ViewGroup;

import com.flamingo.sdk.access.GPApi;
import com.flamingo.sdk.access.GPApiFactory;
import com.telmevia.sdk.channel.ChannelImp;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;
import java.util.List;

/** Init, login, role, pay, logout and exit with the manifest's default channel, Guopan. */
public class GuopanChannelTest extends GameTestBase {

    /**
     * Returns the API handed out by the most recent launch. It is null until launch() has run.
     */
    private GPApi api() {
        return GPApiFactory.getGPApi();
    }

    /**
     * With the manifest's app id and key, init succeeds, so this login fills the uin and token
     * before it returns.
     */
    private GPApi launchAndLogin() {
        launch();
        activity.login();
        return api();
    }

    @Test
    public void startShowsThePlayerAndInitialisesTheChannel() {
        launch();
        // The player view must be the first child of the content view.
        assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("{\"result\":\"success\",\"errorMsg\":\"100000\",\"isAutoLogin\":false}", sdkMessage("_initSDK"));
    }

    @Test
    public void missingCredentialsFailInitAndLoginIsRefused() {
        // The stub's initSdk fails on a null or empty key. Its login then answers error 1 with
        // "sdk not initialised", which comes back as errorMsg.
        setMetaData("APP_KEY", null);
        launch();
        assertEquals("{\"result\":\"failed\",\"desc\":\"初始化配置错误\"}", sdkMessage("_initSDK"));
        activity.login();
        assertEquals("{\"result\":\"failed\",\"code\":\"-1\",\"errorMsg\":\"sdk not initialised\"}", sdkMessage("_login"));
    }

    @Test
    public void loginWithoutRealNameData() {
        GPApi api = launchAndLogin();
        assertEquals(String.format("{\"result\":\"success\",\"birthday\":\"null\",\"userId\":\"%s\",\"userName\":\"%s\",\"token\":\"%s\",\"isAuthenticated\":false,\"isAdult\":false}",
                api.getLoginUin(), api.getLoginUin(), api.getLoginToken()), sdkMessage("_login"));
    }

    @Test
    public void loginWithRealNameDataTellsAdultsApart() {
        launch();
        // Age 17 is expected as the current year minus 17 followed by 0101. Ages 17 and 18 sit on
        // either side of the adult cutoff.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Set after launch, because api() is null before it. Set before login, because
        // queryCertInfo reads it then. With null, the query answers error 1 and the login reports
        // no real-name data.
        api().certAge = 17;
        activity.login();
        assertTrue(sdkMessage("_login").contains("\"birthday\":\"" + (year - 17) + "0101\""));
        assertTrue(sdkMessage("_login").endsWith("\"isAuthenticated\":true,\"isAdult\":false}"));
        api().certAge = 18;
        activity.login();
        assertTrue(sdkMessage("_login").endsWith("\"isAuthenticated\":true,\"isAdult\":true}"));
    }

    @Test
    public void payCreatesTheOrderAndReportsUnpaid() {
        launchAndLogin();
        pay();
        // Here the remark arrives as an escaped JSON string. In the successful _pay message it is
        // embedded as an object.
        assertEquals("{\"orderId\":\"cp-100\",\"gameRole\":\"role-1\",\"gameArea\":\"s-7\",\"productName\":\"60 gems\",\"productDesc\":\"a bag of gems\",\"remark\":\"{\\\"vip\\\":3}\"}",
                sdkMessage("_createdOrder"));
        assertEquals("{\"result\":\"failed\",\"code\":\"102\",\"msg\":\"取消支付\"}", sdkMessage("_pay"));
    }

    @Test
    public void paidOrderReportsSuccessWithTheRemark() {
        launchAndLogin().buyAnswer = 0;
        pay();
        assertEquals("{\"result\":\"success\",\"orderId\":\"cp-100\",\"gameRole\":\"role-1\",\"gameArea\":\"s-7\",\"productName\":\"60 gems\",\"productDesc\":\"a bag of gems\",\"remark\":{\"vip\":3}}",
                sdkMessage("_pay"));
    }

    @Test
    public void payAnswerCodes() {
        launch();
        // Before login the stub's uin is null, so buy answers -1. The test expects code 107 for
        // that.
        pay();
        assertEquals("{\"result\":\"failed\",\"code\":\"107\",\"msg\":\"无登陆\"}", sdkMessage("_pay"));
        activity.login();
        api().buyAnswer = 6;
        pay();
        // Answer 6 sends no _pay message, so only the earlier 107 reply is counted.
        assertEquals(1, messages("SDKSystemMessage._pay").size());
        api().buyAnswer = 42;
        pay();
        assertEquals("{\"result\":\"failed\",\"code\":\"110\",\"msg\":\"未知错误\"}", sdkMessage("_pay"));
    }

    @Test
    public void submittedRoleIsUploaded() {
        launchAndLogin();
        // The stub answers 1 only for a null or empty player id. The empty role id in the second
        // call is what makes the sync fail.
        activity.extendInfoSubmitWithYYH("role-1", "LiuBei", "12", "1700000000", "s-7", "Server 7", "1",
                "p1", "p2", "100", "3", "9000");
        assertTrue(lastGuopanLog().startsWith("sdk 角色信息同步成功"));
        activity.extendInfoSubmitWithYYH("", "LiuBei", "12", "1700000000", "s-7", "Server 7", "1",
                "p1", "p2", "100", "3", "9000");
        assertTrue(lastGuopanLog().startsWith("sdk 角色信息同步失敗"));
    }

    /**
     * Throws if ChannelImp has logged nothing.
     */
    private static String lastGuopanLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(ChannelImp.TAG);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void logoutFromTheGameAndFromTheSdkMenu() {
        GPApi api = launchAndLogin();
        activity.logout();
        assertEquals(1, messages("SDKSystemMessage._logout").size());
        // This is the SDK menu's logout. It clears the uin and token and calls the observer the
        // app registered at launch. That call produces the second _logout.
        api.logout();
        assertEquals(2, messages("SDKSystemMessage._logout").size());
        assertNull(api.getLoginUin());
    }

    @Test
    public void exitConfirmedFinishesTheGame() {
        launch();
        // Confirming makes the stub answer 1. Dismissing makes it answer 7 and sends the
        // _cancleExit text instead of finishing.
        answerExitDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("exit", sdkMessage("_gameExit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDismissedKeepsTheGame() {
        launch();
        answerExitDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("cancel exit", sdkMessage("_cancleExit"));
        assertNull(sdkMessage("_gameExit"));
        assertFalse(activity.isFinishing());
    }
}
