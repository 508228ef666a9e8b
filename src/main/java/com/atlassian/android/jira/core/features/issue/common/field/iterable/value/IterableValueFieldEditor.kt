package com.atlassian.android.jira.core.features.issue.common.field.iterable.value

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.SelectedStateConfig

private const val ITERABLE_VALUE_BOTTOM_SHEET_FRAGMENT_TAG = "ITERABLE_VALUE_BOTTOM_SHEET_FRAGMENT_TAG"

internal fun IconTitleSubtitleItemView.bindMultiSelect(issueFieldValues: SelectableState<IssueFieldValue>) {
    val item = issueFieldValues.item
    // A null or empty icon URL gives a title-only row, so an empty icon is never bound.
    if (item.iconUrl.isNullOrEmpty()) {
        bind(IconTitleSubtitleConfig.TitleOnly(
            title = item.userDisplayableText ?: "",
            isSelected = issueFieldValues.isSelected,
            selectedStateConfig = SelectedStateConfig.MultiSelectIcon)
        )
    } else {
        bind(
            IconTitleSubtitleConfig.IconTitle(
                title = item.userDisplayableText ?: "",
                icon = IconConfig.Icon(item.iconUrl ?: ""),
                isSelected = issueFieldValues.isSelected,
                selectedStateConfig = SelectedStateConfig.MultiSelectIcon)
        )
    }
}
