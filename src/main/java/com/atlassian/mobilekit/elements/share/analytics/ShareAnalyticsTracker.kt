/*
 * Records analytics events for the share screen on one screen tracker named shareModal, and tags
 * each event with fabricElements. trackShareOpened must run first, because it logs the screen view
 * and records the start event that cancel and submit measure their duration from. A submitted flag
 * is cleared on open and set on submit, so a cancel after a submit in the same session is not
 * logged. Submit and native-share events also carry attributes taken from the supplied origin ID.
 */
package com.atlassian.mobilekit.elements.share.analytics

import com.atlassian.mobilekit.elements.share.Recipient
import com.atlassian.mobilekit.fabric.analytics.Stopwatch
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking
import com.atlassian.mobilekit.origintracing.OriginId

internal class ShareAnalyticsTracker(
    atlassianAnalyticsTracking: AtlassianAnalyticsTracking,
    currentTimeMillis: () -> Long,
) {

    /**
     * Created once per tracker, so each event below is reported against the same screen.
     */
    private val screenTracker: AtlassianScreenTracking = atlassianAnalyticsTracking.screenTracker(SCREEN_NAME)
    /**
     * Driven by the injected clock function instead of reading the system time itself.
     */
    private val stopwatch = Stopwatch(currentTimeMillis)

    /**
     * Guards trackShareCancelled. Example: open, submit, cancel logs only the open and the submit,
     * and a second open clears the flag again.
     */
    private var hasBeenSubmitted = false

    /**
     * Logs that the share screen was opened and starts timing the share flow.
     */
    fun trackShareOpened() {
        // Starts the interval that later cancel and submit events report under the duration
        // attribute.
        stopwatch.recordStartEvent(START_TIME_KEY)
        screenTracker.log(tags = FIXED_TAGS)
        hasBeenSubmitted = false
    }

    /**
     * Logs a click on the cancel button, unless the share was already submitted.
     */
    fun trackShareCancelled() {
        if (!hasBeenSubmitted) {
            // Time since the most recent trackShareOpened call, matched through the shared
            // START_TIME_KEY.
            val shareDuration = stopwatch.elapsedTimeSince(START_TIME_KEY)
            screenTracker.ui()
                .action(ACTION_CLICK, ELEMENT_BUTTON)
                .setSubjectId(subjectId = SUBJECT_ID_CANCEL_CLICK)
                .setAttributes(mapOf(ATTR_DURATION to shareDuration))
                .setTags(tags = FIXED_TAGS)
                .log()
        }
    }

    /**
     * Logs a click on the share button of the share screen.
     */
    fun trackShareSubmitted(
        originId: OriginId,
        recipients: List<Recipient>,
        message: String,
        isMessageEnabled: Boolean,
    ) {
        val shareDuration = stopwatch.elapsedTimeSince(START_TIME_KEY)

        // Only user recipients contribute IDs. Email and partial-email recipients are left out of
        // the users list.
        val userIds = recipients
            .filterIsInstance<Recipient.UserRecipient>()
            .map { it.id }

        // With Kotlin map plus, an origin-ID attribute that shares a key with an entry here
        // replaces that entry. Example: two users and one email give userCount 2 and emailCount 1.
        val attributes = mapOf(
            ATTR_DURATION to shareDuration,
            ATTR_EMAIL_COUNT to recipients.count { it is Recipient.EmailRecipient },
            ATTR_TEAM_COUNT to 0,
            ATTR_USER_COUNT to recipients.count { it is Recipient.UserRecipient },
            ATTR_USERS to userIds,
            ATTR_TEAMS to listOf<String>(),
            ATTR_MESSAGE_LENGTH to message.length,
            ATTR_MESSAGE_ENABLED to isMessageEnabled,
        ) + originId.toAnalyticsAttributes(true)

        screenTracker.ui()
            .action(ACTION_CLICK, ELEMENT_BUTTON)
            .setSubjectId(subjectId = SUBJECT_ID_SHARE_CLICK)
            .setAttributes(attributes)
            .setTags(tags = FIXED_TAGS)
            .log()
        // Set after logging so that a cancel following this submit is not reported.
        hasBeenSubmitted = true
    }

    /**
     * Logs that the native share sheet was presented.
     */
    fun trackNativeShareOpened(originId: OriginId) {
        // Logs no duration and leaves the submitted flag alone, so this event does not depend on
        // the open, submit and cancel sequence.
        screenTracker.ui()
            .action(ACTION_CLICK, ELEMENT_BUTTON)
            .setSubjectId(subjectId = SUBJECT_ID_NATIVE_SHARE_SHEET_CLICK)
            .setAttributes(originId.toAnalyticsAttributes(true))
            .setTags(tags = FIXED_TAGS)
            .log()
    }

    /**
     * Fixed analytics vocabulary. FIXED_TAGS is attached to every event logged here.
     */
    companion object {
        private val FIXED_TAGS = listOf("fabricElements")

        private const val SCREEN_NAME = "shareModal"
        private const val START_TIME_KEY = "openShare"

        private const val ATTR_DURATION = "duration"
        private const val ATTR_EMAIL_COUNT = "emailCount"
        private const val ATTR_TEAM_COUNT = "teamCount"
        private const val ATTR_USER_COUNT = "userCount"
        private const val ATTR_USERS = "users"
        private const val ATTR_TEAMS = "teams"
        private const val ATTR_MESSAGE_LENGTH = "messageLength"
        private const val ATTR_MESSAGE_ENABLED = "isMessageEnabled"

        private const val ACTION_CLICK = "clicked"
        private const val ELEMENT_BUTTON = "button"

        private const val SUBJECT_ID_SHARE_CLICK = "submitShare"
        private const val SUBJECT_ID_CANCEL_CLICK = "cancelShare"
        private const val SUBJECT_ID_NATIVE_SHARE_SHEET_CLICK = "nativeShareSheet"
    }
}
