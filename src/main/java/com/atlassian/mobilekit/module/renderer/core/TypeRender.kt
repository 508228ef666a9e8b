/*
 * Renders one content node into an Editable in three steps that render runs in order: start
 * records the output length, from sends each child back through the renderer, and end records the
 * length again. start and end therefore bracket the text this node produced. Before each child is
 * dispatched, shareWithChild supplies the metadata set on it.
 */
package com.atlassian.mobilekit.module.renderer.core

import android.text.Editable
import android.text.Spanned
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.renderer.core.BaseRenderer

abstract class TypeRender(open val renderer: BaseRenderer) {

    /**
     * Returns start position of current range of the content being edited.
     */
    var start = 0
        private set

    /**
     * Returns end position of current range of the content being edited.
     */
    var end = 0
        private set

    open fun start(out: Editable, content: Content) {
        start = out.length
    }

    open fun from(out: Editable, content: Content) {
        val children = content.content

        // Null children append nothing.
        children?.forEachIndexed { index, childContent ->
            childContent.edit().setMetadata(shareWithChild(content, childContent, index))
            dispatchToContent(out, childContent, index, children.size)
        }
    }

    open fun dispatchToContent(out: Editable, content: Content, index: Int, size: Int) {
        renderer.from(out, content)
        // A newline goes only between children: with three children, indices 0 and 1 get one and
        // index 2 does not.
        if (index < size - 1 && isBlockContainer()) out.append('\n')
    }

    protected open fun shareWithChild(currentNode: Content, child: Content, index: Int): Any? {
        return null
    }

    open fun end(out: Editable, content: Content) {
        end = out.length
    }

    /**
     * Throws unless a subclass overrides it.
     */
    open fun toContent(substring: Spanned, data: Any?): Content {
        throw UnsupportedOperationException("Not supported by this type")
    }

    fun render(out: Editable, content: Content) {
        start(out, content)
        from(out, content)
        end(out, content)
    }

    open fun isBlockContainer() = true

    companion object {
        // a zero-width left-to-right mark
        const val INVISIBLE_CHAR = "\u200E"
    }
}
