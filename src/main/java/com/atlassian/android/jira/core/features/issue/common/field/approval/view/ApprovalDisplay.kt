/*
 * Shows an issue's approval field as approve and decline buttons above an approvers label. It
 * turns taps either into edit requests for the parent FieldView or into calls on a view model. The
 * layout is inflated once in initViewingDisplay and kept in binding, and the bind methods then
 * switch spinners, enabled state and texts on that same layout. The view model is fetched from the
 * view tree's ViewModelStoreOwner once the FieldView is attached to a window. Its view effects
 * open a glance dialog or one of three approver pickers, each held under a fixed fragment tag. On
 * every bindAsViewing, a dialog still in the FragmentManager under one of those tags is wired
 * again to the current approval.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFieldDisplayApprovalBinding
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserUtils
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.displayBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.DialogCallback
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleDialogFragment
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest.EditType.UPDATE
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.Approval
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalActionType
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.approvalField
import com.atlassian.android.jira.core.features.issue.common.field.approval.presentation.ApprovalGlanelFragment
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.MultiGroupPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.EmptyStateCopy
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.CustomDefaultUserStateFactory
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerMode
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes

import javax.inject.Inject
import javax.inject.Provider

/**
 * The view model arrives as a Provider, so a new instance is built only when the
 * ViewModelStoreOwner has none stored. The FragmentManager hosts every dialog opened here.
 */
