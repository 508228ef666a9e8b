package com.atlassian.android.jira.core.common.internal.util.android.views

import android.content.res.Configuration
import android.view.View
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView

/**
 * Hides the empty state's image while the screen is in landscape, where there is no room for it,
 * and shows it otherwise.
 */
fun EmptyStateView.hideAssetInLandscape() {
    val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    findViewById<View>(R.id.top_iv)?.visibility = if (isLandscape) View.GONE else View.VISIBLE
}
