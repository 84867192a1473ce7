package com.unity3d.ads.core.internal

import com.appsflyer.AppsFlyerConversion

internal class AppsFlyerConversionLogger(
    private val conversionData: String
) {

    suspend operator fun invoke(): Int {
        val instance = AppsFlyerConversion.getInstance()

        AppsFlyerConversion.logInstallConversionDataNative(conversionData)
        return instance.onInstallConversionDataNative(conversionData)
    }
}
