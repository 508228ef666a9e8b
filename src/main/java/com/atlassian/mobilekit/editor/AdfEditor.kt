/*
 * Builds and renders the editor's composition tree. AdfEditorRoot turns its optional arguments
 * into composition-local values and prepares a saveable editor state inside them. It then provides
 * the document's schema and hands that state to the content. Rendering maps each top-level
 * document node to a UI item through the nodes registry, pairs a wrapped item with the text
 * paragraph after it, and draws the groups either directly or through a lazy layout. Other helpers
 * report creation and render events to the editor event handler through frame-commit callbacks,
 * and they route accessibility text edits through the content processor and then the state's own
 * processor.
 */
package com.atlassian.mobilekit.editor

import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import android.os.Parcelable
import android.view.KeyEvent.KEYCODE_BACK
import android.view.MenuItem
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisallowComposableCalls
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.insertTextAtCursor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.imeAction
import androidx.compose.ui.semantics.setText
import androidx.compose.ui.semantics.textSelectionRange
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.LocalAdfSchema
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.adsBackgroundColorTokensDark
import com.atlassian.mobilekit.components.AdfEditorTextToolbar
import com.atlassian.mobilekit.components.AdfMultiParagraphField
import com.atlassian.mobilekit.components.AdfParagraphField
import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.LocalAdfEditorTextToolbar
import com.atlassian.mobilekit.components.selection.AdfSelectionHandles
import com.atlassian.mobilekit.components.selection.HandleState
import com.atlassian.mobilekit.components.table.LocalTableEventHandler
import com.atlassian.mobilekit.components.table.TableEventHandler
import com.atlassian.mobilekit.components.util.thenIf
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.configuration.DynamicAdfEditorConfig
import com.atlassian.mobilekit.configuration.LocalAdfExperiments
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.editor.actions.EditableSupportRegistry
import com.atlassian.mobilekit.editor.actions.LocalEditableSupportRegistry
import com.atlassian.mobilekit.editor.actions.nodes.LocalEmojiTypeaheadProvider
import com.atlassian.mobilekit.editor.actions.nodes.LocalMentionProvider
import com.atlassian.mobilekit.editor.toolbar.EditorToolbar
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.LocalEditorEventHandler
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.module.emoji.EmojiTypeaheadProvider
import com.atlassian.mobilekit.module.mentions.MentionProvider
import com.atlassian.mobilekit.renderer.ui.LocalUiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.LocalZoomableTableADFEditorTextToolbarFactory
import com.atlassian.mobilekit.renderer.ui.LocalZoomableTableSelectionListenerFactory
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UITextParagraphItem
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.ZoomableTableEventHandler
import com.atlassian.mobilekit.renderer.ui.nodes.RenderTextParagraphItem
import com.atlassian.mobilekit.renderer.ui.utils.BatchUpdatingMap
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.model.parser.JSON
import com.atlassian.prosemirror.state.Selection
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * Each argument is provided only when it is non-null. The UI nodes registry and the experiments
 * are the exceptions: they fall back to a default built from the configuration. Any other null
 * argument leaves the value from an enclosing provider, or the local's own default, in place. The
 * state is prepared inside these providers, and its schema is then provided to the content.
 */
