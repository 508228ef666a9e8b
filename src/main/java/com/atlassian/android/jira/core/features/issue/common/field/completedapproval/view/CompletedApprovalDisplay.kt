/*
 * Shows a completed approval field while it is being viewed. initViewingDisplay inflates the
 * layout and makes its root the parent's active view, and bindAsViewing then fills that shared
 * binding from the field's CompletedApproval content. bindAsViewing must run after
 * initViewingDisplay, because binding is lateinit. Binding sets the overall decision text, the
 * status lozenge label and colour, the relative completion time, and one inflated row per
 * approver. The loading and error bind methods have empty bodies, so they leave the view as it is.
 */
package com.atlassian.android.jira.core.features.issue.common.field.completedapproval.view

import android.view.LayoutInflater
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewCompletedApprovalStatusBinding
import com.atlassian.android.jira.core.base.databinding.ViewFieldDisplayCompletedApprovalBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.`object`.DateUtils
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalDecision
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.completedapproval.data.asCompletedApproval
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Display for JSM approval fields details.
 * `CompletedApprovalDisplay` is a [FieldDisplay] for completed approval fields.
 */
class CompletedApprovalDisplay @Inject constructor() : FieldDisplay {

    /**
     * Only initViewingDisplay assigns this, so a call to bindAsViewing before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewFieldDisplayCompletedApprovalBinding

    // display states
    override fun initViewingDisplay(parent: FieldView) {
        val inflater = LayoutInflater.from(parent.context)
        // The root is not attached to parent here; the next line hands it over through activeView
        // instead.
        binding = ViewFieldDisplayCompletedApprovalBinding.inflate(inflater, parent, false)
        parent.activeView = binding.root
    }

    override fun initLoadingDisplay(parent: FieldView) {
        // This is a placeholder for more complex initialization of your display i.e. creating units
        // of adapter items, etc.
    }

    // binding calls
    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        // rendering with raw field values (for example)
        val fieldValue = parent.info?.accessor?.content
        // use of field data models structures for rendering is also encouraged

        val completedApproval = field.asCompletedApproval

        // we map the final decision to status
        when (completedApproval.finalDecision) {
            // Maps the overall final decision to the headline status text, which uses different
            // strings from the per-approver rows below.
            ApprovalDecision.PENDING -> binding.statusTv.setText(R.string.jsm_approval_status_pending)
            ApprovalDecision.APPROVED -> binding.statusTv.setText(R.string.jsm_approval_status_approved)
            ApprovalDecision.DECLINED -> binding.statusTv.setText(R.string.jsm_approval_status_declined)
        }

        binding.statusLozengeView.text = completedApproval.statusName
        // A null statusCategoryCode falls back to STATUS_UNDEFINED (1), which gives DEFAULT; a
        // code of 3 gives SUCCESS.
        binding.statusLozengeView.appearance =
            categoryToLozengeAppearance(completedApproval.statusCategoryCode ?: STATUS_UNDEFINED)

        // With no completedDate, dateTv is not touched, so it keeps any text left from an earlier
        // bind of this same binding.
        completedApproval.completedDate?.let { completedDate ->
            binding.dateTv.text = DateUtils.getFormattedTimeSince(
                DateTime(completedDate),
                parent.context,
            )
        }

        // Clearing first stops a repeated bind from stacking duplicate rows; an empty approvers
        // list leaves the container empty.
        binding.activeContainerV.removeAllViews()
        completedApproval.approvers.forEach { (user, approvalDecision) ->
            val approvalView =
                ViewCompletedApprovalStatusBinding.inflate(parent.layoutInflater, parent, false)
            // Rows are added in list order; each row is inflated with parent only for layout
            // params and goes into activeContainerV instead.
            binding.activeContainerV.addView(approvalView.root)

            // This and the next when are expressions with no else branch, so a new
            // ApprovalDecision constant will not compile until it is mapped here.
            approvalView.iconIv.setImageResource(
                when (approvalDecision) {
                    ApprovalDecision.PENDING -> R.drawable.ic_person_no_response
                    ApprovalDecision.APPROVED -> R.drawable.ic_person_approved
                    ApprovalDecision.DECLINED -> R.drawable.ic_person_declined
                }
            )
            approvalView.nameTv.text = user.name

            approvalView.statusTv.setText(
                when (approvalDecision) {
                    ApprovalDecision.PENDING -> R.string.jsm_individual_approval_pending
                    ApprovalDecision.APPROVED -> R.string.jsm_individual_approval_approved
                    ApprovalDecision.DECLINED -> R.string.jsm_individual_approval_declined
                }
            )
        }
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?) {
        // This is a placeholder for editing the layout while loading i.e. greying fields that
        // cannot be accessible while processing
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
    ) {
        // This is a placeholder for custom error handling
    }

    /**
     * Status category codes 1, 2 and any unknown code all give DEFAULT, so only 3 (SUCCESS) and 4
     * (IN_PROGRESS) change the lozenge.
     */
    private fun categoryToLozengeAppearance(categoryCode: Int): LozengeView.Appearance =
        when (categoryCode) {
            STATUS_UNDEFINED -> LozengeView.Appearance.DEFAULT
            STATUS_TODO -> LozengeView.Appearance.DEFAULT
            STATUS_SUCCESS -> LozengeView.Appearance.SUCCESS
            STATUS_IN_PROGRESS -> LozengeView.Appearance.IN_PROGRESS
            else -> LozengeView.Appearance.DEFAULT
        }

    companion object {
        /**
         * These are the codes that categoryToLozengeAppearance compares with statusCategoryCode;
         * STATUS_UNDEFINED also stands in for a null code.
         */
        private const val STATUS_UNDEFINED = 1
        private const val STATUS_TODO = 2
        private const val STATUS_SUCCESS = 3
        private const val STATUS_IN_PROGRESS = 4
    }
}
