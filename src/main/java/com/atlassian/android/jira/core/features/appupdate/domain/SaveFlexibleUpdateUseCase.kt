/*
 * Suspending contract for storing a flexible update, so callers need a coroutine.
 */
package com.atlassian.android.jira.core.features.appupdate.domain

import com.atlassian.android.jira.core.features.appupdate.data.FlexibleUpdate

interface SaveFlexibleUpdateUseCase {
    suspend fun execute(flexibleUpdate: FlexibleUpdate)
}
