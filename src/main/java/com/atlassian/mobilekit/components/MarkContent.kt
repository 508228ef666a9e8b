package com.atlassian.mobilekit.components

import android.os.Parcelable
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node

/**
 * [MarkContent] presents more data about a single mark that matches the
 * selected text range. It stores the start/end offsets of the matched
 * text of the corresponding mark together with the mark data of the [node].
 */
data class MarkContent(
    val node: Node,
    val mark: Mark,
    val markData: Map<MarkId, Parcelable>,
    val start: Int,
    val end: Int,
    var offset: Int = 0,
)
