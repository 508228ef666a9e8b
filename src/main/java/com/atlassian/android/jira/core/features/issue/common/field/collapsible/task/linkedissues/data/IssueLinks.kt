package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

/**
 * The links of an issue in the order the site gives them. [IssueLinksGsonAdapter] reads and writes
 * it as a plain JSON array of links.
 */
class IssueLinks(private val links: List<IssueLink>) : List<IssueLink> by links {

    override fun equals(other: Any?): Boolean = other is IssueLinks && links == other.links

    override fun hashCode(): Int = links.hashCode()

    override fun toString(): String = "IssueLinks$links"
}
