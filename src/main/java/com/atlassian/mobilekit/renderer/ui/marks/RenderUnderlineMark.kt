/*
 * Underlines any text that carries an underline mark, and leaves every other span property unset.
 */
package com.atlassian.mobilekit.renderer.ui.marks

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import com.atlassian.mobilekit.adf.schema.marks.UnderlineMark

object RenderUnderlineMark : RenderMark<UnderlineMark> {
    @Composable
    override fun markStyle(mark: UnderlineMark, value: Any?): SpanStyle =
        SpanStyle(textDecoration = TextDecoration.Underline)
}
