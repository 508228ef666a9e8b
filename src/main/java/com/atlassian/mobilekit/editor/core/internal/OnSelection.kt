/*
 * Selection data with its rect, selection, node types and mark types; @Keep preserves it from
 * shrinking.
 */
package com.atlassian.mobilekit.editor.core.internal

import androidx.annotation.Keep

@Keep
data class OnSelection(
    val rect: SelectionRect,
    val selection: SelectionSelection,
    val nodeTypes: List<String>,
    val markTypes: List<String>
)
