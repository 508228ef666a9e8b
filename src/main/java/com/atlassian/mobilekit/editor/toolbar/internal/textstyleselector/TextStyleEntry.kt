/*
 * Holds one block type and a mutable flag marking its row selected.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.textstyleselector

import com.atlassian.mobilekit.editor.toolbar.internal.BlockType

data class TextStyleEntry(
    val textStyle: BlockType?,
    var isSelected: Boolean = false
    )
