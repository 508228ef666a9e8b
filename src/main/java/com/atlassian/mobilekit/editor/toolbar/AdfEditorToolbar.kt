/*
 * Attaches an Android view-based formatting toolbar to the bottom of the container that holds the
 * editor, which is an Activity root or a dialog. It keeps that toolbar in step with the editor
 * state on every recomposition. EditorToolbar finds or creates the Toolbar view and wraps it in a
 * NativeEditorToolbar held in a shared MutableState. It decides visibility from editability,
 * enablement and focus, and reserves bottom padding so the toolbar does not cover content. Only
 * while the toolbar is visible, ConnectToolbarUpdateState wires callbacks and handlers, and
 * ConnectToolbar pushes mark, text style, adaptive item and text colour state derived from the
 * ProseMirror selection and routes toolbar commands back to the content processor. DisposeToolbar
 * removes the view and clears padding when the composable leaves composition.
 */
package com.atlassian.mobilekit.editor.toolbar

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.view.children
import androidx.core.view.get
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.atlassian.mobilekit.adf.schema.marks.AlignmentMark
import com.atlassian.mobilekit.adf.schema.marks.AlignmentMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.TextColorMark
import com.atlassian.mobilekit.adf.schema.marks.TextColorMarkSupport
import com.atlassian.mobilekit.adf.schema.nodes.Heading
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.adf.schema.utils.isParagraphNode
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.components.selection.hasToolbarItems
import com.atlassian.mobilekit.configuration.LocalAdfExperiments
import com.atlassian.mobilekit.editor.AdfContentProcessor
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.EditorAppearance
import com.atlassian.mobilekit.editor.LocalSubmitListener
import com.atlassian.mobilekit.editor.MarkInfo
import com.atlassian.mobilekit.editor.actions.EditableSupportRegistry
import com.atlassian.mobilekit.editor.actions.LocalEditableSupportRegistry
import com.atlassian.mobilekit.editor.actions.canAddAlignmentMark
import com.atlassian.mobilekit.editor.actions.nodes.LocalEmojiTypeaheadProvider
import com.atlassian.mobilekit.editor.actions.nodes.PanelEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.TypeaheadEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.toBlockType
import com.atlassian.mobilekit.editor.isDarkMode
import com.atlassian.mobilekit.editor.toolbar.internal.AlignmentType
import com.atlassian.mobilekit.editor.toolbar.internal.BlockType
import com.atlassian.mobilekit.editor.toolbar.internal.Toolbar
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.LocalEditorAnalyticsTracker
import com.atlassian.mobilekit.events.LocalEditorEventHandler
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.module.emoji.EmojiProvider
import com.atlassian.mobilekit.renderer.ui.nodes.inline.EmojiDataFetcher
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection

