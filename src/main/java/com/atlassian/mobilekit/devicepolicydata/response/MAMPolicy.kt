/*
 * One policy's settings as parsed from the response; every field is nullable with a null default,
 * so an absent setting reads as null and the response's checks treat it as not set.
 */
package com.atlassian.mobilekit.devicepolicydata.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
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
) : Parcelable
