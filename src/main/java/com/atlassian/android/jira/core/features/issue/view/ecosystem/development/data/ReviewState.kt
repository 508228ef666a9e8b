/*
 * Maps each code review state to a lozenge colour and a label string resource, so a view can draw
 * the review badge from the enum value alone.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

import androidx.annotation.StringRes
import com.atlassian.android.jira.core.base.R
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView.Appearance.BLUE
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView.Appearance.DEFAULT
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView.Appearance.GREEN
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView.Appearance.ORANGE
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView.Appearance.PURPLE

/**
 * As with pull request states, lozengeString is a resource id that still has to be resolved to
 * text.
 */
enum class ReviewState(val lozengeAppearance: LozengeView.Appearance, @StringRes val lozengeString: Int) {
    DRAFT(PURPLE, R.string.field_view_review_state_draft),
    /**
     * REVIEW, SUMMARIZE and APPROVAL all share BLUE, so only their labels set them apart.
     */
    REVIEW(BLUE, R.string.field_view_review_state_review),
    SUMMARIZE(BLUE, R.string.field_view_review_state_summarize),
    APPROVAL(BLUE, R.string.field_view_review_state_approval),
    CLOSED(GREEN, R.string.field_view_review_state_closed),
    /**
     * DEAD and REJECTED share ORANGE, and DRAFT is the only PURPLE state.
     */
    DEAD(ORANGE, R.string.field_view_review_state_dead),
    REJECTED(ORANGE, R.string.field_view_review_state_rejected),
    UNKNOWN(DEFAULT, R.string.field_view_review_state_unknown)
}
