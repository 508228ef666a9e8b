/*
 * Opens a bottom-sheet worklog dialog to log time against the time tracking field and turns its
 * submission into an edit request. bindEditor records a screen view, then shows the dialog under a
 * tag built from the field key, and editorInactive later uses that tag to dismiss the same dialog.
 * Submitting hands a CREATE request to the parent, and dismissing cancels the edit.
 */
package com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate.TimeTrackingFieldUtils
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.EditWorklogDialogFragment
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.TimeTrackingContent
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogEditParams
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss
import com.atlassian.mobilekit.module.editor.content.Content
import javax.inject.Inject
import org.joda.time.DateTime

class TimeTrackingFieldEditor @Inject constructor(
    private val fragmentManager: FragmentManager,
    private val analytics: JiraUserEventTracker
) : FieldEditor {

    // no-op
    override fun initEditor(parent: FieldView) { }

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        // Recorded on every bind, before the dialog is shown.
        analytics.trackScreen(AnalyticsScreenTypes.WorklogLogTime)

        fragmentManager.displayBaseBottomSheetDialogFragment(
            tag = getEditorDialogTag(field),
            fragmentCreator = {
                EditWorklogDialogFragment(
                    object : EditWorklogDialogFragment.EditWorklogListener {

                        // The old item is ignored. Every submission becomes a new CREATE request
                        // keyed by the field, carrying the dialog's params and a true flag.
                        override fun onSubmit(
                            params: WorklogEditParams,
                            oldItem: WorklogItem?
                        ) {
                            parent.onCompleteEdit(
                                EditRequest(field.key, params, true, EditRequest.EditType.CREATE)
                            )
                        }
                    }
                ).apply {
                    arguments = Bundle().apply {
                        // Prefills the estimate from the time the user last entered. The cast
                        // means the field content must be a TimeTrackingContent or null; any other
                        // type throws a ClassCastException.
                        putParcelable(
                            "estimate",
                            TimeTrackingFieldUtils.asEstimateOrDefault(
                                (field.content as TimeTrackingContent?)?.lastEnteredTimeSpent
                            )
                        )
                        // The worklog date starts at the current time, and the comment starts as
                        // empty editor content.
                        putSerializable("date", DateTime.now())
                        putString("comment", emptyADFContent)
                        putInt(
                            "submitText",
                            R.string.add_worklog_submit
                        )
                    }
                }
            },
            onDialogDismissed = {
                parent.onCancelEdit()
            }
        )
    }

    /**
     * Uses the same tag as bindEditor, so the dialog dismissed is the one opened for this field.
     */
    override fun editorInactive(parent: FieldView, field: IssueField) {
        fragmentManager.flushCallbacksAndDismiss(getEditorDialogTag(field))
    }

    /**
     * The [View] for the editor screen has no information to alter.
     */
    // no-op
    override fun onParentUpdated(parent: FieldView) { }

    /**
     * Every new edit is accepted, whatever edit already exists.
     */
    override fun acceptNewEdit(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?
    ): Boolean = true

    /**
     * Built once per editor instance, when the editor is constructed.
     */
    private val emptyADFContent = Content.emptyContentJSON()

    /**
     * For a field key of "timetracking" the tag is
     * "WORKLOG_BOTTOM_SHEET_FRAGMENT_TAGtimetracking", so each field's dialog gets its own tag.
     */
    private fun getEditorDialogTag(editorDialogTag: IssueField) =
        "${BOTTOM_SHEET_FRAGMENT_TAG}${editorDialogTag.key}"
}

private const val BOTTOM_SHEET_FRAGMENT_TAG = "WORKLOG_BOTTOM_SHEET_FRAGMENT_TAG"
