/*
 * Sends authentication analytics events either anonymously or, when an account id is given, as
 * user events. Both paths first merge the auth_type property with the caller's attributes. They
 * then open a screen tracker for the event's screen and choose what to log from its event type: a
 * screen log, a UI, track or operational action, or nothing. Track events are logged only on the
 * user path. The anonymous path writes a skip message instead. The taskStart, taskSuccess and
 * taskFail helpers send reliability events with the task id, tagged with the platform product tag.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.core.analytics.model.EmptyDataUsePolicyIdentifier

open class AuthTokenAnalytics(
    val tracker: AtlassianAnonymousTracking,
) {
    companion object {
        const val TAG = "AuthTokenAnalytics"
        const val TOKEN_AUTH_TYPE = "auth_type"
        const val TOKEN_ACCOUNT_TYPE_OAUTH = 1
        const val TOKEN_ERROR_CODE_PROPERTY = "error_code"
        const val TOKEN_ERROR_STR_PROPERTY = "error_str"
        const val TOKEN_ERROR_REASON = "error_reason"
        const val EMAIL_VERIFIED = "email_verified"
        const val FORCED_BROWSER = "forced_browser"

        const val WORK_PROFILE_OWNER_PACKAGE_NAME = "workProfileOwnerPackageName"
        const val BROWSER_LIST = "browser_list"
        const val IS_WORK_PROFILE = "isWorkProfile"
        const val IS_SECURE = "isSecure"

        const val SELECTED_BROWSER_PACKAGE_NAME = "packageName"
        const val SOFT_VERIFY_REQUEST = "soft_verify_req"
        const val ANALYTICS_PRODUCT_TAG = "identityMobilePlatform"

        const val PROP_TASK_ID = "taskId"

        const val signupOption = "signup"

        const val signupWelcomeOption = "signup/welcome"
        const val inviteOption = "invite"
        const val passwordResetOption = "login/changepassword"
        const val verifyEmailOption = "verify-email"
        const val OAUTH_START_OPTION = "start_with"
        const val EMAIL_VERIFICATION_STRATEGY_HARD = 0
        const val EMAIL_VERIFICATION_STRATEGY_SOFT = 1
        const val SOCIAL_OPTION = "social_option"
        const val ENTRY_COUNT = "entry_count"

        /**
         * Base properties copied into every event before the caller's attributes, so a caller that
         * passes its own auth_type key overrides this value.
         */
        internal val TOKEN_EVENT_PROPERTIES_OAUTH: Map<String, Any> = mapOf(TOKEN_AUTH_TYPE to TOKEN_ACCOUNT_TYPE_OAUTH)
    }

    /**
     * A wrapper method that will send a token event to Analytics based on auth account type
     *
     * @param authTokenEvent an [AuthTokenEvent] object that contains analytics data
     */
    internal open fun trackEvent(authTokenEvent: AuthTokenEvent, attributes: Map<String, Any>? = emptyMap()) {
        // Without an account id the event goes down the anonymous path, where TRACK events are
        // dropped rather than sent.
        trackAnonymousEvent(authTokenEvent, attributes)
    }

    /**
     * A wrapper method that will send a token event to Analytics based on auth account type
     *
     * @param authTokenEvent an [AuthTokenEvent] object that contains analytics data
     */
    internal open fun trackEvent(
        authTokenEvent: AuthTokenEvent,
        atlassianAccountId: AtlassianAccountId,
        attributes: Map<String, Any>? = emptyMap(),
    ) {
        // The user path never sends tags: every branch in trackUserEvent passes an empty list or
        // none at all.
        trackUserEvent(authTokenEvent, atlassianAccountId, attributes)
    }

    // Sends an anonymous event tagged with the platform product tag
    internal open fun trackPlatformEvent(authEvent: AuthTokenEvent, attributes: Map<String, Any>? = emptyMap()) {
        // Product tags are sent only here. Screen, UI and operational events carry them, but a
        // TRACK event passed in is still skipped because this path is anonymous.
        trackAnonymousEvent(authEvent, attributes, listOf(ANALYTICS_PRODUCT_TAG))
    }

    fun taskStart(taskId: GASAuthTokenEvent.AuthTokenTaskId) {
        trackPlatformEvent(
            GASAuthTokenEvent.reliabilityAnalyticStartEvent,
            mapOf(PROP_TASK_ID to taskId.id),
        )
    }

    fun taskSuccess(taskId: GASAuthTokenEvent.AuthTokenTaskId) {
        trackPlatformEvent(
            GASAuthTokenEvent.reliabilityAnalyticSuccessEvent,
            mapOf(PROP_TASK_ID to taskId.id),
        )
    }

    /**
     * With a reason of null only taskId is sent; with a reason of "timeout" the attributes become
     * taskId plus error_reason "timeout".
     */
    fun taskFail(taskId: GASAuthTokenEvent.AuthTokenTaskId, reason: String?) {
        val attributes = mutableMapOf<String, Any>(PROP_TASK_ID to taskId.id)
        if (reason != null) {
            attributes[TOKEN_ERROR_REASON] = reason
        }
        trackPlatformEvent(
            GASAuthTokenEvent.reliabilityAnalyticFailEvent,
            attributes,
        )
    }

    /**
     * Builds a new map on each call, so the caller's map is never mutated. For example, attributes
     * of {"error_code": 5} give {auth_type: TOKEN_ACCOUNT_TYPE_OAUTH, error_code: 5}. Null or
     * empty attributes leave only auth_type.
     */
    private fun mergeAttributes(attributes: Map<String, Any>?): MutableMap<String, Any> {
        val properties: MutableMap<String, Any> = mutableMapOf()

        // Added before the caller's attributes so that putAll lets caller values win on duplicate
        // keys.
        properties.putAll(TOKEN_EVENT_PROPERTIES_OAUTH)

        if (attributes != null) {
            if (attributes.isNotEmpty()) {
                properties.putAll(attributes)
            }
        }

        return properties
    }

    private fun trackAnonymousEvent(
        event: AuthTokenEvent,
        attributes: Map<String, Any>?,
        tags: List<String> = emptyList(),
    ) {
        val properties = mergeAttributes(attributes)

        // it's anonymous track
        tracker.screenTracker(event.screen.screenName).run {
            when (event.eventType) {
                AuthTokenEventType.SCREEN -> {
                    // A screen event logs only properties and tags; the action, subject and
                    // subjectId of the event are not used.
                    log(attributes = properties, tags = tags)
                }

                AuthTokenEventType.UI -> {
                    // The action string comes from AuthTokenAction.actionName, the subject from
                    // subjectName, and the subject id from the sealed AuthTokenActionSubjectId
                    // object.
                    ui().action(event.action.actionName, event.subject.subjectName)
                        .setSubjectId(event.subjectId.subjectId)
                        .setAttributes(properties)
                        .setTags(tags)
                        .log()
                }

                AuthTokenEventType.TRACK -> {
                    // If the event is of a track type, we will only approve that if we have a current user_id
                    Sawyer.safe.i(
                        TAG,
                        "Skipped event tracking for ${event.screen.screenName} and " +
                            "action ${event.action.actionName} as it is a user only event ",
                    )
                }

                AuthTokenEventType.OPERATIONAL -> {
                    operational()
                        .action(event.action.actionName, event.subject.subjectName)
                        .setSubjectId(event.subjectId.subjectId)
                        .setAttributes(properties)
                        .setTags(tags)
                        .log()
                }

                // NOT_SPECIFIED events produce no output on either path.
                AuthTokenEventType.NOT_SPECIFIED -> {
                    // nothing to do.
                }
            }
        }
    }

    private fun trackUserEvent(
        event: AuthTokenEvent,
        atlassianAccountId: AtlassianAccountId,
        attributes: Map<String, Any>?,
    ) {
        val properties = mergeAttributes(attributes)

        // it's user event
        tracker.addUser(atlassianAccountId, EmptyDataUsePolicyIdentifier).userScreenTracker(event.screen.screenName).run {
            when (event.eventType) {
                AuthTokenEventType.SCREEN -> {
                    // Unlike the anonymous path, the screen log here passes no tags.
                    log(attributes = properties)
                }
                AuthTokenEventType.UI -> {
                    ui().action(event.action.actionName, event.subject.subjectName)
                        .setSubjectId(event.subjectId.subjectId)
                        .setAttributes(properties)
                        .setTags(emptyList())
                        .log()
                }

                AuthTokenEventType.TRACK -> {
                    // This is the only place a TRACK event is actually logged.
                    track().action(event.action.actionName, event.subject.subjectName)
                        .setSubjectId(event.subjectId.subjectId)
                        .setAttributes(properties)
                        .setTags(emptyList())
                        .log()
                }

                AuthTokenEventType.OPERATIONAL -> {
                    operational()
                        .action(event.action.actionName, event.subject.subjectName)
                        .setSubjectId(event.subjectId.subjectId)
                        .setAttributes(properties)
                        .setTags(emptyList())
                        .log()
                }

                AuthTokenEventType.NOT_SPECIFIED -> {
                    // nothing to do.
                }
            }
        }
    }
}
