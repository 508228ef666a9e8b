package com.atlassian.android.jira.core.common.internal.data.pii

/**
 * Clears personally identifiable information that a class has saved to cache.
 */
interface PersonallyIdentifiableInformationCleaner {
    /**
     * Suspends so implementations can do storage work, which means callers need a coroutine.
     */
    suspend fun clear()
}
