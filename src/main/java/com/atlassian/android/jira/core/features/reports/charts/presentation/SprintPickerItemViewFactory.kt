/*
 * Builds a new sprint row view from the parent's context without attaching it to the parent.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import android.view.ViewGroup
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView

internal object SprintPickerItemViewFactory : (ViewGroup) -> IconTitleSubtitleItemView by {
    IconTitleSubtitleItemView(it.context)
}
