/*
 * Chooses media annotation behaviour by whether support is enabled with a bridge or disabled. In
 * the disabled case selection does nothing, the outline modifier returns the receiver unchanged
 * and the unresolved-mark check reports false.
 */
package com.atlassian.editor.media

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.prosemirror.model.Node

sealed class MediaAnnotationSupport {

    data class Enabled(
        val annotationSupportBridge: MediaAnnotationSupportBridge
    ) : MediaAnnotationSupport()

    data object Disabled : MediaAnnotationSupport()

    fun mediaAnnotationSelected(node: Node, currentAdfEditorState: AdfEditorState) {
        when (this) {
            is Disabled -> {}

            is Enabled -> {
                null!!
            }
        }
    }

    /**
     * Inside this Modifier extension, plain this is the Modifier and this@MediaAnnotationSupport
     * is the subtype being matched, so callers need a MediaAnnotationSupport in scope.
     */
    fun Modifier.drawOutlineOnAnnotationMarkFocus(node: Node, offset: Offset) = when (this@MediaAnnotationSupport) {
        is Disabled -> {
            this
        }

        is Enabled -> {
            null!!
        }
    }

    @Composable
    fun isUnresolvedAnnotationMarkPresent(node: Node): Boolean {
        return when (this) {
            is Disabled -> {
                false
            }

            is Enabled -> {
                null!!
            }
        }
    }
}
