/*
 * Posts and cancels system notifications for MobileKit notification requests. showNotification
 * checks the notification permission on Android 13 and later, builds an explicit activity intent
 * that carries the notification's extras, wraps it in a PendingIntent keyed by the unique tag, and
 * posts it on a channel chosen from the type. Every notification is posted with the same numeric
 * id, so the tag is what tells them apart, and hideNotification cancels by that same tag and id
 * pair. SiteIsReadyNotification gets its own activity and channel, and every other type falls back
 * to the launcher and the generic channel.
 */
package com.atlassian.android.jira.core.peripheral.push

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.IntRange
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.PendingIntentCompat
import androidx.core.content.ContextCompat
import com.atlassian.android.jira.core.app.LauncherActivity
import com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerActivity
import com.atlassian.android.jira.core.common.internal.presentation.message.system.JiraNotification
import com.atlassian.android.jira.core.features.notification.channels.Channel
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.base.contract.AtlassianNotificationType
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType

class DefaultAtlassianNotificationService(
        ctx: Context
) : AtlassianNotificationService {

    /**
     * Keeps the application context, so a passed-in Activity context is not held by this object.
     */
    private val context: Context = ctx.applicationContext

    override fun hideNotification(notificationId: Int, uniqueTag: String) {
        // Both the tag and the id must match what was posted; showNotification always uses the
        // MOBILE_KIT id, so any other id leaves the notification showing.
        NotificationManagerCompat.from(context).cancel(uniqueTag, notificationId)
    }

    override fun showNotification(notification: AtlassianNotification<AtlassianNotificationType>): Int {
        // Callers must handle the SecurityException on API 33 and above; below API 33 no
        // permission is checked here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("Permission POST_NOTIFICATIONS not granted")
        }

        // setClass makes the intent explicit, so it can only open the activity picked for this
        // type.
        val intent = Intent()
                .setClass(context, getNotificationReceivingClass(notification.type))
                .putExtras(notification.extras)

        // The id is shared by all notifications from this service, which makes uniqueTag the real
        // key for replacing and cancelling.
        val notificationId = JiraNotification.MOBILE_KIT.id

        // The request code comes from uniqueTag. Intents that differ only in extras resolve to one
        // PendingIntent per request code, and FLAG_UPDATE_CURRENT makes the newest extras replace
        // the older ones for a repeated tag. The last argument makes it mutable.
        val pendingIntent: PendingIntent? = PendingIntentCompat.getActivity(
                context,
                notification.uniqueTag.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT,
                true
        )

        // setAutoCancel removes the notification once the user taps it.
        val builder = NotificationCompat.Builder(context, getChannelId(notification.type))
                .setSmallIcon(R.drawable.jira_ic_notification)
                .setContentTitle(notification.title)
                .setContentText(notification.text)
                .setPriority(getPriority())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        // Posting again with a tag that is already showing replaces that notification instead of
        // adding a second one.
        NotificationManagerCompat.from(context).notify(notification.uniqueTag, notificationId, builder.build())
        return notificationId
    }

    private fun getNotificationReceivingClass(notificationType: AtlassianNotificationType): Class<out Activity> =
            when (notificationType) {
                AuthNotificationType.SiteIsReadyNotification -> AccountControlDeepLinkHandlerActivity::class.java
                else -> LauncherActivity::class.java
            }

    private fun getChannelId(notificationType: AtlassianNotificationType) =
            when (notificationType) {
                AuthNotificationType.SiteIsReadyNotification -> Channel.SiteNotifications.getId()
                else -> Channel.Other.getId()
            }

    /**
     * The value only matters on Android versions before notification channels, where it sets how
     * prominently the notification is shown.
     */
    @IntRange(
            from = NotificationCompat.PRIORITY_MIN.toLong(),
            to = NotificationCompat.PRIORITY_MAX.toLong()
    )
    private fun getPriority(): Int = NotificationCompat.PRIORITY_DEFAULT
}
