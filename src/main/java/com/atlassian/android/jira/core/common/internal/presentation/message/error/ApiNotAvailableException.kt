package com.atlassian.android.jira.core.common.internal.presentation.message.error

/**
 * <p>Local Exception class to represent when a particular service is unavailable on the server.</p>
 *
 * <p>Provide any identifier for the API that is not available. See NOTIFICATIONS_API</p>
 * @property api - identifier to represent the type of API that is not available
 */
class ApiNotAvailableException(val api: String) : Exception() {
    /**
     * Identifiers passed as [api]. The exception carries no message, so this string is the only
     * thing telling a handler which API was unavailable.
     */
    companion object {
        const val NOTIFICATIONS_API = "notifications_api"
        const val PUSH_NOTIFICATIONS_API = "push_notifications_api"
        const val BOARDS_API = "boards_api"
        const val BOARD_SEARCH_API = "board_search_api"
        const val GET_ISSUE_API = "get_issue_api"
        const val BATCH_API = "batch_api"
        const val GET_BACKLOG_API = "get_backlog_api"
        const val BOARD_NOTIFICATION_API = "board_notification_api"
        const val SCREEN_API = "screen_api"
    }
}
