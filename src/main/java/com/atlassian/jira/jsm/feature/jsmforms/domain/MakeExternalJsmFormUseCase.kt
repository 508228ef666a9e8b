package com.atlassian.jira.jsm.feature.jsmforms.domain

/**
 * Makes a form visible to the customer.
 */
interface MakeExternalJsmFormUseCase {
    suspend fun execute(issueID: Long, jsmForm: JsmForm)
}
