/*
 * Renders strong text in bold weight, independent of the theme, the parent paragraph and the extra
 * argument.
 */
package com.atlassian.mobilekit.renderer.ui.marks

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.atlassian.mobilekit.adf.schema.marks.StrongMark

internal object RenderStrongMark : RenderMark<StrongMark> {

    @Composable
    override fun markStyle(mark: StrongMark, extra: Any?): SpanStyle {
        return SpanStyle(fontWeight = FontWeight.Bold)
    }
}
