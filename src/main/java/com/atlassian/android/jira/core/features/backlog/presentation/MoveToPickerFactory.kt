/*
 * A singleton no-argument function that returns a new, empty bottom sheet typed for selectable
 * move-to items each time it is invoked. Because it is a plain function object, it can be passed
 * anywhere a sheet builder is expected.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.features.backlog.data.MoveToItem

/**
 * Builds the sheet that lists where a backlog issue can be moved.
 */
internal object MoveToPickerFactory : () -> BottomSheetFragment<SelectableState<MoveToItem>, IconTitleSubtitleItemView> {
    /**
     * Makes a new sheet on every call, with no items or selection set.
     */
    override fun invoke() = BottomSheetFragment<SelectableState<MoveToItem>, IconTitleSubtitleItemView>()
}
