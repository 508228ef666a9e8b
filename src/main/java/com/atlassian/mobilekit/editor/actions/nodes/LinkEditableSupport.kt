/*
 * Offers an add link entry in the insert menu and the quick insert list, gated by the configured
 * LinkOptions and by whether the toolbar state reports links enabled.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.LinkOptions
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.actions.nodes.utils.listOfIf
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Node

class LinkEditableSupport(private var options: LinkOptions) : EditableSupportWithToolbar<Node>() {
    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        options = configurationProvider.configuration(LinkOptions::class) ?: LinkOptions()
    }

    /**
     * False whenever the toolbar, its view model or its state is missing, not only when links are
     * disabled.
     */
    private fun getInsertMenuEnabled() = toolbar?.toolbar?.viewModel?.state?.linkEnabled() == true

    override fun insertMenuItems(): List<MenuToolbarItem> {
        // Only enableAdd is the listOfIf condition here; the toolbar link state goes to the menu
        // action as its enabled flag, so the item can be listed but disabled.
        return listOfIf(
            options.enableAdd,
            AddLinkMenuAction(InputMethod.INSERT_MENU, getInsertMenuEnabled()).menuItem,
        )
    }

    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> {
        // Unlike the insert menu, quick insert requires the toolbar link state as well.
        return listOfIf(
            options.enableAdd && getInsertMenuEnabled(),
            QuickInsertToolbarItem(
                option = QuickInsertOption.HYPERLINK,
                title = R.string.editor_insert_menu_insert_link,
                action = AddLinkMenuAction(InputMethod.QUICK_INSERT)
            )
        )
    }
}
