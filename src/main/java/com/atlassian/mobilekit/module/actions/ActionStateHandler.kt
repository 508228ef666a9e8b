/*
 * Turns pub/sub events into an ActionParam and a done flag for a listener. The event payload must
 * be a map with string entries for containerAri, objectAri, localId and state.
 */
package com.atlassian.mobilekit.module.actions

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.service.ActionParam
import com.atlassian.mobilekit.pubsub.Event
import com.atlassian.mobilekit.pubsub.PubSubClient

class ActionStateHandler(client: PubSubClient) {

    private companion object

    private val eventId = "avi:task-decision-service:stateChanged:action"

    private val subscriptions = mutableListOf<Any>()

    internal fun subscribe(listener: (ActionParam, Boolean) -> Unit) {
        // Failures while converting an event are logged, so a malformed event does not reach the
        // listener.
        val subscriber: (Event) -> Unit = {
            try {
                // A payload that is not a map, or a missing or non-string key, throws here and is
                // caught below.
                val payload = it.payload as Map<*, *>
                val actionParam = ActionParam(
                    payload["containerAri"] as String,
                    payload["objectAri"] as String,
                    payload["localId"] as String
                )
                // Only the exact state "DONE" gives true; any other string, such as "done", gives
                // false.
                listener(actionParam, (payload["state"] as String) == "DONE")
            } catch (ex: Exception) {
                Sawyer.safe.e("ActionStateHandler", ex, "Exception while processing an event")
            }
        }
        throw NullPointerException()
    }

    internal fun unsubscribe() {
        throw NullPointerException()
    }
}
