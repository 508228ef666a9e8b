/*
 * Maps heading levels one to six onto theme text styles and a shared top padding. Callers turn a
 * numeric level into an entry with from, then ask that entry for its style during composition.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

internal enum class HeadingData(
    val level: Int
) {
    HEADING1(1),
    HEADING2(2),
    HEADING3(3),
    HEADING4(4),
    HEADING5(5),
    HEADING6(6);

    @Composable
    fun textStyle(): TextStyle =
        when (this) {
            HEADING1 -> AtlasTheme.textStyles.renderer.heading1
            HEADING2 -> AtlasTheme.textStyles.renderer.heading2
            HEADING3 -> AtlasTheme.textStyles.renderer.heading3
            HEADING4 -> AtlasTheme.textStyles.renderer.heading4
            HEADING5 -> AtlasTheme.textStyles.renderer.heading5
            HEADING6 -> AtlasTheme.textStyles.renderer.heading6
        }

    /**
     * Every level gets the same 16 dp, so the padding does not vary with the heading size.
     */
    fun defaultTopPadding(): Dp =
        16.dp
    companion object {
        /**
         * A level outside 1 to 6, for example from(7), throws NoSuchElementException because first
         * finds no match.
         */
        fun from(level: Int) =
            values().first { it.level == level }
    }
}
