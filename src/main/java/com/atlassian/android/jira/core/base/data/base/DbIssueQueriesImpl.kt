/*
 * Reads and writes cached issue data in the dbIssue, dbAttachment, dbTransition, dbTransitionField
 * and dbIssueField SQLite tables through a SqlDriver, using SQLDelight's Query and TransacterImpl.
 * Each read method returns a private inner Query subclass. Its execute() runs the SELECT, and its
 * mapper turns each cursor row, by column position, into a caller-chosen object or a Db data
 * class. While a query has listeners it sits in one of the copy-on-write lists below; each write
 * runs its statements with driver.execute and then passes notifyQueries the lists whose results it
 * may change. Read positions and bind positions must stay in step with the table layouts, and
 * nullable filters switch the SQL between IS and =.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.issue.common.data.local.DbAttachment
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldActionType
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueQueries
import com.atlassian.android.jira.core.features.issue.common.data.local.DbTransition
import com.atlassian.android.jira.core.features.issue.common.data.local.DbTransitionField
import com.atlassian.android.jira.core.features.issue.common.data.local.GetTransitionsWithFields
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * database supplies the column adapters for dbIssueField and the dbIssueQueries whose lists the
 * writes notify; driver runs every statement; TransacterImpl adds transaction support and
 * notifyQueries.
 */
