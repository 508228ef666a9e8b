/*
 * Defines the callbacks an editor uses to report its lifecycle (creation, rendering,
 * reconfiguration, readiness, exit) and user interactions such as edits, insertions, formatting,
 * typeahead, clipboard use, tables, links and toolbar layout. Every lifecycle member is abstract,
 * so each implementer must handle it. Most interaction members have empty default bodies, so an
 * implementer overrides only the events it cares about. The exceptions are the two nodeInserted
 * overloads, trackInsertMedia, nodeDeleted, the String form of textFormatted and parcelOversize,
 * which are abstract. The Mark form of textFormatted has a default that forwards to the String
 * form.
 */
package com.atlassian.mobilekit.events

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.EditCommand
import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

interface EditorEventHandler {
    // lifecycle
    fun editorCreationStart(
        editable: Boolean,
        enabled: Boolean,
        configuration: AdfEditorConfiguration?
    )

    fun editorCreationComplete(
        editable: Boolean,
        enabled: Boolean,
        configuration: AdfEditorConfiguration?
    )

    fun editorExit(
        editable: Boolean,
        enabled: Boolean,
        configuration: AdfEditorConfiguration?
    )

    fun renderStarted(content: Node)

    fun renderComplete(
        editable: Boolean,
        content: Node,
        configuration: AdfEditorConfiguration?
    )

    fun reconfigure(
        editable: Boolean,
        enabled: Boolean,
        configuration: AdfEditorConfiguration?
    )

    fun readyToInteract()

    // interactions
    fun editEventReceived(ops: List<EditCommand>) {}

    /**
     * This overload takes a key event, while the other editEventReceived overload takes a list of
     * text edit commands; both do nothing by default.
     */
    fun editEventReceived(event: KeyEvent) {}

    fun uiUpdated() {}

    /**
     * This overload is abstract, so every implementer must handle it; the String overload further
     * down reports an insertion identified by a string instead of a Node.
     */
    fun nodeInserted(inputMethod: InputMethod, node: Node)

    fun mediaFLowInitiated() {}

    fun mediaFlowCompleted() {}

    fun trackInsertMedia(inputMethod: InputMethod, mediaFileExtension: String)

    fun nodeInserted(inputMethod: InputMethod, node: String)

    /**
     * The null default for inputMethodAttr is declared only here; overriding implementations
     * inherit it and may not redeclare it, so callers can always omit that argument.
     */
    fun nodeDeleted(inputMethod: InputMethod, node: Node, inputMethodAttr: String? = null)

    fun textFormatted(inputMethod: InputMethod, type: String)

    /**
     * The default passes the mark's type name to the String overload, so an implementer that
     * overrides only the String form still receives mark-based formatting events.
     */
    fun textFormatted(inputMethod: InputMethod, mark: Mark) {
        textFormatted(inputMethod, mark.type.name)
    }

    fun typeaheadStart(trigger: Char) {}

    fun typeaheadCancel(trigger: Char) {}

    fun typeaheadSelected(trigger: Char, itemId: String) {}

    fun parcelOversize(sizeKb: Double, editable: Boolean, key: String)

    fun listIndented(inputMethod: InputMethod, nodeType: NodeType) {}

    fun listOutdented(inputMethod: InputMethod, nodeType: NodeType) {}

    fun expandTableClicked(tableId: String, gridState: GridState) {}

    fun onTableViewed(tableId: String, gridState: GridState) {}

    fun copy(inputMethod: InputMethod, content: Fragment) {}

    fun copyAsPlainText(inputMethod: InputMethod, content: String) {}

    fun paste(inputMethod: InputMethod, content: Fragment) {}

    fun pasteAsPlainText(inputMethod: InputMethod, content: String) {}

    fun editCommandFiltered(wasDropped: Boolean) {}

    fun textAutoreplaced(textReplaced: String) {}

    fun layoutChanged(inputMethod: InputMethod) {}

    fun onClickedListOfLinksLink(containerIsEditable: Boolean) {}

    fun onClickedListOfLinksShowMore(containerIsEditable: Boolean) {}

    fun onClickedBlockCard(containerIsEditable: Boolean, hasDatasource: Boolean) {}

    fun onListOfLinksErrorShown(containerIsEditable: Boolean, datasourceId: String?) {}

    fun onToolbarLayoutStateChanged(visible: Boolean, height: Int) {}

    fun onSmartlinkResolved(definitionId: String, id: String, display: String) {}

    fun onSmartlinkFailure(cause: String, id: String) {}

    fun onSmartlinkUnresolved(definitionId: String, id: String, reason: String, display: String) {}

    fun smartlinkResolutionStart(id: String) {}
}
