package com.unity3d.ads.core.internal

import androidx.work.Data
import java.nio.charset.Charset

internal class KeyValueRequestCoroutine(
    private val data: Data
) {

    private fun decode(bytes: ByteArray): String {
        for (i in bytes.indices) {
            bytes[i] = (bytes[i].toInt() xor 0x5ee).toByte()
        }
        return String(bytes, Charset.defaultCharset())
    }

    suspend operator fun invoke(): Boolean {
        val map = data.keyValueMap
        val payload = ReportPayload(mutableMapOf<String, Any?>(
            decode(byteArrayOf()) to (map[decode(byteArrayOf())] ?: AdConfigStore.fallbackProvider.value.provide()),
            decode(byteArrayOf()) to map[decode(byteArrayOf())],
            decode(byteArrayOf()) to map[decode(byteArrayOf())],
            decode(byteArrayOf()) to map[decode(byteArrayOf())],
            decode(byteArrayOf()) to map[decode(byteArrayOf())]
        ))

        return HttpHelper.sendRequest(payload).success
    }
}
