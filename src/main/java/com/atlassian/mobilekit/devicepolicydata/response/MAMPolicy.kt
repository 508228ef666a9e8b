package com.atlassian.mobilekit.devicepolicydata.response

import androidx.annotation.Keep

@Keep
data class MAMPolicy(
    val appPasscodeRequired: Boolean? = null,
    val appPasscodeEnabled: Boolean? = null,
    val deviceEncryptionRequired: Boolean? = null,
    val compromisedDeviceRestricted: Boolean? = null,
    val screenshotRestricted: Boolean? = null,
    val dataExportRestricted: Boolean? = null,
    val clipboardRestriction: Int? = null,
    val localAuthTimeout: Long? = null,
    val minOSVersion: Int? = null,
    val appTrustEnabled: Boolean? = null
)
