// Stand-in for the Guopan channel SDK, which no registry serves (see README).
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPApiFactory {

    private static GPApi sApi;

    /**
     * Makes the API for this activity and hands it to the callback at once.
     */
    public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
        sApi = new GPApi(activity);
        callback.onCallBack(sApi);
    }

    /**
     * The API that getGPApiForMarshmellow handed out last.
     */
    public static GPApi getGPApi() {
        return sApi;
    }
}
