/*
 * Click handler for the reset option that calls onResetClicked and then onDismissRequest, in that
 * order.
 */
package com.atlassian.mobilekit.renderer.ui

internal class ZoomOptionsResetAction(
    private val onResetClicked: () -> Unit,
    private val onDismissRequest: () -> Unit,
) : () -> Unit
{
    override fun invoke() {
        onResetClicked()
        onDismissRequest()
    }
}
