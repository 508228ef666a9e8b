package com.atlassian.jira.jsm.feature.jsmforms.domain

/**
 * The address from which a form is downloaded in the given format.
 */
interface GetJsmFormDownloadUrlUseCase {
    fun execute(issueID: Long, jsmForm: JsmForm, jsmFormDownloadFormat: JsmFormDownloadFormat): String
}
