/*
 * Turns the configuration context into a service request, calls the endpoint, and keeps only each
 * flag's "value" field.
 */
package com.atlassian.mobilekit.dynamicconfig.impl.data

import android.content.Context
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigContext
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigEnvironment
import kotlinx.serialization.json.JsonElement

internal class DynamicConfigApiClient(
    apiKey: String,
    environment: DynamicConfigEnvironment = DynamicConfigEnvironment.PROD,
    private val context: DynamicConfigContext,
    private val appContext: Context,
    private val dynamicConfigApi: DynamicConfigApi = buildDynamicConfigApi(apiKey, environment, appContext),
) {
    suspend fun fetchFlags(): Map<String, JsonElement> {
        // associate keeps the last value when two identifiers share a name.
        val identifiers = context.identifiers.associate { it.name to it.value }
        // Each metadata entry is unwrapped to its inner value.
        val metadata = context.metadata.mapValues { it.value.value }
        val targetApp = context.targetApp
        val featureFlagServiceRequest = FeatureFlagServiceRequest(identifiers, metadata, targetApp)
        val unwrappedResponse = dynamicConfigApi.dynamicConfigValues(featureFlagServiceRequest)
        // For example {"a":{"value":true}} becomes {"a":true}; getValue throws if any flag entry
        // lacks "value", which fails the whole fetch.
        return unwrappedResponse.mapValues { it.value.getValue("value") }
    }
}
