package com.atlassian.android.jira.core.features.issue

import java.io.Serializable

/**
 * Names an issue or a project either by its numeric id or by its key. [value] is the form sent to
 * the server and used for cache keys: the id in decimal, or the key as given.
 */
sealed class IdOrKey : Serializable {

    abstract val value: String

    sealed class IssueIdOrKey : IdOrKey() {

        data class IssueId(val id: Long) : IssueIdOrKey() {
            override val value: String
                get() = id.toString()
        }

        data class IssueKey(val key: String) : IssueIdOrKey() {
            override val value: String
                get() = key
        }
    }

    data class ProjectIdOrKey(override val value: String) : IdOrKey()
}
