package com.unity3d.ads.core.internal;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final InstallReferrerClient referrerClient;
    public final CancellableContinuationImpl continuation;

    public ReferrerStateListener(InstallReferrerClient referrerClient, CancellableContinuationImpl continuationParam) {
        this.referrerClient = referrerClient;
        this.continuation = continuationParam;
    }

    private static CancellableContinuationImpl continuationOf(ReferrerStateListener listener) {
        return getContinuation(listener);
    }

    private static CancellableContinuationImpl resultContinuationOf(ReferrerStateListener listener) {
        return getResultContinuation(listener);
    }

    public static Result.Companion getResultCompanion() {
        return Result.Companion;
    }

    public static CancellableContinuationImpl getContinuation(ReferrerStateListener listener) {
        return listener.continuation;
    }

    public static CancellableContinuationImpl getResultContinuation(ReferrerStateListener listener) {
        return listener.continuation;
    }

    public static CancellableContinuationImpl getActiveContinuation(ReferrerStateListener listener) {
        return listener.continuation;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        Object resultValue;
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();
                    if (resultContinuationOf(this).isActive()) {
                        CancellableContinuationImpl impl = continuation;
                        Result.Companion companion2 = Result.Companion;
                        impl.resumeWith(referrerDetails);
                    }
                } catch (Exception exception) {
                    if (continuation.isActive()) {
                        CancellableContinuationImpl impl = continuation;
                        Result.Companion companion = Result.Companion;
                        impl.resumeWith(ResultKt.createFailure(exception));
                    }
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                if (getActiveContinuation(this).isActive()) {
                    CancellableContinuationImpl impl = continuation;
                    Result.Companion companion = Result.Companion;
                    impl.resumeWith(null);
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                if (continuation.isActive()) {
                    CancellableContinuationImpl impl = continuationOf(this);
                    Result.Companion companion = Result.Companion;
                    impl.resumeWith(null);
                }
                break;
            default:
                if (continuation.isActive()) {
                    CancellableContinuationImpl impl = continuation;
                    Result.Companion companion = Result.Companion;
                    impl.resumeWith(null);
                }
                break;
        }
        InstallReferrerClient referrerClient = this.referrerClient;
        try {
            Result.Companion companion = Result.Companion;
            referrerClient.endConnection();
            resultValue = Unit.INSTANCE;
        } catch (Throwable exception) {
            Result.Companion companion = Result.Companion;
            resultValue = ResultKt.createFailure(exception);
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        if (continuation.isActive()) {
            CancellableContinuationImpl impl = continuation;
            getResultCompanion();
            impl.resumeWith(null);
        }
    }
}