class ApprovalDisplay @Inject constructor(
    private val approvalStatusBinder: ApprovalStatusBinder,
    private val analytic: JiraUserEventTracker,
    private val fragmentManager: FragmentManager,
    private val getIssueId: GetIssueId,
    private val viewModelProvider: Provider<ApprovalDisplayViewModel>
) : FieldDisplay, View.OnAttachStateChangeListener {

    /**
     * Each tag is used both to show its dialog and to look it up again in
     * bindDialogsIfAlreadyShown. If one is renamed, a dialog already on screen under the old value
     * will no longer be wired back to this display.
     */
    companion object {
        private const val APPROVAL_DISPLAY_MULTI_PICKER_TAG = "approval_display_muliti_picker"
        private const val GROUP_APPROVAL_DISPLAY_MULTI_PICKER_TAG = "group_approval_display_muliti_picker"
        private const val APPROVAL_DISPLAY_SINGLE_PICKER_TAG = "approval_display_single_picker"
        private const val APPROVAL_GLANEL_DIALOG__TAG = "approval_glanel"
    }

    /**
     * Stays null until initViewingDisplay runs. The loading, error and state handlers skip their
     * work while it is null, and bindAsViewing throws through requireNotNull.
     */
    private var binding: ViewFieldDisplayApprovalBinding? = null

    /**
     * Stays null until the parent attaches with a ViewModelStoreOwner. Click handlers and dialog
     * callbacks reach it with safe calls, so label taps and picker saves made before then do
     * nothing.
     */
    private var approvalDisplayViewModel: ApprovalDisplayViewModel? = null

    override fun initErrorDisplay(view: FieldView) = super.initErrorDisplay(view)

    /**
     * Loading is shown on the viewing layout instead, by bindAsLoading disabling the buttons and
     * showing a spinner.
     */
    override fun initLoadingDisplay(parent: FieldView) {
        // intentionally do nothing
    }

    override fun initViewingDisplay(parent: FieldView) {
        val context = parent.context
        // Inflated without attaching to the parent; the FieldView takes it through activeView once
        // the backgrounds are set.
        val approvalBinding = ViewFieldDisplayApprovalBinding.inflate(parent.getLayoutInflater(), parent, false)

        this.binding = approvalBinding

        approvalBinding?.apply {
            // Both buttons share the same rounded selectable background, told apart only by tint:
            // the done status color for approve and the theme's secondary background color for
            // decline.
            approveBtn.background = createButtonBackground(
                context, ContextCompat.getColor(context, R.color.status_bg_done)
            )

            declineBtn.background = createButtonBackground(
                context, context.getColorFromAttributes(R.attr.secondaryBackgroundColor)
            )
        }

        parent.activeView = approvalBinding?.root
    }

    /**
     * Acts only when the request carries an ApprovalDecision; any other request leaves the layout
     * untouched.
     */
    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?) {
        val binding = binding
        val editRequest = request?.request
        if (binding != null && editRequest is ApprovalActionType.ApprovalDecision) {

            val accept = editRequest.decision
            // Both buttons are disabled so a second decision cannot be sent while one is in
            // flight.
            binding.approveBtn.isEnabled = false
            binding.declineBtn.isEnabled = false
            // Only the tapped button trades its text for a spinner. For example, decision false
            // shows the decline spinner and clears the decline text, while approve keeps its
            // label.
            binding.approveBtnSpinner.visibility = if (accept) VISIBLE else GONE
            binding.declineBtnSpinner.visibility = if (!accept) VISIBLE else GONE

            if (accept) {
                binding.approveBtn.text = ""
            } else {
                binding.declineBtn.text = ""
            }
        }
    }

    /**
     * Restores both buttons whichever one was tapped. The texts come back from string resources
     * because bindAsLoading cleared one of them.
     */
    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?
    ) {
        val binding = binding
        if (binding != null) {
            binding.declineBtnSpinner.visibility = GONE
            binding.approveBtnSpinner.visibility = GONE
            binding.approveBtn.isEnabled = true
            binding.declineBtn.isEnabled = true
            binding.approveBtn.setText(R.string.approval_approve)
            binding.declineBtn.setText(R.string.approval_decline)
        }
    }

    /**
     * The listener only fires on a later attach. It, or this method when the view is already
     * attached, is what creates the view model and starts observing effects and state.
     */
    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        // initialized viewModel if we are attached, otherwise wait for onViewAttachedToWindow
        parent.removeOnAttachStateChangeListener(this)
        // Removing before adding keeps a single registration of this listener however often the
        // field is rebound.
        parent.addOnAttachStateChangeListener(this)
        // The check on the view model stops a rebind of an already attached view from registering
        // a second set of observers.
        if (parent.isAttachedToWindow && approvalDisplayViewModel == null) {
            onViewAttachedToWindow(parent)
        }

        val viewInfo = parent.info
        viewInfo?.accessor?.content

        // The field content must be an Approval; any other content throws here.
        val approval = field.getContentAs<Approval>()!!
        val binding = requireNotNull(binding)

        // The decision buttons are shown only when the current user can answer the approval.
        binding.approveOrDeclinePlate.visibility = if (approval.canAnswer) VISIBLE else GONE

        binding.approveBtn.setOnClickListener {
            // The Approval captured here is the one from this bind, so a tap after a rebind sends
            // the newest approval.
            parent.onCompleteEdit(
                EditRequest(
                    IssueFieldId.JSD_APPROVALS,
                    ApprovalActionType.ApprovalDecision(approval, true),
                    true,
                    UPDATE
                )
            )
            trackAcceptAnalytics()
        }
        binding.declineBtn.setOnClickListener {
            parent.onCompleteEdit(
                EditRequest(
                    IssueFieldId.JSD_APPROVALS,
                    ApprovalActionType.ApprovalDecision(approval, false),
                    true,
                    UPDATE
                )
            )
            trackDeclineAnalytics()
        }
        binding.approversLabel.setOnClickListener {
            // The view model gets the approval; any dialog that follows is opened through the view
            // effects handled in observeViewEffects.
            approvalDisplayViewModel?.onApprovalLabelClick(approval)
        }

        // adjust margin to accommodate for approve decline buttons
        val currentLayoutParams = binding.approversLabel.layoutParams
        // Throws if approversLabel does not sit inside a LinearLayout, since topMargin is set
        // through LinearLayout.LayoutParams.
        val updatedLayoutParams = requireNotNull(currentLayoutParams as? LinearLayout.LayoutParams)
        // The gap exists only when the button plate is visible. With canAnswer true the margin is
        // the jsd_approval_space dimension in pixels; with false it is 0, so the label sits at the
        // top.
        updatedLayoutParams.topMargin =
            if (approval.canAnswer) {
                binding.root.resources.getDimensionPixelSize(R.dimen.jsd_approval_space)
            } else {
                0
            }
        // The params are assigned back so the view picks up the changed margin and lays itself out
        // again.
        binding.approversLabel.layoutParams = updatedLayoutParams

        // display approval status and label
        approvalStatusBinder.bindApprovalStatus(binding.approversLabel, approval)
        // Runs after the view model setup above, so a dialog restored by the FragmentManager gets
        // callbacks that reach the current view model.
        bindDialogsIfAlreadyShown(approval)
    }

    /**
     * Tags are checked in a fixed order: glance, user multi picker, single picker, group multi
     * picker. Only the first tag found is wired again, so if several are present the others keep
     * their old callbacks.
     */
    private fun bindDialogsIfAlreadyShown(approval: Approval) = when {
        fragmentManager.findFragmentByTag(APPROVAL_GLANEL_DIALOG__TAG) != null -> {
            showApprovalGlanceScreen(approval)
        }
        fragmentManager.findFragmentByTag(APPROVAL_DISPLAY_MULTI_PICKER_TAG) != null -> {
            showAddApproverMultiPicker(approval)
        }
        fragmentManager.findFragmentByTag(APPROVAL_DISPLAY_SINGLE_PICKER_TAG) != null -> {
            showAddApproverSinglePicker(approval)
        }
        fragmentManager.findFragmentByTag(GROUP_APPROVAL_DISPLAY_MULTI_PICKER_TAG) != null -> {
            showAddGroupApproverMultiPicker(approval)
        }
        else -> {
        }
    }

    /**
     * Runs on each attach, not just the first, and re-registers observers every time. A view that
     * is not a FieldView, or one with no ViewModelStoreOwner in its tree, leaves the view model
     * unchanged.
     */
    override fun onViewAttachedToWindow(v: View) {
        (v as? FieldView)?.let {
            val owner = v.findViewTreeViewModelStoreOwner()
            if (owner != null) {
                approvalDisplayViewModel = getApprovalViewModel(owner)
                // The getter has just set the field, so the non-null assertion cannot fail here.
                registerHandlers(it, approvalDisplayViewModel!!)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }

    /**
     * Effects are observed before state; both are tied to the parent FieldView passed in.
     */
    private fun registerHandlers(parent: FieldView, viewModel: ApprovalDisplayViewModel) {
        observeViewEffects(parent, viewModel)
        observeState(parent, viewModel)
    }

    /**
     * Only the subject id tells this event apart from the approve event; the screen and action are
     * the same for both.
     */
    private fun trackDeclineAnalytics() {
        analytic.trackUIEvent(
            screen = AnalyticsScreenTypes.ViewIssue,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "approvalDecisionDecline"
        )
    }

    private fun trackAcceptAnalytics() {
        analytic.trackUIEvent(
            screen = AnalyticsScreenTypes.ViewIssue,
            action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "approvalDecisionApprove"
        )
    }

    /**
     * Uses the dialog already present under the tag if there is one, otherwise builds and shows a
     * new one. The issue id must be known when a new dialog is built, or requireNotNull throws.
     */
    private fun showApprovalGlanceScreen(approval: Approval) {
        // reuse the dialog if it is already shown, otherwise create and show it
        val fragment = fragmentManager.findFragmentByTag(APPROVAL_GLANEL_DIALOG__TAG)
            ?: ApprovalGlanelFragment.newInstance(
                requireNotNull(getIssueId.issueId),
                approval
            ).also { it.show(fragmentManager, APPROVAL_GLANEL_DIALOG__TAG) }
        // Throws if some other fragment type holds this tag.
        require(fragment is ApprovalGlanelFragment)
        // The callback is set on each call, so a dialog that outlives an earlier binding reports
        // to this display's current view model.
        fragment.setDialogCallBack(object : DialogCallback<SimpleDialogFragment> {
            override fun onDialogReady(dialogFragment: SimpleDialogFragment) {
            }

            // Only an Issue result is forwarded, so a dismissal with a null or different result
            // changes nothing.
            override fun onDialogDismissed(result: Any?) {
                (result as? Issue)?.let { issue ->
                    approvalDisplayViewModel?.onApprovalGlanceScreenDismissed(issue)
                }
            }

            override fun onDialogCancelled() {
            }
        })
        // Runs the pending show transaction at once, so a findFragmentByTag that follows finds the
        // dialog.
        fragmentManager.executePendingTransactions()
    }

    /**
     * The picker starts with the current user approvers selected and is titled with the approval
     * field's name. Saving sends the whole chosen list with the field's id and type.
     */
    private fun showAddApproverMultiPicker(approval: Approval) {
        fragmentManager.displayBottomSheetDialogFragment(
            APPROVAL_DISPLAY_MULTI_PICKER_TAG,
            fragmentCreator = {
                createMultiUserPickerFragment(
                    approval.approvers.map { it.user },
                    approval.customFieldInfo.customFieldName,
                    false,
                    getEmptyStateCopy()
                )
            },
            onDialogReady = { fragment ->
                fragment.onSave = { selected ->
                    approvalDisplayViewModel?.saveUserApprovers(
                        approval.customFieldInfo.customFieldId,
                        selected,
                        approval.customFieldInfo.customFieldType
                    )
                }
                fragment.focusSearchHeader()
                fragment.setFullScreenAndExpand()
            }
        )
    }

    /**
     * Group approvers are turned into Group values by name alone before being passed in as the
     * starting selection.
     */
    private fun showAddGroupApproverMultiPicker(approval: Approval) {
        fragmentManager.displayBottomSheetDialogFragment(
            GROUP_APPROVAL_DISPLAY_MULTI_PICKER_TAG,
            fragmentCreator = {
                createMultiGroupPickerFragment(
                    approval.groupApprovers.map { Group(it.name) },
                    approval.customFieldInfo.customFieldName
                )
            },
            onDialogReady = { fragment ->
                fragment.onSave = { selected ->
                    approvalDisplayViewModel?.saveGroupApprovers(
                        approval.customFieldInfo.customFieldId,
                        selected,
                        approval.customFieldInfo.customFieldType
                    )
                }
                fragment.focusSearchHeader()
                fragment.setFullScreenAndExpand()
            }
        )
    }

    /**
     * Only the first current approver is preselected, and UserUtils.NONE is used when there are
     * none. listOfNotNull turns a null pick into an empty list and any other pick into a one-item
     * list.
     */
    private fun showAddApproverSinglePicker(approval: Approval) {
        fragmentManager.displayBottomSheetDialogFragment(
            APPROVAL_DISPLAY_SINGLE_PICKER_TAG,
            fragmentCreator = {
                createSingleUserPickerFragment(approval.approvers.map { it.user })
            },
            onDialogReady = { fragment ->
                fragment.onUserSelected = {
                    approvalDisplayViewModel?.saveUserApprovers(
                        approval.customFieldInfo.customFieldId,
                        listOfNotNull(it),
                        approval.customFieldInfo.customFieldType
                    )
                }
                fragment.focusSearchHeader()
                fragment.setFullScreenAndExpand()
            }
        )
    }

    /**
     * Only the progress flag of the state is shown, as the visibility of loadingPb.
     */
    private fun observeState(parent: FieldView, viewModel: ApprovalDisplayViewModel) {
        viewModel.state.observe(parent) {
            val binding = binding
            if (binding != null) {
                binding.loadingPb.visibility = if (it.isProgress) VISIBLE else GONE
            }
        }
    }

    /**
     * Every view effect is handled on the parent FieldView. Dialog effects reuse the same show
     * methods as the rebinding path.
     */
    private fun observeViewEffects(parent: FieldView, viewModel: ApprovalDisplayViewModel) {
        parent.onEvent(viewModel.viewEffects) {
            when (it) {
                is ApprovalDisplayViewModel.ViewEffect.ShowApprovalGlanceScreen -> {
                    showApprovalGlanceScreen(it.approval)
                }
                is ApprovalDisplayViewModel.ViewEffect.ShowAddApproverMultiPicker -> {
                    showAddApproverMultiPicker(it.approval)
                }
                is ApprovalDisplayViewModel.ViewEffect.ShowAddApproverSinglePicker -> {
                    showAddApproverSinglePicker(it.approval)
                }
                is ApprovalDisplayViewModel.ViewEffect.ShowAddGroupApproverMultiPicker -> {
                    showAddGroupApproverMultiPicker(it.approval)
                }
                is ApprovalDisplayViewModel.ViewEffect.IssueUpdated -> {
                    // An updated issue is sent back to the parent as a Refresh edit request for
                    // this field. requireNotNull throws if the updated issue has no approval field
                    // custom field id.
                    parent.onCompleteEdit(
                        EditRequest(
                            IssueFieldId.JSD_APPROVALS,
                            ApprovalActionType.Refresh(
                                requireNotNull(it.issue.approvalField?.customFieldInfo?.customFieldId),
                                it.issue
                            ),
                            true,
                            UPDATE
                        )
                    )
                }
                is ApprovalDisplayViewModel.ViewEffect.ShowError -> {
                    JiraViewUtils.makeSnackbar(requireNotNull(parent), it.data, 0).show()
                }
                is ApprovalDisplayViewModel.ViewEffect.ShowPermError -> {
                    JiraViewUtils.makeSnackbar(requireNotNull(parent), it.messageId, 0).show()
                }
            }
        }
    }

    /**
     * The color is applied as a tint on the rounded selectable background rather than as a plain
     * fill.
     */
    private fun createButtonBackground(context: Context, @ColorInt color: Int): Drawable {
        val roundedBackground = JiraViewUtils.selectableRoundedRectBackground(context)
        DrawableCompat.setTint(roundedBackground, color)
        return roundedBackground
    }

    /**
     * Wraps MultiUserPickerFragment.newInstance with named arguments, so callers pass the
     * selection, field name, required flag and empty-state copy in that order.
     */
    private fun createMultiUserPickerFragment(
        userSelected: List<User>,
        fieldName: String,
        fieldRequired: Boolean,
        emptyStateCopy: EmptyStateCopy
    ): MultiUserPickerFragment {
        return MultiUserPickerFragment.newInstance(
            selectedUsers = userSelected,
            fieldName = fieldName,
            fieldRequired = fieldRequired,
            emptyStateCopy = emptyStateCopy
        )
    }

    /**
     * The groups now selected are passed twice, as the first and the third argument of
     * newInstance.
     */
    private fun createMultiGroupPickerFragment(
        groupsSelected: List<Group>,
        fieldName: String
    ): MultiGroupPickerFragment = MultiGroupPickerFragment.newInstance(groupsSelected, fieldName, groupsSelected)

    /**
     * Uses CUSTOM_USER mode with the custom-user search hint and empty-content strings, and passes
     * false to CustomDefaultUserStateFactory.
     */
    private fun createSingleUserPickerFragment(userSelected: List<User>): UserPickerFragment {
        return UserPickerFragment.newInstance(
            UserPickerMode.CUSTOM_USER,
            userSelected.firstOrNull() ?: UserUtils.NONE,
            R.string.issue_custom_user_search_hint,
            R.string.issue_custom_user_content_none,
            CustomDefaultUserStateFactory(false),
            null
        )
    }

    /**
     * Supplies the search hint plus the heading and body shown while the multi user picker has
     * nothing to list yet.
     */
    private fun getEmptyStateCopy(): EmptyStateCopy {
        return EmptyStateCopy(
            searchHint = R.string.issue_custom_user_search_hint,
            heading = R.string.issue_multi_user_picker_empty_initial_state_title,
            body = R.string.issue_multi_user_picker_empty_initial_state_body
        )
    }

    /**
     * The factory ignores modelClass and returns the injected instance. ViewModelProvider calls
     * create only when the owner has no ApprovalDisplayViewModel stored, so repeated attaches to
     * the same owner get the same view model.
     */
    private fun getApprovalViewModel(viewModelStoreOwner: ViewModelStoreOwner): ApprovalDisplayViewModel {
        return ViewModelProvider(
            viewModelStoreOwner,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The unchecked cast holds only because the one class ever requested from this
                    // factory is ApprovalDisplayViewModel.
                    return viewModelProvider.get() as T
                }
            }
        )[ApprovalDisplayViewModel::class.java]
    }
}
