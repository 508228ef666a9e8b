package com.atlassian.mobilekit.editor.actions.nodes

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.actions.KeyboardShortcut
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.prosemirror.model.Node

interface EditableSupport<T: Node> {
    /**
     * Can configure the editable support within composition, allows to add/read custom APIs.
     */
    @Composable
    fun configure(configurationProvider: ConfigurationProvider) {}

    /**
     * Can configure the editable support within composition with access to state, allows to add/read custom APIs
     * as well as access config/state
     */
    @Composable
    fun setupWithState(state: AdfEditorState, config: AdfEditorConfiguration) {}
    /**
     * Delete always comes last. With extra actions [A, B] the result is [A, B, Separator, Delete];
     * with none it is just [Delete], so no separator ever leads the list.
     */
    fun nodeActions(
        node: T,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState,
    ): List<NodeAction<out Node>> = additionalNodeActions(
        node = node,
        isDarkMode = isDarkMode,
        colorTokens = colorTokens,
        nodeData = nodeData,
        editorState = editorState,
    ).takeUnless { it.isEmpty() }?.let { actions ->
        actions + listOf(Separator, NodeDeleteAction(deleteParentIfLastChild))
    } ?: listOf(NodeDeleteAction(deleteParentIfLastChild))

    /**
     * Hook for node-specific actions; the default empty list leaves only the delete action.
     */
    fun additionalNodeActions(
        node: T,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState,
    ) = emptyList<NodeAction<*>>()

    /**
     * Override to provide the shortcuts, required by this node type.
     */
    val shortcuts: List<KeyboardShortcut>
        get() = emptyList()

    /**
     * Override to provide the items of the insert menu.
     */
    fun insertMenuItems(): List<MenuToolbarItem> = emptyList()

    /**
     * Override to provide the items, that would be dispatched into Quick Insert menu.
     */
    fun quickInsertMenuItems(): List<QuickInsertToolbarItem> = emptyList()

    /**
     * Do the cleanup/fix of the node intended for editing.
     */
    fun processRawValue(node: Node): Node = node

    /**
     * Determines if we should delete the parent node if the last remaining child of it
     * has been deleted(e.g. in a list when bullet list only has one item left we should
     * delete bullet list on deleting that one item)
     */
    val deleteParentIfLastChild: Boolean
        get() = false
}
