/*
 * Exposes the feedback screen's state as LiveData: issue type, loading flag, email visibility,
 * email error and attachment list. Reads and sends are forwarded to the module picked by
 * registerFeedbackModuleInstanceName, which must run first. Until then, module calls are skipped
 * and the boolean queries return false. Adding or removing an attachment sends an analytics event,
 * and the size helpers let callers check the byte limits.
 */
package com.atlassian.mobilekit.module.feedback

import android.app.Application
import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.atlassian.mobilekit.module.feedback.analytics.AttachmentAdded
import com.atlassian.mobilekit.module.feedback.analytics.AttachmentRemoved
import com.atlassian.mobilekit.module.feedback.analytics.FeedbackAnalytics
import com.atlassian.mobilekit.module.feedback.analytics.toAttachmentType
import com.atlassian.mobilekit.module.feedback.model.FeedbackUiConfig
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * False for null or empty text. Otherwise the whole text must match Android's EMAIL_ADDRESS
 * pattern, so a valid address with extra text around it fails.
 */
internal fun CharSequence?.isValidEmail() =
    !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * State of the feedback screen. It talks to the feedback module instance whose name the screen was
 * opened with.
 */
internal class FeedbackViewModel(application: Application) : AndroidViewModel(application) {

    // Limits are in bytes: 10 MiB is 10,485,760 and 25 MiB is 26,214,400.
    companion object {
        /** Above this total, sending over a metered connection asks first. */
        const val maxMobileNetworkAttachmentsSize = 10L * 1024 * 1024

        /** No single attachment may be larger than this. */
        const val maxAttachmentSize = 25L * 1024 * 1024
    }

    // Null until registerFeedbackModuleInstanceName runs, or if no module is found under the name.
    // Every call through it is then skipped.
    private var feedbackModule: FeedbackModuleApi? = null

    var analytics: FeedbackAnalytics? = null
        private set

    // Falls back to a default FeedbackUiConfig when no module is set.
    val uiConfig: FeedbackUiConfig
        get() = feedbackModule?.getFeedbackUiConfig() ?: FeedbackUiConfig()

    val experienceTracker: FeedbackExperienceTracker?
        get() = feedbackModule?.getExperienceTracker()

    private val _issueType = MutableLiveData(IssueTypeModel.Bug)
    val issueType: LiveData<IssueTypeModel> = _issueType

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _isEmailDisplayed = MutableLiveData(false)
    val isEmailDisplayed: LiveData<Boolean> = _isEmailDisplayed

    private val _validationError = MutableLiveData<FeedbackValidationError>(FeedbackValidationError.None)
    val validationError: LiveData<FeedbackValidationError> = _validationError

    private val _attachments = MutableLiveData<List<MediaUri>>(emptyList())
    val attachments: LiveData<List<MediaUri>> = _attachments

    fun registerFeedbackModuleInstanceName(feedbackModuleInstanceName: String?) {
        // A null name selects FeedbackModule.DEFAULT_INSTANCE_NAME for both the module and its
        // analytics.
        feedbackModule = FeedbackModule.obtainNamedFeedbackModule(feedbackModuleInstanceName ?: FeedbackModule.DEFAULT_INSTANCE_NAME)
        analytics = FeedbackModule.obtainAnalytics(feedbackModuleInstanceName ?: FeedbackModule.DEFAULT_INSTANCE_NAME)
    }

    fun registerSendFeedbackListener(listener: SendFeedbackListener) {
        feedbackModule?.registerSendFeedbackListener(listener)
    }

    fun unregisterSendFeedbackListener(listener: SendFeedbackListener) {
        feedbackModule?.unregisterSendFeedbackListener(listener)
    }

    /**
     * The stored screenshot becomes the first attachment. The image store reads its database, which
     * is not done on the main thread.
     */
    fun onScreenshotAvailable(screenshotKey: String) {
        val module = feedbackModule ?: return
        viewModelScope.launch {
            // Leaves the list unchanged if the module has no file for the key.
            val file = withContext(Dispatchers.IO) { module.getThumbnailFile(screenshotKey) } ?: return@launch
            // The size is the file length in bytes, so the screenshot counts toward the attachment
            // limits like any other item.
            val screenshot = MediaUri(Uri.fromFile(file), "feedback_screenshot", file.length(), "image/png")
            // Prepending keeps the screenshot first, even if attachments were added while the
            // lookup ran.
            _attachments.value = listOf(screenshot) + _attachments.value.orEmpty()
        }
    }

    fun addAttachment(uris: List<MediaUri>) {
        uris.forEach { analytics?.sendEvent(AttachmentAdded(it.toAttachmentType())) }
        // Appends in the given order. Duplicates are not filtered out.
        _attachments.value = _attachments.value.orEmpty() + uris
    }

    fun removeAttachment(uri: MediaUri) {
        analytics?.sendEvent(AttachmentRemoved(uri.toAttachmentType()))
        // List minus removes only the first element equal to uri, so of two equal entries one
        // stays.
        _attachments.value = _attachments.value.orEmpty() - uri
    }

    fun releaseResource(resourceKey: String?) {
        resourceKey?.let { feedbackModule?.releaseResource(it) }
    }

    // Adds up the reported sizes, with 0 for an empty list. For example, 4 MiB plus 7 MiB gives 11
    // MiB, which is above maxMobileNetworkAttachmentsSize.
    fun totalAttachmentsSize(attachments: List<MediaUri>): Long = attachments.sumOf { it.size }

    // True for an empty list. A file of exactly 25 MiB still passes, because the check uses <=.
    fun areAllAttachmentsWithinMaxSize(attachments: List<MediaUri>): Boolean =
        attachments.all { it.size <= maxAttachmentSize }

    fun setIssueType(issueType: IssueTypeModel) {
        _issueType.value = issueType
    }

    fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    fun setEmailDisplayed(isDisplayed: Boolean) {
        _isEmailDisplayed.value = isDisplayed
    }

    fun setValidationError(error: FeedbackValidationError) {
        _validationError.value = error
    }

    /**
     * Checks the typed email and shows or clears the error for it.
     */
    fun canSendFeedback(email: CharSequence?): Boolean {
        val isValid = email.isValidEmail()
        setValidationError(if (isValid) FeedbackValidationError.None else FeedbackValidationError.IncorrectEmail)
        return isValid
    }

    // Like the queries below, this returns false, or null for the email, when no module is
    // registered.
    fun canBeContactedPreset(): Boolean = feedbackModule?.canBeContacted() ?: false

    fun cachedUiEmail(): String? = feedbackModule?.cachedUiEmail()

    fun isEmailFieldAlwaysOn(): Boolean = feedbackModule?.isEmailFieldAlwaysOn() ?: false

    fun isEmailProvided(): Boolean = feedbackModule?.isEmailProvided() ?: false

    fun sendFeedback(
        message: String,
        consentToContact: Boolean,
        attachments: List<MediaUri>,
        email: String?,
        issueType: JiraIssueType?
    ) {
        // A null issue type is sent as JiraIssueType.BUG. With no module, nothing is sent.
        feedbackModule?.sendFeedback(message, consentToContact, attachments, email, issueType ?: JiraIssueType.BUG)
    }
}