@Composable
internal fun AdfEditorRoot(
    state: AdfEditorState,
    modifier: Modifier,
    enabled: Boolean,
    editable: Boolean,
    expanded: Boolean,
    onValueChange: ((AdfEditorState) -> Unit)?,
    configuration: AdfEditorConfiguration,
    uiNodesRegistry: UiNodesRegistry?,
    editableSupportRegistry: EditableSupportRegistry?,
    textToolbar: AdfEditorTextToolbar?,
    stateManagers: List<AdfStateManager>?,
    eventHandler: EditorEventHandler?,
    tableEventHandler: TableEventHandler?,
    zoomableTableToolbarFactory: ((View, Table, AdfEditorState, AdfEditorState, AdfEditorTextToolbar, ZoomableTableEventHandler?, (Boolean, MenuItem) -> Unit) -> AdfEditorTextToolbar)?,
    zoomableTableSelectionListenerFactory: ((String, () -> Unit, AdfEditorState, AdfEditorState, ZoomableTableEventHandler?) -> SelectionListener)?,
    mentionProvider: MentionProvider?,
    emojiTypeAheadProvider: EmojiTypeaheadProvider?,
    selectionListener: SelectionListener?,
    unsubmittableListener: ((List<UnsubmittableReason>) -> Unit)?,
    contentPadding: PaddingValues,
    bgColor: Color?,
    autoFocus: Boolean,
    cloudConfig: CloudConfig?,
    hint: String?,
    adfExperiments: AdfExperiments?,
    scrollInfoProvider: ScrollInfoProvider?,
) {
    // When no registry is passed, a new one built from the configuration is provided with
    // providesDefault. An ancestor that already provides a registry therefore keeps it.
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
    // The default comes from the configuration, and only Dynamic and Native configurations carry
    // experiments. Any other configuration provides null.
    val adfExperimentsProvider =
        LocalAdfExperiments.providesIfNotNull(adfExperiments) { providesAdfExperiments(configuration) }

    val scrollInfoProviderProvider =
        LocalScrollInfoProvider.providesIfNotNull(scrollInfoProvider)

    // listOfNotNull drops every local that got neither a value nor a default, so only real
    // overrides reach the provider.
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

    // The list is spread into a single provider call. When it is empty, the content is still
    // composed under the enclosing values.
    androidx.compose.runtime.CompositionLocalProvider(
        *providedValues.toTypedArray()
    ) {
        // This runs inside the provider because prepareEditorState reads the registry and
        // event-handler locals, and it must see the values provided just above.
        val newState = prepareEditorState(state, enabled, editable, expanded, configuration)
        // The schema comes from the prepared state's own document, so nodes built below use the
        // same schema as the content they edit.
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

/**
 * The default is null, and in that case attachContentSubmittableListener reports nothing.
 */
internal val LocalContentSubmittableListener = compositionLocalOf<((List<UnsubmittableReason>) -> Unit)?> {
    null
}

// Reports the editor's current submittable state to the listener provided through composition, if any.
@Composable
fun attachContentSubmittableListener(editorState: AdfEditorState) {
    // A null result from canSubmit becomes an empty list, so the listener always receives a list.
    // The listener is called on every composition of the caller, not only when the reasons change.
    LocalContentSubmittableListener.current?.invoke(editorState.canSubmit().orEmpty())
}

/**
 * Reconfigures both registries taken from the locals. AdfEditorUIContent calls this before
 * AdfEditorUI, so rendering always sees registries matching the current configuration.
 */
@Composable
private fun configure(configuration: AdfEditorConfiguration) {
    val uiNodesRegistry = LocalUiNodesRegistry.current
    val editableSupportRegistry = LocalEditableSupportRegistry.current
    uiNodesRegistry.reconfigure(configuration)
    editableSupportRegistry.reconfigure(configuration)
}

@Composable
private fun AdfEditorUI(
    modifier: Modifier,
    editorState: AdfEditorState,
    configuration: AdfEditorConfiguration,
    contentPadding: PaddingValues,
    backgroundColor: Color,
    autoFocus: Boolean,
    cloudConfig: CloudConfig?,
    hint: String?
) {
    // The same options go to the semantics, to both editor areas and to text input, so every path
    // uses sentence capitalization and the same platform option string.
    val imeOptions = ImeOptions.Default.copy(
        capitalization = KeyboardCapitalization.Sentences,
        platformImeOptions = PlatformImeOptions("disableTextStyleExtraction=true")
    )

    val eventHandler = LocalEditorEventHandler.current
    val supportedNodes = LocalEditableSupportRegistry.current
    val context = LocalContext.current

    // Recreated only when the event handler or the supported nodes change
    val processor = remember(eventHandler, supportedNodes) {
        // The configuration and context are captured when the processor is created. A new
        // configuration on its own keeps the earlier processor.
        AdfContentProcessor(
            eventHandler,
            supportedNodes,
            configuration,
            context
        )
    }

    val experiments = LocalAdfExperiments.current
    // The semantics are attached to the root modifier, so both appearances expose the same
    // accessibility actions.
    val rootModifier = editorSemantics(modifier, imeOptions, editorState, processor, experiments)

    // The Compact appearance gets its own area with its appearance settings. Every other
    // appearance fills the available size, and it keeps a 48dp minimum height only while editable.
    when (val editorAppearance = configuration.editorAppearance) {
        is EditorAppearance.Compact -> {
            AdfCompactEditorArea(
                rootModifier,
                editorState,
                contentPadding,
                backgroundColor,
                autoFocus,
                processor,
                imeOptions,
                editorAppearance,
                configuration,
                hint
            )
        }

        else -> {
            AdfEditorArea(
                rootModifier
                    .fillMaxSize()
                    .thenIf(editorState.editable, Modifier.heightIn(min = 48.dp)),
                editorState,
                processor,
                imeOptions,
                contentPadding,
                backgroundColor,
                autoFocus,
                configuration,
                hint
            )
        }
    }

    // The toolbar is composed after the editing area and only while the state is editable.
    if (editorState.editable) {
        EditorToolbar(editorState, processor, configuration, cloudConfig, eventHandler)
    }
}

/**
 * rowHeight is in pixels and is converted with the current density, so a hidden row keeps the
 * space measured for it.
 */
@Composable
internal fun RenderTopLevelItem(
    isDisplayed: Boolean,
    rowHeight: Int,
    childGroup: PersistentList<out UITextItem<*>>,
    state: AdfEditorState,
    uiRegistry: UiNodesRegistry
) {
    if (isDisplayed) {
        RenderGroupedChildNodes(childGroup, state, uiRegistry)
    } else {
        // Keeps the row's height while its content is not displayed
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(with(LocalDensity.current) { rowHeight.toDp() })
        )
    }
}

/**
 * Returns at once when there is no event handler.
 */
@Composable
internal fun handleEditorEvents(state: AdfEditorState) {
    val eventHandler = LocalEditorEventHandler.current ?: return
    val view = LocalView.current
    // The effect is keyed on pmState. Each new pmState unregisters the old callback and registers
    // a new one, and uiUpdated fires on every frame commit while a callback is registered.
    DisposableEffect(state.pmState) {
        // Notify the handler each time a frame has been committed
        val callback = Runnable { eventHandler.uiUpdated() }
        view.viewTreeObserver.registerFrameCommitCallback(callback)
        onDispose { view.viewTreeObserver.unregisterFrameCommitCallback(callback) }
    }
}

/**
 * Returns the saveable editor state for [state], with the given flags applied, and wires it to the
 * view model, the editable support registry, data loading and focus handling.
 */
@Composable
private fun prepareEditorState(
    state: AdfEditorState,
    enabled: Boolean,
    editable: Boolean,
    expanded: Boolean,
    configuration: AdfEditorConfiguration,
): AdfEditorState {
    val editableSupportRegistry = LocalEditableSupportRegistry.current
    val activity = LocalContext.current.resolveActivity() as? ComponentActivity
    // The view model is tied to the activity when the context resolves to a ComponentActivity, and
    // a plain instance is used otherwise. It is remembered per state object.
    val viewModel = remember(state) {
        activity?.let { AdfEditorViewModel.from(state, it) } ?: AdfEditorViewModel(state)
    }
    val eventHandler = LocalEditorEventHandler.current
    // A new document or any changed flag re-runs init with the supplied state. The saver restores
    // the state after recreation, and it is given the view model, the handler and the
    // configuration.
    val restoredState = rememberSaveable(
        state.pmState.doc,
        enabled,
        editable,
        expanded,
        saver = StateSaver(state, viewModel, eventHandler, configuration),
        init = {
            // Apply the current flags to the supplied state and use it as the initial value.
            state.enabled = enabled
            state.editable = editable
            state.expanded = expanded
            state
        },
    )
    // Runs on every composition, so the view model always holds the state that is actually shown.
    viewModel.state = restoredState
    // These steps run in order on every composition. The registry receives the state, data loading
    // is wired, and focus is updated with a requester kept per restored state.
    editableSupportRegistry.provideWithState(restoredState, configuration)
    loadDataForState(restoredState)
    val focusRequester = remember(restoredState) { FocusRequester() }
    val focusManager = LocalFocusManager.current
    restoredState.update(focusRequester, focusManager)
    return restoredState
}

/**
 * Reports render events for [state] to the current editor event handler, then shows [content]
 * with [modifier].
 */
@Composable
internal fun handleRenderEvents(
    state: AdfEditorState,
    configuration: AdfEditorConfiguration,
    modifier: Modifier,
    content: @Composable (Modifier) -> Unit,
) {
    // Without an event handler there is nothing to report, so the content is shown right away.
    val eventHandler = LocalEditorEventHandler.current ?: run {
        content(modifier)
        return
    }

    // renderNotified resets only for a new state object, and renderObserved resets only for a new
    // document. Both are set together, so a report needs both to have changed. For example, the
    // first composition reports. A doc edit on the same state does not, and a new state with a new
    // doc does.
    var renderNotified by remember(state) { mutableStateOf(false) }
    var renderObserved by remember(state.doc) { mutableStateOf(false) }
    val adfExperiments: AdfExperiments? = LocalAdfExperiments.current
    if (!renderNotified && !renderObserved) {
        renderNotified = true
        renderObserved = true
        // The start is reported synchronously during composition, before anything is drawn.
        eventHandler.renderStarted(state.doc)
        adfExperiments?.editorRendered(state)
        val view = LocalView.current
        // Registers a one-shot callback for the next frame commit of the view.
        remember(state.pmState) {
            // The runnable holds a reference to itself so it can unregister after its first run.
            val callback = Ref.ObjectRef<Runnable>()
            // The reference is filled before registration, so the callback can find itself when it
            // later unregisters.
            callback.element = RenderCompleteFrameCallback(eventHandler, state, configuration, view, callback)
            view.viewTreeObserver.registerFrameCommitCallback(callback.element)
            true
        }
    }
    // Reassigned on every composition, so each updated document reports to the experiments read in
    // the latest composition.
    state.updatedDocListener = { _ -> adfExperiments?.editorRendered(state) }
    content(modifier)
}

/**
 * Run by the frame commit callback: reports the completed render, then unregisters the callback
 * held in [callback]. Reported at frame commit, once the rendered content has been drawn.
 */
internal fun reportRenderComplete(
    eventHandler: EditorEventHandler,
    state: AdfEditorState,
    configuration: AdfEditorConfiguration,
    view: View,
    callback: Ref.ObjectRef<Runnable>,
) {
    // Reads the flags and document at the time the frame commits, which can be later than the
    // render start. The callback's element must already be set when it runs.
    eventHandler.renderComplete(state.editable, state.doc, configuration)
    view.viewTreeObserver?.unregisterFrameCommitCallback(callback.element)
}

@Composable
fun processLaunchedEffects(
    state: AdfEditorState,
    autoFocus: Boolean,
) {
    // Requests focus once per state when it is editable and autoFocus is set.
    LaunchedEffect(state) {
        // The flags are read when the effect launches. Making the same state editable later does
        // not request focus again.
        if (state.editable && autoFocus) {
            state.requestFocus()
        }
    }
    // readyToInteract is sent once per handler and state pair, starting with the first composition
    // that has an input session. A null handler still launches the effect, but it does nothing.
    if (null != state.inputSession) {
        LocalEditorEventHandler.current.let { handler ->
            LaunchedEffect(handler, state) {
                handler?.readyToInteract()
            }
        }
    }
}

@Composable
internal fun withEventHandler(
    code: Any,
    enabled: Boolean,
    editable: Boolean,
    configuration: AdfEditorConfiguration,
    eventHandler: EditorEventHandler?,
    body: @Composable () -> Unit,
) {
    // code is used only to log its hash.
    val codeId = code.hashCode()
    Sawyer.v { "withEventHandler: code = $codeId" }
    // An explicit handler wins over the one from composition.
    val handler = eventHandler ?: LocalEditorEventHandler.current
    if (handler != null) {
        // Reported only once for the lifetime of this composition
        remember {
            handler.editorCreationStart(editable, enabled, configuration)
            true
        }
        // Also runs on the first composition, and again whenever editable, enabled or the
        // configuration changes.
        remember(editable, enabled, configuration) {
            handler.reconfigure(editable, enabled, configuration)
            true
        }
        body()
        // Keyed on Unit, so the disposable is created once with the first composition's flags and
        // is disposed when this call leaves the composition.
        DisposableEffect(Unit) {
            AdfEditorEventHandlerDisposable(handler, editable, enabled, configuration)
        }
        remember {
            handler.editorCreationComplete(editable, enabled, configuration)
            true
        }
    } else {
        body()
    }
}

@Composable
private fun RenderGroupedChildNodes(
    list: PersistentList<out UITextItem<*>>,
    state: AdfEditorState,
    registry: UiNodesRegistry,
) {
    // Groups from groupChildrenItems hold one or two items. A lone wrapped item is aligned in a
    // full-width row, and a wrapped item with its paragraph goes to RenderWrappableNode.
    when (list.size) {
        1 -> list.first().also { item ->
            if (item is Wrappable && item.isWrapped) {
                // The when is an expression with no else, so a new WrapType value needs a branch
                // here.
                val arrangement = when (item.wrapType) {
                    WrapType.END_TOP -> Arrangement.End
                    WrapType.START_TOP -> Arrangement.Start
                }
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = arrangement,
                    verticalAlignment = Alignment.Top,
                ) {
                    RenderNode(item, state, registry)
                }
            } else {
                RenderNode(item, state, registry)
            }
        }
        else -> RenderWrappableNode(list, state, registry,)
    }
}

