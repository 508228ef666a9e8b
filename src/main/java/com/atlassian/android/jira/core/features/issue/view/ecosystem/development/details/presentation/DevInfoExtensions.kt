/*
 * Opens a URL from a fragment with an ACTION_VIEW intent. If the URL is null or no app can handle
 * it, a short snackbar is shown instead. Both paths call requireView, so the fragment's view must
 * exist.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.base.R
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.google.android.material.snackbar.Snackbar

fun Fragment.openDevInfoUrl(url: String?) {
    if (url != null) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            makeSnackbar(
                requireView(),
                getString(R.string.dev_info_error_browser_not_found),
                Snackbar.LENGTH_SHORT,
            ).show()
        }
    } else {
        // A null URL never reaches an intent; the user sees an invalid-link message instead.
        makeSnackbar(
            requireView(),
            getString(R.string.dev_info_error_invalid_link),
            Snackbar.LENGTH_SHORT,
        ).show()
    }
}
