/*
 * Maps each pull request state to a lozenge colour and a label string resource, so a view can draw
 * the state badge from the enum value alone.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

import androidx.annotation.StringRes
import com.atlassian.android.jira.core.base.R
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView.Appearance.BLUE
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView.Appearance.DEFAULT
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView.Appearance.GREEN
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView.Appearance.ORANGE

/**
 * lozengeString holds a string resource id rather than text, so it must be resolved against
 * resources before display.
 */
enum class PullRequestState(val lozengeAppearance: LozengeView.Appearance, @StringRes val lozengeString: Int) {
    OPEN(BLUE, R.string.field_view_pull_request_state_open),
    MERGED(GREEN, R.string.field_view_pull_request_state_merged),
    DECLINED(ORANGE, R.string.field_view_pull_request_state_declined),
    UNKNOWN(DEFAULT, R.string.field_view_pull_request_state_unknown)
}
