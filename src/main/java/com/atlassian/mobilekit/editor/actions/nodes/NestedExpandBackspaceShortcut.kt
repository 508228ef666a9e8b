/*
 * Gives NestedExpand nodes the shared backspace shortcut behaviour, held in a single object.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.NestedExpand
import com.atlassian.mobilekit.editor.actions.BackspaceShortcut

object NestedExpandBackspaceShortcut : BackspaceShortcut(NestedExpand::class)
