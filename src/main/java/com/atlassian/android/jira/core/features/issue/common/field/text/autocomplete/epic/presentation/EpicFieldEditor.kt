/*
 * Edits an issue's Epic field. When the field already holds an Epic and no request is pending, a
 * select-list dialog offers to see that Epic or change it. Choosing change opens an Epic search
 * bottom sheet. In every other case the bottom sheet opens directly. The private state and
 * epicSelected carry the choice from the dialog's dismissal and the sheet's callbacks to the edit
 * request that is finally sent to the FieldView.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.displayBottomSheetDialogFragment
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest.EditType.UPDATE
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.Epic
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import javax.inject.Inject

const val EPIC_BOTTOM_SHEET = "EPIC_BOTTOM_SHEET"
/**
 * These IDs mark the two list entries built in getListValues and are matched in onDialogDismiss to
 * decide between viewing and changing.
 */
const val VIEW_EPIC_ID = "com.atlassian.android.jira.core.base.VIEW_EPIC_ID"
const val CHANGE_EPIC_ID = "com.atlassian.android.jira.core.base.CHANGE_EPIC_ID"

/**
 * Very similar to [EpicFieldDisplay] in mechanism to update Epic, therefore reusing similar functionality.
 */
class EpicFieldEditor @Inject constructor(
    private val fragmentManager: FragmentManager
) : SelectListFieldEditor(fragmentManager) {

    /**
     * This is set from the request, or else the field content, each time the sheet opens. On
     * dismissal it is compared against that same value.
     */
    var epicSelected: Epic? = null

    // When [State.PICKER] and the field already has an Epic (with no pending request), two options are shown:
    //     1) See Epic action
    //     2) Change Epic (switches to [State.EDITOR] and shows a bottom sheet [EpicSearchFragment] to select an Epic)
    // Otherwise the bottom sheet to select an Epic is shown directly.
    private var state: State = State.PICKER

    override fun bindEditor(parent: FieldView, field: IssueField, editRequest: EditRequest?) {
        // A non-null request means a change is already under way, so the picker is skipped and the
        // search sheet opens straight away.
        if (state == State.PICKER && field.content != null && editRequest?.request == null) {
            super.bindEditor(parent, field, editRequest)
        } else {
            selectEpic(parent, field, editRequest)
        }
    }

    /**
     * This casts field.content to Epic without a check. It is only reached through the picker
     * branch, which requires non-null content.
     */
    override fun getListValues(context: Context, field: IssueField): List<IssueFieldValue> = listOf(
        IssueFieldValue(
            VIEW_EPIC_ID, context.getString(R.string.field_view_see_epic), (field.content as Epic).key, null
        ),
        IssueFieldValue(CHANGE_EPIC_ID, context.getString(R.string.field_view_change_epic), null, null)
    )

    override fun onDialogDismiss(parent: FieldView, field: IssueField, editRequest: EditRequest?) {
        if (selectedValue != null) {
            if (selectedValue!!.id == VIEW_EPIC_ID) {
                parent.onCompleteEdit(EditRequest(field.key, selectedValue, true, UPDATE))
            } else {
                // Switching to EDITOR makes any later bindEditor call open the search sheet
                // instead of the See/Change picker.
                state = State.EDITOR
                parent.onIncompleteEdit(EditRequest(field.key, field.getNullableContentAs(Epic::class.java), true, UPDATE))
                selectEpic(parent, field, editRequest)
            }
            // This is cleared so the next dialog does not act on a stale choice.
            selectedValue = null
        } else parent.onCancelEdit()
    }

    private fun selectEpic(parent: FieldView, field: IssueField, editRequest: EditRequest?) {
        epicSelected = EpicFieldDisplay.getRequestElseContent(field, editRequest)
        // The sheet's selection callback only records epicSelected. The decision is made when the
        // sheet closes, which also resets state to PICKER for the next edit.
        fragmentManager.displayBottomSheetDialogFragment(
            tag = EPIC_BOTTOM_SHEET,
            fragmentCreator = { EpicSearchFragment() },
            onDialogReady = { fragment: EpicSearchFragment ->
                fragment.onEpicSelected = { epicSelected = it }
                fragment.setCurrentlySelectedEpic(epicSelected)
            },
            onDialogDismissed = {
                state = State.PICKER
                if (epicSelected != EpicFieldDisplay.getRequestElseContent(field, editRequest)) {
                    // This runs only if the choice differs from the value at open time.
                    // Reselecting the same Epic cancels instead.
                    sendEdit(parent, field, epicSelected)
                } else parent.onCancelEdit()
            }
        )
    }

    private fun sendEdit(parent: FieldView, field: IssueField, request: Any?) {
        parent.onCompleteEdit(EditRequest(field.key, request, true, UPDATE))
        parent.hideSoftKeyboard() // avoids keyboard remaining open, after request is made
    }

    /**
     * PICKER shows the See/Change dialog and EDITOR bypasses it.
     */
    private enum class State { PICKER, EDITOR }
}
