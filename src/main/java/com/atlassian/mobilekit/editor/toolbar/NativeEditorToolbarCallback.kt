/*
 * Turns toolbar UI callbacks into commands run on the wrapped NativeEditorToolbar. Most handlers
 * build a ToolbarCommand (a toggled or added mark, an alignment mark, a menu item taken from a
 * node action, a submit, or an edit action) and pass it to toolbar.onToolbarCommand. Some handlers
 * also refresh picker or selector state on the toolbar. Attach, file and camera clicks run
 * optional lambdas that the owner sets, with the toolbar as receiver. Bridge edit actions first
 * resolve a dotted key against the toolbar's current adaptive items, and only then dispatch.
 */
package com.atlassian.mobilekit.editor.toolbar

import com.atlassian.mobilekit.adf.schema.marks.CodeMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.EmMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.StrikeMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.StrongMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.TextColorMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.UnderlineMarkSupport
import com.atlassian.mobilekit.editor.actions.nodes.AddEmojiAction
import com.atlassian.mobilekit.editor.actions.nodes.AddLinkMenuAction
import com.atlassian.mobilekit.editor.actions.nodes.AddMentionAction
import com.atlassian.mobilekit.editor.actions.nodes.AddTaskMenuAction
import com.atlassian.mobilekit.editor.actions.nodes.HeadingEditableSupport
import com.atlassian.mobilekit.editor.actions.nodes.IndentListMenuAction
import com.atlassian.mobilekit.editor.actions.nodes.OutdentListMenuAction
import com.atlassian.mobilekit.editor.actions.nodes.ToggleBulletListMenuAction
import com.atlassian.mobilekit.editor.actions.nodes.ToggleOrderedListMenuAction
import com.atlassian.mobilekit.editor.actions.nodes.level
import com.atlassian.mobilekit.editor.analytics.EditorAnalyticsTracker
import com.atlassian.mobilekit.editor.toolbar.ToolbarCommand.AddAlignmentMarkCommand
import com.atlassian.mobilekit.editor.toolbar.ToolbarCommand.AddMarkCommand
import com.atlassian.mobilekit.editor.toolbar.ToolbarCommand.EditActionCommand
import com.atlassian.mobilekit.editor.toolbar.ToolbarCommand.MenuItemToolbarCommand
import com.atlassian.mobilekit.editor.toolbar.ToolbarCommand.SubmitCommand
import com.atlassian.mobilekit.editor.toolbar.ToolbarCommand.ToggleMarkCommand
import com.atlassian.mobilekit.editor.toolbar.internal.AlignmentType
import com.atlassian.mobilekit.editor.toolbar.internal.BlockType
import com.atlassian.mobilekit.editor.toolbar.internal.InputMethodForUnlink
import com.atlassian.mobilekit.editor.toolbar.internal.ToolbarCallback
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.HashMap
import kotlin.collections.getOrNull
import kotlin.collections.mapOf
import kotlin.text.split

/**
 * Apart from the three insert lambdas, this class keeps no state of its own; every handler reads
 * from or writes to the toolbar passed in.
 */
class NativeEditorToolbarCallback(val toolbar: NativeEditorToolbar) : ToolbarCallback {
    /**
     * The owner assigns this hook; while it is null, onInsertAttachClicked does nothing.
     */
    var insertAttachCommand: (NativeEditorToolbar.() -> Unit)? = null

    var insertFileCommand: (NativeEditorToolbar.() -> Unit)? = null

    var insertCameraCommand: (NativeEditorToolbar.() -> Unit)? = null

    /**
     * The inputMethod argument is not forwarded; the hook only receives the toolbar as its
     * receiver.
     */
    override fun onInsertAttachClicked(inputMethod: String) {
        insertAttachCommand?.invoke(toolbar)
    }

    override fun onInsertAttachImagifyClicked(inputMethod: String) {}

    override fun onInsertFileClicked(inputMethod: String) {
        insertFileCommand?.invoke(toolbar)
    }

    override fun onInsertFromCameraClicked(inputMethod: String) {
        insertCameraCommand?.invoke(toolbar)
    }

    override fun onInsertFromCameraImagifyClicked(inputMethod: String) {}

