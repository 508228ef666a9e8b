/*
 * Removes one form, picked by its id, from the given issue.
 */
package com.atlassian.jira.jsm.feature.jsmforms.domain

interface DeleteJsmFormUseCase {
    suspend fun execute(issueID: Long, formId: String)
}
