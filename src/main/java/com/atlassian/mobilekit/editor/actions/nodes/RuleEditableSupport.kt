/*
 * Supplies the divider (Rule) node's editing hooks: the "---" and "***" keyboard shortcuts, plus
 * an insert-menu entry and a quick-insert entry that both run AddRuleMenuAction. The constructor
 * sets the starting options, and configure replaces them with the provider's DividerOptions. Both
 * menu builders read options.enableAdd each time they are called, so menus built after configure
 * follow the configured flag.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.Rule
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.DividerOptions
import com.atlassian.mobilekit.editor.actions.KeyboardShortcut
import com.atlassian.mobilekit.editor.actions.nodes.utils.listOfIf
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.mobilekit.editor.toolbar.R as ksR

class RuleEditableSupport(
    private var options: DividerOptions,
) : EditableSupport<Rule> {

    /**
     * Reuses the two shared shortcut instances from the RuleInsertionShortcut companion rather
     * than creating new ones.
     */
    override val shortcuts: List<KeyboardShortcut> = listOf(
        RuleInsertionShortcut.minusShortcut,
        RuleInsertionShortcut.starShortcut,
    )

    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        // If the provider has no DividerOptions, a default DividerOptions is used and the
        // constructor's value is dropped.
        options = configurationProvider.configuration(DividerOptions::class) ?: DividerOptions()
            ?: DividerOptions()
    }

    /**
     * The divider entry is passed to listOfIf together with the enableAdd flag, so the flag
     * decides whether the entry is offered.
     */
    override fun insertMenuItems() = listOfIf(
        options.enableAdd,
        MenuToolbarItem(
            action = AddRuleMenuAction,
            name = R.string.editor_insert_menu_insert_divider,
            icon = ksR.drawable.ic_insert_divider,
        ),
    )

    override fun quickInsertMenuItems() = listOfIf(
        options.enableAdd,
        QuickInsertToolbarItem(
            title = R.string.editor_insert_menu_insert_divider,
            option = QuickInsertOption.DIVIDER,
            action = AddRuleMenuAction,
        ),
    )
}
