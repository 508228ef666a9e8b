/*
 * Posts a notification warning the user that their session times out after a given interval, then
 * saves the returned notification id against the account and reports the outcome to analytics. The
 * public invoke wraps the private builder. Any failure is tracked as not shown together with the
 * error and then rethrown. The title comes from a plural resource chosen by the interval's unit,
 * and the body embeds the email.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.content.Context
import android.os.Bundle
import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics

class ShowSessionTimeoutNotificationImpl(
    private val context: Context,
    private val notificationService: AtlassianNotificationService,
    private val notificationIdRepository: NotificationIdRepository,
    private val analytics: SessionTimeoutAnalytics,
) : ShowSessionTimeoutNotification {

    override operator fun invoke(
        accountId: RemoteAccountId,
        interval: Interval,
        email: String,
        extras: Bundle,
    ) {
        // The shown event is tracked after the try block, so it fires only when posting the
        // notification and saving its id both completed without throwing.
        try {
            showSessionTimeoutNotification(interval, email, extras, accountId)
        } catch (error: Throwable) {
            analytics.trackSessionTimeoutNotificationNotShown(interval, error)
            throw error
        }
        analytics.trackSessionTimeoutNotificationShown(interval)
    }

    private fun showSessionTimeoutNotification(
        interval: Interval,
        email: String,
        extras: Bundle,
        accountId: RemoteAccountId,
    ) {
        // Each unit maps to its own plural resource, and as an expression this when must cover
        // every unit of Interval.Unit.
        val pluralsRes = when (interval.unit) {
            Interval.Unit.MINUTES ->
                R.plurals.auth_session_timeout_notification_title_minutes_non_final

            Interval.Unit.HOURS -> R.plurals.auth_session_timeout_notification_title_hours_non_final
            Interval.Unit.DAYS -> R.plurals.auth_session_timeout_notification_title_days_non_final
        }
        // The value is passed twice, once as the quantity that picks the plural form and once as
        // the format argument, so 15 with HOURS selects the hours resource and formats 15 into it.
        val title: String = context.resources.getQuantityString(
            pluralsRes,
            interval.value.toInt(),
            interval.value.toInt(),
        )
        val body: String = context.getString(
            R.string.auth_session_timeout_notification_text_non_final,
            email,
        )

        val type = SessionTimeoutNotificationType
        // The tag comes from the type and the account id, so it is tied to the account the
        // notification is about.
        val notification: AtlassianNotification<SessionTimeoutNotificationType> =
            AtlassianNotification(
                title,
                body,
                extras,
                type,
                type.getUniqueTag(accountId),
            )
        // The id returned by the service is stored per account, so other code can look up this
        // account's session timeout notification later.
        val notificationId: Int = notificationService.showNotification(notification)
        notificationIdRepository.saveSessionTimeoutNotificationId(accountId, notificationId)
    }
}
