/*
 * Accepts an attachment fetch error; the body is empty, so nothing is emitted.
 */
package com.atlassian.android.jira.core.features.issue.transition

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.onAttachmentsFetchError(e: Throwable) { }
