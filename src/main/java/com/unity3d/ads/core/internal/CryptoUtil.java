/*
 * Symmetric encryption helpers built on javax.crypto, using the transformation name held by
 * LazyTransform. encrypt puts the IV it was given in front of the ciphertext, and decrypt expects
 * exactly that layout, taking the first 16 bytes as the IV. Both methods catch any Throwable and
 * report failure as an empty byte array, so an empty array is the only failure signal callers get.
 */
package com.unity3d.ads.core.internal;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;

public final class CryptoUtil {
    /**
     * XORs each byte in place with the low eight bits of the constant and builds a String in the
     * platform default charset. The array passed in is modified.
     */
    private static String xorDecode(byte[] b) {
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] ^ (int) 1349l);
        }
        return new String(b);
    }

    // Input is the 16-byte IV followed by the ciphertext; returns an empty array on failure.
    public final byte[] decrypt(byte[] data, byte[] key) {
        Object result;
        try {
            // Input shorter than 16 bytes makes copyOfRange throw, which ends as an empty array.
            byte[] ivBytes = ArraysKt.copyOfRange(data, 0, 16);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, xorDecode(new byte[] {}));
            Cipher cipher = Cipher.getInstance((String) LazyTransform.transformLazy.getValue());
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            result = cipher.doFinal(ArraysKt.copyOfRange(data, 16, data.length));
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // A caught failure becomes an empty array; otherwise result holds the plaintext returned
        // by doFinal.
        return (byte[]) (result instanceof Result.Failure ? new byte[0] : result);
    }

    // Output is the IV followed by the ciphertext; returns an empty array on failure.
    public final byte[] encrypt(byte[] data, byte[] key, byte[] iv) {
        Object result;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, xorDecode(new byte[] {}));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance((String) LazyTransform.transformLazy.getValue());
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] cipherText = cipher.doFinal(data);
            // For example, a 16-byte IV and a 32-byte ciphertext give a 48-byte array, with the IV
            // in bytes 0 to 15.
            byte[] output = new byte[cipherText.length + iv.length];
            System.arraycopy(iv, 0, output, 0, iv.length);
            System.arraycopy(cipherText, 0, output, iv.length, cipherText.length);
            result = output;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (byte[]) (result instanceof Result.Failure ? new byte[0] : result);
    }
}
