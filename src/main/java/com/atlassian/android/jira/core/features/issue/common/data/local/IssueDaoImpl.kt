/*
 * Caches Jira issues in a local SQLDelight database and reads them back as DbIssueWithFields
 * objects, each holding the issue row with its attachments, transitions and display fields. Calls
 * run their queries on the injected IO dispatcher. Writes that touch several tables run inside one
 * transaction. Reads build their result through getHydratedIssue and getHydratedDbIssue, which
 * combine several per-table queries. Full writes replace an issue's child rows by deleting every
 * row for that issue and then inserting the supplied ones, so passing an empty list clears them.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOneOrNull
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime

class IssueDaoImpl @Inject constructor(
  private val queries: DbIssueQueries,
  private val transitionTransformer: DbTransitionTransformer,
  @Scheduler(type = Scheduler.Type.Io) private val ioDispatcher: CoroutineDispatcher
) : IssueDao {

  override suspend fun getIssue(id: Long): DbIssueWithFields = withContext(ioDispatcher) {
    getHydratedIssue(id)
  }

  /**
   * Emits only while the issue row exists, because filterNotNull drops a null from a deleted row
   * and the flow stays open. distinctUntilChanged drops a hydrated result that equals the one
   * emitted before it.
   */
  override fun streamIssueUpdates(id: Long): Flow<DbIssueWithFields> = queries.getDbIssue(id)
    .asFlow()
    .mapToOneOrNull(ioDispatcher)
    .filterNotNull()
    .map { issue ->
      getHydratedDbIssue(id, issue)
    }
    .distinctUntilChanged()

  override suspend fun getIssues(issueIds: List<Long>): List<DbIssueWithFields> =
    withContext(ioDispatcher) {
      // The outer transaction makes the reads for every id one consistent unit. Any missing id
      // throws EntryNotFound and fails the whole list. Attachments and transitions are not
      // queried, so each result carries empty lists for them.
      queries.transactionWithResult {
        issueIds.map { issueId ->
          queries.transactionWithResult {
            getHydratedIssue(
              issueId,
              queryAttachments = false,
              queryTransitions = false
            )
          }
        }
      }
    }

  /**
   * A key with no matching row throws EntryNotFound instead of returning a sentinel id.
   */
  override suspend fun getIssueIdByKey(key: String): Long = withContext(ioDispatcher) {
    queries.getIssueIdByKey(key).executeAsOneOrNull()
      ?: throw EntryNotFound()
  }

  override suspend fun deleteIssue(id: Long) {
    withContext(ioDispatcher) {
      // The issue row and its transitions are removed together, so a failure part way leaves
      // neither one deleted.
      queries.transaction {
        queries.deleteIssue(id)
        queries.deleteIssueTransitions(id)
      }
    }
  }

  override suspend fun updateOrInsert(vararg dbIssuesWithFields: DbIssueWithFields) {
    withContext(ioDispatcher) {
      // All issues in the batch commit or roll back together. For each issue, the child tables are
      // cleared before being rewritten.
      queries.transaction {
        dbIssuesWithFields.forEach { dbIssueWithFields ->
          queries.upsertIssue(
            dbIssueWithFields.hasFullDetails,
            dbIssueWithFields.key,
            dbIssueWithFields.receivedDate,
            dbIssueWithFields.parentIssueId,
            dbIssueWithFields.fieldOrder,
            dbIssueWithFields.issue.isArchived,
            dbIssueWithFields.id
          )

          // Attachments
          queries.deleteAttachmentsByIssueId(dbIssueWithFields.id)
          // Each row is written with the attachment's own issueId, not with dbIssueWithFields.id.
          dbIssueWithFields.attachments.forEach {
            queries.writeAttachment(
              it.issueId,
              it.contentUri,
              it.filename,
              it.author,
              it.creationDate
            )
          }

          // Transitions
          removeAndWriteTransitions(dbIssueWithFields.id, dbIssueWithFields.transitions)

          // Issue Fields
          queries.deleteIssueFields(dbIssueWithFields.id)
          // Fields are written as whole rows after the delete above, so fields missing from the
          // input do not survive.
          dbIssueWithFields.issueFields
            .forEach { dbIssueField ->
              queries.writeIssueField(dbIssueField)
            }
        }
      }
    }
  }

  override suspend fun markIssueIncomplete(id: Long, receivedDate: String) {
    withContext(ioDispatcher) {
      // The arguments follow the query's parameter order, with receivedDate first and the id
      // second.
      queries.markIssueIncomplete(receivedDate, id)
    }
  }

  override suspend fun deleteSubTasks(issueParentId: Long) {
    withContext(ioDispatcher) {
      queries.deleteSubTasks(issueParentId)
    }
  }

  override suspend fun getTransitionsWithFields(issueId: Long): List<GetTransitionsWithFields> =
    withContext(ioDispatcher) {
      queries.getTransitionsWithFields(issueId)
        .executeAsList()
    }

  override suspend fun getTransition(issueId: Long, transitionId: Long): DbTransition? =
    withContext(ioDispatcher) {
      queries.getTransition(issueId, transitionId)
        .executeAsOneOrNull()
    }

  override suspend fun getTransitionGroups(
    issueId: Long,
    transitionId: Long
  ): List<DbTransitionGroup> = withContext(ioDispatcher) {
    queries.getTransitionGroups(issueId, transitionId)
      .executeAsList()
  }

  override suspend fun getTransitionFields(
    issueId: Long,
    transitionId: Long
  ): List<DbTransitionField> = withContext(ioDispatcher) {
    queries.getTransitionFields(issueId, transitionId)
      .executeAsList()
  }

  override suspend fun writeTransitions(
    issueId: Long,
    dbTransitions: List<DbTransitionWithFields>
  ) {
    withContext(ioDispatcher) {
      // Wraps removeAndWriteTransitions in the transaction that it does not open itself.
      queries.transaction {
        removeAndWriteTransitions(issueId, dbTransitions)
      }
    }
  }

  /**
   * Opens no transaction, so callers must wrap it in one, as updateOrInsert and writeTransitions
   * do. For each transition, the transition row is written first and then its groups and fields.
   */
  private fun removeAndWriteTransitions(
    issueId: Long,
    dbTransitions: List<DbTransitionWithFields>
  ) {
    queries.deleteIssueTransitions(issueId)
    dbTransitions.forEach { transition ->
      queries.writeTransition(transition.transition)
      transition.groups.forEach { group ->
        queries.writeTransitionGroup(group)
      }
      transition.fields.forEach { field ->
        queries.writeTransitionField(field)
      }
    }
  }

  override suspend fun updateFieldRawContent(issueId: Long, fieldKey: String, rawContent: String) {
    withContext(ioDispatcher) {
      // rawContent comes first to match the query's parameter order.
      queries.updateFieldRawContent(rawContent, issueId, fieldKey)
    }
  }

  override suspend fun getCreateMeta(projectId: Long, issueTypeId: Long): List<DbIssueField> =
    withContext(ioDispatcher) {
      queries.getCreateMeta(projectId, issueTypeId).executeAsList()
    }

  override suspend fun writeCreateMeta(
    dbIssueFields: List<DbIssueField>,
    projectId: Long,
    issueTypeId: Long
  ) {
    withContext(ioDispatcher) {
      queries.transaction {
        // Replaces the whole field set for this project and issue type pair. An empty list leaves
        // none.
        queries.deleteIssueFieldsByProjectIssueTypeId(projectId, issueTypeId)
        dbIssueFields.forEach { field ->
          queries.writeIssueField(field)
        }
      }
    }
  }

  override suspend fun partialUpdateOrInsertIssuesAndFields(vararg dbIssuesWithFields: DbIssueWithFields) {
    withContext(ioDispatcher) {
      queries.transaction {
        // Computed once per call, so every issue in the batch gets the same timestamp string.
        val nullDate = DateTime.now().toString()

        // Unlike updateOrInsert, nothing is deleted first. Attachments, transitions and fields
        // already stored for the issue are left in place, and only the supplied rows are upserted.
        dbIssuesWithFields.forEach { dbIssueWithFields ->
          queries.partialUpsertIssue(
            dbIssueWithFields.key,
            dbIssueWithFields.id,
            dbIssueWithFields.parentIssueId,
            false,
            nullDate,
            dbIssueWithFields.fieldOrder,
            dbIssueWithFields.issue.isArchived
          )

          dbIssueWithFields.issueFields.forEach { dbIssueField ->
            queries.partialUpsertIssueField(
              dbIssueField.issueId,
              dbIssueField.key,
              dbIssueField.rawContent,
              dbIssueField.projectId,
              dbIssueField.issueTypeId,
              dbIssueField.operations,
              dbIssueField.receivedDate,
              dbIssueField.title,
              dbIssueField.id,
              dbIssueField.actionType,
              dbIssueField.fieldType
            )
          }
        }
      }
    }
  }

  override suspend fun getLinkedIssuesDbIssueField(issueId: Long): DbIssueField? =
    withContext(ioDispatcher) {
      // Returns null when the issue has no stored field under the issue-links key.
      queries.getIssueFieldByIssueAndKey(
        issueId,
        ISSUE_FIELD_KEY_ISSUE_LINKS
      )
        .executeAsOneOrNull()
    }

  override suspend fun clearIssuesCache() {
    withContext(ioDispatcher) {
      queries.clearIssuesCache()
    }
  }

  /**
   * Returns a flow without switching context itself. mapToList runs each query on ioDispatcher
   * when the flow is collected, and it re-emits when the query is notified of changes.
   */
  override suspend fun getIssueFieldsForIssueIds(
    issueIds: List<Long>,
    keys: List<String>
  ): Flow<List<DbIssueField>> = queries.getIssueFieldByIssueIdsAndKeys(issueIds, keys)
    .asFlow()
    .mapToList(ioDispatcher)

  private fun getHydratedIssue(
    issueId: Long,
    queryAttachments: Boolean = true,
    queryTransitions: Boolean = true
  ): DbIssueWithFields {
    // Throws EntryNotFound when the row is absent, so callers never receive a partial result.
    val dbIssue = queries.getDbIssue(issueId).executeAsOneOrNull() ?: throw EntryNotFound()
    return getHydratedDbIssue(issueId, dbIssue, queryAttachments, queryTransitions)
  }

  private fun getHydratedDbIssue(
    issueId: Long,
    dbIssue: DbIssue,
    queryAttachments: Boolean = true,
    queryTransitions: Boolean = true
  ): DbIssueWithFields {
    // When the flag is false, the attachments query is skipped and the result holds an empty list.
    val attachments = if (queryAttachments) {
      queries.getAttachments(issueId).executeAsList()
    } else {
      emptyList()
    }

    // Raw joined rows are turned into DbTransitionWithFields objects by transitionTransformer.
    val transitions = if (queryTransitions) {
      transitionTransformer.toDbTransitionWithFields(
        queries.getTransitionsWithFields(issueId).executeAsList()
      )
    } else {
      emptyList()
    }
    // Only rows with the DISPLAY_FIELD action type are loaded. Other action types stored for the
    // issue are not included.
    val issueFields = queries.getIssueDisplayFieldsByIssueId(
      DbIssueFieldActionType.DISPLAY_FIELD,
      issueId
    ).executeAsList()
    return DbIssueWithFields(dbIssue, attachments, transitions, issueFields)
  }

  companion object {
    /**
     * The field key used by getLinkedIssuesDbIssueField to find the issue-links field.
     */
    const val ISSUE_FIELD_KEY_ISSUE_LINKS = "issuelinks"
  }
}
