/*
 * Picks a lozenge colour from a pull request status and shows the raw status string as its text.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation

import com.atlassian.mobilekit.module.atlaskit.components.LozengeView

internal fun LozengeView.setPullRequestStatus(status: String) {
    // Matching is exact and case-sensitive, so "open" or any unknown status gets the default look.
    val appearance = when (status) {
        "OPEN" -> LozengeView.Appearance.BLUE
        "MERGED" -> LozengeView.Appearance.SUCCESS
        "DECLINED" -> LozengeView.Appearance.REMOVED
        else -> LozengeView.Appearance.DEFAULT
    }
    this.appearance = appearance
    this.text = status
}
