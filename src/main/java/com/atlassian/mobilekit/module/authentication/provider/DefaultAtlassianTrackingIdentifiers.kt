/*
 * Reads device and anonymous identifiers from the analytics tracking factory once, when
 * constructed; either is null when the factory returns no identifiers.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.analytics.atlassian.AtlassianTrackingFactory

internal class DefaultAtlassianTrackingIdentifiers : AtlassianTrackingIdentifiers {
    override val deviceId: String? = AtlassianTrackingFactory.getIdentifiers()?.deviceId
    override val anonymousId: String? = AtlassianTrackingFactory.getIdentifiers()?.anonymousId
}
