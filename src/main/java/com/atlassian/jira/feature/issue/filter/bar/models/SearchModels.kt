package com.atlassian.jira.feature.issue.filter.bar.models

/**
 * What the issue search's filters hold once chosen: each value by the id the query names it by
 * and the name a readable query shows.
 */
data class SearchProject(val id: Long, val key: String)

data class SearchIssueType(val name: String, val id: String = name)

data class SearchVersion(val id: String, val name: String)

data class SearchComponent(val id: String, val name: String)

data class SearchSprint(val id: Long, val name: String)

data class SearchStatusCategory(val name: String)

/**
 * The key of a recently opened project, which turns a search for a number into that project's
 * issue key.
 */
data class RecentProjectKey(val key: String)
