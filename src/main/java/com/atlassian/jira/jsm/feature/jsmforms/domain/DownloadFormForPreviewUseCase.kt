package com.atlassian.jira.jsm.feature.jsmforms.domain

import java.io.File

/**
 * Downloads a form as a PDF file for previewing.
 */
interface DownloadFormForPreviewUseCase {
    suspend fun execute(issueId: Long, formId: String): File
}