@Composable
@Suppress("LongMethod", "LongParameterList")
internal fun EditorToolbar(
    editorState: AdfEditorState,
    contentProcessor: AdfContentProcessor,
    configuration: AdfEditorConfiguration,
    cloudConfig: CloudConfig?,
    eventHandler: EditorEventHandler?,
) {
    // Holds the wrapper around the toolbar view. It stays null until the Toolbar composable below
    // creates the view, and both connect steps return early while it is null.
    val toolbarState: MutableState<NativeEditorToolbar?> = remember { mutableStateOf(null) }
    val context = LocalContext.current
    val experiments = LocalAdfExperiments.current

    val editableSupportRegistry = LocalEditableSupportRegistry.current
    // Remembered once, so it is built with whatever toolbarState holds on the first composition,
    // which is null at that point. The update call further down passes the current wrapper on each
    // later composition.
    val nativeEditorToolbarItemsProvider = remember {
        NativeEditorInsertMenuItemsProvider(
            editableSupportRegistry,
            toolbarState.value,
            context,
            experiments
        )
    }

    // When the context does not resolve to an Activity, nothing is created, shown or disposed.
    context.resolveActivity()?.let { activity ->
        val dialogFragment = activity.getDialogFragment()
        // May be null when the lookup finds no view group. In that case a toolbar is still built
        // but is not added to any view.
        val mainContent = editorContainer(configuration, activity, dialogFragment)
        // Reuses the view tagged on an earlier composition, so only one toolbar is inserted per
        // container. The creating branch runs only when no tagged view is found.
        val toolbar = mainContent?.findViewWithTag<Toolbar>("EditorToolbar")
            ?: Toolbar(mainContent, configuration, nativeEditorToolbarItemsProvider, toolbarState)
        nativeEditorToolbarItemsProvider.update(toolbarState.value)

        // Focus on either the editor or the toolbar keeps the bar up, so interacting with toolbar
        // controls does not hide it. Example: editable=true, enabled=true, hasFocus=false and
        // toolbar.hasFocus=true gives visible.
        val shouldBeVisible = editorState.editable && editorState.enabled &&
            (editorState.hasFocus || toolbar.hasFocus)

        // When this is set, the host handles padding and the whole padding block below is skipped.
        val useManualPadding = configuration.editorAppearance.manualToolbarPadding

        if (!useManualPadding) {
            mainContent?.post {
                // For Compact, the first ComposeView child gets the padding. If there is none,
                // indexOfFirst returns -1 and maxOf clamps it to 0, so the first child is padded
                // instead. Every other appearance pads child 0.
                val composeIdx = if (configuration.editorAppearance is EditorAppearance.Compact) {
                    // the ComposeView holding the text editor is the view that gets the padding
                    maxOf(mainContent.children.indexOfFirst { it is ComposeView }, 0)
                } else {
                    0
                }

                // configure text editor padding to account for toolbar height so that it doesn't
                // overlap the content. This runs in post so that the toolbar and keyboard
                // visibility are up to date.
                if (shouldBeVisible &&
                    (
                        configuration.editorAppearance is EditorAppearance.FullPage ||
                            isCompactEditorWithFrameLayout(configuration, mainContent)
                        )
                ) {
                    // When toolbar is laid out, we can update padding. Otherwise, wait until its laid out
                    // and THEN we can update the padding.
                    if (toolbar.isLaidOut && !toolbar.isLayoutRequested) {
                        mainContent[composeIdx].setPadding(0, 0, 0, toolbar.height)
                    } else {
                        // An unmeasured toolbar would report a stale height, so the padding is
                        // applied on the next layout pass instead.
                        toolbar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int,
                            ) {
                                // One-shot listener: removing itself first means later toolbar
                                // layouts do not reapply this composition's padding, and listeners
                                // do not pile up across recompositions.
                                v.removeOnLayoutChangeListener(this)
                                mainContent[composeIdx].setPadding(0, 0, 0, v.height)
                            }
                        })
                    }
                } else {
                    // Clears padding whenever the toolbar is hidden, or when the container is
                    // neither full-page nor a compact FrameLayout.
                    mainContent[composeIdx].setPadding(0, 0, 0, 0)
                }
            }
        }

        // notify toolbar layout state as soon as known
        if (toolbar.isLaidOut && !toolbar.isLayoutRequested) {
            // Reports the measured height together with the visibility flag, even when
            // shouldBeVisible is false.
            eventHandler?.onToolbarLayoutStateChanged(shouldBeVisible, toolbar.height)
        } else {
            // Captures shouldBeVisible from this composition. The listener fires on the next
            // layout, reports once and then removes itself.
            toolbar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    eventHandler?.onToolbarLayoutStateChanged(
                        shouldBeVisible,
                        v.height,
                    )
                }
            })
        }

        // GONE rather than INVISIBLE, so the hidden toolbar takes no space in the container.
        toolbar.visibility = if (shouldBeVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // True only for a Compact appearance that has showSubmitButton set, a non-blank document
        // and canSubmit() returning null.
        val submitButtonEnabled = isSubmitButtonEnabled(configuration, editorState)
        toolbar.setSubmitButtonEnabled(submitButtonEnabled)

        // toolbar is connected lazily
        if (shouldBeVisible) {
            // Handlers are wired before state is pushed and commands are routed. Both steps are
            // skipped while the wrapper is still null.
            ConnectToolbarUpdateState(toolbarState, editorState, configuration, editableSupportRegistry, cloudConfig)
            ConnectToolbar(toolbarState, editorState, contentProcessor)
        }

        // configuration decides which toolbar disposal is used
        DisposeToolbar(mainContent, configuration, eventHandler)
    }
}

