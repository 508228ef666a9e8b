/*
 * Shows a dialog listing an issue's stakeholders, where the user can add stakeholders through a
 * bottom-sheet multi-picker and remove one after a confirmation alert. newInstance stores the
 * issue id and StakeholderInfo as arguments, and the view-model factory reads them during
 * injection in onAttach. The view observes the view model's state to toggle a progress bar and
 * fill the list adapter, and it turns one-off events into the picker, the alert or a snackbar.
 * User choices go back as view-model calls, and the view model's cached stakeholder list is
 * returned as the dialog result.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.FragmentStakeholderGlanceBinding
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleDialogFragment
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.data.StakeholderActions
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleAlertDialogFragment
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.DialogFragmentDelegate
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderInfo
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class StakeholdersGlanceFragment : SimpleDialogFragment() {

    private lateinit var viewModel: StakeholdersGlanceViewModel
    private lateinit var adapter: StakeholdersListAdapter

    /**
     * viewModel is lateinit and only set by inject, so reading the result before onAttach has run
     * throws.
     */
    override fun getResult(): Any? = viewModel.cachedStakeholderList

    /**
     * Throws only when arguments are null; if a bundle exists without the key, Bundle.getLong
     * returns 0 instead.
     */
    val issueId: Long by lazy {
        arguments?.getLong(
            EXTRA_ISSUE_ID,
        ) ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }
    /**
     * Throws when there are no arguments or the key holds no parcelable.
     */
    val stakeholderInfo: StakeholderInfo by lazy {
        arguments?.getParcelable<StakeholderInfo>(
            EXTRA_STAKEHOLDER_INFO,
        ) ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }
    private val dialogFragmentDelegate = DialogFragmentDelegate(this)

    /**
     * The anonymous factory ignores modelClass and builds the view model from the lazy issueId and
     * stakeholderInfo, so the arguments must already be set. ViewModelProvider only calls create
     * when this owner has no stored instance, so after a recreation the existing view model and
     * its state are reused.
     */
    @Inject
    fun inject(
        viewModelFactory: StakeholdersGlanceViewModel.Factory,
    ) {
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return viewModelFactory.create(stakeholderInfo, issueId) as T
                }
            },
        ).get(StakeholdersGlanceViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection comes first so viewModel is assigned before any later lifecycle callback, such
        // as onCreateView, reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        dialogFragmentDelegate.onCreateDialog()

    override fun onResume() {
        super.onResume()
        dialogFragmentDelegate.onResume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStakeholderGlanceBinding.inflate(inflater, container, false)

        // setupUI assigns the adapter before observeViewModel registers the state observer that
        // calls adapter.submitList.
        binding.initSetup()

        return binding.root
    }

    private fun FragmentStakeholderGlanceBinding.initSetup() {
        setupUI()
        observeViewModel()
        observeViewModelEvents()
    }

    private fun FragmentStakeholderGlanceBinding.setupUI() {
        setupToolBar()
        setUpRecyclerView()
        bindDialogsIfAlreadyShown()

        addStakeholderTv.setOnClickListener {
            viewModel.onAddStakeholderClicked()
        }
    }

    // Re-attaches callbacks to dialogs that survived a recreation of this fragment.
    private fun bindDialogsIfAlreadyShown() {
        bindStakeholderPickerDialog()
        bindRemoveStakeholderDialogCallback()
    }

    private fun bindStakeholderPickerDialog() {
        // Passes an empty stakeholder list with the title from arguments, because the list from
        // the original event isn't kept here. The configure lambda in
        // showAddStakeholderMultiPicker gives the picker an onSave that reaches the current view
        // model.
        val dialogFragment = childFragmentManager.findFragmentByTag(ADD_STAKEHOLDER_DIALOG_TAG)
        if (dialogFragment != null) {
            showAddStakeholderMultiPicker(stakeholderInfo.title, emptyList())
        }
    }

    private fun bindRemoveStakeholderDialogCallback() {
        val dialogTag = childFragmentManager.findFragmentByTag(REMOVE_STAKEHOLDER_DIALOG_TAG)
        // Click callbacks are plain properties set in code, so they are set again here. The
        // stakeholder is read back from the extraData stored in showRemoveStakeholderDialog. If
        // extraData is not a Stakeholder, the positive button does nothing.
        if (dialogTag is SimpleAlertDialogFragment) {
            val stakeholder = dialogTag.extraData as? Stakeholder
            dialogTag.run {
                isCancelable = false
                onPositiveButtonClicked = {
                    if (stakeholder != null)
                        viewModel.removeStakeholder(stakeholder)
                }
                onNegativeButtonClicked = {}
            }
        }
    }

    private fun FragmentStakeholderGlanceBinding.observeViewModel() {
        // While loading, only the progress bar changes and the previous items stay on screen. For
        // a loaded state with three stakeholders, the bar is hidden and three StakeholderListItem
        // rows are submitted.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state.isLoading) stakeholdersLoadPb.visibility = View.VISIBLE
            else {
                stakeholdersLoadPb.visibility = View.GONE
                adapter.submitList(state.stakeholders.map { StakeholdersListAdapter.StakeholderListItem(it) })
            }
        }
    }

    private fun observeViewModelEvents() {
        // Events are tied to the view lifecycle. Both snackbar branches use requireNotNull(view),
        // which throws if the view is gone. ShowError shows event.data, and ShowPermError shows a
        // string resource id.
        viewLifecycleOwner.onEvent(viewModel.events) { event ->
            when (event) {
                is StakeholdersGlanceViewModel.Event.ShowMultiStakeholderPicker -> showAddStakeholderMultiPicker(event.title, event.stakeholders)
                is StakeholdersGlanceViewModel.Event.ShowRemoveStakeholderAlert -> showRemoveStakeholderDialog(event.stakeholder)
                is StakeholdersGlanceViewModel.Event.ShowError -> requireNotNull(view).makeSnackbar(event.data, Snackbar.LENGTH_LONG).show()
                is StakeholdersGlanceViewModel.Event.ShowPermError -> requireNotNull(view).makeSnackbar(event.messageId, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun showRemoveStakeholderDialog(stakeholder: Stakeholder) {
        with(requireContext()) {
            // extraData carries the stakeholder so bindRemoveStakeholderDialogCallback can rebuild
            // the positive action after recreation. With isCancelable false, the dialog closes
            // only through its buttons, and the negative button does nothing more.
            SimpleAlertDialogFragment.newInstance(
                titleString = getString(R.string.remove_stakeholder_dialog_title),
                messageString = getString(R.string.remove_stakeholder_dialog_alert_message, stakeholder.fullName),
                extraData = stakeholder,
                positiveButton = R.string.remove_stakeholder_dialog_positive_button_text,
                negativeButton = R.string.remove_stakeholder_dialog_negative_button_text,
            ).apply {
                isCancelable = false
                onPositiveButtonClicked = {
                    viewModel.removeStakeholder(stakeholder)
                }
                onNegativeButtonClicked = {}
                // Showing the alert on the child manager under this tag is what lets
                // bindRemoveStakeholderDialogCallback find it again.
                show(this@StakeholdersGlanceFragment.childFragmentManager, REMOVE_STAKEHOLDER_DIALOG_TAG)
            }
        }
    }

    private fun showAddStakeholderMultiPicker(title: String, stakeholders: List<Stakeholder>) {
        // The factory lambda builds the picker from issueId, the given list and the title. The
        // second lambda forwards the picker's saved list to addStakeholder.
        childFragmentManager.displayBaseBottomSheetDialogFragment(
            ADD_STAKEHOLDER_DIALOG_TAG,
            { StakeholdersMultiPickerFragment.newInstance(issueId, stakeholders, title) },
            { fragment ->
                fragment.onSave = { modifiedStakeholders ->
                    viewModel.addStakeholder(modifiedStakeholders)
                }
            },
        )
    }

    private fun FragmentStakeholderGlanceBinding.setupToolBar() {
        toolbar.apply {
            setNavigationIcon(com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_up)
            setNavigationOnClickListener {
                dismiss()
            }
        }
    }

    private fun FragmentStakeholderGlanceBinding.setUpRecyclerView() {
        // Tapping remove on a row only notifies the view model, and the alert appears when the
        // view model emits ShowRemoveStakeholderAlert.
        adapter = StakeholdersListAdapter { action ->
            when (action) {
                is StakeholderActions.RemoveStakeholderAction -> {
                    viewModel.onRemoveStakeholderClicked(action.item)
                }
            }
        }
        stakeholderRv.layoutManager = LinearLayoutManager(stakeholderRv.context)
        stakeholderRv.adapter = adapter
        // The RecyclerView's own size may change as rows are added or removed.
        stakeholderRv.setHasFixedSize(false)
    }

    companion object {
        private const val EXTRA_ISSUE_ID = "issue_id"
        private const val EXTRA_STAKEHOLDER_INFO = "stakeholder_info"

        /**
         * These tags are how dialogs are found again after recreation, so showing and rebinding
         * must use the same values.
         */
        private const val ADD_STAKEHOLDER_DIALOG_TAG = "stakeholder_glance_add_stakeholder_dialog"
        private const val REMOVE_STAKEHOLDER_DIALOG_TAG = "stakeholder_glance_remove_stakeholder"

        /**
         * This is the only way shown to set the arguments that the lazy issueId and
         * stakeholderInfo require.
         */
        fun newInstance(issueId: Long, stakeholderInfo: StakeholderInfo) =
            StakeholdersGlanceFragment().also {
                it.arguments = bundleOf(EXTRA_ISSUE_ID to issueId, EXTRA_STAKEHOLDER_INFO to stakeholderInfo)
            }
    }
}
