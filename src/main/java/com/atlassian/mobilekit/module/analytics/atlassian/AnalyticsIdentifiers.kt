/*
 * Immutable pair of an anonymous id and a device id, compared by value.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

data class AnalyticsIdentifiers(
    val anonymousId: String,
    val deviceId: String,
)
