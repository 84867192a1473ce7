/*
 * Bridges the callback-based Install Referrer API to a suspended coroutine. When setup finishes,
 * the listener resumes the continuation with the ReferrerDetails on OK, with a failure wrapping
 * any Exception from reading them, or with null for any other response code; it then ends the
 * connection. A disconnect also resumes with null. Each resume is guarded by isActive, so a
 * cancelled or already resumed continuation is never resumed again.
 */
package com.unity3d.ads.core.internal;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final InstallReferrerClient referrerClient;
    public final CancellableContinuationImpl continuation;

    public ReferrerStateListener(InstallReferrerClient referrerClient, CancellableContinuationImpl continuation) {
        this.referrerClient = referrerClient;
        this.continuation = continuation;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();
                    if (continuation.isActive()) {
                        continuation.resumeWith(referrerDetails);
                    }
                } catch (Exception exception) {
                    if (continuation.isActive()) {
                        continuation.resumeWith(ResultKt.createFailure(exception));
                    }
                }
                break;
            // SERVICE_UNAVAILABLE, FEATURE_NOT_SUPPORTED and every other code take the same path
            // and resume with null.
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                if (continuation.isActive()) {
                    continuation.resumeWith(null);
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                if (continuation.isActive()) {
                    continuation.resumeWith(null);
                }
                break;
            default:
                if (continuation.isActive()) {
                    continuation.resumeWith(null);
                }
                break;
        }
        // Runs after every response code, because the details have been read or will not be.
        // Errors from closing are ignored.
        try {
            referrerClient.endConnection();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        if (continuation.isActive()) {
            continuation.resumeWith(null);
        }
    }
}
