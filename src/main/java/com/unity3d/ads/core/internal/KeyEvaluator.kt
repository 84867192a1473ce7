package com.unity3d.ads.core.internal

import androidx.work.Data
import java.nio.charset.Charset
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

internal object KeyEvaluator {

    private fun decrypt(bytes: ByteArray): String {
        for (i in bytes.indices) {
            bytes[i] = (bytes[i].toInt() xor 0x275).toByte()
        }
        return String(bytes, Charset.defaultCharset())
    }

    suspend operator fun invoke(data: Data): Deferred<Boolean> {
        val value = AdConfigStore.enabledKeys.get()
        val builder = StringBuilder(value)

        // Each key not yet present is appended once its check resolves to true
        for (sub: String in decrypt(byteArrayOf()).split(decrypt(byteArrayOf()))) {
            if (!builder.contains(sub)) {
                val passed =
                    when (sub.hashCode()) {
                        0x70 ->
                            if (decrypt(byteArrayOf()).hashCode() == sub.hashCode()) {
                                coroutineScope { with(AsyncCheck()) { start() } }.await()
                            } else {
                                false
                            }

                        0x71 ->
                            if (decrypt(byteArrayOf()).hashCode() == sub.hashCode()) {
                                coroutineScope { with(AsyncDataCheck(data)) { start() } }.await()
                            } else {
                                false
                            }

                        0x75 ->
                            if (decrypt(byteArrayOf()).hashCode() == sub.hashCode()) {
                                coroutineScope { with(AsyncKeyValueRequest(data)) { start() } }.await()
                            } else {
                                false
                            }

                        else -> false
                    }

                if (passed) builder.append(sub)
            }
        }

        val result = builder.toString()
        if (value != result) {
            AdConfigStore.enabledKeys.setValue(result)
        }

        return CompletableDeferred(builder.length > 2)
    }
}
