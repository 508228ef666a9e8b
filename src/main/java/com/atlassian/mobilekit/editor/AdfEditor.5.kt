package com.atlassian.mobilekit.editor

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisallowComposableCalls
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.components.AdfMultiParagraphField
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.configuration.DynamicAdfEditorConfig
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UITextParagraphItem
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.nodes.RenderTextParagraphItem
import com.atlassian.mobilekit.renderer.ui.utils.BatchUpdatingMap
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.model.parser.JSON
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

@Composable
internal fun RenderWrappableNode(
    items: PersistentList<UITextItem<*>>,
    state: AdfEditorState,
    uiRegistry: UiNodesRegistry
) {
    // Throws if no item in the list is a RenderTextParagraphItem.
    val textParaItem = items.firstNotNullOf { it as? RenderTextParagraphItem<*> }
    // The first item must be Wrappable. A non-wrappable first item or an empty list throws here.
    val wrapType = (items.first() as Wrappable).wrapType
    // START_TOP puts 8 dp of space after the wrapped node. Any other wrap type puts it before, so
    // the gap always sits between the node and the text.
    val modifier =
        if (wrapType == WrapType.START_TOP) Modifier.padding(end = 8.dp, bottom = 4.dp) else Modifier.padding(
            start = 8.dp, bottom = 4.dp
        )

    // Recomputed only when the snapshot maps read inside change, so unrelated edits to loaded data
    // don't rebuild the field.
    val markData by remember { derivedStateOf { marksDataSubMap(state.nodeMarksLoadedData, textParaItem) } }
    val nodeData by remember { derivedStateOf { nodesDatasubMap(state.nodesLoadedData, textParaItem) } }
    AdfMultiParagraphField(
        modifier = Modifier.fillMaxWidth(),
        item = textParaItem,
        container = {
            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                RenderNode(items.first(), state, uiRegistry)
            }
        },
        wrapType = wrapType,
        nodeData = nodeData,
        markData = markData,
        editable = state.editable,
        inlineNodesPresenter = uiRegistry.inlineNodesPresenter,
        inlineNodesDrawer = uiRegistry.inlineNodesBackgroundDrawer,
        inlineMarksDrawer = uiRegistry.markBackgroundDrawer
    )
}

/**
 * A non-null value wins. The provider runs only when the value is null, and providesDefault leaves
 * an already-provided value in place. Null means nothing to provide.
 */
private fun <T> ProvidableCompositionLocal<T>.providesIfNotNull(
    value: T?,
    provider: (@DisallowComposableCalls () -> T)? = null
): ProvidedValue<T>? {
    return when {
        value != null -> this.provides(value)
        provider != null -> this.providesDefault(provider())
        else -> null
    }
}

// Keeps the entries whose mark is on the paragraph node itself or on one of its direct children.
private fun marksDataSubMap(
    dataMap: SnapshotStateMap<MarkId, Parcelable>,
    uiItem: UITextParagraphItem<*>,
): Map<MarkId, Parcelable> {
    val node = uiItem.item

    return dataMap.filterKeys { key ->
        node.marks.find { it.markId == key } != null || (0 until node.childCount).any { index ->
            val n = node.child(index)
            n.marks.find { it.markId == key } != null
        }
    }.mapValues { it.value }
}

@Composable
private fun loadDataForState(state: AdfEditorState) {
    val scope = rememberCoroutineScope()
    // Both maps write into the editor state in 200 ms batches rather than once per loaded entry.
    val updatingNodes = BatchUpdatingMap(
        parent = state.nodesLoadedData,
        batchInterval = 200L,
        scope = scope
    )
    val updatingNodeMarks = BatchUpdatingMap(
        parent = state.nodeMarksLoadedData,
        batchInterval = 200L,
        scope = scope
    )
    loadDataForNode(updatingNodes, updatingNodeMarks, state.nodesLoadedKeys, state.doc)
}

@Composable
internal fun <T> useDebounce(
    value: T,
    delayMillis: Long = 100L,
    scope: CoroutineScope = rememberCoroutineScope(),
    onChange: (T, scope: CoroutineScope) -> Unit
): T {
    val state by rememberUpdatedState(value)
    // Keyed on the value, so each change cancels the pending job and restarts the delay. With a
    // 100 ms delay and changes at 0, 50 and 120 ms, onChange runs once, at 220 ms.
    DisposableEffect(state) {
        val job = scope.launch {
            delay(delayMillis)
            onChange(state, scope)
        }
        onDispose { job.cancel() }
    }
    // Returns the latest value at once; only onChange is debounced.
    return state
}

// Keeps the entries for the paragraph node itself and for the nodes it contains.
private fun nodesDatasubMap(
    dataMap: SnapshotStateMap<NodeId, Parcelable>,
    uiItem: UITextParagraphItem<*>,
): Map<NodeId, Parcelable> {
    return dataMap.filterKeys { key ->
        (uiItem.item.nodeId == key) || (uiItem.childNode(key) != null)
    }.mapValues { it.value }
}

fun safelyParseContent(schema: Schema, contentJson: String): Node? = try {
    JSON.parseToJsonElement(contentJson).let {
        Node.fromJSON(schema, it as? JsonObject)
    }
} catch (t: Throwable) {
    Sawyer.e("AdfEditor", t, "Unable to parse content")
    null
}

/**
 * Configuration types other than these two yield no experiments.
 */
private fun providesAdfExperiments(configuration: AdfEditorConfiguration): AdfExperiments? = when (configuration) {
    is DynamicAdfEditorConfig -> configuration.adfExperiments
    is NativeEditorConfiguration -> configuration.adfExperiments
    else -> null
}
