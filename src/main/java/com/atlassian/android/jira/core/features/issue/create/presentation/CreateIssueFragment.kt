/*
 * Renders the create-issue screen and serves as the MVP view for CreateIssuePresenter. The
 * presenter pushes State values into show(), field lists and item notifications into the injected
 * adapter, and navigation, confirmation and error requests into the fragment. The fragment
 * forwards toolbar clicks, back requests, share-intent content and picked media back to the
 * presenter. Results go out through the nav controller's fragment-result owner under the
 * arguments' requestKey, either right after a create or after a follow-up transition screen
 * reports back. The binding exists only between onCreateView and onDestroyView.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.FragmentCreateIssueBinding
import com.atlassian.android.jira.core.common.internal.presentation.message.app.SnackbarMessage
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableDialogFragment
import com.atlassian.android.jira.core.features.issue.common.ScrollPublishingRecyclerView
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.MutableIssueScreenState
import com.atlassian.android.jira.core.features.issue.share.SendActionIntentHandler
import com.atlassian.android.jira.core.features.issue.share.SendActionResultCallback
import com.atlassian.mobilekit.infrastructure.common.RequestUtils
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.IssueItemListAdapter
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.common.external.mobilekit.media.CreateIssueUsageType
import com.atlassian.android.jira.core.features.issue.common.presentation.CreateIssue
import com.atlassian.jira.feature.issue.media.AttachmentPermissionHandler
import com.atlassian.android.jira.core.features.issue.media.AttachmentType
import com.atlassian.jira.feature.issue.media.MediaBottomSheetFragment
import com.atlassian.jira.feature.issue.media.MediaFilesListener
import com.atlassian.jira.feature.issue.media.MediaPicker
import com.atlassian.android.jira.core.features.issue.media.MediaViewFactory
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingClient
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.android.jira.core.features.issue.common.presentation.TransitionIssue
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.SimpleAlertDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.DialogFragmentDelegate
import com.atlassian.android.jira.core.common.internal.presentation.fragment.FragmentUid
import com.atlassian.android.jira.core.common.internal.presentation.message.Message
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.google.android.material.snackbar.Snackbar
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The constructor's navControllerFactory is used once, while the fields initialise, to build
 * navController for this instance. The class receives picked files as a MediaFilesListener and
 * share-intent content as a SendActionResultCallback. As a HasAndroidInjector it exposes
 * androidInjector for child fragments.
 */
