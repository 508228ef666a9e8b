/*
 * Editing support for NestedExpand nodes: it reuses the generic expand support with the given
 * options and adds only the nested-expand backspace shortcut.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.NestedExpand
import com.atlassian.mobilekit.editor.ExpandOptions
import com.atlassian.mobilekit.editor.actions.KeyboardShortcut

class NestedExpandEditableSupport(options: ExpandOptions) : ExpandTypeEditableSupport<NestedExpand>(options) {
    override val shortcuts: List<KeyboardShortcut> = listOf(NestedExpandBackspaceShortcut)
}
