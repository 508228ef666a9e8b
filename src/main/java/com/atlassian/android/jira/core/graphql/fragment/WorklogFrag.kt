/*
 * Holds one worklog record as nullable fields, with nested types for its two authors, its
 * visibility and its key-value properties.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.atlassian.android.jira.core.graphql.type.CommentVisibilityType

/**
 * Every field is nullable, so callers must handle absent values; timeSpent is text, while
 * timeSpentSeconds is a separate numeric count.
 */
data class WorklogFrag(
    val self: String?,
    val author: WorklogFrag.Author?,
    val updateAuthor: WorklogFrag.UpdateAuthor?,
    val comment: String?,
    val created: String?,
    val updated: String?,
    val visibility: WorklogFrag.Visibility?,
    val started: String?,
    val timeSpent: String?,
    /**
     * The time in seconds spent working on this worklog
     */
    val timeSpentSeconds: Long?,
    val id: String?,
    val issueId: String?,
    val properties: List<WorklogFrag.Property?>?
) {
    /**
     * Author and UpdateAuthor share one shape, a required __typename plus a UserFrag.
     */
    data class Author(
        val __typename: String,
        val userFrag: UserFrag
    )

    data class UpdateAuthor(
        val __typename: String,
        val userFrag: UserFrag
    )

    data class Visibility(
        val type: CommentVisibilityType?,
        val value: String?
    )

    /**
     * The properties list may be null or contain null entries.
     */
    data class Property(
        /**
         * The key of the property
         */
        val key: String?,
        /**
         * The value of the property
         */
        val value: String?
    )
}
