package com.unity3d.ads.core.internal;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.concurrent.ConcurrentHashMap;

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
        Charset utf8Charset = getUtf8Charset();
        return xorDecode(new byte[] {}).getBytes(utf8Charset);
    }

    public final String key;
    public final String defaultValue;
    public final Lazy keyBytes;

    public EncryptedPreference(String str, String str2) {
        key = str;
        defaultValue = str2;
        keyBytes = LazyKt.lazy(EncryptedPreference::createKeyBytes);
    }

    public static Charset getUtf8Charset() {
        return Charsets.UTF_8;
    }

    public static String getPrefKey(EncryptedPreference prefKey) {
        return prefKey.key;
    }

    public static Lazy getTransformLazy() {
        return LazyTransform.transformLazy;
    }

    private static byte[] encryptWith(CryptoUtil crypto, byte[] data, byte[] key, byte[] iv) {
        return crypto.encrypt(data, key, iv);
    }

    @Override
    public final String get() {
        SharedPreferences sharedPreferences = (SharedPreferences) CacheRegistry.preferences.getValue();
        String stored = sharedPreferences.getString(key, defaultValue);
        if (stored == null) {
            stored = xorDecode(new byte[] {});
        }
        if (stored.length() > 0) {
            byte[] decoded = Base64.decode(stored, 2);
            getTransformLazy();
            return new String(new CryptoUtil().decrypt(decoded, (byte[]) keyBytes.getValue()), getUtf8Charset());
        } else {
            return stored;
        }
    }

    @Override
    public final void setValue(Object value) {
        String encryptedString = (String) value;
        ConcurrentHashMap cache = CacheRegistry.cache;
        if (encryptedString.length() > 0) {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);

            getTransformLazy();
            encryptedString = Base64.encodeToString(encryptWith(new CryptoUtil(),
                    encryptedString.getBytes(Charsets.UTF_8),
                    (byte[]) keyBytes.getValue(), iv), 2);
        }
        SharedPreferences.Editor editor = ((SharedPreferences)
                CacheRegistry.preferences.getValue()).edit();
        editor.putString(getPrefKey(this), encryptedString);
        editor.apply();
    }
}
