/*
 * Lets inline renderers register composable placeholder functions while building an
 * AnnotatedString and render them later by index. Each appended placeholder is a replacement
 * character tagged with a string annotation whose value is its index in the list, and
 * renderPlaceholder looks that index up again.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.atlassian.prosemirror.model.Node

abstract class BaseInlineNodeRender<T : Node> : InlineNodeRender<T> {
    private val placeholders = mutableListOf<@Composable (T, Any?) -> Unit>()

    @Composable
    override fun renderPlaceholder(node: T, index: Int, data: Any?) {
        // An index with no registered function, such as 2 when only two were appended, falls back
        // to renderInlineNode.
        placeholders.getOrNull(index)?.invoke(node, data) ?: renderInlineNode(node = node, data = data)
    }

    protected fun AnnotatedString.Builder.appendPlaceholder(placeholderFunction: @Composable (T, Any?) -> Unit) {
        placeholders.add(placeholderFunction)
        // The annotation value is the index of the function just added, so the first placeholder
        // gets "0".
        val str = (placeholders.size - 1).toString()
        val annotationIndex = pushStringAnnotation("com.atlassian.mobilekit.renderer.ui.inlineContent.placeholder", str)
        try {
            append('\uFFFD')
        } finally {
            // Popping in finally keeps the builder's annotation stack balanced even if append
            // throws.
            pop(annotationIndex)
        }
    }
}
