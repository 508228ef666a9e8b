/*
 * Pairs a private API host with its environment; @Keep preserves the class under code shrinking.
 */
package com.atlassian.mobilekit.devicepolicycore

import androidx.annotation.Keep
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment

@Keep
data class DevicePolicyDomainConfig(
    val apiPrivateHost: String,
    val environment: DevicePolicyEnvironment
)
