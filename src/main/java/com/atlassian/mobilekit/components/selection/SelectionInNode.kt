/*
 * Pairs a start and end index with an optional highlight selection.
 */
package com.atlassian.mobilekit.components.selection

data class SelectionInNode(val startIndex: Int, val endIndex: Int, val highlight: HighlightSelection? = null)
