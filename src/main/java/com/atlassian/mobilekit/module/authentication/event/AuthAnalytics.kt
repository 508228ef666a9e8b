/*
 * Builds the auth library's analytics events and error logging on top of a tracker and a dynamic
 * logging config. Every event call ends in one of two private paths: the anonymous one, which adds
 * tags and skips track events, or the user one, which attaches an account and a data-use policy
 * identifier. Task helpers wrap start, success, abort and fail events, stamping the task id and
 * error fields into the attributes. Errors are routed by tag to a log level chosen from the
 * config, with the chain of exception class names as the message.
 */
package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.toAttributes
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import com.atlassian.mobilekit.module.core.analytics.model.DataUsePolicyIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.EmptyDataUsePolicyIdentifier

/**
 * Resolves where a tag's errors go, using the PROD logging config when no environment is given.
 * The result is NOWHERE unless the config names a matching destination and lists the tag in its
 * whitelist.
 */
private fun DynamicConfig.getReportingDestinationForTag(
    tag: String,
    env: AuthEnvironment? = null
): ErrorReporterDestination {
    val logging = getLogging(env ?: AuthEnvironment.PROD)
    val loggedDestination = logging.destination
    val destinationToUse = if (loggedDestination != null) {
        // Matches by substring of the enum name, ignoring case, and takes the first hit in
        // declaration order: a configured "splunk" gives SPLUNK, while an unmatched value falls
        // through to NOWHERE.
        enumValues<ErrorReporterDestination>().firstOrNull {
            it.name.contains(loggedDestination, ignoreCase = true)
        }
    } else {
        null
    } ?: return ErrorReporterDestination.NOWHERE

    return if (tag in logging.tagWhitelist) {
        destinationToUse
    } else {
        ErrorReporterDestination.NOWHERE
    }
}

/**
 * Walks the throwable, its causes and its suppressed exceptions breadth-first.
 */
internal fun Throwable.traverse(): Sequence<Throwable> = sequence {
    // Each throwable's cause is queued before its suppressed exceptions, so for an error A with
    // cause B and suppressed C the order is A, B, C, then B's own cause and suppressions.
    val queue = mutableListOf(this@traverse)
    while (queue.isNotEmpty()) {
        val e = queue.removeFirst()
        yield(e)
        e.cause?.let { queue.add(it) }
        queue.addAll(e.suppressedExceptions)
    }
}

/**
 * Sends the auth library's events through the anonymous tracker, or through a user tracker when
 * an account id is given. Attributes given through [addingAttributes] go with every event of the
 * returned instance; an event's own attributes replace them key by key. Null attribute values are
 * left out.
 */
