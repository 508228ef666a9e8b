/*
 * Closes a ShareDialogFragment: notifies its listener, if one is set, then dismisses the fragment.
 */
package com.atlassian.mobilekit.elements.share

internal class ShareDialogCloseAction(private val fragment: ShareDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.listener?.onShareViewClose()
        fragment.dismiss()
    }
}
