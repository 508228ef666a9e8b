/*
 * Calls a share presenter makes on its view to render state, report outcomes and close.
 */
package com.atlassian.mobilekit.elements.share

interface ShareViewContract {
    fun updateState(state: ShareState)
    fun focusUserTextField()
    fun showFailureMessage()
    fun showSuccessMessage()
    fun openShareSheet(url: String, title: String)
    fun close()
}
