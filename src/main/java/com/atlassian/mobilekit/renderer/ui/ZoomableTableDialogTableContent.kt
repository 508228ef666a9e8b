/*
 * Composable function object that only calls the table composable it was given.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.runtime.Composable

internal class ZoomableTableDialogTableContent(
    private val table: @Composable () -> Unit,
) : @Composable () -> Unit
{
    @Composable
    override fun invoke() {
        table()
    }
}