@Composable
internal fun RenderWrappableNode(
    items: PersistentList<UITextItem<*>>,
    state: AdfEditorState,
    uiRegistry: UiNodesRegistry
) {
    // The group must contain a text paragraph, because firstNotNullOf throws
    // NoSuchElementException when none matches.
    val textParaItem = items.firstNotNullOf { it as? RenderTextParagraphItem<*> }
    // The first item is the wrapped obstacle and must be Wrappable.
    val wrapType = (items.first() as Wrappable).wrapType
    // The gap sits on the side facing the text. A START_TOP obstacle sits at the start and gets
    // end padding, while END_TOP gets start padding.
    val modifier =
        if (wrapType == WrapType.START_TOP) Modifier.padding(end = 8.dp, bottom = 4.dp) else Modifier.padding(
            start = 8.dp, bottom = 4.dp
        )

    // Recreated for a new item or state, and otherwise recomputed only when the snapshot maps read
    // inside change, so unrelated edits to loaded data don't rebuild the field.
    val markData by remember(textParaItem, state) { derivedStateOf { marksDataSubMap(state.nodeMarksLoadedData, textParaItem) } }
    val nodeData by remember(textParaItem, state) { derivedStateOf { nodesDatasubMap(state.nodesLoadedData, textParaItem) } }
    // The paragraph receives the obstacle as content placed by wrapType, together with the
    // filtered data maps for that paragraph only.
    AdfMultiParagraphField(
        modifier = Modifier.fillMaxWidth(),
        uiItem = textParaItem,
        obstacle = {
            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                RenderNode(items.first(), state, uiRegistry)
            }
        },
        obstacleAlignment = wrapType,
        nodeData = nodeData,
        markData = markData,
        editable = state.editable,
        inlineContentPresenter = uiRegistry.inlineNodesPresenter,
        inlineBackgroundDrawer = uiRegistry.inlineNodesBackgroundDrawer,
        markBackgroundDrawer = uiRegistry.markBackgroundDrawer
    )
}

