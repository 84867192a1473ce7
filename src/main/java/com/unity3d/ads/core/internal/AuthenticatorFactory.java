package com.unity3d.ads.core.internal;

import android.content.Context;

public final class AuthenticatorFactory {
    public final StubAuthenticator getInstance(Context context) {
        StubAuthenticator a = StubAuthenticator.instance;
        if (a == null) {
            synchronized (this) {
                a = StubAuthenticator.instance;
                if (a == null) {
                    a = new StubAuthenticator(context);
                    StubAuthenticator.instance = a;
                }
            }
        }
        return a;
    }
}
