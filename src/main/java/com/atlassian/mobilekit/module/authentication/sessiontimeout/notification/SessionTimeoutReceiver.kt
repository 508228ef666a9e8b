/*
 * Handles session timeout alarm broadcasts. After its dependencies are injected, it checks the
 * feature flag. It then reads the account id, email and interval from the intent extras, and
 * either shows a timeout or expired notification or records that one was dismissed. Before it
 * handles any action, it cancels both notification kinds for the account. Any failure while
 * reading extras or showing a notification is caught and logged through analytics, not thrown from
 * onReceive. The companion holds the extra keys, the actions, typed getters that fail on missing
 * extras, and makeExtras, which builds the bundle those getters read.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.redux.model.toRemoteAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutFeature
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import java.util.Date

/**
 * The injector is a constructor parameter so that another function can fill the lateinit fields;
 * the no-argument constructor supplies DefaultInjector.
 */
class SessionTimeoutReceiver(private val inject: (Context, SessionTimeoutReceiver) -> Unit) :
    BroadcastReceiver() {

    constructor() : this(DefaultInjector)

    /**
     * All six lateinit fields are set only by inject in onReceive, and reading one before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var feature: SessionTimeoutFeature

    lateinit var analytics: SessionTimeoutAnalytics

    lateinit var showSessionTimeoutNotification: ShowSessionTimeoutNotification

    lateinit var showSessionExpiredNotification: ShowSessionExpiredNotification

    lateinit var cancelSessionTimeoutNotification: CancelSessionTimeoutNotification

    lateinit var cancelSessionExpiredNotification: CancelSessionExpiredNotification

    override fun onReceive(context: Context, intent: Intent) {
        // Populates the lateinit dependencies above before they are used
        inject(context, this)

        val isSessionTimeoutFeatureState = feature.isEnabled
        Sawyer.safe.recordBreadcrumb("Session timeout alarm received", mapOf("isSessionTimeoutEnabled" to "$isSessionTimeoutFeatureState"))

        // When the feature is disabled, nothing is cancelled or shown and no analytics event is
        // sent.
        if (!isSessionTimeoutFeatureState) {
            Sawyer.safe.d(LOG_TAG, "Session timeout feature is disabled")
            return
        }

        // This block catches failed require checks in the extras getters, failed valueOf lookups,
        // and errors rethrown by the show implementations, then passes them to analytics.logError,
        // so the broadcast still completes normally.
        runCatching {
            showNotification(intent)
        }.onFailure { throwable ->
            analytics.logError(LOG_TAG, throwable)
        }.onSuccess {
            Sawyer.unsafe.d(LOG_TAG, "Session timeout alarm received for ${intent.email} at ${Date()}")
        }
    }

    private fun showNotification(intent: Intent) {
        val accountId = intent.remoteAccountId
        // Both kinds are cancelled whatever the action, so a new timeout notification replaces an
        // earlier expired one and the reverse. A dismissal-tracking intent also clears them, and
        // an intent with no account id fails here before any branch runs.
        cancelNotifications(accountId)

        // An action that matches no branch does nothing beyond the cancel above.
        when (intent.action) {
            ACTION_NOTIFY_SESSION_TIMEOUT -> showTimeoutNotification(intent, accountId)
            ACTION_NOTIFY_SESSION_EXPIRED -> showExpiredNotification(intent, accountId)
            ACTION_TRACK_CANCEL_SESSION_TIMEOUT_NOTIFICATION -> cancelSessionTimeoutNotification(intent)
        }
    }

    /**
     * EXTRA_CANCEL_ACTION says which notification was dismissed, and the timeout case also needs
     * valid interval extras or the getter throws.
     */
    private fun cancelSessionTimeoutNotification(intent: Intent) {
        when (intent.getStringExtra(EXTRA_CANCEL_ACTION)) {
            ACTION_NOTIFY_SESSION_TIMEOUT -> analytics.trackSessionTimeoutNotificationDismissed(
                intent.interval
            )
            ACTION_NOTIFY_SESSION_EXPIRED -> analytics.trackSessionExpiredNotificationDismissed()
        }
    }

    private fun showExpiredNotification(intent: Intent, accountId: RemoteAccountId) {
        // This path never reads the interval extras, so a bundle that makeExtras built with a null
        // interval works here.
        showSessionExpiredNotification(accountId, intent.email, requireNotNull(intent.extras))
    }

    private fun showTimeoutNotification(intent: Intent, accountId: RemoteAccountId) {
        showSessionTimeoutNotification(accountId, intent.interval, intent.email, requireNotNull(intent.extras))
    }

    private fun cancelNotifications(forAccount: RemoteAccountId) {
        // The private method with this name takes an Intent, so a call with an account id goes to
        // the injected property instead.
        cancelSessionTimeoutNotification(forAccount)
        cancelSessionExpiredNotification(forAccount)
    }

    companion object {
        const val EXTRA_INTERVAL_UNIT = "interval_unit"
        const val EXTRA_ENVIRONMENT = "environment"
        const val EXTRA_EMAIL = "email"
        const val EXTRA_INTERVAL = "interval"
        const val EXTRA_CANCEL_ACTION = "cancel_action"
        const val EXTRA_REMOTE_ACCOUNT_ID = "remoteAccountId"
        private const val EXTRA_EXPIRES_AT = "expiresAt"
        const val ACTION_TRACK_CANCEL_SESSION_TIMEOUT_NOTIFICATION =
            "com.atlassian.mobilekit.module.authentication.sessiontimeout.TRACK_CANCEL_NOTIFICATION"
        const val ACTION_NOTIFY_SESSION_TIMEOUT = "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY"
        const val ACTION_NOTIFY_SESSION_EXPIRED =
            "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY_EXPIRED"
        const val LOG_TAG = "SessionTimeoutAlarmReceiver"

        val Bundle.remoteAccountId get() = getString(EXTRA_REMOTE_ACCOUNT_ID).toRemoteAccountId()

        val Intent.remoteAccountId: RemoteAccountId
            get() {
                val accountId = extras?.remoteAccountId
                return requireNotNull(accountId) { "Remote account id cannot be null" }
            }

        val Intent.interval: Interval
            get() {
                // A missing extra yields the default of -1, so an absent or zero interval fails
                // the check, and a positive value converts to ULong unchanged.
                val interval = getLongExtra(EXTRA_INTERVAL, -1)
                require(interval > 0) {
                    "Notification interval must be greater than 0"
                }

                // valueOf throws IllegalArgumentException for any name that is not an
                // Interval.Unit constant.
                val unit = getStringExtra(EXTRA_INTERVAL_UNIT)?.let { Interval.Unit.valueOf(it) }
                requireNotNull(unit) { "Interval unit cannot be null" }

                return Interval(interval.toULong(), unit)
            }

        val Bundle.email get() = requireNotNull(getString(EXTRA_EMAIL)) { "Email cannot be null" }

        val Intent.email: String
            get() {
                val email = extras?.email
                return requireNotNull(email) { "Email cannot be null" }
            }

        val Bundle.environment
            get() =
                requireNotNull(
                    getString(EXTRA_ENVIRONMENT)?.let {
                        // makeExtras stores the enum name, so valueOf turns it back into the same
                        // AuthEnvironment.
                        AuthEnvironment.valueOf(
                            it
                        )
                    }
                ) {
                    "Environment cannot be null"
                }

        val Intent.environment: AuthEnvironment
            get() {
                val environment = extras?.environment
                return requireNotNull(environment) { "Environment cannot be null" }
            }

        /**
         * A null interval stores null for both interval extras, which suits the expired action but
         * makes Intent.interval throw. A missing user email is stored as null and later fails the
         * email getters. A missing auth environment throws here at once.
         */
        fun makeExtras(account: AuthAccount, expiresAt: Long, interval: Interval?): Bundle {
            val unit = interval?.unit
            val env = account.authEnvironment?.name ?: throw IllegalArgumentException("AuthEnvironment must not be null")
            return bundleOf(
                EXTRA_REMOTE_ACCOUNT_ID to account.remoteId,
                EXTRA_EXPIRES_AT to expiresAt,
                EXTRA_INTERVAL to interval?.value?.toLong(),
                EXTRA_INTERVAL_UNIT to unit?.name,
                EXTRA_ENVIRONMENT to env,
                EXTRA_EMAIL to account.userProfile?.email
            )
        }
    }
}
