/*
 * Broadcasts every EditorEventHandler callback to a list of handlers, calling each one
 * synchronously, in list order, with the arguments unchanged. Every interface member is
 * overridden, including those with empty default bodies, so no event stops at a default. If one
 * handler throws, the handlers after it miss that event and the exception reaches the caller. An
 * empty list makes every call a no-op, and a handler listed twice receives each event twice.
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

/**
 * The list is held as given. Because this class is itself an EditorEventHandler, it can be nested
 * in another MultiEditorEventHandler or supplied through LocalEditorEventHandler.
 */
class MultiEditorEventHandler(private val handlers: List<EditorEventHandler>) : EditorEventHandler {
    override fun editorCreationStart(
        editable: Boolean,
        enabled: Boolean,
        configuration: AdfEditorConfiguration?
    ) {
        // Every override follows this pattern: the first handler in the list finishes with the
        // event before the next one receives it.
        handlers.forEach { it.editorCreationStart(editable, enabled, configuration) }
    }

    override fun editorCreationComplete(
        editable: Boolean,
        enabled: Boolean,
        configuration: AdfEditorConfiguration?
    ) {
        handlers.forEach { it.editorCreationComplete(editable, enabled, configuration) }
    }

    override fun editorExit(editable: Boolean, enabled: Boolean, configuration: AdfEditorConfiguration?) {
        handlers.forEach { it.editorExit(editable, enabled, configuration) }
    }

    override fun renderStarted(content: Node) {
        handlers.forEach { it.renderStarted(content) }
    }

    override fun renderComplete(editable: Boolean, content: Node, configuration: AdfEditorConfiguration?) {
        handlers.forEach { it.renderComplete(editable, content, configuration) }
    }

    override fun reconfigure(editable: Boolean, enabled: Boolean, configuration: AdfEditorConfiguration?) {
        handlers.forEach { it.reconfigure(editable, enabled, configuration) }
    }

    override fun readyToInteract() {
        handlers.forEach { it.readyToInteract() }
    }

    /**
     * Both editEventReceived overloads are forwarded separately, so each handler's own override,
     * or its default, runs for the matching overload.
     */
    override fun editEventReceived(ops: List<EditCommand>) {
        handlers.forEach { it.editEventReceived(ops) }
    }

    override fun editEventReceived(event: KeyEvent) {
        handlers.forEach { it.editEventReceived(event) }
    }

    override fun uiUpdated() {
        handlers.forEach { it.uiUpdated() }
    }

    override fun nodeInserted(inputMethod: InputMethod, node: Node) {
        handlers.forEach { it.nodeInserted(inputMethod, node) }
    }

    override fun mediaFLowInitiated() {
        handlers.forEach { it.mediaFLowInitiated() }
    }

    override fun mediaFlowCompleted() {
        handlers.forEach { it.mediaFlowCompleted() }
    }

    override fun trackInsertMedia(inputMethod: InputMethod, mediaFileExtension: String) {
        handlers.forEach { it.trackInsertMedia(inputMethod, mediaFileExtension) }
    }

    /**
     * The String overload of nodeInserted is forwarded as a separate call and is not converted
     * into the Node form.
     */
    override fun nodeInserted(inputMethod: InputMethod, node: String) {
        handlers.forEach { it.nodeInserted(inputMethod, node) }
    }

    /**
     * No default is redeclared here, because the null default for inputMethodAttr is inherited
     * from the interface; whatever value arrives, including null, is passed through.
     */
    override fun nodeDeleted(inputMethod: InputMethod, node: Node, inputMethodAttr: String?) {
        handlers.forEach { it.nodeDeleted(inputMethod, node, inputMethodAttr) }
    }

    override fun textFormatted(inputMethod: InputMethod, type: String) {
        handlers.forEach { it.textFormatted(inputMethod, type) }
    }

    /**
     * The Mark itself is forwarded instead of being turned into a name once here. A handler that
     * overrides the Mark overload therefore sees the Mark, and a handler relying on the interface
     * default still ends up in its own String overload. Each handler receives one textFormatted
     * call per event.
     */
    override fun textFormatted(inputMethod: InputMethod, mark: Mark) {
        handlers.forEach { it.textFormatted(inputMethod, mark) }
    }

    override fun typeaheadStart(trigger: Char) {
        handlers.forEach { it.typeaheadStart(trigger) }
    }

