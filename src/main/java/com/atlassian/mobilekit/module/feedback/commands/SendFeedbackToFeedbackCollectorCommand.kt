/*
 * Sends a feedback report to the feedback collector API, and hands it to the JSD runnable instead
 * when ApiConfig turns that API off, when an attachment upload fails, or when posting the feedback
 * throws. run blocks its thread with runBlocking while createAttachments uploads each MediaUri as
 * multipart form data. createFeedbackCollectorRequest then builds the field list, serialises it
 * with Gson and Base64-encodes it before posting. On success the receiver gets
 * FeedbackResult.Success and the first screenshot attachment is deleted. Cancellation is rethrown
 * at every step and never counts as a fallback case.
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
import com.atlassian.mobilekit.module.feedback.network.FeedbackBody
import com.atlassian.mobilekit.module.feedback.network.FeedbackCollectorClient
import com.atlassian.mobilekit.module.feedback.network.FeedbackCollectorData
import com.atlassian.mobilekit.module.feedback.network.FeedbackRequest
import com.atlassian.mobilekit.module.feedback.network.RequestField
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import retrofit2.HttpException

/**
 * Post feedback to feedback collector API
 */
internal class SendFeedbackToFeedbackCollectorCommand(
    receiver: Receiver<FeedbackResult>,
    uiNotifier: UiNotifier,
    private var createRequest: CreateIssueRequest,
    private val feedbackDataProvider: FeedbackDataProvider,
    private val feedbackCollectorClient: FeedbackCollectorClient,
    private val attachments: List<MediaUri>,
    private val context: Context,
    private val issueType: JiraIssueType,
    private val apiConfig: ApiConfig,
    private val sendFeedbackToJsdCommand: Runnable
) : AbstractCommand<FeedbackResult>(receiver, uiNotifier) {

    /**
     * One Gson instance serves both the final request JSON and the additional context field built
     * in constructRequest.
     */
    private val gson = Gson()

    override fun run() {
        // When the feedback collector API is disabled, no upload or breadcrumb happens and the JSD
        // command runs alone.
        if (apiConfig.useFeedbackCollectorApi.not()) runJsdCommand() else {
            Sawyer.safe.recordBreadcrumb("Posting feedback", emptyMap())

            // The suspend upload and post calls need a coroutine, so the command's thread waits
            // here until both finish or fall back.
            runBlocking {
                val attachmentResult = createAttachments(attachments)
                // createAttachments stops at the first failed upload and returns just that one
                // failure, so checking index 0 is enough. For example, if the second of three
                // uploads fails, the result is [FeedbackCollectorFailed] and everything goes to
                // JSD. An empty attachment list skips straight to the collector request.
                if (attachmentResult.isNotEmpty() && attachmentResult[0].shouldFallbackToJsd()) {
                    runJsdCommand()
                } else {
                    createFeedbackCollectorRequest(attachmentResult)
                }
            }
        }
    }

    /**
     * Both failure variants lead to JSD; only Success keeps the feedback collector path.
     */
    private fun AttachmentIdResult.shouldFallbackToJsd() =
        this is AttachmentIdResult.Unauthorised || this is AttachmentIdResult.FeedbackCollectorFailed

    /**
     * Posts the encoded feedback, reports success and cleans up the screenshot; any other
     * exception is logged and the report is resent through JSD.
     */
    private suspend fun createFeedbackCollectorRequest(attachmentResults: List<AttachmentIdResult>) {
        try {
            val feedbackCollectorData = feedbackCollectorData(attachmentResults)
            feedbackCollectorClient.createFeedback(feedbackCollectorData)
            updateReceiver(FeedbackResult.Success)
            deleteScreenshotAttachment()
            // Returning here is the only way to skip the JSD fallback at the end, so it is reached
            // only when createFeedback did not throw.
            return
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of triggering a JSD resend.
            throw e
        } catch (e: Exception) {
            when {
                // A 401 is reported through wtf directly, without the breadcrumb that other
                // failures record.
                e is HttpException && e.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> Sawyer.safe.wtf(
                    "SendFeedbackToFeedbackCollectorCommand",
                    e,
                    "Failed to send feedback to feedback collector unauthorized"
                )
                else -> {
                    with(Sawyer.safe) {
                        recordBreadcrumb(
                            "Failed to send feedback to feedback collector",
                            mapOf(
                                "error" to e.javaClass.name
                            )
                        )
                        // Network IOExceptions only leave a breadcrumb; every other exception is
                        // also reported through wtf.
                        when (e) {
                            is IOException -> Unit
                            else -> wtf("SendFeedbackToFeedbackCollectorCommand", e, "Failed to send feedback to feedback collector")
                        }
                    }
                }
            }
        }

        // Reached after any non-cancellation failure, so the same report is sent again through the
        // JSD command.
        runJsdCommand()
    }

    /**
     * Wraps the fields with the project's request type and embeddable key, then turns the whole
     * request into JSON and Base64-encodes it into the single data string the client posts.
     */
    private fun feedbackCollectorData(attachmentResults: List<AttachmentIdResult>): FeedbackCollectorData {

        val embeddableKey: String = apiConfig.projectConfig.embeddableKey
        val requestType: String = apiConfig.projectConfig.requestType
        val fields = constructRequest(createRequest, attachmentResults, issueType, apiConfig)
        val feedbackBody = FeedbackBody(requestType, embeddableKey, fields)
        val feedbackRequest = FeedbackRequest(feedbackBody)

        val json = feedbackRequest.toJson(gson).toBase64()
        return FeedbackCollectorData(data = json)
    }

    private fun runJsdCommand() {
        sendFeedbackToJsdCommand.run()
    }

    /**
     * Builds the fields in a fixed order: email, feedback type, summary, description, attachment,
     * contact consent, additional context, components and aaidOrHash; null entries are dropped by
     * filterNotNull at the end.
     */
    private fun constructRequest(
        request: CreateIssueRequest,
        attachmentResults: List<AttachmentIdResult>,
        issueType: JiraIssueType,
        apiConfig: ApiConfig
    ): List<RequestField> {

        val fields = mutableListOf<RequestField?>()

        fields.add(
            RequestField(
                key = "email",
                value = customerEmail(request, feedbackDataProvider.customerInformation)
            )
        )

        fields.add(issueType.toFeedbackTypeField(apiConfig))

        fields.add(
            RequestField(
                key = "summary",
                value = request.summary
            )
        )

        fields.add(
            RequestField(
                key = "description",
                value = request.description
            )
        )

        // Omitted entirely when no upload produced an attachment id.
        attachmentField(attachmentResults = attachmentResults)?.let {
            fields.add(it)
        }

        fields.add(
            canBeContactedField(
                canBeContacted = request.consentToContact,
                apiConfig = apiConfig
            )
        )

        // The summary text depends only on whether the result list is empty, not on how many
        // uploads succeeded.
        fields.add(
            additionalContextField(
                createRequest = request,
                customerInformation = feedbackDataProvider.customerInformation,
                attachmentSummary = attachmentResults.createAttachmentSummary(),
                apiConfig = apiConfig,
                customFieldsData = feedbackDataProvider.customFieldsData,
                gson = gson
            )
        )

        fields.add(componentsField(feedbackDataProvider.customerInformation.components))

        // The customer email is sent with the same URL-safe, unpadded Base64 encoding used for the
        // request body.
        fields.add(RequestField("aaidOrHash", feedbackDataProvider.customerInformation.email.toBase64()))
        return fields.filterNotNull()
    }

    /**
     * Uploads the attachments one at a time, in order, and returns one Success per attachment, or
     * a single failure entry as soon as an upload fails.
     */
    private suspend fun createAttachments(attachments: List<MediaUri>): List<AttachmentIdResult> {
        // map is inline, so the return in the catch block below exits createAttachments itself and
        // abandons the remaining uploads.
        return attachments.map { attachment ->
            val multipart = MultipartBody.Part.createFormData(
                "files",
                attachment.name,
                ContentUriRequestBody(
                    uri = attachment.uri,
                    contentResolver = context.contentResolver,
                    contentType = "multipart/form-data".toMediaType()
                )
            )

            try {
                val uploadResponse = feedbackCollectorClient.uploadAttachment(attachment = multipart)
                // Only the first id in the upload response is kept; an empty response throws
                // inside this try and becomes FeedbackCollectorFailed.
                return@map AttachmentIdResult.Success(attachmentId = uploadResponse.first())
            } catch (e: CancellationException) {
                // Cancellation propagates instead of being turned into a failure result.
                throw e
            } catch (e: Exception) {
                Sawyer.safe.apply {
                    recordBreadcrumb(
                        "Failed to upload attachment to feedback collector",
                        mapOf(
                            "error" to e.javaClass.name
                        )
                    )
                    // As with posting, IOExceptions get only a breadcrumb, while other errors are
                    // also sent to wtf.
                    when (e) {
                        is IOException -> Unit
                        else -> wtf(
                            "SendFeedbackToFeedbackCollectorCommand",
                            e,
                            "Failed to upload attachment to feedback collector"
                        )
                    }
                }
                // A 401 maps to Unauthorised, any other HTTP status or exception maps to
                // FeedbackCollectorFailed, and each is returned as a one-element list.
                return when (e) {
                    is HttpException -> {
                        when (e.code()) {
                            HttpURLConnection.HTTP_UNAUTHORIZED -> listOf(
                                AttachmentIdResult.Unauthorised(
                                    e
                                )
                            )

                            else -> listOf(
                                AttachmentIdResult.FeedbackCollectorFailed(e)
                            )
                        }
                    }
                    else -> listOf(
                        AttachmentIdResult.FeedbackCollectorFailed(e)
                    )
                }
            }
        }
    }

    /**
     * Runs only after a successful post; at most the first screenshot among the attachments is
     * deleted.
     */
    private fun deleteScreenshotAttachment() {
        // Screenshot can be deleted once the feedback has been sent
        val screenshot = attachments.firstOrNull { attachment ->
            attachment.isScreenshot()
        }

        screenshot?.let {
            screenshot.deleteScreenshot()
        }
    }
}
