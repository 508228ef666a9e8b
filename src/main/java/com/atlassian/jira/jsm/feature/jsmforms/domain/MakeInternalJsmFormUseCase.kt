package com.atlassian.jira.jsm.feature.jsmforms.domain

/**
 * Hides a form from the customer.
 */
interface MakeInternalJsmFormUseCase {
    suspend fun execute(issueID: Long, jsmForm: JsmForm)
}
