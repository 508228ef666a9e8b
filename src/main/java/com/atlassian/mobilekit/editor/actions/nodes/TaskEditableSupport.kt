/*
 * Registers task items with the editor and converts or merges content into task lists.
 * TaskEditableSupport exposes the insertion shortcut and the menu entries only when actions are
 * enabled, while backspace and enter handling are always present. insertTaskList wraps a new task
 * item in a task list. It then replaces the source node, inserts the list after the node, or
 * inserts it at the selection end. handleMergeIntoListWithTaskItem uses selectionForTaskInList to
 * move into a task item in the preceding list. It then repeats the task enter behaviour until the
 * cursor sits in a paragraph at the outermost list level.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.BulletListNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.OrderedListNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TaskItem
import com.atlassian.mobilekit.adf.schema.nodes.TaskItemNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TaskListNodeSupport
import com.atlassian.mobilekit.adf.schema.prosemirrorutils.hasParentNodeOfType
import com.atlassian.mobilekit.adf.schema.utils.findFirstParentListNode
import com.atlassian.mobilekit.adf.schema.utils.findRootParentListNode
import com.atlassian.mobilekit.adf.schema.utils.isListNode
import com.atlassian.mobilekit.adf.schema.utils.isParagraphNode
import com.atlassian.mobilekit.components.selection.getNodeBeforeSelection
import com.atlassian.mobilekit.editor.actions.KeyboardShortcut
import com.atlassian.mobilekit.editor.actions.nodes.utils.createNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertAfter
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.listOfIf
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.mobilekit.editor.actions.nodes.utils.replaceNode
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.fabric.common.uuidGenerator
import com.atlassian.mobilekit.renderer.ui.utils.isEmpty
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.Transaction

internal class TaskEditableSupport(
    private val isActionEnabled: Boolean
) : EditableSupport<TaskItem> {
    /**
     * When isActionEnabled is false, listOfNotNull drops the insertion shortcut and leaves only
     * the backspace and enter handling. A new TaskEnterShortcut is created for each support
     * instance.
     */
    override val shortcuts: List<KeyboardShortcut> = listOfNotNull(
        TaskInsertionShortcut.takeIf { isActionEnabled },
        TaskBackspaceShortcut,
        TaskEnterShortcut()
    )

    /**
     * Returns an empty list when actions are disabled, otherwise the single add-task menu item.
     */
    override fun insertMenuItems(): List<MenuToolbarItem> =
        listOfNotNull(
            AddTaskMenuAction.menuItem.takeIf { isActionEnabled }
        )

    /**
     * Uses the same isActionEnabled gating as the insert menu, applied through listOfIf, with
     * AddTaskMenuAction as the action run from quick insert.
     */
    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> =
        listOfIf(
            isActionEnabled,
            QuickInsertToolbarItem(
                option = QuickInsertOption.ACTION,
                title = R.string.editor_insert_menu_insert_action,
                action = AddTaskMenuAction
            )
        )
}

internal fun Transaction.insertTaskList(
    eventHandler: EditorEventHandler?,
    inputMethod: InputMethod = InputMethod.INSERT_MENU,
    state: String = "TODO"
) {
    val node = selection.node()
    // The node's content is moved into the task item only if four things hold: the selection is in
    // a paragraph outside bullet and ordered lists, the node is text or a paragraph reached by a
    // non-node selection, the node is not empty, and the node exists. Otherwise the item starts
    // empty. For example, a cursor in a top-level paragraph reading Buy milk gives a task item
    // containing Buy milk.
    val taskItemNode = createNode(
        nodeName = TaskItemNodeSupport.name,
        attrs = TaskItemNodeSupport.attrs(uuidGenerator.next(), state),
        content = if (isSupportedSourceNode(selection) && node != null &&
            (node.isText || (node.type.name == ParagraphNodeSupport.name && selection !is NodeSelection)) &&
            !node.isEmpty()
        ) node.content.toList() else null,
        schema = doc.type.schema
    )
    val taskNode: Node = createNode(TaskListNodeSupport.name, TaskListNodeSupport.attrs(uuidGenerator.next()), null, doc.type.schema, taskItemNode)
    // With no node at the selection, the list is inserted at the selection end. When the selection
    // is in a paragraph outside bullet and ordered lists, the node is replaced even if its content
    // was not copied, so an empty paragraph becomes an empty task. Any other node, such as a
    // paragraph inside a bullet list, keeps its content and gets the list inserted after it.
    if (node == null) {
        insertNode(taskNode, selection._to.pos, 2)
    } else if (isSupportedSourceNode(selection)) {
        replaceNode(taskNode, node)
    } else {
        insertAfter(taskNode, node, 2)
    }
    eventHandler?.nodeInserted(inputMethod, taskNode)
}

/**
 * Checks the selection's ancestors against the paragraph, bullet list and ordered list types,
 * looked up by name in the document's schema.
 */
private fun isSupportedSourceNode(selection: Selection): Boolean {
    val schema = selection._from.doc.type.schema
    val paragraphNodeType: NodeType = schema.nodeType(ParagraphNodeSupport.name)
    val bulletNodeType: NodeType = schema.nodeType(BulletListNodeSupport.name)
    val orderedNodeType: NodeType = schema.nodeType(OrderedListNodeSupport.name)

    // Only a paragraph outside bullet and ordered lists is turned into the task itself
    return hasParentNodeOfType(paragraphNodeType, selection) &&
        !hasParentNodeOfType(listOf(bulletNodeType, orderedNodeType), selection)
}

/**
 * Returns a selection inside a task item only when the node just before the selection is a list.
 * It searches backwards for the nearest text selection, starting one position before the selection
 * start, and accepts the result only if its node is a TaskItem. It returns null when there is no
 * node before the selection, that node is not a list, or the search lands outside a task item.
 */
private fun Transaction.selectionForTaskInList(): Selection? {
    return getNodeBeforeSelection()?.let { nodeBeforeSelection ->
        val isList = isListNode(nodeBeforeSelection)

        val selection = Selection.findFrom(this.doc.resolve(this.selection.from - 1), -1, true)

        if (isList && selection != null && selection.node() is TaskItem) {
            selection
        } else null
    }
}

/**
 * Does nothing when selectionForTaskInList finds no task item. Otherwise it moves the selection
 * there and applies TaskEnterShortcut's enter handling on this transaction repeatedly.
 */
fun Transaction.handleMergeIntoListWithTaskItem() {
    selectionForTaskInList()?.let {
        this.setSelection(it)

        val enterShortcut = TaskEnterShortcut()

        // The body runs at least once. The loop stops only when the selection's node is a
        // paragraph and its nearest list ancestor is also its outermost one. If the selection is
        // in no list at all, both lookups give null, which also counts as the same list.
        do {
            with(enterShortcut) { handleEnter(null) }

            val selectionNode = this.selection.node()
            val isEmptyParagraph = isParagraphNode(selectionNode)
            val parentNode = findFirstParentListNode(selection._from)?.second
            val rootParentNode = findRootParentListNode(selection._from)?.node()
            val isInSameList = parentNode == rootParentNode
        } while (!(isEmptyParagraph && isInSameList))
        // Finally moves forward to the first text position found from one past the cursor, leaving
        // the selection unchanged if none exists.
        Selection.findFrom(this.doc.resolve(this.selection.from + 1), 1, true)?.let { selection ->
            this.setSelection(selection)
        }
    }
}
