/*
 * A serializable record of a create, update or delete on an issue, identified by both its id and
 * its key.
 */
package com.atlassian.android.jira.core.features.issue.common

import java.io.Serializable

data class IssueAction(
    val id: Long,
    val key: String,
    val action: Action
) : Serializable {
    enum class Action {
        CREATE,
        UPDATE,
        DELETE
    }
}
