/*
 * Read side of the bus: a shared stream of delivered events.
 */
package com.atlassian.mobilekit.eus.events

import kotlinx.coroutines.flow.SharedFlow

interface EUSEventBusReadApi {
    val EUSEvents: SharedFlow<EUSEvent>
}
