/*
 * Adds access-token claims on top of a delegated Jwt by reading its raw payload as JSON. The
 * payload is parsed once, on first use, and shared by both getters.
 */
package com.atlassian.mobilekit.module.authentication.jwt

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

internal class DefaultAccessToken(
    private val jwt: Jwt,
) : AccessToken, Jwt by jwt {

    private val payload: JsonObject by lazy {
        Json.parseToJsonElement(jwt.rawPayload).jsonObject
    }

    override val sessionExpiresEpocSeconds: Long?
        get() {
            // A missing claim gives null, and a non-primitive value makes jsonPrimitive throw.
            return payload["https://id.atlassian.com/refresh_token_session_expires_at"]?.jsonPrimitive?.long
        }

    override val scopes: Set<String>
        get() {
            return when (val scope = payload["scope"]) {
                // A missing or JSON-null scope claim yields an empty set rather than failing.
                JsonNull, null -> emptySet()
                else -> {
                    require(scope is JsonPrimitive) { "scope is not a string" }
                    // Space-separated scopes become a set, so "read write read" gives {read,
                    // write}; a string or number is accepted, while an array or object fails the
                    // require.
                    scope.content.split(" ").toSet()
                }
            }
        }
}
