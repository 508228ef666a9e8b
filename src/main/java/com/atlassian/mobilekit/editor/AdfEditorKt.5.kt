package com.atlassian.mobilekit.editor

import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.components.AdfEditorTextToolbar
import com.atlassian.mobilekit.components.table.TableEventHandler
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.editor.actions.EditableSupportRegistry
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.emoji.EmojiTypeaheadProvider
import com.atlassian.mobilekit.module.mentions.MentionProvider
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.ZoomableTableEventHandler

/**
 * Entry point for the editor. Defaults for enabled, editable and expanded are read from state when
 * the call is made, so explicit arguments override the state's own flags. The default
 * contentPadding is 16dp on each side and 12dp top and bottom. Autofocus is on unless turned off.
 */
@Composable
fun AdfEditor(
    state: AdfEditorState,
    modifier: Modifier = Modifier,
    enabled: Boolean = state.enabled,
    editable: Boolean = state.editable,
    expanded: Boolean = state.expanded,
    onValueChange: ((AdfEditorState) -> Unit)? = null,
    configuration: AdfEditorConfiguration = NativeEditorConfiguration(),
    uiRegistry: UiNodesRegistry? = null,
    editableRegistry: EditableSupportRegistry? = null,
    textToolbar: AdfEditorTextToolbar? = null,
    stateManagers: List<AdfStateManager>? = null,
    eventHandler: EditorEventHandler? = null,
    tableEventHandler: TableEventHandler? = null,
    zoomableTableToolbarFactory: ((View, Table, AdfEditorState, AdfEditorState, AdfEditorTextToolbar, ZoomableTableEventHandler, (Boolean, MenuItem) -> Unit) -> AdfEditorTextToolbar)? = null,
    zoomableTableSelectionListenerFactory: ((String, () -> Unit, AdfEditorState, AdfEditorState, ZoomableTableEventHandler) -> SelectionListener)? = null,
    mentionProvider: MentionProvider? = null,
    emojiTypeAheadProvider: EmojiTypeaheadProvider? = null,
    autoFocus: Boolean = true,
    cloudConfig: CloudConfig? = null,
    hint: String? = null,
    selectionListener: SelectionListener? = null,
    unsubmittableListener: ((List<UnsubmittableReason>) -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    backgroundColor: Color? = null,
    adfExperiments: AdfExperiments? = null,
    scrollInfoProvider: ScrollInfoProvider? = null,
) = withEventHandler(state, enabled, editable, configuration, eventHandler) {
    // The root is built inside the trailing lambda of withEventHandler, which receives the same
    // state, enabled, editable, configuration and eventHandler values. Every parameter is
    // forwarded by name, so a new parameter added above must also be passed here, or the root will
    // not receive the caller's value.
    AdfEditorRoot(
        state = state,
        modifier = modifier,
        enabled = enabled,
        editable = editable,
        expanded = expanded,
        onValueChange = onValueChange,
        configuration = configuration,
        uiRegistry = uiRegistry,
        editableRegistry = editableRegistry,
        textToolbar = textToolbar,
        stateManagers = stateManagers,
        eventHandler = eventHandler,
        tableEventHandler = tableEventHandler,
        zoomableTableToolbarFactory = zoomableTableToolbarFactory,
        zoomableTableSelectionListenerFactory = zoomableTableSelectionListenerFactory,
        mentionProvider = mentionProvider,
        emojiTypeAheadProvider = emojiTypeAheadProvider,
        selectionListener = selectionListener,
        unsubmittableListener = unsubmittableListener,
        contentPadding = contentPadding,
        backgroundColor = backgroundColor,
        autoFocus = autoFocus,
        cloudConfig = cloudConfig,
        hint = hint,
        adfExperiments = adfExperiments,
        scrollInfoProvider = scrollInfoProvider,
    )
}
