package com.unity3d.ads.core.internal;

import android.app.Application;
import android.content.Context;

public final class ApplicationHolder {
    public static volatile ApplicationHolder instance;
    public static final ApplicationHolderFactory factory = new ApplicationHolderFactory();
    public Application application;

    private static void registerTracker(ActivityReferenceTracker tracker, Application application) {
        tracker.registerCallback(application);
    }

    public final void holderInitialize(Context context) {
        Application application = this.application = (Application) context.getApplicationContext();
        registerTracker(ActivityReferenceTracker.instance, application);
        ConfigRefresher.refresh(context, false);
        AnalyticsInitializer.instance.launchInit(context);
    }
}
