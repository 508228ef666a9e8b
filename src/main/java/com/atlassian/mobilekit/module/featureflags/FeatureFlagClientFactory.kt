/*
 * Top-level factory named like the interface, so callers write FeatureFlagClient(...) as if
 * calling a constructor. It adds context-derived custom attributes to the user, hashes the
 * identifier with SHA-256, and returns a FeatureFlagClientImpl.
 */
package com.atlassian.mobilekit.module.featureflags

import android.content.Context
import com.atlassian.mobilekit.javaextensions.toSHA256Hash
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.featureflags.extensions.updateCustomAttributes

/**
 * Feature flag client
 *
 * @param context
 * @param user
 * @param fetcherApiKey
 * @param fetcherEnvironment
 * @param identifier
 * @param analyticsProvider
 * @return
 */
fun FeatureFlagClient(
    context: Context,
    user: FeatureFlagUser,
    fetcherApiKey: String,
    fetcherEnvironment: FetcherEnvironment = FetcherEnvironment.PROD,
    identifier: String? = null,
    analyticsProvider: AnalyticsContextProvider? = null
): FeatureFlagClient {
    val userWithCustomAttributes = user.updateCustomAttributes(context)
    // An explicit identifier wins over the user's own; either way the client receives the hash,
    // not the raw string.
    val identifierValue = identifier?.toSHA256Hash() ?: userWithCustomAttributes.identifier.value.toSHA256Hash()
    return FeatureFlagClientImpl(
        context,
        userWithCustomAttributes,
        fetcherApiKey,
        fetcherEnvironment,
        identifierValue,
        analyticsProvider
    )
}
