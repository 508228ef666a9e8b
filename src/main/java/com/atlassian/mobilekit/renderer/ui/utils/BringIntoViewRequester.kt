/*
 * Attaches the bring-into-view requester only when there is an editor state and it is editable;
 * for read-only rendering or a null state, the receiver modifier comes back unchanged.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.ui.Modifier
import com.atlassian.mobilekit.editor.AdfEditorState

/**
 * Creates a [BringIntoViewRequester] modifier only in editor mode.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun Modifier.bringIntoViewRequesterIfNeeded(
    bringIntoViewRequester: BringIntoViewRequester,
    state: AdfEditorState?,
) = if (state != null && state.editable) {
    bringIntoViewRequester(bringIntoViewRequester)
} else {
    this
}
