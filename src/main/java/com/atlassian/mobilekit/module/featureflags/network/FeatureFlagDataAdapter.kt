/*
 * Turns one JSON flag object from the feature flag service into a FeatureFlagData, reducing its
 * value to a Double, Boolean, String or null. deserialize reads the fields and passes the raw
 * value to getValue, while asStringOrNull lets the optional rule id be either absent or JSON null.
 */
package com.atlassian.mobilekit.module.featureflags.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Custom deserializer used by Gson when parsing Feature Flag data from a raw response of calling
 * feature flag API endpoint
 */
internal class FeatureFlagDataAdapter : JsonDeserializer<FeatureFlagData?> {
    override fun deserialize(jsonElement: JsonElement, type: Type?, context: JsonDeserializationContext?): FeatureFlagData {
        val jsonObject = jsonElement.asJsonObject
        // "key", "value" and "reason" must all be present: a missing one makes get return null,
        // and the next access throws and fails the whole parse. Only ruleId may be left out.
        val key = jsonObject.get("key").asString
        val valueJson = jsonObject.get("value")
        val value = getValue(valueJson)

        val reason = jsonObject.get("reason").asString
        val ruleId = jsonObject.get("ruleId")?.asStringOrNull()

        return FeatureFlagData(key, reason, value, ruleId)
    }

    private fun getValue(jsonElement: JsonElement): Any? {
        return if (jsonElement.isJsonNull) {
            null
        } else if (jsonElement.isJsonPrimitive) {
            val asJsonPrimitive = jsonElement.asJsonPrimitive
            // Every JSON number becomes a Double, so 3 arrives as 3.0 and never as an Int.
            if (asJsonPrimitive.isNumber) {
                val number = asJsonPrimitive.asDouble
                number
            } else if (asJsonPrimitive.isBoolean) {
                asJsonPrimitive.asBoolean
            } else {
                asJsonPrimitive.asString
            }
        } else {
            // Objects and arrays are kept as their JSON text, so {"a":1} becomes the String
            // {"a":1}.
            jsonElement.toString()
        }
    }

    private fun JsonElement.asStringOrNull(): String? {
        // Gson's asString throws on JsonNull, so JSON null is checked first.
        return if (isJsonNull) null else asString
    }
}
