package com.atlassian.android.jira.core.common.external.jiraplatform.depricated

/**
 * A REST resource that exposes its expandable properties.
 */
interface RestExpandableResource {
    /**
     * Nullable, so callers must handle a resource that reports none.
     */
    val expand: String?
}
