/*
 * Defines the system notification ids and Rx transformers that fill in and post a
 * NotificationCompat.Builder. Callers chain the companion transformers (large icon, account
 * settings, style) on an Observable of builders, then compose notify, which builds the
 * notification and posts it under the caller's tag and the constant's id. Nothing is loaded or
 * posted until that Observable is subscribed.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.system

import android.app.PendingIntent
import android.content.Context

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.image.loadImage
import com.atlassian.android.jira.core.features.notification.groups.getNotificationGroupSummary
import com.atlassian.android.jira.core.peripheral.push.common.NotificationSettingsHelper
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Size
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.model.Result

import rx.Observable
import rx.Single

/**
 * id is the numeric half of the tag and id pair given to NotificationManagerCompat.notify, so each
 * constant gets its own slot for a given tag.
 */
enum class JiraNotification(val id: Int) {
    /**
     * Push notifications
     */
    PUSH(0),
    /**
     * Retry loading.
     */
    RETRY(1),
    /**
     * Generic ID for MobileKit notifications
     */
    MOBILE_KIT(2);

    /**
     * Show or update the system notification, and its group summary if there is one.
     * The tag + id must be unique across the system.
     */
    fun notify(
            notificationManager: NotificationManagerCompat,
            context: Context,
            tag: String,
            openNotificationsScreen: PendingIntent
    ): Observable.Transformer<NotificationCompat.Builder, Boolean> = Observable.Transformer { constructor ->
        constructor.map {
            val notification = it.build()
            // Posting again with the same tag and id replaces the earlier notification rather than
            // adding another.
            notificationManager.notify(tag, id, notification)
            val notificationGroupSummary = getNotificationGroupSummary(notification, context, openNotificationsScreen)
            // The summary uses its group key as the tag with the same id, so it takes a different
            // slot than the child posted under the caller's tag; the stream then emits true.
            if (notificationGroupSummary != null) notificationManager.notify(NotificationCompat.getGroup(notificationGroupSummary), id, notificationGroupSummary)
            true
        }
    }

    companion object {

        /**
         * Set the [LargeIcon] of this notification from an URL.
         * If the downloading failed then it'll fallback to [errorDrawable]
         */
        @JvmStatic
        fun withLargeIcon(context: Context, iconUrl: String, @DrawableRes errorDrawable: Int) =
                Observable.Transformer<NotificationCompat.Builder, NotificationCompat.Builder> {
                    it.map {
                        val iconSize = context.resources.getDimensionPixelSize(R.dimen.push_notification_large_icon_size)
                        // First loads the URL, circular and at a square size from the dimension,
                        // with errorDrawable as placeholder; only a Result.Error falls back to
                        // loading the drawable resource directly.
                        val image = context.loadImage(ImageModel.URL(iconUrl, null), Placeholder.FromResource(errorDrawable), Transformation.Circular).asBitmap(Size.Modified(iconSize, iconSize))
                                .takeIf { it !is Result.Error }
                                ?: context.loadImage(ImageModel.Resource(errorDrawable)).asBitmap(Size.Modified(iconSize, iconSize))
                        // If the fallback does not succeed either, the builder passes on without a
                        // large icon.
                        if (image is Result.Success) it.setLargeIcon(image.value)
                        it
                    }
                }

        /**
         * Apply the push notification settings of [account] to this notification.
         */
        @JvmStatic
        fun withAccountSettings(context: Context, account: Account) = Observable.Transformer<NotificationCompat.Builder, NotificationCompat.Builder> {
            // Each builder is wrapped in a Single so that NotificationSettingsHelper, a Single
            // transformer, can apply the account's settings; the stream continues with what that
            // Single emits.
            it.flatMapSingle { Single.just(it).compose(NotificationSettingsHelper(context, account)) }
        }

        /**
         * Set the style of this notification.
         *
         * @see [NotificationCompat.Builder.setStyle]
         */
        @JvmStatic
        fun withStyle(style: NotificationCompat.Style) = Observable.Transformer<NotificationCompat.Builder, NotificationCompat.Builder> {
            // setStyle returns the same builder, so map passes it on.
            it.map { it.setStyle(style) }
        }
    }
}