    override fun onLinkRemove(inputMethod: InputMethodForUnlink) { }

    /**
     * The creationTrigger argument is ignored here; the link menu item is always built with
     * InputMethod.TOOLBAR.
     */
    override fun onInsertLinkClicked(creationTrigger: EditorAnalyticsTracker.TriggerForLinkDialogCreation) {
        toolbar.onToolbarCommand(
            MenuItemToolbarCommand(
                AddLinkMenuAction(InputMethod.TOOLBAR)
                    .menuItem
            )
        )
    }

    override fun onLinkEdit(
        creationTrigger: EditorAnalyticsTracker.TriggerForLinkDialogCreation,
        metadata: HashMap<String, String>?
    ) { }

    override fun onLinkOpen(metadata: HashMap<String, String>?) { }

    override fun onInsertTableClicked() { }

    override fun onInsertVideoFromCameraClicked() { }

    override fun onInsertStatusClicked() { }

    override fun onInsertActionBlockClicked(inputMethod: EditorAnalyticsTracker.InputMethodForActionNodes) {
        // TODO - Correctly track input method.
        toolbar.onToolbarCommand(MenuItemToolbarCommand(AddTaskMenuAction.menuItem))
    }

    override fun onInsertExpandClicked() { }

    override fun onInsertDecisionBlockClicked() { }

    override fun onInsertBlockQuoteClicked() { }

    override fun onInsertPanelClicked() { }

    override fun onInsertCodeBlockClicked() { }

    override fun onInsertDividerClicked() { }

    /**
     * The bold, italic, underline, code and strike handlers all route through markClicked and
     * ignore their inputMethod argument.
     */
    override fun onBoldClicked(inputMethod: String) {
        markClicked(StrongMarkSupport.name)
    }

    override fun onItalicClicked(inputMethod: String) {
        markClicked(EmMarkSupport.name)
    }

    override fun onUnderlineClicked(inputMethod: String) {
        markClicked(UnderlineMarkSupport.name)
    }

    override fun onCodeClicked(inputMethod: String) {
        markClicked(CodeMarkSupport.name)
    }

    override fun onStrikeClicked(inputMethod: String) {
        markClicked(StrikeMarkSupport.name)
    }

    /**
     * Alignment is applied as a mark command built from the chosen AlignmentType alone.
     */
    override fun onAlignmentClicked(alignmentType: AlignmentType, inputMethod: String) {
        toolbar.onToolbarCommand(AddAlignmentMarkCommand(alignmentType))
    }

    /**
     * This is shared by the five inline-mark handlers; it sends only the mark's schema name,
     * wrapped in a ToggleMarkCommand.
     */
    private fun markClicked(markName: String) {
        toolbar.onToolbarCommand(ToggleMarkCommand(markName))
    }

    /**
     * Unlike markClicked, this adds a mark rather than toggling one. attrsForColor yields a single
     * key/value pair, so mapOf produces a one-entry attribute map for the text color mark.
     */
    private fun colorSelected(colorInt: Int) {
        toolbar.onToolbarCommand(
            AddMarkCommand(
                TextColorMarkSupport.name,
                mapOf(TextColorMarkSupport.attrsForColor(colorInt))
            )
        )
    }

    override fun onOrderedListClicked() {
        toolbar.onToolbarCommand(
            MenuItemToolbarCommand(
                ToggleOrderedListMenuAction(InputMethod.TOOLBAR)
                    .menuItem
            )
        )
    }

    override fun onBulletListClicked() {
        toolbar.onToolbarCommand(
            MenuItemToolbarCommand(
                ToggleBulletListMenuAction(InputMethod.TOOLBAR)
                    .menuItem
            )
        )
    }

    override fun onIndentClicked() {
        toolbar.onToolbarCommand(
            MenuItemToolbarCommand(
                IndentListMenuAction(InputMethod.TOOLBAR)
                    .menuItem
            )
        )
    }

    override fun onOutdentClicked() {
        toolbar.onToolbarCommand(
            MenuItemToolbarCommand(
                OutdentListMenuAction(InputMethod.TOOLBAR)
                    .menuItem
            )
        )
    }

