/*
 * Converts AuthWorkspace values to and from Gson JSON trees for the Gson built in
 * AuthStateJsonMapper, reading through the AuthWorkspace factory function and writing every field
 * by name.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal object AuthWorkspaceMapper :
    JsonDeserializer<AuthWorkspace>,
    JsonSerializer<AuthWorkspace> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): AuthWorkspace? = when {
        // JSON null yields a null workspace, while arrays and primitives raise JsonParseException.
        json == null || json.isJsonNull -> null
        json is JsonObject -> AuthWorkspace(json, context)
        else -> throw JsonParseException("Unexpected JSON type: ${json::class.java.simpleName}")
    }

    override fun serialize(
        src: AuthWorkspace?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        if (src == null) return JsonNull.INSTANCE
        return JsonObject().apply {
            addProperty("orgId", src.orgId.value)
            addProperty("productId", src.productId.value)
            addProperty("cloudId", src.cloudId.value)
            addProperty("cloudUrl", src.cloudUrl)
            // Always written under "unregisteredWorkspaceAri". The reader also accepts the key
            // "workspaceAri" and prefers it when both keys are present.
            addProperty("unregisteredWorkspaceAri", src.unregisteredWorkspaceAri.value)
            // addProperty stores a null value as a JSON null entry in the tree rather than leaving
            // the key out.
            addProperty("registeredWorkspaceAri", src.registeredWorkspaceAri?.value)
            addProperty("workspaceUrl", src.workspaceUrl)
            // The permission list and step-up info are written through the context, so Gson
            // handles their element and nested types.
            add("workspacePermissionIds", context.serialize(src.workspacePermissionIds))
            addProperty("workspaceDisplayName", src.workspaceDisplayName)
            addProperty("workspaceAvatarUrl", src.workspaceAvatarUrl)
            addProperty("status", src.status?.name)
            addProperty("progressUri", src.progressUri)
            addProperty("notificationId", src.notificationId)
            add("stepUpInfo", context.serialize(src.stepUpInfo))
        }
    }
}
