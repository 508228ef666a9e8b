/*
 * Turns push registration outcomes into analytics events: successful and failed registration,
 * successful and failed unregistration, and marking a registration dirty. Each method builds one
 * attribute map from the reason's attributeValue plus the account, cloud and registration ids,
 * then sends one event and returns nothing. The failure variants pass analyticErrorType(cause)
 * into the action, so the error kind travels with Register or Unregister. Nullable ids are
 * replaced with placeholder strings, so every attribute that is sent has a non-null value.
 */
package com.atlassian.android.jira.core.peripheral.push.registration

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTrackerRetriever
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import javax.inject.Inject

/**
 * Every event is operational and reported against AnalyticsScreenTypes.Unknown. A registration of
 * an account is reported by that account's user tracker, the other events by the anonymous one. The
 * methods are open so each one can be overridden.
 */
open class PushRegistrationAnalytics @Inject constructor(
    private val tracker: JiraV3EventTracker,
    private val userEventTrackerRetriever: JiraUserEventTrackerRetriever
) {

    /**
     * Records a successful registration with four attributes. It is the only registration event
     * that carries registrationId, because a failed attempt has no id to report.
     */
    open fun trackRegistration(
        reason: RegistrationReason,
        account: Account,
        registrationId: String
    ) {
        userEventTrackerRetriever.getUserEventTracker(account).trackOperationalEvent(
            AnalyticsScreenTypes.Unknown,
            AnalyticAction.Register(),
            attributes = mapOf(
                ATTR_REASON to reason.attributeValue,
                ATTR_CLOUD_ID to account.cloudId,
                ATTR_ACCOUNT_ID to account.accountId,
                ATTR_REGISTRATION_ID to registrationId
            )
        )
    }

    /**
     * Sends the same attributes as trackRegistration except registrationId. The cause is not sent
     * as an attribute; only the error type derived from it is attached to the Register action.
     */
    open fun trackRegistrationFailed(
        reason: RegistrationReason,
        account: Account,
        cause: Throwable
    ) {
        userEventTrackerRetriever.getUserEventTracker(account).trackOperationalEvent(
            AnalyticsScreenTypes.Unknown,
            AnalyticAction.Register(analyticErrorType(cause)),
            attributes = mapOf(
                ATTR_REASON to reason.attributeValue,
                ATTR_CLOUD_ID to account.cloudId,
                ATTR_ACCOUNT_ID to account.accountId
            )
        )
    }

    /**
     * Takes raw ids instead of an Account, and cloudId may be null. For example, a null cloudId is
     * sent as "noCloudId", so the map always holds all four keys.
     */
    open fun trackUnregistration(
        reason: UnregisterReason,
        accountId: String,
        registrationId: String,
        cloudId: String?
    ) {
        tracker.trackOperationalEvent(
            AnalyticsScreenTypes.Unknown, AnalyticAction.Unregister(),
            attributes = mapOf(
                ATTR_REASON to reason.attributeValue,
                ATTR_ACCOUNT_ID to accountId,
                ATTR_REGISTRATION_ID to registrationId,
                ATTR_CLOUD_ID to (cloudId ?: ATTR_VALUE_NO_CLOUD_ID)
            )
        )
    }

    /**
     * Mirrors trackUnregistration, with the same null handling for cloudId, but reports the error
     * type derived from cause on the Unregister action.
     */
    open fun trackUnregistrationFailed(
        reason: UnregisterReason,
        accountId: String,
        registrationId: String,
        cloudId: String?,
        cause: Throwable
    ) {
        tracker.trackOperationalEvent(
            AnalyticsScreenTypes.Unknown,
            AnalyticAction.Unregister(analyticErrorType(cause)),
            attributes = mapOf(
                ATTR_REASON to reason.attributeValue,
                ATTR_ACCOUNT_ID to accountId,
                ATTR_REGISTRATION_ID to registrationId,
                ATTR_CLOUD_ID to (cloudId ?: ATTR_VALUE_NO_CLOUD_ID)
            )
        )
    }

    /**
     * Both cloudId and registrationId may be null, and each is replaced by its own placeholder.
     * Unlike Register and Unregister, MarkDirty is used as a value rather than constructed, and it
     * takes no error type.
     */
    open fun trackSetRegistrationDirty(
        reason: SetDirtyReason,
        accountId: String,
        cloudId: String?,
        registrationId: String?
    ) {
        tracker.trackOperationalEvent(
            AnalyticsScreenTypes.Unknown,
            AnalyticAction.MarkDirty,
            attributes = mapOf(
                ATTR_REASON to reason.attributeValue,
                ATTR_ACCOUNT_ID to accountId,
                ATTR_CLOUD_ID to (cloudId ?: ATTR_VALUE_NO_CLOUD_ID),
                ATTR_REGISTRATION_ID to (registrationId ?: ATTR_VALUE_NO_REGISTRATION_ID)
            )
        )
    }
}

/**
 * Placeholder values are sent in place of a null id, so the key is still present with a non-null
 * value.
 */
private const val ATTR_VALUE_NO_REGISTRATION_ID = "noRegistrationId"

private const val ATTR_VALUE_NO_CLOUD_ID = "noCloudId"

/**
 * These are the attribute keys. A key is spelled the same way in every event that carries it, so
 * renaming one changes it everywhere.
 */
private const val ATTR_REGISTRATION_ID = "registrationId"

private const val ATTR_CLOUD_ID = "cloudId"

private const val ATTR_ACCOUNT_ID = "accountId"

private const val ATTR_REASON = "reason"