/**
 * A non-null value is provided unconditionally. Otherwise the provider's result is provided as a
 * default, which gives way to any ancestor's value, and the provider runs on each call. With
 * neither, the result is null.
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
internal fun marksDataSubMap(
    dataMap: SnapshotStateMap<MarkId, Parcelable>,
    uiItem: UITextParagraphItem<*>,
): Map<MarkId, Parcelable> {
    // For example, take a paragraph with mark A and a child with mark B, and a map holding A, B
    // and C. The result is A and B. Marks on grandchildren are not matched, and the result is a
    // plain copy rather than a snapshot map.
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
    // The scope is cancelled when this leaves the composition, which stops any pending batched
    // writes.
    val scope = rememberCoroutineScope()
    // Node and mark data are written through wrappers that batch updates with a 200 ms timeout
    // into the state's snapshot maps.
    val updatingNodes = BatchUpdatingMap(
        stateMap = state.nodesLoadedData,
        timeoutMs = 200L,
        scope = scope
    )
    val updatingNodeMarks = BatchUpdatingMap(
        stateMap = state.nodeMarksLoadedData,
        timeoutMs = 200L,
        scope = scope
    )
    // Loading for the document is driven by the state's record of keys already loaded.
    loadDataForNode(updatingNodes, updatingNodeMarks, state.nodesLoadedKeys, state.doc)
}

@Composable
internal fun <T> useDebounce(
    value: T,
    delayMillis: Long = 100L,
    scope: CoroutineScope = rememberCoroutineScope(),
    onChange: (T, scope: CoroutineScope) -> Unit
): T {
    // The latest value is returned immediately. onChange runs only after the value has stayed the
    // same for delayMillis.
    val state by rememberUpdatedState(value)
    // Each new value disposes the previous effect and cancels its job. For example, with a 100 ms
    // delay, values at 0 ms and 50 ms fire once, at 150 ms, with the second value.
    DisposableEffect(state) {
        val job = scope.launch {
            delay(delayMillis)
            onChange(state, scope)
        }
        onDispose { job.cancel() }
    }
    return state
}

// Keeps the entries for the paragraph node itself and for the nodes it contains.
internal fun nodesDatasubMap(
    dataMap: SnapshotStateMap<NodeId, Parcelable>,
    uiItem: UITextParagraphItem<*>,
): Map<NodeId, Parcelable> {
    // A key is kept when it is the paragraph's own id or when childNode resolves it. The result is
    // a plain copy of those entries.
    return dataMap.filterKeys { key ->
        (uiItem.item.nodeId == key) || (uiItem.childNode(key) != null)
    }.mapValues { it.value }
}

/**
 * Every Throwable from parsing is logged and turned into null. A top-level JSON value that is not
 * an object is passed on as null.
 */
