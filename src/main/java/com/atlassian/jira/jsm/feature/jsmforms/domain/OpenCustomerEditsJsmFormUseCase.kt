package com.atlassian.jira.jsm.feature.jsmforms.domain

/**
 * Reopens a submitted form for the customer's edits.
 */
interface OpenCustomerEditsJsmFormUseCase {
    suspend fun execute(issueID: Long, jsmForm: JsmForm)
}
