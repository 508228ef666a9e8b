/*
 * Offers a language selector for a selected code block and writes the chosen language back into
 * the node. The current language value is looked up once, when the item is built, to preselect an
 * option. When the user picks an option, process maps its key to a language value and rewrites the
 * node's attributes only if that value differs from the current one.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.CodeBlock
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.actions.nodes.utils.CodeBlockLanguages
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.SelectItemOption
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

data class CodeBlockLanguageChangeItem(private val currentValue: String?) : NodeAction<CodeBlock> {

    /**
     * Computed once per instance; because this is a data class keyed only on currentValue, blocks
     * with the same language give equal items.
     */
    private val currentLanguage: SelectItemOption? =
        CodeBlockLanguages.findByValue(currentValue)

    override fun toolbarItem() =
        ToolbarActionItem.SelectToolbarItem(
            action = this,
            placeholder = R.string.editor_codeblock_toolbar_select_language,
            defaultValue = currentLanguage,
            options = CodeBlockLanguages.languagesSelectItem
        )

    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?
    )
    {
        // A key that matches no language yields null, which then clears the language on a block
        // that had one.
        val newLanguageAttr = CodeBlockLanguages.findByKey(key)?.value
        (node as? CodeBlock)?.let {
            // Skipping an unchanged language keeps the transaction free of a no-op step.
            if (newLanguageAttr != it.language) {
                // The node type and marks are passed back unchanged, so only the language
                // attribute is altered.
                setNodeMarkup(
                    pos,
                    node.type,
                    mapOf("language" to newLanguageAttr),
                    node.marks
                )
            }
        }
    }
}
