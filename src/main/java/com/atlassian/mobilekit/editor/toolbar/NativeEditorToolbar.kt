/*
 * Feeds editor state into a Toolbar and its view model, and turns a selected node's toolbar items
 * into adaptive toolbar items for display. Callers push marks, text style, selection, list state
 * and node items in. Selection updates also drive the typeahead picker and the link dialog.
 * updateAdaptiveItems keeps activeNode and currentAdaptiveItems so an unchanged node and item list
 * do not rebuild the toolbar. The init block runs when the object is built and wires the toolbar's
 * action callback and style-menu listener.
 */
package com.atlassian.mobilekit.editor.toolbar

import androidx.annotation.DrawableRes
import com.atlassian.mobilekit.adf.schema.marks.AlignmentMarkSupport
import com.atlassian.mobilekit.adf.schema.nodes.InsertLink
import com.atlassian.mobilekit.adf.schema.transforms.indentOutdentState
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.components.selection.blockNode
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.MarkInfo
import com.atlassian.mobilekit.editor.actions.nodes.TypeaheadEditableSupport
import com.atlassian.mobilekit.editor.toolbar.internal.AlignmentType
import com.atlassian.mobilekit.editor.toolbar.internal.BlockType
import com.atlassian.mobilekit.editor.toolbar.internal.Toolbar
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.AdaptiveToolbarButtonItem
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.AdaptiveToolbarColorPickerSelectItem
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.AdaptiveToolbarDatePickerSelectItem
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.AdaptiveToolbarDropdownItem
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.AdaptiveToolbarEmojiItem
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.AdaptiveToolbarInputItem
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.AdaptiveToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.AdaptiveToolbarSelectItem
import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.AdaptiveToolbarSeparatorItem
import com.atlassian.mobilekit.fabric.toolbar.Toggle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection

