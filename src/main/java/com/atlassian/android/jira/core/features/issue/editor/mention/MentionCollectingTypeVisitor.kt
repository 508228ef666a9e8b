package com.atlassian.android.jira.core.features.issue.editor.mention

import com.atlassian.mobilekit.adf.AbstractCollectingTypeVisitor
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

/**
 * Signals collection [Content] which contains mention items or might traverse into it (aka it has
 * nested mention items).
 */
internal class MentionCollectingTypeVisitor : AbstractCollectingTypeVisitor<Boolean>() {
    /**
     * Only the root and paragraphs are descended into, so mentions inside any other node type are
     * not collected.
     */
    override fun visit(type: Type, param: Content): Boolean = when (type) {
        Type.DOC,
        Type.PARAGRAPH -> true
        Type.MENTION -> {
            collect(param)
            true
        }
        else -> false
    }
}
