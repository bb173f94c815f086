/*
 * Drives the game activity under Robolectric through GameTestBase helpers and checks what it hands
 * onward. The first two tests put in recorders, a channel named by manifest meta-data and a
 * UnityPlayer subclass placed in the activity's mUnityPlayer. They then compare the ordered list
 * of calls each one received. The photo tests register fake camera, gallery and crop activities
 * with the shadow package manager and feed results back through ShadowActivity.receiveResult. They
 * check the intents the activity starts next and the failure messages it sends.
 */
package com.zenrazo.sgzdz.yyh.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.telmevia.sdk.YYHSDK;
import com.telmevia.sdk.base.base.ChannelBaseProxy;
import com.telmevia.sdk.base.bean.ChannelLoginResult;
import com.telmevia.sdk.base.bean.ChannelRoleInfo;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Lifecycle and input, through a channel that records what YYHSDK hands it, and the head icon photo. */
public class ActivityJobsTest extends GameTestBase {

    /**
     * Static because YYHSDK builds the channel by reflection and the test never holds that
     * instance; every test in the class shares the list.
     */
    static final List<String> calls = new ArrayList<>();

    /** A channel, named in the manifest as any other, that records the calls it gets. */
    public static class RecordingChannel extends ChannelBaseProxy {
        /**
         * Records the APPID value from the meta-data map that YYHSDK passes on; the expected list
         * shows it as 100000.
         */
        @Override public void init(Activity context, Map<String, String> params) { calls.add("init " + params.get("APPID")); }
        /**
         * onCreate is the first call YYHSDK makes on a new channel, so clearing here starts each
         * launch's record fresh even though the static list outlives earlier tests.
         */
        @Override public void onCreate(Activity context) { calls.clear(); calls.add("onCreate"); }
        @Override public void onStart(Activity context) { calls.add("onStart"); }
        @Override public void onResume(Activity context) { calls.add("onResume"); }
        @Override public void onPause(Activity context) { calls.add("onPause"); }
        @Override public void onStop(Activity context) { calls.add("onStop"); }
        @Override public void onRestart(Activity context) { calls.add("onRestart"); }
        @Override public void onDestroy(Activity context) { calls.add("onDestroy"); }
        @Override public void onNewIntent(Activity context, Intent intent) { calls.add("onNewIntent " + intent.getAction()); }
        @Override public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) { calls.add("onActivityResult " + requestCode); }
        @Override public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) { calls.add("onRequestPermissionsResult " + requestCode); }
        @Override public void onWindowFocusChanged(boolean hasFocus) { calls.add("onWindowFocusChanged " + hasFocus); }
        @Override public void showFloatView(Activity context) { calls.add("showFloatView"); }
        /**
         * Reports success at once, without recording, through the callback YYHSDK set in init.
         * Login must therefore follow launch, and the test sees it only through what comes after
         * it.
         */
        @Override public void doLogin(Activity context) { mCallback2Manager.onLoginSuccess(new ChannelLoginResult().setUserId("u1").setToken("t1")); }
        @Override public void syncInfo(ChannelRoleInfo role) {
            // Writes every field in ChannelRoleInfo order, so one string checks the whole mapping
            // done by YYHSDK.syncInfo.
            calls.add("syncInfo " + role.getType() + " " + role.getLevel() + " " + role.getRoleId() + " " + role.getRoleName() + " " + role.getServiceId() + " " + role.getServiceName());
        }
    }

    /** The Unity player, recording what the activity hands it. */
    static class RecordingPlayer extends UnityPlayer {
        final List<String> got = new ArrayList<>();
        RecordingPlayer(Context context) { super(context); }
        @Override public void pause() { got.add("pause"); }
        @Override public void resume() { got.add("resume"); }
        @Override public void lowMemory() { got.add("lowMemory"); }
        @Override public void destroy() { got.add("destroy"); }
        @Override public void configurationChanged(Configuration c) { got.add("configurationChanged"); }
        @Override public void windowFocusChanged(boolean hasFocus) { got.add("windowFocusChanged " + hasFocus); }
        /**
         * Returns true, reporting each event as handled, and records only its class name.
         */
        @Override public boolean injectEvent(InputEvent event) { got.add(event.getClass().getSimpleName()); return true; }
    }

    @Test
    public void lifecycleAndResultsReachTheChannelThroughYyhsdk() {
        // Must come before launch, because YYHSDK.onCreate reads CHANNEL_CLASS while the activity
        // is created. getName gives the nested binary name that Class.forName accepts.
        setMetaData(YYHSDK.CHANNEL_CLASS, RecordingChannel.class.getName());
        launch();
        controller.newIntent(new Intent("again"));
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(8, new String[0], new int[0]);
        activity.onWindowFocusChanged(false);
        // The channel answers login with success at once. The expected list has showFloatView at
        // this point, so a successful login must lead to the channel's float view.
        activity.login();
        // The expected syncInfo entry shows which arguments reach the channel: role id, name,
        // level "12", server id and name, and type "2" as the number 2.
        activity.extendInfoSubmitWithYYH("role-1", "LiuBei", "12", "1700000000", "s-7", "Server 7", "2",
                "p1", "p2", "100", "3", "9000");
        // restart is expected to give onRestart followed by onStart, the order Android's lifecycle
        // uses.
        controller.pause().stop().restart().resume().pause().stop().destroy();
        assertEquals(List.of("onCreate", "init 100000", "onStart", "onResume", "onNewIntent again", "onActivityResult 7", "onRequestPermissionsResult 8", "onWindowFocusChanged false",
                "showFloatView", "syncInfo 2 12 role-1 LiuBei s-7 Server 7", "onPause", "onStop", "onRestart",
                "onStart", "onResume", "onPause", "onStop", "onDestroy"), calls);
    }

    @Test
    public void lifecycleAndInputReachTheUnityPlayer() {
        launch();
        RecordingPlayer player = new RecordingPlayer(activity);
        // Swapped in after launch, so calls made during launch are not recorded.
        activity.mUnityPlayer = player;
        controller.pause().resume();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        // Three memory calls are expected to yield only two lowMemory entries, so one of them must
        // pass nothing to the player.
        activity.onLowMemory();
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(true);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // This constructor makes an ACTION_MULTIPLE event carrying the text "ab", and it too must
        // reach injectEvent.
        activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "ab", 0, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The expected tail is pause, pause, destroy, so stopping the activity must pause the
        // player again.
        controller.pause().stop().destroy();
        assertEquals(List.of("pause", "resume", "lowMemory", "lowMemory", "configurationChanged",
                "windowFocusChanged true", "KeyEvent", "KeyEvent", "KeyEvent", "MotionEvent", "pause", "pause",
                "destroy"), player.got);
    }

    private static void installApp(String name, String action, boolean images) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName("com.example.photo", "com.example.photo." + name);
        // Registers a fake activity under a made-up package so that an implicit intent for the
        // action can resolve to it.
        pm.addActivityIfNotPresent(component);
        // A filter with a data type and no scheme matches file: and content: Uris alike.
        IntentFilter filter = images ? IntentFilter.create(action, "image/*") : new IntentFilter(action);
        // Implicit intents started by an activity carry CATEGORY_DEFAULT, so a filter without it
        // would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(component, filter);
    }

    private List<String> photoFailures() {
        return messages("UI_TakePhotoOrPick.takePhoto_failed");
    }

    private File externalFile(String name) {
        return new File(activity.getExternalFilesDir(null), name);
    }

    @Test
    public void photoStepsWithoutAppsTellUnity() {
        launch();
        activity.takePhoto();
        activity.pickPhoto();
        // With no app installed, each step sends its own failure message, camera first.
        assertEquals(List.of("TakePhoto_AppNotFound_Camera", "TakePhoto_AppNotFound_Pick"), photoFailures());
        installApp("Camera", MediaStore.ACTION_IMAGE_CAPTURE, false);
        activity.takePhoto();
        ShadowActivity shadow = shadowOf(activity);
        // An OK camera result moves on to cropping, which finds no crop app and adds the third
        // message, at index 2.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals("TakePhoto_AppNotFound_Crop", photoFailures().get(2));
    }

    @Test
    public void takenPhotoIsCropped() {
        installApp("Camera", MediaStore.ACTION_IMAGE_CAPTURE, false);
        installApp("Crop", "com.android.camera.action.CROP", true);
        launch();
        activity.takePhoto();
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivity();
        Uri raw = Uri.fromFile(externalFile("photo_raw.jpg"));
        // The camera is told to write to photo_raw.jpg in the app's external files directory,
        // given as a file Uri.
        assertEquals(raw, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadow.receiveResult(camera, Activity.RESULT_CANCELED, null);
        // A cancelled capture starts nothing more.
        assertNull(shadow.getNextStartedActivity());
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(raw, crop.getData());
        // The crop reads the raw photo and writes photo_croped.png beside it.
        assertEquals(Uri.fromFile(externalFile("photo_croped.png")), crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        assertEquals(List.of(), photoFailures());
    }

    @Test
    public void pickedPhotoIsCropped() {
        installApp("Gallery", Intent.ACTION_PICK, true);
        installApp("Crop", "com.android.camera.action.CROP", true);
        launch();
        activity.pickPhoto();
        ShadowActivity shadow = shadowOf(activity);
        Uri picked = Uri.parse("content://media/external/images/media/5");
        // The gallery's result carries the picked content Uri as its data, and the crop intent
        // that follows must take that Uri as its input.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, shadow.getNextStartedActivity().getData());
    }
}
