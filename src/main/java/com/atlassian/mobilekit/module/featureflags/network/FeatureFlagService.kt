/*
 * Declares the Retrofit endpoint that posts to "values" and builds its JSON request body from the
 * user and the fetch metadata. makeFeatureFlagValuesBody always writes the API key, the anonymity
 * flag, the main identifier and the client name and version. It adds additional identifiers,
 * custom attributes, version data and state only when they are present. The file also maps device
 * details to a map keyed by request attribute names, and maps identifier kinds to their type
 * strings.
 */
package com.atlassian.mobilekit.module.featureflags.network

import com.atlassian.mobilekit.module.featureflags.DeviceDetail
import com.atlassian.mobilekit.module.featureflags.FeatureFlagIdentifier
import com.atlassian.mobilekit.module.featureflags.FeatureFlagUser
import com.atlassian.mobilekit.module.featureflags.FetcherMetadata
import com.atlassian.mobilekit.module.featureflags.extensions.putNotNull
import com.atlassian.mobilekit.module.featureflags.utils.DeviceDetails
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface FeatureFlagService {
    @POST("values")
    fun featureFlagValues(@Body body: JsonObject): Call<FeatureFlagServiceResponse>
}

internal fun makeFeatureFlagValuesBody(
    user: FeatureFlagUser,
    apiKey: String,
    metadata: FetcherMetadata,
): JsonObject = JsonObject().apply {
    // The key goes in the body as well as in the x-api-key header that the fetcher's client adds.
    addProperty("apiKey", apiKey)
    addProperty("isAnonymous", user.anonymous)
    add("identifier", JsonObject().apply {
        addProperty("value", user.identifier.value)
        addProperty("type", user.identifier.asString())
    })

    user.additionalIdentifiers?.let { additionalIdentifiers ->
        val additionalIdentifier = JsonObject()
        // Identifiers are keyed by their type string, so two of the same type collapse to the
        // later one's value.
        additionalIdentifiers.forEach { identifier ->
            additionalIdentifier.addProperty(identifier.asString(), identifier.value)
        }
        add("additionalIdentifiers", additionalIdentifier)
    }

    user.customAttributes?.let { customAttributes ->
        val customAttributeJson = JsonObject()
        // Boolean, Int and Double stay JSON primitives. Anything else is sent as its toString
        // text, so 5L becomes "5" and a list becomes its printed form.
        customAttributes.entries.forEach { (key, value) ->
            when (value) {
                is Boolean -> customAttributeJson.addProperty(key, value)
                is Int -> customAttributeJson.addProperty(key, value)
                is Double -> customAttributeJson.addProperty(key, value)
                else -> customAttributeJson.addProperty(key, value.toString())
            }
        }
        add("customAttributes", customAttributeJson)
    }

    // versionData is left out entirely when featureFlagsVersion is null.
    metadata.featureFlagsVersion?.let {
        addProperty("versionData", it)
    }

    add("metadata", JsonObject().apply {
        add("client", JsonObject().apply {
            addProperty("name", metadata.clientName)
            addProperty("version", metadata.clientVersion)
        })

        // The state is only sent when at least one of its fields is known
        if (metadata.visibility != null || metadata.cause != null) {
            // For example, visibility HIDDEN with no cause gives "state": {"visibility":
            // "HIDDEN"}.
            val stateJsonObject = JsonObject().apply {
                metadata.visibility?.let { visibility ->
                    when (visibility) {
                        FetcherMetadata.Visibility.VISIBLE -> addProperty("visibility", "VISIBLE")
                        FetcherMetadata.Visibility.HIDDEN -> addProperty("visibility", "HIDDEN")
                    }
                }
                metadata.cause?.let { cause ->
                    when (cause) {
                        FetcherMetadata.Cause.POLLING -> addProperty("cause", "POLLING")
                        FetcherMetadata.Cause.MANUAL -> addProperty("cause", "MANUAL")
                        FetcherMetadata.Cause.INITIALIZATION -> addProperty("cause", "INITIALIZATION")
                    }
                }
            }

            add("state", stateJsonObject)
        }
    })
}

/**
 * Only the listed attributes are read, in list order, and the LinkedHashMap keeps that order in
 * the result. LANGUAGE is written under the key "preflang".
 */
internal fun DeviceDetails.toMap(filteredAttributes: List<DeviceDetail>): Map<String, Any> =
    LinkedHashMap<String, Any>().apply {
        filteredAttributes.forEach { attribute ->
            when (attribute) {
                DeviceDetail.APP_ID -> putNotNull("appId", appId)
                DeviceDetail.APP_VERSION -> putNotNull("appVersion", appVersion)
                DeviceDetail.APP_VERSION_CODE -> putNotNull("appVersionCode", appVersionCode)
                DeviceDetail.DEVICE_TYPE -> putNotNull("deviceType", deviceType)
                DeviceDetail.DEVICE_INFO -> putNotNull("deviceInfo", deviceInfo)
                DeviceDetail.OS_VERSION -> putNotNull("osVersion", osVersion)
                DeviceDetail.LANGUAGE -> putNotNull("preflang", language)
                DeviceDetail.COUNTRY -> putNotNull("country", country)
            }
        }
    }

/**
 * Gives the type string sent with each identifier. The when is exhaustive over the three
 * identifier kinds, so a new kind will not compile until it is mapped here.
 */
private fun FeatureFlagIdentifier.asString() = when (this) {
    is FeatureFlagIdentifier.ClientAnonymousId -> "ffClientAnonymousId"
    is FeatureFlagIdentifier.AtlassianAccountId -> "atlassianAccountId"
    is FeatureFlagIdentifier.TenantId -> "tenantId"
}
