/*
 * Wraps a Jwt as a refresh token, taking every standard claim from the delegate and reading only
 * scope from the lazily parsed raw payload.
 */
package com.atlassian.mobilekit.module.authentication.jwt

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

internal class DefaultRefreshToken(
    private val jwt: Jwt,
) : RefreshToken, Jwt by jwt {

    private val payload: JsonObject by lazy {
        Json.parseToJsonElement(jwt.rawPayload).jsonObject
    }

    override val scopes: Set<String>
        get() {
            return when (val scope = payload["scope"]) {
                // A missing or null scope claim means no scopes.
                JsonNull, null -> emptySet()
                else -> {
                    require(scope is JsonPrimitive) { "scope is not a string" }
                    // Splits on single spaces and drops duplicates; an array or object value
                    // throws IllegalArgumentException.
                    scope.content.split(" ").toSet()
                }
            }
        }
}
