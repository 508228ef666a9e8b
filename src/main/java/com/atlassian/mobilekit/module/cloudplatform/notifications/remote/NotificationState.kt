/*
 * Three states a notification can be in: read, unread or cleared.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

enum class NotificationState {
    READ, UNREAD, CLEARED
}
