/*
 * Converts AuthProductV2 values to and from Gson JSON trees for the Gson built in
 * AuthStateJsonMapper. Reading hands a JSON object to the AuthProductV2 factory function. Writing
 * emits productId, productDisplayName and workspaces, the last through the context so each
 * workspace goes to the adapter registered for its type.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal object AuthProductV2Mapper :
    JsonDeserializer<AuthProductV2>,
    JsonSerializer<AuthProductV2> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): AuthProductV2? = when {
        // JSON null reads back as a null product, while arrays and primitives fall through to the
        // JsonParseException below.
        json == null || json.isJsonNull -> null
        json is JsonObject -> AuthProductV2(json, context)
        else -> throw JsonParseException("Unexpected JSON type: ${json::class.java.simpleName}")
    }

    override fun serialize(
        src: AuthProductV2?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        if (src == null) return JsonNull.INSTANCE
        return JsonObject().apply {
            addProperty("productId", src.productId.value)
            addProperty("productDisplayName", src.productDisplayName)
            add("workspaces", context.serialize(src.workspaces))
        }
    }
}
