/*
 * Runs the feedback form screen: the message, issue type, optional contact email, attachments and
 * privacy link, plus sending and reporting the result. The activity binds views to LiveData in
 * `FeedbackViewModel` and pushes user actions back into it. The view model survives configuration
 * changes, so `onCreate` separates a fresh start from a recreation to avoid repeating one-time
 * setup. Sending runs through up to three checks in `sendFeedback`. A cellular or max-size warning
 * dialog calls back into this activity to resend with that check skipped. `onSendCompleted` then
 * shows a success or error dialog, and dismissing the success dialog finishes the activity. The
 * optional screenshot is carried as an intent extra key and released whenever the screen is left
 * without the feedback going out.
 */
package com.atlassian.mobilekit.module.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.DeviceInfo
import com.atlassian.mobilekit.module.core.utils.isScreenshot
import com.atlassian.mobilekit.module.core.utils.SystemUtils
import com.atlassian.mobilekit.module.core.utils.removeLinksUnderline
import com.atlassian.mobilekit.module.feedback.analytics.AddAttachmentClicked
import com.atlassian.mobilekit.module.feedback.analytics.CloseFeedbackScreenClicked
import com.atlassian.mobilekit.module.feedback.analytics.ContactMeSwitched
import com.atlassian.mobilekit.module.feedback.analytics.FeedbackScreen
import com.atlassian.mobilekit.module.feedback.analytics.FeedbackScreenClosed
import com.atlassian.mobilekit.module.feedback.analytics.FeedbackSentFailed
import com.atlassian.mobilekit.module.feedback.analytics.FeedbackSentSuccess
import com.atlassian.mobilekit.module.feedback.analytics.FeedbackTypeChanged
import com.atlassian.mobilekit.module.feedback.analytics.FeedbackTypeClicked
import com.atlassian.mobilekit.module.feedback.analytics.OpenAttachmentClicked
import com.atlassian.mobilekit.module.feedback.analytics.PrivacyPolicyClicked
import com.atlassian.mobilekit.module.feedback.analytics.RemoveAttachmentClicked
import com.atlassian.mobilekit.module.feedback.analytics.SendFeedbackClicked
import com.atlassian.mobilekit.module.feedback.analytics.toAttachmentType
import com.atlassian.mobilekit.module.feedback.analytics.toFeedbackScreenSource
import com.atlassian.mobilekit.module.feedback.analytics.toFeedbackType
import com.atlassian.mobilekit.module.feedback.databinding.MkFbActivityFeedbackBinding
import com.atlassian.mobilekit.module.feedback.model.FeedbackResult
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener
import java.io.File

/**
 * Encodes the launch source as a single string extra. An `Other` source keeps its own type string,
 * so `Other("shake")` reads back as `Shake`.
 */
fun Intent.putLaunchSource(source: FeedbackLaunchSource) {
    val launchSourceValue = when (source) {
        is FeedbackLaunchSource.Shake -> "shake"
        is FeedbackLaunchSource.Settings -> "settings"
        is FeedbackLaunchSource.Other -> source.type
    }
    putExtra("launch_source", launchSourceValue)
}

/**
 * Inverse of `putLaunchSource`. A missing extra becomes `Other("")` rather than null, so callers
 * always get a source.
 */
fun Intent.getLaunchSource(): FeedbackLaunchSource {
    val launchSourceValue = getStringExtra("launch_source") ?: ""
    return when (launchSourceValue) {
        "shake" -> FeedbackLaunchSource.Shake
        "settings" -> FeedbackLaunchSource.Settings
        else -> FeedbackLaunchSource.Other(launchSourceValue)
    }
}

internal fun Intent.putFeedbackInstanceName(feedbackModuleInstanceName: String?) {
    putExtra("feedback_instance_name", feedbackModuleInstanceName)
}

/**
 * Maps a displayed issue-type label back to its model by comparing it with each value's label text
 * in the current context. Text that matches no label, including an empty field, falls back to
 * `Bug`.
 */
fun String.toIssueType(context: Context): IssueTypeModel {
    return IssueTypeModel.values().firstOrNull {
        this == context.getText(it.labelResId)
    } ?: IssueTypeModel.Bug
}

