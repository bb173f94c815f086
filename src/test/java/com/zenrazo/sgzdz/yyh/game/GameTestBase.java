package com.zenrazo.sgzdz.yyh.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches UnityPlayerActivity as Android does, drives it as the Unity engine would, and reads
 * what the Unity stand-in was told.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    protected ActivityController<UnityPlayerActivity> controller;
    protected UnityPlayerActivity activity;

    /** Changes the manifest meta-data that the app reads; null removes the key. */
    protected static void setMetaData(String key, String value) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).applicationInfo.metaData;
        if (value == null) {
            metaData.remove(key);
        } else {
            metaData.putString(key, value);
        }
    }

    protected UnityPlayerActivity launch() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** The texts that the Unity object.method received, oldest first. */
    protected static List<String> messages(String objectMethod) {
        List<String> texts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            if (item.msg.startsWith(objectMethod + " ")) {
                texts.add(item.msg.substring(objectMethod.length() + 1));
            }
        }
        return texts;
    }

    /** The last text that SDKSystemMessage.method received, or null. */
    protected static String sdkMessage(String method) {
        List<String> texts = messages("SDKSystemMessage." + method);
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    protected void pay() {
        activity.pay("role-1", "LiuBei", "12", "3", "s-7", "Server 7", "cp-100", 600, "gem-60",
                "60 gems", "a bag of gems", 1, "", "{\"vip\":3}");
    }

    /** Presses back, which opens the channel's exit dialog, and answers it with the button. */
    protected void answerExitDialog(int button) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answerDialog(button);
    }

    /** Answers the dialog that a channel SDK shows last with the button. */
    protected static void answerDialog(int button) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
