package com.atlassian.mobilekit.module.core.analytics.interfaces

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

/**
 * One event being built: each setter returns the factory, and log() sends the event.
 */
abstract class AbstractContextFactory {
    abstract fun setAttributes(attributes: Map<String, Any?>): AbstractContextFactory
    abstract fun setContainers(containers: Map<String, AnalyticsContainerData>): AbstractContextFactory
    abstract fun setSubjectId(subjectId: String): AbstractContextFactory
    abstract fun setTags(tags: List<String>): AbstractContextFactory
    abstract fun log()
}
