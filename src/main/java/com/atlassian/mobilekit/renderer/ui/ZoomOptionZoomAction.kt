/*
 * Click handler for one zoom option that passes the option's zoom factor to onZoomClicked and then
 * closes the menu through onDismissRequest.
 */
package com.atlassian.mobilekit.renderer.ui

internal class ZoomOptionZoomAction(
    private val onZoomClicked: (Float) -> Unit,
    private val option: ZoomOption,
    private val onDismissRequest: () -> Unit,
) : () -> Unit
{
    override fun invoke() {
        onZoomClicked(option.zoomFactor)
        onDismissRequest()
    }
}
