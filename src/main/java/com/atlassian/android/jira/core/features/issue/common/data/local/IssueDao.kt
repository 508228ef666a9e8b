/*
 * Declares the local store for issues, their fields, transitions and create metadata, leaving
 * storage details to implementations. All members suspend except streamIssueUpdates, which returns
 * a Flow of the issue's record.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import kotlinx.coroutines.flow.Flow

interface IssueDao {

    fun streamIssueUpdates(id: Long): Flow<DbIssueWithFields>

    /**
     * The return type is nullable, so callers must handle an issue that is not stored.
     */
    suspend fun getIssue(id: Long): DbIssueWithFields?

    suspend fun getIssues(issueIds: List<Long>): List<DbIssueWithFields>

    /**
     * The vararg lets one call pass any number of issues, including none.
     */
    suspend fun updateOrInsert(vararg dbIssuesWithFields: DbIssueWithFields)

    suspend fun partialUpdateOrInsertIssuesAndFields(vararg dbIssuesWithFields: DbIssueWithFields)

    suspend fun writeCreateMeta(dbIssueFields: List<DbIssueField>, projectId: Long, issueTypeId: Long)

    suspend fun markIssueIncomplete(id: Long, receivedDate: String)

    /**
     * The function both suspends and returns a Flow, so it must be called from a coroutine before
     * the stream can be collected.
     */
    suspend fun getIssueFieldsForIssueIds(issueIds: List<Long>, keys: List<String>): Flow<List<DbIssueField>>

    suspend fun deleteIssue(id: Long)

    suspend fun deleteSubTasks(issueParentId: Long)

    /**
     * Returns null when no stored issue matches the key.
     */
    suspend fun getIssueIdByKey(key: String): Long?

    suspend fun getLinkedIssuesDbIssueField(issueId: Long): DbIssueField?

    suspend fun writeTransitions(issueId: Long, dbTransitions: List<DbTransitionWithFields>)

    suspend fun getTransition(issueId: Long, transitionId: Long): DbTransition?

    suspend fun getTransitionFields(issueId: Long, transitionId: Long): List<DbTransitionField>

    suspend fun getTransitionGroups(issueId: Long, transitionId: Long): List<DbTransitionGroup>

    /**
     * Returns flat GetTransitionsWithFields rows, not the DbTransitionWithFields objects that
     * writeTransitions accepts.
     */
    suspend fun getTransitionsWithFields(issueId: Long): List<GetTransitionsWithFields>

    suspend fun getCreateMeta(projectId: Long, issueTypeId: Long): List<DbIssueField>

    suspend fun updateFieldRawContent(issueId: Long, fieldKey: String, rawContent: String)

    suspend fun clearIssuesCache()
}
