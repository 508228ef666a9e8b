/*
 * Saves editor state into a Parcelable and rebuilds it on restore, with the view model as a second
 * store. save first hands the live state to the view model and clears its fresh flag, then gzips
 * the JSON document and tries to fit everything into one parcel, stripping side-loaded data and
 * possibly the document when size checks fail. restore reads the document from the parcel only
 * while the view model is still fresh; otherwise the document, selection and side-loaded data come
 * from the view model. Both paths end by sharing the view model's StateAction with the restored
 * state.
 */
package com.atlassian.mobilekit.editor

import android.os.Parcelable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId
import com.atlassian.prosemirror.model.parser.JSON
import com.atlassian.prosemirror.state.AllSelection
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection
import kotlinx.serialization.json.JsonObject

/**
 * Used to save and restore editor state.
 * Data larger than the size limit is not stored in the parcelable; the view model keeps the state instead.
 */
class StateSaver(
    private val state: AdfEditorState,
    private val viewModel: AdfEditorViewModel,
    private val editorEventHandler: EditorEventHandler?,
    private val configuration: AdfEditorConfiguration,
) : Saver<AdfEditorState, Parcelable> {

    companion object {}
    /**
     * A value that is not a ParcellableEditorState returns the constructor's state untouched.
     */
    override fun restore(value: Parcelable): AdfEditorState = when (value) {
        is ParcellableEditorState -> {
            // save clears fresh, so a fresh view model has received no state from this saver and
            // the parcel is the only source.
            if (viewModel.fresh) {
                // should load from the saved state
                if (value.doc.isNotEmpty()) {
                    // The bytes are the gzipped JSON written by save; an empty array means save
                    // dropped the document, and a result that is not a JSON object also falls back
                    // to the view model.
                    val jsonElement = JSON.parseToJsonElement(value.doc.unGzip())
                    val docObj = jsonElement as? JsonObject
                    if (docObj != null) {
                        // Parsed against the schema of the state's current document so node types
                        // match.
                        val doc = Node.fromJSON(state.doc.type.schema, docObj, true)
                        state.pmState.doc = doc
                        // selection restoring is part of doc restoring
                        state.pmState.selection = getRestoredSelection(doc, value)
                    } else {
                        Sawyer.d("StateSaver", "Failed to restore from Parcelable - failed to decode JSON, using VM")
                        restoreDocAndSelectionFromVM()
                    }
                } else {
                    Sawyer.d("StateSaver", "Failed to restore from Parcelable - doc was empty, using VM")
                    restoreDocAndSelectionFromVM()
                }
            } else {
                restoreDocAndSelectionFromVM()
            }

            // These flags always come from the parcel, even when the document came from the view
            // model.
            state.editable = value.editable
            state.enabled = value.enabled

            if (value.enabled && value.editable) {
                // drop the current input session
                state.inputSession?.dispose()
                state.inputSession = null
            }

            if (!viewModel.fresh && (viewModel.state.nodesLoadedData.isNotEmpty() || viewModel.state.nodeMarksLoadedData.isNotEmpty())) {
                // if VM was not fresh and had some data - we load it directly from here
                state.nodesLoadedData = viewModel.state.nodesLoadedData
                state.nodeMarksLoadedData = viewModel.state.nodeMarksLoadedData
                // Keys and unsubmittable nodes follow the same source as the loaded data, although
                // the check only looks at the two data maps.
                state.nodesLoadedKeys = viewModel.state.nodesLoadedKeys
                state.unsubmittableNodes = viewModel.state.unsubmittableNodes
            } else {
                // otherwise load from saved state data
                restoreSideLoadedData(state, value)
            }

            // highlights are not saved, they are copied from the view model
            state.highlights.addAll(viewModel.state.highlights)

            state.visibleZoomableTableId = value.visibleZoomableTableId

            // Pointing the view model's StateAction at the restored state and reusing that same
            // instance means any holder of it now acts on the new state.
            viewModel.state.stateAction.setNewState(state)
            state.stateAction = viewModel.state.stateAction

            state
        }
        else -> state
    }

    /**
     * Doc and selection are taken together so the selection's positions refer to the same
     * document.
     */
    private fun restoreDocAndSelectionFromVM() {
        state.pmState.doc = viewModel.state.doc
        state.pmState.selection = viewModel.state.pmState.selection
    }

    /**
     * Saved integer positions are resolved again in the restored document; if either end of a text
     * selection or the node position does not resolve, a cursor at the document start is used.
     */
    private fun getRestoredSelection(doc: Node, value: ParcellableEditorState): Selection =
        when (val selection = value.selection) {
            is ParcellableTextSelection -> {
                val from = doc.resolveOrNull(selection.from)
                val to = doc.resolveOrNull(selection.to)

                if (from != null && to != null) {
                    TextSelection(from, to)
                } else {
                    defaultSelection(doc)
                }
            }
            is ParcellableNodeSelection -> {
                // A node selection was saved by its from position, so the node at that position is
                // selected again.
                doc.resolveOrNull(selection.pos)
                    ?.let {
                        NodeSelection(it)
                    }
                    ?: defaultSelection(doc)
            }
            is ParcellableAllSelection -> {
                // Stores no positions and simply spans the whole restored document.
                AllSelection(doc)
            }
            else -> {
                // Covers a null selection, which save writes for selection kinds it has no parcel
                // form for or when it strips the document.
                defaultSelection(doc)
            }
        }

    /**
     * Takes the start position of the document's first valid selection and makes an empty cursor
     * there.
     */
    private fun defaultSelection(doc: Node): TextSelection = Selection.atStart(doc)._from.let { TextSelection(it) }

    /**
     * Restores side-loaded data from the parcelable state.
     */
    private fun restoreSideLoadedData(restoredState: AdfEditorState, parcelableState: ParcellableEditorState) {
        // Copies into new snapshot-state maps so the restored state does not share the parcel's
        // maps and Compose observes later changes; nodesLoadedKeys uses a plain map.
        restoredState.nodesLoadedData = mutableStateMapOf<NodeId, Parcelable>().apply {
            putAll(parcelableState.nodesLoadedData)
        }
        restoredState.nodeMarksLoadedData = mutableStateMapOf<MarkId, Parcelable>().apply {
            putAll(parcelableState.nodeMarksLoadedData)
        }
        restoredState.nodesLoadedKeys = mutableMapOf<NodeId, String?>().apply {
            putAll(parcelableState.nodesLoadedKeys)
        }
        restoredState.unsubmittableNodes = mutableStateMapOf<NodeId, UnsubmittableReason>().apply {
            // Reason names written by save are turned back into enum values with valueOf, which
            // throws for a name that is not an UnsubmittableReason.
            putAll(parcelableState.unsubmittableNodes.map { e -> Pair(e.key, UnsubmittableReason.valueOf(e.value)) })
        }
    }

    override fun SaverScope.save(value: AdfEditorState): Parcelable {
        // Done before any size check, so restore can fall back to the view model even when the
        // parcel below is stripped.
        viewModel.state = value
        viewModel.fresh = false

        val pmState = value.pmState
        // Selection kinds with no parcel form become null, which restore turns into a cursor at
        // the document start.
        val selection = when (pmState.selection) {
            is TextSelection -> ParcellableTextSelection(pmState.selection.from, pmState.selection.to)
            is NodeSelection -> ParcellableNodeSelection(pmState.selection.from)
            is AllSelection -> ParcellableAllSelection()
            else -> null
        }
        // restore reverses these two steps with unGzip and Node.fromJSON.
        val serializedDoc = pmState.doc.toJSONWithId().toString()
        val doc = serializedDoc.gzip()

        val parcellableState = ParcellableEditorState(
            selection = selection,
            doc = doc,
            editable = value.editable,
            enabled = value.enabled,
            nodesLoadedData = value.nodesLoadedData,
            nodeMarksLoadedData = value.nodeMarksLoadedData,
            nodesLoadedKeys = value.nodesLoadedKeys,
            unsubmittableNodes = value.unsubmittableNodes.mapValues { it.value.name },
            visibleZoomableTableId = value.visibleZoomableTableId,
        )

        // bundle saving may be disabled for the renderer
        val saveBundle = value.editable || !configuration.disableBundleSavingForRenderer

        // first, try saving plain parcel
        val safeParcel = saveBundle &&
            isParcelWithinMaxSizeLimit(
                "ParcellableEditorState",
                value.editable,
                editorEventHandler,
                400,
                parcellableState,
            )

        // Reached only when saving is allowed and the whole parcel passes the size check.
        if (safeParcel) {
            return parcellableState
        }

        // the parcel can't be saved as is; keep the doc and selection only if the doc is within the limit
        val docIsSafe = isContentWithinMaxSizeLimit(400, doc)
        // The reduced parcel always drops side-loaded data, so restore must take it from the view
        // model; doc and selection are kept only when saving is allowed and the gzipped doc alone
        // passes the same limit, otherwise an empty doc sends restore to the view model.
        return ParcellableEditorState(
            selection = if (docIsSafe && saveBundle) selection else null,
            doc = if (docIsSafe && saveBundle) doc else byteArrayOf(),
            editable = value.editable,
            enabled = value.enabled,
            nodesLoadedData = emptyMap(),
            nodeMarksLoadedData = emptyMap(),
            nodesLoadedKeys = emptyMap(),
            unsubmittableNodes = emptyMap(),
            visibleZoomableTableId = value.visibleZoomableTableId,
        )
    }
}
