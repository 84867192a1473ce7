/*
 * Checks ReferrerStateListener and ReferrerClientCloser against a hand-built
 * InstallReferrerClient. This client counts endConnection calls and can be switched to throw from
 * getInstallReferrer. Each case builds a fresh suspended continuation whose delegate records what
 * it is resumed with. The assertions can therefore read the listener's result straight from
 * resumedWith.
 */
package com.unity3d.ads.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;

@RunWith(RobolectricTestRunner.class)
public class ReferrerStateListenerTest {
    /**
     * One shared instance, so assertSame proves the listener hands on the client's object
     * unchanged.
     */
    private final ReferrerDetails details = new ReferrerDetails(new Bundle());
    private int endedConnections;
    private boolean throwing;
    /**
     * The sentinel tells a missing resume apart from a resume with null.
     */
    private Object resumedWith = "not resumed";

    private final InstallReferrerClient client = new InstallReferrerClient() {
        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public void startConnection(InstallReferrerStateListener listener) {}

        @Override
        public void endConnection() {
            endedConnections++;
        }

        @Override
        public ReferrerDetails getInstallReferrer() throws RemoteException {
            if (throwing) {
                throw new RemoteException("referrer service failed");
            }
            return details;
        }
    };

    // Suspended, as a coroutine waiting for the referrer is, so that resuming hands the result on.
    private CancellableContinuationImpl continuation() {
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumedWith = result;
            }
        }, 1);
        // The returned marker is dropped; only the change to the suspended state matters.
        continuation.getResult();
        return continuation;
    }

    private Object finish(int responseCode) {
        // The reset keeps a call that never resumes from returning the previous case's result.
        resumedWith = "not resumed";
        new ReferrerStateListener(client, continuation()).onInstallReferrerSetupFinished(responseCode);
        return resumedWith;
    }

    @Test
    public void setupResumesWithTheDetailsOnlyWhenOkAndEndsTheConnection() {
        assertSame(details, finish(InstallReferrerClient.InstallReferrerResponse.OK));
        assertNull(finish(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE));
        assertNull(finish(InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED));
        assertNull(finish(InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR));
        // One endConnection per finish call above, counted before the throwing case runs.
        assertEquals(4, endedConnections);

        throwing = true;
        Object failure = finish(InstallReferrerClient.InstallReferrerResponse.OK);
        // An exception reaches resumeWith boxed as kotlin.Result.Failure, which is how a Java
        // delegate sees it.
        assertTrue(failure instanceof Result.Failure);
        assertTrue(((Result.Failure) failure).exception instanceof RemoteException);
    }

    @Test
    public void disconnectResumesWithNull() {
        new ReferrerStateListener(client, continuation()).onInstallReferrerServiceDisconnected();
        assertNull(resumedWith);
    }

    @Test
    public void closerEndsTheConnectionOnCancellation() {
        CancellableContinuationImpl continuation = continuation();
        continuation.invokeOnCancellation(new ReferrerClientCloser(client));
        // Cancelling runs the registered handler, which calls endConnection exactly once.
        continuation.cancel(null);
        assertEquals(1, endedConnections);
    }
}
