/*
 * Renders emphasis as italic text, with no background drawing and no use of the theme or parent
 * paragraph.
 */
package com.atlassian.mobilekit.renderer.ui.marks

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import com.atlassian.mobilekit.adf.schema.marks.EmMark

internal object RenderEmMark : RenderMark<EmMark> {

    @Composable
    override fun markStyle(mark: EmMark, extra: Any?): SpanStyle {
        return SpanStyle(fontStyle = FontStyle.Italic)
    }
}
