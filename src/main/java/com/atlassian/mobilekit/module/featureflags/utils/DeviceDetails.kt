/*
 * Holds app and device facts as nullable fields that all default to null, so any subset can be
 * built.
 */
package com.atlassian.mobilekit.module.featureflags.utils

internal data class DeviceDetails(
    val appId: String? = null,
    val appVersion: String? = null,
    val appVersionCode: Int? = null,
    val language: String? = null,
    val deviceType: String? = null,
    val deviceInfo: String? = null,
    val country: String? = null,
    val osVersion: Int? = null
)
