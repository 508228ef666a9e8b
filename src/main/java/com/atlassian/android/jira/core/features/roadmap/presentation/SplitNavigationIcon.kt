package com.atlassian.android.jira.core.features.roadmap.presentation

import androidx.appcompat.widget.Toolbar

import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.jira.infrastructure.ui.HomeAs
import com.atlassian.android.jira.core.features.roadmap.R

import kotlinx.parcelize.Parcelize

/**
 * Applies the toolbar navigation icon for the current device.
 *
 * On tablets and dual-screen devices - close, otherwise - up.
 */
@Parcelize
class SplitNavigationIcon : HomeAs {

    override fun applyTo(toolbar: Toolbar) {

        // Either flag alone is enough to pick the close icon. The resource flag and the
        // dual-screen check are read again on every call, not cached.
        val isTablet = toolbar.resources.getBoolean(R.bool.is_tablet)
        val isDualScreen = toolbar.context.packageManager.isDualScreenDevice()

        val image = if (isTablet || isDualScreen) {
            R.drawable.jira_ic_close
        } else {
            R.drawable.jira_ic_up
        }
        toolbar.setNavigationIcon(image)
    }
}
