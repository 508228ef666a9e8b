/*
 * Lists swimlane strategy kinds, each with a string id, and maps strings back to kinds.
 */
package com.atlassian.android.jira.core.features.board.data

enum class SwimlaneStrategyId constructor(@get:JvmName("idValue") val id: String) {
    None("none"),
    Assignee("assignee"),
    IssueParent("issueparent"),
    IssueChildren("issuechildren"),
    AssigneeUnassignedFirst("assigneeUnassignedFirst"),
    Custom("custom"),
    ParentChild("parentChild"),
    Epic("epic"),
    Project("project"),
    Unknown("unknown");

    fun getId(): String {
        return id
    }

    companion object {
        /**
         * Exact, case-sensitive match: "epic" gives Epic, while "Epic" or any unlisted string
         * gives Unknown.
         */
        fun from(strategyId: String): SwimlaneStrategyId = values()
                .firstOrNull {
                    it.id == strategyId
                }
                ?: Unknown
    }
}
