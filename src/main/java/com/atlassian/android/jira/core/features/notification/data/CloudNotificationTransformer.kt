/*
 * Converts platform cloud notifications into the app's Notification model. The list conversion
 * groups incoming notifications with toGroupedNotifications and converts each member with the
 * single-item conversion. It then builds one summary Notification per non-empty group from that
 * group's first member, carrying the converted members as children. The single-item conversion
 * reads Share events from share metadata and all other events from issue and content metadata. It
 * maps the event type through toNotificationAction and the resource type through toObjectType,
 * which logs and marks unrecognised types as UNKNOWN.
 */
package com.atlassian.android.jira.core.features.notification.data

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.getUserAvatarUrl
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.toGroupedNotifications
import javax.inject.Inject
import org.joda.time.DateTime

private const val NOTIFICATION_OBJECT_TYPE = "ISSUE"
private const val NOTIFICATION_OBJECT_TYPE_UNKNOWN = "UNKNOWN"
/**
 * Keys from here through URL are looked up in the JSON objects of metadata.data, apart from the
 * event-type and resource-type strings they sit beside.
 */
private const val ISSUE_KEY = "issueKey"
private const val TAG = "CloudNotification"
private const val MENTION = "Mention"
private const val REACT = "React"
private const val DELETE = "Delete"
private const val CREATE = "Create"
private const val ASSIGN = "Assign"
private const val MOVE = "Move"
private const val UPDATE = "Update"
private const val TRANSITION = "Transition"
private const val LIKE = "Like"
private const val VIEW = "View"
/**
 * Event type matched literally in toNotificationAction, where it maps to OTHER like any unlisted
 * value.
 */
private const val UNKNOWN = "<< Unknown >>"
private const val SUMMARY_KEY = "summary"
private const val HTML_FORMAT_KEY = "htmlFormat"
private const val ISSUE = "issue"
private const val COMMENT = "comment"
private const val CONTENT_BODY = "contentBody"
private const val SHARE = "Share"
private const val SHARE_KEY = "share"
private const val SHARE_COMMENT = "shareComment"
private const val SHARE_RESOURCE = "resource"
private const val VALUE_KEY = "value"
private const val URL = "url"

class CloudNotificationTransformer @Inject constructor() {

    /**
     * Each group's summary copies id, object id, issue key, title, url, group, read flag,
     * timestamp, event type and received date from the group's first converted member. Action and
     * object type are both fixed to "ISSUE", and the description, comment and avatar slots are
     * left null.
     */
    fun List<CloudNotification>.toAppModel(): List<Notification> {
        return this
            .toGroupedNotifications()
            .mapValues {
                it.value.map { notification -> notification.toAppModel() }
            }.values.asSequence().filter {
                // Groups with no members are removed because first() below would throw on an empty
                // list.
                !it.isEmpty()
            }.map {
                val first = it.first()
                // The unread count is derived from the group's members; for example, a group of
                // three with one read member gets a count of 2.
                Notification(
                    first.id,
                    NOTIFICATION_OBJECT_TYPE,
                    first.objectId,
                    NOTIFICATION_OBJECT_TYPE,
                    first.issueKey,
                    first.title,
                    null,
                    null,
                    null,
                    null,
                    null,
                    first.url,
                    first.group,
                    // number of unread notifications in the group
                    it.count { notification -> !notification.isRead },
                    first.isRead,
                    it,
                    first.timestamp,
                    first.eventType,
                    first.receivedDate
                )
            }.toList()
    }

    /**
     * Transform a [CloudNotification] model into a [Notification] model.
     *
     * Shared items take their comment and url from the share metadata,
     * all other events take them from the issue and content metadata.
     */
    fun CloudNotification.toAppModel(): Notification {
        // The action's eventKey is passed twice, once as the action and once in the later slot
        // that shares the same value.
        val mappedNotificationAction = toNotificationAction(eventType).eventKey

        // For Share events, the object id comes from the resource identifier and the title is the
        // notification's own title. The comment and url come from the share comment's value and
        // the shared resource's url. Any missing piece becomes an empty string.
        return if (eventType == SHARE) {
            Notification(
                id,
                mappedNotificationAction,
                objectAri.resourceId,
                objectAri.resourceType.toObjectType(),
                metadata.data[ISSUE]?.optString(ISSUE_KEY) ?: "",
                title,
                description,
                metadata.data[SHARE_KEY]?.optJSONObject(SHARE_COMMENT)?.optString(VALUE_KEY)
                    ?: "",
                null,
                avatars.firstOrNull()?.getUserAvatarUrl() ?: "",
                mappedNotificationAction,
                (metadata.data[SHARE_KEY]?.optJSONObject(SHARE_RESOURCE))?.optString(URL) ?: "",
                grouping?.container?.id,
                0,
                isRead,
                listOf(),
                DateTime(timestamp),
                eventType,
                DateTime.now()
            )
        } else {
            // Other events take the object id and url from the content metadata, the title from
            // the issue summary, and the comment from the content body's HTML. Single items always
            // get unread count 0, no children, and a received date of the moment of conversion.
            Notification(
                id,
                mappedNotificationAction,
                metadata.content?.id ?: "",
                objectAri.resourceType.toObjectType(),
                metadata.data[ISSUE]?.optString(ISSUE_KEY) ?: "",
                metadata.data[ISSUE]?.optString(SUMMARY_KEY) ?: "",
                description,
                metadata.data[CONTENT_BODY]?.optString(HTML_FORMAT_KEY) ?: "",
                null,
                avatars.firstOrNull()?.getUserAvatarUrl() ?: "",
                mappedNotificationAction,
                metadata.content?.url ?: "",
                grouping?.container?.id,
                0,
                isRead,
                listOf(),
                DateTime(timestamp),
                eventType,
                DateTime.now()
            )
        }
    }

    /**
     * Matching is exact and case-sensitive, so only "issue" and "comment" give ISSUE, and
     * something like "Issue" would be logged and become UNKNOWN.
     */
    private fun String.toObjectType(): String {
        return when (this) {
            ISSUE,
            COMMENT -> NOTIFICATION_OBJECT_TYPE
            else -> {
                Sawyer.safe.e(
                    TAG,
                    IllegalArgumentException("Invalid object type in platform notification"),
                    "Invalid object type: %s in platform notification",
                    this
                )
                NOTIFICATION_OBJECT_TYPE_UNKNOWN
            }
        }
    }

    /**
     * Returns the [NotificationAction] for the [eventType] of a platform notification.
     */
    fun toNotificationAction(eventType: String): NotificationAction {
        // Event types are compared exactly. For example, "Transition" gives MOVE, "React" and
        // "Delete" give ASSIGN like "Assign", and any string not listed falls to OTHER.
        return when (eventType) {
            MOVE,
            UPDATE,
            TRANSITION -> NotificationAction.MOVE
            MENTION -> NotificationAction.COMMENT_MENTION
            REACT -> NotificationAction.ASSIGN
            DELETE -> NotificationAction.ASSIGN
            CREATE -> NotificationAction.COMMENT
            ASSIGN -> NotificationAction.ASSIGN
            VIEW,
            LIKE,
            UNKNOWN -> NotificationAction.OTHER
            SHARE -> NotificationAction.SHARE
            else -> NotificationAction.OTHER
        }
    }
}
