package com.atlassian.mobilekit.editor.hybrid.internal

import android.view.View
import android.widget.ProgressBar

/**
 * A simple default [FullEditorView.ProgressStatusListener] that shows or hides the given
 * [ProgressBar].
 */
internal class ProgressBarProgressStatusListener(private val progressBar: ProgressBar) :
    FullEditorView.ProgressStatusListener {

    /**
     * Shows the progress bar while progress is on and hides it otherwise. Leaves it untouched
     * when [hideEditorView] is set.
     */
    override fun updateProgressStatus(
        progressOn: Boolean,
        hideEditorView: Boolean,
    ) {
        if (!hideEditorView) {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            progressBar.visibility = if (progressOn) View.VISIBLE else View.GONE
        }
    }
}
