/*
 * Immutable data holders for one worklog entry and the people who created and last updated it;
 * every field except the entry's id and created is nullable.
 */
package com.atlassian.android.jira.core.gira.fragment

data class AllActivityWorklogItemFragment(
val worklogItem: WorklogItem?
) {
data class WorklogItem(
val id: String,
val author: Author?,
val updateAuthor: UpdateAuthor?,
val started: Long?,
val updated: Long?,
val created: Long,
val comment: String?,
val timeSpent: String?,
val timeSpentSeconds: Long?
)

data class Author(
val emailAddress: String?,
val accountId: String?,
val displayName: String?,
val avatarUrl: String?
)

/**
 * Unlike Author, this type has no email field.
 */
data class UpdateAuthor(
val accountId: String?,
val displayName: String?,
val avatarUrl: String?
)
}
