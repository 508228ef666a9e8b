/*
 * Pairs a node and its data with a start-end range; addPlaceholder appends positions in call order
 * and keeps duplicates.
 */
package com.atlassian.mobilekit.components

import android.os.Parcelable
import com.atlassian.prosemirror.model.Node

data class InlineContent(
    val node: Node?,
    val nodeData: Parcelable?,
    val start: Int,
    val end: Int,
    val placeholdersPositions: MutableList<Int> = mutableListOf(),
) {
    fun addPlaceholder(start: Int) {
        placeholdersPositions += start
    }
}
