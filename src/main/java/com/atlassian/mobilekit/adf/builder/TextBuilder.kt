package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Mark
import com.atlassian.mobilekit.module.editor.content.MarkType

/**
 * Adds marks to a text node.
 */
class TextBuilder<T>(private val node: Content) {
    /**
     * Adds a mark of [type] with no attributes.
     */
    fun withMark(type: MarkType): TextBuilder<T> {
        node.addMark(Mark.mark(type))
        return this
    }

    /**
     * Adds a mark of [type] with one attribute, such as a link's href.
     */
    fun withMark(type: MarkType, key: String, value: Any): TextBuilder<T> {
        node.addMark(Mark.mark(type, key, value))
        return this
    }

    fun build(): Content = node
}
