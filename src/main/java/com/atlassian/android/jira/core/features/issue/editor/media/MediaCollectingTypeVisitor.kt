package com.atlassian.android.jira.core.features.issue.editor.media

import com.atlassian.mobilekit.adf.AbstractCollectingTypeVisitor
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

/**
 * Signals collection [Content] which contains media items or might traverse into it (aka it has
 * nested media items).
 */
internal class MediaCollectingTypeVisitor : AbstractCollectingTypeVisitor<Boolean>() {
    /**
     * Returning true marks a node to descend into. Only the root, paragraphs and media containers
     * qualify, so media anywhere else is never collected.
     */
    override fun visit(type: Type, param: Content): Boolean = when (type) {
        Type.DOC,
        Type.PARAGRAPH,
        Type.MEDIASINGLE,
        Type.MEDIAGROUP -> true
        Type.MEDIA -> {
            collect(param)
            true
        }
        else -> false
    }
}
