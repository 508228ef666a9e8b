package com.atlassian.android.jira.core.features.issue.view.store

/**
 * Calling execute may also store the current version code, so it is not read-only.
 */
interface ShouldShowInAppReview {
    /**
     * Returns true if we should show the review prompt:
     * - the version code has moved up by at least two major versions since the last seen one
     * - and the prompt hasn't been seen yet, or was last seen at least 90 days ago
     *
     * Returns false if we shouldn't show review prompt
     */
    fun execute(): Boolean
}
