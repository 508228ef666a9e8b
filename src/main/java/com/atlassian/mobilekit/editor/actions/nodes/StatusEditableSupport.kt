/*
 * Supplies the insert menu, quick insert and per-node toolbar actions for status nodes, all gated
 * by StatusOptions.enableAddEdit. The options are replaced whenever configure runs. A one-shot
 * showInput flag links the two toolbar states. EditStatusAction's callback sets the flag, and the
 * next additionalNodeActions call returns the text input action instead of the edit/colour row,
 * then clears it.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.Status
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.StatusOptions
import com.atlassian.mobilekit.editor.actions.nodes.utils.listOfIf
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.prosemirror.model.Node

internal class StatusEditableSupport(private var options: StatusOptions) : EditableSupport<Status> {
    private var showInput: Boolean = false

    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        // If no StatusOptions is configured, a default instance is used rather than keeping the
        // constructor value.
        options = configurationProvider.configuration(StatusOptions::class) ?: StatusOptions()
    }

    fun setShowInput(showInput: Boolean) {
        this.showInput = showInput
    }

    override fun insertMenuItems(): List<MenuToolbarItem> {
        // enableAddEdit is the condition that gates whether the insert status item is offered.
        return listOfIf(
            options.enableAddEdit,
            MenuToolbarItem(
                action = AddStatusMenuAction,
                name = R.string.editor_insert_menu_insert_status,
                icon = com.atlassian.mobilekit.editor.R.drawable.ic_ne_insert_status,
            ),
        )
    }

    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> {
        return listOfIf(
            options.enableAddEdit,
            QuickInsertToolbarItem(
                option = QuickInsertOption.STATUS,
                title = R.string.editor_insert_menu_insert_status,
                action = AddStatusMenuAction,
            ),
        )
    }

    override fun additionalNodeActions(
        node: Status,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState,
    ): List<NodeAction<out Node>> {
        return when {
            options.enableAddEdit ->
                if (node.statusText.isEmpty() || showInput) {
                    listOf(
                        EditStatusInputAction(node)
                    )
                } else {
                    listOf(
                        EditStatusAction { setShowInput(true) },
                        Separator,
                        StatusColorChangeAction(node.color, isDarkMode, colorTokens),
                    )
                }.also {
                    // The flag is cleared after either branch, so input mode lasts for exactly one
                    // toolbar build. When enableAddEdit is false the flag is left untouched.
                    showInput = false
                }
            else -> emptyList()
        }
    }
}
