/*
 * A dialog fragment that shows the fields of an issue transition screen, lets the user fill them
 * in and submits the transition. It acts as the MVP view of a presenter. The presenter drives it
 * through the view callbacks: it swaps loading and error visuals, refreshes rows in an injected
 * list adapter, and shows snackbars and dialogs. Every exit (finished, cancelled, or conflicted
 * after Refresh) posts a fragment result under the request key taken from the arguments, then
 * navigates away. Attachments go from a bottom sheet to the presenter, then through a permission
 * request to the media picker, which feeds activity results back and passes picked files to the
 * presenter. Dagger injection in onAttach must come first, because the layout inflater, the
 * permission handler and the presenter all need injected objects.
 */
package com.atlassian.android.jira.core.features.issue.transition

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.FragmentTransitionScreenBinding
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableDialogFragment
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.issueScreenStateViewModel
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent
import com.atlassian.mobilekit.infrastructure.common.RequestUtils
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.IssueItemListAdapter
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.feature.issue.media.AttachmentPermissionHandler
import com.atlassian.android.jira.core.features.issue.media.AttachmentType
import com.atlassian.jira.feature.issue.media.MediaBottomSheetFragment
import com.atlassian.jira.feature.issue.media.MediaFilesListener
import com.atlassian.jira.feature.issue.media.MediaPicker
import com.atlassian.android.jira.core.features.issue.media.MediaViewFactory
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingClient
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.android.jira.core.features.issue.common.presentation.TransitionIssue
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueDetails
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.jira.infrastructure.model.error.ConnectionProblemException
import com.atlassian.jira.infrastructure.model.error.toErrorCollectionException
import com.atlassian.android.jira.core.common.internal.data.remote.error.isHttpConflict
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleAlertDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.DialogFragmentDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.Message
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.atlassian.mobilekit.module.mediaservices.picker.ActivityLauncher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import com.atlassian.jira.infrastructure.ui.R as UiR

/**
 * The nav controller factory is used as soon as the fragment is constructed, so every instance
 * must be built with one rather than by the default no-argument recreation path.
 */
