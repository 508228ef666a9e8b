/*
 * Serializable payload of identifier strings, arbitrary JSON metadata and a required namespace,
 * where both maps default to empty.
 */
package com.atlassian.mobilekit.dynamicconfig.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class FeatureFlagServiceRequest(
    val identifiers: Map<String, String> = emptyMap(),
    val metadata: Map<String, JsonElement> = emptyMap(),
    val namespace: String
)
