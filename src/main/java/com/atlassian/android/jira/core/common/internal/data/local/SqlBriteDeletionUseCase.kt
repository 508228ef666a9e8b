package com.atlassian.android.jira.core.common.internal.data.local

/**
 * Use case for removing old SqlBrite files which are unused and can be deleted from the disk.
 */
interface SqlBriteDeletionUseCase {
    /**
     * Returns nothing, so callers cannot tell whether any files were removed.
     */
    fun execute()
}
