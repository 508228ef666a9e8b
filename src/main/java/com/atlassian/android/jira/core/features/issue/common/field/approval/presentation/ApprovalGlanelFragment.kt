/*
 * Shows a dialog that lists the approvers on an issue's approval field and lets the user add or
 * remove them, as users or as groups depending on the field type. The view model drives the
 * screen: its state feeds the approver list, the add label and the summary, and its one-off view
 * effects open pickers, confirmation dialogs and snackbars. The user's choices go back to the view
 * model through picker and dialog callbacks. The child fragment manager restores pickers and
 * dialogs after recreation, but their lambdas are lost, so they are found by tag and rebound
 * during view setup.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.presentation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.FragmentApprovalGlanelBinding
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserUtils
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.displayBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.DialogFragmentDelegate
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleAlertDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleDialogFragment
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.Approval
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalCustomFieldType
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.ApprovalStatus
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.Approver
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.GroupApprover
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.approvalStatus
import com.atlassian.android.jira.core.features.issue.common.field.approval.presentation.ApprovalGlanelViewModel.ApprovalGlanelState
import com.atlassian.android.jira.core.features.issue.common.field.approval.presentation.ApprovalGlanelViewModel.ViewEffect
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.MultiGroupPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.EmptyStateCopy
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.CustomDefaultUserStateFactory
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerMode
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import java.util.Objects
import javax.inject.Inject

class ApprovalGlanelFragment : SimpleDialogFragment() {

    /**
     * Handles dialog creation and resume for this fragment, so onCreateDialog and onResume must
     * keep forwarding to it.
     */
    private val dialogFragmentDelegate = DialogFragmentDelegate(this)
    /**
     * Set by inject(), which runs from onAttach, so it is ready before onCreate and onCreateView
     * use it.
     */
    internal lateinit var viewModel: ApprovalGlanelViewModel
    /**
     * Created in setUpRecyclerView before any state is observed, because the state observer
     * submits lists to it.
     */
    private lateinit var adapter: ApproverListAdapter

    /**
     * Read lazily from the arguments written by newInstance; the check throws with the given
     * message when no arguments bundle is set.
     */
    val issueId: Long by lazy {
        Objects.requireNonNull<Long>(arguments?.getLong(EXTRA_ISSUE_ID), "You have to use newInstance method of this class to generate an instance!")
    }
    /**
     * Lazily read from the arguments bundle, so newInstance must be used; the field name from it
     * titles the list and the restored pickers.
     */
    val approval: Approval by lazy {
        requireNotNull(arguments?.getParcelable<Approval>(EXTRA_ISSUE_APPROVAL)) { "You have to use newInstance method of this class to generate an instance!" }
    }

    /**
     * Method injection, called during AndroidSupportInjection.inject in onAttach; it scopes the
     * view model to this fragment, so the same instance survives configuration changes.
     */
    @Inject
    fun inject(factory: ViewModelProvider.Factory) {
        viewModel = ViewModelProvider(this, factory).get(ApprovalGlanelViewModel::class.java)
    }

    /**
     * The issue cached by the view model is handed back as this dialog's result.
     */
    override fun getResult() = viewModel.cachedIssue

    override fun onAttach(context: Context) {
        // Injection has to run before super.onAttach and before any lifecycle step that touches
        // viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return dialogFragmentDelegate.onCreateDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, not on each view recreation.
        viewModel.trackScreen()
    }

    override fun onResume() {
        super.onResume()
        dialogFragmentDelegate.onResume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentApprovalGlanelBinding.inflate(inflater, container, false)
        // Setup happens during view creation, so it is redone each time the view is rebuilt.
        initSetup(binding)
        return binding.root
    }

    private fun initSetup(binding: FragmentApprovalGlanelBinding) {
        // The UI and adapter are set up first, then both observers, and only then is init()
        // called. This way the state and effects that init() raises find a ready view.
        setupUI(binding)
        observeViewModel(binding)
        observeViewEffects(binding)

        viewModel.init()
    }

    private fun setupUI(binding: FragmentApprovalGlanelBinding) {
        setupToolBar(binding)
        setUpRecyclerView(binding)
        // Callbacks on restored pickers and dialogs are rebound here, before any new effect can
        // open another one.
        bindDialogsIfAlreadyShown()

        binding.addApproverTv.setOnClickListener { viewModel.onAddApproverClicked() }
        // The list title comes from the approval passed in arguments, not from view model state.
        binding.approversListTitleTv.setText(approval.customFieldInfo.customFieldName)
    }

    private fun setupToolBar(binding: FragmentApprovalGlanelBinding) {
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.jira_ic_up)
            setNavigationOnClickListener { dismiss() }
        }
    }

    private fun setUpRecyclerView(binding: FragmentApprovalGlanelBinding) {
        // A tap on an item's remove action goes to the view model, which answers with a
        // remove-alert view effect instead of removing at once.
        adapter = ApproverListAdapter { viewModel.onRemoveApproverClicked(it) }

        with(binding.approverRv) {
            layoutManager = LinearLayoutManager(context)
            // The label is needed because inside with(binding.approverRv) a bare adapter would
            // mean the RecyclerView's own property.
            adapter = this@ApprovalGlanelFragment.adapter
            // The list size changes as approvers are added and removed.
            setHasFixedSize(false)
        }
    }

    private fun observeViewModel(binding: FragmentApprovalGlanelBinding) {
        // Every state emission sets the add label from the field type. While loading, only the
        // progress bar changes, and the list and summary keep their last values.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (isGroupApproval(state)) {
                binding.addApproverTv.setText(R.string.approval_add_group_approver)
            } else {
                binding.addApproverTv.setText(R.string.approval_add_approver)
            }

            if (state.isLoading) {
                binding.approversLoadPb.visibility = View.VISIBLE
            } else {
                binding.approversLoadPb.visibility = View.GONE

                if (isGroupApproval(state)) {
                    // Group fields show group approvers with member and approved counts. Any other
                    // field type falls through to the user approver list.
                    adapter.submitList(state.approval.groupApprovers.map { approver ->
                        ApproverListAdapter.ApproverListItem.Group(
                            id = approver.id,
                            name = approver.name,
                            memberCount = approver.memberCount,
                            approvedCount = approver.approvedCount
                        )
                    })
                } else {
                    adapter.submitList(state.approval.approvers.map { approver ->
                        ApproverListAdapter.ApproverListItem.User(
                            id = approver.user.accountId,
                            name = approver.user.name,
                            email = approver.user.emailAddress,
                            decision = approver.approvalDecision
                        )
                    })
                }

                // The summary is refreshed only after loading finishes, together with the list.
                binding.addApproverSummaryTv.text = getSummary(state)
            }
        }
    }

    private fun observeViewEffects(binding: FragmentApprovalGlanelBinding) {
        viewLifecycleOwner.onEvent(viewModel.viewEffects) { viewEffect ->
            when (viewEffect) {
                is ViewEffect.ShowMultiUserPicker -> showAddApproverMultiPicker(viewEffect.title, viewEffect.users)
                is ViewEffect.ShowSingleUserPicker -> showAddApproverSinglePicker(viewEffect.users)
                is ViewEffect.ShowMultiGroupPicker -> showAddGroupApproverMultiPicker(viewEffect.title, viewEffect.names)
                is ViewEffect.ShowUserApproverRemoveAlert -> showUserApproverRemoveDialog(viewEffect.user)
                is ViewEffect.ShowGroupApproverRemoveAlert -> showGroupApproverRemoveDialog(viewEffect.group)
                is ViewEffect.ShowAddApprover -> showAddApprover(viewEffect.show, binding)
                is ViewEffect.ShowPermError -> JiraViewUtils.makeSnackbar(requireNotNull(view), viewEffect.messageId, Snackbar.LENGTH_LONG).show()
                is ViewEffect.ShowError -> JiraViewUtils.makeSnackbar(requireNotNull(view), viewEffect.data, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun showUserApproverRemoveDialog(user: User) {
        // The tag keeps user and group alerts apart, so bindRemoveApproverDialogCallback can tell
        // which remover to rebind.
        showApproverRemoveDialog(user.name, user, REMOVE_USER_APPROVER_DIALOG_TAG) {
            viewModel.removeUserApprover(user)
        }
    }

    private fun showGroupApproverRemoveDialog(group: Group) {
        showApproverRemoveDialog(group.name, group, REMOVE_GROUP_APPROVER_DIALOG_TAG) {
            viewModel.removeGroupApprover(group)
        }
    }

    /**
     * The item being removed is stored as the alert's extraData, which is why it must be
     * Parcelable. After recreation, bindRemoveApproverDialogCallback reads it back from there.
     */
    private fun <T : Parcelable> showApproverRemoveDialog(name: String?, data: T, tag: String, onRemove: (T) -> Unit) {
        with(requireContext()) {
            SimpleAlertDialogFragment.newInstance(
                titleString = getString(R.string.approval_dialog_remove_title_text),
                messageString = getString(R.string.approval_remove_approver_alert_message, name),
                extraData = data,
                positiveButton = R.string.approval_dialog_remove_button_text,
                negativeButton = R.string.approval_dialog_cancel_button_text
            )
        }.apply {
            // The alert can't be dismissed by tapping outside; the user has to press remove or
            // cancel.
            isCancelable = false
            onPositiveButtonClicked = { onRemove(data) }
            onNegativeButtonClicked = { }
            show(childFragmentManager, tag)
        }
    }

    private fun bindApproverPickerDialog() {
        // The checks run in order, so at most one picker is rebound: the first tag found. Each is
        // shown again with an empty list, because this fragment does not keep the earlier
        // selection.
        when {
            childFragmentManager.findFragmentByTag(APPROVER_MULTI_PICKER_TAG) != null ->
                showAddApproverMultiPicker(approval.customFieldInfo.customFieldName, emptyList())
            childFragmentManager.findFragmentByTag(APPROVER_SINGLE_PICKER_TAG) != null ->
                showAddApproverSinglePicker(emptyList())
            childFragmentManager.findFragmentByTag(APPROVER_MUTLI_GROUP_PICKER_TAG) != null ->
                showAddGroupApproverMultiPicker(approval.customFieldInfo.customFieldName, emptyList())
        }
    }

    private fun bindRemoveApproverDialogCallback() {
        (childFragmentManager.findFragmentByTag(REMOVE_USER_APPROVER_DIALOG_TAG) as? SimpleAlertDialogFragment)?.apply {
            // If extraData is missing or of another type, the positive button does nothing instead
            // of throwing.
            val user = extraData as? User

            // The same flags and callbacks are set here as in showApproverRemoveDialog, so a
            // restored alert acts like a fresh one.
            isCancelable = false
            onPositiveButtonClicked = { user?.let(viewModel::removeUserApprover) }
            onNegativeButtonClicked = { }
        }

        (childFragmentManager.findFragmentByTag(REMOVE_GROUP_APPROVER_DIALOG_TAG) as? SimpleAlertDialogFragment)?.apply {
            val group = extraData as? Group

            isCancelable = false
            // The group alert is checked on its own, so both kinds of alert can be rebound in the
            // same pass.
            onPositiveButtonClicked = { group?.let { viewModel.removeGroupApprover(it) } }
            onNegativeButtonClicked = { }
        }
    }

    private fun showAddApproverMultiPicker(title: String, users: List<User>) {
        childFragmentManager.displayBottomSheetDialogFragment(
            tag = APPROVER_MULTI_PICKER_TAG,
            fragmentCreator = {
                MultiUserPickerFragment.newInstance(
                    users,
                    title,
                    false,
                    getEmptyStateCopy()
                )
            },
            onDialogReady = {
                with(it) {
                    // The saved selection goes to the view model. The label makes sure it is this
                    // fragment's view model, not a member of the picker reached through with(it).
                    onSave = {
                        this@ApprovalGlanelFragment.viewModel.addUserApprovers(it)
                    }
                    focusSearchHeader()
                    // Every picker opens full screen with the search header focused.
                    setFullScreenAndExpand()
                }
            }
        )
    }

    private fun showAddGroupApproverMultiPicker(title: String, names: List<String>) {
        childFragmentManager.displayBottomSheetDialogFragment(
            tag = APPROVER_MUTLI_GROUP_PICKER_TAG,
            fragmentCreator = {
                MultiGroupPickerFragment.newInstance(
                    selectedGroups = names.map { Group(it) },
                    fieldName = title,
                    hiddenGroups = names.map { Group(it) }
                )
            },
            onDialogReady = {
                with(it) {
                    onSave = { viewModel.addGroupApprovers(it) }
                    focusSearchHeader()
                    setFullScreenAndExpand()
                }
            }
        )
    }

    private fun showAddApproverSinglePicker(users: List<User>) {
        childFragmentManager.displayBottomSheetDialogFragment(
            tag = APPROVER_SINGLE_PICKER_TAG,
            fragmentCreator = {
                UserPickerFragment.newInstance(
                    UserPickerMode.CUSTOM_USER,
                    users.firstOrNull() ?: UserUtils.NONE,
                    R.string.issue_custom_user_search_hint,
                    R.string.issue_custom_user_content_none,
                    CustomDefaultUserStateFactory(false),
                    null
                )
            },
            onDialogReady = {
                with(it) {
                    // A null selection becomes an empty list, so addUserApprovers never gets a
                    // null entry.
                    onUserSelected = {
                        this@ApprovalGlanelFragment.viewModel.addUserApprovers(listOfNotNull(it))
                    }
                    focusSearchHeader()
                    setFullScreenAndExpand()
                }
            }
        )
    }

    // Reattaches callbacks to pickers and dialogs restored by the child fragment manager.
    private fun bindDialogsIfAlreadyShown() {
        // The pickers are rebound first, then the remove alerts.
        bindApproverPickerDialog()
        bindRemoveApproverDialogCallback()
    }

    private fun showAddApprover(show: Boolean, binding: FragmentApprovalGlanelBinding) {
        // INVISIBLE keeps the label's space in the layout, so the views around it don't shift when
        // it is hidden.
        binding.addApproverTv.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Supplies the search hint and the empty-state heading and body for the multi-user picker.
     */
    internal fun getEmptyStateCopy(): EmptyStateCopy =
        EmptyStateCopy(
            searchHint = R.string.issue_custom_user_search_hint,
            heading = R.string.issue_multi_user_picker_empty_initial_state_title,
            body = R.string.issue_multi_user_picker_empty_initial_state_body
        )

    /**
     * Maps the approval status to a plural resource and formats it with the status quantity. For
     * example, a status with quantity 2 calls getQuantityString(id, 2, 2), which picks the plural
     * form for 2 and puts 2 into the text. Satisfied reuses the "more approvals needed" plural
     * with its own quantity.
     */
    private fun getSummary(state: ApprovalGlanelState): String {
        return getApprovalText(
            when (state.approval.approvalStatus) {
                is ApprovalStatus.AddApprover -> R.plurals.approval_glanel_add_x_approvers
                is ApprovalStatus.ApproverNeeded -> R.plurals.approval_glanel_x_approvers_needed
                is ApprovalStatus.AddMoreApprovers -> R.plurals.approval_glanel_add_x_more_approver
                is ApprovalStatus.ApprovalNeeded -> R.plurals.approval_glanel_x_approvals_needed
                is ApprovalStatus.MoreApprovalsNeeded -> R.plurals.approval_glanel_x_more_approvals_needed
                // The when is used as an expression, so adding a new ApprovalStatus subtype won't
                // compile until it has a branch here.
                ApprovalStatus.Satisfied -> R.plurals.approval_glanel_x_more_approvals_needed
            }, state.approval.approvalStatus.quantity
        )
    }

    /**
     * Returns an empty string when the fragment has no context.
     */
    private fun getApprovalText(textResId: Int, quantity: Int) =
        context?.resources?.getQuantityString(textResId, quantity, quantity) ?: ""

    /**
     * Only MULTI_GROUP counts as a group approval; every other field type is treated as a user
     * approver list.
     */
    private fun isGroupApproval(state: ApprovalGlanelState) =
        state.approval.customFieldInfo.customFieldType == ApprovalCustomFieldType.MULTI_GROUP

    companion object {
        /**
         * These tags are used to find restored child fragments after recreation, so changing a
         * value stops an already shown dialog from being rebound.
         */
        private const val APPROVER_MULTI_PICKER_TAG = "approver_glanel_muliti_picker"
        private const val APPROVER_SINGLE_PICKER_TAG = "approver_glanel_single_picker"
        private const val APPROVER_MUTLI_GROUP_PICKER_TAG = "approver_glanel_multi_group_picker"
        private const val REMOVE_USER_APPROVER_DIALOG_TAG = "approver_glanel_remove_user_approver"
        private const val REMOVE_GROUP_APPROVER_DIALOG_TAG = "approver_glanel_remove_group_approver"

        /**
         * The argument keys are shared by newInstance and the lazy issueId and approval reads.
         */
        private const val EXTRA_ISSUE_ID = "issue_id"
        private const val EXTRA_ISSUE_APPROVAL = "issue_approval"

        fun newInstance(issueId: Long, approval: Approval): ApprovalGlanelFragment =
            ApprovalGlanelFragment().apply {
                // The approval goes into the bundle as a Parcelable and is read back by
                // getParcelable in the approval property.
                arguments = bundleOf(EXTRA_ISSUE_ID to issueId, EXTRA_ISSUE_APPROVAL to approval)
            }
    }
}
