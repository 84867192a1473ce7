/*
 * Function1 callback that ends the connection of the given InstallReferrerClient, whatever
 * argument it receives. Any Exception thrown while closing is ignored, and it returns Unit either
 * way.
 */
package com.unity3d.ads.core.internal;

import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReferrerClientCloser implements Function1 {
    public final InstallReferrerClient referrerClient;

    public ReferrerClientCloser(InstallReferrerClient referrerClient) {
        this.referrerClient = referrerClient;
    }

    @Override
    public final Object invoke(Object cause) {
        try {
            referrerClient.endConnection();
            return Unit.INSTANCE;
        } catch (Exception ignored) {
            return Unit.INSTANCE;
        }
    }
}