internal class DbIssueQueriesImpl(
    private val database: AuthenticatedDelightDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), DbIssueQueries {
    /**
     * Listener registry for getDbIssue queries. A SQLDelight Query adds itself here when it gets
     * its first listener and removes itself after the last one leaves; copyOnWriteList lets
     * notification iterate while queries join or leave. upsertIssue, partialUpsertIssue,
     * updateIssueIdKeyParentId, markIssueIncomplete, deleteIssue and deleteSubTasks all name this
     * list.
     */
    internal val getDbIssue: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Notified by the same six dbIssue writes as getDbIssue.
     */
    internal val getDbIssueByKey: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Notified by the same six dbIssue writes as getDbIssue.
     */
    internal val getIssueIdByKey: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Notified by writeAttachment, deleteAttachmentsByIssueId, deleteIssue and deleteSubTasks.
     */
    internal val getAttachments: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Has the same notifiers as getAttachments, so a count and a list watched together refresh on
     * the same writes.
     */
    internal val countAttachments: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Notified by writeTransition, deleteIssueTransitions, deleteIssue and deleteSubTasks.
     */
    internal val getTransition: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Notified by writeTransitionField, deleteIssueTransitions, deleteIssue and deleteSubTasks.
     */
    internal val getTransitionField: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Backs the joined read, so both writeTransition and writeTransitionField notify it, as do
     * deleteIssueTransitions, deleteIssue and deleteSubTasks.
     */
    internal val getTransitionsWithFields: MutableList<Query<*>> = copyOnWriteList()

    /**
     * This list and the three below are notified together by every dbIssueField write:
     * writeIssueField, updateFieldRawContent, partialUpsertIssueField, deleteIssueFields and
     * deleteIssueFieldsByProjectIssueTypeId.
     */
    internal val getIssueDisplayFieldsByIssueId: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Shares its notifiers with getIssueDisplayFieldsByIssueId.
     */
    internal val getCreateMeta: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Shares its notifiers with getIssueDisplayFieldsByIssueId, although its SQL matches
     * getCreateMeta.
     */
    internal val getIssueFieldsByProjectAndTypeId: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Shares its notifiers with getIssueDisplayFieldsByIssueId.
     */
    internal val getIssueFieldByIssueAndKey: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Returns a lazy Query; no SQL runs until the caller executes or observes it. The cursor
     * lambda reads SELECT * columns by position: 0 id, 1 hasFullDetails stored as an integer, 2
     * key, 3 receivedDate, 4 parentIssueId. Each !! read throws NullPointerException if its column
     * holds NULL. hasFullDetails is true only for exactly 1, so a stored 0 or 2 both map to false.
     */
    override fun <T : Any> getDbIssue(id: Long, mapper: (
        id: Long,
        hasFullDetails: Boolean,
        key: String,
        receivedDate: String,
        parentIssueId: Long?
    ) -> T): Query<T> = GetDbIssueQuery(id) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getLong(1)!! == 1L,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getLong(4)
        )
    }

    /**
     * Fixed-mapper overload that builds DbIssue in column order; the lambda names its first value
     * id_ so the id parameter is not shadowed.
     */
    override fun getDbIssue(id: Long): Query<DbIssue> = getDbIssue(id) { id_, hasFullDetails, key, receivedDate, parentIssueId ->
        DbIssue(
            id_,
            hasFullDetails,
            key,
            receivedDate,
            parentIssueId
        )
    }

    /**
     * Same column layout and decoding as getDbIssue, with the lookup done by key. The SQL adds no
     * LIMIT, so the Query yields every row stored with that key.
     */
    override fun <T : Any> getDbIssueByKey(key: String, mapper: (
        id: Long,
        hasFullDetails: Boolean,
        key: String,
        receivedDate: String,
        parentIssueId: Long?
    ) -> T): Query<T> = GetDbIssueByKeyQuery(key) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getLong(1)!! == 1L,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getLong(4)
        )
    }

    /**
     * key_ is the value read from the row, while key is the filter argument.
     */
    override fun getDbIssueByKey(key: String): Query<DbIssue> = getDbIssueByKey(key) { id, hasFullDetails, key_,
        receivedDate, parentIssueId ->
        DbIssue(
            id,
            hasFullDetails,
            key_,
            receivedDate,
            parentIssueId
        )
    }

    /**
     * Selects only the id column, so the mapper reads position 0. An unknown key gives an empty
     * result, not a row holding null.
     */
    override fun getIssueIdByKey(key: String): Query<Long> = GetIssueIdByKeyQuery(key) { cursor ->
        cursor.getLong(0)!!
    }

    /**
     * Attachment rows decode as 0 id, 1 issueId, 2 uri, 3 filename, 4 author, 5 creationDate.
     * author is read without !!, so NULL comes back as null. Rows arrive in the case-insensitive
     * filename order set by GetAttachmentsQuery. The uri here is the value writeAttachment stored
     * from its contentUri argument.
     */
    override fun <T : Any> getAttachments(issueId: Long, mapper: (
        id: Long,
        issueId: Long,
        uri: String,
        filename: String,
        author: String?,
        creationDate: String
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
     * Fixed-mapper overload building DbAttachment; issueId_ keeps the row value apart from the
     * filter argument.
     */
    override fun getAttachments(issueId: Long): Query<DbAttachment> = getAttachments(issueId) { id, issueId_, uri, filename,
        author, creationDate ->
        DbAttachment(
            id,
            issueId_,
            uri,
            filename,
            author,
            creationDate
        )
    }

    /**
     * COUNT(*) always returns exactly one row with a non-NULL value, so the !! holds; an issue
     * with no attachments gives 0.
     */
    override fun countAttachments(issueId: Long): Query<Long> = CountAttachmentsQuery(issueId) { cursor ->
        cursor.getLong(0)!!
    }

    /**
     * Transition rows decode 14 columns in table order. Positions 4, 5 and 6 are the hasScreen,
     * isGlobal and isInitial flags, which writeTransition stores as 1 or 0; each reads true only
     * for 1. Every column is read with !!, so a NULL anywhere in the row throws.
     */
    override fun <T : Any> getTransition(issueId: Long, mapper: (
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
        statusIconUrl: String,
        statusCategoryKey: String,
        statusCategoryColorName: String,
        statusCategoryName: String
    ) -> T): Query<T> = GetTransitionQuery(issueId) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getLong(2)!!,
            cursor.getString(3)!!,
            cursor.getLong(4)!! == 1L,
            cursor.getLong(5)!! == 1L,
            cursor.getLong(6)!! == 1L,
            cursor.getString(7)!!,
            cursor.getString(8)!!,
            cursor.getString(9)!!,
            cursor.getString(10)!!,
            cursor.getString(11)!!,
            cursor.getString(12)!!,
            cursor.getString(13)!!
        )
    }

    /**
     * Fixed-mapper overload that builds DbTransition, passing the 14 values in the order the
     * cursor delivers them.
     */
    override fun getTransition(issueId: Long): Query<DbTransition> = getTransition(issueId) { issueId_, receivedDate, id, name, hasScreen,
        isGlobal, isInitial, statusId, statusName, statusDescription,
        statusIconUrl, statusCategoryKey, statusCategoryColorName,
        statusCategoryName ->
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
            statusCategoryName
        )
    }

    /**
     * Position 4 is the isRequired flag, and 5 and 7 (allowedValues, autocompleteUrl) may be NULL.
     * Position 6 is fieldTypeId: it is stored as a Long and narrowed with toInt(), which keeps
     * only the low 32 bits. writeTransitionField widens the Int back with toLong(), so values it
     * wrote round-trip exactly.
     */
    override fun <T : Any> getTransitionField(issueId: Long, mapper: (
        transitionId: Long,
        issueId: Long,
        key: String,
        name: String,
        isRequired: Boolean,
        allowedValues: String?,
        fieldTypeId: Int,
        autocompleteUrl: String?,
        schemaJson: String,
        fieldOrder: Long
    ) -> T): Query<T> = GetTransitionFieldQuery(issueId) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getLong(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getLong(4)!! == 1L,
            cursor.getString(5),
            cursor.getLong(6)!!.toInt(),
            cursor.getString(7),
            cursor.getString(8)!!,
            cursor.getLong(9)!!
        )
    }

    /**
     * Fixed-mapper overload that builds DbTransitionField in column order.
     */
    override fun getTransitionField(issueId: Long): Query<DbTransitionField> = getTransitionField(issueId) { transitionId, issueId_, key, name, isRequired,
        allowedValues, fieldTypeId, autocompleteUrl,
        schemaJson, fieldOrder ->
        DbTransitionField(
            transitionId,
            issueId_,
            key,
            name,
            isRequired,
            allowedValues,
            fieldTypeId,
            autocompleteUrl,
            schemaJson,
            fieldOrder
        )
    }

    /**
     * Maps rows of the LEFT JOIN in GetTransitionsWithFieldsQuery. Positions 0–13 come from
     * dbTransition and are always present. Positions 14–21 come from dbTransitionField and are all
     * NULL for a transition with no fields, so they skip !! and convert through ?.let and
     * ?.toInt(). Example: a transition with three fields gives three rows repeating its columns;
     * one with no fields gives one row whose key, isRequired and fieldOrder are null.
     */
    override fun <T : Any> getTransitionsWithFields(issueId: Long, mapper: (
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
        statusIconUrl: String,
        statusCategoryKey: String,
        statusCategoryColorName: String,
        statusCategoryName: String,
        key: String?,
        transitionFieldName: String?,
        isRequired: Boolean?,
        allowedValues: String?,
        fieldTypeId: Int?,
        autocompleteUrl: String?,
        schemaJson: String?,
        fieldOrder: Long?
    ) -> T): Query<T> = GetTransitionsWithFieldsQuery(issueId) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getLong(2)!!,
            cursor.getString(3)!!,
            cursor.getLong(4)!! == 1L,
            cursor.getLong(5)!! == 1L,
            cursor.getLong(6)!! == 1L,
            cursor.getString(7)!!,
            cursor.getString(8)!!,
            cursor.getString(9)!!,
            cursor.getString(10)!!,
            cursor.getString(11)!!,
            cursor.getString(12)!!,
            cursor.getString(13)!!,
            cursor.getString(14),
            cursor.getString(15),
            cursor.getLong(16)?.let { it == 1L },
            cursor.getString(17),
            cursor.getLong(18)?.toInt(),
            cursor.getString(19),
            cursor.getString(20),
            cursor.getLong(21)
        )
    }

    /**
     * Builds one GetTransitionsWithFields per joined row and does no grouping, so a transition
     * appears once for each of its fields.
     */
    override fun getTransitionsWithFields(issueId: Long): Query<GetTransitionsWithFields> = getTransitionsWithFields(issueId) { issueId_, receivedDate, id, name, hasScreen,
        isGlobal, isInitial, statusId, statusName,
        statusDescription, statusIconUrl,
        statusCategoryKey, statusCategoryColorName,
        statusCategoryName, key, transitionFieldName,
        isRequired, allowedValues, fieldTypeId,
        autocompleteUrl, schemaJson, fieldOrder ->
        GetTransitionsWithFields(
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
            key,
            transitionFieldName,
            isRequired,
            allowedValues,
            fieldTypeId,
            autocompleteUrl,
            schemaJson,
            fieldOrder
        )
    }

    /**
     * Field rows decode 21 columns. Position 3, actionType, is stored as a Long and decoded by the
     * database's actionTypeAdapter. Position 8, operations, is stored as a String and decoded to
     * List<String> by operationsAdapter. Both must mirror the encode calls in writeIssueField and
     * partialUpsertIssueField. Positions 4, 5, 6 and 19 are flags that read true only for 1;
     * positions 1, 9, 16 and 17 may be NULL.
     */
    override fun <T : Any> getIssueDisplayFieldsByIssueId(
        actionType: DbIssueFieldActionType,
        issueId: Long?,
        mapper: (
            id: String,
            issueId: Long?,
            rawContent: String?,
            actionType: DbIssueFieldActionType,
            isRequired: Boolean,
            isVisible: Boolean,
            isEditable: Boolean,
            renderedContent: String?,
            operations: List<String>,
            fieldType: Int?,
            title: String?,
            key: String,
            schemaJson: String,
            allowedValues: String?,
            pickerSearchUrl: String?,
            pickerSuggestionsUrl: String?,
            projectId: Long?,
            issueTypeId: Long?,
            receivedDate: String,
            isUnknownField: Boolean,
            fieldInputType: String
        ) -> T
    ): Query<T> = GetIssueDisplayFieldsByIssueIdQuery(actionType, issueId) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getLong(1),
            cursor.getString(2),
            database.dbIssueFieldAdapter.actionTypeAdapter.decode(cursor.getLong(3)!!),
            cursor.getLong(4)!! == 1L,
            cursor.getLong(5)!! == 1L,
            cursor.getLong(6)!! == 1L,
            cursor.getString(7),
            database.dbIssueFieldAdapter.operationsAdapter.decode(cursor.getString(8)!!),
            cursor.getLong(9)?.toInt(),
            cursor.getString(10),
            cursor.getString(11)!!,
            cursor.getString(12)!!,
            cursor.getString(13),
            cursor.getString(14),
            cursor.getString(15),
            cursor.getLong(16),
            cursor.getLong(17),
            cursor.getString(18)!!,
            cursor.getLong(19)!! == 1L,
            cursor.getString(20)!!
        )
    }

    /**
     * Default-mapper overload returning DbIssueField; it has a block body but works like the other
     * overloads.
     */
    override fun getIssueDisplayFieldsByIssueId(actionType: DbIssueFieldActionType, issueId: Long?): Query<DbIssueField> {
        return getIssueDisplayFieldsByIssueId(actionType, issueId) { id, issueId_, rawContent, actionType_, isRequired, isVisible, isEditable, renderedContent, operations, fieldType, title, key, schemaJson, allowedValues, pickerSearchUrl, pickerSuggestionsUrl, projectId, issueTypeId, receivedDate, isUnknownField, fieldInputType ->
            DbIssueField(
                id,
                issueId_,
                rawContent,
                actionType_,
                isRequired,
                isVisible,
                isEditable,
                renderedContent,
                operations,
                fieldType,
                title,
                key,
                schemaJson,
                allowedValues,
                pickerSearchUrl,
                pickerSuggestionsUrl,
                projectId,
                issueTypeId,
                receivedDate,
                isUnknownField,
                fieldInputType
            )
        }
    }

    /**
     * Repeats the exact 21-column decoding of getIssueDisplayFieldsByIssueId. A change to the
     * dbIssueField layout must be made here, in getIssueFieldsByProjectAndTypeId, in
     * getIssueFieldByIssueAndKey and in writeIssueField. Rows are filtered by project and issue
     * type, and a null argument matches NULL through IS.
     */
    override fun <T : Any> getCreateMeta(projectId: Long?, issueTypeId: Long?, mapper: (
        id: String,
        issueId: Long?,
        rawContent: String?,
        actionType: DbIssueFieldActionType,
        isRequired: Boolean,
        isVisible: Boolean,
        isEditable: Boolean,
        renderedContent: String?,
        operations: List<String>,
        fieldType: Int?,
        title: String?,
        key: String,
        schemaJson: String,
        allowedValues: String?,
        pickerSearchUrl: String?,
        pickerSuggestionsUrl: String?,
        projectId: Long?,
        issueTypeId: Long?,
        receivedDate: String,
        isUnknownField: Boolean,
        fieldInputType: String
    ) -> T): Query<T> = GetCreateMetaQuery(projectId, issueTypeId) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getLong(1),
            cursor.getString(2),
            database.dbIssueFieldAdapter.actionTypeAdapter.decode(cursor.getLong(3)!!),
            cursor.getLong(4)!! == 1L,
            cursor.getLong(5)!! == 1L,
            cursor.getLong(6)!! == 1L,
            cursor.getString(7),
            database.dbIssueFieldAdapter.operationsAdapter.decode(cursor.getString(8)!!),
            cursor.getLong(9)?.toInt(),
            cursor.getString(10),
            cursor.getString(11)!!,
            cursor.getString(12)!!,
            cursor.getString(13),
            cursor.getString(14),
            cursor.getString(15),
            cursor.getLong(16),
            cursor.getLong(17),
            cursor.getString(18)!!,
            cursor.getLong(19)!! == 1L,
            cursor.getString(20)!!
        )
    }

    /**
     * projectId_ and issueTypeId_ are the row values; the unsuffixed names are the filter
     * arguments.
     */
    override fun getCreateMeta(projectId: Long?, issueTypeId: Long?): Query<DbIssueField> = getCreateMeta(projectId, issueTypeId) { id, issueId, rawContent,
        actionType, isRequired, isVisible,
        isEditable, renderedContent,
        operations, fieldType,
        title, key, schemaJson, allowedValues,
        pickerSearchUrl, pickerSuggestionsUrl,
        projectId_, issueTypeId_, receivedDate,
        isUnknownField, fieldInputType ->
        DbIssueField(
            id,
            issueId,
            rawContent,
            actionType,
            isRequired,
            isVisible,
            isEditable,
            renderedContent,
            operations,
            fieldType,
            title,
            key,
            schemaJson,
            allowedValues,
            pickerSearchUrl,
            pickerSuggestionsUrl,
            projectId_,
            issueTypeId_,
            receivedDate,
            isUnknownField,
            fieldInputType
        )
    }

    /**
     * Runs the same SELECT as getCreateMeta but registers in its own listener list. Both lists are
     * notified by the same field writes, so observers of either refresh together.
     */
    override fun <T : Any> getIssueFieldsByProjectAndTypeId(projectId: Long?, issueTypeId: Long?, mapper: (
        id: String,
        issueId: Long?,
        rawContent: String?,
        actionType: DbIssueFieldActionType,
        isRequired: Boolean,
        isVisible: Boolean,
        isEditable: Boolean,
        renderedContent: String?,
        operations: List<String>,
        fieldType: Int?,
        title: String?,
        key: String,
        schemaJson: String,
        allowedValues: String?,
        pickerSearchUrl: String?,
        pickerSuggestionsUrl: String?,
        projectId: Long?,
        issueTypeId: Long?,
        receivedDate: String,
        isUnknownField: Boolean,
        fieldInputType: String
    ) -> T): Query<T> = GetIssueFieldsByProjectAndTypeIdQuery(projectId, issueTypeId) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getLong(1),
            cursor.getString(2),
            database.dbIssueFieldAdapter.actionTypeAdapter.decode(cursor.getLong(3)!!),
            cursor.getLong(4)!! == 1L,
            cursor.getLong(5)!! == 1L,
            cursor.getLong(6)!! == 1L,
            cursor.getString(7),
            database.dbIssueFieldAdapter.operationsAdapter.decode(cursor.getString(8)!!),
            cursor.getLong(9)?.toInt(),
            cursor.getString(10),
            cursor.getString(11)!!,
            cursor.getString(12)!!,
            cursor.getString(13),
            cursor.getString(14),
            cursor.getString(15),
            cursor.getLong(16),
            cursor.getLong(17),
            cursor.getString(18)!!,
            cursor.getLong(19)!! == 1L,
            cursor.getString(20)!!
        )
    }

    /**
     * Fixed-mapper overload building DbIssueField; the suffixed names separate row values from the
     * filter arguments.
     */
    override fun getIssueFieldsByProjectAndTypeId(projectId: Long?, issueTypeId: Long?): Query<DbIssueField> = getIssueFieldsByProjectAndTypeId(projectId, issueTypeId) { id, issueId, rawContent, actionType, isRequired, isVisible,
        isEditable, renderedContent, operations,
        fieldType, title, key, schemaJson, allowedValues,
        pickerSearchUrl, pickerSuggestionsUrl, projectId_, issueTypeId_,
        receivedDate, isUnknownField, fieldInputType ->
        DbIssueField(
            id,
            issueId,
            rawContent,
            actionType,
            isRequired,
            isVisible,
            isEditable,
            renderedContent,
            operations,
            fieldType,
            title,
            key,
            schemaJson,
            allowedValues,
            pickerSearchUrl,
            pickerSuggestionsUrl,
            projectId_,
            issueTypeId_,
            receivedDate,
            isUnknownField,
            fieldInputType
        )
    }

    /**
     * Looks up fields by issue and key with the same 21-column decoding. A null issueId matches
     * field rows stored without an issue, such as create-metadata rows written with only projectId
     * and issueTypeId.
     */
    override fun <T : Any> getIssueFieldByIssueAndKey(issueId: Long?, key: String, mapper: (
        id: String,
        issueId: Long?,
        rawContent: String?,
        actionType: DbIssueFieldActionType,
        isRequired: Boolean,
        isVisible: Boolean,
        isEditable: Boolean,
        renderedContent: String?,
        operations: List<String>,
        fieldType: Int?,
        title: String?,
        key: String,
        schemaJson: String,
        allowedValues: String?,
        pickerSearchUrl: String?,
        pickerSuggestionsUrl: String?,
        projectId: Long?,
        issueTypeId: Long?,
        receivedDate: String,
        isUnknownField: Boolean,
        fieldInputType: String
    ) -> T): Query<T> = GetIssueFieldByIssueAndKeyQuery(issueId, key) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getLong(1),
            cursor.getString(2),
            database.dbIssueFieldAdapter.actionTypeAdapter.decode(cursor.getLong(3)!!),
            cursor.getLong(4)!! == 1L,
            cursor.getLong(5)!! == 1L,
            cursor.getLong(6)!! == 1L,
            cursor.getString(7),
            database.dbIssueFieldAdapter.operationsAdapter.decode(cursor.getString(8)!!),
            cursor.getLong(9)?.toInt(),
            cursor.getString(10),
            cursor.getString(11)!!,
            cursor.getString(12)!!,
            cursor.getString(13),
            cursor.getString(14),
            cursor.getString(15),
            cursor.getLong(16),
            cursor.getLong(17),
            cursor.getString(18)!!,
            cursor.getLong(19)!! == 1L,
            cursor.getString(20)!!
        )
    }

    /**
     * key_ is the key read from the row; key is the filter argument.
     */
    override fun getIssueFieldByIssueAndKey(issueId: Long?, key: String): Query<DbIssueField> = getIssueFieldByIssueAndKey(issueId, key) { id, issueId_, rawContent,
        actionType, isRequired, isVisible,
        isEditable, renderedContent,
        operations, fieldType,
        title, key_, schemaJson, allowedValues,
        pickerSearchUrl, pickerSuggestionsUrl,
        projectId, issueTypeId, receivedDate,
        isUnknownField, fieldInputType ->
        DbIssueField(
            id,
            issueId_,
            rawContent,
            actionType,
            isRequired,
            isVisible,
            isEditable,
            renderedContent,
            operations,
            fieldType,
            title,
            key_,
            schemaJson,
            allowedValues,
            pickerSearchUrl,
            pickerSuggestionsUrl,
            projectId,
            issueTypeId,
            receivedDate,
            isUnknownField,
            fieldInputType
        )
    }

    /**
     * Changes only key and parentIssueId of the row with this id. hasFullDetails and receivedDate
     * keep their values, and no row is created when the id is absent.
     */
    override fun updateIssueIdKeyParentId(
        key: String,
        parentIssueId: Long?,
        id: Long
    ) {
        driver.execute(-1779465241, """
    |UPDATE dbIssue
    |  SET key = ?,
    |      parentIssueId = ?
    |  WHERE id = ?""".trimMargin(), 3) {
            bindString(0, key)
            bindLong(1, parentIssueId)
            bindLong(2, id)
        }
        // notifyQueries gets the lists lazily through a lambda that reads them from
        // database.dbIssueQueries. Inside a transaction, TransacterImpl keeps only the first
        // lambda per identifier and notifies at commit; outside one, it calls notifyDataChanged on
        // each listed query at once.
        notifyQueries(-1779465241, {database.dbIssueQueries.getDbIssue + database.dbIssueQueries.getDbIssueByKey + database.dbIssueQueries.getIssueIdByKey})
    }

    override fun deleteIssue(id: Long) {
        // Removes only the dbIssue row itself; rows in the other tables are not named in this
        // statement.
        driver.execute(-1591665056, """
    |DELETE FROM dbIssue
    |  WHERE id = ?""".trimMargin(), 1) {
            bindLong(0, id)
        }
        // Refreshes the attachment and transition read lists as well as the issue lists, so every
        // observer of an issue's cached data re-reads after this delete.
        notifyQueries(-1591665056, {database.dbIssueQueries.getTransitionField + database.dbIssueQueries.getDbIssue + database.dbIssueQueries.getDbIssueByKey + database.dbIssueQueries.getAttachments + database.dbIssueQueries.getTransition + database.dbIssueQueries.getTransitionsWithFields + database.dbIssueQueries.getIssueIdByKey + database.dbIssueQueries.countAttachments})
    }

    /**
     * Deletes every dbIssue row whose parentIssueId matches. With 7 the SQL reads "= ?" and
     * removes the children of issue 7. With null it reads "IS ?" bound to NULL, which removes
     * every issue without a parent. In SQL, "= NULL" matches nothing, hence the switch.
     */
    override fun deleteSubTasks(parentIssueId: Long?) {
        // The identifier is null because the SQL text changes with parentIssueId's nullness; one
        // fixed identifier would describe only one of the two texts.
        driver.execute(null, """
    |DELETE FROM dbIssue
    |  WHERE parentIssueId ${ if (parentIssueId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
            bindLong(0, parentIssueId)
        }
        // The notification still has a fixed identifier, so repeated calls within one transaction
        // collapse into a single refresh at commit.
        notifyQueries(651329095, {database.dbIssueQueries.getTransitionField + database.dbIssueQueries.getDbIssue + database.dbIssueQueries.getDbIssueByKey + database.dbIssueQueries.getAttachments + database.dbIssueQueries.getTransition + database.dbIssueQueries.getTransitionsWithFields + database.dbIssueQueries.getIssueIdByKey + database.dbIssueQueries.countAttachments})
    }

    /**
     * Sets hasFullDetails to 0, which getDbIssue then reads as false, and stamps the new
     * receivedDate. UPDATE OR IGNORE skips the change without error if it would break a
     * constraint, and a missing id changes nothing.
     */
    override fun markIssueIncomplete(receivedDate: String, id: Long) {
        driver.execute(1235056380, """
    |UPDATE OR IGNORE dbIssue
    |  SET hasFullDetails = 0,
    |    receivedDate = ?
    |  WHERE id = ?""".trimMargin(), 2) {
            bindString(0, receivedDate)
            bindLong(1, id)
        }
        notifyQueries(1235056380, {database.dbIssueQueries.getDbIssue + database.dbIssueQueries.getDbIssueByKey + database.dbIssueQueries.getIssueIdByKey})
    }

    override fun deleteAttachmentsByIssueId(issueId: Long) {
        // Removes every attachment row of the issue; matching zero rows is not an error.
        driver.execute(1223725382, """DELETE FROM dbAttachment WHERE issueId = ?""", 1) {
            bindLong(0, issueId)
        }
        notifyQueries(1223725382, {database.dbIssueQueries.getAttachments + database.dbIssueQueries.countAttachments})
    }

    /**
     * Appends one attachment row. Calling it twice with the same arguments stores two rows unless
     * a table constraint refuses the second.
     */
    override fun writeAttachment(
        issueId: Long,
        contentUri: String,
        filename: String,
        author: String?,
        creationDate: String
    ) {
        // VALUES has no column names, so the binds must follow the table's column order. The first
        // column gets NULL, which SQLite replaces with a new rowid when that column is an INTEGER
        // PRIMARY KEY. The five binds below fill positions 1–5, the ones getAttachments reads.
        driver.execute(87167444, """
    |INSERT INTO dbAttachment
    |  VALUES (NULL, ?, ?, ?, ?,?)
    """.trimMargin(), 5) {
            bindLong(0, issueId)
            bindString(1, contentUri)
            bindString(2, filename)
            // author may be null; bindString then stores SQL NULL, which getAttachments reads back
            // without !!.
            bindString(3, author)
            bindString(4, creationDate)
        }
        // Refreshes both the attachment list and the attachment count.
        notifyQueries(87167444, {database.dbIssueQueries.getAttachments + database.dbIssueQueries.countAttachments})
    }

    override fun writeTransition(dbTransition: DbTransition) {
        // Positional insert of all 14 transition columns, in the order getTransition reads them
        // back.
        driver.execute(326510086, """
    |INSERT INTO dbTransition
    |    VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 14) {
            bindLong(0, dbTransition.issueId)
            bindString(1, dbTransition.receivedDate)
            bindLong(2, dbTransition.id)
            bindString(3, dbTransition.name)
            // Booleans are stored as 1 or 0 so the readers' == 1L checks give back the same flags.
            bindLong(4, if (dbTransition.hasScreen) 1L else 0L)
            bindLong(5, if (dbTransition.isGlobal) 1L else 0L)
            bindLong(6, if (dbTransition.isInitial) 1L else 0L)
            bindString(7, dbTransition.statusId)
            bindString(8, dbTransition.statusName)
            bindString(9, dbTransition.statusDescription)
            bindString(10, dbTransition.statusIconUrl)
            bindString(11, dbTransition.statusCategoryKey)
            bindString(12, dbTransition.statusCategoryColorName)
            bindString(13, dbTransition.statusCategoryName)
        }
        // Refreshes both the single-table transition read and the joined read.
        notifyQueries(326510086, {database.dbIssueQueries.getTransition + database.dbIssueQueries.getTransitionsWithFields})
    }

    override fun writeTransitionField(dbTransitionField: DbTransitionField) {
        // Positional insert of the 10 columns getTransitionField reads, with isRequired as 1/0 and
        // fieldTypeId widened to Long.
        driver.execute(-1933943148, """
    |INSERT INTO dbTransitionField
    |    VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 10) {
            bindLong(0, dbTransitionField.transitionId)
            bindLong(1, dbTransitionField.issueId)
            bindString(2, dbTransitionField.key)
            bindString(3, dbTransitionField.name)
            bindLong(4, if (dbTransitionField.isRequired) 1L else 0L)
            bindString(5, dbTransitionField.allowedValues)
            bindLong(6, dbTransitionField.fieldTypeId.toLong())
            bindString(7, dbTransitionField.autocompleteUrl)
            bindString(8, dbTransitionField.schemaJson)
            bindLong(9, dbTransitionField.fieldOrder)
        }
        // The joined read is refreshed as well, since new fields change its LEFT JOIN rows.
        notifyQueries(-1933943148, {database.dbIssueQueries.getTransitionField + database.dbIssueQueries.getTransitionsWithFields})
    }

    override fun writeIssueField(dbIssueField: DbIssueField) {
        // Plain INSERT of all 21 dbIssueField columns in read order. There is no update step as in
        // partialUpsertIssueField, so a row that breaks a unique constraint makes the statement
        // fail rather than replace anything.
        driver.execute(-824352686, """
    |INSERT INTO dbIssueField
    |    VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 21) {
            bindString(0, dbIssueField.id)
            bindLong(1, dbIssueField.issueId)
            bindString(2, dbIssueField.rawContent)
            // Encodes actionType with the same adapter the readers decode with; position 8 does
            // the same for operations.
            bindLong(3, database.dbIssueFieldAdapter.actionTypeAdapter.encode(dbIssueField.actionType))
            bindLong(4, if (dbIssueField.isRequired) 1L else 0L)
            bindLong(5, if (dbIssueField.isVisible) 1L else 0L)
            bindLong(6, if (dbIssueField.isEditable) 1L else 0L)
            bindString(7, dbIssueField.renderedContent)
            bindString(8, database.dbIssueFieldAdapter.operationsAdapter.encode(dbIssueField.operations))
            // fieldType is nullable; ?.toLong() passes null through, so the column stores NULL and
            // the readers get null back.
            bindLong(9, dbIssueField.fieldType?.toLong())
            bindString(10, dbIssueField.title)
            bindString(11, dbIssueField.key)
            bindString(12, dbIssueField.schemaJson)
            bindString(13, dbIssueField.allowedValues)
            bindString(14, dbIssueField.pickerSearchUrl)
            bindString(15, dbIssueField.pickerSuggestionsUrl)
            bindLong(16, dbIssueField.projectId)
            bindLong(17, dbIssueField.issueTypeId)
            bindString(18, dbIssueField.receivedDate)
            bindLong(19, if (dbIssueField.isUnknownField) 1L else 0L)
            bindString(20, dbIssueField.fieldInputType)
        }
        notifyQueries(-824352686, {database.dbIssueQueries.getIssueFieldByIssueAndKey + database.dbIssueQueries.getCreateMeta + database.dbIssueQueries.getIssueFieldsByProjectAndTypeId + database.dbIssueQueries.getIssueDisplayFieldsByIssueId})
    }

    /**
     * Sets rawContent on the field that matches issueId and key, using IS when issueId is null.
     * Under OR REPLACE, a uniqueness conflict caused by the update deletes the conflicting rows
     * instead of failing the statement.
     */
    override fun updateFieldRawContent(
        rawContent: String?,
        issueId: Long?,
        key: String
    ) {
        // The identifier is null because the text varies between "IS" and "=" with issueId.
        driver.execute(null, """
    |UPDATE OR REPLACE dbIssueField
    |    SET rawContent = ?
    |    WHERE issueId ${ if (issueId == null) "IS" else "=" } ? AND key = ?
    """.trimMargin(), 3) {
            bindString(0, rawContent)
            bindLong(1, issueId)
            bindString(2, key)
        }
        // Refreshes all four dbIssueField read lists, as every field write does.
        notifyQueries(-425817676, {database.dbIssueQueries.getIssueFieldByIssueAndKey + database.dbIssueQueries.getCreateMeta + database.dbIssueQueries.getIssueFieldsByProjectAndTypeId + database.dbIssueQueries.getIssueDisplayFieldsByIssueId})
    }

    /**
     * Deletes all fields of one issue. null deletes every field row whose issueId IS NULL, which
     * includes all rows written only under a project and issue type.
     */
    override fun deleteIssueFields(issueId: Long?) {
        driver.execute(null, """
    |DELETE FROM dbIssueField
    |    WHERE issueId ${ if (issueId == null) "IS" else "=" } ?
    """.trimMargin(), 1) {
            bindLong(0, issueId)
        }
        notifyQueries(-753712839, {database.dbIssueQueries.getIssueFieldByIssueAndKey + database.dbIssueQueries.getCreateMeta + database.dbIssueQueries.getIssueFieldsByProjectAndTypeId + database.dbIssueQueries.getIssueDisplayFieldsByIssueId})
    }

    /**
     * projectId and issueTypeId each choose IS or = on their own, so there are four SQL texts.
     * Example: (5, 10) gives "projectId = ? AND issueTypeId = ?", while (5, null) gives "projectId
     * = ? AND issueTypeId IS ?" with NULL bound.
     */
    override fun deleteIssueFieldsByProjectIssueTypeId(projectId: Long?, issueTypeId: Long?) {
        driver.execute(null, """
    |DELETE FROM dbIssueField
    |    WHERE projectId ${ if (projectId == null) "IS" else "=" } ? AND issueTypeId ${ if (issueTypeId == null) "IS" else "=" } ?
    """.trimMargin(), 2) {
            bindLong(0, projectId)
            bindLong(1, issueTypeId)
        }
        notifyQueries(186565349, {database.dbIssueQueries.getIssueFieldByIssueAndKey + database.dbIssueQueries.getCreateMeta + database.dbIssueQueries.getIssueFieldsByProjectAndTypeId + database.dbIssueQueries.getIssueDisplayFieldsByIssueId})
    }

    /**
     * Write-or-create for dbIssue. The UPDATE sets every column of an existing row with this id.
     * The INSERT OR IGNORE then adds the row when none exists. When the row exists and id is
     * unique, the insert conflicts and is ignored. Either way, one row holds the new values.
     */
    override fun upsertIssue(
        hasFullDetails: Boolean,
        key: String,
        receivedDate: String,
        parentIssueId: Long?,
        id: Long
    ) {
        driver.execute(143802893, """
    |UPDATE dbIssue
    |  SET hasFullDetails = ?,
    |      key = ?,
    |      receivedDate = ?,
    |      parentIssueId = ?
    |  WHERE id = ?""".trimMargin(), 5) {
            bindLong(0, if (hasFullDetails) 1L else 0L)
            bindString(1, key)
            bindString(2, receivedDate)
            bindLong(3, parentIssueId)
            bindLong(4, id)
        }
        // Runs even after a successful update; it is skipped only where inserting would break a
        // constraint.
        driver.execute(143802894, """
    |INSERT OR IGNORE INTO dbIssue(id, hasFullDetails, key, receivedDate, parentIssueId)
    |  VALUES (?,
    |  ?,
    |  ?,
    |  ?,
    |  ?
    |  )
    """.trimMargin(), 5) {
            bindLong(0, id)
            bindLong(1, if (hasFullDetails) 1L else 0L)
            bindString(2, key)
            bindString(3, receivedDate)
            bindLong(4, parentIssueId)
        }
        // Both statements finish before this single notification, so observers never re-run
        // between them outside a transaction.
        notifyQueries(-1054597796, {database.dbIssueQueries.getDbIssue + database.dbIssueQueries.getDbIssueByKey + database.dbIssueQueries.getIssueIdByKey})
    }

    /**
     * Like upsertIssue, except that an existing row gets only key and parentIssueId;
     * hasFullDetails and receivedDate apply only to a new row. Example: an existing row with
     * hasFullDetails 1 keeps 1 when this is called with false, while a missing id gets a new row
     * with 0.
     */
    override fun partialUpsertIssue(
        key: String,
        parentIssueId: Long?,
        id: Long,
        hasFullDetails: Boolean,
        receivedDate: String
    ) {
        driver.execute(-764451352, """
    |UPDATE dbIssue
    |    SET key = ?,
    |        parentIssueId = ?
    |    WHERE id = ?""".trimMargin(), 3) {
            bindString(0, key)
            bindLong(1, parentIssueId)
            bindLong(2, id)
        }
        // Runs after the UPDATE and adds the row only when inserting it breaks no constraint, so
        // an existing row keeps its flag and date.
        driver.execute(-764451351, """
    |INSERT OR IGNORE INTO dbIssue(id, hasFullDetails, key, receivedDate, parentIssueId)
    |    VALUES (?,
    |    ?,
    |    ?,
    |    ?,
    |    ?
    |    )
    """.trimMargin(), 5) {
            bindLong(0, id)
            bindLong(1, if (hasFullDetails) 1L else 0L)
            bindString(2, key)
            bindString(3, receivedDate)
            bindLong(4, parentIssueId)
        }
        notifyQueries(1612610551, {database.dbIssueQueries.getDbIssue + database.dbIssueQueries.getDbIssueByKey + database.dbIssueQueries.getIssueIdByKey})
    }

    /**
     * Removes the issue's transitions and then its transition fields, as two separate statements
     * followed by one notification for both tables.
     */
    override fun deleteIssueTransitions(issueId: Long) {
        driver.execute(-1484505233, """DELETE FROM dbTransition WHERE issueId = ?""", 1) {
            bindLong(0, issueId)
        }
        driver.execute(-1484505232, """DELETE FROM dbTransitionField WHERE issueId = ?""", 1) {
            bindLong(0, issueId)
        }
        // A single identifier covers both deletes, so observers refresh once after both have run.
        notifyQueries(-1244001474, {database.dbIssueQueries.getTransitionField + database.dbIssueQueries.getTransition + database.dbIssueQueries.getTransitionsWithFields})
    }

    /**
     * Upsert keyed by the field id. The UPDATE rewrites eight columns but neither actionType nor
     * fieldType. The INSERT OR IGNORE names 11 columns; unnamed ones such as isRequired and
     * schemaJson take the table's defaults. Example: if the id exists and is unique, a second call
     * with another actionType keeps the first one.
     */
    override fun partialUpsertIssueField(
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
        fieldType: Int
    ) {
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
    |  WHERE id = ?""".trimMargin(), 9) {
            bindLong(0, issueId)
            bindString(1, key)
            bindString(2, rawContent)
            bindLong(3, projectId)
            bindLong(4, issueTypeId)
            // operations goes through the same adapter as in writeIssueField, so the readers
            // decode rows from both writers alike.
            bindString(5, database.dbIssueFieldAdapter.operationsAdapter.encode(operations))
            bindString(6, receivedDate)
            bindString(7, title)
            bindString(8, id)
        }
        // Adds the row only when the id is new to any unique constraint; otherwise the UPDATE
        // above has already applied the changes.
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
            bindLong(7, database.dbIssueFieldAdapter.actionTypeAdapter.encode(actionType))
            bindString(8, database.dbIssueFieldAdapter.operationsAdapter.encode(operations))
            // fieldType is a non-null Int here, so this path always stores a value, unlike
            // writeIssueField.
            bindLong(9, fieldType.toLong())
            bindString(10, title)
        }
        // Refreshes all four dbIssueField read lists.
        notifyQueries(-1874913469, {database.dbIssueQueries.getIssueFieldByIssueAndKey + database.dbIssueQueries.getCreateMeta + database.dbIssueQueries.getIssueFieldsByProjectAndTypeId + database.dbIssueQueries.getIssueDisplayFieldsByIssueId})
    }

    /**
     * Query for dbIssue rows by id, registered in getDbIssue so the writes that notify that list
     * make it re-run. As an inner class it reaches the outer driver and lists.
     */
    private inner class GetDbIssueQuery<out T : Any>(
        val id: Long,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getDbIssue, mapper) {
        /**
         * execute() prepares and runs the SELECT on each execution, binding the captured id; the
         * outer method's mapper reads the returned cursor.
         */
        override fun execute(): SqlCursor = driver.executeQuery(-1147201517, """SELECT * FROM dbIssue
  WHERE id = ?""", 1) {
            bindLong(0, id)
        }

        /**
         * Fixed label naming the source file and query, returned in place of the default object
         * text.
         */
        override fun toString(): String = "DbIssue.sq:getDbIssue"
    }

    /**
     * Same as GetDbIssueQuery but filtered by key and registered in getDbIssueByKey.
     */
    private inner class GetDbIssueByKeyQuery<out T : Any>(
        val key: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getDbIssueByKey, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(-933875147, """SELECT * FROM dbIssue
    WHERE key = ?""", 1) {
            bindString(0, key)
        }

        override fun toString(): String = "DbIssue.sq:getDbIssueByKey"
    }

    /**
     * Returns only the id column, which is why its mapper reads just position 0.
     */
    private inner class GetIssueIdByKeyQuery<out T : Any>(
        val key: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getIssueIdByKey, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(1190935804, """SELECT id FROM dbIssue WHERE key = ?""", 1) {
            bindString(0, key)
        }

        override fun toString(): String = "DbIssue.sq:getIssueIdByKey"
    }

    private inner class GetAttachmentsQuery<out T : Any>(
        val issueId: Long,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getAttachments, mapper) {
        /**
         * INDEXED BY forces dbAttachmentIndex, and SQLite rejects the statement if that index is
         * missing or cannot serve the query. COLLATE NOCASE ignores ASCII case when sorting, so
         * "a.png" comes before "B.png".
         */
        override fun execute(): SqlCursor = driver.executeQuery(-879637304, """SELECT * FROM dbAttachment INDEXED BY dbAttachmentIndex WHERE issueId = ?
  ORDER BY dbAttachment.filename COLLATE NOCASE ASC""", 1) {
            bindLong(0, issueId)
        }

        override fun toString(): String = "DbIssue.sq:getAttachments"
    }

    private inner class CountAttachmentsQuery<out T : Any>(
        val issueId: Long,
        mapper: (SqlCursor) -> T
    ) : Query<T>(countAttachments, mapper) {
        /**
         * Registered in countAttachments, so the same attachment writes that refresh the list also
         * refresh this count.
         */
        override fun execute(): SqlCursor = driver.executeQuery(1725207023, """SELECT COUNT(*) FROM dbAttachment WHERE issueId = ?""", 1) {
            bindLong(0, issueId)
        }

        override fun toString(): String = "DbIssue.sq:countAttachments"
    }

    private inner class GetTransitionQuery<out T : Any>(
        val issueId: Long,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getTransition, mapper) {
        /**
         * No ORDER BY is given, so the order of transitions follows whatever SQLite returns.
         */
        override fun execute(): SqlCursor = driver.executeQuery(-204674755, """SELECT * FROM dbTransition WHERE issueId = ?""", 1) {
            bindLong(0, issueId)
        }

        override fun toString(): String = "DbIssue.sq:getTransition"
    }

    private inner class GetTransitionFieldQuery<out T : Any>(
        val issueId: Long,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getTransitionField, mapper) {
        /**
         * All fields of all the issue's transitions come back together; transitionId at position 0
         * tells them apart.
         */
        override fun execute(): SqlCursor = driver.executeQuery(-1862269507, """SELECT * FROM dbTransitionField WHERE issueId = ?""", 1) {
            bindLong(0, issueId)
        }

        override fun toString(): String = "DbIssue.sq:getTransitionField"
    }

    private inner class GetTransitionsWithFieldsQuery<out T : Any>(
        val issueId: Long,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getTransitionsWithFields, mapper) {
        /**
         * The LEFT JOIN keeps every transition of the issue even when it has no fields. It matches
         * on both transition id and issueId, so a field row with the right transitionId but
         * another issueId is not attached. The column list is explicit, and dbTransitionField.name
         * is aliased to transitionFieldName so it does not clash with dbTransition.name.
         */
        override fun execute(): SqlCursor = driver.executeQuery(1045034645, """SELECT
      dbTransition.issueId,
      dbTransition.receivedDate,
      dbTransition.id,
      dbTransition.name,
      dbTransition.hasScreen,
      dbTransition.isGlobal,
      dbTransition.isInitial,
      dbTransition.statusId,
      dbTransition.statusName,
      dbTransition.statusDescription,
      dbTransition.statusIconUrl,
      dbTransition.statusCategoryKey,
      dbTransition.statusCategoryColorName,
      dbTransition.statusCategoryName,
      dbTransitionField.key,
      dbTransitionField.name AS transitionFieldName,
      dbTransitionField.isRequired,
      dbTransitionField.allowedValues,
      dbTransitionField.fieldTypeId,
      dbTransitionField.autocompleteUrl,
      dbTransitionField.schemaJson,
      dbTransitionField.fieldOrder
    FROM dbTransition
    LEFT JOIN dbTransitionField
    ON dbTransition.id = dbTransitionField.transitionId
    AND dbTransition.issueId = dbTransitionField.issueId
    WHERE dbTransition.issueId = ?""", 1) {
            bindLong(0, issueId)
        }

        override fun toString(): String = "DbIssue.sq:getTransitionsWithFields"
    }

    private inner class GetIssueDisplayFieldsByIssueIdQuery<out T : Any>(
        val actionType: DbIssueFieldActionType,
        val issueId: Long?,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getIssueDisplayFieldsByIssueId, mapper) {
        /**
         * actionType is encoded with the same adapter as in writeIssueField so the stored Long
         * matches. INDEXED BY requires dbIssueFieldsIndex to exist. The identifier is null because
         * the text varies with issueId.
         */
        override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT * FROM dbIssueField
    |    INDEXED BY dbIssueFieldsIndex
    |    WHERE actionType = ? AND issueId ${ if (issueId == null) "IS" else "=" } ?
    """.trimMargin(), 2) {
            bindLong(0, database.dbIssueFieldAdapter.actionTypeAdapter.encode(actionType))
            bindLong(1, issueId)
        }

        override fun toString(): String = "DbIssue.sq:getIssueDisplayFieldsByIssueId"
    }

    private inner class GetCreateMetaQuery<out T : Any>(
        val projectId: Long?,
        val issueTypeId: Long?,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getCreateMeta, mapper) {
        /**
         * Each nullable argument picks IS or = on its own, as in
         * deleteIssueFieldsByProjectIssueTypeId, so rows stored with a NULL project or type can be
         * found.
         */
        override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT * FROM dbIssueField
    |    WHERE projectId ${ if (projectId == null) "IS" else "=" } ? AND issueTypeId ${ if (issueTypeId == null) "IS" else "=" } ?
    """.trimMargin(), 2) {
            bindLong(0, projectId)
            bindLong(1, issueTypeId)
        }

        override fun toString(): String = "DbIssue.sq:getCreateMeta"
    }

    private inner class GetIssueFieldsByProjectAndTypeIdQuery<out T : Any>(
        val projectId: Long?,
        val issueTypeId: Long?,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getIssueFieldsByProjectAndTypeId, mapper) {
        /**
         * Same filter as GetCreateMetaQuery in a one-line SQL string; only the listener list it
         * registers in differs.
         */
        override fun execute(): SqlCursor = driver.executeQuery(null, """SELECT * FROM dbIssueField WHERE projectId ${
          if (projectId == null) "IS" else "="} ? AND issueTypeId ${ if (issueTypeId == null) "IS" else "=" } ?""", 2) {
            bindLong(0, projectId)
            bindLong(1, issueTypeId)
        }

        override fun toString(): String = "DbIssue.sq:getIssueFieldsByProjectAndTypeId"
    }

    private inner class GetIssueFieldByIssueAndKeyQuery<out T : Any>(
        val issueId: Long?,
        val key: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getIssueFieldByIssueAndKey, mapper) {
        /**
         * A null issueId becomes "IS ?" bound to NULL, and key always compares with =.
         */
        override fun execute(): SqlCursor = driver.executeQuery(null, """SELECT * FROM dbIssueField WHERE issueId ${
          if (issueId == null) "IS" else "="} ? AND key = ?""", 2) {
            bindLong(0, issueId)
            bindString(1, key)
        }

        override fun toString(): String = "DbIssue.sq:getIssueFieldByIssueAndKey"
    }
}
