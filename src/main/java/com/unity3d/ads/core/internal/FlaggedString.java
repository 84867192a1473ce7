/*
 * Immutable pair of an enabled flag and a string value. The one-argument constructor fills in the
 * value from decodeString.
 */
package com.unity3d.ads.core.internal;

public final class FlaggedString {
    /**
     * XORs each byte in place with the constant's low byte, then decodes with the platform
     * charset.
     */
    private static String xorDecode(byte[] b) {
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] ^ (int) 2025L);
        }
        return new String(b);
    }

    private static String decodeString(byte[] b) {
        return xorDecode(b);
    }

    public final boolean enabled;
    public final String value;

    public FlaggedString(boolean enabledParam, String valueParam) {
        enabled = enabledParam;
        value = valueParam;
    }

    public FlaggedString(boolean enabledParam) {
        this(enabledParam, decodeString(new byte[] {}));
    }
}
