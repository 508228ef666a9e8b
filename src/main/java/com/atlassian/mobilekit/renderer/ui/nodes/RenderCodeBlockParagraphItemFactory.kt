/*
 * Builds render items for code block nodes, handing each new item the node and the caller's
 * mapping function, and keeps a set of code block options that configure replaces from the editor
 * configuration.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.CodeBlock
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.CodeBlockOptions
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

internal class RenderCodeBlockParagraphItemFactory(
    private var options: CodeBlockOptions,
) : RenderItemFactory<CodeBlock> {
    override fun create(
        node: CodeBlock,
        mapFunction: (Node) -> UITextItem<*>,
    ): RenderCodeBlockParagraphItem = RenderCodeBlockParagraphItem(node, mapFunction = mapFunction)

    /**
     * Overwrites the options given at construction with the configuration's codeBlockOptions, so
     * later calls see whichever value was set most recently.
     */
    override fun configure(configuration: AdfEditorConfiguration) {
        options = configuration.codeBlockOptions
    }
}
