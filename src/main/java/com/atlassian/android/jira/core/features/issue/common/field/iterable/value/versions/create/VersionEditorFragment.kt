/*
 * Full-screen dialog that creates or edits a version. The arguments decide the mode: with a
 * Version under VERSION_KEY it edits that version, and without one it creates. Text edits, date
 * taps and Submit are forwarded to the view model. Each state the view model emits goes through
 * render, which fills the form, opens date pickers, shows errors and sets which panel is visible.
 * A Created or Updated state hands the versions to the listener set through setListener and then
 * closes the dialog.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.FragmentCreateVersionBinding
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueCreatedListener
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueCreator
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.toIssueFieldValue
import com.atlassian.android.jira.core.features.releases.domain.Version
import com.atlassian.jira.infrastructure.model.error.ErrorCollectionException
import com.atlassian.jira.infrastructure.model.error.toErrorString
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar
import javax.inject.Inject

/**
 * Full-screen dialog that creates a version in the project its arguments name, or edits the
 * version they carry. The view model holds the form; a created or updated version goes to the
 * listener and closes the dialog.
 */
class VersionEditorFragment @Inject constructor(
    internal val viewModelFactory: CreateVersionViewModel.Factory
) : DialogFragment(), IterableValueCreator {

    /**
     * viewModels keeps one view model per fragment across configuration changes, built by a
     * factory that is given this fragment.
     */
    private val viewModel: CreateVersionViewModel by viewModels { VersionEditorFragmentViewModelFactory(this) }

    private var binding: FragmentCreateVersionBinding? = null

    private var listener: IterableValueCreatedListener? = null

    private var datePickerDialog: DatePickerDialog? = null

    /**
     * Read from the arguments on every access. buildArguments(project) stores null under
     * VERSION_KEY, so this gives null and the screen runs in create mode.
     */
    private val editableVersion: Version?
        get() = arguments?.let { BundleCompat.getParcelable(it, VERSION_KEY, Version::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
        // A null savedInstanceState means a first creation rather than a recreation, so
        // trackScreen runs once per opening and only in create mode.
        if (savedInstanceState == null && editableVersion == null) {
            viewModel.trackScreen()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCreateVersionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set in onCreateView, which runs before this method, so it cannot be null
        // here.
        val viewBinding = requireNotNull(binding)
        val isEdit = editableVersion != null

        viewBinding.createVersionTitle.setText(if (isEdit) R.string.issue_edit_version else R.string.issue_create_version)
        viewBinding.versionSubmit.setText(if (isEdit) R.string.save_button else R.string.issue_create_version_create)
        viewBinding.titleTb.setNavigationIcon(com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_close)
        viewBinding.titleTb.setNavigationOnClickListener { dismiss() }
        viewBinding.versionStartDate.title.setText(R.string.issue_create_version_start_date)
        viewBinding.versionReleaseDate.title.setText(R.string.issue_create_version_release_date)
        viewBinding.noPermissionEmptyState.bind(
            com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_error,
            getString(R.string.issue_create_version_no_permission_title),
            getString(R.string.issue_create_version_no_permission_body)
        )
        viewBinding.failedFetchEmptyState.bind(
            com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_error,
            getString(com.atlassian.jira.infrastructure.ui.R.string.empty_state_fetch_fail_header),
            getString(com.atlassian.jira.infrastructure.ui.R.string.empty_state_fetch_fail_body)
        )

        // render's setText also fires these watchers, which send the same text back to the view
        // model.
        viewBinding.versionNameInput.doAfterTextChanged { viewModel.nameChanged(it.toString()) }
        viewBinding.versionDescriptionInput.doAfterTextChanged { viewModel.descriptionChanged(it.toString()) }
        viewBinding.versionStartDate.setOnClickListener { viewModel.openStartDatePicker() }
        viewBinding.versionReleaseDate.setOnClickListener { viewModel.openReleaseDatePicker() }
        viewBinding.versionSubmit.setOnClickListener {
            val version = editableVersion
            // The mode is checked at click time from the arguments, and the edit call passes the
            // version's id as a Long.
            if (version != null) viewModel.editVersion(version.id.toLong()) else viewModel.createVersion()
        }

        // LiveData delivers the latest state to this observer, including after the view is
        // recreated, so the form refills from the view model.
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
        viewModel.checkPermissionsAndSetInitialState(isEdit, editableVersion)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The picker is closed together with the view, and the field is cleared because
        // bindDatePicker opens a new dialog only while datePickerDialog is null.
        datePickerDialog?.dismiss()
        datePickerDialog = null
        binding = null
    }

    override fun setListener(listener: IterableValueCreatedListener) {
        this.listener = listener
    }

    private fun render(state: CreateVersionState) {
        // After onDestroyView the binding is null, so any state that arrives late is ignored.
        val viewBinding = binding ?: return
        when (state) {
            is CreateVersionState.VersionMeta -> {
                // Only text that differs is written back, so typing keeps its cursor.
                if (viewBinding.versionNameInput.text?.toString() != state.name) {
                    viewBinding.versionNameInput.setText(state.name)
                }
                // orEmpty lets a null description match an empty box, so a null description does
                // not trigger setText on every render.
                if (viewBinding.versionDescriptionInput.text?.toString() != state.description.orEmpty()) {
                    viewBinding.versionDescriptionInput.setText(state.description)
                }
                // A date that is not set shows as blank text.
                viewBinding.versionStartDate.content.text = state.startDate.date?.displayDate.orEmpty()
                viewBinding.versionReleaseDate.content.text = state.releaseDate.date?.displayDate.orEmpty()
                // Both pickers are checked on every render. Once one is open, the second call
                // returns early.
                bindDatePicker(state.startDate, viewModel::startDateSet, viewModel::startDatePickerDismissed)
                bindDatePicker(state.releaseDate, viewModel::releaseDateSet, viewModel::releaseDatePickerDismissed)
                showError(state.error)
            }
            is CreateVersionState.Created -> {
                // Created and Updated both report through onCreated and then close the dialog, so
                // the form is never shown for them.
                listener?.onCreated(state.versions.toIssueFieldValue())
                dismiss()
            }
            is CreateVersionState.Updated -> {
                listener?.onCreated(state.versions.toIssueFieldValue())
                dismiss()
            }
            else -> Unit
        }

        val meta = state as? CreateVersionState.VersionMeta
        // Submit is enabled only for a VersionMeta state whose canSubmit is true. All other states
        // disable it.
        viewBinding.versionSubmit.isEnabled = meta?.canSubmit ?: false
        ViewUtils.visibleIf(meta != null, viewBinding.createVersionScroll)
        // The progress bar shows while the form loads, and also on top of the visible form while a
        // create or save is running.
        ViewUtils.visibleIf(state is CreateVersionState.Loading || meta?.creating == true, viewBinding.loadingPb)
        ViewUtils.visibleIf(state is CreateVersionState.NoPermissionState, viewBinding.noPermissionEmptyState)
        ViewUtils.visibleIf(state is CreateVersionState.FetchFailed, viewBinding.failedFetchEmptyState)
    }

    /**
     * One date picker is shown at a time; it opens on the chosen date, or today when none is set.
     */
    private fun bindDatePicker(
        pickerState: DatePickerState,
        onDateSet: (Int, Int, Int) -> Unit,
        onDismissed: () -> Unit
    ) {
        // Renders keep arriving while the picker is open, so this early return stops a second
        // dialog from stacking. It also returns when the state does not ask for a picker.
        if (!pickerState.visible || datePickerDialog != null) return
        val today = Calendar.getInstance()
        val date = pickerState.date
        // Calendar.MONTH counts months from 0, which matches the month range DatePickerDialog
        // expects.
        datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth -> onDateSet(year, month, dayOfMonth) },
            date?.year ?: today.get(Calendar.YEAR),
            date?.month ?: today.get(Calendar.MONTH),
            date?.day ?: today.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // Clearing the field lets the next open request build a fresh dialog, and onDismissed
            // tells the view model the picker closed.
            setOnDismissListener {
                datePickerDialog = null
                onDismissed()
            }
            show()
        }
    }

    private fun showError(error: CreateVersionError) {
        if (error !is CreateVersionError.Error) return
        // The message comes from the first source available: the error collection's string, then
        // the exception's own message, then the generic fetch-failure text.
        val message = (error.exception as? ErrorCollectionException)?.toErrorString()
            ?: error.exception.message
            ?: getString(com.atlassian.jira.infrastructure.ui.R.string.empty_state_fetch_fail_body)
        requireView().makeSnackbar(message, Snackbar.LENGTH_LONG).show()
        // Every VersionMeta render calls showError, so if the state still carried this error after
        // being shown, each later render would show another snackbar.
        viewModel.dismissError(error)
    }

    companion object {
        private const val PROJECT_KEY = "PROJECT_KEY"
        private const val VERSION_KEY = "VERSION_KEY"

        /**
         * Arguments for creating a version in [project], or for editing [version] when it is given.
         */
        fun buildArguments(project: BasicProject, version: Version? = null): Bundle = Bundle().apply {
            putSerializable(PROJECT_KEY, project)
            // When version is null, a null value is stored here, and editableVersion then reads
            // create mode.
            putParcelable(VERSION_KEY, version)
        }
    }
}
