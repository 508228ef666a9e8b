/*
 * True only for shared notifications whose objectType is ISSUE.
 */
@file:JvmName("NotificationKt")

package com.atlassian.android.jira.core.features.notification.data

val Notification.isIssueNotification: Boolean
    get() = type == Notification.TYPE_SHARE && objectType == Notification.GROUP_ISSUE
