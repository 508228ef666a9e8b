/*
 * Reports emoji analytics events for three surfaces: the emoji typeahead, the emoji picker and its
 * skin tone selector. Every event goes through one AnalyticsTracker built with fixed tags and
 * attributes. Each method builds its own attribute map by joining smaller maps with +, so optional
 * attributes are simply left out when they are absent. A stopwatch keyed by two labels supplies
 * the picker durations, which relies on trackPickerOpen running before trackPickerClose and
 * trackEmojiClickInPicker. Typeahead events share a common block of session, query and duration
 * attributes.
 */
package com.atlassian.mobilekit.module.emoji

import android.os.SystemClock
import com.atlassian.mobilekit.elements.typeahead.nextgen.SelectionSource
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.fabric.analytics.Stopwatch
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

class EmojiAnalyticsTracker @JvmOverloads constructor(
    analyticsContextProvider: AnalyticsContextProvider,
    currentTimeMillis: () -> Long = SystemClock::elapsedRealtime
) : TypeaheadAnalyticsTracker<Emoji>() {

    /**
     * Holds the latest value given to setSessionId, and becomes null when it is cleared.
     */
    private var sessionId: String? = null

    private val fixedTags = listOf("fabricElements")

    private val fixedAttributes = mapOf(
        "packageVersion" to "44.15.0",
        "packageName" to "emoji"
    )

    private val tracker = AnalyticsTracker(
        analyticsContextProvider = analyticsContextProvider,
        fixedAttributes = fixedAttributes,
        fixedTags = fixedTags
    )

    private val stopwatch = Stopwatch(currentTimeMillis)

    companion object {
        // Maps each skin tone modifier code that can appear inside an emoji id to the name
        // reported in the skinToneModifier attribute.
        private val SKIN_TONES = mapOf(
            "1f3fb" to "light",
            "1f3fc" to "mediumLight",
            "1f3fd" to "medium",
            "1f3fe" to "mediumDark",
            "1f3ff" to "dark"
        )
    }

    /**
     * A non-null value both stores the id and emits an invoked event, while null only clears the
     * stored id and sends nothing.
     */
    override fun setSessionId(value: String?) {
        sessionId = value
        value?.run {
            trackSessionStarted(value)
        }
    }

    private fun trackSessionStarted(sessionId: String) {
        tracker.track(
            eventType = EventType.UI,
            action = "invoked",
            actionSubject = "emojiTypeahead",
            attributes = mapOf("sessionId" to sessionId)
        )
    }

    override fun onItemSelected(
        sessionId: String,
        position: Int,
        duration: Long,
        query: String,
        selectionSource: SelectionSource,
        item: Emoji
    ) {
        // The when covers every SelectionSource value, so adding a source stops compilation here
        // until it gets an action name.
        val action = when (selectionSource) {
            SelectionSource.CLICK -> "clicked"
            SelectionSource.ENTER -> "pressed"
        }
        // Maps are merged left to right and their keys are distinct, so none overrides another;
        // skinToneModifier appears only when the emoji yields one.
        tracker.track(
            eventType = EventType.UI,
            action = action,
            actionSubject = "emojiTypeahead",
            attributes = mapOf<String, Any>(
                "position" to position,
                "baseEmojiId" to item.baseId,
                "type" to item.type.label.lowercase()
            ) + item.skinToneModifier()?.let { mapOf("skinToneModifier" to it) }.orEmpty() +
                typeaheadCommonAttributes(sessionId, query, duration)
        )
    }

    override fun onRenderedResults(
        sessionId: String,
        query: String,
        duration: Long,
        items: List<Emoji>
    ) {
        // This is an operational event rather than a UI one; emojiIds keeps the render order, and
        // an empty result list sends an empty list.
        tracker.track(
            eventType = EventType.OPS,
            action = "rendered",
            actionSubject = "emojiTypeahead",
            attributes = mapOf("emojiIds" to items.map { it.id }) +
                typeaheadCommonAttributes(sessionId, query, duration)
        )
    }

    override fun onCancelled(sessionId: String, duration: Long, query: String) {
        tracker.track(
            eventType = EventType.UI,
            action = "cancelled",
            actionSubject = "emojiTypeahead",
            attributes = typeaheadCommonAttributes(sessionId, query, duration)
        )
    }

    /**
     * Only the query's length and whether it holds a space are sent, never its text; for example,
     * the query "thumbs up" gives queryLength 9 and spaceInQuery true.
     */
    private fun typeaheadCommonAttributes(sessionId: String, query: String, duration: Long): Map<String, Any> {
        return mapOf<String, Any>(
            "sessionId" to sessionId,
            "duration" to duration,
            "queryLength" to query.length,
            "spaceInQuery" to (" " in query),
            "typeaheadVersion" to "2.0"
        )
    }

    /**
     * Starts both timers: LABEL_PICKER measures how long the picker stays open, and
     * LABEL_EMOJI_CLICK measures the wait until the first emoji click.
     */
    fun trackPickerOpen() {
        stopwatch.recordStartEvent("LABEL_PICKER")
        stopwatch.recordStartEvent("LABEL_EMOJI_CLICK")
        tracker.track(
            eventType = EventType.UI,
            action = "opened",
            actionSubject = "emojiPicker"
        )
    }

    fun trackPickerClose() {
        val duration = stopwatch.elapsedTimeSince("LABEL_PICKER")
        // A zero reading sends no closed event.
        if (duration == 0L) return
        tracker.track(
            eventType = EventType.UI,
            action = "closed",
            actionSubject = "emojiPicker",
            attributes = mapOf(
                "duration" to duration
            )
        )
    }

    fun trackEmojiClickInPicker(clickedEmoji: Emoji, parentEmoji: Emoji?) {
        // baseEmoji is null when the parent is null or has the clicked emoji's id, so baseEmojiId
        // is sent only for a distinct parent.
        val baseEmoji = parentEmoji.takeIf {
            it?.id != clickedEmoji.id
        }

        // Reads the time since the previous click, or since opening for the first click, then
        // restarts the timer so the next click measures the gap from this one.
        val duration = stopwatch.elapsedTimeSince("LABEL_EMOJI_CLICK")
        stopwatch.recordStartEvent("LABEL_EMOJI_CLICK")
        tracker.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "emojiPicker",
            actionSubjectId = "emoji",
            attributes = mapOf<String, Any>(
                "emojiId" to clickedEmoji.id
            ) +
                baseEmoji?.id?.let {
                    mapOf("baseEmojiId" to it)
                }.orEmpty() +
                clickedEmoji.skinToneModifier()?.let {
                    mapOf("skinToneModifier" to it)
                }.orEmpty() +
                clickedEmoji.category?.label?.lowercase()?.let {
                    mapOf("category" to it)
                }.orEmpty() +
                mapOf("duration" to duration) +
                mapOf("type" to clickedEmoji.type.label.lowercase())
        )
    }

    fun trackCategoryClickInPicker(category: Category) {
        tracker.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "emojiPicker",
            actionSubjectId = "category",
            attributes = mapOf("category" to category.label.lowercase())
        )
    }

    fun trackBackspaceButtonClickInPicker(longPress: Boolean) {
        tracker.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "button",
            actionSubjectId = "emojiBackspaceButton",
            attributes = mapOf(
                "longpress" to longPress
            )
        )
    }

    private val Emoji.baseId: String
        get() = id

    // Skin tone named by the modifier code in the id, or "default" for emojis that have skin variants
    private fun Emoji.skinToneModifier(): String? =
        id.findAnyOf(SKIN_TONES.keys)?.takeIf {
            // findAnyOf returns the first listed code found in the id together with its index, and
            // only the code is used; for example, an id containing 1f3fd gives medium, while an id
            // with no listed code falls to the elvis, and a null result makes callers omit the
            // attribute.
            it.second in SKIN_TONES
        }?.second?.let {
            SKIN_TONES[it]
        } ?: if (hasSkinVariants()) "default" else null

    /**
     * parentEmoji is always reported as the base here, unlike the picker click, which drops a
     * parent that has the clicked emoji's id.
     */
    fun trackSkinToneSelectorOpen(clickedEmoji: Emoji, parentEmoji: Emoji) {
        tracker.track(
            eventType = EventType.UI,
            action = "opened",
            actionSubject = "emojiSkintoneSelector",
            attributes = mapOf<String, Any>(
                "baseEmojiId" to parentEmoji.id
            ) + clickedEmoji.skinToneModifier()?.let {
                mapOf("skinToneModifier" to it)
            }.orEmpty()
        )
    }

    fun trackEmojiClickInSkinToneSelector(clickedEmoji: Emoji, parentEmoji: Emoji) {
        tracker.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "emojiSkintoneSelector",
            attributes = mapOf<String, Any>(
                "baseEmojiId" to parentEmoji.id
            ) + clickedEmoji.skinToneModifier()?.let {
                mapOf("skinToneModifier" to it)
            }.orEmpty()
        )
    }

    fun trackSkinToneSelectorCancel() {
        tracker.track(
            eventType = EventType.UI,
            action = "cancelled",
            actionSubject = "emojiSkintoneSelector"
        )
    }
}
