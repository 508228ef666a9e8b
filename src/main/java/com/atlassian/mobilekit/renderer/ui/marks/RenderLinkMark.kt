/*
 * Colors linked text with the current theme's renderer link color, leaving font, size and
 * decoration to other styles.
 */
package com.atlassian.mobilekit.renderer.ui.marks

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import com.atlassian.mobilekit.adf.schema.marks.LinkMark
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

internal object RenderLinkMark : RenderMark<LinkMark> {

    @Composable
    override fun markStyle(mark: LinkMark, extra: Any?): SpanStyle {
        return SpanStyle(
            color = AtlasTheme.colors.renderer.link,
        )
    }
}
