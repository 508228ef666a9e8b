/*
 * Shrinks subscript or superscript text relative to the surrounding paragraph and shifts its
 * baseline down or up according to the mark.
 */
package com.atlassian.mobilekit.renderer.ui.marks

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.BaselineShift
import com.atlassian.mobilekit.adf.schema.marks.SubSupMark
import com.atlassian.mobilekit.editor.LocalParentNodeProvider
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

internal object RenderSubSupMark : RenderMark<SubSupMark> {

    @Composable
    override fun markStyle(mark: SubSupMark, extra: Any?): SpanStyle {
        // Falls back to the theme's normal paragraph style when there is no parent provider or it
        // returns no style.
        val paragraphTextStyle = LocalParentNodeProvider.current?.getStyle()
            ?: AtlasTheme.textStyles.renderer.paragraphNormal

        return SpanStyle(
            fontSize = (paragraphTextStyle.fontSize * 0.833),
            baselineShift = when {
                mark.isSub -> BaselineShift.Subscript
                else -> BaselineShift.Superscript
            },
        )
    }
}
