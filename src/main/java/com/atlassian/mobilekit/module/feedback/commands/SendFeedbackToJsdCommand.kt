/*
 * Sends a user's feedback as a JSD request and reports the outcome to the receiver. Each
 * attachment is uploaded first, then one create request is built from the form, the customer
 * information, ApiConfig and the upload results. Because run wraps its work in runBlocking, it
 * blocks the calling thread until the uploads and the create call finish, and these happen one
 * after another. A failed upload does not stop the request; it shows up in the attachment summary
 * instead. Cancellation is rethrown in both places rather than reported as a failure.
 */
package com.atlassian.mobilekit.module.feedback.commands

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.Receiver
import com.atlassian.mobilekit.module.core.UiNotifier
import com.atlassian.mobilekit.module.core.utils.ContentUriRequestBody
import com.atlassian.mobilekit.module.core.utils.deleteScreenshot
import com.atlassian.mobilekit.module.core.utils.isScreenshot
import com.atlassian.mobilekit.module.feedback.FeedbackDataProvider
import com.atlassian.mobilekit.module.feedback.JiraIssueType
import com.atlassian.mobilekit.module.feedback.model.ApiConfig
import com.atlassian.mobilekit.module.feedback.model.CreateIssueRequest
import com.atlassian.mobilekit.module.feedback.model.FeedbackResult
import com.atlassian.mobilekit.module.feedback.network.CreateRequest
import com.atlassian.mobilekit.module.feedback.network.JsdClient
import com.atlassian.mobilekit.module.feedback.network.RequestField
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import java.io.IOException
import java.util.concurrent.CancellationException

@SuppressWarnings("TooGenericExceptionCaught")
internal class SendFeedbackToJsdCommand(
    receiver: Receiver<FeedbackResult>,
    uiNotifier: UiNotifier,
    private var createRequest: CreateIssueRequest,
    private val feedbackDataProvider: FeedbackDataProvider,
    private val jsdClient: JsdClient,
    private val attachments: List<MediaUri>,
    private val context: Context,
    private val issueType: JiraIssueType,
    private val apiConfig: ApiConfig,
) : AbstractCommand<FeedbackResult>(receiver, uiNotifier) {

    /**
     * One Gson instance for the command, used only to serialise the custom fields data into the
     * additional context text.
     */
    private val gson = Gson()

    override fun run(): Unit = runBlocking {
        Sawyer.safe.recordBreadcrumb("Posting feedback", emptyMap<String, String>())
        // This runs outside the try because createAttachments catches its own failures and only
        // lets cancellation escape.
        val attachmentResults = createAttachments(attachments)

        try {
            val request = constructRequest(createRequest, attachmentResults, issueType, apiConfig)
            jsdClient.createFeedback(request)
            // The receiver is told about success before the screenshot is deleted. Deletion
            // happens only on success, so a failed send leaves the screenshot file in place.
            updateReceiver(FeedbackResult.Success)
            deleteScreenshotAttachment()
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being turned into a Failed
            // result.
            throw e
        } catch (e: Exception) {
            Sawyer.safe.recordBreadcrumb("Failed to send feedback request", mapOf("error" to e.javaClass.name))
            // IOExceptions count as expected network failures and only leave a breadcrumb. Any
            // other exception is also reported through wtf.
            if (e !is IOException) {
                Sawyer.safe.wtf("SendFeedbackToJsdCommand", e, "Unable to send feedback")
            }
            updateReceiver(FeedbackResult.Failed(e))
        }
    }

    private fun constructRequest(
        createRequest: CreateIssueRequest,
        attachmentResults: List<AttachmentResult>,
        issueType: JiraIssueType,
        apiConfig: ApiConfig,
    ): CreateRequest {
        // listOfNotNull drops the attachment field when no upload succeeded. Every other builder
        // always returns a field.
        val request = CreateRequest(
            listOfNotNull(
                RequestField("email", customerEmail(createRequest, feedbackDataProvider.customerInformation)),
                issueType.toFeedbackTypeField(apiConfig),
                RequestField("summary", createRequest.summary),
                RequestField("description", createRequest.description),
                attachmentField(attachmentResults),
                canBeContactedField(createRequest.consentToContact, apiConfig),
                additionalContextField(
                    createRequest,
                    feedbackDataProvider.customerInformation,
                    attachmentResults.createAttachmentSummary(),
                    apiConfig,
                    feedbackDataProvider.customFieldsData,
                    gson
                ),
                componentsField(feedbackDataProvider.customerInformation.components)
            )
        )
        return request
    }

    // A failed upload is recorded as a result instead of aborting the whole feedback request.
    private suspend fun createAttachments(attachments: List<MediaUri>) = attachments.map { file ->
        val contentType = "application/octet-stream".toMediaType()
        // Every part uses the form name "file" and a generic octet-stream type, whatever the real
        // file type is. The body reads the content URI through the content resolver.
        val part = MultipartBody.Part.createFormData(
            name = "file",
            filename = file.name,
            body = ContentUriRequestBody(file.uri, context.contentResolver, contentType)
        )
        val result: AttachmentResult = try {
            // first() throws on an empty response, and that exception is caught below and becomes
            // a Failed result for this file.
            val attachmentResult = jsdClient.uploadAttachment(part).first()
            AttachmentResult.Success(attachmentResult)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Sawyer.safe.recordBreadcrumb("Failed to upload feedback attachment", mapOf("error" to e.javaClass.name))
            if (e !is IOException) {
                Sawyer.safe.wtf("SendFeedbackToJsdCommand", e, "Failed to upload feedback attachment")
            }
            AttachmentResult.Failed(e)
        }
        result
    }

    private fun deleteScreenshotAttachment() {
        // Only the first attachment that is a screenshot is deleted. If there is none, nothing
        // happens.
        attachments.firstOrNull { it.isScreenshot() }?.deleteScreenshot()
    }
}
