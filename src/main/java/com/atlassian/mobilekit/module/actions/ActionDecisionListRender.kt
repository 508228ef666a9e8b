/*
 * Renders an action or decision list node and shares list details with its children. For each
 * child it builds an ActionDecisionListContext from the list's localId, the child's index and the
 * list's item count. When the node itself has a metadata attribute holding such a context, its
 * rendered range is indented with a leading margin of 100 pixels.
 */
package com.atlassian.mobilekit.module.actions

import android.text.Editable
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class ActionDecisionListRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {

    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        if (isNestedActionList(content)) {
            setActionListSpan(out)
        }
    }

    /**
     * A list with null content reports a size of 1. For example, the third child of a five-item
     * list gets index 2 and size 5.
     */
    override fun shareWithChild(currentNode: Content, child: Content, index: Int): Any {
        return ActionDecisionListContext(
            Content.getAttrOrEmptyString(currentNode, "localId"),
            index,
            currentNode.content?.size ?: 1,
        )
    }

    private fun isNestedActionList(content: Content): Boolean {
        return content.attrs?.get("metadata") is ActionDecisionListContext
    }

    private fun setActionListSpan(editable: Editable) {
        // start and end come from TypeRender. SPAN_PRIORITY orders this span ahead of non-priority
        // spans.
        editable.setSpan(
            LeadingMarginSpan.Standard(100),
            start,
            end,
            Spanned.SPAN_PRIORITY or Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}
