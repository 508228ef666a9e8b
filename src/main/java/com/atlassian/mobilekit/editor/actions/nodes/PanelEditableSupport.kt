/*
 * Supplies the panel node's editing features to the editor: keyboard shortcuts, quick-insert and
 * insert-menu entries that add panels, and the toolbar actions for a selected panel. Which entries
 * appear depends on options, which configure overwrites from the ConfigurationProvider, falling
 * back to a default PanelOptions when none is configured. The menus read options each time they
 * are built, so a later configure affects later menus. The custom emoji action is offered only
 * when an emojiFetcher is set.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.Panel
import com.atlassian.mobilekit.adf.schema.nodes.PanelType
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.PanelOptions
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.actions.BackspaceShortcut
import com.atlassian.mobilekit.editor.actions.BreakoutEnterShortcut
import com.atlassian.mobilekit.editor.actions.KeyboardShortcut
import com.atlassian.mobilekit.editor.actions.nodes.utils.listOfIf
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.renderer.ui.nodes.inline.EmojiDataFetcher
import com.atlassian.prosemirror.model.Node

/**
 * Accepts [PanelOptions] to configure what actions to include.
 * Also allows providing an [EmojiDataFetcher] to include emoji item options.
 */
class PanelEditableSupport(
    private var options: PanelOptions,
    var emojiFetcher: EmojiDataFetcher? = null,
) : EditableSupport<Panel> {
    /**
     * Backspace and breakout-enter handling, both scoped to Panel nodes.
     */
    override val shortcuts: List<KeyboardShortcut> = listOf(
        BackspaceShortcut(Panel::class),
        BreakoutEnterShortcut(Panel::class)
    )

    /**
     * Runs inside composition and may run again on recomposition; every run replaces options,
     * including the value given to the constructor.
     */
    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        options = configurationProvider.configuration(PanelOptions::class) ?: PanelOptions()
    }

    /**
     * True when no fetcher is set, which keeps the custom emoji action out of the toolbar.
     */
    private val disableEmojis: Boolean
        get() = emojiFetcher == null

    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> {
        // Each quick-insert entry tags its AddPanelMenuAction with QUICK_INSERT, whereas the
        // insert-menu entry passes no input method.
        val inputMethod = InputMethod.QUICK_INSERT

        // All five entries, one per built-in type except TIP, are gated together on
        // options.enableEdit.
        return listOfIf(
            options.enableEdit,
            QuickInsertToolbarItem(
                option = QuickInsertOption.INFO_PANEL,
                title = R.string.editor_panel_action_type_quick_insert_info,
                action = AddPanelMenuAction(PanelType.INFO, inputMethod)
            ),
            QuickInsertToolbarItem(
                option = QuickInsertOption.NOTE_PANEL,
                title = R.string.editor_panel_action_type_quick_insert_note,
                action = AddPanelMenuAction(PanelType.NOTE, inputMethod)
            ),
            QuickInsertToolbarItem(
                option = QuickInsertOption.SUCCESS_PANEL,
                title = R.string.editor_panel_action_type_quick_insert_success,
                action = AddPanelMenuAction(PanelType.SUCCESS, inputMethod)
            ),
            QuickInsertToolbarItem(
                option = QuickInsertOption.WARNING_PANEL,
                title = R.string.editor_panel_action_type_quick_insert_warning,
                action = AddPanelMenuAction(PanelType.WARNING, inputMethod)
            ),
            QuickInsertToolbarItem(
                option = QuickInsertOption.ERROR_PANEL,
                title = R.string.editor_panel_action_type_quick_insert_error,
                action = AddPanelMenuAction(PanelType.ERROR, inputMethod)
            )
        )
    }

    /**
     * A single entry that inserts an INFO panel, gated on options.enableEdit.
     */
    override fun insertMenuItems(): List<MenuToolbarItem> {
        return listOfIf(
            options.enableEdit,
            MenuToolbarItem(
                action = AddPanelMenuAction(PanelType.INFO),
                name = com.atlassian.mobilekit.editor.core.R.string.editor_insert_menu_insert_panel,
                icon = R.drawable.ic_ne_insert_info_panel
            ),
        )
    }

    /**
     * Builds the selected panel's toolbar in a fixed order: five type switches, the emoji picker,
     * remove emoji, a separator, then the colour picker. takeIf turns each gated-off entry into
     * null, and listOfNotNull drops it, so the list is empty when both flags are false. Type
     * switches need enableEdit, and the rest need enableCustomPanelEdit. The emoji picker also
     * needs an emojiFetcher. A switch is marked selected when its type matches the panel's, so TIP
     * and CUSTOM panels have none selected.
     */
    override fun additionalNodeActions(
        node: Panel,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState,
    ): List<NodeAction<out Node>> {
        return listOfNotNull(
            PanelTypeChangeAction(
                type = PanelType.INFO,
                isSelected = node.panelType == PanelType.INFO,
                title = R.string.editor_panel_action_type_info,
                icon = R.drawable.ic_ne_toolbar_info
            ).takeIf { options.enableEdit },
            PanelTypeChangeAction(
                type = PanelType.NOTE,
                isSelected = node.panelType == PanelType.NOTE,
                title = R.string.editor_panel_action_type_note,
                icon = R.drawable.ic_ne_toolbar_note
            ).takeIf { options.enableEdit },
            PanelTypeChangeAction(
                type = PanelType.SUCCESS,
                isSelected = node.panelType == PanelType.SUCCESS,
                title = R.string.editor_panel_action_type_success,
                icon = R.drawable.ic_ne_toolbar_success
            ).takeIf { options.enableEdit },
            PanelTypeChangeAction(
                type = PanelType.WARNING,
                isSelected = node.panelType == PanelType.WARNING,
                title = R.string.editor_panel_action_type_warning,
                icon = R.drawable.ic_ne_toolbar_warning
            ).takeIf { options.enableEdit },
            PanelTypeChangeAction(
                type = PanelType.ERROR,
                isSelected = node.panelType == PanelType.ERROR,
                title = R.string.editor_panel_action_type_error,
                icon = R.drawable.ic_ne_toolbar_error
            ).takeIf { options.enableEdit },
            PanelCustomEmojiAction(
                isSelected = node.hasCustomEmoji()
            ).takeIf { options.enableCustomPanelEdit && !disableEmojis },
            PanelNoEmojiAction(
                isDisabled = node.hasNoEmoji()
            ).takeIf { options.enableCustomPanelEdit },
            Separator.takeIf { options.enableCustomPanelEdit },
            PanelColorChangeAction(
                color = node.panelColor,
                isDarkMode = isDarkMode,
                panelType = node.panelType
            ).takeIf { options.enableCustomPanelEdit }
        )
    }

    /**
     * A CUSTOM panel with an icon marks the emoji picker as selected.
     */
    private fun Panel.hasCustomEmoji() = panelType == PanelType.CUSTOM && panelIcon != null

    /**
     * A CUSTOM panel without an icon disables the remove-emoji button. Built-in types never count
     * here.
     */
    private fun Panel.hasNoEmoji() = panelType == PanelType.CUSTOM && panelIcon == null
}
