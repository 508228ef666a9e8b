package com.atlassian.android.jira.core.features.issue.editor.media

import android.annotation.SuppressLint
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentTraverse

/**
 * Drops all media identifier collections associated with media item [Content] nodes within
 * this node.
 */
@SuppressLint("RestrictedApi")
internal fun Content.emptyCollections(): Content =
    this.also {
        // A new visitor for each call keeps nodes collected by earlier calls out of this one.
        val visitor = MediaCollectingTypeVisitor()
        ContentTraverse(
            visitor,
            ContentTraverse.AndPredicate()
        )
            .traverse(this)
        // Edits run after the traversal ends, so the tree is not changed mid-walk. The receiver
        // itself is modified and returned.
        visitor.collectedContent.forEach { media ->
            media.edit().setEmptyCollection()
        }
    }
