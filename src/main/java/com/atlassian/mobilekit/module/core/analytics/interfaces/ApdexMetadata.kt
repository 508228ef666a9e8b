/*
 * Describes how a timed event is reported as apdex: its type, task, optional id, threshold and
 * extra fields.
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.ApdexEventType

data class ApdexMetadata(
    val type: ApdexEventType,
    val task: String,
    val taskId: String? = null,
    val threshold: Long = 1000,
    val additionalMeta: Map<String, Any> = emptyMap()
)
