/*
 * Plugs block quotes into the editor. It provides fixed shortcuts for backspace, quote insertion
 * and breakout on enter, plus insert-menu and quick-insert entries gated by enableAddEdit. The
 * options start from the constructor value and are replaced when configure runs during
 * composition, so the menu builders read whatever options were set last.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.BlockQuote
import com.atlassian.mobilekit.editor.BlockQuoteOptions
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.actions.BackspaceShortcut
import com.atlassian.mobilekit.editor.actions.BreakoutEnterShortcut
import com.atlassian.mobilekit.editor.actions.KeyboardShortcut
import com.atlassian.mobilekit.editor.actions.nodes.utils.listOfIf
import com.atlassian.mobilekit.editor.core.R as CoreR
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption

internal class QuoteEditableSupport(
        private var options: BlockQuoteOptions
) : EditableSupport<BlockQuote> {

    /**
     * Built once at construction, so later option changes do not affect which shortcuts exist.
     */
    override val shortcuts: List<KeyboardShortcut> = listOf(
            BackspaceShortcut(BlockQuote::class),
            QuoteInsertionShortcut,
            BreakoutEnterShortcut(BlockQuote::class)
    )

    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        // When no BlockQuoteOptions are configured, a default instance replaces the constructor
        // value instead of keeping it.
        options = configurationProvider.configuration(BlockQuoteOptions::class) ?: BlockQuoteOptions()
    }

    /**
     * Gated by enableAddEdit through listOfIf. The quick-insert list below uses the same flag,
     * title string and AddQuoteMenuAction, so the two menus stay consistent.
     */
    override fun insertMenuItems(): List<MenuToolbarItem> =
            listOfIf(
                    options.enableAddEdit,
                    MenuToolbarItem(
                            AddQuoteMenuAction,
                            CoreR.string.editor_insert_menu_insert_block_quote,
                            R.drawable.ic_ne_insert_quote
                    )
            )

    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> = listOfIf(
            options.enableAddEdit,
            QuickInsertToolbarItem(
                    QuickInsertOption.BLOCK_QUOTE,
                    CoreR.string.editor_insert_menu_insert_block_quote,
                    AddQuoteMenuAction
            )
    )
}
