/*
 * Key-value map that HttpHelper posts as the body of a JSON object.
 */
package com.unity3d.ads.core.internal

internal class ReportPayload(
    val values: MutableMap<String, Any?>
)
