/*
 * Implements the forms use cases on top of JsmFormsApi. Network work runs on the injected IO
 * dispatcher, through withContext for the one-shot actions and through flowOn for the listing, so
 * callers need not switch threads themselves. Download links are built locally from the named base
 * URL, and the PDF preview is streamed into a file in the app's cache.
 */
package com.atlassian.jira.jsm.feature.jsmforms.impl.domain

import android.content.Context
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.jira.jsm.feature.jsmforms.domain.DeleteJsmFormUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.DownloadFormForPreviewUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.GetIssueJsmFormsUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.GetJsmFormDownloadUrlUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmForm
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormDownloadFormat
import com.atlassian.jira.jsm.feature.jsmforms.domain.MakeExternalJsmFormUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.MakeInternalJsmFormUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.OpenCustomerEditsJsmFormUseCase
import com.atlassian.jira.jsm.feature.jsmforms.impl.data.JsmFormsApi
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

/**
 * The base of the forms REST API for the site: its gateway's jira/forms/cloud/{cloudId}/.
 */
const val JSM_FORMS_BASE_URL = "jsmFormsBaseUrl"

/**
 * An issue's forms are not kept on the device, so every result source reads them from the
 * network.
 */
class GetIssueJsmFormsUseCaseImpl @Inject constructor(
    private val api: JsmFormsApi,
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) : GetIssueJsmFormsUseCase {

    /**
     * The flow is cold. Nothing is requested when execute returns; each collection makes a new
     * request, emits one list and completes. flowOn moves the request and the mapping onto the IO
     * dispatcher, and a failed request reaches the collector as an exception.
     */
    override fun execute(issueId: Long, resultSource: ResultSource): Flow<List<JsmForm>> = flow {
        emit(
            api.getForms(issueId).map {
                // A null name becomes an empty string; the three flags are copied across under
                // their domain names.
                JsmForm(
                    id = it.id,
                    name = it.name.orEmpty(),
                    isInternal = it.internal,
                    isLocked = it.lock,
                    isSubmitted = it.submitted
                )
            }
        )
    }.flowOn(ioDispatcher)
}

class DeleteJsmFormUseCaseImpl @Inject constructor(
    private val api: JsmFormsApi,
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) : DeleteJsmFormUseCase {

    override suspend fun execute(issueID: Long, formId: String) {
        // withContext suspends until the server answers, so a normal return means the delete
        // succeeded; errors propagate unchanged.
        withContext(ioDispatcher) { api.deleteForm(issueID, formId) }
    }
}

class MakeExternalJsmFormUseCaseImpl @Inject constructor(
    private val api: JsmFormsApi,
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) : MakeExternalJsmFormUseCase {

    override suspend fun execute(issueID: Long, jsmForm: JsmForm) {
        // Only the form's id is sent; its other fields, including its current visibility, are not
        // checked.
        withContext(ioDispatcher) { api.makeExternal(issueID, jsmForm.id) }
    }
}

class MakeInternalJsmFormUseCaseImpl @Inject constructor(
    private val api: JsmFormsApi,
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) : MakeInternalJsmFormUseCase {

    override suspend fun execute(issueID: Long, jsmForm: JsmForm) {
        withContext(ioDispatcher) { api.makeInternal(issueID, jsmForm.id) }
    }
}

class OpenCustomerEditsJsmFormUseCaseImpl @Inject constructor(
    private val api: JsmFormsApi,
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) : OpenCustomerEditsJsmFormUseCase {

    override suspend fun execute(issueID: Long, jsmForm: JsmForm) {
        // Reopening for customer edits maps to the API's reopen action.
        withContext(ioDispatcher) { api.reopen(issueID, jsmForm.id) }
    }
}

/**
 * The form's export in the given format, under the forms API's base.
 */
class GetJsmFormDownloadUrlUseCaseImpl @Inject constructor(
    @Named(JSM_FORMS_BASE_URL) private val baseUrl: HttpUrl
) : GetJsmFormDownloadUrlUseCase {

    /**
     * Builds the URL locally, without a network call. For example, a base ending in cloud/C/ with
     * issue 10, form f1 and PDF gives cloud/C/issue/10/form/f1/format/pdf, the same path that
     * downloadPdf requests.
     */
    override fun execute(issueID: Long, jsmForm: JsmForm, jsmFormDownloadFormat: JsmFormDownloadFormat): String =
        baseUrl.newBuilder()
            .addPathSegments("issue/$issueID/form/${jsmForm.id}/format")
            .addPathSegment(
                when (jsmFormDownloadFormat) {
                    // The when has no else branch, so a new format constant fails to compile until
                    // it gets its own segment here.
                    JsmFormDownloadFormat.PDF -> "pdf"
                    JsmFormDownloadFormat.XLSX -> "xlsx"
                }
            )
            .build()
            .toString()
}

/**
 * Downloads the form as a PDF into the app's cache, replacing an earlier download of it.
 */
class DownloadFormForPreviewUseCaseImpl @Inject constructor(
    private val api: JsmFormsApi,
    @DefaultAppTheme private val context: Context,
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) : DownloadFormForPreviewUseCase {

    override suspend fun execute(issueId: Long, formId: String): File = withContext(ioDispatcher) {
        // Files go under cacheDir/jsm-forms and are named from the issue and form ids, for example
        // 10-f1.pdf. mkdirs returns false when the directory already exists, and that result is
        // ignored. Opening the output stream truncates an earlier copy.
        val file = File(File(context.cacheDir, "jsm-forms").apply { mkdirs() }, "$issueId-$formId.pdf")
        // With @Streaming the body is copied in chunks rather than held in memory, and use closes
        // both streams even when the copy throws.
        api.downloadPdf(issueId, formId).byteStream().use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        // The file is returned only after both streams have closed, so its bytes have been
        // flushed.
        file
    }
}
