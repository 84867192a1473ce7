/*
 * Stores one string under a fixed SharedPreferences key. Non-empty values are encrypted with
 * CryptoUtil, using a lazily built key and a fresh random 16-byte IV on each write, then
 * Base64-encoded without line wraps. get reverses these steps. Empty strings are written and
 * returned as they are, without encryption.
 */
package com.unity3d.ads.core.internal;

import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Charsets;

public final class EncryptedPreference implements Preference {
    private static String xorDecode(byte[] b) {
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] ^ (int) 1765l);
        }
        return new String(b);
    }

    public static final byte[] createKeyBytes() {
        return xorDecode(new byte[] {}).getBytes(Charsets.UTF_8);
    }

    public final String key;
    public final String defaultValue;
    /**
     * Built on first use by createKeyBytes, then reused for every get and setValue.
     */
    public final Lazy keyBytes;

    public EncryptedPreference(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        keyBytes = LazyKt.lazy(EncryptedPreference::createKeyBytes);
    }

    @Override
    public final String get() {
        SharedPreferences sharedPreferences = (SharedPreferences) CacheRegistry.preferences.getValue();
        String stored = sharedPreferences.getString(key, defaultValue);
        if (stored == null) {
            stored = xorDecode(new byte[] {});
        }
        // If decryption fails, CryptoUtil returns an empty array, so get returns an empty string.
        if (stored.length() > 0) {
            byte[] decoded = Base64.decode(stored, Base64.NO_WRAP);
            return new String(new CryptoUtil().decrypt(decoded, (byte[]) keyBytes.getValue()), Charsets.UTF_8);
        } else {
            return stored;
        }
    }

    @Override
    public final void setValue(Object value) {
        String encryptedString = (String) value;
        if (encryptedString.length() > 0) {
            // A new IV on each write means the same value is stored as different text each time;
            // decrypt reads the IV back from the front of the blob.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);

            encryptedString = Base64.encodeToString(new CryptoUtil().encrypt(
                    encryptedString.getBytes(Charsets.UTF_8),
                    (byte[]) keyBytes.getValue(), iv), Base64.NO_WRAP);
        }
        SharedPreferences.Editor editor = ((SharedPreferences)
                CacheRegistry.preferences.getValue()).edit();
        editor.putString(key, encryptedString);
        // apply writes asynchronously and reports no errors to the caller.
        editor.apply();
    }
}
