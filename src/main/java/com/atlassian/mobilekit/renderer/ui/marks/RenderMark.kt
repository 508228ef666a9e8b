package com.atlassian.mobilekit.renderer.ui.marks

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.SpanStyle
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node

/**
 * Style hook for one mark type. markStyle is required. configure and renderMarkBackground do
 * nothing unless an implementation overrides them, so a mark can style text without drawing
 * anything behind it.
 */
interface RenderMark<T : Mark> {
    /**
     * Allows the implementation to configure the mark based off the editor configuration
     */
    @Composable
    fun configure(configuration: AdfEditorConfiguration) {
        // no op by default
    }

    /**
     * Returns a span style to modify the text when applied over the content to which the mark applies
     */
    @Composable
    fun markStyle(mark: T, extra: Any?): SpanStyle

    /**
     * Draws a background for the mark over the given text range.
     */
    fun renderMarkBackground(
        drawScope: DrawScope,
        node: Node,
        mark: Mark,
        multiParagraph: MultiParagraph,
        start: Int,
        end: Int,
        markData: Map<MarkId, Parcelable>,
    ) {
        // no op by default
    }
}