/**
 * A Compact editor gets padding only when the container is a FrameLayout, where the bottom-gravity
 * toolbar overlays the content.
 */
private fun isCompactEditorWithFrameLayout(
    configuration: AdfEditorConfiguration,
    mainContent: ViewGroup,
) = configuration.editorAppearance is EditorAppearance.Compact && mainContent is FrameLayout

/**
 * Chooses the host view group in this order: an explicit container id from a Compact appearance,
 * then the parent of the topmost visible dialog fragment's view, then the Activity's content root.
 * Returns null when the chosen lookup finds nothing.
 */
fun editorContainer(
    configuration: AdfEditorConfiguration,
    activity: Activity,
    dialogFragment: DialogFragment?,
): ViewGroup? {
    val enclosingContainerId = (configuration.editorAppearance as? EditorAppearance.Compact)?.enclosingContainerId
    return when {
        enclosingContainerId != null -> activity.findViewById<ViewGroup>(enclosingContainerId)
        // Uses the dialog view's parent, not the view itself, so the toolbar is added beside the
        // dialog content rather than inside it.
        dialogFragment != null -> dialogFragment.view?.parent as? ViewGroup
        else -> activity.findViewById<ViewGroup>(android.R.id.content)
    }
}

/**
 * Takes the emoji fetcher from the first registered PanelEditableSupport. Yields null when none is
 * registered or it has no fetcher.
 */
private fun getEmojiFetcher(editableSupportRegistry: EditableSupportRegistry): EmojiDataFetcher? {
    return editableSupportRegistry.registry.values.filterIsInstance<PanelEditableSupport>().firstOrNull()?.emojiFetcher
}

/**
 * canSubmit() returning null means submission is allowed; any non-null result disables the button.
 */
private fun isSubmitButtonEnabled(configuration: AdfEditorConfiguration, editorState: AdfEditorState): Boolean {
    val appearance = configuration.editorAppearance
    return appearance is EditorAppearance.Compact &&
        appearance.showSubmitButton &&
        !docIsBlank(editorState.doc) &&
        editorState.canSubmit() == null
}

/**
 * Walks the document's nodes. The flag only ever goes from true to false, and breakCondition stops
 * the walk at the first non-blank node. An empty document stays true.
 */
fun docIsBlank(doc: Node): Boolean {
    var isBlank = true
    doc.nodesBetween(0, doc.content.size, { node, _, _, _ ->
        isBlank = isBlank && node.isBlank
        // Returning the flag also stops descent into the children of a non-blank node.
        isBlank
    }, breakCondition = { !isBlank })
    return isBlank
}

/**
 * True for an empty top node, or for a document whose single child is a paragraph with empty
 * content. Because && binds tighter than ||, the paragraph checks apply only to the childCount
 * branch.
 */
fun Node.isEmptyDoc(): Boolean = this.isEmptyTop || childCount == 1 &&
    child(0).type.name == ParagraphNodeSupport.name &&
    (child(0).content == Fragment.empty)

/**
 * Only a FragmentActivity has a support fragment manager, so a plain Activity never yields a
 * dialog. Among top-level fragments, the last one whose subtree contains a qualifying dialog wins.
 */
private fun Activity.getDialogFragment(): DialogFragment? {
    with(this) {
        if (this is FragmentActivity) {
            return this.supportFragmentManager.fragments.mapNotNull { it.isFragmentDialogOnTopInTree() }.lastOrNull()
        }
        return null
    }
}

/**
 * Depth-first search. A visible DialogFragment is returned only when it has no child fragments;
 * otherwise its children are searched and the first match is returned. A null receiver yields
 * null.
 */
private fun androidx.fragment.app.Fragment?.isFragmentDialogOnTopInTree(): DialogFragment? {
    if (this is DialogFragment && this.isVisible && childFragmentManager.fragments.isEmpty()) {
        return this
    }

    this?.childFragmentManager?.fragments?.forEach {
        val dialogFragment = it.isFragmentDialogOnTopInTree()
        if (dialogFragment != null) {
            return dialogFragment
        }
    }

    return null
}