    override fun typeaheadCancel(trigger: Char) {
        handlers.forEach { it.typeaheadCancel(trigger) }
    }

    override fun typeaheadSelected(trigger: Char, itemId: String) {
        handlers.forEach { it.typeaheadSelected(trigger, itemId) }
    }

    override fun parcelOversize(sizeKb: Double, editable: Boolean, key: String) {
        handlers.forEach { it.parcelOversize(sizeKb, editable, key) }
    }

    override fun listIndented(inputMethod: InputMethod, nodeType: NodeType) {
        handlers.forEach { it.listIndented(inputMethod, nodeType) }
    }

    override fun listOutdented(inputMethod: InputMethod, nodeType: NodeType) {
        handlers.forEach { it.listOutdented(inputMethod, nodeType) }
    }

    override fun expandTableClicked(tableId: String, gridState: GridState) {
        handlers.forEach { it.expandTableClicked(tableId, gridState) }
    }

    override fun onTableViewed(tableId: String, gridState: GridState) {
        handlers.forEach { it.onTableViewed(tableId, gridState) }
    }

    /**
     * The same Fragment reference goes to every handler; the plain-text copy and paste events are
     * separate callbacks and are forwarded on their own.
     */
    override fun copy(inputMethod: InputMethod, content: Fragment) {
        handlers.forEach { it.copy(inputMethod, content) }
    }

    override fun copyAsPlainText(inputMethod: InputMethod, content: String) {
        handlers.forEach { it.copyAsPlainText(inputMethod, content) }
    }

    override fun paste(inputMethod: InputMethod, content: Fragment) {
        handlers.forEach { it.paste(inputMethod, content) }
    }

    override fun pasteAsPlainText(inputMethod: InputMethod, content: String) {
        handlers.forEach { it.pasteAsPlainText(inputMethod, content) }
    }

    override fun editCommandFiltered(wasDropped: Boolean) {
        handlers.forEach { it.editCommandFiltered(wasDropped) }
    }

    override fun textAutoreplaced(textReplaced: String) {
        handlers.forEach { it.textAutoreplaced(textReplaced) }
    }

    override fun layoutChanged(inputMethod: InputMethod) {
        handlers.forEach { it.layoutChanged(inputMethod) }
    }

    override fun onClickedListOfLinksLink(containerIsEditable: Boolean) {
        handlers.forEach { it.onClickedListOfLinksLink(containerIsEditable) }
    }

    override fun onClickedListOfLinksShowMore(containerIsEditable: Boolean) {
        handlers.forEach { it.onClickedListOfLinksShowMore(containerIsEditable) }
    }

    override fun onClickedBlockCard(containerIsEditable: Boolean, hasDatasource: Boolean) {
        handlers.forEach { it.onClickedBlockCard(containerIsEditable, hasDatasource) }
    }

    /**
     * A null datasourceId reaches every handler as null.
     */
    override fun onListOfLinksErrorShown(containerIsEditable: Boolean, datasourceId: String?) {
        handlers.forEach { it.onListOfLinksErrorShown(containerIsEditable, datasourceId) }
    }

    override fun onToolbarLayoutStateChanged(visible: Boolean, height: Int) {
        handlers.forEach { it.onToolbarLayoutStateChanged(visible, height) }
    }

    /**
     * The smartlink callbacks are forwarded one to one. This class keeps no per-id state, so each
     * handler must pair a resolution start with its resolved, unresolved or failure event.
     */
    override fun onSmartlinkResolved(definitionId: String, id: String, display: String) {
        handlers.forEach { it.onSmartlinkResolved(definitionId, id, display) }
    }

    override fun onSmartlinkFailure(cause: String, id: String) {
        handlers.forEach { it.onSmartlinkFailure(cause, id) }
    }

    override fun onSmartlinkUnresolved(definitionId: String, id: String, reason: String, display: String) {
        handlers.forEach { it.onSmartlinkUnresolved(definitionId, id, reason, display) }
    }

    /**
     * If this class left a default-bodied member unoverridden, the default would run once on this
     * object and no handler would receive the event; this override does the forwarding for
     * smartlinkResolutionStart.
     */
    override fun smartlinkResolutionStart(id: String) {
        handlers.forEach { it.smartlinkResolutionStart(id) }
    }
}
