/*
 * Shows a project's editable settings as a RecyclerView list and passes user actions to a
 * presenter built from the ProjectInfo argument. The fragment is the presenter's view: the
 * presenter pushes line items, loading states, errors and dialog requests, and the fragment
 * switches between three views and shows dialogs. Row handlers are set when a row attaches to the
 * window and cleared when it detaches, and each handler tags its event with the row's field.
 * Dialogs sit in the child fragment manager under fixed tags, so after recreation they can be
 * found again and their callbacks re-bound to the current presenter.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentProjectSettingsBinding
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleAlertDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.DialogCallback
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableFragment
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.android.intFor
import com.atlassian.android.jira.core.features.project.data.ProjectAvatar
import com.atlassian.android.jira.core.features.project.data.ProjectAvatars
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.mobilekit.infrastructure.common.RequestUtils
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Fixed tags let findFragmentByTag locate a dialog that outlived the previous view, so it is
 * neither shown twice nor left without callbacks.
 */
private const val PROJECT_SETTINGS_DELETE_CONFIRMATION_DIALOG_FRAGMENT = "PROJECT_SETTINGS_DELETE_CONFIRMATION_DIALOG_FRAGMENT"
private const val PROJECT_SETTINGS_PROJECT_AVATAR_PICKER_DIALOG_FRAGMENT = "PROJECT_SETTINGS_PROJECT_AVATAR_PICKER_DIALOG_FRAGMENT"

