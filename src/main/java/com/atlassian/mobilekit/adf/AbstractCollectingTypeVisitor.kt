package com.atlassian.mobilekit.adf

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

/**
 * The Type.Visitor that visits each node of a type hierarchy and collects
 * the Content associated to that type.
 */
abstract class AbstractCollectingTypeVisitor<R> : Type.Visitor<R, Content> {
    /**
     * Backing list; only collect() adds to it, so subclasses cannot remove or reorder entries.
     */
    private val mutableCollectedContent = mutableListOf<Content>()
    val collectedContent: List<Content> by ::mutableCollectedContent

    protected fun collect(content: Content?) {
        // Null content is skipped, so nothing is added for types without content.
        content?.also { mutableCollectedContent += it }
    }
}
