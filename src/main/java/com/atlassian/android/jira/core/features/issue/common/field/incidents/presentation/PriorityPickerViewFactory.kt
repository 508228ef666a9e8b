/*
 * Creates one IconTitleSubtitleItemView per priority row from the parent ViewGroup's context,
 * without adding it to the parent here.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import android.view.ViewGroup

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView

internal object PriorityPickerViewFactory : (ViewGroup) -> IconTitleSubtitleItemView {
    override fun invoke(parent: ViewGroup): IconTitleSubtitleItemView =
        IconTitleSubtitleItemView(parent.context)
}