class NativeEditorToolbar(
    val toolbar: Toolbar,
    val typeahead: NativeEditorToolbarTypeahead,
    val adfExperiments: AdfExperiments?,
) {

    /**
     * Callback slots held for other code to set and call; nothing in this class invokes them.
     */
    var setFocus: (() -> Unit)? = null
    var onSubmit: ((String) -> Unit)? = null
    /**
     * Last node passed to updateAdaptiveItems, possibly null. Only its nodeId is compared, so a
     * new instance of the same node still counts as unchanged.
     */
    internal var activeNode: Node? = null
        private set
    /**
     * Optional handler; while null, updateInsertLink does nothing with node types or InsertLink
     * nodes.
     */
    internal var linkToolbarHandler: LinkToolbarHandler? = null
    internal var scrollHandler: ScrollHandler? = null

    /**
     * Declared before the init block, so it is already built when init assigns it to
     * toolbar.actionCallback; properties and init blocks run in declaration order.
     */
    val callback = NativeEditorToolbarCallback(this)

    /**
     * Defaults to a no-op, so popup items made by toPopupItem do nothing on click until a caller
     * sets this.
     */
    var onToolbarCommand: (ToolbarCommand) -> Unit = {}

    /**
     * Compared with equals against the next list to decide whether the toolbar needs a rebuild.
     */
    internal var currentAdaptiveItems: List<ToolbarItem> = emptyList()
        private set

    init {
        toolbar.actionCallback = callback
        toolbar.styleMenuOpenedListener = {
            adfExperiments?.styleMenuOpened()
        }
    }

    /**
     * Builds the typeahead from the same toolbar, so both share one Toolbar instance.
     */
    constructor(
        toolbar: Toolbar,
        adfExperiments: AdfExperiments?,
    ) : this(toolbar, NativeEditorToolbarTypeahead(toolbar), adfExperiments)

    fun setShowKeyboard(value: (() -> Unit) -> Unit) {
        toolbar.showKeyboard = value
    }

    /**
     * Alignment marks expand into one toggle per alignment type before the view model sees them;
     * see toToolbarToggles.
     */
    fun updateMarks(marks: List<MarkInfo>) {
        Sawyer.v { "marks update: $marks" }
        toolbar.viewModel.updateMarkStates(marks.toToolbarToggles())
    }

    fun updateAdaptiveItems(node: Node?, items: List<ToolbarItem>, colorTokens: AdsColorTokens) {
        // Both sides null counts as the same node, so repeated deselection with an equal list
        // never calls the toolbar again. On a match only the stored references are refreshed.
        if (node?.nodeId == activeNode?.nodeId && items == currentAdaptiveItems) {
            this.activeNode = node
            this.currentAdaptiveItems = items
        } else {
            this.activeNode = node
            this.currentAdaptiveItems = items
            val nodeTypeName = node?.type?.name
            // A null node or a blank type name clears the adaptive toolbar instead of selecting.
            if (nodeTypeName.isNullOrBlank()) {
                toolbar.onNodeDeselected()
            } else {
                val mappedItems = mapToAdaptiveToolbarItems(items, colorTokens)
                toolbar.onNodeSelected(nodeTypeName, mappedItems)
            }
        }
    }

    /**
     * Recurses for dropdowns, passing computeIndex so a nested button gets a dotted path. Example:
     * a dropdown at position 2 whose first option is a button yields key "2.0". Only button items
     * use computeIndex; the other kinds key on their bare position i. Separators carry no id or
     * key.
     */
    private fun mapToAdaptiveToolbarItems(
        items: List<ToolbarItem>,
        colorTokens: AdsColorTokens,
        computeIndex: (Int) -> String = { "$it" },
    ): List<AdaptiveToolbarItem> {
        // Ids are the item class name plus its position, so they are unique only within one list
        // level. Keys are the index path that performBridgeServiceEditAction resolves.
        return items.mapIndexed { i, item ->
            when (item) {
                is ToolbarActionItem.BasicToolbarItem<*> -> AdaptiveToolbarButtonItem(
                    id = "${item::class.simpleName}.$i",
                    key = computeIndex(i),
                    title = toolbar.context.getString(item.title),
                    showTitle = item.showTitle,
                    iconName = item.icon?.let { stringifyIcon(it) },
                    selected = item.isSelected,
                    disabled = item.isDisabled,
                )

                is ToolbarActionItem.ColorPickerToolbarItem -> {
                    // The action is set up with this position before its options and default are
                    // read, and the same position string becomes the item's key.
                    val itemIndex = "$i"
                    item.action.setupColorOptions(itemIndex)
                    val colorOptions = item.action.colorOptions
                    // The selected option comes from the item's current color resolved against the
                    // theme's color tokens.
                    val selectedOption = item.action.defaultColorOption(item.color, colorTokens)
                    AdaptiveToolbarColorPickerSelectItem(
                        id = "${item::class.simpleName}.$i",
                        key = itemIndex,
                        defaultValue = selectedOption,
                        options = colorOptions,
                    )
                }

                is ToolbarActionItem.EmojiPickerToolbarItem<*> -> AdaptiveToolbarEmojiItem(
                    id = "${item::class.simpleName}.$i",
                    key = "$i",
                    selected = item.isSelected,
                    title = toolbar.context.getString(
                        com.atlassian.mobilekit.editor.R.string.editor_panel_action_custom,
                    ),
                )

                is ToolbarActionItem.DatePickerToolbarItem -> AdaptiveToolbarDatePickerSelectItem(
                    id = "${item::class.simpleName}.$i",
                    key = "$i",
                    title = toolbar.context.getString(com.atlassian.mobilekit.editor.R.string.editor_date_edit),
                    defaultValue = item.date.toLong(),
                )

                is ToolbarActionItem.SelectToolbarItem<*> -> AdaptiveToolbarSelectItem(
                    id = "${item::class.simpleName}.$i",
                    key = "$i",
                    placeholder = toolbar.context.getString(item.placeholder),
                    defaultValue = item.defaultValue,
                    options = item.options,
                )

                is ToolbarActionItem.InputToolbarItem<*> -> AdaptiveToolbarInputItem(
                    id = "${item::class.simpleName}.$i",
                    key = "$i",
                    title = toolbar.context.getString(item.title),
                    placeholder = toolbar.context.getString(item.placeholder),
                    defaultValue = item.defaultValue,
                )

                is ToolbarActionItem.SeparatorToolbarItem -> AdaptiveToolbarSeparatorItem()
                is DropdownToolbarItem -> AdaptiveToolbarDropdownItem(
                    id = "${item::class.simpleName}.$i",
                    key = "$i",
                    title = toolbar.context.getString(item.title),
                    options = mapToAdaptiveToolbarItems(
                        items = item.options,
                        colorTokens = colorTokens,
                        computeIndex = { j -> "$i.$j" },
                    ),
                )
            }
        }
    }

    /**
     * A null marksInfo leaves the mark toggles as they were; only the block style changes.
     */
    fun updateTextStyle(blockType: BlockType, marksInfo: List<MarkInfo>? = null) {
        toolbar.viewModel.selectedTextStyle = blockType

        if (marksInfo != null) {
            updateMarks(marksInfo)
        }
    }

    fun updateTextColorPicker(color: Int, disabled: Boolean) {
        toolbar.viewModel.updateTextColorPicker(color, disabled)
    }

    /**
     * Node types are computed once and shared by the view model and the link handler. Typeahead,
     * link and list updates then follow in that order.
     */
    fun updateSelectionState(editorState: AdfEditorState, selection: Selection) {
        val nodeTypes = getNodeTypes(selection)
        toolbar.viewModel.updateSelectionState(nodeTypes)
        updateTypeahead(editorState, selection)
        updateInsertLink(editorState, selection, nodeTypes)
        updateListState(selection)
    }

    fun updateListState(selection: Selection) {
        // The view model's current list-enabled flag is fed into the indent/outdent calculation.
        // Visibility is signalled only after the toggles are updated.
        val listState = indentOutdentState(selection, toolbar.viewModel.state.listEnabled())
        toolbar.viewModel.updateListTogglesState(listState)
        toolbar.onListVisibilityChanged()
    }

    fun updateTextColorSelector(isActive: Boolean) {
        toolbar.viewModel.textStyleColourSelectorActive = isActive
    }

    fun updateTextHeadingSelector(isActive: Boolean) {
        toolbar.viewModel.textStyleHeaderPickerActive = isActive
    }

    private fun updateTypeahead(editorState: AdfEditorState, selection: Selection) {
        val typeaheadInfo = TypeaheadEditableSupport.typeaheadInfo(selection)
        // No typeahead under the selection closes any open picker.
        if (typeaheadInfo == null) {
            typeahead.dismissPicker()
        } else if (typeaheadInfo.text.isBlank() && typeaheadInfo.text.length == 1) {
            TypeaheadEditableSupport.endTypeahead(
                editorState,
                typeaheadInfo.trigger,
                typeaheadInfo.nodeText?.isBlank() == true,
            )
            typeahead.dismissPicker()
        } else {
            // Any other query is forwarded with its trigger to refresh the picker.
            typeahead.onTextChanged(typeaheadInfo.trigger, typeaheadInfo.text)
        }
    }

    private fun updateInsertLink(editorState: AdfEditorState, selection: Selection, nodeTypes: List<String>) {
        linkToolbarHandler?.setNodeTypes(nodeTypes)
        // The dialog opens only when the node directly before the selection end is an InsertLink,
        // using that node's input method and text.
        val endNode = selection.`$to`.nodeBefore
        if (endNode is InsertLink) {
            linkToolbarHandler?.showLinkDialog(editorState, endNode.inputMethod, endNode.text)
        }
    }

    /**
     * Collects ancestor type names from depth 1, so the document root at depth 0 is skipped.
     */
    private fun getNodeTypes(selection: Selection): List<String> {
        val nodeTypes = mutableListOf<String>()
        // With no block node selected, both ends' ancestors are added, so shared ancestors repeat.
        // Example: a cursor in a paragraph inside a blockquote gives blockquote, paragraph,
        // blockquote, paragraph.
        if (selection.blockNode() == null) {
            for (depth in 1..selection.`$from`.depth) {
                nodeTypes.add(selection.`$from`.node(depth).type.name)
            }
        }
        for (depth in 1..selection.`$to`.depth) {
            nodeTypes.add(selection.`$to`.node(depth).type.name)
        }
        // Detect INLINE node selection
        if (selection is NodeSelection && selection.node.isInline) {
            nodeTypes.add(selection.node.type.name)
        }
        return nodeTypes
    }

    /**
     * Each mark becomes one toggle, except the alignment mark, which becomes one toggle per
     * AlignmentType entry.
     */
    private fun List<MarkInfo>.toToolbarToggles(): List<Toggle> {
        val list = mutableListOf<Toggle>()
        for (it in this) {
            list.addAll(
                if (it.type.name == AlignmentMarkSupport.name) {
                    val align = it.attrs?.get("align") as? String
                    val alignment = AlignmentType.from(align)
                    // Example: an enabled alignment mark with align "center" gives one toggle per
                    // alignment entry, and only the center toggle is on. All of them share the
                    // mark's allowed flag. A disabled mark leaves every alignment toggle off.
                    AlignmentType.entries.map { alignmentType ->
                        Toggle(
                            alignmentType.name,
                            it.enabled && (alignmentType.name == alignment.name),
                            it.allowed,
                        )
                    }
                } else {
                    listOf(Toggle(it.type.name, it.enabled, it.allowed))
                },
            )
        }
        return list
    }

    /**
     * Maps drawable ids from both the editor's R and this package's R to icon name strings. Ids
     * not listed fall through to the else branch.
     */
    internal fun stringifyIcon(@DrawableRes icon: Int) = when (icon) {
        com.atlassian.mobilekit.editor.R.drawable.ic_ne_toolbar_info -> "EditorInfoIcon"
        com.atlassian.mobilekit.editor.R.drawable.ic_ne_toolbar_note -> "EditorNoteIcon"
        com.atlassian.mobilekit.editor.R.drawable.ic_ne_toolbar_success -> "EditorSuccessIcon"
        com.atlassian.mobilekit.editor.R.drawable.ic_ne_toolbar_warning -> "EditorWarningIcon"
        com.atlassian.mobilekit.editor.R.drawable.ic_ne_toolbar_error -> "EditorErrorIcon"
        com.atlassian.mobilekit.editor.R.drawable.ic_ne_toolbar_delete -> "EditorRemoveIcon"
        com.atlassian.mobilekit.editor.R.drawable.ic_ne_toolbar_remove_emoji -> "EditorRemoveEmojiIcon"
        R.drawable.ic_toolbar_shortcut -> "ShortcutIcon"
        R.drawable.ic_toolbar_unlink -> "EditorUnlinkIcon"
        R.drawable.ic_toolbar_align_image_left -> "EditorAlignImageLeftIcon"
        R.drawable.ic_toolbar_align_image_center -> "EditorAlignImageCenterIcon"
        R.drawable.ic_toolbar_align_image_right -> "EditorAlignImageRightIcon"
        R.drawable.ic_toolbar_media_wrap_left -> "EditorMediaWrapLeftIcon"
        R.drawable.ic_toolbar_media_wrap_right -> "EditorMediaWrapRightIcon"
        R.drawable.ic_toolbar_layout_two_equal -> "EditorLayoutTwoEqualIcon"
        R.drawable.ic_toolbar_layout_three_equal -> "EditorLayoutThreeEqualIcon"
        R.drawable.ic_toolbar_layout_two_right_sidebar -> "EditorLayoutTwoRightSidebarIcon"
        R.drawable.ic_toolbar_layout_two_left_sidebar -> "EditorLayoutTwoLeftSidebarIcon"
        R.drawable.ic_toolbar_layout_three_with_sidebars -> "EditorLayoutThreeWithSidebarsIcon"
        else -> ""
    }
}

/**
 * The item is enabled only if a toolbar is given and the item itself is enabled. On click it sends
 * a MenuItemToolbarCommand wrapping this item through the toolbar's onToolbarCommand. With a null
 * toolbar the click does nothing.
 */
internal fun MenuToolbarItem.toPopupItem(nativeEditorToolbar: NativeEditorToolbar?) =
    NativeEditorPopupItem(this.name, this.icon, nativeEditorToolbar != null && enabled) {
        nativeEditorToolbar?.onToolbarCommand?.invoke(ToolbarCommand.MenuItemToolbarCommand(this@toPopupItem))
    }
