/*
 * A sealed hierarchy of analytics events. The base holds the event category, the screen name and
 * the tags, which default to feedbackScreen and PRODUCT_TAG. Each nested subtype adds the action
 * fields that its branch in FeedbackAnalytics reads.
 */
package com.atlassian.mobilekit.module.feedback.analytics

internal sealed class FeedbackEvent(
    private val type: EventType,
    val screen: String = "feedbackScreen",
    val tags: List<String> = PRODUCT_TAG
) {
    sealed class Screen(
        val attributes: Map<String, Any>
    ) :
        FeedbackEvent(EventType.SCREEN)

    sealed class UI(
        val actionName: String,
        val actionSubject: String,
        val subjectId: String,
        val attributes: Map<String, Any>? = null
    ) :
        FeedbackEvent(EventType.UI)

    sealed class Track(
        val actionName: String,
        val actionSubject: String,
        val attributes: Map<String, Any>? = null
    ) :
        FeedbackEvent(EventType.TRACK)

    /**
     * Unlike UI and Track, attributes have no default here, so each subclass must pass them
     * explicitly, possibly as null.
     */
    sealed class Operational(
        val actionName: String,
        val actionSubject: String,
        val attributes: Map<String, Any>?
    ) :
        FeedbackEvent(EventType.OPERATIONAL)
}
