/*
 * Logs analytics events for the reaction UI through an optional AnalyticsContextProvider.
 * Durations come from an injectable clock, which defaults to elapsed realtime. Loading time runs
 * from trackReactionsLoadingStarted to the first trackReactionsLoadingFinished; picker time runs
 * from trackPickerShown to a selection, a "more" tap or a close. Shared flags limit each load to
 * one rendered event and emit a cancelled event only when the picker closes with no choice. Every
 * event carries constant package attributes, the ARIs from setAris and a constant tag; with a null
 * provider nothing is logged.
 */
package com.atlassian.mobilekit.module.reactions

import android.os.SystemClock
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking

class ReactionsAnalyticsTracker(
    private val analyticsContextProvider: AnalyticsContextProvider?,
    private val currentTimeMillis: () -> Long = SystemClock::elapsedRealtime
) {

    /**
     * This starts at zero, so a duration computed before any trackPickerShown call is simply the
     * current clock reading.
     */
    private var pickerOpenedTime: Long = 0L
    private var reactionLoadingStartedTime: Long = 0L
    private var loadingFinished = false
    private var userSelectedMore = false
    private var userSelectedReaction = false
    /**
     * This stays empty until setAris is called, so earlier events carry no ARI attributes.
     */
    private var ariAttributes: Map<String, String> = emptyMap()

    fun setAris(containerAri: Ari, objectAri: Ari) {
        ariAttributes = mapOf(
            "containerAri" to containerAri.toString(),
            "ari" to objectAri.toString()
        )
    }

    fun trackReactionsLoadingStarted() {
        reactionLoadingStartedTime = currentTimeMillis()
        // Clearing the flag lets the next finish call report this load.
        loadingFinished = false
    }

    fun trackReactionsLoadingFinished() {
        // Example: started at 1000 and finished at 1350 logs a duration of 350. A second finish
        // call before a new start logs nothing.
        if (!loadingFinished) {
            val duration = currentTimeMillis() - reactionLoadingStartedTime
            track(
                eventType = EventType.OPS,
                action = "rendered",
                actionSubject = "reactionView",
                actionSubjectId = null,
                attributes = mapOf("duration" to duration)
            )
        }
        loadingFinished = true
    }

    fun trackPickerShown(reactionEmojiCount: Int) {
        pickerOpenedTime = currentTimeMillis()
        track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "reactionPickerButton",
            actionSubjectId = null,
            attributes = mapOf("reactionEmojiCount" to reactionEmojiCount)
        )
    }

    fun trackPickerReactionMoreSelected() {
        val duration = currentTimeMillis() - pickerOpenedTime
        track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "reactionPicker",
            actionSubjectId = "more",
            attributes = mapOf("duration" to duration)
        )
        // Setting this flag suppresses the cancelled event at the next trackPickerClosed.
        userSelectedMore = true
    }

    fun trackPickerReactionSelected(emojiId: String, emojiState: EmojiState) {
        val duration = currentTimeMillis() - pickerOpenedTime
        track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "reactionPicker",
            actionSubjectId = "emoji",
            attributes = mapOf(
                "emojiId" to emojiId,
                "duration" to duration,
                "previousState" to emojiState.value,
                "source" to "quickSelector"
            )
        )
        // Setting this flag suppresses the cancelled event at the next trackPickerClosed.
        userSelectedReaction = true
    }

    fun trackPickerClosed() {
        // Example: shown at 2000 and closed at 2600 with no choice logs "cancelled" with a
        // duration of 600.
        if (!userSelectedReaction && !userSelectedMore) {
            val duration = currentTimeMillis() - pickerOpenedTime
            track(
                eventType = EventType.UI,
                action = "cancelled",
                actionSubject = "reactionPicker",
                actionSubjectId = null,
                attributes = mapOf("duration" to duration)
            )
        }

        // Both flags are reset on every close, so each picker session starts with no choice
        // recorded.
        userSelectedReaction = false
        userSelectedMore = false
    }

    fun trackReactionUpdated(
        emojiId: String,
        type: ReactionUpdatedType
    ) {
        track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "existingReaction",
            actionSubjectId = null,
            attributes = mapOf(
                "emojiId" to emojiId,
                "added" to (type == ReactionUpdatedType.ADD)
            )
        )
    }

    fun trackReactionLongClicked(emojiId: String) {
        track(
            eventType = EventType.UI,
            action = "longClicked",
            actionSubject = "existingReaction",
            actionSubjectId = null,
            attributes = mapOf(
                "emojiId" to emojiId
            )
        )
    }

    private fun track(
        eventType: EventType,
        action: String,
        actionSubject: String,
        actionSubjectId: String?,
        attributes: Map<String, Any>
    ) {
        // Each step is skipped once a null appears, so a null provider logs nothing. In the
        // attribute merge, later maps win on duplicate keys: ARI attributes override the
        // constants, and both override the event's own attributes.
        analyticsContextProvider
            ?.let { eventType.contextTracking(it) }
            ?.action(action, actionSubject)
            ?.setAttributes(attributes + CONSTANT_ATTRIBUTES + ariAttributes)
            ?.setTags(CONSTANT_TAGS)
            ?.let { factory ->
                actionSubjectId?.let { id -> factory.setSubjectId(id) }
                factory.log()
            }
    }

    /**
     * Each event type chooses the provider's operational context or its UI context.
     */
    private enum class EventType(val contextTracking: (AnalyticsContextProvider) -> AtlassianContextTracking) {
        OPS({ it.operationalContext() }),
        UI({ it.uiContext() });
    }

    private companion object {
        private val CONSTANT_ATTRIBUTES = mapOf(
            "packageVersion" to "44.15.0",
            "packageName" to "reactions"
        )
        private val CONSTANT_TAGS = listOf("fabricElements")
    }

    /**
     * trackReactionUpdated only checks whether the type is ADD; any other value counts as a
     * removal.
     */
    enum class ReactionUpdatedType(private val value: String) {
        ADD("add"),
        REMOVE("remove")
    }
}
