/*
 * Tag for the snooze summary, and the minutes before and after snooze end that bound posting.
 */
@file:JvmName("DoNotDisturbNotificationWorkerKt")

package com.atlassian.android.jira.core.features.settings.push.data

const val DO_NOT_DISTURB_SNOOZE_NOTIFICATION_TAG = "do-not-disturb-snooze-notification"

const val EARLIEST_NOTIFICATION_TIME_MINUTES = 2L

const val LATEST_NOTIFICATION_TIME_MINUTES = 30L