@Suppress("NestedBlockDepth")
@Composable
private fun DisposeToolbar(mainContent: ViewGroup?, configuration: AdfEditorConfiguration, handler: EditorEventHandler?) {
    // With no container nothing was added, so no disposal effect is registered.
    if (mainContent == null) return
    DisposableEffect(Unit) {
        // No additional setup or configuration that is needed
        onDispose {
            // remove the toolbar from its container when the editor leaves the composition
            mainContent.post {
                // The default path removes the first direct child that is a Toolbar. The other
                // path looks the view up by its tag anywhere below mainContent.
                if (!configuration.useOldToolbarDisposal) {
                    mainContent.children.firstOrNull { it is Toolbar }?.let { view ->
                        mainContent.removeView(view)
                    }
                } else {
                    val toolbar = mainContent.findViewWithTag<Toolbar>("EditorToolbar")
                    mainContent.removeView(toolbar)
                }

                // reset the padding that was reserved for the toolbar
                val paddedIdx = if (configuration.editorAppearance is EditorAppearance.Compact) {
                    maxOf(mainContent.children.indexOfFirst { it is ComposeView }, 0)
                } else {
                    0
                }
                mainContent[paddedIdx].setPadding(0, 0, 0, 0)

                // Tells listeners the toolbar is gone, with zero height.
                handler?.onToolbarLayoutStateChanged(false, 0)
            }
        }
    }
}

/**
 * Stored marks take precedence over selection marks when looking for the active instance. A mark
 * is allowed when it is active, or when the node's mark set contains the type (or the node is an
 * empty top node) and no present mark of another type excludes it. Example: a selection inside a
 * mark whose type excludes bold makes bold not allowed unless bold itself is active.
 */
@Composable
private fun computeMarkInfo(
    editorState: AdfEditorState,
    type: MarkType,
    marks: List<Mark>,
    markTypes: List<MarkType>,
    node: Node,
): MarkInfo {
    val storedMarks = editorState.pmState.storedMarks
    val active = storedMarks?.firstOrNull { it.type == type } ?: marks.firstOrNull { it.type == type }
    return MarkInfo(
        type,
        active?.attrs,
        active != null,
        active != null || (
            (markTypes.contains(type) || node.isEmptyTop) &&
                !excluded(type, marks + editorState.pmState.storedMarks.orEmpty())
            ),
    )
}

/**
 * Marks of the same type are ignored, so an existing mark never blocks its own type.
 */
private fun excluded(type: MarkType, from: List<Mark>): Boolean {
    return from.any { it.type != type && it.type.excludes(type) }
}

@Composable
private fun ConnectToolbar(
    toolbarState: MutableState<NativeEditorToolbar?>,
    editorState: AdfEditorState,
    contentProcessor: AdfContentProcessor,
) {
    val toolbar = toolbarState.value ?: return
    toolbarProcessSelectionChange(toolbar, editorState)
    toolbarProcessCommands(toolbar, editorState, contentProcessor)
}

