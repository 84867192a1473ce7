package com.unity3d.ads.core.internal;

import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReferrerClientCloser implements Function1 {
    public final InstallReferrerClient referrerClient;

    public ReferrerClientCloser(InstallReferrerClient referrerClient) {
        this.referrerClient = referrerClient;
    }

    private static Unit unit() {
        return getUnitInstance();
    }

    public static Unit getUnitInstance() {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object cause) {
        Throwable throwable = (Throwable) cause;
        try {
            referrerClient.endConnection();
            return unit();
        } catch (Exception ignored) {
            return unit();
        }
    }
}
