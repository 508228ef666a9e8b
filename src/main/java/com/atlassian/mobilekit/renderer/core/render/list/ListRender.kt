/*
 * Base for list renderers. For each item, dispatchToContent appends the subclass's getPrefix text
 * and a space, lets the base class render the item, then indents that range with a 20-pixel
 * leading margin. end indents the whole list range as well. The nesting level comes from the
 * "metadata" attribute and defaults to PRIMARY.
 */
package com.atlassian.mobilekit.renderer.core.render.list

import android.text.Editable
import android.text.Spanned
import android.text.style.LeadingMarginSpan

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.list.ListNestLevel.PRIMARY

import kotlin.math.max

abstract class ListRender(renderConfig: BaseRenderer) :
    TypeRender(renderConfig) {

    /**
     * An editable holding only ZERO_WIDTH_CHAR counts as empty, so the item span starts at 0 and
     * covers that character too.
     */
    override fun dispatchToContent(out: Editable, content: Content, index: Int, childIndex: Int) {
        val outLen = max(0, out.realOutLength)
        appendPrefix(out, content, index)
        super.dispatchToContent(out, content, index, childIndex)

        out.setSpan(LeadingMarginSpan.Standard(20), outLen, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun end(out: Editable, content: Content) {
        super.end(out, content)

        out.setSpan(LeadingMarginSpan.Standard(20), out.realStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * If attrs is null, the !! throws and the catch yields PRIMARY; a missing "metadata" key
     * yields null instead.
     */
    override fun shareWithChild(currentNode: Content, child: Content, childIndex: Int): Any? =
        try {
            currentNode.attrs!!["metadata"]
        } catch (e: Exception) {
            PRIMARY
        }

    private fun appendPrefix(editable: Editable, content: Content, index: Int) {
        val level = content.attrs?.get("metadata") as? ListNestLevel ?: PRIMARY
        editable.append(getPrefix(level, index)).append(" ")
    }

    private val Editable.realOutLength: Int
        get() = if (length == 1 && this[0] == ZERO_WIDTH_CHAR) 0 else length

    /**
     * Steps back one when the character just before start is ZERO_WIDTH_CHAR, so the list span
     * includes it; for example, start 5 becomes 4.
     */
    private val Editable.realStart: Int
        get() = if (start > 0 && length >= start && this[start - 1] == ZERO_WIDTH_CHAR) {
            start - 1
        } else {
            start
        }

    abstract fun getPrefix(listNestLevel: ListNestLevel, index: Int): String

    companion object {
        const val ZERO_WIDTH_CHAR = '\u200E'
    }
}
