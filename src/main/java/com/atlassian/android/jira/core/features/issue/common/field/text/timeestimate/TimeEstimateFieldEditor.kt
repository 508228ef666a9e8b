/*
 * Edits a field's original estimate through a picker dialog that is keyed per field. bindEditor
 * reads the current TimeTracking, from the pending edit request if there is one and otherwise from
 * the field content. It then shows the picker and uses its callback to send edits back to the
 * FieldView. Remove and Done report incomplete edits. Cancelling with no prior value completes an
 * empty edit. Every dismissal commits. editorInactive uses the same tag to close the dialog that
 * belongs to that field.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.DialogCallback
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import javax.inject.Inject

const val ESTIMATION_PICKER_FRAGMENT_TAG = "EstimationPickerFragment"
class TimeEstimateFieldEditor @Inject constructor(
    private val fragmentManager: FragmentManager
) : FieldEditor {
    override fun initEditor(parent: FieldView) = Unit
    override fun bindEditor(parent: FieldView, field: IssueField, editRequest: EditRequest?) {
        // May be null when neither the edit request nor the field content holds a TimeTracking,
        // and the cancel branch depends on that.
        val timeTrackingRequest = field.getRequestElseContentAs(TimeTracking::class.java, editRequest)

        EstimationPickerFragment.show(fragmentManager, object : DialogCallback<EstimationPickerFragment> {
            override fun onDialogReady(dialogFragment: EstimationPickerFragment) {
                parent.hideSoftKeyboard()
                // A missing or null original estimate opens the picker at the four-hour default.
                dialogFragment.estimate = timeTrackingRequest?.originalEstimate.asEstimateOrDefault()
                // Clears only the original estimate. An existing remaining estimate is kept so the
                // other half of the time tracking is not lost.
                dialogFragment.onRemoveClicked = {
                    parent.onIncompleteEdit(
                        EditRequest(
                            field.key,
                            TimeTracking(originalEstimate = null, remainingEstimate = timeTrackingRequest?.remainingEstimate),
                            true,
                            EditRequest.EditType.UPDATE
                        )
                    )
                }
                // asString is called on the lambda's Estimate receiver. When no remaining estimate
                // exists, the new original estimate is used for it too, so choosing 2h with none
                // set sends 2h for both.
                dialogFragment.onDoneClicked = {
                    parent.onIncompleteEdit(
                        EditRequest(
                            fieldKey = field.key,
                            request = TimeTracking(
                                remainingEstimate = timeTrackingRequest?.remainingEstimate ?: asString(),
                                originalEstimate = asString()
                            ),
                            true,
                            EditRequest.EditType.UPDATE
                        )
                    )
                }
            }

            override fun onDialogCancelled() {
                // Only a field that had no time tracking at all gets an explicit empty edit on
                // cancel. An existing value is left as it was.
                if (timeTrackingRequest == null) {
                    parent.onCompleteEdit(EditRequest(field.key, TimeTracking(), true, EditRequest.EditType.UPDATE))
                }
            }

            override fun onDialogDismissed() {
                // Commits whatever incomplete edit Remove or Done recorded before the dialog
                // closed.
                parent.onCommitEdit()
                super.onDialogDismissed()
            }
        }, editorDialogTag(field))
    }

    override fun onParentUpdated(parent: FieldView) = Unit

    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean {
        // Every new edit is accepted, whatever edit already exists.
        return true
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        fragmentManager.flushCallbacksAndDismiss(editorDialogTag(field))
    }

    private fun editorDialogTag(field: IssueField): String {
        // Appending the field key lets several estimate fields each keep their own dialog without
        // tag clashes.
        return ESTIMATION_PICKER_FRAGMENT_TAG + field.key
    }
}
