/*
 * Builds AuthProductV2 and AuthWorkspace values from Gson JSON objects for the mapper adapters. It
 * checks required properties and hands nested lists and step-up info back to the deserialization
 * context. A missing required string or int throws JsonParseException naming the key, while a
 * missing optional property becomes null.
 */
@file:JvmName("AuthStateJsonMapperKt")

package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.OrgId
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.authentication.redux.model.RegisteredWorkspaceARI
import com.atlassian.mobilekit.module.authentication.redux.model.StepUpInfo
import com.atlassian.mobilekit.module.authentication.redux.model.UnregisteredWorkspaceARI
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

private typealias StringList = List<String?>
/**
 * TypeTokens keep the generic element types that erasure would drop, so context.deserialize knows
 * to build lists of strings and lists of AuthWorkspace.
 */
private val StringListType: Type = object : TypeToken<StringList>() {}.type

private typealias WorkspaceList = List<AuthWorkspace>
private val WorkspaceListType: Type = object : TypeToken<WorkspaceList>() {}.type

/**
 * Nested workspaces go through the context, so each element is read by the registered
 * AuthWorkspaceMapper, which calls the AuthWorkspace builder below.
 */
internal fun AuthProductV2(
    json: JsonObject,
    context: JsonDeserializationContext,
) = AuthProductV2(
    ProductId(json.requireAsString("productId")),
    json.requireAsString("productDisplayName"),
    context.deserialize(json["workspaces"], WorkspaceListType),
)

private val stepUpInfoObject: Type = object : TypeToken<StepUpInfo>() {}.type

/**
 * The workspace ARI is read from "workspaceAri" first and falls back to
 * "unregisteredWorkspaceAri". If neither key exists, requireNotNull throws
 * IllegalArgumentException rather than JsonParseException. A status name not found in SiteStatus
 * also throws, from valueOf.
 */
@Suppress("UselessCallOnNotNull")
internal fun AuthWorkspace(
    json: JsonObject,
    context: JsonDeserializationContext,
) = AuthWorkspace(
    OrgId(json.requireAsString("orgId")),
    ProductId(json.requireAsString("productId")),
    CloudId(json.requireAsString("cloudId")),
    json.getAsJsonPrimitive("cloudUrl")?.asString,
    UnregisteredWorkspaceARI(
        requireNotNull(
            json.getAsJsonPrimitive("workspaceAri")
                ?: json.getAsJsonPrimitive("unregisteredWorkspaceAri")
        ).asString,
    ),
    json.getAsJsonPrimitive("registeredWorkspaceAri")?.asString?.let {
        RegisteredWorkspaceARI(it)
    },
    json.requireAsString("workspaceUrl"),
    context.deserialize(json["workspacePermissionIds"], StringListType),
    json.getAsJsonPrimitive("workspaceDisplayName")?.asString,
    json.getAsJsonPrimitive("workspaceAvatarUrl")?.asString,
    json.getAsJsonPrimitive("status")?.asString?.let { AuthWorkspace.SiteStatus.valueOf(it) },
    json.getAsJsonPrimitive("progressUri")?.asString,
    json.requireAsInt("notificationId"),
    context.deserialize(json["stepUpInfo"], stepUpInfoObject),
)

/**
 * A missing key yields null from getAsJsonPrimitive and so raises JsonParseException naming the
 * key.
 */
private fun JsonObject.requireAsString(key: String) =
    getAsJsonPrimitive(key)?.asString
        ?: throw JsonParseException("Missing required property: $key")

/**
 * Same rule for ints; a value that is present but not numeric fails inside asInt instead.
 */
private fun JsonObject.requireAsInt(key: String) =
    getAsJsonPrimitive(key)?.asInt
        ?: throw JsonParseException("Missing required property: $key")
