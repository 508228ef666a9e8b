/*
 * Renders a text item's children through RenderChildNodes, passing them as a persistent list.
 */
package com.atlassian.mobilekit.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry
import kotlinx.collections.immutable.toPersistentList

@Composable
internal fun RenderContentItem(uiItem: UITextItem<*>, state: AdfEditorState, uiRegistry: UiNodesRegistry) {
    // The list is rebuilt only when uiItem or state changes, so changes to childrenItems alone are
    // not picked up.
    val children = remember(uiItem, state) { uiItem.childrenItems.toPersistentList() }
    return RenderChildNodes(children, state, uiRegistry)
}
