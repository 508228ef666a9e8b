/*
 * Backspace handling for task items, using the generic item backspace shortcut bound to the
 * TaskItem class.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.TaskItem
import com.atlassian.mobilekit.editor.actions.ItemBackspaceShortcut

internal object TaskBackspaceShortcut : ItemBackspaceShortcut(TaskItem::class)
