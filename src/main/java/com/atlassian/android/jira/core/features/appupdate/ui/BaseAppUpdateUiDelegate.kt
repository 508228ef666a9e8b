/*
 * Shows update prompts as indefinite snackbars on the given view, with insets applied, and
 * forwards the action taps to the supplied callbacks.
 */
package com.atlassian.android.jira.core.features.appupdate.ui

import android.view.View
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.applyAppInsets
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class BaseAppUpdateUiDelegate(private val view: View) : AppUpdateUi.Delegate {

    override fun showAppUpdateAvailable(callback: AppUpdateUi.UpdateCallback) {
        view.makeSnackbar(R.string.app_update_available, BaseTransientBottomBar.LENGTH_INDEFINITE)
            .setAction(R.string.app_update_available_action) { callback.updateAccepted() }
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // Only a swipe counts as user interaction; dismissal by the action button, by
                    // being replaced or from code reports false, so accepting yields
                    // updateAccepted followed by updateDismissed(false).
                    callback.updateDismissed(event == DISMISS_EVENT_SWIPE)
                }
            })
            .applyAppInsets()
            .show()
    }

    override fun showAppUpdateDownloaded(installUpdate: () -> Unit) {
        // This snackbar has no dismiss callback, so the install action is the only signal sent
        // back.
        view.makeSnackbar(R.string.app_update_downloaded, BaseTransientBottomBar.LENGTH_INDEFINITE)
            .setAction(R.string.app_update_downloaded_install) { installUpdate() }
            .applyAppInsets()
            .show()
    }
}
