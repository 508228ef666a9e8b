/*
 * Adds helpers for flag storage keys, user hashing, device attributes, null-skipping map inserts
 * and visibility mapping. computeSHA256Hash builds one canonical string from the user's fields and
 * hashes it. updateCustomAttributes merges device details into the user's custom attributes.
 */
package com.atlassian.mobilekit.module.featureflags.extensions

import android.content.Context
import com.atlassian.mobilekit.javaextensions.toSHA256Hash
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.FeatureFlagIdentifier
import com.atlassian.mobilekit.module.featureflags.FeatureFlagUser
import com.atlassian.mobilekit.module.featureflags.FetcherMetadata
import com.atlassian.mobilekit.module.featureflags.network.toMap
import com.atlassian.mobilekit.module.featureflags.tracker.ApplicationState
import com.atlassian.mobilekit.module.featureflags.utils.DeviceDetailsProvider

/**
 * The reason is stored under the flag key plus "_reason", so flag "x" gets "x_reason".
 */
internal fun Key.Companion.createEvaluationReason(key: String) = Key<EvaluationReason>(
    "${key}_reason",
    EvaluationReason::class
)

/**
 * Additional identifiers and attribute keys are sorted, so input order does not change the hash.
 */
internal fun FeatureFlagUser.computeSHA256Hash(): String {
    // Example: identifier "u", additionals b and a, attributes {x=1} build "u--a-b-x-1"; the
    // trailing dash here plus each leading dash gives the double dash.
    val builder = StringBuilder(identifier.value).apply {
        append('-')
        val additionals = additionalIdentifiers
        if (null != additionals) {
            additionals.map(FeatureFlagIdentifier::value).sorted()
                .forEach { append('-').append(it) }
        }
        customAttributes?.toSortedMap()?.forEach { (key, value) ->
            append('-').append(key)
                .append('-').append(value)
        }
    }.toString()
    return builder.toSHA256Hash()
}

/**
 * Returns the user unchanged when deviceDetailsAttributes is null.
 */
internal fun FeatureFlagUser.updateCustomAttributes(context: Context) =
    deviceDetailsAttributes?.let { details ->
        // Populate custom attributes with selected device details
        val attributes: MutableMap<String, Any?> = DeviceDetailsProvider.from(context).toMap(details).toMutableMap()
        // Update with whatever user specified custom attributes
        customAttributes?.let(attributes::putAll)
        copy(customAttributes = attributes)
    } ?: this

/**
 * A null value is skipped, leaving any existing entry for the key as it was.
 */
internal fun <K, V : Any> MutableMap<K, V>.putNotNull(key: K, value: V?) {
    if (null != value) put(key, value)
}

internal fun ApplicationState.toFetcherVisibility() =
    when (this) {
        ApplicationState.FOREGROUND -> FetcherMetadata.Visibility.VISIBLE
        ApplicationState.BACKGROUND -> FetcherMetadata.Visibility.HIDDEN
    }
