/*
 * Close handler that tells the optional event handler which table closed, skipping this when it is
 * null, and then always calls onDismissRequest.
 */
package com.atlassian.mobilekit.renderer.ui

internal class ZoomableTableCloseAction(
    private val evenHandler: ZoomableTableEventHandler?,
    private val tableId: String,
    private val onDismissRequest: () -> Unit,
) : () -> Unit
{
    override fun invoke() {
        evenHandler?.onCloseClicked(tableId)
        onDismissRequest()
    }
}
