/*
 * Converts notification models from the remote package into client models. The
 * toClientNotification function is the entry point and hands grouping, metadata and content to the
 * smaller converters below it. Avatars are narrowed to the types the client knows about.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.CloudNotification as RemoteCloudNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Content as RemoteContent
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Grouping as RemoteGrouping
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Metadata as RemoteMetadata
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationAvatar as RemoteNotificationAvatar

fun RemoteCloudNotification.toClientNotification() = CloudNotification(
    id,
    title,
    template,
    Ari.parse(objectId),
    objectId,
    eventType,
    timestamp,
    isRead,
    direct,
    grouping?.toClientGrouping(),
    metadata.toClientMetadata(),
    getAvatars().map {
        // Only user avatars keep their value, url and altText. Any other remote avatar type
        // becomes UnknownNotificationAvatar. The result is collected into an ArrayList because
        // that is the type the client constructor takes.
        when (it) {
            is RemoteNotificationAvatar.UserNotificationAvatar ->
                NotificationAvatar.UserNotificationAvatar(it.value, it.url, it.altText)
            else -> NotificationAvatar.UnknownNotificationAvatar
        }
    }.toCollection(ArrayList())
)

fun RemoteGrouping.toClientGrouping() = Grouping(
    container.toClientContent(),
    obj.toClientContent(),
)

fun RemoteMetadata.toClientMetadata() = Metadata(
    content?.toClientContent(),
    data.entries.associateTo(HashMap()) { it.key to it.value }
)

fun RemoteContent.toClientContent() = Content(
    id,
    title,
    url
)
