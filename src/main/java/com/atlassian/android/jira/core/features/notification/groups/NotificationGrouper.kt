/*
 * Groups notifications per account on API 24 and above. applyGroup tags each builder with the
 * account's instance name as its group key. getNotificationGroupSummary reads that key back from a
 * triggering notification to build the matching summary, copying its colour and channel. Below API
 * 24, applyGroup leaves the builder unchanged and the summary is null.
 */
package com.atlassian.android.jira.core.features.notification.groups

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.R

/**
 * Read once at load time and shared by both helpers, so group tagging and summaries are switched
 * on or off together.
 */
private val supportsGrouping = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

/**
 * A pair of helpers for adding notifications into groups and constructing notification groups
 */
fun NotificationCompat.Builder.applyGroup(account: Account): NotificationCompat.Builder = apply {
    if (supportsGrouping) {
        setGroup(account.instanceName)
        // GROUP_ALERT_CHILDREN makes the individual notifications alert while the group summary
        // stays silent.
        setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
    }
}

fun getNotificationGroupSummary(
    triggeringNotification: Notification,
    context: Context,
    openNotificationsScreen: PendingIntent
): Notification? =
    if (supportsGrouping) {
        with(NotificationCompat.Builder(context)) {
            setGroup(NotificationCompat.getGroup(triggeringNotification))
            setGroupSummary(true)
            setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            setDefaults(Notification.DEFAULT_ALL)
            setContentIntent(openNotificationsScreen)
            setSubText(NotificationCompat.getGroup(triggeringNotification))
            setLocalOnly(true)
            setAutoCancel(true)
            setColor(triggeringNotification.color)
            setSmallIcon(R.drawable.jira_ic_notification)
            // Channel ids exist only from API 26. Reusing the trigger's channel places the summary
            // in the same channel as its children.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setChannelId(triggeringNotification.channelId)
            }
            build()
        }
    } else null
