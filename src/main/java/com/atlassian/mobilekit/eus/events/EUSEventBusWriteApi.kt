/*
 * Write side of the bus, used by the event producers.
 */
package com.atlassian.mobilekit.eus.events

interface EUSEventBusWriteApi {
    fun produceEvent(event: EUSEvent)
}
