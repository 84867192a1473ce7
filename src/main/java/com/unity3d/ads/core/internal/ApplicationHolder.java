/*
 * Holds the process-wide Application and starts the SDK's background services from it.
 * holderInitialize stores the application context, registers activity tracking on it, asks for a
 * configuration refresh and then starts analytics, in that order. The single shared instance is
 * created through ApplicationHolderFactory.
 */
package com.unity3d.ads.core.internal;

import android.app.Application;
import android.content.Context;

public final class ApplicationHolder {
    public static volatile ApplicationHolder instance;
    public static final ApplicationHolderFactory factory = new ApplicationHolderFactory();
    public Application application;

    public final void holderInitialize(Context context) {
        application = (Application) context.getApplicationContext();
        ActivityReferenceTracker.instance.registerCallback(application);
        ConfigRefresher.refresh(context, false);
        AnalyticsInitializer.instance.launchInit(context);
    }
}
