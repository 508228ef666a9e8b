/*
 * Connects the incident form's views to CreateMajorIncidentViewModel. Text edits go into the view
 * model, and every state it publishes is drawn by render, which also closes the dialog once an
 * incident exists. The toolbar menu submits with the project and issue ids read from the
 * arguments. Service, priority and severity pickers open as bottom sheets in the child fragment
 * manager. They take their options from the create meta in the current state and report back
 * through listener and configurator objects that hold this fragment. Create meta is requested only
 * when the fragment is first created.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.FragmentCreateMajorIncidentBinding
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Full-screen form that raises a major incident for an issue: message, description, service,
 * priority and severity, offered from the project's create meta. The dialog closes once the
 * incident is created.
 */
class CreateMajorIncidentFragment : DialogFragment() {

    /**
     * Set by AndroidSupportInjection in onAttach. It receives errors that have no
     * incident-specific message.
     */
    @Inject
    lateinit var errorDelegate: ErrorDelegate

    /**
     * Assigned by inject during onAttach, before any other lifecycle callback reads it.
     */
    lateinit var viewModel: CreateMajorIncidentViewModel

    /**
     * Holds a value only between onCreateView and onDestroyView. render drops any state that
     * arrives while it is null.
     */
    private var binding: FragmentCreateMajorIncidentBinding? = null

    /**
     * Read from the arguments on every access. It throws if the fragment was built without
     * newInstance.
     */
    private val projectId: String
        get() = requireNotNull(requireArguments().getString(PROJECT_ID))

    private val issueId: String
        get() = requireNotNull(requireArguments().getString(ISSUE_ID))

