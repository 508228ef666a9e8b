/*
 * Turns a text color mark into a span style by parsing the mark's color attribute, and uses the
 * theme's normal paragraph color when that attribute is absent.
 */
package com.atlassian.mobilekit.renderer.ui.marks

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import com.atlassian.mobilekit.adf.schema.marks.TextColorMark
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.utils.ColorUtils

object RenderTextColorMark : RenderMark<TextColorMark> {
    @Composable
    override fun markStyle(mark: TextColorMark, value: Any?): SpanStyle {
        // Color value can be null. Fall back to default color in that case
        val attrColor = mark.attrs["color"]?.let {
            // The attribute is converted with toString before parsing, so a value that is not a
            // string is parsed in its string form.
            Color(ColorUtils.parseColor(it.toString()))
        }

        return SpanStyle(
            color = attrColor ?: AtlasTheme.textStyles.renderer.paragraphNormal.color
        )
    }
}
