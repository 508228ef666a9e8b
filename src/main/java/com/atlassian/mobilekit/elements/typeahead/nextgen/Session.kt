/*
 * Tracks one typeahead session. The first text change after creation or end() assigns a new id and
 * starts the session timer. Every change records the query and restarts the render timer. An empty
 * sessionId means no session is active.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import com.atlassian.mobilekit.fabric.analytics.Stopwatch
import java.util.UUID

class Session(
    private val stopWatch: Stopwatch = Stopwatch(),
    private val uuidGenerator: () -> String = { UUID.randomUUID().toString() }
) {
    var lastQuery: String = ""
        private set
    var sessionId = ""
        private set

    fun onTextChanged(text: String) {
        lastQuery = text
        if (sessionId == "") {
            stopWatch.recordStartEvent("session")
            sessionId = uuidGenerator()
        }
        stopWatch.recordStartEvent("rendered")
    }

    fun renderedDuration() = stopWatch.elapsedTimeSince("rendered")
    fun sessionDuration() = stopWatch.elapsedTimeSince("session")

    fun end() {
        sessionId = ""
        lastQuery = ""
    }

    fun isActive() = sessionId != ""

    companion object
}
