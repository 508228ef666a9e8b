/*
 * Turns app trust events and task outcomes into anonymous analytics calls on the shared tracker.
 * The task helpers build an attribute map keyed by taskId plus any extra fields, then pass it with
 * an event template to trackPlatformEvent, which adds the mobilekit tag. trackAnonymousEvent
 * copies the attributes and routes by event type: SCREEN logs only the attributes, UI and
 * OPERATIONAL log the action, subject id, attributes and tags, and TRACK only writes a log line.
 */
package com.atlassian.mobilekit.apptrust.analytics

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

internal class AppTrustAnalytics(private val tracker: AtlassianAnonymousTracking) {

    /**
     * Returns a fresh mutable copy that is empty when the input is null or empty, so the caller's
     * map is not changed here.
     */
    private fun mergeAttributes(interestingVitals: Map<String, Any>?): MutableMap<String, Any> =
        mutableMapOf<String, Any>().apply {
            if (!interestingVitals.isNullOrEmpty()) {
                putAll(interestingVitals)
            }
        }

    fun taskStart(eventNameTemplate: AppTrustAnalyticEvent, taskId: AppTrustTaskId) {
        mapOf(
            "taskId" to taskId.id
        ).also {
            trackPlatformEvent(
                eventNameTemplate,
                it
            )
        }
    }

    fun taskSuccess(
        eventNameTemplate: AppTrustAnalyticEvent,
        taskId: AppTrustTaskId,
        metadata: Map<String, Any> = emptyMap()
    ) {
        val map = mutableMapOf<String, Any>().apply {
            put("taskId", taskId.id)
            // Metadata is added after taskId, so a metadata entry keyed taskId replaces the task's
            // id.
            putAll(metadata)
        }

        trackPlatformEvent(eventNameTemplate, map)
    }

    fun taskFail(
        eventNameTemplate: AppTrustAnalyticEvent,
        taskId: AppTrustTaskId,
        errorMessage: String?,
        errorCode: Int?
    ) {
        val map = mutableMapOf<String, Any>().apply {
            put("taskId", taskId.id)
            // A null message or code is left out rather than stored; for example, code 7 with a
            // null message yields only the keys taskId and error_code.
            errorMessage?.let { put("error_str", it) }
            errorCode?.let { put("error_code", it) }
        }

        trackPlatformEvent(
            eventNameTemplate,
            map
        )
    }

    fun trackPlatformEvent(
        event: AppTrustAnalyticEvent,
        attributes: Map<String, Any>? = emptyMap()
    ) {
        // Platform event: tagged with the "mobilekit" team tag.
        trackAnonymousEvent(event, attributes, listOf("mobilekit"))
    }

    private fun trackAnonymousEvent(
        event: AppTrustAnalyticEvent,
        attributes: Map<String, Any>?,
        tags: List<String>
    ) {
        val attributeMap = mergeAttributes(attributes)

        // Every event type is logged under the single screen name mobileAppTrustLib.
        val screenTracking = tracker.screenTracker("mobileAppTrustLib")
        when (event.eventType) {
            AppTrustAnalyticEventType.SCREEN ->
                screenTracking.log(attributeMap)
            AppTrustAnalyticEventType.UI ->
                screenTracking.ui()
                    .action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(attributeMap)
                    .setTags(tags)
                    .log()
            // Nothing reaches the tracker here: the attributes and tags are dropped, and only an
            // info line with the action name is written.
            AppTrustAnalyticEventType.TRACK -> Sawyer.safe.i(
                TAG,
                "Skipped event tracking for mobileAppTrustLib and action ${event.action.actionName} as it is a user only event ")

            AppTrustAnalyticEventType.OPERATIONAL ->
                screenTracking.operational()
                    .action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(attributeMap)
                    .setTags(tags)
                    .log()
                 }
    }

    companion object {
        internal const val TAG = "AppTrustAnalytics"
    }
}
