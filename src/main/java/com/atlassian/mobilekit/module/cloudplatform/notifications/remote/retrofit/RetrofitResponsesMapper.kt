/*
 * Converts the Retrofit-level RetrofitResponses tree into the module's own notification types.
 * Each node type has its own toOriginalObject overload, and the calls go from Notifications down
 * through each CloudNotification to its grouping, metadata, content and avatars. Most fields are
 * copied as they are; the read-state string becomes a Boolean, and avatar and image-type variants
 * are matched one to one. toNotificationsResponse applies the same conversion inside a Result and
 * rebuilds failures from their cause and code.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.atlassian.mobilekit.model.NetworkError
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.CloudNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Content
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Grouping
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.ImageType
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Metadata
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationAvatar
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Notifications
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.PageInfo

/**
 * Maps the Retrofit specific [RetrofitResponses] types to the module's own types.
 */
internal fun RetrofitResponses.Notifications.toOriginalObject(): Notifications {
    return Notifications(
        pageInfo = PageInfo(
            this.pageInfo.firstId,
            this.pageInfo.lastId
        ),
        notifications = this.notifications.map {
            // map keeps the order of the list, so notifications stay in the order the server sent
            // them.
            it.toOriginalObject()
        },
        hasUnread = this.hasUnread
    )
}

internal fun RetrofitResponses.CloudNotification.toOriginalObject(): CloudNotification {
    return CloudNotification(
        id = this.id,
        title = this.title,
        template = this.template,
        objectId = this.objectId,
        eventType = this.eventType,
        timestamp = this.timestamp,
        isRead = this.readState.equals("read", ignoreCase = true),
        direct = this.direct,
        grouping = this.grouping?.toOriginalObject(),
        metadata = this.metadata.toOriginalObject(),
        avatars = this.avatars.toOriginalObject()
    )
}

internal fun RetrofitResponses.Metadata.toOriginalObject(): Metadata {
    return Metadata(
        content = this.content?.toOriginalObject(),
        data = data
    )
}

internal fun RetrofitResponses.Grouping.toOriginalObject(): Grouping {
    return Grouping(
        container.toOriginalObject(),
        obj.toOriginalObject()
    )
}

internal fun RetrofitResponses.Content.toOriginalObject(): Content {
    return Content(
        id = this.id,
        title = this.title,
        url = this.url
    )
}

internal fun List<RetrofitResponses.NotificationAvatar>.toOriginalObject(): List<NotificationAvatar> {
    // The when covers both avatar subtypes. An unknown avatar keeps its position in the list but
    // becomes the single UnknownNotificationAvatar object, with no data of its own.
    return map { notificationAvatar ->
        when (notificationAvatar) {
            is RetrofitResponses.NotificationAvatar.UserNotificationAvatar ->
                NotificationAvatar.UserNotificationAvatar(
                    type = notificationAvatar.type.toOriginalObject(),
                    value = notificationAvatar.value,
                    url = notificationAvatar.url,
                    altText = notificationAvatar.altText
                )
            is RetrofitResponses.NotificationAvatar.UnknownNotificationAvatar ->
                NotificationAvatar.UnknownNotificationAvatar
        }
    }
}

private fun RetrofitResponses.ImageType.toOriginalObject(): ImageType =
    when (this) {
        RetrofitResponses.ImageType.User -> ImageType.User
        RetrofitResponses.ImageType.Unknown -> ImageType.Unknown
    }

internal fun Result<RetrofitResponses.Notifications>.toNotificationsResponse(): Result<Notifications> {
    // Only a success value needs converting. Failures hold no RetrofitResponses data and are
    // rebuilt just to change the type parameter.
    return when (this) {
        is Result.Success -> Result.Success(value.toOriginalObject())
        is NetworkError -> NetworkError(
            cause = cause,
            code = code
        )
        is Result.Error -> Result.Error(cause)
    }
}
