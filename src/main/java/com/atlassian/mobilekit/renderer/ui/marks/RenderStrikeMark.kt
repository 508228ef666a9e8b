/*
 * Draws a line through struck text with a fixed style that ignores the theme, the parent paragraph
 * and the extra argument.
 */
package com.atlassian.mobilekit.renderer.ui.marks

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import com.atlassian.mobilekit.adf.schema.marks.StrikeMark

internal object RenderStrikeMark : RenderMark<StrikeMark> {

    @Composable
    override fun markStyle(mark: StrikeMark, extra: Any?): SpanStyle {
        return SpanStyle(textDecoration = TextDecoration.LineThrough)
    }
}
