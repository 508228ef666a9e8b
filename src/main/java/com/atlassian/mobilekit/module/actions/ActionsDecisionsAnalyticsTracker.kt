/*
 * Logs action and decision analytics events through Atlassian context tracking. Each event carries
 * the config's container and object ARIs, localId and userContext, and the list context's id,
 * position and size. Fixed package attributes and a fabricElements tag are added to every event. A
 * check sends a UI event with subject action and no subject id. Inserts and deletes send TRACK
 * events with subject text, a subject id of action or decision, and inputMethod button.
 */
package com.atlassian.mobilekit.module.actions

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking

class ActionsDecisionsAnalyticsTracker(
    private val config: AnalyticsConfig,
) {
    private val listContext = config.listContext

    /**
     * Maps each event type to the AtlassianContextTracker function that opens a builder for that
     * kind of event from the provider.
     */
    private enum class EventType(val contextTracking: (AnalyticsContextProvider) -> AtlassianContextTracking) {
        UI(AtlassianContextTracker::ui),
        OPS(AtlassianContextTracker::ops),
        TRACK(AtlassianContextTracker::track),
    }

    fun trackActionChecked(checked: Boolean) {
        // The action name is the new state: checked=true logs "checked".
        val state = if (checked) "checked" else "unchecked"

        track(
            type = EventType.UI,
            actionName = state,
            actionSubject = "action",
            subjectId = null,
            map =
                mapOf(
                    "containerAri" to config.containerAri,
                    "objectAri" to config.objectAri,
                    "localId" to config.localId,
                    "listLocalId" to listContext.listLocalId,
                    "userContext" to config.userContext.toString(),
                    "position" to listContext.itemPosition,
                    "listSize" to listContext.listSize,
                ),
        )
    }

    fun trackActionInserted() = trackInsertedDeleted("inserted", "action")

    fun trackActionDeleted() = trackInsertedDeleted("deleted", "action")

    fun trackDecisionInserted() = trackInsertedDeleted("inserted", "decision")

    fun trackDecisionDeleted() = trackInsertedDeleted("deleted", "decision")

    /**
     * For example, trackDecisionDeleted logs action deleted on subject text with subject id
     * decision.
     */
    private fun trackInsertedDeleted(
        actionName: String,
        subjectId: String,
    ) {
        track(
            type = EventType.TRACK,
            actionName = actionName,
            actionSubject = "text",
            subjectId = subjectId,
            map =
                mapOf(
                    "inputMethod" to "button",
                    "containerAri" to config.containerAri,
                    "objectAri" to config.objectAri,
                    "localId" to config.localId,
                    "listLocalId" to listContext.listLocalId,
                    "userContext" to config.userContext.toString(),
                    "position" to listContext.itemPosition,
                    "listSize" to listContext.listSize,
                ),
        )
    }

    private fun track(
        type: EventType,
        actionName: String,
        actionSubject: String,
        subjectId: String?,
        map: Map<String, Any>,
    ) {
        // CONSTANT_ATTRIBUTES is on the right of +, so its values override any event attribute
        // with the same key.
        type.contextTracking(config.analyticsContextProvider)
            .action(actionName, actionSubject)
            .setAttributes(map + CONSTANT_ATTRIBUTES)
            .setTags(CONSTANT_TAGS)
            .apply {
                // UI events pass null, so no subject id is set for them.
                if (subjectId != null) {
                    setSubjectId(subjectId)
                }
            }
            .log()
    }

    private companion object {
        /**
         * Merged into every event's attributes.
         */
        @Deprecated("")
        private val CONSTANT_ATTRIBUTES: Map<String, String> =
            mapOf(
                "packageVersion" to "23.10.0",
                "packageName" to "actions-decisions",
            )

        @Deprecated("")
        private val CONSTANT_TAGS = listOf("fabricElements")
    }
}
