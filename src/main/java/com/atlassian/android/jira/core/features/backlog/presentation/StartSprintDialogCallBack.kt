package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.DialogCallback
import com.atlassian.android.jira.core.features.backlog.presentation.startsprint.StartSprintBottomSheetDialog
import org.joda.time.DateTime

/**
 * Fills the start sprint sheet with the sprint's values once it is ready; what the user sets there
 * goes to the backlog's presenter.
 */
internal class StartSprintDialogCallBack(
    private val sprintId: Long,
    private val name: String,
    private val startDate: DateTime,
    private val endDate: DateTime,
    private val goal: String?,
    private val fragment: BacklogFragment
) : DialogCallback<StartSprintBottomSheetDialog> {
    override fun onDialogReady(dialogFragment: StartSprintBottomSheetDialog) {
        dialogFragment.bind(sprintId, name, startDate, endDate, goal, fragment.presenter)
    }
}
