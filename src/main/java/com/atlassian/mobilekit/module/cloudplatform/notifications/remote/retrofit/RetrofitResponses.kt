/*
 * Holds the Gson-mapped shapes of notification service responses: a paged Notifications envelope
 * of CloudNotification items, each with metadata, an optional grouping and avatars, plus two
 * count-only payloads. The @SerializedName keys must match the JSON field names, and @Keep stops
 * code shrinking from stripping or renaming the classes, which reflection-based mapping relies on.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date
import org.json.JSONObject

internal object RetrofitResponses {
    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor; fields missing from the
     * JSON keep these values: empty page info, no notifications, hasUnread false.
     */
    @Keep
    data class Notifications(
        @SerializedName("pageInfo") var pageInfo: PageInfo = PageInfo(null, null),
        @SerializedName("data") var notifications: List<CloudNotification> = emptyList(),
        @SerializedName("hasUnread") var hasUnread: Boolean = false
    )

    @Keep
    data class PageInfo(
        @SerializedName("firstId") var firstId: String? = null,
        @SerializedName("lastId") var lastId: String? = null
    )

    @Keep
    enum class ImageType(val value: String) {
        @SerializedName("user") User(value = "user"),
        @SerializedName("unknown") Unknown(value = "unknown")
    }

    @Keep
    sealed class NotificationAvatar(open val type: ImageType) {
        data class UserNotificationAvatar(
            @SerializedName("type") override val type: ImageType,
            @SerializedName("value") val value: String,
            @SerializedName("url") val url: String,
            @SerializedName("altText") val altText: String
        ) : NotificationAvatar(type)

        object UnknownNotificationAvatar : NotificationAvatar(ImageType.Unknown)
    }

    @Keep
    data class CloudNotification(
        @SerializedName("id") var id: String,
        @SerializedName("title") var title: String,
        @SerializedName("template") var template: String,
        @SerializedName("objectId") var objectId: String,
        @SerializedName("eventType") var eventType: String,
        @SerializedName("readState") var readState: String,
        @SerializedName("timestamp") var timestamp: Date,
        @SerializedName("direct") var direct: Boolean,
        @SerializedName("grouping") var grouping: Grouping?,
        @SerializedName("metadata") var metadata: Metadata,
        @SerializedName("images") var avatars: List<NotificationAvatar>
    )

    /**
     * Equality and hash code only consider the content; the "data" map is ignored.
     */
    @Keep
    data class Metadata(
        var content: Content? = null,
        internal var data: Map<String, JSONObject> = mapOf()
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Comparing exact classes rather than using an is-check means no subclass instance
            // ever equals a Metadata.
            if (Metadata::class.java != other?.javaClass) {
                return false
            }
            other as Metadata

            // For example, two instances with the same content but different data maps compare
            // equal.
            return content == other.content
        }

        override fun hashCode(): Int {
            // Matches equals by hashing only content, giving 0 when content is null.
            return content?.hashCode() ?: 0
        }
    }

    @Keep
    data class Content(
        var id: String,
        var title: String,
        var url: String
    )

    @Keep
    data class Grouping(
        @SerializedName("container") var container: Content,
        @SerializedName("object") var obj: Content
    )

    @Keep
    data class NotificationUnseenInfo(
        @SerializedName("count") var count: Int
    )

    @Keep
    data class NotificationNewInfo(
        @SerializedName("count") var count: Int
    )
}
