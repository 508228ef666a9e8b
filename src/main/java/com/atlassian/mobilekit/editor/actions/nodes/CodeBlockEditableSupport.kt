/*
 * Supplies the code-block editing features: keyboard shortcuts, insert-menu and quick-insert
 * entries, and a language picker for a selected block. The mutable options start from the
 * constructor value and are replaced whenever configure runs during composition. Both menu
 * builders read options each time they are called, so their output follows the latest configure.
 * The node action list is rebuilt on every call from the node's own language attribute.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.CodeBlock
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.CodeBlockOptions
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.R.drawable
import com.atlassian.mobilekit.editor.actions.TypedKeyboardShortcut
import com.atlassian.mobilekit.editor.actions.nodes.utils.listOfIf
import com.atlassian.mobilekit.editor.core.R.string
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption

class CodeBlockEditableSupport(
    private var options: CodeBlockOptions
) : EditableSupport<CodeBlock> {

    /**
     * Enter is handled by CodeBlockEnterShortcut, which inserts a line break inside the block
     * instead of splitting it.
     */
    override val shortcuts: List<TypedKeyboardShortcut> = listOf(CodeBlockEnterShortcut, CodeBlockBackspaceShortcut)

    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        // A provider with no CodeBlockOptions entry resets options to the defaults, discarding the
        // constructor value rather than keeping it.
        options = configurationProvider.configuration(CodeBlockOptions::class) ?: CodeBlockOptions()
    }

    /**
     * When enableAdd is false, listOfNotNull drops the null and the menu gets an empty list;
     * otherwise it gets exactly one entry.
     */
    override fun insertMenuItems(): List<MenuToolbarItem> =
        listOfNotNull(
            if (!options.enableAdd) null
            else MenuToolbarItem(
                action = AddCodeBlockToolbarAction,
                name = string.editor_insert_menu_insert_codeblock,
                icon = drawable.ic_ne_insert_code
            )
        )

    /**
     * Gated on the same enableAdd flag as the insert menu, so both entry points appear or
     * disappear together.
     */
    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> =
        listOfIf(
            options.enableAdd,
            QuickInsertToolbarItem(
                option = QuickInsertOption.CODEBLOCK,
                title = string.editor_insert_menu_insert_codeblock,
                action = AddCodeBlockQuickInsertAction
            )
        )

    /**
     * The constructor result is never null, so this always returns exactly one item, even when the
     * node has no language set.
     */
    override fun additionalNodeActions(
        node: CodeBlock,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState
    ): List<CodeBlockLanguageChangeItem> =
        listOfNotNull(
            CodeBlockLanguageChangeItem(node.language)
        )
}
