/*
 * Builds the JSON bodies and query-string maps sent with notification requests. Each query builder
 * starts from an empty map and adds keys through putNotNull, so a null argument leaves its key out
 * instead of sending an empty value, and every value is stored as its toString() text. Direct
 * becomes an optional boolean through toBoolean, and lists of ids become JSON arrays through
 * toJsonArray.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Direct
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationState
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Body carrying only the target state
 */
internal fun markStateBody(toState: NotificationState): JsonObject = JsonObject()
    .apply {
        // The enum constant's name is written as the value, independent of any toString()
        // override.
        addProperty("toState", toState.name)
    }

/**
 * Set the state of the chosen notifications
 */
internal fun markStateBody(toState: NotificationState, ids: List<String>): JsonObject = JsonObject()
    .apply {
        // Ids are sent as a JSON array of strings, e.g. ["a","b"] for listOf("a","b"); an empty
        // list still sends "ids":[].
        add("ids", ids.toJsonArray())
        addProperty("toState", toState.name)
    }

internal fun markBulkQuery(
    trackingSource: String?
): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        putNotNull("source", trackingSource)
    }
}

internal fun markGroupQuery(
    groupingObjectId: String,
    trackingSource: String?
): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        // groupingObjectId is non-null, so this key is always present and only source can be
        // omitted.
        putNotNull("groupingObjectId", groupingObjectId)
        putNotNull("source", trackingSource)
    }
}

internal fun markAfterQuery(
    afterNotificationId: String,
    cloudId: String?,
    product: String?,
    direct: Direct,
    fromState: NotificationState?,
    trackingSource: String?
): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        putNotNull("cloudId", cloudId)
        putNotNull("product", product)
        // Direct.All maps to null, so the direct key is left out; DirectOnly sends "true" and
        // IndirectOnly sends "false".
        putNotNull("direct", direct.toBoolean())
        // The anchor id is sent under afterInclusive here, whereas fetchNotificationsQuery sends
        // its anchor under after.
        putNotNull("afterInclusive", afterNotificationId)
        putNotNull("fromState", fromState)
        putNotNull("source", trackingSource)
    }
}

internal fun fetchNotificationsQuery(
    afterNotificationId: String?,
    cloudId: String?,
    product: String?,
    direct: Direct,
    limit: Int?,
    source: String?,
    includeContent: Boolean?
): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        putNotNull("cloudId", cloudId)
        putNotNull("product", product)
        putNotNull("direct", direct.toBoolean())
        // Numbers and booleans become text, e.g. a limit of 20 becomes "20" and an includeContent
        // of true becomes "true".
        putNotNull("limit", limit)
        putNotNull("after", afterNotificationId)
        putNotNull("source", source)
        putNotNull("includeContent", includeContent)
    }
}

internal fun markSeenQuery(
    cloudId: String?,
    product: String?,
    trackingSource: String?
): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        putNotNull("cloudId", cloudId)
        putNotNull("product", product)
        putNotNull("source", trackingSource)
    }
}

/**
 * Encodes a three-way filter as a nullable Boolean, where null means no filter and leads the query
 * builders to drop the parameter.
 */
internal fun Direct.toBoolean(): Boolean? = when (this) {
    Direct.All -> null
    Direct.DirectOnly -> true
    Direct.IndirectOnly -> false
}

/**
 * Only Number, String, Boolean and Char elements are added; any other element is skipped without
 * an error, so the array can be shorter than the list.
 */
internal fun List<Any>.toJsonArray(): JsonArray = JsonArray().apply {
    this@toJsonArray.forEach {
        when (it) {
            is Number -> add(it)
            is String -> add(it)
            is Boolean -> add(it)
            is Char -> add(it)
        }
    }
}

/**
 * Stores value.toString() under key only when value is non-null; if the key already exists, its
 * value is overwritten.
 */
internal fun <K> MutableMap<K, String>.putNotNull(key: K, value: Any?) {
    if (value != null) {
        put(key, value.toString())
    }
}
