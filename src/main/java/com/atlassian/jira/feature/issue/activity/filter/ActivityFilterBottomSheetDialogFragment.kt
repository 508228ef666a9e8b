/*
 * Builds its layout in code: three checkboxes and a save button in a vertical column. The
 * checkboxes start from the content in the arguments; on save the button packs their states into a
 * new content, hands it back through the fragment result API and closes the sheet. No fields hold
 * state, so the picks live only in the views.
 */
package com.atlassian.jira.feature.issue.activity.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.atlassian.android.jira.core.base.R
import com.atlassian.jira.feature.issue.activity.filter.data.ActivityHeaderFilterContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import javax.inject.Inject

/**
 * Lets the user pick the kinds of activity the all-activity list shows. The content it starts
 * from comes in its arguments; the picked content goes back to the parent as a fragment result.
 */
class ActivityFilterBottomSheetDialogFragment @Inject constructor() : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments or no content under CONTENT_KEY every kind starts shown, as the
        // content's defaults are all true.
        val content = arguments?.getParcelable<ActivityHeaderFilterContent>(CONTENT_KEY) ?: ActivityHeaderFilterContent()
        val context = requireContext()
        val comments = MaterialCheckBox(context).apply {
            setText(R.string.field_view_comment_header)
            isChecked = content.showComments
        }
        val history = MaterialCheckBox(context).apply {
            setText(R.string.worklog_history)
            isChecked = content.showHistory
        }
        val worklogs = MaterialCheckBox(context).apply {
            setText(R.string.worklog_title)
            isChecked = content.showWorklogs
        }
        // Only this button sends a result; leaving the sheet any other way sends none, so the
        // parent keeps its earlier filter.
        val apply = MaterialButton(context).apply {
            setText(R.string.save_button)
            setOnClickListener {
                val updated = ActivityHeaderFilterContent(
                    showComments = comments.isChecked,
                    showHistory = history.isChecked,
                    showWorklogs = worklogs.isChecked
                )
                // The listener must register for the same request key and read the content under
                // the same bundle key to receive the pick.
                setFragmentResult(RESULT_KEY, bundleOf(RESULT_BUNDLE_KEY to updated))
                dismiss()
            }
        }
        // Views are added in this order, so the save button sits below the checkboxes.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(comments)
            addView(history)
            addView(worklogs)
            addView(apply)
        }
    }

    companion object {
        private const val CONTENT_KEY = "ACTIVITY_FILTER_BOTTOM_SHEET_CONTENT"
        private const val RESULT_KEY = "ACTIVITY_FILTER_BOTTOM_SHEET_DIALOG_FRAGMENT_RESULT_KEY"
        private const val RESULT_BUNDLE_KEY = "ACTIVITY_FILTER_BOTTOM_SHEET_DIALOG_FRAGMENT_BUNDLE_KEY"
    }
}
