package com.telmevia.sdk.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class SystemUtils {

    /**
     * The application's manifest meta-data value for key as text (a number too), or null when it
     * is absent.
     */
    public static String getMetaData(String key, Context context) {
        return getMetaData(context).get(key);
    }

    /**
     * All of the application's manifest meta-data, each value as text.
     */
    public static Map<String, String> getMetaData(Context context) {
        Map<String, String> values = new HashMap<>();
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    values.put(key, String.valueOf(metaData.get(key)));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed; no meta-data is read then.
        }
        return values;
    }
}
