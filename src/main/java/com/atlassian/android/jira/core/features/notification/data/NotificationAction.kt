/*
 * Maps a notification's type string to a fixed action, using OTHER for anything unrecognised.
 */
package com.atlassian.android.jira.core.features.notification.data

enum class NotificationAction(val eventKey: String) {
    ISSUE_UPDATE_MENTION(Notification.TYPE_ISSUE_UPDATE_MENTION),
    COMMENT_MENTION(Notification.TYPE_COMMENT_MENTION),
    COMMENT(Notification.TYPE_COMMENT),
    ATTACH(Notification.TYPE_ATTACH),
    ASSIGN(Notification.TYPE_ASSIGN),
    MOVE(Notification.TYPE_MOVE),
    SHARE(Notification.TYPE_SHARE),
    OTHER("");

    companion object {

        fun fromString(type: String?): NotificationAction {
            // Scans entries in declaration order; a null or unmatched type, such as
            // "issueSlaExceeded", returns OTHER.
            return values().firstOrNull { eventKey -> eventKey.eventKey == type } ?: OTHER
        }
    }
}
