package com.atlassian.android.jira.core.common.internal.util.android.views

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor

/**
 * Applies the colours for the progress indicator using the theme.
 *
 * To be used after binding the XML so that its
 * colours can be applied
 */
fun SwipeRefreshLayout.applyColorsFromTheme() {
    // The spinner arrow takes colorAccent and its circle takes colorBackground, both looked up
    // from this view's theme.
    setColorSchemeColors(themeAttributeColorFor(this, R.attr.colorAccent).value)
    setProgressBackgroundColorSchemeColor(themeAttributeColorFor(this, android.R.attr.colorBackground).value)
}