    /**
     * Dagger calls this during injection. Because the ViewModelProvider is scoped to this
     * fragment, the same view model survives configuration changes.
     */
    @Inject
    fun inject(factory: ViewModelProvider.Factory) {
        viewModel = ViewModelProvider(this, factory)[CreateMajorIncidentViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injecting before anything else means errorDelegate and viewModel are set before any
        // later callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the dialog frame and applies the app theme to the dialog.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCreateMajorIncidentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = requireNotNull(binding)

        with(viewBinding.titleTb) {
            setTitle(R.string.create_major_incident)
            setNavigationIcon(com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_close)
            setNavigationOnClickListener { dismiss() }
            inflateMenu(R.menu.create_issue_menu)
            // Any menu item click submits. Whether the submit item is clickable is decided in
            // render.
            setOnMenuItemClickListener {
                viewModel.create(projectId, issueId)
                true
            }
        }
        viewBinding.opsGenieService.title.setText(R.string.create_major_incident_opsgenie_service)
        viewBinding.priority.title.setText(R.string.create_major_incident_priority)
        viewBinding.severity.title.setText(R.string.create_major_incident_severity)

        // Each edit sends the whole current text, not just the change.
        viewBinding.incidentMessageInput.doAfterTextChanged { viewModel.setIncidentMessage(it.toString()) }
        viewBinding.incidentDescriptionInput.doAfterTextChanged { viewModel.setIncidentDescription(it.toString()) }
        viewBinding.opsGenieService.setOnClickListener { showServicePicker() }
        viewBinding.priority.setOnClickListener { showPriorityPicker() }
        viewBinding.severity.setOnClickListener { showSeverityPicker() }

        // Observing on viewLifecycleOwner stops rendering once the view is destroyed and resumes
        // with the latest state for a new view.
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
        // savedInstanceState is null only on first creation. After recreation the retained view
        // model already holds its state, so create meta is not loaded again.
        if (savedInstanceState == null) {
            viewModel.loadCreateMeta(projectId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps destroyed views from being held between onDestroyView and the
        // next onCreateView.
        binding = null
    }

    private fun render(state: CreateMajorIncidentsState) {
        val viewBinding = binding ?: return
        // A created incident ends the form, so the dialog closes without drawing the rest of the
        // state.
        if (state.createdIncident != null) {
            dismiss()
            return
        }
        // Any unset choice shows the "none" label.
        val none = getString(R.string.issue_field_single_select_none)
        viewBinding.opsGenieService.content.text = state.formInput.service?.name ?: none
        viewBinding.priority.content.text = state.formInput.priority?.defaultLabel ?: none
        viewBinding.severity.content.text = state.formInput.severity?.defaultLabel ?: none
        // All three conditions must hold. For example, while a load is running, submit stays
        // disabled even if the form is complete.
        viewBinding.titleTb.menu.findItem(R.id.submit)?.isEnabled =
            !state.showLoading && state.createMeta != null && state.formInput.canSubmitCreate()
        ViewUtils.visibleIf(state.showLoading, viewBinding.loading)
        ViewUtils.visibleIf(state.createMeta != null, viewBinding.contentForm)
        // The error is shown again by every later state that still carries it.
        state.error?.let { showError(it) }
    }

    private fun showError(error: Throwable) {
        // A refusal of the incident service carries its own message; anything else goes to the
        // error delegate.
        val message = error.toCreateMajorIncidentErrorMessage()
        if (message.isNotEmpty()) {
            requireView().makeSnackbar(message, Snackbar.LENGTH_LONG).show()
        } else {
            errorDelegate.handleError(error)
        }
    }

    private fun showServicePicker() {
        // Pickers do nothing until a state with loaded create meta exists.
        val state = viewModel.state.value ?: return
        val createMeta = state.createMeta ?: return
        // The sheet receives the current service id (null if none) and the offered services. Its
        // click callback is attached only once the dialog is ready, using this fragment and the
        // sheet.
        childFragmentManager.displayBaseBottomSheetDialogFragment(
            tag = SERVICE_PICKER_TAG,
            fragmentCreator = {
                CreateMajorIncidentServiceFragment.newInstance(state.formInput.service?.id, createMeta.services)
            },
            onDialogReady = { sheet -> sheet.onItemClick = ServicePickerSelectionListener(this, sheet) }
        )
    }

    private fun showPriorityPicker() {
        val state = viewModel.state.value ?: return
        val createMeta = state.createMeta ?: return
        // Priorities, the current choice and this fragment go to the configurator, which sets up
        // the sheet when it is ready.
        childFragmentManager.displayBaseBottomSheetDialogFragment(
            tag = PRIORITY_PICKER_TAG,
            fragmentCreator = PriorityPickerFragmentFactory,
            onDialogReady = PriorityPickerConfigurator(createMeta.priorities, state.formInput.priority, this)
        )
    }

    private fun showSeverityPicker() {
        val state = viewModel.state.value ?: return
        val createMeta = state.createMeta ?: return
        childFragmentManager.displayBaseBottomSheetDialogFragment(
            tag = SEVERITY_PICKER_TAG,
            fragmentCreator = SeverityPickerFragmentFactory,
            onDialogReady = SeverityPickerConfigurator(createMeta.severities, state.formInput.severity, this)
        )
    }

    companion object {
        private const val PROJECT_ID = "PROJECT_ID"
        private const val ISSUE_ID = "ISSUE_ID"
        private const val SERVICE_PICKER_TAG = "CREATE_MAJOR_INCIDENT_SERVICE_PICKER"
        private const val PRIORITY_PICKER_TAG = "CREATE_MAJOR_INCIDENT_PRIORITY_PICKER"
        private const val SEVERITY_PICKER_TAG = "CREATE_MAJOR_INCIDENT_SEVERITY_PICKER"

        /**
         * This is the only way the project and issue ids reach the arguments that the property
         * getters require.
         */
        fun newInstance(projectId: String, issueId: String): CreateMajorIncidentFragment =
            CreateMajorIncidentFragment().apply {
                arguments = Bundle().apply {
                    putString(PROJECT_ID, projectId)
                    putString(ISSUE_ID, issueId)
                }
            }
    }
}
