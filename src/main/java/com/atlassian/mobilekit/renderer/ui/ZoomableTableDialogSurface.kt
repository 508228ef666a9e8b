/*
 * Wraps the table composable in a Surface filled with the theme's editor core background colour.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

internal class ZoomableTableDialogSurface(
    private val table: @Composable () -> Unit,
) : @Composable () -> Unit
{
    @Composable
    override fun invoke() {
        // The table becomes the Surface content through ZoomableTableDialogTableContent, which
        // only invokes it.
        Surface(
            color = AtlasTheme.colors.editor.core.background,
            content = ZoomableTableDialogTableContent(table),
        )
    }
}
