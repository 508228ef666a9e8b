package com.atlassian.android.jira.core.common.internal.data.pii

/**
 * Clears cached images, the final step of each account's wipe.
 */
internal interface ImageCacheCleaner {

    fun clear()
}
