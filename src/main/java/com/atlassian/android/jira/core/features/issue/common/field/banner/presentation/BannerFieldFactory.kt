/*
 * Builds the two fixed banner issue fields, one for blocked apps and one for archived issues. Each
 * is an IssueField of type AppBannerField that holds a BannerField with an info icon and string
 * resource texts. Every call returns a new field, but the keys are constant, so fields from the
 * same function always share a key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.banner.presentation

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.banner.data.BannerField
import com.atlassian.android.jira.core.features.issue.common.field.banner.data.BannerIcon
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

object BannerFieldFactory {

    fun createBlockedAppsBannerField(): IssueField {
        // Only description and action text are set, and the dismiss label is passed as actionText,
        // so the banner container shows it as the action button.
        val field = BannerField(
            icon = BannerIcon.Info,
            description = R.string.banner_has_blocked_apps_title,
            actionText = R.string.banner_has_blocked_apps_dismiss
        )

        return IssueField.Builder(
            key = "com.atlassian.jira.feature.issue:banner_field:blocked_apps",
            fieldType = KnownType.AppBannerField
        ).setContent(field).build()
    }

    fun createIsArchivedBannerField(): IssueField {
        // Sets a title and description but no action text.
        val field = BannerField(
            icon = BannerIcon.Info,
            title = R.string.banner_is_archived_title,
            description = R.string.banner_is_archived_message
        )

        return IssueField.Builder(
            key = "com.atlassian.jira.feature.issue:banner_field:is_archived",
            fieldType = KnownType.AppBannerField
        ).setContent(field).build()
    }
}
