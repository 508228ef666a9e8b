package com.atlassian.android.jira.core.peripheral.datasync

/**
 * UseCase for fetching the data for a user - will be run by a scheduled task on client-side.
 */
interface FetchFreshData {
    /**
     * Suspending so the worker can call it from its coroutine.
     */
    suspend fun execute()
}
