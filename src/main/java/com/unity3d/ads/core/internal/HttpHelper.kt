package com.unity3d.ads.core.internal

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal object HttpHelper {
    // The report endpoint is a setting, read from this system property on each request.
    const val ENDPOINT_PROPERTY = "ads.report.endpoint"

    class Response(val code: Int) {
        val success: Boolean
            get() = code in 200..299
    }

    // Posts the payload as a JSON object; a missing endpoint or a failed connection answers code -1.
    suspend fun sendRequest(payload: ReportPayload): Response = withContext(Dispatchers.IO) {
        try {
            val connection = URL(System.getProperty(ENDPOINT_PROPERTY)).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(JSONObject(payload.values).toString().toByteArray()) }
                Response(connection.responseCode)
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            Response(-1)
        }
    }
}
