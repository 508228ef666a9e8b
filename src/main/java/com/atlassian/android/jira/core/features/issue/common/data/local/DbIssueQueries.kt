/*
 * Reads and writes the local cache of issues, attachments, workflow transitions with their groups
 * and fields, and issue fields through one SqlDriver. Each read returns a Query backed by a
 * private inner class that keeps the bound parameters, runs its SELECT on every execute, and
 * registers listeners on the tables it reads. Each write runs its statements and then calls
 * notifyQueries with the tables it touched, so the live queries on those tables are told to
 * re-run. Writes with several statements run inside transaction from TransacterImpl, so they
 * commit or roll back together. Some columns are stored as encoded text, and the adapters must
 * decode on read exactly what they encode on write.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import com.atlassian.android.jira.core.features.issue.view.screen.data.local.DbFieldOrder

/**
 * The driver goes to TransacterImpl, which supplies transaction, notifyQueries and createArguments
 * to every method below. The two adapter bundles are used only for the encoded columns:
 * dbIssue.fieldOrder, and dbIssueField.actionType and operations.
 */
public class DbIssueQueries(
  driver: SqlDriver,
  private val dbIssueAdapter: DbIssue.Adapter,
  private val dbIssueFieldAdapter: DbIssueField.Adapter,
) : TransacterImpl(driver) {
  /**
   * Builds a query for the dbIssue row with this id and passes its seven columns to mapper in
   * SELECT order. Columns 0 to 3 and 6 are read with !!, so a NULL there throws. parentIssueId may
   * be null. fieldOrder is decoded through fieldOrderAdapter only when its text is non-null, so a
   * NULL column gives a null DbFieldOrder and no decode call.
   */
  public fun <T : Any> getDbIssue(id: Long, mapper: (
    id: Long,
    hasFullDetails: Boolean,
    key: String,
    receivedDate: String,
    parentIssueId: Long?,
    fieldOrder: DbFieldOrder?,
    isArchived: Boolean,
  ) -> T): Query<T> = GetDbIssueQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getBoolean(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getString(5)?.let { dbIssueAdapter.fieldOrderAdapter.decode(it) },
      cursor.getBoolean(6)!!
    )
  }

  /**
   * Overload that maps each row straight into DbIssue. The lambda names its first parameter id_ so
   * it does not shadow the id argument.
   */
  public fun getDbIssue(id: Long): Query<DbIssue> = getDbIssue(id) { id_, hasFullDetails, key,
      receivedDate, parentIssueId, fieldOrder, isArchived ->
    DbIssue(
      id_,
      hasFullDetails,
      key,
      receivedDate,
      parentIssueId,
      fieldOrder,
      isArchived
    )
  }

  /**
   * Same column handling as getDbIssue, but the row is found by key. Nothing here limits the
   * result to one row. partialUpsertIssue removes other rows that share a key, which keeps at most
   * one match for issues written through it.
   */
  public fun <T : Any> getDbIssueByKey(key: String, mapper: (
    id: Long,
    hasFullDetails: Boolean,
    key: String,
    receivedDate: String,
    parentIssueId: Long?,
    fieldOrder: DbFieldOrder?,
    isArchived: Boolean,
  ) -> T): Query<T> = GetDbIssueByKeyQuery(key) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getBoolean(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4),
      cursor.getString(5)?.let { dbIssueAdapter.fieldOrderAdapter.decode(it) },
      cursor.getBoolean(6)!!
    )
  }

  /**
   * Maps rows from getDbIssueByKey into DbIssue, naming the key column key_ so it does not shadow
   * the key argument.
   */
  public fun getDbIssueByKey(key: String): Query<DbIssue> = getDbIssueByKey(key) { id,
      hasFullDetails, key_, receivedDate, parentIssueId, fieldOrder, isArchived ->
    DbIssue(
      id,
      hasFullDetails,
      key_,
      receivedDate,
      parentIssueId,
      fieldOrder,
      isArchived
    )
  }

  /**
   * Returns only the id column for a key. An unknown key gives an empty result rather than a null
   * value. getLong(0)!! throws only if a matching row stores NULL as its id.
   */
  public fun getIssueIdByKey(key: String): Query<Long> = GetIssueIdByKeyQuery(key) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Reads every attachment of an issue, sorted by filename without regard to case. author is the
   * only nullable column and is passed through as null. The other five columns are read with !!.
   */
  public fun <T : Any> getAttachments(issueId: Long, mapper: (
    id: Long,
    issueId: Long,
    contentUri: String,
    filename: String,
    author: String?,
    creationDate: String,
  ) -> T): Query<T> = GetAttachmentsQuery(issueId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!
    )
  }

  /**
   * Maps each attachment row into DbAttachment. issueId_ avoids shadowing the issueId argument.
   */
  public fun getAttachments(issueId: Long): Query<DbAttachment> = getAttachments(issueId) { id,
      issueId_, contentUri, filename, author, creationDate ->
    DbAttachment(
      id,
      issueId_,
      contentUri,
      filename,
      author,
      creationDate
    )
  }

  /**
   * COUNT(*) without GROUP BY always yields exactly one row, so an issue with no attachments gives
   * 0 rather than an empty result.
   */
  public fun countAttachments(issueId: Long): Query<Long> = CountAttachmentsQuery(issueId) { cursor
      ->
    cursor.getLong(0)!!
  }

  /**
   * Reads the transition with this id for one issue. The fifteen columns come in the same order
   * that writeTransition binds them. statusIconUrl (index 10) and statusCategoryName (index 13)
   * are the only columns allowed to be NULL.
   */
  public fun <T : Any> getTransition(
    issueId: Long,
    transitionId: Long,
    mapper: (
      issueId: Long,
      receivedDate: String,
      id: Long,
      name: String,
      hasScreen: Boolean,
      isGlobal: Boolean,
      isInitial: Boolean,
      statusId: String,
      statusName: String,
      statusDescription: String,
      statusIconUrl: String?,
      statusCategoryKey: String,
      statusCategoryColorName: String,
      statusCategoryName: String?,
      fieldOrder: Long,
    ) -> T
  ): Query<T> = GetTransitionQuery(issueId, transitionId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getBoolean(4)!!,
      cursor.getBoolean(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10),
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13),
      cursor.getLong(14)!!
    )
  }

  /**
   * Maps the fifteen transition columns into DbTransition in the same positional order.
   */
  public fun getTransition(issueId: Long, transitionId: Long): Query<DbTransition> =
      getTransition(issueId, transitionId) { issueId_, receivedDate, id, name, hasScreen, isGlobal,
      isInitial, statusId, statusName, statusDescription, statusIconUrl, statusCategoryKey,
      statusCategoryColorName, statusCategoryName, fieldOrder ->
    DbTransition(
      issueId_,
      receivedDate,
      id,
      name,
      hasScreen,
      isGlobal,
      isInitial,
      statusId,
      statusName,
      statusDescription,
      statusIconUrl,
      statusCategoryKey,
      statusCategoryColorName,
      statusCategoryName,
      fieldOrder
    )
  }

  /**
   * Reads the groups of one transition of one issue. The SELECT has no ORDER BY, so row order is
   * whatever the database returns, and groupOrder is the value to sort by when order matters.
   */
  public fun <T : Any> getTransitionGroups(
    issueId: Long,
    transitionId: Long,
    mapper: (
      issueId: Long,
      transitionId: Long,
      name: String,
      groupOrder: Long,
    ) -> T
  ): Query<T> = GetTransitionGroupsQuery(issueId, transitionId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!
    )
  }

  /**
   * Maps group rows into DbTransitionGroup.
   */
  public fun getTransitionGroups(issueId: Long, transitionId: Long): Query<DbTransitionGroup> =
      getTransitionGroups(issueId, transitionId) { issueId_, transitionId_, name, groupOrder ->
    DbTransitionGroup(
      issueId_,
      transitionId_,
      name,
      groupOrder
    )
  }

  /**
   * Reads the fields of one transition. allowedValues, autocompleteUrl and schemaJson stay as raw
   * nullable strings and are not parsed here.
   */
  public fun <T : Any> getTransitionFields(
    issueId: Long,
    transitionId: Long,
    mapper: (
      issueId: Long,
      transitionId: Long,
      key: String,
      name: String,
      isRequired: Boolean,
      allowedValues: String?,
      fieldTypeId: Long,
      autocompleteUrl: String?,
      schemaJson: String?,
      fieldOrder: Long,
      groupOrder: Long,
    ) -> T
  ): Query<T> = GetTransitionFieldsQuery(issueId, transitionId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getBoolean(4)!!,
      cursor.getString(5),
      cursor.getLong(6)!!,
      cursor.getString(7),
      cursor.getString(8),
      cursor.getLong(9)!!,
      cursor.getLong(10)!!
    )
  }

  /**
   * Maps the eleven field columns into DbTransitionField.
   */
  public fun getTransitionFields(issueId: Long, transitionId: Long): Query<DbTransitionField> =
      getTransitionFields(issueId, transitionId) { issueId_, transitionId_, key, name, isRequired,
      allowedValues, fieldTypeId, autocompleteUrl, schemaJson, fieldOrder, groupOrder ->
    DbTransitionField(
      issueId_,
      transitionId_,
      key,
      name,
      isRequired,
      allowedValues,
      fieldTypeId,
      autocompleteUrl,
      schemaJson,
      fieldOrder,
      groupOrder
    )
  }

  /**
   * Reads every transition of an issue joined to its fields. Indexes 0 to 14 are transition
   * columns and are read as in getTransition. Indexes 15 to 23 come from the LEFT JOIN and are all
   * nullable, because a transition with no fields still yields one row whose field columns are
   * NULL. For example, a transition with two fields gives two rows that repeat the transition
   * columns, while a transition with none gives one row with key null.
   */
  public fun <T : Any> getTransitionsWithFields(issueId: Long, mapper: (
    issueId: Long,
    receivedDate: String,
    id: Long,
    name: String,
    hasScreen: Boolean,
    isGlobal: Boolean,
    isInitial: Boolean,
    statusId: String,
    statusName: String,
    statusDescription: String,
    statusIconUrl: String?,
    statusCategoryKey: String,
    statusCategoryColorName: String,
    statusCategoryName: String?,
    fieldOrder: Long,
    key: String?,
    transitionFieldName: String?,
    isRequired: Boolean?,
    allowedValues: String?,
    fieldTypeId: Long?,
    autocompleteUrl: String?,
    schemaJson: String?,
    fieldOrder_: Long?,
    groupOrder: Long?,
  ) -> T): Query<T> = GetTransitionsWithFieldsQuery(issueId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getBoolean(4)!!,
      cursor.getBoolean(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10),
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13),
      cursor.getLong(14)!!,
      cursor.getString(15),
      cursor.getString(16),
      cursor.getBoolean(17),
      cursor.getString(18),
      cursor.getLong(19),
      cursor.getString(20),
      cursor.getString(21),
      cursor.getLong(22),
      cursor.getLong(23)
    )
  }

  /**
   * Passes the GetTransitionsWithFields constructor as mapper. Its parameters must keep the same
   * order and nullability as the 24 columns read above.
   */
  public fun getTransitionsWithFields(issueId: Long): Query<GetTransitionsWithFields> =
      getTransitionsWithFields(issueId, ::GetTransitionsWithFields)

  /**
   * Reads the issue fields for one action type and issue. actionType is stored as text and decoded
   * with actionTypeAdapter. operations is decoded from its text into a List<String>. Both columns
   * are read with !!, so a NULL there throws before decoding. A null issueId selects only rows
   * whose issueId is NULL.
   */
  public fun <T : Any> getIssueDisplayFieldsByIssueId(
    actionType: DbIssueFieldActionType,
    issueId: Long?,
    mapper: (
      id: String,
      issueId: Long?,
      key: String,
      actionType: DbIssueFieldActionType,
      isRequired: Boolean,
      hasDefault: Boolean,
      isEditable: Boolean,
      title: String?,
      operations: List<String>,
      fieldType: Long,
      originalSchema: String?,
      autocompleteUrl: String?,
      allowedValues: String?,
      rawContent: String?,
      rawRenderedContent: String?,
      rawDefaultValue: String?,
      projectId: Long?,
      issueTypeId: Long?,
      receivedDate: String,
      metaDataReceived: Boolean,
      configuration: String?,
      fieldOrder: Long,
    ) -> T
  ): Query<T> = GetIssueDisplayFieldsByIssueIdQuery(actionType, issueId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getString(2)!!,
      dbIssueFieldAdapter.actionTypeAdapter.decode(cursor.getString(3)!!),
      cursor.getBoolean(4)!!,
      cursor.getBoolean(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getString(7),
      dbIssueFieldAdapter.operationsAdapter.decode(cursor.getString(8)!!),
      cursor.getLong(9)!!,
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16),
      cursor.getLong(17),
      cursor.getString(18)!!,
      cursor.getBoolean(19)!!,
      cursor.getString(20),
      cursor.getLong(21)!!
    )
  }

  /**
   * Maps the 22 field columns into DbIssueField. issueId_ and actionType_ avoid shadowing the
   * arguments.
   */
  public fun getIssueDisplayFieldsByIssueId(actionType: DbIssueFieldActionType, issueId: Long?):
      Query<DbIssueField> = getIssueDisplayFieldsByIssueId(actionType, issueId) { id, issueId_, key,
      actionType_, isRequired, hasDefault, isEditable, title, operations, fieldType, originalSchema,
      autocompleteUrl, allowedValues, rawContent, rawRenderedContent, rawDefaultValue, projectId,
      issueTypeId, receivedDate, metaDataReceived, configuration, fieldOrder ->
    DbIssueField(
      id,
      issueId_,
      key,
      actionType_,
      isRequired,
      hasDefault,
      isEditable,
      title,
      operations,
      fieldType,
      originalSchema,
      autocompleteUrl,
      allowedValues,
      rawContent,
      rawRenderedContent,
      rawDefaultValue,
      projectId,
      issueTypeId,
      receivedDate,
      metaDataReceived,
      configuration,
      fieldOrder
    )
  }

  /**
   * Reads the fields stored for a project and issue type pair, either of which may be null. The
   * row mapping matches getIssueDisplayFieldsByIssueId: the same 22 columns in the same order with
   * the same decoding.
   */
  public fun <T : Any> getCreateMeta(
    projectId: Long?,
    issueTypeId: Long?,
    mapper: (
      id: String,
      issueId: Long?,
      key: String,
      actionType: DbIssueFieldActionType,
      isRequired: Boolean,
      hasDefault: Boolean,
      isEditable: Boolean,
      title: String?,
      operations: List<String>,
      fieldType: Long,
      originalSchema: String?,
      autocompleteUrl: String?,
      allowedValues: String?,
      rawContent: String?,
      rawRenderedContent: String?,
      rawDefaultValue: String?,
      projectId: Long?,
      issueTypeId: Long?,
      receivedDate: String,
      metaDataReceived: Boolean,
      configuration: String?,
      fieldOrder: Long,
    ) -> T
  ): Query<T> = GetCreateMetaQuery(projectId, issueTypeId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getString(2)!!,
      dbIssueFieldAdapter.actionTypeAdapter.decode(cursor.getString(3)!!),
      cursor.getBoolean(4)!!,
      cursor.getBoolean(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getString(7),
      dbIssueFieldAdapter.operationsAdapter.decode(cursor.getString(8)!!),
      cursor.getLong(9)!!,
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16),
      cursor.getLong(17),
      cursor.getString(18)!!,
      cursor.getBoolean(19)!!,
      cursor.getString(20),
      cursor.getLong(21)!!
    )
  }

  /**
   * Maps rows from getCreateMeta into DbIssueField. projectId_ and issueTypeId_ avoid shadowing
   * the arguments.
   */
  public fun getCreateMeta(projectId: Long?, issueTypeId: Long?): Query<DbIssueField> =
      getCreateMeta(projectId, issueTypeId) { id, issueId, key, actionType, isRequired, hasDefault,
      isEditable, title, operations, fieldType, originalSchema, autocompleteUrl, allowedValues,
      rawContent, rawRenderedContent, rawDefaultValue, projectId_, issueTypeId_, receivedDate,
      metaDataReceived, configuration, fieldOrder ->
    DbIssueField(
      id,
      issueId,
      key,
      actionType,
      isRequired,
      hasDefault,
      isEditable,
      title,
      operations,
      fieldType,
      originalSchema,
      autocompleteUrl,
      allowedValues,
      rawContent,
      rawRenderedContent,
      rawDefaultValue,
      projectId_,
      issueTypeId_,
      receivedDate,
      metaDataReceived,
      configuration,
      fieldOrder
    )
  }

  /**
   * Filters on projectId and issueTypeId, matching a null argument with IS as getCreateMeta does,
   * and maps the same 22 columns.
   */
  public fun <T : Any> getIssueFieldsByProjectAndTypeId(
    projectId: Long?,
    issueTypeId: Long?,
    mapper: (
      id: String,
      issueId: Long?,
      key: String,
      actionType: DbIssueFieldActionType,
      isRequired: Boolean,
      hasDefault: Boolean,
      isEditable: Boolean,
      title: String?,
      operations: List<String>,
      fieldType: Long,
      originalSchema: String?,
      autocompleteUrl: String?,
      allowedValues: String?,
      rawContent: String?,
      rawRenderedContent: String?,
      rawDefaultValue: String?,
      projectId: Long?,
      issueTypeId: Long?,
      receivedDate: String,
      metaDataReceived: Boolean,
      configuration: String?,
      fieldOrder: Long,
    ) -> T
  ): Query<T> = GetIssueFieldsByProjectAndTypeIdQuery(projectId, issueTypeId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getString(2)!!,
      dbIssueFieldAdapter.actionTypeAdapter.decode(cursor.getString(3)!!),
      cursor.getBoolean(4)!!,
      cursor.getBoolean(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getString(7),
      dbIssueFieldAdapter.operationsAdapter.decode(cursor.getString(8)!!),
      cursor.getLong(9)!!,
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16),
      cursor.getLong(17),
      cursor.getString(18)!!,
      cursor.getBoolean(19)!!,
      cursor.getString(20),
      cursor.getLong(21)!!
    )
  }

  /**
   * Maps rows from getIssueFieldsByProjectAndTypeId into DbIssueField.
   */
  public fun getIssueFieldsByProjectAndTypeId(projectId: Long?, issueTypeId: Long?):
      Query<DbIssueField> = getIssueFieldsByProjectAndTypeId(projectId, issueTypeId) { id, issueId,
      key, actionType, isRequired, hasDefault, isEditable, title, operations, fieldType,
      originalSchema, autocompleteUrl, allowedValues, rawContent, rawRenderedContent,
      rawDefaultValue, projectId_, issueTypeId_, receivedDate, metaDataReceived, configuration,
      fieldOrder ->
    DbIssueField(
      id,
      issueId,
      key,
      actionType,
      isRequired,
      hasDefault,
      isEditable,
      title,
      operations,
      fieldType,
      originalSchema,
      autocompleteUrl,
      allowedValues,
      rawContent,
      rawRenderedContent,
      rawDefaultValue,
      projectId_,
      issueTypeId_,
      receivedDate,
      metaDataReceived,
      configuration,
      fieldOrder
    )
  }

  /**
   * Looks up fields by issue and key. A null issueId matches rows whose issueId is NULL, not every
   * issue. Nothing here caps the result at one row.
   */
  public fun <T : Any> getIssueFieldByIssueAndKey(
    issueId: Long?,
    key: String,
    mapper: (
      id: String,
      issueId: Long?,
      key: String,
      actionType: DbIssueFieldActionType,
      isRequired: Boolean,
      hasDefault: Boolean,
      isEditable: Boolean,
      title: String?,
      operations: List<String>,
      fieldType: Long,
      originalSchema: String?,
      autocompleteUrl: String?,
      allowedValues: String?,
      rawContent: String?,
      rawRenderedContent: String?,
      rawDefaultValue: String?,
      projectId: Long?,
      issueTypeId: Long?,
      receivedDate: String,
      metaDataReceived: Boolean,
      configuration: String?,
      fieldOrder: Long,
    ) -> T
  ): Query<T> = GetIssueFieldByIssueAndKeyQuery(issueId, key) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getString(2)!!,
      dbIssueFieldAdapter.actionTypeAdapter.decode(cursor.getString(3)!!),
      cursor.getBoolean(4)!!,
      cursor.getBoolean(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getString(7),
      dbIssueFieldAdapter.operationsAdapter.decode(cursor.getString(8)!!),
      cursor.getLong(9)!!,
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16),
      cursor.getLong(17),
      cursor.getString(18)!!,
      cursor.getBoolean(19)!!,
      cursor.getString(20),
      cursor.getLong(21)!!
    )
  }

  /**
   * Maps rows from getIssueFieldByIssueAndKey into DbIssueField, renaming issueId_ and key_ to
   * avoid shadowing.
   */
  public fun getIssueFieldByIssueAndKey(issueId: Long?, key: String): Query<DbIssueField> =
      getIssueFieldByIssueAndKey(issueId, key) { id, issueId_, key_, actionType, isRequired,
      hasDefault, isEditable, title, operations, fieldType, originalSchema, autocompleteUrl,
      allowedValues, rawContent, rawRenderedContent, rawDefaultValue, projectId, issueTypeId,
      receivedDate, metaDataReceived, configuration, fieldOrder ->
    DbIssueField(
      id,
      issueId_,
      key_,
      actionType,
      isRequired,
      hasDefault,
      isEditable,
      title,
      operations,
      fieldType,
      originalSchema,
      autocompleteUrl,
      allowedValues,
      rawContent,
      rawRenderedContent,
      rawDefaultValue,
      projectId,
      issueTypeId,
      receivedDate,
      metaDataReceived,
      configuration,
      fieldOrder
    )
  }

  /**
   * Reads the fields whose issueId is in issueIds and whose key is in keys. The two filters are
   * independent, so the result covers every pairing. For example, issueIds [1, 2] with keys ["a",
   * "b"] also returns issue 1's field b if it is stored. A row with a NULL issueId never matches,
   * because IN compares by equality.
   */
  public fun <T : Any> getIssueFieldByIssueIdsAndKeys(
    issueIds: Collection<Long>,
    keys: Collection<String>,
    mapper: (
      id: String,
      issueId: Long?,
      key: String,
      actionType: DbIssueFieldActionType,
      isRequired: Boolean,
      hasDefault: Boolean,
      isEditable: Boolean,
      title: String?,
      operations: List<String>,
      fieldType: Long,
      originalSchema: String?,
      autocompleteUrl: String?,
      allowedValues: String?,
      rawContent: String?,
      rawRenderedContent: String?,
      rawDefaultValue: String?,
      projectId: Long?,
      issueTypeId: Long?,
      receivedDate: String,
      metaDataReceived: Boolean,
      configuration: String?,
      fieldOrder: Long,
    ) -> T
  ): Query<T> = GetIssueFieldByIssueIdsAndKeysQuery(issueIds, keys) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getString(2)!!,
      dbIssueFieldAdapter.actionTypeAdapter.decode(cursor.getString(3)!!),
      cursor.getBoolean(4)!!,
      cursor.getBoolean(5)!!,
      cursor.getBoolean(6)!!,
      cursor.getString(7),
      dbIssueFieldAdapter.operationsAdapter.decode(cursor.getString(8)!!),
      cursor.getLong(9)!!,
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getLong(16),
      cursor.getLong(17),
      cursor.getString(18)!!,
      cursor.getBoolean(19)!!,
      cursor.getString(20),
      cursor.getLong(21)!!
    )
  }

  /**
   * Maps rows from getIssueFieldByIssueIdsAndKeys into DbIssueField.
   */
  public fun getIssueFieldByIssueIdsAndKeys(issueIds: Collection<Long>, keys: Collection<String>):
      Query<DbIssueField> = getIssueFieldByIssueIdsAndKeys(issueIds, keys) { id, issueId, key_,
      actionType, isRequired, hasDefault, isEditable, title, operations, fieldType, originalSchema,
      autocompleteUrl, allowedValues, rawContent, rawRenderedContent, rawDefaultValue, projectId,
      issueTypeId, receivedDate, metaDataReceived, configuration, fieldOrder ->
    DbIssueField(
      id,
      issueId,
      key_,
      actionType,
      isRequired,
      hasDefault,
      isEditable,
      title,
      operations,
      fieldType,
      originalSchema,
      autocompleteUrl,
      allowedValues,
      rawContent,
      rawRenderedContent,
      rawDefaultValue,
      projectId,
      issueTypeId,
      receivedDate,
      metaDataReceived,
      configuration,
      fieldOrder
    )
  }

  /**
   * Rewrites only key and parentIssueId of the row with this id and leaves the other columns as
   * stored. If no row has this id, nothing changes and no error is raised. Unlike
   * partialUpsertIssue, this does not remove other rows that hold the same key.
   */
  public fun updateIssueIdKeyParentId(
    key: String,
    parentIssueId: Long?,
    id: Long,
  ) {
    // The integer tells the driver which statement this is, and the driver may reuse a prepared
    // statement by that number. The SQL text here is fixed, so a fixed identifier fits.
    driver.execute(-1779465241, """
        |UPDATE dbIssue
        |  SET key = ?,
        |      parentIssueId = ?
        |  WHERE id = ?
        """.trimMargin(), 3) {
          // Bind indexes are zero-based and follow the order of the ? placeholders: key, then
          // parentIssueId, then id.
          bindString(0, key)
          // bindLong with null binds SQL NULL, so a null parentIssueId clears the parent link.
          bindLong(1, parentIssueId)
          bindLong(2, id)
        }
    // Only dbIssue listeners are told to re-run, since only that table was written.
    notifyQueries(-1779465241) { emit ->
      emit("dbIssue")
    }
  }

  /**
   * Deletes the single issue row with this id. Its transitions and fields are not named by this
   * statement.
   */
  public fun deleteIssue(id: Long) {
    // Deleting an id that does not exist affects zero rows and does not throw.
    driver.execute(-1591665056, """
        |DELETE FROM dbIssue
        |  WHERE id = ?
        """.trimMargin(), 1) {
          bindLong(0, id)
        }
    // Notifies dbAttachment as well as dbIssue, so attachment queries re-run after an issue is
    // removed, even though the SQL names only dbIssue.
    notifyQueries(-1591665056) { emit ->
      emit("dbAttachment")
      emit("dbIssue")
    }
  }

  /**
   * Keeps the row but sets hasFullDetails to 0 and stamps receivedDate, so later reads see
   * hasFullDetails as false. Under UPDATE OR IGNORE, a constraint conflict skips the row instead
   * of failing the call.
   */
  public fun markIssueIncomplete(receivedDate: String, id: Long) {
    driver.execute(1235056380, """
        |UPDATE OR IGNORE dbIssue
        |  SET hasFullDetails = 0,
        |    receivedDate = ?
        |  WHERE id = ?
        """.trimMargin(), 2) {
          // receivedDate binds first and id second, matching the placeholder order in the SQL.
          bindString(0, receivedDate)
          bindLong(1, id)
        }
    notifyQueries(1235056380) { emit ->
      emit("dbIssue")
    }
  }

  /**
   * Removes every attachment row for issueId. Zero matching rows is not an error.
   */
  public fun deleteAttachmentsByIssueId(issueId: Long) {
    driver.execute(1223725382, """DELETE FROM dbAttachment WHERE issueId = ?""", 1) {
          bindLong(0, issueId)
        }
    // Only dbAttachment queries are notified, so getAttachments and countAttachments re-run.
    notifyQueries(1223725382) { emit ->
      emit("dbAttachment")
    }
  }

  public fun writeAttachment(
    issueId: Long,
    contentUri: String,
    filename: String,
    author: String?,
    creationDate: String,
  ) {
    // Inserts without a column list, so the values must follow the table's declared column order.
    // NULL goes in the first column, then issueId, contentUri, filename, author and creationDate,
    // the same order getAttachments selects them.
    driver.execute(87167444, """
        |INSERT INTO dbAttachment
        |  VALUES (NULL, ?, ?, ?, ?,?)
        """.trimMargin(), 5) {
          // Bind index 0 fills the second value in the SQL, because the NULL literal takes no
          // binding.
          bindLong(0, issueId)
          bindString(1, contentUri)
          bindString(2, filename)
          // A null author binds NULL, which getAttachments reads back as a null author.
          bindString(3, author)
          bindString(4, creationDate)
        }
    notifyQueries(87167444) { emit ->
      emit("dbAttachment")
    }
  }

  /**
   * Inserts one transition with a plain INSERT, so a row that breaks a table constraint makes
   * execute throw rather than replace the existing row. deleteIssueTransitions clears an issue's
   * transitions before a fresh set is written.
   */
  public fun writeTransition(dbTransition: DbTransition) {
    driver.execute(326510086, """
    |INSERT INTO dbTransition (issueId, receivedDate, id, name, hasScreen, isGlobal, isInitial, statusId, statusName, statusDescription, statusIconUrl, statusCategoryKey, statusCategoryColorName, statusCategoryName, fieldOrder)
    |    VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
  """.trimMargin(), 15) {
      // The fifteen bindings follow the explicit column list, which matches the order
      // getTransition reads them back.
      bindLong(0, dbTransition.issueId)
      bindString(1, dbTransition.receivedDate)
      bindLong(2, dbTransition.id)
      bindString(3, dbTransition.name)
      // The three flags are bound as booleans so that getBoolean at indexes 4 to 6 reads them
      // back.
      bindBoolean(4, dbTransition.hasScreen)
      bindBoolean(5, dbTransition.isGlobal)
      bindBoolean(6, dbTransition.isInitial)
      bindString(7, dbTransition.statusId)
      bindString(8, dbTransition.statusName)
      bindString(9, dbTransition.statusDescription)
      // statusIconUrl may be null and binds NULL, one of the two nullable columns read without !!.
      bindString(10, dbTransition.statusIconUrl)
      bindString(11, dbTransition.statusCategoryKey)
      bindString(12, dbTransition.statusCategoryColorName)
      bindString(13, dbTransition.statusCategoryName)
      bindLong(14, dbTransition.fieldOrder)
    }
    // Only dbTransition is notified. GetTransitionsWithFieldsQuery also listens on this table, so
    // it re-runs too.
    notifyQueries(326510086) { emit ->
      emit("dbTransition")
    }
  }

  public fun writeTransitionGroup(dbTransitionGroup: DbTransitionGroup) {
    // Inserts one group row with plain INSERT semantics, as writeTransition does. A constraint
    // conflict throws.
    driver.execute(-1932741607, """
    |INSERT INTO dbTransitionGroup (issueId, transitionId, name, groupOrder)
    |    VALUES (?, ?, ?, ?)
  """.trimMargin(), 4) {
      bindLong(0, dbTransitionGroup.issueId)
      bindLong(1, dbTransitionGroup.transitionId)
      bindString(2, dbTransitionGroup.name)
      bindLong(3, dbTransitionGroup.groupOrder)
    }
    // Only GetTransitionGroupsQuery listens on dbTransitionGroup, so only it re-runs.
    notifyQueries(-1932741607) { emit ->
      emit("dbTransitionGroup")
    }
  }

  public fun writeTransitionField(dbTransitionField: DbTransitionField) {
    // INSERT OR REPLACE deletes any row that conflicts on a uniqueness constraint and then
    // inserts, so writing the same field again replaces it where writeTransition would fail.
    driver.execute(-1933943148, """
    |INSERT OR REPLACE INTO dbTransitionField (issueId, transitionId, key, name, isRequired, allowedValues, fieldTypeId, autocompleteUrl, schemaJson, fieldOrder, groupOrder)
    |    VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
  """.trimMargin(), 11) {
      bindLong(0, dbTransitionField.issueId)
      bindLong(1, dbTransitionField.transitionId)
      bindString(2, dbTransitionField.key)
      bindString(3, dbTransitionField.name)
      bindBoolean(4, dbTransitionField.isRequired)
      // allowedValues, autocompleteUrl and schemaJson are nullable and bind NULL when absent.
      bindString(5, dbTransitionField.allowedValues)
      bindLong(6, dbTransitionField.fieldTypeId)
      bindString(7, dbTransitionField.autocompleteUrl)
      bindString(8, dbTransitionField.schemaJson)
      bindLong(9, dbTransitionField.fieldOrder)
      bindLong(10, dbTransitionField.groupOrder)
    }
    // Notifies dbTransitionField, which both getTransitionFields and getTransitionsWithFields
    // listen on.
    notifyQueries(-1933943148) { emit ->
      emit("dbTransitionField")
    }
  }

  public fun writeIssueField(dbIssueField: DbIssueField) {
    // Inserts a complete field row with a plain INSERT, so a conflicting row makes the call throw.
    // partialUpsertIssueField is the path that tolerates an existing id.
    driver.execute(-824352686, """
    |INSERT INTO dbIssueField (id, issueId, key, actionType, isRequired, hasDefault, isEditable, title, operations, fieldType, originalSchema, autocompleteUrl, allowedValues, rawContent, rawRenderedContent, rawDefaultValue, projectId, issueTypeId, receivedDate, metaDataReceived, configuration, fieldOrder)
    |    VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
  """.trimMargin(), 22) {
      bindString(0, dbIssueField.id)
      bindLong(1, dbIssueField.issueId)
      bindString(2, dbIssueField.key)
      // Encodes actionType to its stored text with the same adapter the readers use to decode it,
      // and with the same encoding the query classes use when binding actionType in a WHERE
      // clause.
      bindString(3, dbIssueFieldAdapter.actionTypeAdapter.encode(dbIssueField.actionType))
      bindBoolean(4, dbIssueField.isRequired)
      bindBoolean(5, dbIssueField.hasDefault)
      bindBoolean(6, dbIssueField.isEditable)
      bindString(7, dbIssueField.title)
      // operations is stored as one encoded string and must round-trip through
      // operationsAdapter.decode in every reader.
      bindString(8, dbIssueFieldAdapter.operationsAdapter.encode(dbIssueField.operations))
      bindLong(9, dbIssueField.fieldType)
      bindString(10, dbIssueField.originalSchema)
      bindString(11, dbIssueField.autocompleteUrl)
      bindString(12, dbIssueField.allowedValues)
      bindString(13, dbIssueField.rawContent)
      bindString(14, dbIssueField.rawRenderedContent)
      bindString(15, dbIssueField.rawDefaultValue)
      // projectId and issueTypeId may be null. Those NULLs are what getCreateMeta matches when
      // called with null arguments.
      bindLong(16, dbIssueField.projectId)
      bindLong(17, dbIssueField.issueTypeId)
      bindString(18, dbIssueField.receivedDate)
      bindBoolean(19, dbIssueField.metaDataReceived)
      bindString(20, dbIssueField.configuration)
      bindLong(21, dbIssueField.fieldOrder)
    }
    // Notifies dbIssueField, which every issue-field query in this class listens on.
    notifyQueries(-824352686) { emit ->
      emit("dbIssueField")
    }
  }

  /**
   * Sets rawContent on the field that matches the issue and key. The SQL text depends on whether
   * issueId is null, so execute gets a null identifier and the statement is prepared for this call
   * alone. notifyQueries still uses a fixed identifier.
   */
  public fun updateFieldRawContent(
    rawContent: String?,
    issueId: Long?,
    key: String,
  ) {
    // issueId = NULL is never true in SQL, so a null issueId switches the operator to IS, which
    // does match NULL. With issueId 7 the clause reads "issueId = ?"; with null it reads "issueId
    // IS ?". Under UPDATE OR REPLACE, a uniqueness conflict deletes the conflicting row instead of
    // failing.
    driver.execute(null, """
        |UPDATE OR REPLACE dbIssueField
        |    SET rawContent = ?
        |    WHERE issueId ${if (issueId == null) "IS" else "="} ? AND key = ?
        """.trimMargin(), 3) {
          // A null rawContent binds NULL and clears the stored content.
          bindString(0, rawContent)
          // Binds NULL when issueId is null, paired with the IS operator chosen above.
          bindLong(1, issueId)
          bindString(2, key)
        }
    notifyQueries(-425817676) { emit ->
      emit("dbIssueField")
    }
  }

  /**
   * Deletes the fields of one issue. With null, the operator becomes IS, so it deletes only the
   * fields whose issueId is NULL, not the whole table.
   */
  public fun deleteIssueFields(issueId: Long?) {
    driver.execute(null, """
        |DELETE FROM dbIssueField
        |    WHERE issueId ${if (issueId == null) "IS" else "="} ?
        """.trimMargin(), 1) {
          bindLong(0, issueId)
        }
    notifyQueries(-753712839) { emit ->
      emit("dbIssueField")
    }
  }

  /**
   * Deletes the fields for a project and issue type pair. Each side uses IS when its argument is
   * null, so a null filter matches NULL columns rather than nothing.
   */
  public fun deleteIssueFieldsByProjectIssueTypeId(projectId: Long?, issueTypeId: Long?) {
    driver.execute(null, """
        |DELETE FROM dbIssueField
        |    WHERE projectId ${if (projectId == null) "IS" else "="} ? AND issueTypeId ${if
        (issueTypeId == null) "IS" else "="} ?
        """.trimMargin(), 2) {
          // The two bindings line up with the two placeholders, whichever operator each side uses.
          bindLong(0, projectId)
          bindLong(1, issueTypeId)
        }
    notifyQueries(186565349) { emit ->
      emit("dbIssueField")
    }
  }

  /**
   * Writes a whole issue row. The UPDATE changes the row if one with this id exists, then INSERT
   * OR IGNORE adds it if not. Both statements run in one transaction, so either both apply or
   * neither does. When the row already existed, the insert hits a conflict on id and is skipped,
   * which relies on id being unique in dbIssue.
   */
  public fun upsertIssue(
    hasFullDetails: Boolean,
    key: String,
    receivedDate: String,
    parentIssueId: Long?,
    fieldOrder: DbFieldOrder?,
    isArchived: Boolean,
    id: Long,
  ): Unit = transaction {
    // For a new id this updates zero rows and leaves the work to the insert below.
    driver.execute(143802893, """
        |UPDATE dbIssue
        |  SET hasFullDetails = ?,
        |      key = ?,
        |      receivedDate = ?,
        |      parentIssueId = ?,
        |      fieldOrder = ?,
        |      isArchived = ?
        |  WHERE id = ?
        """.trimMargin(), 7) {
          bindBoolean(0, hasFullDetails)
          bindString(1, key)
          bindString(2, receivedDate)
          bindLong(3, parentIssueId)
          // fieldOrder is encoded only when non-null, so a null DbFieldOrder stores NULL and
          // getDbIssue later decodes nothing.
          bindString(4, fieldOrder?.let { dbIssueAdapter.fieldOrderAdapter.encode(it) })
          bindBoolean(5, isArchived)
          // id binds last because it belongs to the WHERE clause, which follows the six SET
          // values.
          bindLong(6, id)
        }
    // For a new id this inserts the same values. For an existing id the UPDATE has already written
    // them, so ignoring the insert loses nothing.
    driver.execute(143802894, """
        |INSERT OR IGNORE INTO dbIssue(id, hasFullDetails, key, receivedDate, parentIssueId, fieldOrder, isArchived)
        |  VALUES (?,
        |  ?,
        |  ?,
        |  ?,
        |  ?,
        |  ?,
        |  ?
        |  )
        """.trimMargin(), 7) {
          // Here id binds first because this statement's column list starts with id.
          bindLong(0, id)
          bindBoolean(1, hasFullDetails)
          bindString(2, key)
          bindString(3, receivedDate)
          bindLong(4, parentIssueId)
          bindString(5, fieldOrder?.let { dbIssueAdapter.fieldOrderAdapter.encode(it) })
          bindBoolean(6, isArchived)
        }
  }.also {
    // The transaction block has already returned when this runs, so listeners are notified once
    // for both statements.
    notifyQueries(-1054597796) { emit ->
      emit("dbIssue")
    }
  }

  /**
   * Overwrites receivedDate with the text '0' on every issue row in one statement and deletes
   * nothing. The UPDATE has no WHERE clause, so no issue is skipped.
   */
  public fun clearIssuesCache(): Unit = transaction {
    driver.execute(2083988634, """UPDATE dbIssue
    |  SET receivedDate = '0'""".trimMargin(), 0)
  }.also {
    // dbIssue is the only table written, so only its queries re-run.
    notifyQueries(-976601303) { emit ->
      emit("dbIssue")
    }
  }

  /**
   * Records an issue's key and parent without overwriting its cached detail columns. In one
   * transaction it drops any other row that already holds this key, updates key and parent on the
   * row with this id, and inserts the full row only if none existed. For an existing id,
   * hasFullDetails, receivedDate, fieldOrder and isArchived keep their stored values; for a new id
   * they take the values passed.
   */
  public fun partialUpsertIssue(
    key: String,
    id: Long,
    parentIssueId: Long?,
    hasFullDetails: Boolean,
    receivedDate: String,
    fieldOrder: DbFieldOrder?,
    isArchived: Boolean,
  ): Unit = transaction {
    // Runs first so that when key K moves from issue 5 to issue 9, issue 5's row is gone before
    // issue 9 takes K. The id != ? guard keeps the row being written.
    driver.execute(-764451352, """DELETE FROM dbIssue WHERE key = ? AND id != ?""", 2) {
          bindString(0, key)
          bindLong(1, id)
        }
    // Touches only key and parentIssueId, which leaves the detail columns of an existing row
    // intact.
    driver.execute(-764451351, """
        |UPDATE dbIssue
        |    SET key = ?,
        |        parentIssueId = ?
        |    WHERE id = ?
        """.trimMargin(), 3) {
          bindString(0, key)
          bindLong(1, parentIssueId)
          bindLong(2, id)
        }
    // Ignored when the id already exists, so hasFullDetails, receivedDate, fieldOrder and
    // isArchived take effect only for new rows.
    driver.execute(-764451350, """
        |INSERT OR IGNORE INTO dbIssue(id, hasFullDetails, key, receivedDate, parentIssueId, fieldOrder, isArchived)
        |    VALUES (?,
        |    ?,
        |    ?,
        |    ?,
        |    ?,
        |    ?,
        |    ?
        |    )
        """.trimMargin(), 7) {
          bindLong(0, id)
          bindBoolean(1, hasFullDetails)
          bindString(2, key)
          bindString(3, receivedDate)
          bindLong(4, parentIssueId)
          // Uses the same null-safe fieldOrder encoding as upsertIssue.
          bindString(5, fieldOrder?.let { dbIssueAdapter.fieldOrderAdapter.encode(it) })
          bindBoolean(6, isArchived)
        }
  }.also {
    // Emits dbAttachment as well as dbIssue, since the first statement may have deleted an issue
    // row.
    notifyQueries(1612610551) { emit ->
      emit("dbAttachment")
      emit("dbIssue")
    }
  }

  /**
   * Removes the sub-issues of a parent together with their transitions, groups and fields in one
   * transaction. The three child-table deletes must run before the dbIssue delete, because each
   * finds its rows through SELECT id FROM dbIssue WHERE parentIssueId. Once the sub-issues are
   * gone, those subqueries match nothing and the transition rows would stay behind. A null
   * parentIssueId selects issues with no parent, using IS.
   */
  public fun deleteSubTasks(parentIssueId: Long?): Unit = transaction {
    // The SQL text varies with whether parentIssueId is null, so each statement here gets a null
    // identifier.
    driver.execute(null, """
          |DELETE FROM dbTransition
          |  WHERE issueId IN (SELECT id FROM dbIssue WHERE parentIssueId ${if (parentIssueId ===
        null) "IS" else "="} ?)
          """.trimMargin(), 1) {
            // Each of the four statements has one placeholder and binds the same parentIssueId, or
            // NULL.
            bindLong(0, parentIssueId)
          }
    driver.execute(null, """
          |DELETE FROM dbTransitionGroup
          |  WHERE issueId IN (SELECT id FROM dbIssue WHERE parentIssueId ${if (parentIssueId ===
        null) "IS" else "="} ?)
          """.trimMargin(), 1) {
            bindLong(0, parentIssueId)
          }
    driver.execute(null, """
          |DELETE FROM dbTransitionField
          |  WHERE issueId IN (SELECT id FROM dbIssue WHERE parentIssueId ${if (parentIssueId ===
        null) "IS" else "="} ?)
          """.trimMargin(), 1) {
            bindLong(0, parentIssueId)
          }
    // Runs last so that the subqueries above could still find the sub-issue ids.
    driver.execute(null, """
          |DELETE FROM dbIssue
          |  WHERE parentIssueId ${if (parentIssueId === null) "IS" else "="} ?
          """.trimMargin(), 1) {
            bindLong(0, parentIssueId)
          }
  }.also {
    // Notifies all five tables once, after the transaction. dbAttachment is included even though
    // no statement here names it.
    notifyQueries(651329095) { emit ->
      emit("dbAttachment")
      emit("dbIssue")
      emit("dbTransition")
      emit("dbTransitionField")
      emit("dbTransitionGroup")
    }
  }

  /**
   * Clears every transition, group and field row of one issue in one transaction, so either all
   * three deletes apply or none do. dbIssue itself is untouched.
   */
  public fun deleteIssueTransitions(issueId: Long): Unit = transaction {
    driver.execute(-1484505233, """DELETE FROM dbTransition WHERE issueId = ?""", 1) {
          bindLong(0, issueId)
        }
    driver.execute(-1484505232, """DELETE FROM dbTransitionGroup WHERE issueId = ?""", 1) {
          bindLong(0, issueId)
        }
    driver.execute(-1484505231, """DELETE FROM dbTransitionField WHERE issueId = ?""", 1) {
          bindLong(0, issueId)
        }
  }.also {
    // Notifies the three transition tables only, since the issue row is kept.
    notifyQueries(-1244001474) { emit ->
      emit("dbTransition")
      emit("dbTransitionField")
      emit("dbTransitionGroup")
    }
  }

  /**
   * Upserts a field by id while keeping columns the caller does not supply. The UPDATE rewrites
   * issueId, key, rawContent, projectId, issueTypeId, operations, receivedDate and title on an
   * existing row. INSERT OR IGNORE then adds a row only when no conflict occurs. actionType and
   * fieldType appear only in the insert, so an existing field keeps its stored values for them.
   * isRequired, hasDefault and the remaining columns are written by neither statement.
   */
  public fun partialUpsertIssueField(
    issueId: Long?,
    key: String,
    rawContent: String?,
    projectId: Long?,
    issueTypeId: Long?,
    operations: List<String>,
    receivedDate: String,
    title: String?,
    id: String,
    actionType: DbIssueFieldActionType,
    fieldType: Long,
  ): Unit = transaction {
    // Matches by id alone, so a field moved to another issue or key is rewritten in place.
    driver.execute(2094423604, """
        |UPDATE dbIssueField
        |  SET issueId = ?,
        |      key = ?,
        |      rawContent = ?,
        |      projectId = ?,
        |      issueTypeId = ?,
        |      operations = ?,
        |      receivedDate = ?,
        |      title = ?
        |  WHERE id = ?
        """.trimMargin(), 9) {
          bindLong(0, issueId)
          bindString(1, key)
          bindString(2, rawContent)
          bindLong(3, projectId)
          bindLong(4, issueTypeId)
          // Encodes operations with the same adapter the readers decode with.
          bindString(5, dbIssueFieldAdapter.operationsAdapter.encode(operations))
          bindString(6, receivedDate)
          bindString(7, title)
          // id is a String key here, unlike dbIssue, whose id is a Long.
          bindString(8, id)
        }
    // The insert lists its columns explicitly, so the bind order follows this list, not the
    // table's declared order.
    driver.execute(2094423605, """
        |INSERT OR IGNORE INTO dbIssueField(id, issueId, key, rawContent, projectId, issueTypeId, receivedDate,
        |  actionType, operations, fieldType, title)
        |  VALUES (?,
        |  ?,
        |  ?,
        |  ?,
        |  ?,
        | ?,
        | ?,
        | ?,
        | ?,
        | ?,
        | ?)
        """.trimMargin(), 11) {
          bindString(0, id)
          bindLong(1, issueId)
          bindString(2, key)
          bindString(3, rawContent)
          bindLong(4, projectId)
          bindLong(5, issueTypeId)
          bindString(6, receivedDate)
          // actionType is encoded only for the insert, because the UPDATE above never changes it.
          bindString(7, dbIssueFieldAdapter.actionTypeAdapter.encode(actionType))
          bindString(8, dbIssueFieldAdapter.operationsAdapter.encode(operations))
          bindLong(9, fieldType)
          bindString(10, title)
        }
  }.also {
    // Notified once, after both statements have run inside the transaction.
    notifyQueries(-1874913469) { emit ->
      emit("dbIssueField")
    }
  }

  /**
   * Query behind getDbIssue. It keeps id so that each re-run binds the same value, and it listens
   * on dbIssue, the table whose writes notify it.
   */
  private inner class GetDbIssueQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers with the driver so that a notifyQueries that emits dbIssue reaches this query's
     * listeners.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("dbIssue", listener = listener)
    }

    /**
     * Removes the same registration, keyed by the same table name.
     */
    override fun removeListener(listener: Listener) {
      driver.removeListener("dbIssue", listener = listener)
    }

    /**
     * Runs the SELECT each time the query is executed and binds id at index 0. The mapper given
     * here turns the cursor into the QueryResult the caller asked for.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1147201517, """
    |SELECT dbIssue.id, dbIssue.hasFullDetails, dbIssue.key, dbIssue.receivedDate, dbIssue.parentIssueId, dbIssue.fieldOrder, dbIssue.isArchived FROM dbIssue
    |  WHERE id = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, id)
    }

    /**
     * Text returned by toString, naming the source statement.
     */
    override fun toString(): String = "DbIssue.sq:getDbIssue"
  }

  /**
   * Query behind getDbIssueByKey. It keeps key and listens on dbIssue.
   */
  private inner class GetDbIssueByKeyQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("dbIssue", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbIssue", listener = listener)
    }

    /**
     * Selects the same seven columns in the same order as GetDbIssueQuery, so both share one row
     * mapping.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-933875147, """
    |SELECT dbIssue.id, dbIssue.hasFullDetails, dbIssue.key, dbIssue.receivedDate, dbIssue.parentIssueId, dbIssue.fieldOrder, dbIssue.isArchived FROM dbIssue
    |    WHERE key = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, key)
    }

    override fun toString(): String = "DbIssue.sq:getDbIssueByKey"
  }

  /**
   * Query behind getIssueIdByKey. It selects only id and listens on dbIssue.
   */
  private inner class GetIssueIdByKeyQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("dbIssue", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbIssue", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1190935804, """SELECT id FROM dbIssue WHERE key = ?""", mapper, 1) {
      bindString(0, key)
    }

    override fun toString(): String = "DbIssue.sq:getIssueIdByKey"
  }

  /**
   * Query behind getAttachments. It keeps issueId and listens on dbAttachment, which
   * writeAttachment, deleteAttachmentsByIssueId and the issue deletes all notify.
   */
  private inner class GetAttachmentsQuery<out T : Any>(
    public val issueId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("dbAttachment", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbAttachment", listener = listener)
    }

    /**
     * INDEXED BY makes SQLite use dbAttachmentIndex, and the statement fails to prepare if that
     * index does not exist. COLLATE NOCASE orders "a.txt", "B.txt", "c.txt" in that sequence,
     * whereas a binary sort would put "B.txt" first.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-879637304, """
    |SELECT dbAttachment.id, dbAttachment.issueId, dbAttachment.contentUri, dbAttachment.filename, dbAttachment.author, dbAttachment.creationDate FROM dbAttachment INDEXED BY dbAttachmentIndex WHERE issueId = ?
    |  ORDER BY dbAttachment.filename COLLATE NOCASE ASC
    """.trimMargin(), mapper, 1) {
      bindLong(0, issueId)
    }

    override fun toString(): String = "DbIssue.sq:getAttachments"
  }

  /**
   * Query behind countAttachments. It listens on dbAttachment so the count refreshes on every
   * attachment write.
   */
  private inner class CountAttachmentsQuery<out T : Any>(
    public val issueId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("dbAttachment", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbAttachment", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1725207023, """SELECT COUNT(*) FROM dbAttachment WHERE issueId = ?""",
        mapper, 1) {
      bindLong(0, issueId)
    }

    override fun toString(): String = "DbIssue.sq:countAttachments"
  }

  /**
   * Query behind getTransition. It keeps both keys, since a transition is identified by issue and
   * id together.
   */
  private inner class GetTransitionQuery<out T : Any>(
    public val issueId: Long,
    public val transitionId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("dbTransition", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbTransition", listener = listener)
    }

    /**
     * Selects the fifteen columns in the order writeTransition inserts them.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-204674755, """
    |SELECT dbTransition.issueId, dbTransition.receivedDate, dbTransition.id, dbTransition.name, dbTransition.hasScreen, dbTransition.isGlobal, dbTransition.isInitial, dbTransition.statusId, dbTransition.statusName, dbTransition.statusDescription, dbTransition.statusIconUrl, dbTransition.statusCategoryKey, dbTransition.statusCategoryColorName, dbTransition.statusCategoryName, dbTransition.fieldOrder FROM dbTransition WHERE issueId = ? AND id = ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, issueId)
      bindLong(1, transitionId)
    }

    override fun toString(): String = "DbIssue.sq:getTransition"
  }

  /**
   * Query behind getTransitionGroups. It is keyed by issue and transition and listens only on
   * dbTransitionGroup.
   */
  private inner class GetTransitionGroupsQuery<out T : Any>(
    public val issueId: Long,
    public val transitionId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("dbTransitionGroup", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbTransitionGroup", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1858531983, """
    |SELECT dbTransitionGroup.issueId, dbTransitionGroup.transitionId, dbTransitionGroup.name, dbTransitionGroup.groupOrder FROM dbTransitionGroup WHERE issueId = ? AND transitionId = ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, issueId)
      bindLong(1, transitionId)
    }

    override fun toString(): String = "DbIssue.sq:getTransitionGroups"
  }

  /**
   * Query behind getTransitionFields. It is keyed by issue and transition and listens only on
   * dbTransitionField.
   */
  private inner class GetTransitionFieldsQuery<out T : Any>(
    public val issueId: Long,
    public val transitionId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("dbTransitionField", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbTransitionField", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1895779754, """
    |SELECT dbTransitionField.issueId, dbTransitionField.transitionId, dbTransitionField.key, dbTransitionField.name, dbTransitionField.isRequired, dbTransitionField.allowedValues, dbTransitionField.fieldTypeId, dbTransitionField.autocompleteUrl, dbTransitionField.schemaJson, dbTransitionField.fieldOrder, dbTransitionField.groupOrder FROM dbTransitionField WHERE issueId = ? AND transitionId = ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, issueId)
      bindLong(1, transitionId)
    }

    override fun toString(): String = "DbIssue.sq:getTransitionFields"
  }

  /**
   * Query behind getTransitionsWithFields, keyed by issue alone.
   */
  private inner class GetTransitionsWithFieldsQuery<out T : Any>(
    public val issueId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on both joined tables, so a write to either transitions or fields re-runs the join.
     * dbTransitionGroup is not read here and is not listened to.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("dbTransition", "dbTransitionField", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbTransition", "dbTransitionField", listener = listener)
    }

    /**
     * The join matches on both transition id and issue id, so fields stored for the same
     * transition id under another issue are not attached to this issue's transitions.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1045034645, """
    |SELECT
    |      dbTransition.issueId,
    |      dbTransition.receivedDate,
    |      dbTransition.id,
    |      dbTransition.name,
    |      dbTransition.hasScreen,
    |      dbTransition.isGlobal,
    |      dbTransition.isInitial,
    |      dbTransition.statusId,
    |      dbTransition.statusName,
    |      dbTransition.statusDescription,
    |      dbTransition.statusIconUrl,
    |      dbTransition.statusCategoryKey,
    |      dbTransition.statusCategoryColorName,
    |      dbTransition.statusCategoryName,
    |      dbTransition.fieldOrder,
    |      dbTransitionField.key,
    |      dbTransitionField.name AS transitionFieldName,
    |      dbTransitionField.isRequired,
    |      dbTransitionField.allowedValues,
    |      dbTransitionField.fieldTypeId,
    |      dbTransitionField.autocompleteUrl,
    |      dbTransitionField.schemaJson,
    |      dbTransitionField.fieldOrder,
    |      dbTransitionField.groupOrder
    |    FROM dbTransition
    |    LEFT JOIN dbTransitionField
    |    ON dbTransition.id = dbTransitionField.transitionId
    |    AND dbTransition.issueId = dbTransitionField.issueId
    |    WHERE dbTransition.issueId = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, issueId)
    }

    override fun toString(): String = "DbIssue.sq:getTransitionsWithFields"
  }

  /**
   * Query behind getIssueDisplayFieldsByIssueId. It keeps actionType and the nullable issueId and
   * listens on dbIssueField.
   */
  private inner class GetIssueDisplayFieldsByIssueIdQuery<out T : Any>(
    public val actionType: DbIssueFieldActionType,
    public val issueId: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("dbIssueField", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbIssueField", listener = listener)
    }

    /**
     * The SQL text depends on whether issueId is null, so the identifier is null and no prepared
     * statement is shared between calls. INDEXED BY requires dbIssueFieldsIndex to exist.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT dbIssueField.id, dbIssueField.issueId, dbIssueField.key, dbIssueField.actionType, dbIssueField.isRequired, dbIssueField.hasDefault, dbIssueField.isEditable, dbIssueField.title, dbIssueField.operations, dbIssueField.fieldType, dbIssueField.originalSchema, dbIssueField.autocompleteUrl, dbIssueField.allowedValues, dbIssueField.rawContent, dbIssueField.rawRenderedContent, dbIssueField.rawDefaultValue, dbIssueField.projectId, dbIssueField.issueTypeId, dbIssueField.receivedDate, dbIssueField.metaDataReceived, dbIssueField.configuration, dbIssueField.fieldOrder FROM dbIssueField
    |    INDEXED BY dbIssueFieldsIndex
    |    WHERE actionType = ? AND issueId ${if (issueId == null) "IS" else "="} ?
    """.trimMargin(), mapper, 2) {
      // The encoded actionType must equal the text writeIssueField stored, or no row matches.
      bindString(0, dbIssueFieldAdapter.actionTypeAdapter.encode(actionType))
      // Binds NULL when issueId is null, paired with the IS operator built into the SQL.
      bindLong(1, issueId)
    }

    override fun toString(): String = "DbIssue.sq:getIssueDisplayFieldsByIssueId"
  }

  /**
   * Query behind getCreateMeta. It keeps the nullable project and issue type ids and listens on
   * dbIssueField.
   */
  private inner class GetCreateMetaQuery<out T : Any>(
    public val projectId: Long?,
    public val issueTypeId: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("dbIssueField", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbIssueField", listener = listener)
    }

    /**
     * Each side picks IS or = separately, giving four possible SQL texts, so the identifier is
     * null.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT dbIssueField.id, dbIssueField.issueId, dbIssueField.key, dbIssueField.actionType, dbIssueField.isRequired, dbIssueField.hasDefault, dbIssueField.isEditable, dbIssueField.title, dbIssueField.operations, dbIssueField.fieldType, dbIssueField.originalSchema, dbIssueField.autocompleteUrl, dbIssueField.allowedValues, dbIssueField.rawContent, dbIssueField.rawRenderedContent, dbIssueField.rawDefaultValue, dbIssueField.projectId, dbIssueField.issueTypeId, dbIssueField.receivedDate, dbIssueField.metaDataReceived, dbIssueField.configuration, dbIssueField.fieldOrder FROM dbIssueField
    |    WHERE projectId ${if (projectId == null) "IS" else "="} ? AND issueTypeId ${if (issueTypeId
        == null) "IS" else "="} ?
    """.trimMargin(), mapper, 2) {
      // Index 0 is projectId and index 1 is issueTypeId, matching their order in the WHERE clause.
      bindLong(0, projectId)
      bindLong(1, issueTypeId)
    }

    override fun toString(): String = "DbIssue.sq:getCreateMeta"
  }

  /**
   * Query behind getIssueFieldsByProjectAndTypeId. It keeps the same two nullable filters and
   * listens on dbIssueField.
   */
  private inner class GetIssueFieldsByProjectAndTypeIdQuery<out T : Any>(
    public val projectId: Long?,
    public val issueTypeId: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("dbIssueField", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbIssueField", listener = listener)
    }

    /**
     * Same null-dependent operators as GetCreateMetaQuery, so this statement also has a null
     * identifier.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT dbIssueField.id, dbIssueField.issueId, dbIssueField.key, dbIssueField.actionType, dbIssueField.isRequired, dbIssueField.hasDefault, dbIssueField.isEditable, dbIssueField.title, dbIssueField.operations, dbIssueField.fieldType, dbIssueField.originalSchema, dbIssueField.autocompleteUrl, dbIssueField.allowedValues, dbIssueField.rawContent, dbIssueField.rawRenderedContent, dbIssueField.rawDefaultValue, dbIssueField.projectId, dbIssueField.issueTypeId, dbIssueField.receivedDate, dbIssueField.metaDataReceived, dbIssueField.configuration, dbIssueField.fieldOrder FROM dbIssueField WHERE projectId ${if (projectId == null) "IS" else "="} ? AND issueTypeId ${if (issueTypeId == null) "IS" else "="} ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, projectId)
      bindLong(1, issueTypeId)
    }

    override fun toString(): String = "DbIssue.sq:getIssueFieldsByProjectAndTypeId"
  }

  /**
   * Query behind getIssueFieldByIssueAndKey. It keeps the nullable issueId and key and listens on
   * dbIssueField.
   */
  private inner class GetIssueFieldByIssueAndKeyQuery<out T : Any>(
    public val issueId: Long?,
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("dbIssueField", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbIssueField", listener = listener)
    }

    /**
     * Only the issueId side varies, choosing IS for null. key is always compared with =.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT dbIssueField.id, dbIssueField.issueId, dbIssueField.key, dbIssueField.actionType, dbIssueField.isRequired, dbIssueField.hasDefault, dbIssueField.isEditable, dbIssueField.title, dbIssueField.operations, dbIssueField.fieldType, dbIssueField.originalSchema, dbIssueField.autocompleteUrl, dbIssueField.allowedValues, dbIssueField.rawContent, dbIssueField.rawRenderedContent, dbIssueField.rawDefaultValue, dbIssueField.projectId, dbIssueField.issueTypeId, dbIssueField.receivedDate, dbIssueField.metaDataReceived, dbIssueField.configuration, dbIssueField.fieldOrder FROM dbIssueField WHERE issueId ${if (issueId == null) "IS" else "="} ? AND key = ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, issueId)
      bindString(1, key)
    }

    override fun toString(): String = "DbIssue.sq:getIssueFieldByIssueAndKey"
  }

  /**
   * Query behind getIssueFieldByIssueIdsAndKeys. Both collections are read again on every execute,
   * so their sizes at that moment set the number of placeholders.
   */
  private inner class GetIssueFieldByIssueIdsAndKeysQuery<out T : Any>(
    public val issueIds: Collection<Long>,
    public val keys: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("dbIssueField", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbIssueField", listener = listener)
    }

    /**
     * Builds the SQL fresh on each run, because its shape depends on the collection sizes.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // createArguments builds a parenthesised list of count placeholders, so count 3 gives (?, ?,
      // ?). The list is spliced into the IN clause.
      val issueIdsIndexes = createArguments(count = issueIds.size)
      val keysIndexes = createArguments(count = keys.size)
      // The identifier is null because the text varies with the sizes. The parameter count passed
      // is issueIds.size + keys.size, one per placeholder.
      return driver.executeQuery(null, """
          |SELECT dbIssueField.id, dbIssueField.issueId, dbIssueField.key, dbIssueField.actionType, dbIssueField.isRequired, dbIssueField.hasDefault, dbIssueField.isEditable, dbIssueField.title, dbIssueField.operations, dbIssueField.fieldType, dbIssueField.originalSchema, dbIssueField.autocompleteUrl, dbIssueField.allowedValues, dbIssueField.rawContent, dbIssueField.rawRenderedContent, dbIssueField.rawDefaultValue, dbIssueField.projectId, dbIssueField.issueTypeId, dbIssueField.receivedDate, dbIssueField.metaDataReceived, dbIssueField.configuration, dbIssueField.fieldOrder FROM dbIssueField
          |    WHERE issueId IN $issueIdsIndexes AND key IN $keysIndexes
          """.trimMargin(), mapper, issueIds.size + keys.size) {
            // One running index binds all ids first and then all keys, matching the order their
            // placeholders appear. For example, issueIds [10, 11] and keys ["summary"] bind index
            // 0 to 10, index 1 to 11 and index 2 to "summary".
            var index = 0
            for (issueId in issueIds) {
              bindLong(index++, issueId)}
            // Keys continue from the index where the ids stopped, so no binding overwrites
            // another.
            for (key in keys) {
              bindString(index++, key)}
          }
    }

    /**
     * Text returned by toString, naming the source statement.
     */
    override fun toString(): String = "DbIssue.sq:getIssueFieldByIssueIdsAndKeys"
  }
}
