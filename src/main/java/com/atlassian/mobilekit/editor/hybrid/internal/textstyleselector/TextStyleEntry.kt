/*
 * Pairs a nullable BlockType with a mutable selection flag for one row.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.textstyleselector

import com.atlassian.mobilekit.module.editor.BlockType

internal data class TextStyleEntry(val textStyle: BlockType?, var isSelected: Boolean = false)
