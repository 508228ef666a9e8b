/*
 * Supplies a new, unconfigured bottom sheet fragment typed for priority states shown in
 * IconTitleSubtitleItemView rows, matching the fragment type that PriorityPickerConfigurator
 * binds.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.incidents.domain.Priority

internal object PriorityPickerFragmentFactory : () -> BottomSheetFragment<SelectableState<Priority>, IconTitleSubtitleItemView> {
    /**
     * Each call builds a separate instance; nothing is cached or shared.
     */
    override fun invoke(): BottomSheetFragment<SelectableState<Priority>, IconTitleSubtitleItemView> =
        BottomSheetFragment()
}
