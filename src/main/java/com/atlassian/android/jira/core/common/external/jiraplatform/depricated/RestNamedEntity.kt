package com.atlassian.android.jira.core.common.external.jiraplatform.depricated

/**
 * A REST resource that gives its name.
 */
interface RestNamedEntity {
    val name: String
}
