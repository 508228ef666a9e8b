/*
 * A named event with a mutable start, duration and attribute map.
 */
package com.atlassian.mobilekit.module.core.analytics.model

data class TimedEvent(
    val name: String,
    var start: Long,
    var duration: Long,
    var attributes: Map<String, Any>
)
