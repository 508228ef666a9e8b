package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

/**
 * Builds a node of [type] whose finished node is added to [parent]; [wrapper], when given, is the
 * node the built one goes into before it reaches the parent.
 */
open class ContentBuilder<P : Builder<P>, S : ContentBuilder<P, S>>(
    type: Type,
    private val parent: P,
    attrs: Map<String, Any?>? = null,
    private val wrapper: Content? = null
) : Builder<S> {
    private val node = Content(type).apply { attrs?.forEach { (key, value) -> addAttr(key, value) } }

    @Suppress("UNCHECKED_CAST")
    override fun content(content: Content): S {
        node.addContent(content)
        return this as S
    }

    /**
     * Adds the built node to the parent and returns the parent.
     */
    fun appendToDocument(): P = parent.content(wrapper?.apply { addContent(node) } ?: node)
}