@Composable
private fun toolbarProcessSelectionChange(toolbar: NativeEditorToolbar, editorState: AdfEditorState) {
    val selection = editorState.pmState.selection
    val resolvedPos = selection._from
    // Stored marks, which are pending for the next typed text, replace the marks at the position
    // whenever they are present.
    val marks = editorState.pmState.storedMarks ?: resolvedPos.marks()
    // A selected inline node is used directly. Otherwise the innermost node at the start position
    // is used, and its markSet decides which mark types are available.
    val node = (selection as? NodeSelection)?.node?.takeIf { it.isInline } ?: resolvedPos.node(resolvedPos.depth)
    val markTypes: List<MarkType> = node.type.markSet ?: emptyList()
    // Builds one MarkInfo for every mark type in the schema, not only for the types currently
    // present.
    val markInfo = editorState.pmState.doc.type.schema.marks
        .values
        .map { computeMarkInfo(editorState, it, marks, markTypes, node) }

    Sawyer.v { "update marks: $markInfo" }
    toolbar.updateMarks(markInfo)

    val editableSupportRegistry = LocalEditableSupportRegistry.current
    val isDark = isDarkMode()
    val colorTokens = AtlasTheme.tokens

    val items = nodeToToolbarItems(selection, editableSupportRegistry, isDark, colorTokens, editorState)

    // While a typeahead is active at the selection, the adaptive bar keeps its previous items.
    when (TypeaheadEditableSupport.typeaheadInfo(selection)) {
        null -> {
            if (items != null) {
                val (itemsNode, toolbarItems) = items
                toolbar.updateAdaptiveItems(itemsNode, toolbarItems, colorTokens)
            } else {
                // Clears the adaptive items when nothing at the selection contributes actions.
                toolbar.updateAdaptiveItems(null, emptyList(), colorTokens)
            }
        }
        else -> {
            // Typeahead, do not update adaptive bar
        }
    }
    // Headings report their own block type and paragraphs or empty top nodes report NORMAL. Any
    // other block leaves the toolbar's text style unchanged.
    val blockNode = resolvedPos.node()
    if (blockNode != null) {
        Sawyer.v { "Block node to update textStyle: $blockNode" }
        val textStyleMarks = marksInfoForBlockNode(blockNode, editorState)
        if (blockNode is Heading) {
            toolbar.updateTextStyle(blockNode.toBlockType(), textStyleMarks)
        } else if (isParagraphNode(blockNode) || blockNode.isEmptyTop) {
            toolbar.updateTextStyle(BlockType.NORMAL, textStyleMarks)
        }
    }
    toolbar.updateSelectionState(editorState, selection)

    // Runs after updateMarks and reuses the same markInfo to decide whether text colour may be
    // changed.
    updateToolbarTextColorPickerIfNeeded(toolbar, editorState, selection, markInfo)
}

@Composable
private fun toolbarProcessCommands(
    toolbar: NativeEditorToolbar,
    editorState: AdfEditorState,
    contentProcessor: AdfContentProcessor,
) {
    val colorTokens = AtlasTheme.tokens
    // Reassigned on each composition, so the lambda captures the current editorState and colour
    // tokens. afterExecute runs after the processor has applied the command.
    toolbar.onToolbarCommand = { toolbarCommand ->
        contentProcessor.applyCommand(toolbarCommand, editorState, colorTokens)
        toolbarCommand.afterExecute(editorState)
    }
}

@Composable
private fun marksInfoForBlockNode(node: Node, editorState: AdfEditorState): List<MarkInfo>? {
    val textStyleMarks = node.type.markSet ?: emptyList()
    return editorState.doc.type.schema.marks.get(AlignmentMarkSupport.name)?.let { type ->
        var canAdd = editorState.canAddAlignmentMark(AlignmentType.ALIGN_LEFT)
        canAdd = canAdd || node.isEmptyTop
        var marks: List<Mark> = node.marks.filterIsInstance<AlignmentMark>()
        if (marks.isEmpty() && canAdd) {
            // add empty mark to allow this to be selected as true, thereby showing tooltip.
            marks = listOf(
                AlignmentMarkSupport.create(
                    type,
                    AlignmentMarkSupport.attrs(
                        AlignmentType.ALIGN_LEFT.attrValue,
                    ),
                ),
            )
        }
        // When alignment cannot be added, removing its type from the node's mark set makes allowed
        // depend only on whether an alignment mark is actually active.
        listOf(computeMarkInfo(editorState, type, marks, if (canAdd) textStyleMarks else textStyleMarks - type, node))
    }
}

