/*
 * Reads and writes one string under a fixed key in the shared SharedPreferences without
 * encryption. It follows the same Preference contract as EncryptedPreference.
 */
package com.unity3d.ads.core.internal;

import android.content.SharedPreferences;

public final class PlainPreference implements Preference {
    private static String xorDecode(byte[] b) {
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] ^ (int) 496l);
        }
        return new String(b);
    }

    private static String decodeDefault(byte[] b) {
        return xorDecode(b);
    }

    public final String key;
    public final String defaultValue;

    public PlainPreference(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final String get() {
        SharedPreferences sharedPreferences = (SharedPreferences) CacheRegistry.preferences.getValue();
        // getString returns defaultValue when the key is missing, so stored is null only when the
        // key is absent and defaultValue is null; decodeDefault then supplies the result.
        String stored = sharedPreferences.getString(key, defaultValue);
        return stored == null ? decodeDefault(new byte[] {}) : stored;
    }

    @Override
    public final void setValue(Object value) {
        SharedPreferences.Editor editor = ((SharedPreferences) CacheRegistry.preferences.getValue()).edit();
        // The cast throws ClassCastException for a non-String value. Putting null removes the key.
        editor.putString(key, (String) value);
        editor.apply();
    }
}
