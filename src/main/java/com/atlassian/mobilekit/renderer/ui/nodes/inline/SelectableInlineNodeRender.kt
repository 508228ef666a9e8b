/*
 * Base for inline node renderers that draw a selection highlight. Selection drawing is passed to
 * the HighlightSelection given at construction. Appending a node to an annotated string inserts a
 * placeholder that the supplied composable renders.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.prosemirror.model.Node

abstract class SelectableInlineNodeRender<T : Node>(private val selectionHighlight: HighlightSelection) : BaseInlineNodeRender<T>() {
    open fun AnnotatedString.Builder.append(placeholderFunction: @Composable (T, Any?) -> Unit) {
        appendPlaceholder(placeholderFunction)
    }

    override fun DrawScope.renderSelection(node: T, paragraph: MultiParagraph, start: Int, end: Int, data: Any?) {
        with(selectionHighlight) { renderBackground(paragraph, start, end) }
    }
}
