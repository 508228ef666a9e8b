/*
 * Wraps one issue comment, with its issue, project and reply context, as the content of an
 * IssueField keyed by KEY_PREFIX plus the comment id. from gives the field the ADF comment type
 * and makes it editable exactly when the comment can be edited, while forAllActivity uses the
 * all-activity comment type and leaves editability unset. isCommentField finds these fields again
 * by the key prefix alone.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentProperty
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

/**
 * shouldHighlightThisCommentField is the only var, so highlighting can change after the field is
 * built; like every constructor property, it takes part in equals and hashCode.
 */
data class CommentField(
    val comment: Comment,
    val isInternal: Boolean,
    val issueId: Long,
    val projectKey: String,
    val canBeReplied: Boolean,
    val commentMenuActionListener: CommentMenuActionListener,
    var shouldHighlightThisCommentField: Boolean = false
) {
    companion object {
        /**
         * A comment with id 42 gets the key KEY_PREFIX followed by 42, so each comment id maps to
         * exactly one key.
         */
        const val KEY_PREFIX = "com.atlassian.android.jira.core.base:comment.id."

        @JvmStatic
        fun from(
            comment: Comment,
            isInternal: Boolean,
            issueId: Long,
            projectKey: String,
            canBeReplied: Boolean,
            menuActionListener: CommentMenuActionListener,
            shouldHighlightThisCommentField: Boolean = false
        ): IssueField =
            IssueField.Builder(createKey(comment), fieldType(comment))
                .setEditable(comment.canEdit)
                .setContent(CommentField(comment, isInternal, issueId, projectKey, canBeReplied, menuActionListener, shouldHighlightThisCommentField))
                .build()

        /**
         * Unlike from, this never calls setEditable and uses a fixed all-activity type, so the
         * result shares its key but not its type with the field from gives.
         */
        @JvmStatic
        fun forAllActivity(
            comment: Comment,
            isInternal: Boolean,
            issueId: Long,
            projectKey: String,
            canBeReplied: Boolean,
            menuActionListener: CommentMenuActionListener,
            shouldHighlightThisCommentField: Boolean = false
        ): IssueField =
            IssueField.Builder(createKey(comment), KnownType.AppAllActivityCommentField).setContent(
                CommentField(
                    comment,
                    isInternal,
                    issueId,
                    projectKey,
                    canBeReplied,
                    menuActionListener,
                    shouldHighlightThisCommentField
                )
            ).build()

        /**
         * The comment argument is ignored, so every field built by from gets AppAdfCommentField.
         */
        @JvmStatic
        private fun fieldType(comment: Comment): KnownType<*> = KnownType.AppAdfCommentField

        @JvmStatic
        fun createKey(comment: Comment) = createKey(comment.id)

        @JvmStatic
        fun createKey(commentId: Long) = KEY_PREFIX + commentId

        @JvmStatic
        fun isCommentField(info: ViewInfo<*>) = isCommentField(info.content)

        /**
         * Only the key prefix is checked, so any field whose key begins with KEY_PREFIX counts,
         * whatever its type or content.
         */
        @JvmStatic
        fun isCommentField(field: IssueField) = field.key.startsWith(KEY_PREFIX)
    }

    interface CommentMenuActionListener {
        /**
         * Every callback has an empty default body, so implementers override only the events they
         * handle.
         */
        fun onCommentMenuOpened() {}
        fun onDeleteCommentDialogOpened() {}
        fun onChangeCommentPrivacyDialogOpened() {}
        fun onCommentPrivacyChanged(newValue: CommentProperty.Visibility) {}
    }
    sealed class CommentFieldInlineAction {
        /**
         * Carries the comment being replied to.
         */
        data class ReplyClicked(val comment: Comment) : CommentFieldInlineAction()
    }
}