@Composable
private fun updateToolbarTextColorPickerIfNeeded(
    toolbar: NativeEditorToolbar,
    editorState: AdfEditorState,
    selection: Selection,
    markInfo: List<MarkInfo>,
) {
    // The picker is disabled only when a text colour mark type is found and is not allowed. If the
    // schema has no such type, it stays enabled.
    val textColorMarkDisabled = markInfo.find { TextColorMarkSupport.isTextColorMark(it.type) }?.let { !it.allowed } ?: false

    val storedTextColorMark = editorState.pmState.storedMarks?.filterIsInstance<TextColorMark>()?.firstOrNull()
    // When a text colour mark is stored, the picker is not updated here at all.
    if (storedTextColorMark == null) {
        // toolbar picker needs to update based on the text selection color
        // when no toolbar color marks are pushed (stored). If no text has color mark,
        // we set to use text token, otherwise the defined color mark color.
        // If the selection has multiple color marks we tell the picker to not show any color selected.

        val materialTextColor = AtlasTheme.colors.contentColor.textBody.toArgb()
        var selectionColor: Int? = null

        // A collapsed selection reads the marks at its end position.
        if (selection.content().size == 0) {
            selectionColor = selection._to.marks().colorFromMarks(materialTextColor)
        } else {
            // Only text nodes count; other nodes are descended through. Example: red text followed
            // by uncoloured text yields red and then the body colour, which differ, so the result
            // is -2.
            selection.content().content.descendants { node, _, _, _ ->
                if (node.isText) {
                    val currentColor = node.marks.colorFromMarks(materialTextColor)

                    // -2 marks a selection with mixed colours; once it is set, no later colour
                    // differs from it, so it stays.
                    if (selectionColor != null && selectionColor != currentColor) {
                        // -2 marks a selection with mixed colors
                        selectionColor = -2
                        return@descendants false
                    } else {
                        selectionColor = currentColor
                    }
                }

                true
            }
        }

        // selectionColor is still null when a non-empty selection holds no text nodes, so the body
        // text colour is used.
        toolbar.updateTextColorPicker(
            color = selectionColor ?: materialTextColor,
            disabled = textColorMarkDisabled,
        )
    }
}

/**
 * Only the first TextColorMark counts. The literal "null", an empty string and values
 * Color.parseColor rejects all fall back to the body text colour; rejected values are logged.
 */
private fun List<Mark>.colorFromMarks(materialTextColor: Int) = filterIsInstance<TextColorMark>().firstOrNull()?.color?.let {
    try {
        if (it != "null" && it.isNotEmpty()) {
            Color.parseColor(it)
        } else {
            materialTextColor
        }
    } catch (e: IllegalArgumentException) {
        Sawyer.e("EditorToolbar", e, "Unable to parse color: $it")
        materialTextColor
    }
} ?: materialTextColor

@Composable
private fun nodeToToolbarItems(
    selection: Selection,
    editableSupportRegistry: EditableSupportRegistry,
    isDark: Boolean,
    colorTokens: AdsColorTokens,
    editorState: AdfEditorState,
) = when (selection) {
    is NodeSelection -> nodeToToolbarItems(selection.node, editableSupportRegistry, isDark, colorTokens, editorState)
    else -> {
        // A node selection uses the selected node directly. Otherwise hasToolbarItems supplies the
        // node whose actions apply, and null means no adaptive items.
        selection.hasToolbarItems()?.also { node ->
            Sawyer.v { "Node with toolbarItems: $node" }
        }?.let { node ->
            nodeToToolbarItems(node, editableSupportRegistry, isDark, colorTokens, editorState)
        }
    }
}

/**
 * Pairs the node with its registry actions, passing any data loaded for that node id. An empty
 * action list becomes null, so callers treat it the same as having no actions.
 */
@Composable
private fun nodeToToolbarItems(
    node: Node,
    editableSupportRegistry: EditableSupportRegistry,
    isDark: Boolean,
    colorTokens: AdsColorTokens,
    editorState: AdfEditorState,
) = editableSupportRegistry.actionsFor(
    node,
    isDark,
    colorTokens,
    editorState.nodesLoadedData[node.nodeId],
    editorState,
)?.ifEmpty {
    null
}?.let {
    node to it
}

