/*
 * Supplies the layout-section entries for the editor's insert menu, the quick-insert list and the
 * per-node toolbar. Both insert entries run AddLayoutSectionMenuAction and depend on
 * options.enableAdd, while the node actions depend on options.enableEdit. Every method reads the
 * mutable options field when it is called, so items built after configure installs an
 * AdfEditorConfiguration's layoutOptions reflect the new flags.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import android.os.Parcelable

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.LayoutSection
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.LayoutOptions
import com.atlassian.mobilekit.editor.actions.nodes.utils.listOfIf
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.R as MobilekitEditorR
import com.atlassian.mobilekit.editor.toolbar.R as MobilekitEditorToolbarR
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.prosemirror.model.Node

/**
 * options starts as the constructor value and is only replaced inside configure, so it stays
 * unchanged when the provider is not an AdfEditorConfiguration.
 */
internal class LayoutEditableSupport(private var options: LayoutOptions) : EditableSupport<LayoutSection> {
    override fun insertMenuItems() = listOfIf(
        options.enableAdd,
        MenuToolbarItem(
            AddLayoutSectionMenuAction,
            R.string.editor_toolbar_layout_section,
            MobilekitEditorToolbarR.drawable.ic_insert_layout,
        ),
    )

    override fun quickInsertMenuItems() = listOfIf(
        options.enableAdd,
        QuickInsertToolbarItem(QuickInsertOption.LAYOUT, R.string.editor_toolbar_layout_section, AddLayoutSectionMenuAction),
    )

    override fun additionalNodeActions(
        node: LayoutSection,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState,
    ): List<NodeAction<out Node>> {
        // The section's current layout is computed once and compared with each of the five
        // choices, so at most one action is marked selected; an UNKNOWN layout selects none.
        val layoutType = LayoutType.from(node)
        return listOfIf(
            options.enableEdit,
            LayoutTypeChangeAction(
                LayoutType.TWO_COLUMNS,
                layoutType == LayoutType.TWO_COLUMNS,
                MobilekitEditorR.string.editor_layout_action_two_columns,
                MobilekitEditorToolbarR.drawable.ic_toolbar_layout_two_equal,
            ),
            LayoutTypeChangeAction(
                LayoutType.THREE_COLUMNS,
                layoutType == LayoutType.THREE_COLUMNS,
                MobilekitEditorR.string.editor_layout_action_three_columns,
                MobilekitEditorToolbarR.drawable.ic_toolbar_layout_three_equal,
            ),
            LayoutTypeChangeAction(
                LayoutType.RIGHT_SIDEBAR,
                layoutType == LayoutType.RIGHT_SIDEBAR,
                MobilekitEditorR.string.editor_layout_action_right_sidebar,
                MobilekitEditorToolbarR.drawable.ic_toolbar_layout_two_right_sidebar,
            ),
            LayoutTypeChangeAction(
                LayoutType.LEFT_SIDEBAR,
                layoutType == LayoutType.LEFT_SIDEBAR,
                MobilekitEditorR.string.editor_layout_action_left_sidebar,
                MobilekitEditorToolbarR.drawable.ic_toolbar_layout_two_left_sidebar,
            ),
            LayoutTypeChangeAction(
                LayoutType.THREE_COLUMNS_WITH_SIDEBARS,
                layoutType == LayoutType.THREE_COLUMNS_WITH_SIDEBARS,
                MobilekitEditorR.string.editor_layout_action_three_columns_with_sidebars,
                MobilekitEditorToolbarR.drawable.ic_toolbar_layout_three_with_sidebars,
            ),
        )
    }

    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        // The type check is a smart cast that lets layoutOptions be read; other provider types
        // leave the current options in place.
        if (configurationProvider is AdfEditorConfiguration) {
            this.options = configurationProvider.layoutOptions
        }
    }
}
