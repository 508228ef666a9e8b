package com.atlassian.android.jira.core.common.external.jiraplatform.depricated

/**
 * A REST resource that gives its id.
 */
interface RestIdentifiableEntity<T> {
    val id: T
}
