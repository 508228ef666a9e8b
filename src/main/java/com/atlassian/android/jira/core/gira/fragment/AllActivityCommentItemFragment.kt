/*
 * Holds the parsed shape of a comment in the activity feed: an optional comment item with its
 * author, last editor, visibility restriction and body. Author and UpdateAuthor have identical
 * fields but remain separate types.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.atlassian.android.jira.core.gira.type.VisibilityType

data class AllActivityCommentItemFragment(
    val commentItem: CommentItem?
) {
    /**
     * Only id, created and jsdPublic are non-null, and bodyAdf is kept as a raw string.
     */
    data class CommentItem(
        val id: String,
        val author: Author?,
        val updateAuthor: UpdateAuthor?,
        val visibility: Visibility?,
        val created: Long,
        val updated: Long?,
        val jsdPublic: Boolean,
        val bodyAdf: String?
    )

    data class Author(
        val accountId: String?,
        val displayName: String?,
        val avatarUrl: String?,
        val active: Boolean?
    )

    data class UpdateAuthor(
        val accountId: String?,
        val displayName: String?,
        val avatarUrl: String?,
        val active: Boolean?
    )

    data class Visibility(
        val type: VisibilityType,
        val value: String
    )
}
