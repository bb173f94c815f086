package com.zenrazo.sgzdz.yyh.game;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches UnityPlayerActivity as Android does, with the channel that the manifest
 * names, and prints every message that the Unity stand-in received.
 * Run it with: mvn -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            System.out.println(item.msg);
        }
    }
}