@Composable
private fun ConnectToolbarUpdateState(
    toolbarState: MutableState<NativeEditorToolbar?>,
    editorState: AdfEditorState,
    configuration: AdfEditorConfiguration,
    editableSupportRegistry: EditableSupportRegistry,
    cloudConfig: CloudConfig?,
) {
    val toolbar = toolbarState.value ?: return
    val lifecycleOwner = LocalLifecycleOwner.current

    // The wrapper receives the toolbar action as it. The keyboard request is launched in the
    // lifecycleScope of the current lifecycle owner.
    toolbar.setShowKeyboard {
        it()
        // open the keyboard as part of the click, after the toolbar action has run
        editorState.showSoftKeyboard(lifecycleOwner.lifecycleScope)
    }
    toolbar.onSubmit = LocalSubmitListener.current

    // Keyed on editorState, so the same lambda instance is kept until a different state object
    // arrives.
    val setFocus = remember(editorState) { { editorState.requestFocus() } }
    toolbar.setFocus = setFocus

    val coroutineScope = rememberCoroutineScope()

    // Link handling is wired only when a cloud config is given; otherwise linkToolbarHandler is
    // not assigned here.
    cloudConfig?.let {
        toolbar.linkToolbarHandler =
            LinkToolbarHandler(
                configuration.linkOptions,
                LocalContext.current,
                it,
                coroutineScope,
                LocalEditorEventHandler.current,
                LocalEditorAnalyticsTracker.current,
            )
    }
    // Rebuilt on each composition, using the coroutine scope remembered for this composable.
    toolbar.scrollHandler = ScrollHandler(editorState, coroutineScope)

    // connect toolbar to the analytics tracker
    toolbar.toolbar.tracker = LocalEditorAnalyticsTracker.current

    // Lets the registered editable supports attach to the toolbar. This repeats on every
    // composition while the toolbar is visible.
    editableSupportRegistry.connectToolbar(toolbar)
}

/**
 * Builds the view and publishes its wrapper into toolbarState. Because that is composition state,
 * the write causes a recomposition in which the connect steps can proceed.
 */
@Composable
private fun Toolbar(
    mainContent: ViewGroup?,
    configuration: AdfEditorConfiguration,
    nativeEditorToolbarItemsProvider: NativeEditorInsertMenuItemsProvider,
    toolbarState: MutableState<NativeEditorToolbar?>,
): Toolbar {
    val lifecycleOwner = LocalLifecycleOwner.current
    val editableSupportRegistry = LocalEditableSupportRegistry.current
    val emojiTypeaheadProvider = LocalEmojiTypeaheadProvider.current

    val theme = if (isDarkMode()) {
        R.style.AtlasKit_Dark
    } else {
        R.style.AtlasKit_Light
    }
    // Wraps the context with the AtlasKit dark or light style chosen by isDarkMode, so the
    // view-based toolbar uses matching colours.
    val context = ContextThemeWrapper(LocalContext.current, theme)
    @Suppress("DEPRECATION_ERROR")
    val editorConfig = configuration.toEditorConfig()
    // On each call, observes the emoji source's live data with this composition's lifecycle owner
    // and forwards every value. Nothing happens when no panel support provides an emoji source.
    val emojiProvider = { callback: (EmojiProvider) -> Unit ->
        val emojiSource = getEmojiFetcher(editableSupportRegistry)?.emojiSource
        if (emojiSource != null) {
            emojiSource.liveData.observe(lifecycleOwner) {
                callback(it!!)
            }
        }
    }

    // The lookup is deferred to call time, so a fetcher that is registered later is still found.
    val emojiDataProvider = remember(editableSupportRegistry) { { getEmojiFetcher(editableSupportRegistry)?.emojiDataProvider } }
    val getEmojiLoadingBridge = { emojiTypeaheadProvider?.getEmojiLoadingBridge() }
    val editorToolbar = Toolbar(
        context,
        editorConfig,
        emojiProvider,
        emojiDataProvider,
        getEmojiLoadingBridge,
        insertMenuItemsProvider = nativeEditorToolbarItemsProvider,
    ).also {
        toolbarState.value = NativeEditorToolbar(
            it,
            LocalAdfExperiments.current,
        )
    }
    editorToolbar.lifecycleOwner = lifecycleOwner
    editorToolbar.init()
    // toolbar is shown manually by View.setVisibility
    editorToolbar.visibility = View.GONE
    // get reference to toolbar later from manually inserted view to main parent
    editorToolbar.tag = "EditorToolbar"
    // add the toolbar to the view tree at the bottom of the container
    mainContent?.addView(
        editorToolbar,
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM,
        ),
    )
    // The view is returned hidden. EditorToolbar then sets its visibility and padding on the same
    // composition.
    return editorToolbar
}
