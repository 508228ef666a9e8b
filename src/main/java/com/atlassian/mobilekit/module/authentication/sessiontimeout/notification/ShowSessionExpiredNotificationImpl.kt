/*
 * Shows the session expired notification for one account, saves its notification id, and then
 * passes the same call on to each implementation found through ServiceLoader. invoke wraps this
 * whole sequence so that analytics records the notification as shown or not shown, and any failure
 * is then rethrown to the caller.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.content.Context
import android.os.Bundle
import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics
import java.util.ServiceLoader

class ShowSessionExpiredNotificationImpl(
    private val authConfig: AuthConfig,
    private val context: Context,
    private val notificationService: AtlassianNotificationService,
    private val notificationIdRepository: NotificationIdRepository,
    private val analytics: SessionTimeoutAnalytics
) : ShowSessionExpiredNotification {

    /**
     * The providers are loaded once per instance; ServiceLoader creates them lazily on the first
     * iteration and caches them for later calls.
     */
    private val services: ServiceLoader<ShowSessionExpiredNotification> = ServiceLoader.load(ShowSessionExpiredNotification::class.java)

    /**
     * A throw from any step is tracked as not shown and rethrown by getOrThrow. This includes a
     * loaded service that fails after the notification is already posted.
     */
    override fun invoke(accountId: RemoteAccountId, email: String, extras: Bundle) {
        runCatching {
            showSessionExpiredNotification(email, extras, accountId)
        }.onSuccess {
            analytics.trackSessionExpiredNotificationShown()
        }.onFailure { throwable ->
            analytics.trackSessionExpiredNotificationNotShown(throwable)
        }.getOrThrow()
    }

    private fun showSessionExpiredNotification(email: String, extras: Bundle, accountId: RemoteAccountId) {
        val title = context.getString(R.string.auth_session_expired_notification_title_non_final, authConfig.productName)
        val contentText = context.getString(R.string.auth_session_expired_notification_text_non_final, email)

        // The unique tag is built from the account id, so each account's expired notification is
        // tagged separately.
        val notification = AtlassianNotification(
            title = title,
            text = contentText,
            extras = extras,
            type = SessionExpiredNotificationType,
            uniqueTag = SessionExpiredNotificationType.getUniqueTag(accountId)
        )
        val notificationId = notificationService.showNotification(notification)
        // The id is saved under the account only after showNotification returns, so a failed post
        // stores nothing.
        notificationIdRepository.saveSessionExpiredNotificationId(accountId, notificationId)

        services.forEach { service -> service(accountId, email, extras) }
    }
}
