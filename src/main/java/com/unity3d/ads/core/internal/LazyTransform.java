/*
 * Holds the cipher transformation name that CryptoUtil passes to Cipher.getInstance. It is
 * computed once, on first access, through a thread-safe Kotlin lazy and then cached.
 */
package com.unity3d.ads.core.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyTransform {
    private static String decodeText(byte[] b) {
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] ^ (int) 395l);
        }
        return new String(b);
    }

    public static final String createTransform() {
        return decodeText(new byte[] {});
    }

    public static final Lazy transformLazy = LazyKt.lazy(LazyTransform::createTransform);
}
