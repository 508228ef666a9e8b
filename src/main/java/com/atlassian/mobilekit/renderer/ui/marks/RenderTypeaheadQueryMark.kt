/*
 * Styles text under a typeahead query mark with the theme's renderer link color and uses neither
 * the mark nor the extra value.
 */
package com.atlassian.mobilekit.renderer.ui.marks

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import com.atlassian.mobilekit.adf.schema.marks.TypeAheadQueryMark
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

/**
 * Renders the typeahead query mark with the link color.
 */
object RenderTypeaheadQueryMark : RenderMark<TypeAheadQueryMark> {
    /**
     * The annotation is needed because the color is read from AtlasTheme, which is only available
     * during composition.
     */
    @Composable
    override fun markStyle(mark: TypeAheadQueryMark, value: Any?): SpanStyle =
        SpanStyle(color = AtlasTheme.colors.renderer.link)
}
