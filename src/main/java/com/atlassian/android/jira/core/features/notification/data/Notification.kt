/*
 * Models one notification item that the companion's Gson deserializer builds from JSON, parsing
 * any nested "values" items through the deserialization context and stamping each item with the
 * local time it was received. That receive time drives expiry, while the server timestamp is the
 * one compared in equality. Equality and hashing cover the content fields and the derived action,
 * but leave out objectType, group, unread, eventType and receivedDate, so two parses of the same
 * item made at different times compare equal.
 */
package com.atlassian.android.jira.core.features.notification.data

import com.atlassian.android.common.model.utils.Expirable
import com.atlassian.android.jira.core.common.internal.util.`object`.DateUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import org.joda.time.Duration
import java.lang.reflect.Type
import java.util.Objects

/**
 * Notification item
 */
data class Notification(
    val id: String,
    val type: String,

    val objectId: String,
    val objectType: String?,
    val issueKey: String?,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val content: String?,
    val icon: String?,
    val notificationType: String?,
    val url: String?,

    val group: String?,
    val unread: Int,
    @SerializedName("read") val isRead: Boolean,
    val values: List<Notification>,

    val timestamp: DateTime,

    val eventType: String,

    @Transient val receivedDate: DateTime

) : Expirable {

    /**
     * Recomputed from type on every read, so an unrecognised type yields OTHER rather than
     * failing.
     */
    val action: NotificationAction
        get() = NotificationAction.fromString(type)

    /**
     * Expired only when strictly more than Expirable.DEFAULT_EXPIRY milliseconds separate
     * receivedDate from the given time; received at 10:00 and checked at 10:05 gives 300000 ms to
     * compare against that limit.
     */
    override fun expiredAt(dateTime: DateTime): Boolean = Duration(receivedDate, dateTime).millis > Expirable.DEFAULT_EXPIRY

    override fun equals(other: Any?): Boolean {
        other as? Notification ?: return false
        if (this === other) return true

        // The timestamp is compared with isEqual, so two DateTimes for the same instant match even
        // if their zones differ.
        return id == other.id &&
            type == other.type &&
            objectId == other.objectId &&
            issueKey == other.issueKey &&
            title == other.title &&
            subtitle == other.subtitle &&
            description == other.description &&
            content == other.content &&
            icon == other.icon &&
            notificationType == other.notificationType &&
            url == other.url &&
            values == other.values &&
            isRead == other.isRead &&
            timestamp.isEqual(other.timestamp) &&
            action == other.action
    }

    override fun hashCode(): Int {

        // Hashes the same field set that equals compares, keeping equal items in the same hash
        // bucket.
        return Objects.hash(
            id,
            type,
            objectId,
            issueKey,
            title,
            subtitle,
            description,
            content,
            icon,
            notificationType,
            url,
            values,
            isRead,
            DateUtils.hashCode(timestamp),
            action
        ).hashCode()
    }

    /**
     * The companion itself implements JsonDeserializer, so Notification.Companion can be supplied
     * wherever a deserializer for Notification is needed.
     */
    companion object : JsonDeserializer<Notification> {

        const val TYPE_UNKNOWN = "UNKNOWN"

        /**
         * Values of [Notification.type]
         */
        const val TYPE_COMMENT_MENTION = "commentMention"
        const val TYPE_ISSUE_UPDATE_MENTION = "issueUpdateMention"
        const val TYPE_COMMENT = "comment"
        const val TYPE_ATTACH = "attachmentAdded"
        /**
         * No NotificationAction entry uses this key, so items of this type map to OTHER.
         */
        const val TYPE_SLA = "issueSlaExceeded"
        const val TYPE_ASSIGN = "issueAssignment"
        const val TYPE_MOVE = "issueTransitioned"
        const val TYPE_SHARE = "shared"

        /**
         * Matched against objectType, not group, by isIssueNotification.
         */
        const val GROUP_ISSUE = "ISSUE"

        /**
         * A single shared empty list, used when the JSON has no values array.
         */
        private val EMPTY_VALUES: List<Notification> = emptyList()

        @Suppress("ComplexMethod")
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Notification {

            // id, type, objectId, title and read are read without null checks, so a missing key
            // makes parsing throw; the optional fields fall back only when their key is absent.
            val jsonObject = json.asJsonObject
            // id arrives as a JSON number and is stored as text, so 12345 becomes "12345"; unread
            // defaults to 0 and a missing eventType raises IllegalArgumentException.
            return Notification(
                id = jsonObject["id"].asLong.toString(),
                type = jsonObject["type"].asString,
                objectId = jsonObject["objectId"].asString,
                objectType = jsonObject["objectType"]?.asString,
                issueKey = jsonObject["issueKey"]?.asString,
                title = jsonObject["title"].asString,
                subtitle = null, // Not present in Json
                description = jsonObject["description"]?.asString,
                content = jsonObject["content"]?.asString,
                icon = jsonObject["icon"]?.asString,
                notificationType = jsonObject["notificationType"]?.asString,
                url = jsonObject["url"]?.asString,
                group = jsonObject["group"]?.asString,
                unread = jsonObject["unread"]?.asInt ?: 0,
                isRead = jsonObject["read"].asBoolean,
                values = jsonObject["values"]?.asJsonArray?.map {
                    // Nested items are parsed through the context with whatever adapter Gson holds
                    // for Notification, each getting its own receivedDate.
                    context.deserialize<Notification>(it, Notification::class.java)
                } ?: EMPTY_VALUES,
                timestamp = context.deserialize(jsonObject["timestamp"], DateTime::class.java),
                eventType = jsonObject["eventType"]?.asString
                    ?: throw IllegalArgumentException("cannot read notification eventType"),
                receivedDate = DateTime.now()
            )
        }
    }
}