@Suppress("TooManyFunctions")
class CreateIssueFragment(
    navControllerFactory: IssueNavController.Factory
) : PresentableDialogFragment<CreateIssuePresenter.CreateIssueMvpView, CreateIssuePresenter>(),
    CreateIssuePresenter.CreateIssueMvpView, MediaFilesListener, SendActionResultCallback,
    HasAndroidInjector {

    /**
     * Filled by AndroidSupportInjection in onAttach and returned as-is by androidInjector(), so it
     * can be read only after attach.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    /**
     * Set in onCreateView and cleared in onDestroyView. Calls that use ?. on it do nothing outside
     * that window, while calls that use requireNotNull throw.
     */
    private var binding: FragmentCreateIssueBinding? = null

    @Inject
    lateinit var presenterFactory: CreateIssuePresenter.Factory

    /**
     * Assigned in onAttach from the injected mediaViewFactory, so it cannot be read before attach.
     */
    private lateinit var attachmentPermissionHandler: AttachmentPermissionHandler

    @Inject
    lateinit var mediaViewFactory: MediaViewFactory

    @Inject
    lateinit var screenRecordingClientFactory: ScreenRecordingClient.Factory

    @Inject
    lateinit var mediaBottomSheetFragment: MediaBottomSheetFragment

    /**
     * Stays null until prepareMediaPicker runs. Until then, activity results and pick requests
     * pass through ?. and are dropped.
     */
    private var mediaPicker: MediaPicker? = null

    /**
     * The key and id of the created issue are held while the transition screen is open, so
     * onTransitionResult can report them. Both are written to the saved state so they survive
     * recreation.
     */
    private var issueKey: String? = null
    private var issueId: Long? = null

    @Inject
    lateinit var issueScreenState: MutableIssueScreenState

    /**
     * These strings feed showInlineError: a heading and an optional body for each error state, and
     * a heading alone for noPermission.
     */
    private val unsupportedHeading by stringFor(R.string.create_require_unsupported_heading)
    private val unsupportedBody by stringFor(R.string.create_require_unsupported_body)
    private val noPermission by stringFor(R.string.create_no_permission)
    private val noPermissionOrNotFoundHeading by stringFor(R.string.create_no_permission_or_not_found_heading)
    private val noPermissionOrNotFoundBody by stringFor(R.string.create_no_permission_or_not_found_body)
    private val noMetaHeading by stringFor(R.string.create_no_meta_heading)
    private val noMetaBody by stringFor(R.string.create_no_meta_body)

    @Inject
    lateinit var adapter: IssueItemListAdapter

    /**
     * The dialog is built on first use, which can be the dismissal in onDestroyView. It is not
     * cancellable, so it stays up until show() leaves CreateLoading.
     */
    private val createLoadingDialog by lazy {
        ProgressDialog(requireContext()).apply {
            setMessage(getString(R.string.create_loading))
            setCancelable(false)
        }
    }

    /**
     * Parsed from the arguments once, on first read. It is used only by updateToolbarTitle to find
     * the parent issue.
     */
    private val createIssueParameters by lazy {
        CreateIssue.toArguments(requireArguments()).createIssueParameters
    }

    /**
     * Built while the fields initialise, so it is available from construction on, before attach.
     */
    private val navController = navControllerFactory.create(this)

    /**
     * Dialog creation and onResume are delegated to this object, so the fragment works the same
     * when shown as a dialog.
     */
    private val issueFragmentDelegate = DialogFragmentDelegate(this)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root itself.
        val localBinding = FragmentCreateIssueBinding.inflate(inflater, container, false)
        binding = localBinding
        return localBinding.root
    }

    override fun onAttach(context: Context) {
        // Injection has to happen first, because the next line reads the injected
        // mediaViewFactory.
        AndroidSupportInjection.inject(this)
        attachmentPermissionHandler = mediaViewFactory.getAttachmentPermissionHandler(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar menu and the adapter are set up before the base class's onViewCreated runs.
        setupToolbar()
        setupRecyclerView()
        super.onViewCreated(view, savedInstanceState)
        // The listener is tied to viewLifecycleOwner, so it is removed with the view. Its key
        // matches the one transitionIssue passes to the transition screen.
        navController.resultOwner.setFragmentResultListener(
            transitionIssueRequestKey,
            viewLifecycleOwner
        ) { _, _ -> onTransitionResult() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the progress dialog so it does not outlive the view, before the binding is
        // dropped.
        showCreateLoading(false)
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        issueFragmentDelegate.onCreateDialog()

    override fun onResume() {
        super.onResume()
        issueFragmentDelegate.onResume()
    }

    /**
     * Reads the same arguments bundle as createIssueParameters and finishCreateSuccess, and hands
     * the injected issueScreenState instance to the presenter.
     */
    override fun CreationExtras.createPresenter(): CreateIssuePresenter {
        val arguments = CreateIssue.toArguments(requireArguments())
        return presenterFactory.newInstance(
            arguments.srcScreen,
            arguments.createIssueParameters,
            arguments.analyticAttributeMeta,
            issueScreenState
        )
    }

    override fun getMvpView(): CreateIssuePresenter.CreateIssueMvpView = this

    /**
     * Maps a presenter state onto the views. projectLoadingV shows only for ProjectLoading and
     * fieldsLoadingV only for FieldsLoading. contentRv is hidden for ProjectLoading and
     * NoProjects. Example: CreateLoading disables submit, expands the app bar, shows the progress
     * dialog and hides the inline error through the else branch.
     */
    override fun show(state: CreateIssuePresenter.State) {
        val localBinding = requireNotNull(binding)
        val isProjectLoading = state is CreateIssuePresenter.State.ProjectLoading

        ViewUtils.visibleIf(isProjectLoading, localBinding.projectLoadingV)
        ViewUtils.visibleIf(state is CreateIssuePresenter.State.FieldsLoading, localBinding.fieldsLoadingV)
        ViewUtils.visibleIf(
            isProjectLoading.not() && state !is CreateIssuePresenter.State.NoProjects,
            localBinding.contentRv
        )

        // Every state other than Normal locks the submit action.
        lockActions(state !is CreateIssuePresenter.State.Normal)
        showCreateLoading(state is CreateIssuePresenter.State.CreateLoading)

        val isNoProjects = state is CreateIssuePresenter.State.NoProjects
        ViewUtils.visibleIf(isNoProjects, localBinding.noProjectsEsv)

        // The first matching branch wins. NoProjects only disables submit and leaves the inline
        // error as it was. Every state not listed hides the inline error.
        when {
            state is CreateIssuePresenter.State.UnsupportedCreate -> {
                showUnsupportedFieldsError(state.unsupportedFields, show = true)
            }

            state is CreateIssuePresenter.State.NoPermission -> showInlineError(noPermission, null, show = true)
            state is CreateIssuePresenter.State.NoPermissionOrNotFound -> showInlineError(
                noPermissionOrNotFoundHeading,
                noPermissionOrNotFoundBody,
                show = true
            )

            state is CreateIssuePresenter.State.NoMeta -> showInlineError(noMetaHeading, noMetaBody, show = true)
            isNoProjects -> disableCreate(true)
            else -> showInlineError(heading = null, body = null, show = false)
        }
    }

    /**
     * The summary argument is ignored; only the list goes to the adapter.
     */
    override fun showFields(summary: FieldLineItem<*>?, fields: List<FieldLineItem<*>>) {
        adapter.setData(fields)
    }

    /**
     * The ViewInfo is ignored; the adapter is told only the position.
     */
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

    /**
     * The result uses the keys "issueKey" and "issueId", the same keys onTransitionResult uses, so
     * the listener reads both paths the same way. Here issueId is always present.
     */
    override fun finishCreateSuccess(issueKey: String, issueId: Long) {
        val bundle = requireArguments()
        val requestKey = CreateIssue.toArguments(bundle).requestKey
        val resultBundle = Bundle().apply {
            putString("issueKey", issueKey)
            putLong("issueId", issueId)
        }
        navController.resultOwner.setFragmentResult(requestKey, resultBundle)
        navController.navigateBack()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("issueKey", issueKey)
        // The id is stored as Serializable so that a null Long can be saved, which putLong cannot
        // do.
        outState.putSerializable("issueId", issueId)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // With no saved state both fields keep their current values. They are only set later,
        // by transitionIssue.
        if (savedInstanceState == null) return
        issueKey = savedInstanceState.getString("issueKey")
        // The safe cast gives null when the key is missing or holds another type.
        issueId = savedInstanceState.getSerializable("issueId") as? Long
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Media results reach the picker only if prepareMediaPicker has already run.
        mediaPicker?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * The key and id are stored before navigating, so that when the transition screen answers on
     * transitionIssueRequestKey, onTransitionResult can pass them on.
     */
    override fun transitionIssue(
        issueKey: String,
        issueId: Long,
        transitionId: Long
    ) {
        this.issueKey = issueKey
        this.issueId = issueId
        val directions = CreateIssue.Actions.transitionIssue(
            TransitionIssue.Arguments(
                issueId,
                transitionId,
                null,
                transitionIssueRequestKey
            )
        )
        navController.navigate(directions)
    }

    override fun moveToItem(position: Int) {
        binding?.contentRv?.smoothScrollToPosition(position)
    }

    override fun navigateBack() {
        // The keyboard is hidden before leaving, so it does not stay open over the previous
        // screen.
        binding?.contentRv?.hideSoftKeyboard()
        navController.navigateBack()
    }

    override fun navigateUp() {
        binding?.contentRv?.hideSoftKeyboard()
        // When opened from a share intent, up is routed through the presenter's back request
        // instead of navigating up in the graph.
        if (isFromSendIntent()) {
            onBackPressed()
        } else {
            navController.navigateUp()
        }
    }

    /**
     * The tag check stops a second dialog from opening while one is already showing. The callback
     * is bound on every call, which also covers a dialog found by tag instead of one created here.
     */
    override fun showConfirmNavigateBack() {
        if (childFragmentManager.findFragmentByTag(
                CONFIRM_NAVIGATE_BACK_FRAGMENT_TAG
            ) == null
        ) {
            SimpleAlertDialogFragment.newInstance(
                messageResource = R.string.create_move_back_while_editing_body,
                positiveButton = R.string.create_move_back_while_editing_leave,
                negativeButton = R.string.create_move_back_while_editing_stay
            )
                .showNow(childFragmentManager, CONFIRM_NAVIGATE_BACK_FRAGMENT_TAG)
        }
        // showNow adds the dialog synchronously, so the lookup by tag inside this call finds it.
        bindConfirmNavigateBackCallback()
    }

    override fun showConfirmNavigateUp() {
        if (childFragmentManager.findFragmentByTag(
                CONFIRM_NAVIGATE_UP_FRAGMENT_TAG
            ) == null
        ) {
            SimpleAlertDialogFragment.newInstance(
                messageResource = R.string.create_move_up_while_editing_body,
                positiveButton = R.string.create_move_up_while_editing_leave,
                negativeButton = R.string.create_move_up_while_editing_stay
            )
                .showNow(childFragmentManager, CONFIRM_NAVIGATE_UP_FRAGMENT_TAG)
        }
        bindConfirmNavigateUpCallback()
    }

    /**
     * Does not navigate itself. The presenter decides whether to confirm first or to call
     * navigateBack.
     */
    fun onBackPressed() {
        presenter.onNavigateBackRequested()
    }

    /**
     * If no dialog with this tag exists, or it has another type, the safe cast leaves nothing
     * bound.
     */
    private fun bindConfirmNavigateBackCallback() {
        (childFragmentManager.findFragmentByTag(CONFIRM_NAVIGATE_BACK_FRAGMENT_TAG) as? SimpleAlertDialogFragment)
            ?.onPositiveButtonClicked = presenter::onNavigateBackConfirmed
    }

    private fun bindConfirmNavigateUpCallback() {
        (childFragmentManager.findFragmentByTag(CONFIRM_NAVIGATE_UP_FRAGMENT_TAG) as? SimpleAlertDialogFragment)
            ?.onPositiveButtonClicked = presenter::onNavigateUpConfirmed
    }

    /**
     * The picker gets the application context. Its activity launches run through this fragment's
     * startActivityForResult, so the results come back to onActivityResult above.
     */
    override fun prepareMediaPicker() {
        val appContext = requireActivity().applicationContext
        mediaPicker = mediaViewFactory.getMediaPicker(
            context = appContext,
            mediaFilesListener = this,
            activityResultCallback = { intent: Intent, requestCode: Int ->
                startActivityForResult(intent, requestCode)
            },
            analyticsScreenType = AnalyticsScreenTypes.createIssue,
            screenRecordingClientFactory = screenRecordingClientFactory,
            childFragmentManager = childFragmentManager
        )
    }

    override fun showFetchingUploadAttachmentMeta() {
        // Queued through the message delegate, so it shows after any messages already waiting.
        messageDelegate.addToDisplayQueue(SnackbarMessage(R.string.issue_attachment_upload_meta_fetching))
    }

    override fun addAttachment() {
        // The sheet's choice goes to the presenter's onAttachmentAdd, not straight to the picker.
        mediaBottomSheetFragment.showMediaBottomSheet(
            fragmentManager = childFragmentManager,
            listener = presenter::onAttachmentAdd
        )
    }

    override fun addAttachment(attachmentType: AttachmentType) {
        // Picking happens only inside the permission handler's callback, and only if mediaPicker
        // has been prepared.
        attachmentPermissionHandler.requestPermission(attachmentType) {
            mediaPicker?.pick(attachmentType)
        }
    }

    override fun attachImageList(
        imageList: List<Uri>,
        projectId: IdOrKey.ProjectIdOrKey,
        uploadSizeLimit: Long
    ) {
        // If any Uri has the file scheme and storage read permission is not granted, the error is
        // logged and the whole list is dropped, so nothing uploads.
        if (imageList.any { it.scheme == ContentResolver.SCHEME_FILE }) {
            if (ContextCompat.checkSelfPermission(requireContext(), READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                ErrorEventLogger.logError(IllegalStateException("Where could we receive file schema from? Raise a ticket"))
                return
            }
        }
        // Each Uri is wrapped as an upload item. If no uploader is returned for this project's
        // usage type, nothing is uploaded.
        imageList
            .map { MediaUploadItem(requireContext(), it) }
            .run {
                mediaViewFactory.getMediaUploadManager()
                    .getMediaUploader(CreateIssueUsageType(projectId))
                    ?.uploadAndFinalize(this)
            }
    }

    override fun onFilesPicked(mediaUploadItems: List<MediaUploadItem>) = presenter.onFilesPicked(mediaUploadItems)

    override fun onMediaPickerError(exception: Exception) {
        // A fresh request id is generated, although showError below does not use it.
        showError(exception, RequestUtils.nextId(), Message.DEFAULT_ACTION)
    }

    /**
     * requestCode is not passed on; only the error and the retry action reach the error delegate.
     */
    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        errorDelegate.handleError(error, action)
    }

    override fun showSubmitError(message: String) {
        // This tag is shared with showSubmitUnknownError, so only one submit-error dialog of
        // either kind is shown at a time.
        if (childFragmentManager.findFragmentByTag(
                SUBMIT_ERROR_FRAGMENT_TAG
            ) == null
        ) {
            SimpleAlertDialogFragment.newInstance(
                messageString = message,
                title = R.string.create_issue_error_title,
                positiveButton = com.atlassian.jira.infrastructure.ui.R.string.error_close
            )
                .showNow(childFragmentManager, SUBMIT_ERROR_FRAGMENT_TAG)
        }
    }

    override fun showUploadInProgress() {
        // requireView throws if no view exists, unlike the safe-call users of binding.
        requireView().makeSnackbar(
            resources.getString(R.string.transition_and_create_issue_attachment_upload_in_progress),
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun showSubmitUnknownError() {
        if (childFragmentManager.findFragmentByTag(
                SUBMIT_ERROR_FRAGMENT_TAG
            ) == null
        ) {
            SimpleAlertDialogFragment.newInstance(
                title = R.string.create_issue_error_title,
                messageResource = R.string.create_issue_error_message,
                positiveButton = com.atlassian.jira.infrastructure.ui.R.string.error_close
            )
                .showNow(childFragmentManager, SUBMIT_ERROR_FRAGMENT_TAG)
        }
    }

    /**
     * Example: fields titled "A" and "B" give the heading followed by "\n• A\n• B". Fields with a
     * null title are skipped.
     */
    private fun showUnsupportedFieldsError(unsupportedFields: Set<IssueField>, show: Boolean) {
        val fieldsTitle = unsupportedFields.mapNotNull { it.title }
            .joinToString(prefix = "\n\u2022 ", separator = "\n\u2022 ")
        showInlineError(
            heading = unsupportedHeading + fieldsTitle,
            body = unsupportedBody,
            show = show
        )
    }

    /**
     * When hidden, the text views keep their old text until the next show. A null heading or body
     * hides only that text view.
     */
    private fun showInlineError(heading: String?, body: String?, show: Boolean) {
        val localBinding = requireNotNull(binding)

        ViewUtils.visibleIf(show, localBinding.inlineErrorLl)

        if (show) {
            localBinding.inlineErrorHeadingTv.text = heading
            localBinding.inlineErrorBodyTv.text = body

            ViewUtils.visibleIf(heading != null, localBinding.inlineErrorHeadingTv)
            ViewUtils.visibleIf(body != null, localBinding.inlineErrorBodyTv)
        }
    }

    /**
     * The share-intent callbacks below pass their content straight to the presenter.
     */
    override fun onSendActionMediaResult(imageList: List<Uri>) {
        presenter.handleImageSendResult(imageList)
    }

    override fun onSendActionTextResult(text: String) {
        presenter.handleTextSendResult(text)
    }

    override fun onSendActionNotSupported(action: String?) {
        presenter.handleSendActionNotSupported(action)
    }

    override fun onSendActionMimeTypeNotSupported(type: String, action: String) {
        presenter.handleSendActionMymeTypeNotSupported(type, action)
    }

    /**
     * A new handler reads the hosting activity's launch intent. It reports back through the
     * SendActionResultCallback methods above.
     */
    override fun handleSendTextActionIntent() {
        SendActionIntentHandler(requireActivity().intent, this).handleText()
    }

    override fun handleSendMediaActionIntent() {
        SendActionIntentHandler(requireActivity().intent, this).handleMedia()
    }

    override fun setTitle(title: String?) {
        // Does nothing when no view exists.
        binding?.titleTb?.title = title
    }

    override fun showInsightsFieldConfigError() {
        val localBinding = requireNotNull(binding)
        localBinding.root.makeSnackbar(R.string.insights_config_error, Snackbar.LENGTH_LONG).show()
    }

    override fun showInsightsUnavailableError() {
        val localBinding = requireNotNull(binding)
        localBinding.root.makeSnackbar(R.string.insights_not_available_error, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Changes the title only for child issues. Example: issue type "Sub-task" under a parent key
     * fills both into create_issue_child_title. Without a parent, the title stays as it is.
     */
    override fun updateToolbarTitle(issueTypeName: String) {
        createIssueParameters.parent?.let { parent ->
            setTitle(
                getString(
                    R.string.create_issue_child_title,
                    issueTypeName,
                    parent.parentIssueKey
                )
            )
        }
    }

    private fun setupToolbar() {
        if (isFromSendIntent()) {
            binding?.titleTb?.setNavigationIcon(
                com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_close
            )
            // From a share intent, the close icon goes through the presenter's back
            // confirmation. The up icon below asks the presenter first.
            binding?.titleTb?.setNavigationOnClickListener { onBackPressed() }
        } else {
            binding?.titleTb?.setNavigationIcon(
                com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_up
            )
            binding?.titleTb?.setNavigationOnClickListener { presenter.onNavigateUpRequested() }
        }

        binding?.titleTb?.inflateMenu(R.menu.create_issue_menu)
        binding?.titleTb?.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.submit) {
                binding?.root?.hideSoftKeyboard()
                presenter.submit()
                true
            } else {
                false
            }
        }
    }

    /**
     * True for single and multiple share actions. A null intent gives false.
     */
    private fun isFromSendIntent(): Boolean {
        val intent = requireActivity().intent
        return intent?.action == Intent.ACTION_SEND || intent?.action == Intent.ACTION_SEND_MULTIPLE
    }

    /**
     * Setting a position collapses the app bar, and animates it when the scroll is animated.
     */
    private fun setupRecyclerView() {
        binding?.contentRv?.layoutManager = LinearLayoutManager(requireContext())
        binding?.contentRv?.adapter = adapter
        binding?.contentRv?.setListener(object : ScrollPublishingRecyclerView.SimpleOnScrollListener() {
            override fun onPositionSet(position: Int, animated: Boolean) {
                binding?.titleAbl?.setExpanded(false, animated)
            }
        })
    }

    /**
     * Locking also expands the app bar at once, without animation. Unlocking leaves the app bar as
     * it is.
     */
    private fun lockActions(lock: Boolean) {
        disableCreate(lock)
        if (lock) {
            binding?.titleAbl?.setExpanded(true, false)
        }
    }

    private fun disableCreate(disable: Boolean) {
        // This does nothing if the menu or the submit item is not present yet.
        binding?.titleTb?.menu?.findItem(R.id.submit)?.isEnabled = !disable
    }

    /**
     * A show request while the dialog is already up does nothing. Any false request calls dismiss.
     */
    private fun showCreateLoading(show: Boolean) {
        if (show && !createLoadingDialog.isShowing) {
            createLoadingDialog.show()
        } else if (!show) {
            createLoadingDialog.dismiss()
        }
    }

    /**
     * A per-fragment id, used only to make the transition request key unique to this instance.
     */
    private val uid: String by FragmentUid

    /**
     * The result reuses the keys from finishCreateSuccess. The issueId entry is added only when it
     * is non-null, and issueKey is written even if it is null.
     */
    private fun onTransitionResult() {
        val bundle = requireArguments()
        val requestKey = CreateIssue.toArguments(bundle).requestKey
        val resultBundle = Bundle().apply {
            putString("issueKey", issueKey)
            issueId?.let {
                putLong("issueId", it)
            }
        }
        navController.resultOwner.setFragmentResult(requestKey, resultBundle)
        navController.navigateBack()
    }

    /**
     * Built on first use from uid, so the listener in onViewCreated and the arguments in
     * transitionIssue share the same key.
     */
    private val transitionIssueRequestKey by lazy { "transitionIssue:$uid" }

    /**
     * Child-fragment tags used to find existing dialogs, so dialogs are not duplicated and their
     * callbacks can be bound again.
     */
    companion object {
        private const val CONFIRM_NAVIGATE_BACK_FRAGMENT_TAG = "CONFIRM_NAVIGATE_BACK_FRAGMENT"
        private const val CONFIRM_NAVIGATE_UP_FRAGMENT_TAG = "CONFIRM_NAVIGATE_UP_FRAGMENT"
        private const val SUBMIT_ERROR_FRAGMENT_TAG = "SUBMIT_ERROR_FRAGMENT"
    }
}
