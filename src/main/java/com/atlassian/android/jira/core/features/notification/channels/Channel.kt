/*
 * Enumerates the app's notification channels and registers them with the Android notification
 * system for each Jira instance. Each entry carries a base id, name and description string
 * resources, an importance level, and a flag for whether it belongs to a per-instance group.
 * Grouped entries get the id "base@instanceKey", while ungrouped ones keep the bare base id and
 * exist once, outside any group. create registers a group keyed by the instance key and then every
 * channel, attaching the grouped ones to that group; delete removes the group. Both require the
 * main thread and do nothing below Android O, and the Builder extension picks a channel from a
 * push notification type string.
 */
package com.atlassian.android.jira.core.features.notification.channels

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Looper
import androidx.annotation.IntRange
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.`object`.applyIf
import java.util.Locale

/**
 * @param id [NotificationChannel.getId]
 * @param channelName [NotificationChannel.getName]
 * @param channelDescription [NotificationChannel.getDescription]
 * @param channelImportance [NotificationChannel.getImportance]
 * @param isGroupedByAccountInfo defines whether this channel is grouped by account/instance details or not. Channels not
 * grouped will be visible globally in the device's notification settings.
 */
enum class Channel(
    private val id: String,
    @StringRes val channelName: Int,
    @StringRes val channelDescription: Int,
    @IntRange(from = 0, to = 4) val channelImportance: Int,
    val isGroupedByAccountInfo: Boolean = true
) {
    /**
     * Grouped by default, so with instance key "k1" the system id of this channel is
     * "mentions@k1".
     */
    Mentions(
        id = "mentions",
        channelName = R.string.channel_name_mentions,
        channelDescription = R.string.channel_description_mentions,
        channelImportance = NotificationManager.IMPORTANCE_HIGH
    ),
    Comments(
        id = "comments",
        channelName = R.string.channel_name_comments,
        channelDescription = R.string.channel_description_comments,
        channelImportance = NotificationManager.IMPORTANCE_DEFAULT
    ),
    Attach(
        id = "attach",
        channelName = R.string.channel_name_attach,
        channelDescription = R.string.channel_description_attach,
        channelImportance = NotificationManager.IMPORTANCE_LOW
    ),
    Assign(
        id = "assign",
        channelName = R.string.channel_name_assign,
        channelDescription = R.string.channel_description_assign,
        channelImportance = NotificationManager.IMPORTANCE_DEFAULT
    ),
    Sla(
        id = "sla",
        channelName = R.string.channel_name_sla,
        channelDescription = R.string.channel_description_sla,
        channelImportance = NotificationManager.IMPORTANCE_HIGH
    ),
    Move(
        id = "move",
        channelName = R.string.channel_name_move,
        channelDescription = R.string.channel_description_move,
        channelImportance = NotificationManager.IMPORTANCE_LOW
    ),
    /**
     * Ungrouped, so its id stays "snooze" for every instance: all accounts share one system
     * channel, and no group deletion removes it.
     */
    Snooze(
        id = "snooze",
        channelName = R.string.channel_name_missed_notifications,
        channelDescription = R.string.channel_description_missed_notifications,
        channelImportance = NotificationManager.IMPORTANCE_HIGH,
        isGroupedByAccountInfo = false
    ),
    SiteNotifications(
        id = "site",
        channelName = R.string.channel_name_site_notifications,
        channelDescription = R.string.channel_description_site_notifications,
        channelImportance = NotificationManager.IMPORTANCE_HIGH,
        isGroupedByAccountInfo = false
    ),
    Other(
        id = "other",
        channelName = R.string.channel_name_other_notifications,
        channelDescription = R.string.channel_description_other_notifications,
        channelImportance = NotificationManager.IMPORTANCE_HIGH,
        isGroupedByAccountInfo = false
    ),
    ScreenRecording(
        id = "screen-recording",
        channelName = R.string.channel_name_screen_recording_notifications,
        channelDescription = R.string.channel_description_screen_recording_notifications,
        channelImportance = NotificationManager.IMPORTANCE_HIGH,
        isGroupedByAccountInfo = false
    );

    /**
     * @param instanceKey **Required** only if [isGroupedByAccountInfo] is `true`.
     */
    fun getId(instanceKey: String = ""): String =
        if (isGroupedByAccountInfo) "$id@$instanceKey" else id

    /**
     * Sets this [Channel].
     */
    fun setChannel(
        notification: NotificationCompat.Builder,
        instanceKey: String
    ): NotificationCompat.Builder =
        notification.applyIf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id comes from getId, e.g. Comments with instance key "k1" gives "comments@k1"
            // while Other gives "other"; on Android O and later a notification whose channel id
            // was never created is not shown.
            notification.setChannelId(getId(instanceKey))
        }

    companion object {

        @MainThread
        fun create(context: Context, instanceKey: String, instanceName: String) {
            // @MainThread is only a lint hint; this check throws IllegalStateException at runtime
            // when the calling thread's looper is not the main one, including threads with no
            // looper at all.
            check(Looper.getMainLooper() == Looper.myLooper()) { "must be called on the main thread" }

            // Channels and groups exist only from Android O, so on older versions the call returns
            // after the thread check without doing anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = context.getSystemService(NotificationManager::class.java)

                // Capitalises only the first character using Locale.ROOT, e.g. "acme" becomes
                // "Acme"; an empty name stays empty.
                val groupName = instanceName.replaceFirstChar { it.toString().uppercase(Locale.ROOT) }

                // The group id is the raw instance key, which is the value delete passes and the
                // suffix used in grouped channel ids.
                val group = NotificationChannelGroup(instanceKey, groupName)
                notificationManager.createNotificationChannelGroup(group)
                // Every entry is registered on every call, ungrouped ones included; creating an id
                // that already exists updates its name and description instead of adding a
                // duplicate, so a later call refreshes the texts.
                values()
                    .map { channel ->
                        NotificationChannel(
                            channel.getId(instanceKey),
                            context.getString(channel.channelName),
                            channel.channelImportance
                        ).apply {
                            // Strings are resolved now with the context's current configuration,
                            // so the stored texts do not follow a later locale change until create
                            // runs again.
                            description = context.getString(channel.channelDescription)
                            if (channel.isGroupedByAccountInfo) {
                                // The explicit this is needed because inside apply the bare name
                                // group resolves to the local NotificationChannelGroup, while
                                // this.group is the channel's own group property.
                                this.group = group.id
                            }
                        }
                    }
                    .forEach { notificationManager.createNotificationChannel(it) }
            }
        }

        fun delete(context: Context, instanceKey: String) {
            // Same runtime main-thread check as create, even though this method carries no
            // @MainThread annotation.
            check(Looper.getMainLooper() == Looper.myLooper()) { "must be called on the main thread" }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = context.getSystemService(NotificationManager::class.java)
                // Deleting a group also deletes the channels inside it, so only this instance's
                // grouped channels go; ungrouped channels such as Snooze stay registered.
                notificationManager.deleteNotificationChannelGroup(instanceKey)
            }
        }

        /**
         * Sets the channel based on the notification name/type
         */
        fun NotificationCompat.Builder.setChannel(
            instanceKey: String,
            notificationType: String
        ): NotificationCompat.Builder {
            // Only these seven type strings map to a channel, with both mention types going to
            // Mentions; any other value gives null.
            val channel = when (notificationType) {
                "commentMention",
                "issueUpdateMention" -> Channel.Mentions
                "comment" -> Channel.Comments
                "attachmentAdded" -> Channel.Attach
                "issueAssignment" -> Channel.Assign
                "issueTransitioned" -> Channel.Move
                "issueSlaExceeded" -> Channel.Sla
                else -> null
            }
            return apply {
                // When the type is unknown the builder is returned untouched and keeps whatever
                // channel id it already had.
                channel?.setChannel(this, instanceKey)
            }
        }
    }
}
