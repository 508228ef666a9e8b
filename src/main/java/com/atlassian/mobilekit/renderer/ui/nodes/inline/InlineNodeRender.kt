package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withAnnotation
import com.atlassian.prosemirror.model.Node

/**
 * Interface for rendering inline nodes within the document.
 *
 * This interface provides a pipeline for rendering inline elements that can:
 * - Convert themselves to annotated strings for text layout
 * - Render as actual Compose UI elements
 * - Render a placeholder version of themselves
 * - Provide background and selection highlighting capabilities
 *
 * The rendering pipeline follows these steps:
 * 1. [toAnnotatedString] - Converts the node to an AnnotatedString for text layout
 * 2. [renderInlineNode] - Renders the actual UI content
 * 3. [renderBackground] - Draws background highlights or effects
 * 4. [renderSelection] - Draws text selection highlights
 *
 * @param T The specific type of ProseMirror node this renderer handles
 */
interface InlineNodeRender<T : Node> {
    /**
     * Converts this inline node to an [AnnotatedString] for text layout.
     *
     * The default implementation produces a single placeholder character
     * annotated with the node ID and the main placeholder marker.
     *
     * @param node The ProseMirror node to convert
     * @param data Optional context data
     * @return An AnnotatedString representing this node in the text layout
     */
    @Composable
    fun toAnnotatedString(node: T, data: Any?): AnnotatedString {
        return buildAnnotatedString {
            // The tag strings are matched by exact value, so any change must be made wherever
            // annotations are looked up by these tags. The outer annotation carries the node ID so
            // the character can be traced back to its node.
            withAnnotation("com.atlassian.mobilekit.renderer.ui.inlineContent", node.nodeId.value) {
                // Nested inside the node-ID annotation, so the placeholder marker never covers
                // text outside that node.
                withAnnotation("com.atlassian.mobilekit.renderer.ui.inlineContent.placeholder", "main") {
                    // A single UTF-16 char, so the node spans exactly one offset (end = start + 1)
                    // and both annotations cover that same one-character range; appending more
                    // text would widen the range that background and selection drawing receive.
                    append('\uFFFD')
                }
            }
        }
    }

    /**
     * Renders the actual UI content for this inline node.
     *
     * The default implementation renders nothing.
     *
     * @param node The ProseMirror node to render
     * @param data Optional context data
     */
    @Composable
    fun renderInlineNode(node: T, data: Any?) {
    }

    /**
     * Renders a placeholder version of this inline node.
     *
     * By default, it delegates to [renderInlineNode].
     *
     * @param node The ProseMirror node to render as placeholder
     * @param index The index of the placeholder
     * @param data Optional context data
     */
    @Composable
    fun renderPlaceholder(node: T, index: Int, data: Any?) {
        // The index is ignored here, so every placeholder of a node renders the same content, and
        // overriding only renderInlineNode changes placeholders too.
        renderInlineNode(node, data)
    }

    /**
     * Renders background highlights or effects for this inline node.
     *
     * The default implementation does nothing.
     *
     * @param node The ProseMirror node being rendered
     * @param paragraph The text layout information
     * @param start The start offset of this node in the paragraph
     * @param end The end offset of this node in the paragraph
     * @param data Optional context data
     */
    fun DrawScope.renderBackground(
        node: T,
        paragraph: MultiParagraph,
        start: Int,
        end: Int,
        data: Any?
    ) {
    }

    /**
     * Renders selection highlights for this inline node.
     *
     * The default implementation does nothing.
     *
     * @param node The ProseMirror node being rendered
     * @param paragraph The text layout information
     * @param start The start offset of this node in the paragraph
     * @param end The end offset of this node in the paragraph
     * @param data Optional context data
     */
    fun DrawScope.renderSelection(
        node: T,
        paragraph: MultiParagraph,
        start: Int,
        end: Int,
        data: Any?
    ) {
    }
}
