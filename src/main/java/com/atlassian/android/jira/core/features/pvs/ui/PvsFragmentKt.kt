/*
 * Holds file-level constants and two extensions used by the project view screen: one reads a menu
 * item's action provider as an ExpandedActionProvider, and one maps each ProjectView to the string
 * used as its fragment tag.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView
import com.atlassian.android.jira.core.features.pvs.ui.ExpandedActionProvider

private val HOME_TAG: Int = 1
private val PROJECTS_TAG: Int = 2
private val PROJECT_ERROR_FRAGMENT_TAG = "PROJECT_ERROR_FRAGMENT_TAG"
private val BOARD_NOT_CONFIGURED_CODE = 412

/**
 * The safe cast yields null when the item has no action provider or a provider of another type,
 * instead of throwing.
 */
internal val MenuItem.expandedActionProvider: ExpandedActionProvider?
    get() = MenuItemCompat.getActionProvider(this) as? ExpandedActionProvider

// Fragment tag for each project view; the timeline keeps the "ROADMAP" tag.
internal val ProjectView.tag: String
    get() {
        // This when has no else branch, so adding a ProjectView value stops compilation until that
        // value is given a tag here.
        return when (this) {
            ProjectView.Board -> "BOARD"
            ProjectView.Backlog -> "BACKLOG"
            ProjectView.Timeline -> "ROADMAP"
            ProjectView.Releases -> "RELEASES"
            ProjectView.Reports -> "REPORTS"
            ProjectView.Settings -> "SETTINGS"
            ProjectView.JwmSummary -> "JWM_SUMMARY"
            ProjectView.Forms -> "FORMS"
            ProjectView.Approvals -> "APPROVALS"
            ProjectView.DEFAULT -> "DEFAULT"
        }
    }
