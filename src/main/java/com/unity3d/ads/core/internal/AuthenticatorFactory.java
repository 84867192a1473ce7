/*
 * Creates the single StubAuthenticator lazily, using double-checked locking on the factory. The
 * first Context passed is the one kept, and later calls ignore their context argument.
 */
package com.unity3d.ads.core.internal;

import android.content.Context;

public final class AuthenticatorFactory {
    public final StubAuthenticator getInstance(Context context) {
        StubAuthenticator authenticator = StubAuthenticator.instance;
        if (authenticator == null) {
            synchronized (this) {
                authenticator = StubAuthenticator.instance;
                if (authenticator == null) {
                    authenticator = new StubAuthenticator(context);
                    // Published before returning, so later callers take the fast path and skip the
                    // lock.
                    StubAuthenticator.instance = authenticator;
                }
            }
        }
        return authenticator;
    }
}