@SuppressWarnings("TooManyFunctions", "LargeClass")
class TransitionScreenFragment(
    navControllerFactory: IssueNavController.Factory
) : PresentableDialogFragment<TransitionScreenMvpView, TransitionScreenPresenter>(), TransitionScreenMvpView,
    HasAndroidInjector, MediaFilesListener {

    /**
     * Returned from androidInjector(), so child fragments are injected from this fragment's graph.
     */
    @Suppress("unused")
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Consumed only in createPresenter, which builds the presenter from the parsed navigation
     * arguments.
     */
    @Suppress("unused")
    @Inject
    lateinit var presenterFactory: TransitionScreenPresenter.Factory

    @Inject
    lateinit var mediaViewFactory: MediaViewFactory

    @Inject
    lateinit var screenRecordingClientFactory: ScreenRecordingClient.Factory

    /**
     * Holds the field rows; every notify method below forwards its positions to this adapter
     * unchanged.
     */
    @Inject
    lateinit var adapter: IssueItemListAdapter

    /**
     * Bound to the child fragment manager in onViewCreated and shown again from addAttachment(),
     * in both cases reporting choices to the presenter.
     */
    @Inject
    lateinit var mediaBottomSheetFragment: MediaBottomSheetFragment

    /**
     * Created at construction with this fragment as owner; it carries fragment results back to the
     * caller and performs back, up and forward navigation.
     */
    private val navController = navControllerFactory.create(this)

    /**
     * Supplies the dialog in onCreateDialog and must also receive onResume.
     */
    private val issueFragmentDelegate = DialogFragmentDelegate(this)

    /**
     * Null until the injected inject method runs; read only through jiraEditorComponent, which
     * throws while it is null.
     */
    private var editorComponent: JiraEditorComponent? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Most uses are safe calls that become
     * no-ops outside that window, but invalidateOptionsMenu and the insights snackbars throw
     * instead.
     */
    private var binding: FragmentTransitionScreenBinding? = null

    private lateinit var attachmentPermissionHandler: AttachmentPermissionHandler

    private var mediaPicker: MediaPicker? = null

    /**
     * Stays -1 until createPresenter parses the arguments.
     */
    private var issueId: Long = -1L

    private val activityLauncher = object : ActivityLauncher {
        override fun startActivityForResult(intent: Intent, requestCode: Int) =
            this@TransitionScreenFragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Mirrors the last state pushed by onStateChange; prepareOptionsMenu reads it to decide
     * whether Save is shown.
     */
    private var state = State.NORMAL

    @Suppress("CheckResult")
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState)
            .run {
                // Wraps the context so that views inflated for this fragment can reach the editor
                // component. This relies on injection in onAttach having already set it, otherwise
                // the getter throws.
                cloneInContext(
                    TransitionScreenContextWrapper(
                        context = context,
                        jiraEditorComponent = jiraEditorComponent
                    )
                )
            }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = FragmentTransitionScreenBinding.inflate(inflater, container, false)
        binding = layout
        return layout.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Halts any scroll still running, for example one started by moveToItem, before the view
        // and binding are released.
        binding?.contentRv?.stopScroll()
        binding = null
    }

    override fun CreationExtras.createPresenter(): TransitionScreenPresenter {
        // Parsing the arguments also records the issue id as a side effect. The screen-state view
        // model is scoped to this fragment.
        val arguments = TransitionIssue.toArguments(requireArguments()).also { issueId = it.issueId }
        return presenterFactory.newInstance(
            issueId = arguments.issueId,
            transitionId = arguments.transitionId,
            rank = arguments.rank,
            issueScreenState = issueScreenStateViewModel(this@TransitionScreenFragment)
        )
    }

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach. The permission handler on the next line needs
        // the injected mediaViewFactory, so that order matters too.
        AndroidSupportInjection.inject(this)
        attachmentPermissionHandler = mediaViewFactory.getAttachmentPermissionHandler(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        issueFragmentDelegate.onResume()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        issueFragmentDelegate.onCreateDialog()

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        // Set rv info
        binding?.contentRv?.layoutManager = LinearLayoutManager(requireContext())

        // Set adapter
        binding?.contentRv?.adapter = adapter

        // After recreation the child fragment manager may restore a confirmation dialog; finding
        // it by tag and setting its callback again links its Leave button to the current
        // presenter.
        bindConfirmNavigateBackCallback()

        bindConfirmNavigateUpCallback()

        binding?.titleTb?.setNavigationOnClickListener { presenter.onNavigateUpRequested() }

        binding?.titleTb?.setOnMenuItemClickListener(this::onOptionsItemSelected)

        // Builds the toolbar menu once so Save matches the state known at this point.
        invalidateOptionsMenu()

        mediaBottomSheetFragment.bindMediaBottomSheet(childFragmentManager, presenter::onAttachmentAdd)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Before prepareMediaPicker runs the picker is null and results are silently dropped.
        mediaPicker?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Save is visible only in NORMAL state, so submit is reachable only while the form is
            // loaded and idle.
            R.id.saveBtn -> {
                presenter.submit()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    /**
     * Hides the keyboard, then returns the issue id, transition id and rank to the caller under
     * the request key from the arguments before leaving the screen.
     */
    override fun finishTransition(issueId: Long, transition: Transition) {
        binding?.contentRv?.hideSoftKeyboard()
        val argument = TransitionIssue.toArguments(requireArguments())
        val result = Bundle().apply {
            putLong("transition.issue_id", issueId)
            putLong("transition.transition_id", transition.id)
            putSerializable("rank", argument.rank)
        }

        navController.resultOwner.setFragmentResult(argument.requestKey, result)
        navController.navigateBack()
    }

    /**
     * HTTP 409 shows a conflict dialog using the first server error message, or a generic text
     * when there is none. A connection problem fills the empty-state view with a retry that runs
     * action; that view is visible only while onStateChange has set ERROR. Any other error goes to
     * the shared error delegate.
     */
    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        when {
            error.isHttpConflict() -> {
                val errorMessage = error.toErrorCollectionException().let {
                    it.errorCollection.errorMessages.firstOrNull() ?: getString(UiR.string.error_unexpected)
                }

                showTransitionConflictDialog(errorMessage)
            }
            error is ConnectionProblemException -> {
                binding?.emptyStateComposeView?.setContent {
                    TransitionEmptyOrErrorState(
                        imageId = UiR.drawable.jira_ic_empty_error,
                        headingTextId = UiR.string.empty_state_fetch_fail_header,
                        bodyTextId = UiR.string.empty_state_fetch_fail_body,
                        actionTextId = R.string.retry_button,
                        onActionClicked = action
                    )
                }
            }
            else -> {
                errorDelegate.handleError(error, action)
            }
        }
    }

    fun onBackPressed() = presenter.onNavigateBackRequested()

    private fun showTransitionConflictDialog(errorMessage: String) {
        val argument = TransitionIssue.toArguments(requireArguments())
        // Only pressing Refresh posts this flag and leaves; Cancel just dismisses the dialog and
        // keeps the user on the form.
        val result = Bundle().apply { putBoolean(RESULT_HAS_CONFLICTED_TRANSITION, true) }

        MaterialAlertDialogBuilder(
            requireContext().asMaterial3(swapColorToM3 = true)
        )
            .setMessage(errorMessage)
            .setPositiveButton(R.string.refresh_button) { _, _ ->
                navController.resultOwner.setFragmentResult(argument.requestKey, result)
                navController.navigateBack()
            }
            .setNegativeButton(R.string.cancel_button, null)
            .show()
    }

    override fun showErrorMessage(message: String) {
        requireView().makeSnackbar(message, Snackbar.LENGTH_LONG).show()
    }

    override fun setTitle(title: String?) {
        binding?.titleTb?.title = title
    }

    override fun getMvpView(): TransitionScreenMvpView = this

    override fun onStateChange(state: State) {
        // The field is stored before rebuilding the menu because prepareOptionsMenu reads it.
        // LOADING shows the spinner, ERROR shows the empty-state view, and every other state hides
        // both.
        this.state = state
        invalidateOptionsMenu()

        when (state) {
            State.LOADING -> {
                binding?.loadingV?.visibility = View.VISIBLE
                binding?.emptyStateComposeView?.visibility = View.GONE
            }
            State.ERROR -> {
                binding?.loadingV?.visibility = View.GONE
                binding?.emptyStateComposeView?.visibility = View.VISIBLE
            }
            else -> {
                binding?.loadingV?.visibility = View.GONE
                binding?.emptyStateComposeView?.visibility = View.GONE
            }
        }
    }

    override fun prepareMediaPicker() {
        // Uses the application context and launches pickers through this fragment's
        // startActivityForResult, so their results come back through onActivityResult.
        mediaPicker = mediaViewFactory.getMediaPicker(
            requireActivity().applicationContext,
            this,
            { intent, requestCode -> startActivityForResult(intent, requestCode) },
            AnalyticsScreenTypes.transitionIssue,
            screenRecordingClientFactory,
            childFragmentManager
        )
    }

    override fun showFetchingUploadAttachmentMeta() {
        requireView().makeSnackbar(
            resources.getString(R.string.issue_attachment_upload_meta_fetching),
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun showUploadInProgress() {
        requireView().makeSnackbar(
            resources.getString(R.string.transition_and_create_issue_attachment_upload_in_progress),
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Posts an empty bundle, so the caller still gets a result under its request key but without
     * the transition keys that finishTransition writes.
     */
    override fun navigateBack() {
        binding?.contentRv?.hideSoftKeyboard()
        val argument = TransitionIssue.toArguments(requireArguments())
        Bundle().apply {
            navController.resultOwner.setFragmentResult(argument.requestKey, this)
        }
        navController.navigateBack()
    }

    /**
     * Same empty result as navigateBack, followed by up navigation instead of back.
     */
    override fun navigateUp() {
        binding?.contentRv?.hideSoftKeyboard()
        val argument = TransitionIssue.toArguments(requireArguments())
        Bundle().apply {
            navController.resultOwner.setFragmentResult(argument.requestKey, this)
        }
        navController.navigateUp()
    }

    override fun showConfirmNavigateBack() {
        // showNow commits synchronously, so the callback binding right after it can already find
        // the new dialog by tag.
        showConfirmNavigation("CONFIRM_NAVIGATE_BACK_FRAGMENT")
        bindConfirmNavigateBackCallback()
    }

    override fun showConfirmNavigateUp() {
        showConfirmNavigation("CONFIRM_NAVIGATE_UP_FRAGMENT")
        bindConfirmNavigateUpCallback()
    }

    override fun showFields(summary: FieldLineItem<*>?, fields: List<FieldLineItem<*>>) {
        // Replaces all rows with the given list; the summary argument is not passed to the
        // adapter.
        adapter.setData(fields)
    }

    override fun notifyItemChanged(pos: Int, info: ViewInfo<*>) {
        adapter.onItemChanged(pos)
    }

    override fun notifyItemChanged(pos: Int, count: Int) {
        adapter.onItemRangeChanged(pos, count)
    }

    override fun notifyItemMoved(from: Int, to: Int) {
        adapter.onItemMoved(from, to)
    }

    override fun notifyItemRangeInserted(start: Int, itemCount: Int) {
        adapter.onItemRangeInserted(start, itemCount)
    }

    override fun notifyItemRangeRemoved(start: Int, itemCount: Int) {
        adapter.onItemRangeRemoved(start, itemCount)
    }

    override fun notifyItemRemoved(pos: Int) {
        adapter.onItemRemoved(pos)
    }

    override fun notifyItemInserted(pos: Int) {
        adapter.onItemInserted(pos)
    }

    override fun moveToItem(position: Int) {
        // Animated scroll; it does nothing when the view is gone.
        binding?.contentRv?.smoothScrollToPosition(position)
    }

    override fun addAttachment(attachmentType: AttachmentType) {
        // The picker opens only after permission is granted, and nothing happens if
        // prepareMediaPicker has not run yet.
        attachmentPermissionHandler.requestPermission(attachmentType) {
            mediaPicker?.pick(attachmentType)
        }
    }

    override fun addAttachment() {
        mediaBottomSheetFragment.showMediaBottomSheet(
            fragmentManager = childFragmentManager,
            listener = presenter::onAttachmentAdd
        )
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Opens the linked issue with an unknown analytics stack trace and no extra arguments.
     */
    override fun openIssue(issueKey: String, experienceId: String) {
        val issueArgument = IssueDetails.Arguments(
            ViewIssueParams(issueKey = issueKey, stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE, experienceId = experienceId),
            null
        )
        navController.navigate(TransitionIssue.Actions.viewIssue(issueArgument))
    }

    private fun invalidateOptionsMenu() {
        // Throws if called without a view. The menu is cleared before inflating so repeated calls
        // from onStateChange do not stack duplicate items.
        val binding = requireNotNull(binding)

        binding.titleTb.menu.clear()
        binding.titleTb.inflateMenu(R.menu.transition_screen_menu)
        prepareOptionsMenu(binding.titleTb.menu)
    }

    private fun prepareOptionsMenu(menu: Menu) {
        when (state) {
            State.NORMAL -> menu.findItem(R.id.saveBtn).isVisible = true
            else -> menu.findItem(R.id.saveBtn).isVisible = false
        }
    }

    private fun showConfirmNavigation(fragmentTag: String) {
        // Skips showing the dialog if one with this tag already exists, so repeated requests never
        // stack confirmations.
        if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
            SimpleAlertDialogFragment.newInstance(
                positiveButton = R.string.issue_transition_screen_move_up_while_editing_leave,
                negativeButton = R.string.issue_transition_screen_move_up_while_editing_stay,
                messageResource = R.string.issue_transition_screen_move_up_while_editing
            ).showNow(childFragmentManager, fragmentTag)
        }
    }

    /**
     * The safe cast yields null when no dialog with the tag exists, leaving nothing to bind.
     */
    private fun bindConfirmNavigateBackCallback() {
        (childFragmentManager.findFragmentByTag("CONFIRM_NAVIGATE_BACK_FRAGMENT") as? SimpleAlertDialogFragment)
            ?.onPositiveButtonClicked = presenter::onNavigateBackConfirmed
    }

    private fun bindConfirmNavigateUpCallback() {
        (childFragmentManager.findFragmentByTag("CONFIRM_NAVIGATE_UP_FRAGMENT") as? SimpleAlertDialogFragment)
            ?.onPositiveButtonClicked = presenter::onNavigateUpConfirmed
    }

    /**
     * Fails with a clear message if accessed before method injection has created the component.
     */
    val jiraEditorComponent: JiraEditorComponent
        get() = requireNotNull(editorComponent) { "editor component not initialized" }

    /**
     * Dagger calls this during AndroidSupportInjection.inject, giving each fragment instance its
     * own editor component.
     */
    @Inject
    fun inject(factory: JiraEditorComponent.Factory) {
        editorComponent = factory.create()
    }

    override fun onFilesPicked(mediaUploadItems: List<MediaUploadItem>) {
        presenter.onFilesPicked(mediaUploadItems)
    }

    override fun onMediaPickerError(exception: Exception) {
        // Picker failures reuse the general error path with a fresh request id and the default
        // message action.
        showError(exception, RequestUtils.nextId(), Message.DEFAULT_ACTION)
    }

    override fun showInsightsFieldConfigError() {
        // Unlike the safe-call methods, this and the next two throw if the view has already been
        // destroyed.
        requireNotNull(binding).root.makeSnackbar(R.string.insights_config_error, Snackbar.LENGTH_LONG).show()
    }

    override fun showInsightsUnavailableError() {
        requireNotNull(binding).root.makeSnackbar(R.string.insights_not_available_error, Snackbar.LENGTH_LONG).show()
    }

    override fun showConnectionProblemErrorMessage() {
        requireNotNull(binding).root.makeSnackbar(UiR.string.empty_state_fetch_fail_body, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Bundle key the conflict dialog sets to true so the caller knows the transition
         * conflicted and should refresh.
         */
        const val RESULT_HAS_CONFLICTED_TRANSITION = "has-conflicting-transitions"
    }
}
