/*
 * Models properties that can be attached to a comment; the shown kind is visibility, either public
 * or internal.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data

/**
 * Marker class for comment properties
 */
sealed class CommentProperty {
    sealed class Visibility : CommentProperty() {
        object Public : Visibility()
        object Internal : Visibility()
    }
}
