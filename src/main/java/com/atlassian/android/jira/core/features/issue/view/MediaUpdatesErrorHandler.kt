package com.atlassian.android.jira.core.features.issue.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing is emitted to the collector, so errors end the count flow quietly.
 */
@Suppress("EmptyFunctionBlock")
class MediaUpdatesErrorHandler {

    // Errors from the attachment count flow are ignored.
    suspend operator fun invoke(collector: FlowCollector<Int>, e: Throwable) {
    }
}
