/*
 * Given a publisher, supplies a timed event; the result may be null.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.TimedEvent

interface TimedEventProviding {
    fun event(publisher: TimedEventPublishing): TimedEvent?
}
