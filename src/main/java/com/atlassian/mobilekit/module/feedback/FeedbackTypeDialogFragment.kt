/*
 * Shows a single-choice dialog listing every IssueTypeModel and hands the chosen type to the host
 * activity when OK is pressed. show() stores the preselected type in the fragment arguments.
 * onCreateDialog reads that type back, checks its item, and updates userChoice as items are
 * tapped. The host must implement OnFeedbackTypeDialogPositiveClick, because onAttach casts the
 * context to it. Cancel closes the dialog with no callback.
 */
package com.atlassian.mobilekit.module.feedback

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

class FeedbackTypeDialogFragment : DialogFragment() {

    companion object {
        private const val DIALOG_SELECTED_TYPE_KEY = "dialogSelectedTypeKey"

        fun show(activity: AppCompatActivity, selectedIssueType: IssueTypeModel) {
            FeedbackTypeDialogFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(DIALOG_SELECTED_TYPE_KEY, selectedIssueType)
                arguments = bundle
            }.also {
                // The class's simple name is used as the fragment manager tag.
                it.show(activity.supportFragmentManager, FeedbackTypeDialogFragment::class.java.simpleName)
            }
        }
    }

    interface OnFeedbackTypeDialogPositiveClick {
        fun onFeedbackTypeDialogPositiveClick(dialog: DialogFragment, choice: IssueTypeModel)
    }

    /**
     * Used when the arguments hold no type. Otherwise it is overwritten from the arguments in
     * onCreateDialog.
     */
    private var userChoice: IssueTypeModel = IssueTypeModel.Bug
    private lateinit var onFeedbackTypeDialogPositiveClick: OnFeedbackTypeDialogPositiveClick

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The typed getSerializable overload is only available from API 33
        val selectedType = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(DIALOG_SELECTED_TYPE_KEY, IssueTypeModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(DIALOG_SELECTED_TYPE_KEY) as IssueTypeModel?
        }
        selectedType?.let { userChoice = it }
        return AlertDialog.Builder(requireActivity()).apply {
            setTitle(getString(R.string.mk_fb_feedback_type_title))
            // Items follow IssueTypeModel.values() order, so a position equals an ordinal: tapping
            // position 2 picks HowDoI. With no argument, item 0 (Bug) is checked, which matches
            // userChoice's default.
            setSingleChoiceItems(
                IssueTypeModel.values().map { requireActivity().getText(it.labelResId) }.toTypedArray(),
                selectedType?.ordinal ?: 0
            ) { _, position ->
                userChoice = IssueTypeModel.values()[position]
            }
            // The host gets userChoice: the preselected type until an item is tapped.
            setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                onFeedbackTypeDialogPositiveClick.onFeedbackTypeDialogPositiveClick(this@FeedbackTypeDialogFragment, userChoice)
            }
            setNegativeButton(getString(android.R.string.cancel), null)
        }.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement the callback
        // interface.
        onFeedbackTypeDialogPositiveClick = context as OnFeedbackTypeDialogPositiveClick
    }
}