fun safelyParseContent(schema: Schema, contentJson: String): Node? = try {
    JSON.parseToJsonElement(contentJson).let {
        Node.fromJSON(schema, it as? JsonObject)
    }
} catch (t: Throwable) {
    Sawyer.e("AdfEditor", t, "Unable to parse content")
    null
}

/**
 * Only these two configuration types carry experiments, and any other returns null.
 */
private fun providesAdfExperiments(configuration: AdfEditorConfiguration): AdfExperiments? = when (configuration) {
    is DynamicAdfEditorConfig -> configuration.adfExperiments
    is NativeEditorConfiguration -> configuration.adfExperiments
    else -> null
}

// Reports the finished render and removes the one-shot frame commit callback
private fun handleRenderEventsCallback(
    handler: EditorEventHandler,
    state: AdfEditorState,
    configuration: AdfEditorConfiguration,
    localView: View,
    callback: Ref.ObjectRef<Runnable?>
) {

    handler.renderComplete(state.editable, state.doc, configuration)
    // renderComplete has already been reported before a missing element raises the exception.
    localView.getViewTreeObserver().unregisterFrameCommitCallback(
        callback.element ?: throw UninitializedPropertyAccessException("lateinit property callback has not been initialized")
    )
}

@Composable
internal fun AdfEditorUIContent(
    configuration: AdfEditorConfiguration,
    state: AdfEditorState,
    modifier: Modifier,
    contentPadding: PaddingValues,
    backgroundColor: Color?,
    autoFocus: Boolean,
    cloudConfig: CloudConfig?,
    hint: String?
): Unit {

    // Registries are reconfigured before the UI is composed, so the UI renders with the current
    // configuration.
    configure(
        configuration
    )

    AdfEditorUI(
        modifier = modifier,
        editorState = state,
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
    val mainSelection = editorState.mainSelection

    // Runs during composition on the first pass and whenever the document or main selection
    // changes. Other state changes do not call onValueChange.
    remember<Boolean>(
        doc, mainSelection
    ) {
        if (onValueChange != null) {
            onValueChange(editorState)
        }
        true
    }


    // After a document change with a collapsed selection, the selection handles are hidden.
    remember<Boolean?>(doc) {
        if (editorState.mainSelection.empty) {
            editorState.selectionManagerState.handleState = HandleState.None
        }
        true
    }
}

@Composable
fun isDarkMode(): Boolean {
    // Dark mode is detected by comparing the theme's background tokens with the dark token set for
    // equality.
    return (AtlasTheme.tokens.background == adsBackgroundColorTokensDark)
}

@Composable
internal fun updateSelectionState(
    manager: AdfSelectionManager, state: AdfEditorState
) {
    // Runs on every composition of the caller.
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
    // The document item becomes the parent seen by every descendant.
    CompositionLocalProvider(LocalParentNodeProvider provides item) {
        val contentItems =
            item.item.content.toList()
        val childrenItems = ArrayList<UITextItem<*>>(contentItems.size)
        for (node in contentItems) {
            // Each child's UI item is cached by node id. A node whose id is unchanged keeps its
            // earlier item, and a new id is mapped again.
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
        // The handles are composed after the content, so they are drawn over it.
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
    // Compose compares keys with equals, so a rebuilt list holding equal items reuses the earlier
    // grouping.
    val groupedItems = remember<PersistentList<PersistentList<UITextItem<*>>>>(
        childrenItems
    ) { groupChildrenItems(childrenItems) }

    // The check counts the document's children, not the groups. For example, with a minimum of 20,
    // a document with 21 children uses the lazy path and one with 20 does not.
    if (lazyLayoutOptions.enable && state.doc.childCount > lazyLayoutOptions.minParagraphsCount()) {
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

@Composable
private fun RenderTopLevelChildNodesWithLazyLayoutSupport(
    list: PersistentList<PersistentList<UITextItem<*>>>,
    state: AdfEditorState,
    uiRegistry: UiNodesRegistry,
    lazyLayoutOptions: LazyLayoutOptions,
) {
    // These are created once for this composition with no keys. The range starts at 0 through
    // preloadParagraphsCount, inclusive.
    val (sizesState, rangeState) = remember {
        mutableStateOf(IntArray(list.size)) to
                mutableStateOf(IntRange(0, lazyLayoutOptions.preloadParagraphsCount))
    }

    // copyOf keeps the leading sizes and either pads with zeros or truncates. For example, going
    // from 5 to 7 groups adds two zero sizes.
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
    // Every group is composed eagerly in document order.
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
    // Grouping is recomputed on every composition here.
    val groupedChildrenItems = groupChildrenItems(list)

    groupedChildrenItems.forEach { childrenItems ->
        RenderGroupedChildNodes(childrenItems, state, uiRegistry)
    }
}

// A wrapped item is grouped together with the text paragraph that directly follows it.
private fun groupChildrenItems(childrenItems: List<UITextItem<*>>): PersistentList<PersistentList<UITextItem<*>>> {
    // inlineList holds a wrapped item that is waiting to see whether a paragraph follows it.
    var inlineList: MutableList<UITextItem<*>>? = null
    val wrappedList = mutableListOf<PersistentList<UITextItem<*>>>()

    // For example, [W1, P, X, W2, Y, W3] gives [[W1, P], [X], [W2], [Y], [W3]].
    for (childItem in childrenItems) {
        when {
            // A waiting item is always resolved by the next child. A second wrapped item right
            // after a wrapped one becomes a single group, so [W1, W2, P] gives [[W1], [W2], [P]].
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

    // A wrapped item at the end with no paragraph after it stays a single group.
    if (inlineList != null) {
        wrappedList.add(inlineList!!.toPersistentList())
    }

    return wrappedList.toPersistentList()
}

@Composable
internal fun RenderNode(
    item: UITextItem<*>,
    state: AdfEditorState,
    uiRegistry: UiNodesRegistry,
) {
    val nodeToScrollTo = state.scrollState.nodeToScrollTo

    // Only the node matching the pending scroll target is wrapped to be brought into view.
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
    // Positions are saved for every item while the state is editable, and for Clickable items even
    // when it is read-only.
    if (state.editable || item is Clickable) {
        RenderNodeWithPositionSaved(item, state, uiRegistry)
    } else {
        RenderNodeContent(item, state, uiRegistry)
    }
}

/**
 * Seen before children get it. Back key-up is consumed only while selection handles show, and
 * every other event passes on.
 */
internal fun Modifier.previewKeyEventToDeselectOnBack(state: AdfEditorState, manager: AdfSelectionManager): Modifier =
    onPreviewKeyEvent { event ->
        if (state.selectionManagerState.handleState == HandleState.Selection && event.cancelsTextSelection()) {
            manager.deselect()
            true
        } else {
            false
        }
    }

/**
 * Matches only the key-up of Back, so the key-down still reaches other handlers.
 */
fun KeyEvent.cancelsTextSelection() = nativeKeyEvent.keyCode == KEYCODE_BACK && type == KeyEventType.KeyUp

internal fun Modifier.editable(
    imeOptions: ImeOptions,
    selectionManager: AdfSelectionManager,
    contentProcessor: AdfContentProcessor,
    state: AdfEditorState,
    autoFocus: Boolean,
    configuration: AdfEditorConfiguration
): Modifier = composed {
    processSelectionListener(selectionManager, state)
    scrollToTextSelectionIfNeeded(state)
    updateInputSession(
        state,
        selectionManager,
        autoFocus,
        imeOptions,
        contentProcessor,
        configuration
    )
    processLaunchedEffects(state = state, autoFocus = autoFocus)

    // Keyed on the state, so a new state disposes the old effect before the new one starts.
    DisposableEffect(state) { EditableDisposableEffect(state).invoke(this) }
    this
}

/**
 * Scrolls to the node with the given id when it is not laid out or not visible,
 * otherwise scrolls to the cursor inside that node.
 */
fun scrollToSelectionIfNeeded(state: AdfEditorState, nodeId: NodeId, scope: CoroutineScope) {
    val selectedNodeSelectionState = state.selectionManagerState.paragraph(nodeId)
    val scrollToTextCursorRectBounds = selectedNodeSelectionState?.layoutCoordinates?.boundsInRoot()
    // A node that is laid out but whose bounds in the root are empty also needs a scroll to the
    // node first.
    val scrollRequired = scrollToTextCursorRectBounds != null && scrollToTextCursorRectBounds.isEmpty
    if (selectedNodeSelectionState == null || scrollRequired) {
        // Once the node is reached, the pending target is cleared and a scroll to the cursor is
        // launched. The predicate matches by node id.
        state.scrollToNode(
            { _, _ ->
                state.scrollState.nodeToScrollTo = null
                scope.launch { scrollToVisibleNodeCursor(state) }
            },
            { it.nodeId == nodeId }
        )
    } else {
        scope.launch {
            scrollToVisibleNodeCursor(state)
        }
    }
}

internal suspend fun scrollToVisibleNodeCursor(state: AdfEditorState) {
    val focusNode = state.selectionsSingleNoHighlight()
    val focusSelection = focusNode?.second
    val offset = focusSelection?.second
    // Scrolls only when a single focused node exists with a known, non-negative offset.
    if (focusNode != null && offset != null && offset >= 0) {
        focusNode.first.scrollToOffset(offset)
    }
}

@Composable
private fun editorSemantics(
    modifier: Modifier,
    options: ImeOptions,
    state: AdfEditorState,
    processor: AdfContentProcessor,
    experiments: AdfExperiments?
): Modifier = modifier.semantics(mergeDescendants = false) {
    with(SemanticsProperties) {
        imeAction = options.imeAction
        // The selection's document positions are exposed directly as the text range.
        textSelectionRange = state.mainSelection.toTextRange()
        if (!state.enabled) disabled()
        editable(state.editable)

        // The action always reports that it was handled.
        setText { text ->
            editorSemanticsSetText(text.text, state, processor, experiments)
            true
        }

        insertTextAtCursor { text ->
            editorSemanticsInsert(text.text, state, processor, experiments)
            true
        }
    }
}

/**
 * Replaces the whole text with [text], as an accessibility service asks, and puts the cursor after
 * it.
 */
private fun editorSemanticsSetText(text: String, state: AdfEditorState, processor: AdfContentProcessor, experiments: AdfExperiments?) {
    // Both commands go in one list, so the content processor and the state's processor apply them
    // in the same order.
    applyTextCommands(processor, state, listOf(DeleteAllCommand(), CommitTextCommand(text, 1)), experiments)
}

/**
 * Ends any composition and inserts [text] at the cursor, as an accessibility service asks.
 */
private fun editorSemanticsInsert(text: String, state: AdfEditorState, processor: AdfContentProcessor, experiments: AdfExperiments?) {
    applyTextCommands(processor, state, listOf(FinishComposingTextCommand(), CommitTextCommand(text, 1)), experiments)
}

private fun SemanticsPropertyReceiver.editable(value: Boolean) {
    set(SemanticsProperties.IsEditable, value)
}

private fun Selection.toTextRange() =
    TextRange(from, to)

/**
 * Null when no ancestor provides a listener; selection changes then go unreported.
 */
val LocalSelectionListener: ProvidableCompositionLocal<SelectionListener?> = compositionLocalOf { null }

@Composable
internal fun RenderNodeContent(
    item: UITextItem<*>,
    state: AdfEditorState,
    registry: UiNodesRegistry
) {
    item.Decorator { item ->
        when (item) {
            is UITextParagraphItem -> {
                // Both derived values are recreated for a new item or state and recomputed only when
                // the state they read changes.
                val markData = remember(item, state) { derivedStateOf { marksDataSubMap(state.nodeMarksLoadedData, item) } }
                val nodeData = remember(item, state) { derivedStateOf { nodesDatasubMap(state.nodesLoadedData, item) } }
                // Reading the derived values here subscribes this paragraph to the filtered maps
                // only.
                AdfParagraphField(
                    modifier = Modifier
                        .fillMaxWidth(),
                    uiItem = item,
                    nodeData = nodeData.value,
                    markData = markData.value,
                    editable = state.editable,
                    inlineContentPresenter = registry.inlineNodesPresenter,
                    inlineBackgroundDrawer = registry.inlineNodesBackgroundDrawer,
                    markBackgroundDrawer = registry.markBackgroundDrawer
                )
            }
            else -> {
                // Any non-paragraph item becomes the parent for the nodes it renders.
                CompositionLocalProvider(
                    LocalParentNodeProvider provides item /* Emit this item to be consumed by children */
                ) {
                    RenderContentItem(item, state, registry)
                }
            }
        }
    }
}

/**
 * The default is null for content outside RenderDocument.
 */
internal val LocalParentNodeProvider: ProvidableCompositionLocal<UITextItem<*>?> =
    compositionLocalOf { null }

internal fun applyTextCommands(
    contentProcessor: AdfContentProcessor,
    state: AdfEditorState,
    ops: List<EditCommand>,
    adfExperiments: AdfExperiments?
) {
    // The content processor handles the commands first, and the state's processor then applies the
    // same list.
    contentProcessor.applyTextInputServiceCommands(state, ops, adfExperiments)
    state.processor.apply(ops)
}

internal fun onBlur(state: AdfEditorState) {
    // A missing session is skipped. Clearing the field makes later checks, such as the one in
    // processLaunchedEffects, treat the editor as having no input session.
    state.inputSession?.dispose()
    state.inputSession = null
}
