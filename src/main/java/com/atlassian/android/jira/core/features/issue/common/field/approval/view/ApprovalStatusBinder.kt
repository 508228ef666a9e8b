/*
 * Turns an approval's computed status into a TextView label made of a start icon, a pluralised
 * count message and an end chevron. A missing condition or an already satisfied status is instead
 * logged through the error logger and hides the view. Every path sets the view's visibility, so
 * one TextView can be rebound across different approvals.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.view

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.Approval
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalStatus
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.approvalStatus
import javax.inject.Inject

class ApprovalStatusBinder @Inject constructor(private val errorLogger: ErrorEventLogger) {

    fun bindApprovalStatus(textView: TextView, approval: Approval) {
        // Checked before approvalStatus is read, so an approval with no condition never reaches
        // the status mapping below.
        if(approval.condition == null) {
            errorLogger.logError("ApprovalLabelFactory, approval condition is null")
            textView.visibility = View.GONE
            return
        }
        // Each pending status picks an icon and a plural template. The add-approver icon covers
        // the three cases about approvers, and the tick icon covers the two about approvals.
        val (drawable, pluralResId) = when (val approvalStatus = approval.approvalStatus) {
            is ApprovalStatus.AddApprover -> R.drawable.ic_add_approver to R.plurals.add_x_approvers
            is ApprovalStatus.ApproverNeeded -> R.drawable.ic_add_approver to R.plurals.x_approvers_needed
            is ApprovalStatus.AddMoreApprovers -> R.drawable.ic_add_approver to R.plurals.add_x_more_approver
            is ApprovalStatus.ApprovalNeeded -> R.drawable.ic_person_tick to R.plurals.x_approvals_needed
            is ApprovalStatus.MoreApprovalsNeeded -> R.drawable.ic_person_tick to R.plurals.x_more_approvals_needed
            ApprovalStatus.Satisfied -> {
                errorLogger.logError("Approval status should have never been calculated for an approval that is already satisfied.")
                textView.visibility = View.GONE
                return
            }
        }
        textView.bindLeftDrawableAndText(drawable, pluralResId,  approval.approvalStatus.quantity)
    }

    private fun TextView.bindLeftDrawableAndText(@DrawableRes leftDrawableResId: Int,
                                                 @PluralsRes templateTextResId: Int,
                                                 quantity: Int) {
        // Reset here because the early returns above set GONE on this same view, and a later
        // successful bind must show it again.
        visibility = View.VISIBLE
        setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawableResId, 0, R.drawable.ic_chevron_right, 0)
        // quantity is passed twice: once to choose the plural form and once as the format
        // argument. In English, 1 selects the one form, and 3 selects the other form with 3 filled
        // in.
        text = context.resources.getQuantityString(templateTextResId, quantity, quantity)
    }
}