/**
 * Hosts the feedback dialogs and implements their callback interfaces; the warning dialogs cast
 * their host context to these interfaces in `onAttach`.
 */
class FeedbackActivity :
    AppCompatActivity(),
    ProgressDialogActions,
    SendFeedbackListener,
    FeedbackTypeDialogFragment.OnFeedbackTypeDialogPositiveClick,
    FeedbackCellularSizeWarningDialogFragment.OnFeedbackCellularWarningDialogPositiveClick,
    FeedbackAttachmentsMaxSizeWarningDialogFragment.OnFeedbackMaxSizeWarningDialogPositiveClick,
    FeedbackSuccessDialogFragment.OnFeedbackSuccessDialogDismiss {

    /**
     * The companion is the factory other code uses to build the launch intent, so callers need no
     * instance of this activity.
     */
    companion object : FeedbackIntentFactory {

        override fun getIntent(
            src: Context,
            screenshotKey: String?,
            launchSource: FeedbackLaunchSource,
            feedbackModuleInstanceName: String,
        ): Intent =
            Intent(src, FeedbackActivity::class.java).apply {
                putLaunchSource(launchSource)
                putFeedbackInstanceName(feedbackModuleInstanceName)
                // Starting an activity from a non-activity context such as an application context
                // requires a new task.
                if (src !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // The screenshot key is added only when non-empty, so `getScreenshotKey` returns
                // null when there is no screenshot.
                if (!screenshotKey.isNullOrEmpty()) {
                    putExtra("screenshot_key", screenshotKey)
                }
            }

        override fun getFeedbackActivityClass() = FeedbackActivity::class.java
    }

    /**
     * Scoped to this activity by `viewModels`, so attachments, issue type and loading state
     * outlive rotation while the views are rebuilt.
     */
    internal val viewModel: FeedbackViewModel by viewModels()
    private val deviceInfo by lazy { DeviceInfo(applicationContext) }
    internal lateinit var binding: MkFbActivityFeedbackBinding
    private lateinit var attachmentAdapter: AttachmentAdapter
    private lateinit var mediaPicker: MediaPicker
    /**
     * True from the moment the loading state is shown until a failed result resets it. `onDestroy`
     * reads it to keep the screenshot while a send is in flight or has succeeded.
     */
    private var feedbackSent = false
    private var experienceTracker: FeedbackExperienceTracker? = null
    private var connectionChecker: ConnectionChecker = ConnectionCheckerImpl()
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity is started. Results are forwarded to the picker under its
     * video-and-image action.
     */
    private val mediaLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            mediaPicker.handleActivityResult(mediaPicker.videoImagePickAction, activityResult.resultCode, activityResult.data)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the init steps, because it registers the module instance name and the
        // send listener on the view model that they read from.
        injectDependencies()
        // A non-null saved state means the activity is being recreated, and the same value is then
        // true after process restoration as well.
        val isConfigurationChange = savedInstanceState != null
        binding = MkFbActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFeedbackInput()
        initToolbar()
        initAddAttachments()
        initAttachments()
        initPrivacyPolicy()
        initSendingState()
        initEmail(isConfigurationChange)
        initFeedbackType()
        // One-time work for a fresh start: the screen analytics event, keyboard focus, and handing
        // the screenshot key to the view model, so a recreation does not add the screenshot
        // attachment twice.
        if (!isConfigurationChange) {
            viewModel.analytics?.sendEvent(FeedbackScreen(intent.getLaunchSource().toFeedbackScreenSource()))
            focusOnFeedbackEditText()
            getScreenshotKey()?.let {
                viewModel.onScreenshotAvailable(it)
            }
        }
    }

    private fun initFeedbackInput() {
        binding.content.feedbackInput.hint = getString(viewModel.uiConfig.hintTextResourceId)
    }

    private fun injectDependencies() {
        viewModel.registerFeedbackModuleInstanceName(
            intent.getStringExtra("feedback_instance_name"),
        )
        viewModel.registerSendFeedbackListener(this)
        experienceTracker = viewModel.experienceTracker
    }

    private fun initFeedbackType() {
        binding.content.feedbackTypeContainer.setOnClickListener {
            viewModel.analytics?.sendEvent(FeedbackTypeClicked())
            // The dialog's preselection is taken from the currently displayed label text, not from
            // the view model.
            FeedbackTypeDialogFragment.show(this, binding.content.feedbackTypeInput.text.toString().toIssueType(this))
        }
        // LiveData also delivers the current value whenever the observer becomes active, so the
        // type-changed event fires on each creation as well as after a real choice.
        viewModel.issueType.observe(this) {
            viewModel.analytics?.sendEvent(FeedbackTypeChanged(it.toFeedbackType()))
            binding.content.feedbackTypeInput.setText(
                getString(it.labelResId),
            )
        }
    }

    private fun showFeedbackInfoDialog(feedbackInfoDialogType: FeedbackInfoDialogType) {
        FeedbackInfoDialogFragment.show(this, feedbackInfoDialogType)
    }

    /**
     * The screenshot key lives only in the intent extras; removing it stops later release calls
     * from releasing the same resource again.
     */
    private fun getScreenshotKey(): String? = intent.getStringExtra("screenshot_key")

    private fun removeScreenshotKey() {
        intent.removeExtra("screenshot_key")
    }

    private fun initSendingState() {
        viewModel.isLoading.observe(this) {
            if (it) {
                showLoadingState()
            } else {
                hideLoadingState()
            }
        }
    }

    private fun showLoadingState() {
        binding.progressIndicator.visibility = View.VISIBLE
        binding.toolbarTitle.text = getString(R.string.mk_fb_sending)
        binding.toolbar.setNavigationIconTint(getColor(R.color.mk_fb_toolbarControlsInactive))
        binding.toolbar.menu.findItem(R.id.action_send).isEnabled = false

        binding.content.feedbackInput.isEnabled = false
        binding.content.canContactMeSwitch.isEnabled = false
        binding.content.addAttachment.isEnabled = false
        binding.content.feedbackEmailInputLayout.isEnabled = false
        // Marks a send as in progress. `hideLoadingState` leaves this flag alone, and only a
        // failed result clears it.
        feedbackSent = true
    }

    private fun hideLoadingState() {
        binding.progressIndicator.visibility = View.GONE
        binding.toolbarTitle.text = getString(R.string.mk_fb_send_feedback)
        binding.toolbar.setNavigationIconTint(getColor(R.color.mk_fb_toolbarControlsActive))
        binding.toolbar.menu.findItem(R.id.action_send).isEnabled = true

        binding.content.feedbackInput.isEnabled = true
        binding.content.canContactMeSwitch.isEnabled = true
        binding.content.addAttachment.isEnabled = true
        binding.content.feedbackEmailInputLayout.isEnabled = true
    }

    /**
     * Re-validates the email on every edit. It is attached only while the email field is
     * displayed.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            viewModel.canSendFeedback(s)
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            /* not used */
        }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            /* not used */
        }
    }

    private fun initEmail(isConfigurationChange: Boolean) {
        // On recreation the switch and email text are left as they are, so the cached preset does
        // not overwrite what the user changed.
        if (!isConfigurationChange) {
            binding.content.canContactMeSwitch.isChecked = viewModel.canBeContactedPreset()
            viewModel.cachedUiEmail()?.let {
                binding.content.feedbackEmailInput.setText(it)
            }
        }
        // The email field shows when the config forces it on, or when no email is already known
        // and contact-me is on. For example, with always-on false, no provided email and the
        // switch checked, the field is displayed.
        viewModel.setEmailDisplayed(
            viewModel.isEmailFieldAlwaysOn() ||
                (!viewModel.isEmailProvided() && binding.content.canContactMeSwitch.isChecked),
        )

        // Only `None` and `IncorrectEmail` change the field. An incorrect email shows the error
        // and moves focus to the field, and any other value leaves the current error text in
        // place.
        viewModel.validationError.observe(this) {
            if (it == FeedbackValidationError.None) {
                binding.content.feedbackEmailInputLayout.error = null
            } else if (it == FeedbackValidationError.IncorrectEmail) {
                binding.content.feedbackEmailInputLayout.error = getString(R.string.mk_fb_email_error)
                binding.content.feedbackEmailInput.requestFocus()
            }
        }

        viewModel.isEmailDisplayed.observe(this) {
            if (it) {
                binding.content.feedbackEmailInput.addTextChangedListener(textWatcher)
                binding.content.feedbackEmailInputLayout.visibility = View.VISIBLE
            } else {
                // Hiding the field also drops its watcher and clears any validation error, so a
                // stale error cannot reappear. `INVISIBLE` keeps the layout space reserved.
                binding.content.feedbackEmailInput.removeTextChangedListener(textWatcher)
                viewModel.setValidationError(FeedbackValidationError.None)
                binding.content.feedbackEmailInputLayout.visibility = View.INVISIBLE
            }
        }

        // `isConfigurationChange` is captured from `onCreate`, so whether this listener sends the
        // switch analytics is fixed for the life of the instance.
        binding.content.canContactMeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isConfigurationChange) {
                viewModel.analytics?.sendEvent(ContactMeSwitched(isChecked))
            }
            viewModel.setEmailDisplayed(
                viewModel.isEmailFieldAlwaysOn() ||
                    (isChecked && !viewModel.isEmailProvided()),
            )
        }

        // System back mirrors the toolbar navigation button: it sends a close event, aborts the
        // experience tracker and finishes without sending.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.analytics?.sendEvent(CloseFeedbackScreenClicked())
                    experienceTracker?.abort("closeFeedbackScreen")
                    finish()
                }
            },
        )
    }

    private fun initPrivacyPolicy() {
        binding.content.seeOurPrivacyPolicyLabel.apply {
            text = HtmlCompat.fromHtml(getString(R.string.mk_fb_consent_to_contact_privacy), HtmlCompat.FROM_HTML_MODE_LEGACY)
            movementMethod = LinkMovementMethod.getInstance()
            removeLinksUnderline()
            // Returning false leaves the touch unconsumed, so `LinkMovementMethod` still opens the
            // link. The analytics event is sent once per touch, on `ACTION_UP`.
            setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    viewModel.analytics?.sendEvent(PrivacyPolicyClicked())
                }
                view.performClick()
                false
            }
        }
    }

    private fun initAttachments() {
        attachmentAdapter = AttachmentAdapter(
            object : ItemClickListener {
                override fun onItemClicked(data: MediaUri) {
                    viewModel.analytics?.sendEvent(OpenAttachmentClicked())
                    launchViewIntent(data)
                }

                override fun onRemoveClicked(data: MediaUri) {
                    viewModel.analytics?.sendEvent(RemoveAttachmentClicked())
                    viewModel.removeAttachment(data)
                    // Removing the screenshot also releases its resource and drops the key, so
                    // `onDestroy` does not release it a second time.
                    if (data.isScreenshot()) {
                        viewModel.releaseResource(getScreenshotKey())
                        removeScreenshotKey()
                    }
                }
            },
        )
        binding.content.recyclerView.adapter = attachmentAdapter
        viewModel.attachments.observe(this) {
            // The scroll runs in the commit callback, after the new list has been applied, so a
            // newly added attachment at the front is brought into view.
            attachmentAdapter.submitList(it) {
                binding.content.recyclerView.layoutManager?.scrollToPosition(0)
            }
        }
    }

    private fun initAddAttachments() {
        // The picker launches its intents through `mediaLauncher`, so the picked files come back
        // through that launcher's callback into `onFilesPicked`.
        mediaPicker = MediaPicker(
            activity = this,
            mediaPickerListener = object : MediaPickerListener {
                override fun onFilesPicked(uris: List<MediaUri>) {
                    Sawyer.unsafe.d("FeedbackActivity", "Files picked: %s", uris.toString())
                    viewModel.addAttachment(uris)
                }
            },
            activityLauncher = { intent, _ ->
                mediaLauncher.launch(intent)
            },
        )
        binding.content.addAttachment.setOnClickListener {
            viewModel.analytics?.sendEvent(AddAttachmentClicked())
            mediaPicker.pickVideoAndImage()
        }
    }

    private fun initToolbar() {
        binding.toolbarTitle.text = getString(viewModel.uiConfig.toolbarTitleTextResourceId)
        binding.toolbar.apply {
            setNavigationOnClickListener {
                viewModel.analytics?.sendEvent(CloseFeedbackScreenClicked())
                experienceTracker?.abort("closeFeedbackScreen")
                finish()
            }
            menu.findItem(R.id.action_send).setOnMenuItemClickListener {
                viewModel.analytics?.sendEvent(SendFeedbackClicked())
                // The message is trimmed, so whitespace-only input counts as empty and gets the
                // empty-feedback dialog.
                val feedback = binding.content.feedbackInput.text.toString().trim()
                // Checks run in order: empty message, then no connectivity, then the actual send.
                // Each failure shows an info dialog and sends nothing.
                if (feedback.isEmpty()) {
                    showFeedbackInfoDialog(FeedbackInfoDialogType.EmptyFeedbackError)
                } else if (!deviceInfo.hasConnectivity()) {
                    showFeedbackInfoDialog(FeedbackInfoDialogType.OfflineError)
                } else {
                    SystemUtils.hideSoftKeyboard(binding.content.feedbackInput)
                    sendFeedback(feedback)
                }
                // Returning true marks the menu click as handled whichever branch ran.
                true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.analytics?.sendEvent(FeedbackScreenClosed())
        // The screenshot is released only when the screen really goes away without feedback in
        // flight or sent. A rotation keeps it, and a successful send released it already in
        // `onSendCompleted`.
        if (!isChangingConfigurations && !feedbackSent) {
            viewModel.releaseResource(getScreenshotKey())
            removeScreenshotKey()
        }
        viewModel.unregisterSendFeedbackListener(this)
    }

    /**
     * Only sets the loading flag; the `isLoading` observer applies the disabled UI and sets
     * `feedbackSent`.
     */
    fun showProgressDialog() {
        viewModel.setLoading(true)
    }

    override fun dismissProgressDialog() {
        viewModel.setLoading(false)
    }

    private fun focusOnFeedbackEditText() {
        binding.content.feedbackInput.requestFocus()
        showKeyboard()
    }

    private fun atlassianCanContactMe() = binding.content.canContactMeSwitch.isChecked

    internal fun sendFeedback(
        message: String,
        needCheckAttachmentCellularSize: Boolean = true,
        needCheckAttachmentMaxSize: Boolean = true,
    ) {
        // The email is validated only when its field is displayed; a hidden field counts as
        // correct and is sent as null.
        val isEmailDisplayed = viewModel.isEmailDisplayed.value == true
        val isEmailCorrect = when (isEmailDisplayed) {
            true -> viewModel.canSendFeedback(binding.content.feedbackEmailInput.text)
            else -> true
        }
        val attachmentsValue = viewModel.attachments.value.orEmpty()
        // Each later check runs only if the earlier ones passed. The flags let the warning-dialog
        // callbacks skip checks the user has already confirmed.
        val isSizeCorrect = when {
            !isEmailCorrect -> false
            !needCheckAttachmentCellularSize -> true
            else -> {
                val attachmentsSize = viewModel.totalAttachmentsSize(attachmentsValue)
                when {
                    // For example, on a metered connection with attachments larger than
                    // `maxMobileNetworkAttachmentsSize`, this shows the cellular warning and
                    // stops. Its Send button calls back with `needCheckAttachmentCellularSize =
                    // false`, and the max-size check then still runs.
                    onlyMobileConnection() && attachmentsSize > FeedbackViewModel.maxMobileNetworkAttachmentsSize -> {
                        FeedbackCellularSizeWarningDialogFragment.show(this, attachmentsSize)
                        false
                    }
                    else -> true
                }
            }
        }

        // If any attachment is over the maximum, the max-size warning is shown. Confirming it
        // resends with both size checks off.
        val isMaxSizeCorrect = when {
            !isEmailCorrect || !isSizeCorrect -> false
            !needCheckAttachmentMaxSize -> true
            else -> when {
                viewModel.areAllAttachmentsWithinMaxSize(attachmentsValue) -> true
                else -> {
                    FeedbackAttachmentsMaxSizeWarningDialogFragment.show(this)
                    false
                }
            }
        }

        if (isMaxSizeCorrect) {
            val issueType = viewModel.issueType.value
            // The attachment list passed here is the same snapshot the size checks examined.
            viewModel.sendFeedback(
                message,
                atlassianCanContactMe(),
                attachmentsValue,
                email = when {
                    isEmailDisplayed -> binding.content.feedbackEmailInput.text.toString()
                    else -> null
                },
                issueType = issueType?.issueType,
            )
            // The loading state is entered only after the view-model send has been requested.
            showProgressDialog()
        }
    }

    private fun onlyMobileConnection(): Boolean = connectionChecker.isConnectionMetered(this)

    override fun onSendCompleted(result: FeedbackResult) {
        // Results that arrive while the activity is below `STARTED` are dropped: no analytics, no
        // dialog and no screenshot release here.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            trackResult(result)

            when (result) {
                is FeedbackResult.Success -> {
                    // After success the screenshot is released here. The success dialog's dismiss
                    // callback then finishes the activity.
                    viewModel.releaseResource(getScreenshotKey())
                    showFeedbackInfoDialog(FeedbackInfoDialogType.SuccessFeedbackInfo(viewModel.uiConfig))
                }

                else -> {
                    showFeedbackInfoDialog(FeedbackInfoDialogType.GeneralError)
                    // Clearing the flag makes `onDestroy` release the screenshot again if the user
                    // leaves after a failure.
                    feedbackSent = false
                }
            }
        }
    }

    /**
     * Reports the outcome to analytics and the experience tracker using the form state at
     * completion time. Failures carry the throwable's message, or an empty string when it has
     * none.
     */
    private fun trackResult(result: FeedbackResult) {
        when (result) {
            is FeedbackResult.Success -> {
                viewModel.analytics?.sendEvent(
                    FeedbackSentSuccess(
                        type = viewModel.issueType.value?.toFeedbackType(),
                        contactMe = atlassianCanContactMe(),
                        uiProvidedEmail = viewModel.isEmailDisplayed.value == true,
                        attachments = viewModel.attachments.value.orEmpty().map { it.toAttachmentType() },
                    ),
                )
                experienceTracker?.success()
            }

            is FeedbackResult.Failed -> {
                viewModel.analytics?.sendEvent(
                    FeedbackSentFailed(
                        type = viewModel.issueType.value?.toFeedbackType(),
                        contactMe = atlassianCanContactMe(),
                        uiProvidedEmail = viewModel.isEmailDisplayed.value == true,
                        attachments = viewModel.attachments.value.orEmpty().map { it.toAttachmentType() },
                        errorType = result.throwable.message.orEmpty(),
                    ),
                )
                experienceTracker?.fail(result.throwable)
            }
        }
    }

    private fun showKeyboard() {
        // Posted with a 300 ms delay rather than called directly during `onCreate`, which gives
        // the window time to take focus so the soft-input request can take effect.
        binding.content.feedbackInput.postDelayed(
            {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(binding.content.feedbackInput, InputMethodManager.SHOW_IMPLICIT)
            },
            300L,
        )
    }

    private fun launchViewIntent(mediaUri: MediaUri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val path = mediaUri.uri.path
        // Screenshot files are shared through this app's feedback `FileProvider` authority, so the
        // viewer gets a content URI it can read with the granted permission. Other attachments use
        // their URI unchanged.
        if (mediaUri.isScreenshot() && path != null) {
            val fullPath = FileProvider.getUriForFile(this, "$packageName.feedback.fileprovider", File(path))
            intent.setDataAndType(fullPath, mediaUri.mimeType)
        } else {
            intent.setDataAndType(mediaUri.uri, mediaUri.mimeType)
        }

        // Verify that the intent will resolve to an activity
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Only updates the view model; the `issueType` observer then refreshes the label and sends the
     * change event.
     */
    override fun onFeedbackTypeDialogPositiveClick(dialog: DialogFragment, choice: IssueTypeModel) {
        viewModel.setIssueType(choice)
    }

    /**
     * The user accepted the cellular upload, so the send is retried without that check; the
     * max-size check still applies.
     */
    override fun onFeedbackCellularWarningDialogPositiveClick() {
        sendFeedback(binding.content.feedbackInput.text.toString().trim(), needCheckAttachmentCellularSize = false)
    }

    /**
     * The user accepted sending oversized attachments, which comes after the cellular check, so
     * both size checks are skipped.
     */
    override fun onFeedbackMaxSizeWarningDialogPositiveClick() {
        sendFeedback(
            message = binding.content.feedbackInput.text.toString().trim(),
            needCheckAttachmentCellularSize = false,
            needCheckAttachmentMaxSize = false,
        )
    }

    override fun onFeedbackSuccessDialogDismiss() {
        finish()
    }
}
