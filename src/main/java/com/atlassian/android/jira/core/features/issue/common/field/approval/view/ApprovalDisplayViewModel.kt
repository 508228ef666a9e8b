/*
 * Handles taps on an issue's approval field and saves the approvers picked for it. A label tap
 * resets the progress flag and sends one view effect: the approval glance screen, the approver
 * picker that fits the field type, or a permission error. Both the user and the group picker
 * results go through one shared save. That save runs the approvers update on the IO scheduler,
 * shows progress while it runs, and then sends either the updated issue or an error message. Saves
 * still running are kept in one shared subscription set, which is emptied when the view model is
 * cleared.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.approval.analytics.ApproverTracker
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.Approval
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalCustomFieldType
import com.atlassian.android.jira.core.features.issue.common.field.approval.domain.UpdateApproversUseCase
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import javax.inject.Inject
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

class ApprovalDisplayViewModel @Inject constructor(
    private val getIssueId: GetIssueId,
    private val updateApproversUseCase: UpdateApproversUseCase,
    private val approverTracker: ApproverTracker,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Holds every save that is still running, so onCleared can unsubscribe all of them at once;
     * clear() leaves the set usable for later saves.
     */
    private val saveApproverSubscriptions = CompositeSubscription()

    private val _state = MutableLiveData(ApprovalDisplayState())
    val state: LiveData<ApprovalDisplayState> = _state

    sealed class ViewEffect {
        data class ShowError(val data: String) : ViewEffect()
        data class ShowPermError(val messageId: Int) : ViewEffect()
        data class IssueUpdated(val issue: Issue) : ViewEffect()
        data class ShowApprovalGlanceScreen(val approval: Approval) : ViewEffect()
        data class ShowAddApproverMultiPicker(val approval: Approval) : ViewEffect()
        data class ShowAddApproverSinglePicker(val approval: Approval) : ViewEffect()
        data class ShowAddGroupApproverMultiPicker(val approval: Approval) : ViewEffect()
    }

    val viewEffects = createEvent<ViewEffect>()

    /**
     * Progress is the only state tracked here, and it starts as false.
     */
    data class ApprovalDisplayState(val isProgress: Boolean = false)

    /**
     * Order matters here: having approvers beats having edit rights. An approval with 2 approvers
     * opens the glance screen even when the list can be edited. One with 0 approvers and no edit
     * right gets the permission error.
     */
    fun onApprovalLabelClick(approval: Approval) {
        _state.update { copy(isProgress = false) }
        when {
            approval.numberOfApprovers > 0 -> dispatch(viewEffects, ViewEffect.ShowApprovalGlanceScreen(approval))
            approval.canEditApproversList -> {
                // Pick the approver picker matching the field's type
                when (approval.customFieldInfo.customFieldType) {
                    ApprovalCustomFieldType.MULTI_USER -> dispatch(viewEffects, ViewEffect.ShowAddApproverMultiPicker(approval))
                    ApprovalCustomFieldType.SINGLE_USER -> dispatch(viewEffects, ViewEffect.ShowAddApproverSinglePicker(approval))
                    ApprovalCustomFieldType.MULTI_GROUP -> dispatch(viewEffects, ViewEffect.ShowAddGroupApproverMultiPicker(approval))
                }
            }
            else -> dispatch(viewEffects, ViewEffect.ShowPermError(R.string.approval_add_approver_permission_error))
        }
    }

    /**
     * Sends the picked users with an empty group list, so one shared save path serves both kinds
     * of picker.
     */
    fun saveUserApprovers(customFieldId: String, selected: List<User>, customFieldType: ApprovalCustomFieldType) {
        saveApprover(customFieldId, selected, emptyList(), customFieldType)
    }

    /**
     * Mirror of the user save: sends the picked groups with an empty user list.
     */
    fun saveGroupApprovers(customFieldId: String, selected: List<Group>, customFieldType: ApprovalCustomFieldType) {
        saveApprover(customFieldId, emptyList(), selected, customFieldType)
    }

    private fun saveApprover(customFieldId: String, userList: List<User>, groupList: List<Group>, customFieldType: ApprovalCustomFieldType) {
        // If the issue id is null, requireNotNull throws right away, before anything subscribes or
        // progress turns on. The update runs on the IO scheduler and its results come back on the
        // main scheduler. Progress turns on when the subscription starts.
        val subscription = updateApproversUseCase.execute(UpdateApproversUseCase.Params(requireNotNull(getIssueId.issueId), customFieldId, userList, groupList, customFieldType))
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSubscribe { _state.update { copy(isProgress = true) } }.subscribe(
                { issue ->
                    _state.update { copy(isProgress = false) }
                    // On success, the refreshed issue is sent to the view first, and then the
                    // added approver is tracked.
                    dispatch(viewEffects, ViewEffect.IssueUpdated(issue))
                    approverTracker.trackApproverAdded()
                },
                { error ->
                    _state.update { copy(isProgress = false) }
                    // Falls back to the error's description when it carries no localized message.
                    dispatch(viewEffects, ViewEffect.ShowError(error.localizedMessage ?: error.toString()))
                    // The failure is tracked with its error, once the error message has been sent.
                    approverTracker.trackApproverAdded(error)
                }
            )

        saveApproverSubscriptions += subscription
    }

    /**
     * Sends the issue handed back by the glance screen as IssueUpdated, the same effect a save
     * sends, so both paths refresh the view the same way.
     */
    fun onApprovalGlanceScreenDismissed(issue: Issue) {
        dispatch(viewEffects, ViewEffect.IssueUpdated(issue))
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes pending saves so their callbacks stop updating state and sending effects
        // after the view model is cleared.
        saveApproverSubscriptions.clear()
    }
}
