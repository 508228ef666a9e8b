/*
 * Wraps a CircularProgressIndicator so that every call posts its work to that view's message
 * queue, which lets the sharer call it from background threads; posted blocks run in call order.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share

import android.view.View

internal class FileSharerHelper(
    private val circularProgressIndicator: CircularProgressIndicator,
    private val onOverlayShown: () -> Unit,
    private val onOverlayHidden: () -> Unit
) {
    fun hideSharingProgressOverlay() = onMain {
        circularProgressIndicator.hide()
        // Reset after the fade starts, so a later show begins from an empty wheel.
        circularProgressIndicator.setProgress(0)
        onOverlayHidden()
    }

    fun showSharingProgressOverlay(onCancelClicked: () -> Unit) = onMain {
        circularProgressIndicator.show()
        circularProgressIndicator.onCancelClicked(
            View.OnClickListener {
                hideSharingProgressOverlay()
                onCancelClicked()
            }
        )
        onOverlayShown()
    }

    fun setProgress(percent: Int) = onMain {
        circularProgressIndicator.setProgress(percent)
    }

    private fun onMain(block: () -> Unit) {
        circularProgressIndicator.post {
            block()
        }
    }
}