open class AuthAnalytics(
    val eventTracker: AtlassianAnonymousTracking,
    private val defaultAttributes: Map<String, Any?> = emptyMap(),
    private val dynamicConfig: DynamicConfig,
) {
    /**
     * Secondary constructor for callers that start with no default attributes.
     */
    constructor(eventTracker: AtlassianAnonymousTracking, dynamicConfig: DynamicConfig) :
        this(eventTracker, emptyMap(), dynamicConfig)

    /**
     * One event's screen, action, subject, subject id and type; the type picks which builder the
     * tracker uses.
     */
    data class AuthEvent(
        val screen: GASAuthEvents.AuthScreen,
        val action: GASAuthEvents.AuthAction,
        val actionSubject: GASAuthEvents.AuthActionSubject,
        val actionSubjectId: AuthActionSubjectId,
        val eventType: GASAuthEvents.AuthEventType,
    )

    companion object {
        const val TAG = "AuthAnalytics"
        const val ANALYTICS_PRODUCT_TAG = "identityMobilePlatform"
        const val TOKEN_AUTH_TYPE = "auth_type"
        const val TOKEN_ACCOUNT_TYPE_OAUTH = 1
        const val PROP_TASK_ID = "taskId"
        const val PROP_ERROR_REASON = "error_reason"
        const val PROP_ERROR_CODE = "error_code"
        const val PROP_ERROR_CATEGORY = "errorCategory"
        const val PROP_ERROR_DEPENDENCY = "errorDependency"
        const val PROP_ERROR_CLASS = "errorClass"
        const val PROP_LOG_TAG = "logTag"

        // Attribute map marking a token event as an OAuth account type.
        val TOKEN_EVENT_PROPERTIES_OAUTH: Map<String, Any> = mapOf(TOKEN_AUTH_TYPE to TOKEN_ACCOUNT_TYPE_OAUTH)
    }

    /** A copy that sends [attributes] with every event, on top of those this one sends. */
    fun addingAttributes(attributes: Map<String, Any?>): AuthAnalytics =
        AuthAnalytics(eventTracker, defaultAttributes + attributes, dynamicConfig)

    /**
     * Returns the anonymous tracker's screen tracker for that screen; none of this instance's
     * default attributes are passed to it.
     */
    fun getAtlassianContextTracking(screen: GASAuthEvents.AuthScreen): AtlassianScreenTracking =
        eventTracker.screenTracker(screen.screenName)

    /**
     * Anonymous event with no tags; a TRACK-type event sent this way is only logged, not tracked.
     */
    open fun trackEvent(eventType: AuthEvent, eventProperties: Map<String, Any?> = emptyMap()) {
        trackAnonymousEvent(eventType, eventProperties, emptyList())
    }

    /**
     * User event without a workspace, so the empty data-use policy identifier is used.
     */
    open fun trackEvent(
        eventType: AuthEvent,
        atlassianAccountId: AtlassianAccountId,
        eventProperties: Map<String, Any?> = emptyMap(),
    ) {
        trackUserEvent(eventType, atlassianAccountId, EmptyDataUsePolicyIdentifier, eventProperties)
    }

    /**
     * User event whose policy identifier comes from the workspace: org id and ARI, org id alone,
     * or empty.
     */
    open fun trackEvent(
        eventType: AuthEvent,
        atlassianAccountId: AtlassianAccountId,
        eventSource: CurrentWorkspace,
        eventProperties: Map<String, Any?> = emptyMap(),
    ) {
        trackUserEvent(eventType, atlassianAccountId, eventSource.dataUsePolicyIdentifier, eventProperties)
    }

    /** Like [trackEvent], tagged with the platform product tag. */
    open fun trackPlatformEvent(eventType: AuthEvent, eventProperties: Map<String, Any?> = emptyMap()) {
        trackAnonymousEvent(eventType, eventProperties, listOf(ANALYTICS_PRODUCT_TAG))
    }

    /**
     * Goes through the user path, which has no tags parameter.
     */
    open fun trackPlatformEvent(
        eventType: AuthEvent,
        atlassianAccountId: AtlassianAccountId,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        eventProperties: Map<String, Any?> = emptyMap(),
    ) {
        trackUserEvent(eventType, atlassianAccountId, dataUsePolicyIdentifier, eventProperties)
    }

    open fun trackPlatformEvent(
        eventType: AuthEvent,
        atlassianAccountId: AtlassianAccountId,
        eventSource: CurrentWorkspace,
        eventProperties: Map<String, Any?> = emptyMap(),
    ) {
        trackUserEvent(eventType, atlassianAccountId, eventSource.dataUsePolicyIdentifier, eventProperties)
    }

    /**
     * Start and success events carry the given attributes plus the task id.
     */
    open fun taskStart(taskId: GASAuthEvents.AuthTaskId, attributes: Map<String, Any?> = emptyMap()) {
        trackPlatformEvent(GASAuthEvents.reliabilityAnalyticStartEvent, taskAttributes(taskId, attributes))
    }

    open fun taskSuccess(taskId: GASAuthEvents.AuthTaskId, attributes: Map<String, Any?> = emptyMap()) {
        trackPlatformEvent(GASAuthEvents.reliabilityAnalyticSuccessEvent, taskAttributes(taskId, attributes))
    }

    open fun taskAbort(
        taskId: GASAuthEvents.AuthTaskId,
        reason: String? = null,
        attributes: Map<String, Any?> = emptyMap(),
    ) {
        // A null reason is dropped when attributes are merged, leaving only the task id and the
        // extra attributes.
        trackPlatformEvent(
            GASAuthEvents.reliabilityAnalyticAbortEvent,
            taskAttributes(taskId, attributes) + (PROP_ERROR_REASON to reason),
        )
    }

    /**
     * A failed task: [html] is the reason shown in the event, [errorCategory] what it is put down
     * to, [errorCode] the http status and [tokenTraceIds] the ids of the failed request, if any.
     */
    open fun taskFail(
        taskId: GASAuthEvents.AuthTaskId,
        html: String? = null,
        errorCategory: ErrorCategory = ErrorCategory.Internal,
        errorCode: Int? = null,
        tokenTraceIds: TraceIds? = null,
        cause: Throwable? = null,
        attributes: Map<String, Any?> = emptyMap(),
    ) {
        // Contract and Dependency both name their dependency; Internal has none, so
        // errorDependency is left out of the event.
        val dependency = when (errorCategory) {
            is ErrorCategory.Contract -> errorCategory.dependency.name
            is ErrorCategory.Dependency -> errorCategory.dependency.name
            ErrorCategory.Internal -> null
        }
        val categoryName = when (errorCategory) {
            is ErrorCategory.Contract -> "contract"
            is ErrorCategory.Dependency -> "dependency"
            ErrorCategory.Internal -> "internal"
        }
        // Later maps win on clashing keys: trace ids override caller attributes, and the error
        // fields override both. Example: html null with cause IOException("timeout") sends
        // error_reason "timeout" and errorClass java.io.IOException, while null fields such as
        // errorCode are dropped.
        trackPlatformEvent(
            GASAuthEvents.reliabilityAnalyticFailEvent,
            taskAttributes(taskId, attributes) +
                (tokenTraceIds?.toAttributes() ?: emptyMap()) +
                mapOf(
                    PROP_ERROR_REASON to (html ?: cause?.message),
                    PROP_ERROR_CODE to errorCode,
                    PROP_ERROR_CATEGORY to categoryName,
                    PROP_ERROR_DEPENDENCY to dependency,
                    PROP_ERROR_CLASS to cause?.javaClass?.name,
                ),
        )
    }

    /**
     * The reason, or failing that the error's message, becomes the event reason; the category
     * stays Internal.
     */
    open fun taskFail(taskId: GASAuthEvents.AuthTaskId, reason: String?, error: Throwable?) {
        taskFail(taskId, html = reason ?: error?.message, cause = error)
    }

    open fun taskFail(
        taskId: GASAuthEvents.AuthTaskId,
        error: Throwable,
        attributes: Map<String, Any?> = emptyMap(),
    ) {
        // Token and validation errors carry their own category; any other throwable counts as
        // Internal. With no html given, the reason falls back to the error's message.
        val category = (error as? TokenError)?.errorCategory
            ?: (error as? ValidationError)?.errorCategory
            ?: ErrorCategory.Internal
        taskFail(taskId, errorCategory = category, cause = error, attributes = attributes)
    }

    /** Logs [message] under [tag] where the logging config sends that tag. */
    open fun logError(tag: String, message: String) {
        // Wraps the message in an exception so it goes through the same routing as a thrown error.
        logError(tag, IllegalStateException(message))
    }

    open fun logError(logTag: String, cause: Throwable) {
        // NOWHERE only writes a debug line under this class's tag; SENTRY logs at wtf level and
        // SPLUNK at error level, both under the caller's tag with a message of comma-separated
        // class names, such as "java.lang.IllegalStateException, java.io.IOException" for a state
        // error caused by an I/O error.
        when (dynamicConfig.getReportingDestinationForTag(logTag)) {
            ErrorReporterDestination.NOWHERE -> Sawyer.safe.d(TAG, cause, "Not reported: $logTag")
            ErrorReporterDestination.SENTRY -> Sawyer.safe.wtf(logTag, cause, cause.traverse().joinToString { it.javaClass.name })
            ErrorReporterDestination.SPLUNK -> Sawyer.safe.e(logTag, cause, cause.traverse().joinToString { it.javaClass.name })
        }
    }

    /**
     * The task id is added last, so it replaces any taskId key in the caller's attributes.
     */
    private fun taskAttributes(taskId: GASAuthEvents.AuthTaskId, attributes: Map<String, Any?>) =
        attributes + (PROP_TASK_ID to taskId.id)

    /**
     * Event attributes override defaults, then null values are removed: defaults {a=1, b=2} with
     * {b=null} give {a=1}, so a null value also removes a default.
     */
    private fun mergeAttributes(attributes: Map<String, Any?>): Map<String, Any> =
        (defaultAttributes + attributes).filterValues { it != null }.mapValues { it.value!! }

    /**
     * The tags reach screen, UI and operational events; only the user path can send TRACK events.
     */
    private fun trackAnonymousEvent(event: AuthEvent, attributes: Map<String, Any?>, tags: List<String>) {
        val properties = mergeAttributes(attributes)
        eventTracker.screenTracker(event.screen.screenName).run {
            when (event.eventType) {
                GASAuthEvents.AuthEventType.SCREEN -> log(attributes = properties, tags = tags)
                GASAuthEvents.AuthEventType.UI -> ui().action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(properties)
                    .setTags(tags)
                    .log()
                // Track events need a user; anonymous ones are only logged here.
                GASAuthEvents.AuthEventType.TRACK -> Sawyer.safe.i(
                    TAG,
                    "Skipped event tracking for ${event.screen.screenName} and action ${event.action.actionName} as it is a user only event",
                )
                GASAuthEvents.AuthEventType.OPERATIONAL -> operational()
                    .action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(properties)
                    .setTags(tags)
                    .log()
            }
        }
    }

    private fun trackUserEvent(
        event: AuthEvent,
        atlassianAccountId: AtlassianAccountId,
        dataUsePolicyIdentifier: DataUsePolicyIdentifier,
        attributes: Map<String, Any?>,
    ) {
        val properties = mergeAttributes(attributes)
        // Each call asks the tracker for one bound to the account and policy identifier before
        // picking the screen.
        eventTracker.addUser(atlassianAccountId, dataUsePolicyIdentifier).userScreenTracker(event.screen.screenName).run {
            when (event.eventType) {
                GASAuthEvents.AuthEventType.SCREEN -> log(attributes = properties)
                GASAuthEvents.AuthEventType.UI -> ui()
                    .action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(properties)
                    .log()
                GASAuthEvents.AuthEventType.TRACK -> track()
                    .action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(properties)
                    .log()
                GASAuthEvents.AuthEventType.OPERATIONAL -> operational()
                    .action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(properties)
                    .log()
            }
        }
    }
}