    /**
     * The block type is converted to a heading level, and that level picks the heading menu item.
     * The toolbar's text style display is updated after the command is dispatched, not before.
     */
    override fun onBlockTypeSelected(blockType: BlockType) {
        val menuItem = HeadingEditableSupport.menuItemForHeading(blockType.level())
        toolbar.onToolbarCommand(MenuItemToolbarCommand(menuItem))
        toolbar.updateTextStyle(blockType)
    }

    /**
     * Only the integer color is used to build the mark; newColorString is not read.
     */
    override fun onTextColorPickerClicked(newColorInt: Int, newColorString: String) {
        colorSelected(newColorInt)
        toolbar.updateTextColorPicker(newColorInt, false)
    }

    /**
     * Opening either picker only tells the toolbar to mark the matching selector as open; no
     * command is dispatched.
     */
    override fun onTextColorPickerOpened() {
        toolbar.updateTextColorSelector(true)
    }

    override fun onTextHeadingPickerOpened() {
        toolbar.updateTextHeadingSelector(true)
    }

    override fun onMentionClicked() {
        toolbar.onToolbarCommand(MenuItemToolbarCommand(AddMentionAction(false) { toolbar }.menuItem))
    }

    override fun onEmojiClicked() {
        toolbar.onToolbarCommand(MenuItemToolbarCommand(AddEmojiAction(false) { toolbar }.menuItem))
    }

    /**
     * If the toolbar has no onSubmit handler, a submit click does nothing.
     */
    override fun onSubmitClicked() {
        toolbar.onSubmit?.let {
            toolbar.onToolbarCommand(SubmitCommand(it))
        }
    }

    /**
     * Focus is delegated to the toolbar's optional setFocus lambda, so nothing happens while that
     * lambda is unset.
     */
    override fun setFocus() {
        toolbar.setFocus?.invoke()
    }

    /**
     * The scroll handler is optional; when present, it receives the fixed
     * SELECTION_SCROLL_OFSETT_MS offset.
     */
    override fun scrollToSelection() {
        toolbar.scrollHandler?.scrollToTextCursor(SELECTION_SCROLL_OFSETT_MS)
    }

    /**
     * Nothing happens unless the toolbar has an active node. The key is split on dots, and the
     * first part indexes currentAdaptiveItems. For example, with key "2" and an action item at
     * index 2, that item is used. With key "2.1" and a nesting item at index 2, its option at
     * index 1 is used. A nesting item without a second part, or any index out of range, resolves
     * to null. A part that is not an integer makes toInt throw.
     */
    override fun performBridgeServiceEditAction(key: String, value: String?) {
        toolbar.activeNode?.let { activeNode ->
            val keyIndices = key.split(".")
            // unwraps item index and optional nested option index
            val actionItem = toolbar.currentAdaptiveItems.getOrNull(keyIndices[0].toInt())?.let {
                // A direct action item ignores any second key part; only a nesting item consumes
                // it.
                when (it) {
                    is ToolbarActionItem<*> -> it
                    is NestingToolbarItem -> keyIndices.getOrNull(1)?.toInt()?.let { index -> it.options.getOrNull(index) }
                }
            }

            // An unresolved item is logged through Sawyer under TAG, with the key and the current
            // items, and the method returns without dispatching anything.
            if (actionItem == null) {
                val exception = IllegalStateException(
                    "Unable to resolve ActionItem. Toolbar may have changed unexpectedly. " +
                        "Key: $key, CurrentAdaptiveItems: ${toolbar.currentAdaptiveItems}"
                )
                Sawyer.e(TAG, exception, "actionItem is null")
                return
            }

            // The original dotted key and the raw value travel with the resolved item, along with
            // the active node and the toolbar's adfExperiments.
            toolbar.onToolbarCommand(
                EditActionCommand(
                    node = activeNode,
                    item = actionItem,
                    value = value,
                    key = key,
                    adfExperiments = toolbar.adfExperiments
                )
            )
        }
    }

    /**
     * TAG labels log entries from this class. SELECTION_SCROLL_OFSETT_MS is the value passed to
     * scrollToTextCursor.
     */
    companion object {
        private const val TAG = "EditorToolbar"
        private const val SELECTION_SCROLL_OFSETT_MS = 500L
    }
}
