/*
 * Provides date-node editing: entries in the insert menu and the quick-insert list, both gated on
 * enableAddEdit, plus an edit action for a selected date. Options come from the constructor and
 * are replaced during composition by configure. The menu builders read them each time they are
 * called, so their output follows the latest configuration.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.Date
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.DateOptions
import com.atlassian.mobilekit.editor.R.drawable
import com.atlassian.mobilekit.editor.actions.nodes.utils.listOfIf
import com.atlassian.mobilekit.editor.core.R.string
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.prosemirror.model.Node

class DateEditableSupport(
    private var options: DateOptions
) : EditableSupport<Date> {

    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        // A provider with no DateOptions entry resets options to the defaults rather than keeping
        // the constructor value.
        options = configurationProvider.configuration(DateOptions::class) ?: DateOptions()
    }

    /**
     * The insert menu and the quick-insert list both use AddDateMenuAction, so the two paths
     * insert a date the same way.
     */
    override fun insertMenuItems(): List<MenuToolbarItem> =
        listOfIf(
            options.enableAddEdit,
            MenuToolbarItem(
                action = AddDateMenuAction,
                name = string.editor_insert_menu_insert_date,
                icon = drawable.ic_ne_insert_status
            )
        )

    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> =
        listOfIf(
            options.enableAddEdit,
            QuickInsertToolbarItem(
                option = QuickInsertOption.DATE,
                title = string.editor_insert_menu_insert_date,
                action = AddDateMenuAction
            )
        )

    /**
     * Always returns a single EditDateAction for this node; it is not gated on enableAddEdit,
     * unlike the insert entries.
     */
    override fun additionalNodeActions(
        node: Date,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState
    ): List<NodeAction<out Node>> = listOf(EditDateAction(node))
}
