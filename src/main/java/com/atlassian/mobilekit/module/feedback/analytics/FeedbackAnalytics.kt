/*
 * Sends a FeedbackEvent to the anonymous tracker and picks the builder chain by the event's sealed
 * subtype. Each branch starts from a screen tracker for the event's screen. UI, track and
 * operational events then name the action and subject, set tags and attributes, and log. Screen
 * events instead pass their attributes and tags straight to log.
 */
package com.atlassian.mobilekit.module.feedback.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

internal class FeedbackAnalytics(private val analyticsTracker: AtlassianAnonymousTracking) {

    fun sendEvent(event: FeedbackEvent) {
        when (event) {
            is FeedbackEvent.Screen -> {
                // Screen events log straight from the screen tracker, and their attributes are
                // non-null by type.
                analyticsTracker.screenTracker(event.screen)
                    .log(
                        attributes = event.attributes,
                        tags = event.tags
                    )
            }

            is FeedbackEvent.UI -> {
                // Only UI events carry a subject id, and null attributes become an empty map
                // before logging, as in the track and operational branches.
                analyticsTracker.screenTracker(event.screen)
                    .ui()
                    .action(event.actionName, event.actionSubject)
                    .setSubjectId(event.subjectId)
                    .setTags(event.tags)
                    .setAttributes(event.attributes ?: emptyMap())
                    .log()
            }

            is FeedbackEvent.Track -> {
                // Track and operational chains differ only in the category call.
                analyticsTracker.screenTracker(event.screen)
                    .track()
                    .action(event.actionName, event.actionSubject)
                    .setTags(event.tags)
                    .setAttributes(event.attributes ?: emptyMap())
                    .log()
            }

            is FeedbackEvent.Operational -> {
                analyticsTracker.screenTracker(event.screen)
                    .operational()
                    .action(event.actionName, event.actionSubject)
                    .setTags(event.tags)
                    .setAttributes(event.attributes ?: emptyMap())
                    .log()
            }
        }
    }
}
