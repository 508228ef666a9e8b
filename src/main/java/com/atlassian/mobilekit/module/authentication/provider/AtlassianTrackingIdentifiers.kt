/*
 * Exposes two tracking ids, device and anonymous; either may be null.
 */
package com.atlassian.mobilekit.module.authentication.provider

interface AtlassianTrackingIdentifiers {
    val deviceId: String?

    val anonymousId: String?
}
