/*
 * Stand-in for the attribution SDK's AppsFlyerConversion, which no registry serves. It logs the
 * install conversion data it is given and answers how many fields that JSON object holds.
 */
package com.appsflyer;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppsFlyerConversion {
    private static final AppsFlyerConversion instance = new AppsFlyerConversion();

    public static AppsFlyerConversion getInstance() {
        return instance;
    }

    public static void logInstallConversionDataNative(String conversionData) {
        Log.i("AppsFlyerConversion", "install conversion data: " + conversionData);
    }

    // The number of fields in the conversion data, or -1 when it is not a JSON object.
    public int onInstallConversionDataNative(String conversionData) {
        try {
            return new JSONObject(conversionData).length();
        } catch (JSONException e) {
            return -1;
        }
    }
}
