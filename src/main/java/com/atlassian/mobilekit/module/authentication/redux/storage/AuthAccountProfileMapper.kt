/*
 * Gson deserializer that turns a JSON object into an AuthAccountProfile. A missing or JSON-null
 * input gives null, and any other non-object input throws JsonParseException. Email, accountStatus
 * and accountType are required: when one is absent or null, an error is logged through
 * AuthAnalytics and an empty string is used, so the profile is still built. Name, pictureUrl,
 * timezoneInfo and locale are optional and become null when absent.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Custom deserializer for the account profile.
 */
internal class AuthAccountProfileMapper(
    private val authAnalytics: AuthAnalytics
) : JsonDeserializer<AuthAccountProfile?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AuthAccountProfile? {
        // An absent profile is allowed and yields null instead of an exception; only a present,
        // non-null value must be an object.
        if ((json != null) && (json !is JsonNull)) {
            if (json is JsonObject) {
                val obj = json.asJsonObject
                // An absent key and an explicit JSON null both give null. A value that is an
                // object or array makes asJsonPrimitive throw instead.
                val name = obj.get("name")?.let { if (it is JsonNull) null else it.asJsonPrimitive.asString }
                val email = obj.get("email").let {
                    if (it == null || it is JsonNull)
                        // logError's result is discarded, and run yields "" as the value, so a
                        // missing email is logged and never stops deserialization.
                        authAnalytics.logError(LOG_TAG, "Email is missing in the account profile").run { "" }
                    else
                        it.asJsonPrimitive.asString
                }
                val pictureUrl = obj.get("pictureUrl")?.let { if (it is JsonNull) null else it.asJsonPrimitive.asString }
                val accountStatus = obj.get("accountStatus").let {
                    if (it == null || it is JsonNull) {
                        authAnalytics.logError(LOG_TAG, "Account status is missing in the account profile").run { "" }
                    } else {
                        it.asJsonPrimitive.asString
                    }
                }
                val accountType = obj.get("accountType").let {
                    if (it == null || it is JsonNull) {
                        authAnalytics.logError(LOG_TAG, "Account type is missing in the account profile").run { "" }
                    } else {
                        it.asJsonPrimitive.asString
                    }
                }
                // The JSON key is spelled "timezoneInfo" and fills the timeZoneInfo field.
                val timeZoneInfo = obj.get("timezoneInfo")?.let { if (it is JsonNull) null else it.asJsonPrimitive.asString }
                val locale = obj.get("locale")?.let { if (it is JsonNull) null else it.asJsonPrimitive.asString }
                return AuthAccountProfile(
                    name,
                    email,
                    pictureUrl,
                    accountStatus,
                    accountType,
                    timeZoneInfo,
                    locale
                )
            } else {
                // Arrays and primitives are rejected with the runtime class name, for example
                // "Unexpected JSON type: JsonArray".
                throw JsonParseException("Unexpected JSON type: " + json.javaClass.simpleName)
            }
        }
        return null
    }

    companion object {
        const val LOG_TAG = "AuthAccountProfileMapper"
    }
}
