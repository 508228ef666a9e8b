/*
 * Shows an issue's responders in a dialog and lets the user add, remove, acknowledge or open the
 * alert of each one, with all changes routed through RespondersGlanceViewModel. Dagger calls
 * inject during onAttach, which builds the view model from the issue id and ResponderInfo stored
 * in the arguments by newInstance. onCreateView then wires the toolbar, list and click handlers,
 * and observes two streams: state, which redraws the provision banner and the list, and one-off
 * view effects, which open pickers, confirmation dialogs, the browser or snackbars. Child dialogs
 * are found again by tag after recreation so their callbacks point at the current view model.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.FragmentResponderGlanceBinding
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.displayBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.DialogFragmentDelegate
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleAlertDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleDialogFragment
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.ResponderInfo
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AlertCreationState.ALERT_SUPRESS
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AlertCreationState.ALERT_UNSUPRESS
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.ResponderActions.AckResponderAction
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.ResponderActions.OpenResponderAlertAction
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.ResponderActions.RemoveResponderAction
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ViewEffect.LaunchURLInBrowser
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ViewEffect.ShowError
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ViewEffect.ShowMultiResponderPicker
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ViewEffect.ShowPermError
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ViewEffect.ShowRemoveResponderAlert
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersListAdapter.ResponderListItem
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RespondersGlanceFragment : SimpleDialogFragment() {

    /**
     * Assigned only in inject, which runs inside onAttach, so it is ready before any view or
     * dialog method reads it.
     */
    lateinit var viewModel: RespondersGlanceViewModel

    /**
     * The cached issue becomes this dialog's result; it reads the view model, so calling this
     * before attachment throws an uninitialized-property error.
     */
    override fun getResult(): Any? {
        return viewModel.cachedIssue
    }

    private val dialogFragmentDelegate: DialogFragmentDelegate = DialogFragmentDelegate(this)

    /**
     * Read once on first access from the arguments bundle written by newInstance; if there is no
     * arguments bundle at all, access throws.
     */
    val issueId by lazy {
        arguments?.getLong(EXTRA_ISSUE_ID)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    /**
     * Same lazy pattern as issueId; also read inside the view model factory, so a missing bundle
     * fails there during attach.
     */
    val responderInfo by lazy {
        arguments?.getParcelable<ResponderInfo>(EXTRA_RESPONDER_INFO)
            ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return dialogFragmentDelegate.onCreateDialog()
    }

    override fun onResume() {
        super.onResume()
        dialogFragmentDelegate.onResume()
    }

    private lateinit var adapter: RespondersListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentResponderGlanceBinding.inflate(inflater, container, false)
        initSetup(binding)
        return binding.root
    }

    /**
     * Order matters: setupUI creates the adapter that the state observer submits lists to, so
     * observing first would touch an uninitialized adapter.
     */
    private fun initSetup(binding: FragmentResponderGlanceBinding) {
        setupUI(binding)
        observeViewModel(binding)
        observeViewEffects()
    }

    private fun setupUI(binding: FragmentResponderGlanceBinding) {
        setupToolBar(binding)
        setUpRecyclerView(binding)
        bindDialogsIfAlreadyShown()
        binding.addResponderTv.setOnClickListener {
            viewModel.onAddResponderClicked()
        }
    }

    /**
     * Rebinds the dialogs that are still attached when the fragment is recreated.
     */
    private fun bindDialogsIfAlreadyShown() {
        // Click lambdas stored on child dialogs are not restored when the framework recreates
        // those fragments, so they must be set again here.
        bindResponderPickerDialog()
        bindRemoveResponderDialogCallback()
    }

    private fun bindResponderPickerDialog() {
        // Runs only when a picker with this tag already exists; the selected list is empty because
        // the original selection is not stored in this fragment.
        childFragmentManager.findFragmentByTag(ADD_RESPONDER_DIALOG_TAG)?.let {
            showAddResponderMultiPicker(
                responderInfo.filedName,
                responderInfo.autoCompleteUrl,
                emptyList()
            )
        }
    }

    private fun bindRemoveResponderDialogCallback() {
        (childFragmentManager.findFragmentByTag(REMOVE_RESPONDER_DIALOG_TAG) as? SimpleAlertDialogFragment)?.let {
            // The responder is carried in the dialog's extraData; if it is missing or of another
            // type, the positive button does nothing.
            val responder = it.extraData as? Responder
            // Kept non-cancelable to match showRemoveResponderDialog, so only the two buttons
            // close it.
            it.isCancelable = false
            it.onPositiveButtonClicked = {
                responder?.let(viewModel::removeResponder)
            }
            it.onNegativeButtonClicked = {}
        }
    }

    private fun observeViewModel(binding: FragmentResponderGlanceBinding) {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val (provisionText, provisionIconResID) = when (state.alertCreationState) {
                // Each known creation state maps to a message and icon; any other state yields an
                // empty text and INVALID_RES_ID, which hide both views below.
                ALERT_SUPRESS -> getString(R.string.alert_provision_supress_message) to R.drawable.ak_notification_direct
                ALERT_UNSUPRESS -> getString(R.string.alert_provision_unsupress_message) to R.drawable.ak_notification_all
                else -> "" to INVALID_RES_ID
            }

            binding.provisionStateTv.isVisible = provisionText.isNotEmpty()
            binding.provisionStateTv.text = provisionText
            binding.provisionStateIv.isVisible = provisionIconResID != INVALID_RES_ID

            // The drawable is loaded only for a real resource id, because -1 is not a valid id.
            if (provisionIconResID != INVALID_RES_ID) {
                binding.provisionStateIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        provisionIconResID
                    )
                )
            }

            // While loading, only the spinner is shown and the list is left as it was; the new
            // list is submitted once loading ends.
            if (state.isLoading) {
                binding.respondersLoadPb.visibility = View.VISIBLE
            } else {
                binding.respondersLoadPb.visibility = View.GONE

                val responders = state.responders
                // A row is marked busy when its ari is in either fetching set, e.g. an ari present
                // only in fetchingAlertAckStatusAriSet still gives true.
                val mappedResponders = responders.map {
                    ResponderListItem(
                        it,
                        state.fetchingAlertStatusAriSet.contains(it.ari) ||
                            state.fetchingAlertAckStatusAriSet.contains(it.ari)
                    )
                }
                adapter.submitList(mappedResponders)
            }
        }
    }

    private fun observeViewEffects() {
        // Events are bound to the view lifecycle, and requireNotNull(view) below throws if an
        // effect arrives with no view.
        viewLifecycleOwner.onEvent(viewModel.viewEffects) {
            when (it) {
                is ShowMultiResponderPicker -> showAddResponderMultiPicker(it.title, it.autoCompleteUrl, it.responders)
                is ShowRemoveResponderAlert -> showRemoveResponderDialog(it.responder)
                is LaunchURLInBrowser -> launchURLInBrowser(it.uri)
                is ShowError -> JiraViewUtils.makeSnackbar(requireNotNull(view), it.data, Snackbar.LENGTH_LONG).show()
                is ShowPermError -> JiraViewUtils.makeSnackbar(requireNotNull(view), it.messageId, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun showRemoveResponderDialog(responder: Responder) {
        val context = requireContext()
        val title = context.getString(R.string.remove_responder_dialog_title)
        val message = context.getString(R.string.remove_responder_dialog_alert_message, responder.name)

        // The responder goes into extraData so bindRemoveResponderDialogCallback can rebuild the
        // positive action after recreation.
        SimpleAlertDialogFragment
            .newInstance(
                titleString = title,
                messageString = message,
                extraData = responder,
                positiveButton = R.string.remove_responder_dialog_positive_button_text,
                negativeButton = R.string.remove_responder_dialog_negative_button_text
            ).apply {
                // Not cancelable, so the removal is decided only by the positive or negative
                // button.
                isCancelable = false
                onPositiveButtonClicked = { viewModel.removeResponder(responder) }
                onNegativeButtonClicked = { }
            }.show(childFragmentManager, REMOVE_RESPONDER_DIALOG_TAG)
    }

    private fun showAddResponderMultiPicker(title: String, autoCompleteUrl: String, selectedResponders: List<Responder>) {
        // The fragment is created through fragmentCreator, and onDialogReady attaches onSave,
        // which sends the chosen responders to the view model.
        childFragmentManager.displayBottomSheetDialogFragment(
            tag = ADD_RESPONDER_DIALOG_TAG,
            fragmentCreator = { RespondersMultiPickerFragment.newInstance(autoCompleteUrl, selectedResponders, title) },
            onDialogReady = { fragment: RespondersMultiPickerFragment ->
                fragment.onSave = { responders: List<Responder> ->
                    viewModel.addResponder(responders)
                }
            }
        )
    }

    private fun setupToolBar(binding: FragmentResponderGlanceBinding) {
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.jira_ic_up)
            setNavigationOnClickListener { dismiss() }
        }
    }

    private fun setUpRecyclerView(binding: FragmentResponderGlanceBinding) {
        // Each row action is turned into the matching view model call with the row's item.
        adapter = RespondersListAdapter {
            when (it) {
                is RemoveResponderAction -> viewModel.onRemoveResponderClicked(it.item)
                is AckResponderAction -> viewModel.onAckResponderClicked(it.item)
                is OpenResponderAlertAction -> viewModel.onOpenResponderAlertClicked(it.item)
            }
        }

        binding.responderRv.layoutManager = LinearLayoutManager(binding.responderRv.context)
        binding.responderRv.adapter = adapter
        binding.responderRv.setHasFixedSize(false)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The intent is started only if some activity can handle it; otherwise a dispatch_failed
     * snackbar is shown instead of throwing.
     */
    private fun launchURLInBrowser(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            JiraViewUtils.makeSnackbar(requireNotNull(view), R.string.dispatch_failed, Snackbar.LENGTH_LONG).show()
        }
    }

    companion object {
        private const val EXTRA_ISSUE_ID = "issue_id"
        private const val EXTRA_RESPONDER_INFO = "responder_info"
        /**
         * Tags are how bindDialogsIfAlreadyShown locates these dialogs after recreation, so they
         * must match the ones used when showing them.
         */
        private const val ADD_RESPONDER_DIALOG_TAG = "responder_glance_add_responder_dialog"
        private const val REMOVE_RESPONDER_DIALOG_TAG = "responder_glance_remove_responder"
        /**
         * Marks the absence of a provision icon; any real resource id differs from it.
         */
        private const val INVALID_RES_ID = -1

        /**
         * The only way to supply the arguments that issueId and responderInfo read lazily.
         */
        fun newInstance(
            issueId: Long,
            responderInfo: ResponderInfo
        ) = RespondersGlanceFragment().apply {
            arguments = bundleOf(
                EXTRA_ISSUE_ID to issueId,
                EXTRA_RESPONDER_INFO to responderInfo
            )
        }
    }

    /**
     * Called by Dagger from AndroidSupportInjection.inject in onAttach.
     */
    @Inject
    fun inject(viewModelFactory: RespondersGlanceViewModel.Factory) {
        viewModel =
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    // Invoked only when no view model exists yet for this fragment; after
                    // recreation the stored one is returned and the arguments are not reread here.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return viewModelFactory.create(
                            responderInfo,
                            issueId
                        ) as T
                    }
                }
            ).get(
                RespondersGlanceViewModel::class.java
            )
    }
}
