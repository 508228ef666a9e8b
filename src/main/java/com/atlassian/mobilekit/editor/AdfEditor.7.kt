package com.atlassian.mobilekit.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.nodes.RenderTextParagraphItem
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@Composable
private fun RenderTopLevelChildNodesWithLazyLayoutSupport(
    list: PersistentList<PersistentList<UITextItem<*>>>,
    state: AdfEditorState,
    uiRegistry: UiNodesRegistry,
    lazyLayoutOptions: LazyLayoutOptions,
) {
    // No remember keys, so both states survive list changes. The inclusive range
    // 0..preloadParagraphsCount covers count + 1 items.
    val (sizesState, rangeState) = remember {
        mutableStateOf(IntArray(list.size)) to
                mutableStateOf(IntRange(0, lazyLayoutOptions.preloadParagraphsCount))
    }

    // Adjusts the remembered array when the list size changes: copyOf keeps existing sizes, pads
    // new slots with 0 and drops extra ones.
    if (sizesState.value.size != list.size) {
        sizesState.value = sizesState.value.copyOf(list.size)
    }

    RenderTopLevelChildNodesActionLazyLayoutSupport(
        list,
        sizesState.value,
        rangeState,
        lazyLayoutOptions,
        state,
        uiRegistry,
    )
}

@Composable
private fun RenderTopLevelChildNodesAction(
    list: PersistentList<PersistentList<UITextItem<*>>>,
    state: AdfEditorState,
    uiRegistry: UiNodesRegistry,
) {
    list.forEach { childrenItems ->
        RenderGroupedChildNodes(childrenItems, state, uiRegistry)
    }
}

@Composable
internal fun RenderChildNodes(
    list: PersistentList<UITextItem<*>>,
    state: AdfEditorState,
    uiRegistry: UiNodesRegistry,
) {
    val groupedChildrenItems = groupChildrenItems(list)

    groupedChildrenItems.forEach { childrenItems ->
        RenderGroupedChildNodes(childrenItems, state, uiRegistry)
    }
}

// A wrapped item is grouped together with the text paragraph that directly follows it.
private fun groupChildrenItems(childrenItems: List<UITextItem<*>>): PersistentList<PersistentList<UITextItem<*>>> {
    var inlineList: MutableList<UITextItem<*>>? = null
    val wrappedList = mutableListOf<PersistentList<UITextItem<*>>>()

    for (childItem in childrenItems) {
        when {
            // A pending wrapped item is always closed by the next child. Example: [W, P, X] gives
            // [[W, P], [X]]. [W, W2] gives [[W], [W2]], because W2 is not held open.
            inlineList != null -> {
                if (childItem is RenderTextParagraphItem) {
                    wrappedList.add((inlineList + childItem).toPersistentList())
                } else {
                    wrappedList.add(inlineList.toPersistentList())
                    wrappedList.add(persistentListOf(childItem))
                }
                inlineList = null
            }

            (childItem as? Wrappable)?.isWrapped == true -> {
                inlineList = mutableListOf(childItem)
            }

            else -> {
                wrappedList.add(persistentListOf(childItem))
            }
        }
    }

    // A wrapped item at the end of the list stays in a group of its own.
    if (inlineList != null) {
        wrappedList.add(inlineList!!.toPersistentList())
    }

    return wrappedList.toPersistentList()
}

@Composable
fun RenderNode(
    item: UITextItem<*>,
    state: AdfEditorState,
    uiRegistry: UiNodesRegistry,
) {
    val nodeToScrollTo = state.scrollState.nodeToScrollTo

    // Only the node whose id matches nodeToScrollTo is brought into view. When it is null, no node
    // is.
    if (nodeToScrollTo?.let { it.nodeId == item.item.nodeId } == true) {
        RenderNodeContentAndBringIntoView(item, state) {
            RenderNodeContentWithPositionSavedIfEditable(state, item, uiRegistry)
        }
    } else {
        RenderNodeContentWithPositionSavedIfEditable(state, item, uiRegistry)
    }
}

@Composable
private fun RenderNodeContentWithPositionSavedIfEditable(
    state: AdfEditorState,
    item: UITextItem<*>,
    uiRegistry: UiNodesRegistry,
) {
    // Positions are saved for every item while editable, otherwise only for Clickable items.
    if (state.editable || item is Clickable) {
        RenderNodeWithPositionSaved(item, state, uiRegistry)
    } else {
        RenderNodeContent(item, state, uiRegistry)
    }
}
