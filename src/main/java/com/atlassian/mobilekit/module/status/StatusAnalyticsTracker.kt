/*
 * Sends UI analytics events from the status color picker through one AnalyticsTracker, which is
 * built with fixed package attributes and tags. Both track methods read the same three attributes
 * from a StatusPickerState: the color's adfName, the localId and a "new"/"update" state word. They
 * differ only in the action name. The clock can be replaced with a fixed function when the tracker
 * is constructed.
 */
package com.atlassian.mobilekit.module.status

import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.fabric.analytics.Stopwatch
import com.atlassian.mobilekit.fabric.analytics.notNullMapOf
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

internal class StatusAnalyticsTracker(
    analyticsContextProvider: AnalyticsContextProvider,
    currentTimeMillis: () -> Long = { System.currentTimeMillis() }
) {

    init {
        Stopwatch(currentTimeMillis)
    }

    private val analyticsTracker = AnalyticsTracker(
        analyticsContextProvider,
        CONSTANT_ATTRIBUTES,
        CONSTANT_TAGS
    )

    // Reported when a color radio button becomes checked, with the state that includes the newly
    // chosen color.
    fun trackStatusColorClicked(statusPickerState: StatusPickerState) {
        analyticsTracker.track(
            eventType = EventType.UI,
            action = "clicked",
            actionSubject = "statusColorPicker",
            attributes = notNullMapOf(
                "color" to statusPickerState.color.adfName,
                "localId" to statusPickerState.localId,
                "state" to statusPickerState.isNew.stateValue()
            )
        )
    }

    // Reported when the color row is revealed; the color is whatever was selected before opening.
    fun trackColorPickerOpened(statusPickerState: StatusPickerState) {
        analyticsTracker.track(
            eventType = EventType.UI,
            action = "opened",
            actionSubject = "statusColorPicker",
            attributes = notNullMapOf(
                "color" to statusPickerState.color.adfName,
                "localId" to statusPickerState.localId,
                "state" to statusPickerState.isNew.stateValue()
            )
        )
    }

    // Maps isNew to the event's state attribute: true gives "new", false gives "update".
    private fun Boolean.stateValue(): String = if (this) {
        "new"
    } else {
        "update"
    }

    companion object {

        /**
         * Passed to the tracker at construction, together with the tags, rather than per event.
         */
        @Suppress("Deprecation")
        private val CONSTANT_ATTRIBUTES: Map<String, String> = mapOf(
            "packageVersion" to "19.62.0",
            "packageName" to "status"
        )

        @Suppress("Deprecation")
        private val CONSTANT_TAGS = listOf("fabricElements")
    }
}
