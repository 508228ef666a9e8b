/*
 * Binds a selectable IssueFieldValue into an IconTitleSubtitleItemView. Each function picks a
 * layout config from the fields the value actually has and then hands that config to the view's
 * own bind. The two functions differ only in whether they use the value's description. Both
 * replace a missing display text with an empty string and copy the selection flag from the
 * SelectableState.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconConfig.Icon
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig.IconTitle
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig.IconTitleSubtitle
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig.TitleOnly
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig.TitleSubtitle
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView

/**
 * Uses an icon only when iconUrl is neither null nor empty. For example, an empty iconUrl gives
 * TitleOnly rather than an IconTitle with a blank URL. The description is ignored here.
 */
fun IconTitleSubtitleItemView.bind(
    issueFieldValues: SelectableState<IssueFieldValue>
) {
    (issueFieldValues.item.iconUrl.takeUnless { it.isNullOrEmpty() }?.let {
        IconTitle(
            title = issueFieldValues.item.userDisplayableText ?: "",
            icon = Icon(url = issueFieldValues.item.iconUrl ?: ""),
            isSelected = issueFieldValues.isSelected
        )
    } ?: TitleOnly(
        title = issueFieldValues.item.userDisplayableText ?: "",
        isSelected = issueFieldValues.isSelected
    )).let { bind(it) }
}

fun IconTitleSubtitleItemView.bindWithDescription(
    issueFieldValues: SelectableState<IssueFieldValue>
) {
    // Branches are checked in order, so later branches can assume an icon or a description is
    // present. For example, a value with no icon but with a description reaches TitleSubtitle, and
    // a value with an icon but no description reaches IconTitle.
    when {
        issueFieldValues.item.iconUrl.isNullOrEmpty() && issueFieldValues.item.description.isNullOrEmpty() ->
            TitleOnly(
                title = issueFieldValues.item.userDisplayableText ?: "",
                isSelected = issueFieldValues.isSelected
            )

        issueFieldValues.item.iconUrl.isNullOrEmpty() ->
            TitleSubtitle(
                title = issueFieldValues.item.userDisplayableText ?: "",
                isSelected = issueFieldValues.isSelected,
                description = issueFieldValues.item.description ?: ""
            )

        issueFieldValues.item.description.isNullOrEmpty() ->
            IconTitle(
                title = issueFieldValues.item.userDisplayableText ?: "",
                icon = Icon(url = issueFieldValues.item.iconUrl ?: ""),
                isSelected = issueFieldValues.isSelected
            )

        else -> IconTitleSubtitle(
            title = issueFieldValues.item.userDisplayableText ?: "",
            icon = Icon(url = issueFieldValues.item.iconUrl ?: ""),
            isSelected = issueFieldValues.isSelected,
            description = issueFieldValues.item.description ?: ""
        )
    }.let { bind(it) }
}
