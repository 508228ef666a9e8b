package com.atlassian.mobilekit.editor

import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.atlassian.mobilekit.adf.schema.LocalAdfSchema
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.components.AdfEditorTextToolbar
import com.atlassian.mobilekit.components.LocalAdfEditorTextToolbar
import com.atlassian.mobilekit.components.table.LocalTableEventHandler
import com.atlassian.mobilekit.components.table.TableEventHandler
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.configuration.LocalAdfExperiments
import com.atlassian.mobilekit.editor.actions.EditableSupportRegistry
import com.atlassian.mobilekit.editor.actions.LocalEditableSupportRegistry
import com.atlassian.mobilekit.editor.actions.nodes.LocalEmojiTypeaheadProvider
import com.atlassian.mobilekit.editor.actions.nodes.LocalMentionProvider
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.LocalEditorEventHandler
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.emoji.EmojiTypeaheadProvider
import com.atlassian.mobilekit.module.mentions.MentionProvider
import com.atlassian.mobilekit.renderer.ui.LocalUiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.LocalZoomableTableADFEditorTextToolbarFactory
import com.atlassian.mobilekit.renderer.ui.LocalZoomableTableSelectionListenerFactory
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.ZoomableTableEventHandler

/**
 * By default this listener is a no-op, so unsubmittable reasons are ignored unless a caller
 * provides one.
 */
internal val LocalContentSubmittableListener: ProvidableCompositionLocal<(List<UnsubmittableReason>) -> Unit> =
    compositionLocalOf<(List<UnsubmittableReason>) -> Unit> { {} }

/**
 * There is no usable default here: reading this local without a provider above it throws
 * IllegalStateException, so a caller that reads it must supply a listener.
 */
internal val LocalSelectionListener: ProvidableCompositionLocal<SelectionListener> =
    compositionLocalOf<SelectionListener> { error("No SelectionListener provided") }

/**
 * Exposes the optional dependencies to the editor tree as composition locals, then renders the
 * editor content from the prepared state.
 */
@Composable
private fun AdfEditorRoot(
    state: AdfEditorState,
    modifier: Modifier,
    enabled: Boolean,
    editable: Boolean,
    expanded: Boolean,
    onValueChange: (AdfEditorState) -> Unit,
    configuration: AdfEditorConfiguration,
    uiNodesRegistry: UiNodesRegistry?,
    editableSupportRegistry: EditableSupportRegistry?,
    textToolbar: AdfEditorTextToolbar?,
    stateManagers: List<AdfStateManager>,
    eventHandler: EditorEventHandler?,
    tableEventHandler: TableEventHandler?,
    zoomableTableToolbarFactory: ((View, Table, AdfEditorState, AdfEditorState, AdfEditorTextToolbar, ZoomableTableEventHandler, (Boolean, MenuItem) -> Unit) -> AdfEditorTextToolbar)?,
    zoomableTableSelectionListenerFactory: ((String, () -> Unit, AdfEditorState, AdfEditorState, ZoomableTableEventHandler) -> SelectionListener)?,
    mentionProvider: MentionProvider?,
    emojiTypeAheadProvider: EmojiTypeaheadProvider?,
    selectionListener: SelectionListener?,
    unsubmittableListener: ((List<UnsubmittableReason>) -> Unit)?,
    contentPadding: PaddingValues,
    bgColor: Color?,
    autoFocus: Boolean,
    cloudConfig: CloudConfig,
    hint: String?,
    adfExperiments: AdfExperiments?,
    scrollInfoProvider: ScrollInfoProvider?,
) {
    // Unlike most locals here, this one and the experiments below also take a fallback built from
    // the configuration.
    val uiRegistryProvider =
        LocalUiNodesRegistry.providesIfNotNull(uiNodesRegistry) { UiNodesRegistry(configuration) }
    val editableSupportRegistryProvider =
        LocalEditableSupportRegistry.providesIfNotNull(editableSupportRegistry)
    val mentionProviderProvider = LocalMentionProvider.providesIfNotNull(mentionProvider)
    val unsbmittableListenerProvider =
        LocalContentSubmittableListener.providesIfNotNull(unsubmittableListener)
    val emojiTypeaheadProvider =
        LocalEmojiTypeaheadProvider.providesIfNotNull(emojiTypeAheadProvider)
    val selectionListenerProvider =
        LocalSelectionListener.providesIfNotNull(selectionListener)
    val textToolbarProvider = LocalAdfEditorTextToolbar.providesIfNotNull(textToolbar)
    val eventHandlerProvider = LocalEditorEventHandler.providesIfNotNull(eventHandler)
    val tableEventHandlerProvider = LocalTableEventHandler.providesIfNotNull(tableEventHandler)
    val zoomableTableToolbarFactoryProvider =
        LocalZoomableTableADFEditorTextToolbarFactory.providesIfNotNull(zoomableTableToolbarFactory)
    val zoomableTableSelectionListenerFactoryProvider =
        LocalZoomableTableSelectionListenerFactory.providesIfNotNull(
            zoomableTableSelectionListenerFactory
        )
    val adfExperimentsProvider =
        LocalAdfExperiments.providesIfNotNull(adfExperiments) { providesAdfExperiments(configuration) }

    val scrollInfoProviderProvider =
        LocalScrollInfoProvider.providesIfNotNull(scrollInfoProvider)

    // Null providers are dropped, so each of those locals keeps the value from an enclosing
    // provider or its own default instead of being overwritten.
    val providedValues = listOfNotNull(
        uiRegistryProvider,
        editableSupportRegistryProvider,
        mentionProviderProvider,
        unsbmittableListenerProvider,
        emojiTypeaheadProvider,
        selectionListenerProvider,
        textToolbarProvider,
        eventHandlerProvider,
        tableEventHandlerProvider,
        zoomableTableToolbarFactoryProvider,
        zoomableTableSelectionListenerFactoryProvider,
        adfExperimentsProvider,
        scrollInfoProviderProvider
    )

    androidx.compose.runtime.CompositionLocalProvider(
        *providedValues.toTypedArray()
    ) {
        // This runs inside the provider block, so any of the locals above that it reads already
        // hold the values given to this call.
        val newState = prepareEditorState(state, enabled, editable, expanded, configuration)
        // The schema comes from the prepared state's document, so content below resolves nodes
        // against that document's schema rather than any outer one. It needs newState, which is
        // why this provider is nested rather than joined to the list above.
        CompositionLocalProvider(LocalAdfSchema provides newState.doc.type.schema) {
            AdfEditorRootContent(
                stateManagers,
                newState,
                configuration,
                modifier,
                contentPadding,
                bgColor,
                autoFocus,
                cloudConfig,
                hint,
                onValueChange,
            )
        }
    }
}
