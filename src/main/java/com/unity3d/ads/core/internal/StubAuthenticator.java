/*
 * Account authenticator whose operations do nothing. Every Bundle-returning method ignores its
 * arguments and returns a new empty Bundle from bundleOf, and getAuthTokenLabel returns the result
 * of decodeLabel. One shared instance is kept in the static field and created through
 * AuthenticatorFactory.
 */
package com.unity3d.ads.core.internal;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;

public final class StubAuthenticator extends AbstractAccountAuthenticator {
    /**
     * Null until AuthenticatorFactory.getInstance first runs; after that it holds the one created
     * authenticator.
     */
    public static StubAuthenticator instance;
    public static final AuthenticatorFactory factory = new AuthenticatorFactory();

    public StubAuthenticator(Context context) {
        super(context);
    }

    /**
     * XORs the array in place with the constant's low byte and decodes it with the platform
     * charset. Each call builds a fresh array, so repeated calls return the same label.
     */
    private static String decodeLabel(byte[] b) {
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] ^ (int) 468l);
        }
        return new String(b);
    }

    @Override
    public final Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
            String[] requiredFeatures, Bundle options) {
        // A new empty Bundle is returned on every call, whatever the arguments.
        return BundleKt.bundleOf();
    }

    @Override
    public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
            Bundle options) {
        return BundleKt.bundleOf();
    }

    @Override
    public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return BundleKt.bundleOf();
    }

    @Override
    public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
            Bundle options) {
        return BundleKt.bundleOf();
    }

    @Override
    public final String getAuthTokenLabel(String authTokenType) {
        return decodeLabel(new byte[] {});
    }

    @Override
    public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return BundleKt.bundleOf();
    }

    @Override
    public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
            Bundle options) {
        return BundleKt.bundleOf();
    }
}
