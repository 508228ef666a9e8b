/*
 * Holds the approval field of one issue and turns approver actions into one-shot view effects such
 * as pickers, remove alerts and errors. Picker results and confirmed removals all go through
 * saveApprovers, which runs the update use case on the io scheduler and delivers the result on the
 * main scheduler. A successful save replaces the approval in state with the one from the returned
 * issue and caches that issue. Call init once after construction so single-user fields get their
 * add-approver visibility.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.arch.EventLiveData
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
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.approvalField
import com.atlassian.android.jira.core.features.issue.common.field.approval.domain.UpdateApproversUseCase
import com.atlassian.android.jira.core.features.issue.common.field.approval.presentation.ApproverListAdapter.ApproverListItem
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import javax.inject.Inject
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

/**
 * defaultApproval seeds the state and stays in use until the first successful save replaces it.
 */
class ApprovalGlanelViewModel @Inject constructor(
    defaultApproval: Approval,
    private val issueId: Long,
    private val updateApproversUseCase: UpdateApproversUseCase,
    private val approverTracker: ApproverTracker,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * isLoading turns true when a save subscribes and false again on its result or its error.
     */
    data class ApprovalGlanelState(
        val isLoading: Boolean = false,
        val approval: Approval
    )

    /**
     * Sent through EventLiveData so each effect is handled as a single event rather than as
     * lasting state.
     */
    sealed class ViewEffect {
        data class ShowMultiUserPicker(val title: String, val users: List<User>) : ViewEffect()
        data class ShowSingleUserPicker(val users: List<User>) : ViewEffect()
        data class ShowMultiGroupPicker(val title: String, val names: List<String>) : ViewEffect()

        data class ShowUserApproverRemoveAlert(val user: User) : ViewEffect()
        data class ShowGroupApproverRemoveAlert(val group: Group) : ViewEffect()
        data class ShowAddApprover(val show: Boolean) : ViewEffect()

        data class ShowError(val data: String) : ViewEffect()
        data class ShowPermError(val messageId: Int) : ViewEffect()
    }

    /**
     * Collects every save subscription; a newer save does not cancel an older one, so saves can
     * overlap, and all are unsubscribed in onCleared.
     */
    private var saveApproverSubscriptions = CompositeSubscription()

    private val _state = MutableLiveData(ApprovalGlanelState(approval = defaultApproval))
    val state: LiveData<ApprovalGlanelState> = _state

    val viewEffects: EventLiveData<ViewEffect> = createEvent<ViewEffect>()

    /**
     * Null until a save succeeds, then the latest issue returned by the use case.
     */
    var cachedIssue: Issue? = null
        private set

    /**
     * For a single-user field this dispatches ShowAddApprover with show true only when there are
     * no approvers; for other field types it dispatches nothing.
     */
    fun init() = showHideAddApproverIfSingleUserPicker(requireNotNull(state.value).approval)

    /**
     * Without edit permission a permission error is shown and nothing is tracked; with permission
     * the picker matching the field type opens preselected with the current approvers or group
     * names.
     */
    fun onAddApproverClicked() {
        with(requireNotNull(state.value)) {
            if (approval.canEditApproversList) {
                val viewEffectToDispatch = when (approval.customFieldInfo.customFieldType) {
                    ApprovalCustomFieldType.MULTI_USER -> ViewEffect.ShowMultiUserPicker(
                        title = approval.customFieldInfo.customFieldName,
                        users = _state.value?.approval?.approvers?.map { it.user } ?: emptyList()
                    )
                    ApprovalCustomFieldType.SINGLE_USER -> ViewEffect.ShowSingleUserPicker(
                        users = _state.value?.approval?.approvers?.map { it.user } ?: emptyList()
                    )
                    ApprovalCustomFieldType.MULTI_GROUP -> ViewEffect.ShowMultiGroupPicker(
                        title = approval.customFieldInfo.customFieldName,
                        names = _state.value?.approval?.groupApprovers?.map { it.name } ?: emptyList()
                    )
                }
                viewEffects.dispatch(viewEffectToDispatch)
                approverTracker.trackAddApproverClicked()
            } else {
                viewEffects.dispatch(
                    ViewEffect.ShowPermError(messageId = R.string.approval_add_approver_permission_error)
                )
            }
        }
    }

    fun onRemoveApproverClicked(item: ApproverListItem) {
        when (item) {
            is ApproverListItem.User -> onRemoveUserApproverClicked(item)
            is ApproverListItem.Group -> onRemoveGroupApproverClicked(item)
        }
    }

    private fun onRemoveUserApproverClicked(item: ApproverListItem.User) {
        with(requireNotNull(state.value)) {
            if (approval.canEditApproversList) {
                // first throws NoSuchElementException if no approver's accountId matches the item
                // id.
                val currentApprover = approval.approvers.first { it.user.accountId == item.id }.user
                viewEffects.dispatch(
                    ViewEffect.ShowUserApproverRemoveAlert(
                        user = currentApprover
                    )
                )
            } else {
                viewEffects.dispatch(
                    ViewEffect.ShowPermError(messageId = R.string.approval_remove_approver_permission_error)
                )
            }
        }
    }

    private fun onRemoveGroupApproverClicked(item: ApproverListItem.Group) {
        with(requireNotNull(state.value)) {
            if (approval.canEditApproversList) {
                // The group is found by id, but the alert gets a Group built from the name only,
                // and removeGroupApprover later matches by that name.
                val currentApprover = approval.groupApprovers.first { it.id == item.id }
                viewEffects.dispatch(
                    ViewEffect.ShowGroupApproverRemoveAlert(
                        group = Group(currentApprover.name)
                    )
                )
            } else {
                viewEffects.dispatch(
                    ViewEffect.ShowPermError(messageId = R.string.approval_remove_approver_permission_error)
                )
            }
        }
    }

    /**
     * The selection goes to the use case unchanged; the tracker callback gets null on success or
     * the error on failure.
     */
    fun addUserApprovers(users: List<User>) = saveUserApprovers(users) { approverTracker.trackApproverAdded(it) }
    fun addGroupApprovers(groups: List<Group>) = saveGroupApprovers(groups) { approverTracker.trackApproverAdded(it) }

    /**
     * Builds the list that remains after removal. For example, with approvers A, B and C, removing
     * B sends [A, C].
     */
    fun removeUserApprover(user: User) {
        val currentApprovers = requireNotNull(state.value).approval.approvers
        val newApprovers = currentApprovers
            .filter { it.user.accountId != user.accountId }
            .map { it.user }

        saveUserApprovers(newApprovers) { approverTracker.trackApproverRemoved(it) }
        // Tracked straight away, before the save has finished.
        approverTracker.trackRemoveApproverClicked()
    }

    /**
     * Groups are matched by name, so every group with the removed group's name is dropped.
     */
    fun removeGroupApprover(group: Group) {
        val currentApprovers = requireNotNull(state.value).approval.groupApprovers
        val newApprovers = currentApprovers
            .filter { it.name != group.name }
            .map { Group(it.name) }

        saveGroupApprovers(newApprovers) { approverTracker.trackApproverRemoved(it) }
        approverTracker.trackRemoveApproverClicked()
    }

    fun trackScreen() = approverTracker.trackScreen()

    override fun onCleared() {
        super.onCleared()
        // Stops pending save callbacks from touching state or dispatching effects after the
        // ViewModel is cleared.
        saveApproverSubscriptions.unsubscribe()
    }

    /**
     * A save carries one kind of approver, so the group list is empty here and the user list is
     * empty in saveGroupApprovers.
     */
    private fun saveUserApprovers(selected: List<User>, onCompleted: (Throwable?) -> Unit) =
        saveApprovers(selected, emptyList(), onCompleted)

    private fun saveGroupApprovers(selected: List<Group>, onCompleted: (Throwable?) -> Unit) =
        saveApprovers(emptyList(), selected, onCompleted)

    /**
     * Reads the field id and type from the approval in state when the call is made, not when the
     * result arrives.
     */
    private fun saveApprovers(users: List<User>, groups: List<Group>, onCompleted: (Throwable?) -> Unit) {
        val approval = requireNotNull(state.value).approval
        val subscription = updateApproversUseCase.execute(
            UpdateApproversUseCase.Params(
                issueId = issueId,
                customFieldId = approval.customFieldInfo.customFieldId,
                users = users,
                groups = groups,
                customFieldType = approval.customFieldInfo.customFieldType
            )
        )
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnSubscribe { _state.update { copy(isLoading = true) } }
            .subscribe(
                {
                    // State is updated before onCompleted, so the tracker fires after the new
                    // approval is in place.
                    parseAndUpdateApproverList(it)
                    onCompleted(null)
                },
                {
                    // Falls back to toString when the throwable has no localized message.
                    viewEffects.dispatch(ViewEffect.ShowError(it.localizedMessage ?: it.toString()))
                    _state.update { copy(isLoading = false) }
                    onCompleted(it)
                }
            )

        saveApproverSubscriptions += subscription
    }

    /**
     * requireNotNull throws if the returned issue has no approval field.
     */
    private fun parseAndUpdateApproverList(issue: Issue) {
        _state.update {
            copy(isLoading = false, approval = requireNotNull(issue.approvalField))
        }
        // Run after the state update so add-approver visibility reflects the new approver list,
        // for example hiding it once a single user is set.
        showHideAddApproverIfSingleUserPicker(requireNotNull(state.value).approval)
        cachedIssue = issue
    }

    /**
     * Only single-user fields hide the add-approver action, because they hold one approver at
     * most.
     */
    private fun showHideAddApproverIfSingleUserPicker(approval: Approval) {
        if (approval.customFieldInfo.customFieldType == ApprovalCustomFieldType.SINGLE_USER) {
            viewEffects.dispatch(
                ViewEffect.ShowAddApprover(
                    show = approval.approvers.isEmpty()
                )
            )
        }
    }
}
