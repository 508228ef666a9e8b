package com.atlassian.mobilekit.editor

import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.adsBackgroundColorTokensDark
import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.selection.AdfSelectionHandles
import com.atlassian.mobilekit.components.selection.HandleState
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry
import com.atlassian.prosemirror.model.Node
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

// Parent node item provided to the rendered children of the document
private val LocalParentNodeProvider: ProvidableCompositionLocal<UITextItem<*>?> = compositionLocalOf { null }

// Reports the finished render and removes the one-shot frame commit callback
private fun handleRenderEventsCallback(
    handler: EditorEventHandler,
    state: AdfEditorState,
    configuration: AdfEditorConfiguration,
    localView: View,
    callback: Ref.ObjectRef<Runnable?>
) {

    handler.renderComplete(state.editable, state.doc, configuration)
    // The callback reference has to be filled in before the first frame commit, or this throws.
    // Removing it here makes the render-complete report fire only once.
    localView.getViewTreeObserver().unregisterFrameCommitCallback(
        callback.element ?: throw UninitializedPropertyAccessException("lateinit property callback has not been initialized")
    )
}

@Composable
private fun AdfEditorUIContent(
    configuration: AdfEditorConfiguration,
    state: AdfEditorState,
    modifier: Modifier,
    contentPadding: PaddingValues,
    backgroundColor: Color?,
    autoFocus: Boolean,
    cloudConfig: CloudConfig?,
    hint: String?
): Unit {

    configure(
        configuration
    )

    AdfEditorUI(
        modifier = modifier,
        state = state,
        configuration = configuration,
        contentPadding = contentPadding,
        backgroundColor = backgroundColor
            ?: AtlasTheme.colors.editor.core.background,
        autoFocus = autoFocus,
        cloudConfig = cloudConfig,
        hint = hint
    )

}


@Composable
fun attachContentListener(
    editorState: AdfEditorState,
    onValueChange: ((AdfEditorState) -> Unit)?
) {
    val doc = editorState.doc
    val mainSelection = editorState.getMainSelection()

    // Keyed on both the document and the main selection, so the listener runs once per change of
    // either, not on every recomposition. The stored value is never read.
    remember<Boolean>(
        doc, mainSelection
    ) {
        if (onValueChange != null) {
            onValueChange(editorState)
        }
        true
    }


    // Keyed on the document only. After a content change with an empty main selection, the handles
    // are hidden, while a plain selection move leaves them as they are.
    remember<Boolean?>(doc) {
        if (editorState.getMainSelection().empty) {
            editorState.selectionManagerState.handleState = HandleState.None
        }
        true
    }
}

@Composable
fun isDarkMode(): Boolean {
    // Dark mode is detected by comparing the whole background token set with the dark one.
    return (AtlasTheme.tokens.background == adsBackgroundColorTokensDark)
}

@Composable
internal fun updateSelectionState(
    manager: AdfSelectionManager, state: AdfEditorState
) {
    manager.selectionUpdated(state)
}

@Composable
internal fun RenderDocument(
    item: UITextItem<Node>,
    state: AdfEditorState,
    registry: UiNodesRegistry,
    manager: AdfSelectionManager,
    configuration: AdfEditorConfiguration
) {
    CompositionLocalProvider(LocalParentNodeProvider provides item) {
        val contentItems =
            item.item.content.toList()
        val childrenItems = ArrayList<UITextItem<*>>(contentItems.size)
        for (node in contentItems) {
            // Keyed by node id, so a child that stays at the same position keeps its mapped item
            // across recompositions. A different node there is mapped again.
            childrenItems.add(remember(node.nodeId) {
                registry.mapFunction(
                    node
                )
            })
        }

        RenderTopLevelChildNodes(
            childrenItems.toPersistentList(),
            state,
            registry,
            configuration
        )
        AdfSelectionHandles(manager, state)
    }
}


@Composable
private fun RenderTopLevelChildNodes(
    childrenItems: PersistentList<UITextItem<*>>,
    state: AdfEditorState,
    registry: UiNodesRegistry,
    configuration: AdfEditorConfiguration
) {
    val lazyLayoutOptions = configuration.lazyLayoutOptions
    // Grouping is recomputed only when the child list changes.
    val groupedItems = remember<PersistentList<PersistentList<UITextItem<*>>>>(
        childrenItems
    ) { groupChildrenItems(childrenItems) }

    // The lazy path needs both the option and strictly more top-level children than the threshold.
    // A document exactly at the threshold is rendered eagerly.
    if (lazyLayoutOptions.enable && state.doc.getChildCount() > lazyLayoutOptions.minParagraphsCount()) {
        RenderTopLevelChildNodesWithLazyLayoutSupport(
            groupedItems,
            state,
            registry,
            lazyLayoutOptions
        )
    } else {
        RenderTopLevelChildNodesAction(groupedItems, state, registry)
    }
}