class ProjectSettingsFragment :
    PresentableFragment<ProjectSettingsPresenter.ProjectSettingsMvpView, ProjectSettingsPresenter>(),
    ProjectSettingsPresenter.ProjectSettingsMvpView,
    RecyclerView.OnChildAttachStateChangeListener,
    ProjectAvatarPickerListener {

    companion object {
        private const val PROJECT_INFO_KEY = "project_info"

        /**
         * Taken once from RequestUtils.nextId() and passed to showError, whose override here hands
         * only the error and the action to errorDelegate.
         */
        private val RETRY_REQUEST_CODE = RequestUtils.nextId()
    }

    @Inject
    lateinit var presenterFactory: ProjectSettingsPresenter.Factory

    /**
     * Non-null only between onCreateView and onDestroyView; requireNotNull callers throw outside
     * that window, while the safe-call visibility methods do nothing.
     */
    private var binding: FragmentProjectSettingsBinding? = null
    /**
     * Cached so repeated showDeleteLoading calls reuse one dialog; cleared whenever it is
     * dismissed.
     */
    private var deleteLoadingDialog: Dialog? = null
    private val projectSettingsAdapter = ProjectSettingsAdapter()
    /**
     * Integer resource passed to the avatar picker as its bottom-sheet peek height percentage.
     */
    private val bottomSheetPeekHeightPercentage by intFor(R.integer.bottom_sheet_peek_height_percentage)
    override val mvpView: ProjectSettingsFragment = this

    override val layoutResource: Int = R.layout.fragment_project_settings

    override fun onAttach(context: Context) {
        // Injection runs before the base class can call createPresenter, which reads
        // presenterFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {
        super.onCreateView(rootView, savedInstanceState)
        binding = FragmentProjectSettingsBinding.bind(rootView)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        requireNotNull(binding).projectSettingsRv.apply {
            adapter = projectSettingsAdapter
            addOnChildAttachStateChangeListener(this@ProjectSettingsFragment)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        // After recreation, a delete confirmation restored by the child fragment manager gets
        // handlers that call this instance's presenter.
        bindDeleteProjectConfirmationCallbacks()
    }

    override fun onResume() {
        super.onResume()
        // A picker restored after recreation was bound by the previous instance; redisplaying lets
        // the presenter call showProjectAvatars again so onDialogReady binds it to this fragment.
        if (childFragmentManager.findFragmentByTag(PROJECT_SETTINGS_PROJECT_AVATAR_PICKER_DIALOG_FRAGMENT) != null) {
            presenter.redisplayProjectAvatars()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so the dialog does not stay tied to a destroyed view.
        deleteLoadingDialog?.dismiss()
        deleteLoadingDialog = null
        binding = null
    }

    override fun onProjectAvatarSelected(projectAvatar: ProjectAvatar) {
        // The chosen avatar's id is sent as the update string of an AVATAR save.
        presenter.handle(ProjectSettingsField.AVATAR, ProjectSettingsEvent.SAVE, projectAvatar.id)
    }

    override fun showProjectSettings(projectSettings: List<ProjectSettingsLineItem>) {
        projectSettingsAdapter.setData(projectSettings)
    }

    override fun showProjectAvatars(projectAvatars: ProjectAvatars, selectedAvatarId: String?) {
        // The factory lambda builds a new picker with the peek-height argument, and onDialogReady
        // hands it this fragment as listener together with the avatars and current selection.
        BaseBottomSheetDialogFragment.displayDialogFragment(
            childFragmentManager,
            PROJECT_SETTINGS_PROJECT_AVATAR_PICKER_DIALOG_FRAGMENT,
            {
                ProjectAvatarPickerDialogFragment()
                    .apply {
                        // requireArguments on the next line throws if no bundle exists, so
                        // ensureArguments runs first.
                        ensureArguments()
                        arguments = BaseBottomSheetDialogFragment.setPeekHeightPercentageArg(
                            requireArguments(),
                            bottomSheetPeekHeightPercentage
                        )
                    }
            },
            object : DialogCallback<ProjectAvatarPickerDialogFragment> {
                override fun onDialogReady(dialogFragment: ProjectAvatarPickerDialogFragment) {
                    dialogFragment.bind(
                        listener = this@ProjectSettingsFragment,
                        projectAvatars = projectAvatars,
                        selectedAvatarId = selectedAvatarId
                    )
                }
            }
        )
    }

    override fun showServerErrorMessage(errorMessage: String) {
        JiraViewUtils.makeSnackbar(requireNotNull(binding).root, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun showNoDeletePermission() {
        JiraViewUtils.makeSnackbar(requireNotNull(binding).root, R.string.error_jira_permission, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The retry action resends the same field and update string, with the event switched to RETRY.
     */
    override fun showRetryMessage(throwable: Throwable, field: ProjectSettingsField, update: String) {
        showError(
            error = throwable,
            requestCode = RETRY_REQUEST_CODE,
            action = { presenter.handle(field, ProjectSettingsEvent.RETRY, update) }
        )
    }

    /**
     * The loading, list and failure views are mutually exclusive; showFetchFailed, showLoading and
     * hideLoading each make exactly one visible.
     */
    override fun showFetchFailed() {
        binding?.loadingPb?.visibility = View.GONE
        binding?.projectSettingsRv?.visibility = View.GONE
        binding?.failedFetchEmptyState?.visibility = View.VISIBLE
    }

    override fun showLoading() {
        binding?.loadingPb?.visibility = View.VISIBLE
        binding?.projectSettingsRv?.visibility = View.GONE
        binding?.failedFetchEmptyState?.visibility = View.GONE
    }

    override fun hideLoading() {
        binding?.loadingPb?.visibility = View.GONE
        binding?.projectSettingsRv?.visibility = View.VISIBLE
        binding?.failedFetchEmptyState?.visibility = View.GONE
    }

    override fun showDeleteLoading() {
        // For example, a second showDeleteLoading before hideDeleteLoading shows the cached dialog
        // instead of creating another.
        val loading = deleteLoadingDialog
            ?: createDeleteProjectProgressDialog().also {
                deleteLoadingDialog = it
            }

        loading.show()
    }

    override fun hideDeleteLoading() {
        deleteLoadingDialog?.dismiss()
        deleteLoadingDialog = null
    }

    override fun showDeleteProjectConfirmation(projectName: String) {
        // Showing is skipped if the dialog already exists; showNow commits synchronously so the
        // lookup in bindDeleteProjectConfirmationCallbacks finds it right away.
        if (childFragmentManager.findFragmentByTag(PROJECT_SETTINGS_DELETE_CONFIRMATION_DIALOG_FRAGMENT) == null) {
            val string = resources.getString(R.string.project_settings_move_to_trash_dialog_title)
            SimpleAlertDialogFragment.newInstance(
                titleString = string,
                messageResource = R.string.project_settings_move_to_trash_dialog_message,
                positiveButton = R.string.move_button,
                negativeButton = R.string.cancel_button
            ).showNow(childFragmentManager, PROJECT_SETTINGS_DELETE_CONFIRMATION_DIALOG_FRAGMENT)
        }
        // Runs in both cases, so an existing dialog also gets fresh handlers.
        bindDeleteProjectConfirmationCallbacks()
    }

    override fun createPresenter(): ProjectSettingsPresenter {
        // Throws if the argument is missing or is not a ProjectInfo.
        val projectInfo = requireNotNull(requireArguments().getParcelable<Parcelable>(PROJECT_INFO_KEY) as? ProjectInfo)
        return presenterFactory.newInstance(projectInfo)
    }

    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        errorDelegate.handleError(error, action)
    }

    /**
     * Rows lose their handlers when they leave the window so recycled views stop calling the
     * presenter; onChildViewAttachedToWindow sets them again when a row reattaches.
     */
    override fun onChildViewDetachedFromWindow(view: View) {
        when (view) {
            is ProjectSettingsItemView -> {
                view.onEvent = null
            }
            is ProjectSettingsAvatarItemView -> {
                view.setOnClickListener(null)
            }
        }
    }

    /**
     * Name and key rows forward their event and text tagged with NAME or KEY; the avatar and trash
     * rows only report clicks.
     */
    override fun onChildViewAttachedToWindow(view: View) {
        when (view) {
            is ProjectSettingsNameItemView -> {
                view.onEvent = { event, update ->
                    presenter.handle(ProjectSettingsField.NAME, event, update)
                }
            }
            is ProjectSettingsKeyItemView -> {
                view.onEvent = { event, update ->
                    presenter.handle(ProjectSettingsField.KEY, event, update)
                }
            }
            is ProjectSettingsAvatarItemView -> {
                view.setOnClickListener { presenter.onAvatarClicked() }
            }
            is ProjectSettingsTrashItemView -> {
                view.setOnClickListener { presenter.onDeleteClicked() }
            }
        }
    }

    private fun createDeleteProjectProgressDialog(): Dialog {
        return ProgressDialog(requireContext()).apply {
            setMessage(
                getString(R.string.project_settings_delete_loading_message)
            )
            // Cannot be dismissed by the user; only hideDeleteLoading or onDestroyView dismisses
            // it.
            setCancelable(false)
        }
    }

    private fun bindDeleteProjectConfirmationCallbacks() {
        // Null when no confirmation is showing, in which case both assignments are skipped.
        val dialog = childFragmentManager.findFragmentByTag(PROJECT_SETTINGS_DELETE_CONFIRMATION_DIALOG_FRAGMENT) as? SimpleAlertDialogFragment

        dialog?.onPositiveButtonClicked = {
            presenter.onDeleteConfirmedClicked()
        }

        dialog?.onNegativeButtonClicked = {
            presenter.onDeleteCancelledClicked()
        }
    }
}
