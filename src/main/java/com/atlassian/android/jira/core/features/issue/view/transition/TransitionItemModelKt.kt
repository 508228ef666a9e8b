/*
 * Maps a display status category to a lozenge appearance. IN_PROGRESS and DONE have their own
 * styles. Null and every other category fall back to DEFAULT.
 */
package com.atlassian.android.jira.core.features.issue.view.transition

import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView

internal fun resolveStatusCategoryAppearance(displayStatusCategory: DisplayStatusCategory?) = when (displayStatusCategory) {
    DisplayStatusCategory.IN_PROGRESS -> LozengeView.Appearance.IN_PROGRESS
    DisplayStatusCategory.DONE -> LozengeView.Appearance.SUCCESS
    else -> LozengeView.Appearance.DEFAULT
}
