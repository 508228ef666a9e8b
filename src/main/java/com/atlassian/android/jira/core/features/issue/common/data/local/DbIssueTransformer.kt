/*
 * Converts issues between the app's Issue model and local database rows (an issue row plus its
 * field, transition and attachment rows), and turns create-screen metadata into field rows. When
 * reading, stored fields are indexed by key, and each well-known key is removed and placed on its
 * own Issue property. Whatever is left becomes additionalFields. When writing, it builds the issue
 * row, drops repeated transition ids and field keys (keeping the first of each), and logs every
 * repeat to ErrorEventLogger. Single fields go through DbIssueFieldTransformer and single
 * transitions through DbTransitionTransformer.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.features.issue.common.di.toJson
import com.atlassian.android.jira.core.features.issue.common.field.attachment.data.AttachmentTransformer
import com.atlassian.android.jira.core.features.issue.common.field.common.data.toDb
import com.atlassian.android.jira.core.features.issue.view.screen.data.toDb
import com.atlassian.android.jira.core.features.issue.view.screen.data.toModel
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import com.atlassian.android.jira.core.features.issue.view.screen.data.FieldOrder
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Holds no mutable state of its own. dateTimeProvider is used only to turn the stored field order
 * back into a FieldOrder.
 */
class DbIssueTransformer @Inject constructor(
    private val transitionTransformer: DbTransitionTransformer,
    internal val fieldTransformer: DbIssueFieldTransformer,
    private val dateTimeProvider: DateTimeProvider
) {

    /**
     * The conversions below, for callers outside this transformer's scope.
     */
    @JvmName("dbIssueToAppModel")
    fun toAppModel(dbIssue: DbIssueWithFields): Issue = dbIssue.toAppModel()

    /**
     * includeFields only sets hasFullDetails on the issue row. Field, transition and attachment
     * rows are produced either way.
     */
    @JvmName("issueToDb")
    fun toDb(model: Issue, includeFields: Boolean): DbIssueWithFields = model.toDb(includeFields)

    /**
     * Produces field rows with no issue id, tied instead to the given project and issue type.
     */
    @JvmName("createMetaToDbIssueFields")
    fun toDbIssueFields(createMeta: CreateMeta, projectId: Long, issueTypeId: Long): List<DbIssueField> =
        createMeta.toDbIssueFields(projectId, issueTypeId)

    /** Converts a [DbIssueWithFields] into an [Issue]. */
    fun DbIssueWithFields.toAppModel(): Issue {
        // If two stored rows share a key, associateBy keeps the later one. The map is mutable
        // because each known field below is removed as it is read, so only unclaimed fields reach
        // convertAdditionalFields.
        val fieldsMap: MutableMap<String, DbIssueField> = issueFields.associateBy { it.key }.toMutableMap()

        val issueId = id
        val issueKey = key
        val archived = issue.isArchived
        // A missing stored order becomes an empty FieldOrder rather than null.
        val fieldOrder = fieldOrder?.toModel(dateTimeProvider) ?: FieldOrder.emptyInstance()

        // Each remove both reads and claims the row. A key with no stored row leaves that Issue
        // property null instead of failing.
        val summary = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.SUMMARY.value)?.toAppModel(issueKey) }
        val description = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.DESCRIPTION.value)?.toAppModel(issueKey) }
        val environment = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.ENVIRONMENT.value)?.toAppModel(issueKey) }
        val status = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.STATUS.value)?.toAppModel(issueKey) }
        val flagged = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.FLAGGED.value)?.toAppModel(issueKey) }
        val assignee = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.ASSIGNEE.value)?.toAppModel(issueKey) }
        val issueType = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.ISSUE_TYPE.value)?.toAppModel(issueKey) }
        val updated = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.UPDATED.value)?.toAppModel(issueKey) }
        val lastViewed = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.LAST_VIEWED.value)?.toAppModel(issueKey) }
        val created = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.CREATED.value)?.toAppModel(issueKey) }
        val project = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.PROJECT.value)?.toAppModel(issueKey) }
        val reporter = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.REPORTER.value)?.toAppModel(issueKey) }
        val priority = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.PRIORITY.value)?.toAppModel(issueKey) }
        val links = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.LINKS.value)?.toAppModel(issueKey) }
        val timeTracking = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.TIMETRACKING.value)?.toAppModel(issueKey) }
        val parent = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.PARENT.value)?.toAppModel(issueKey) }
        val subtasks = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.SUBTASKS.value)?.toAppModel(issueKey) }
        val epic = with(fieldTransformer) { fieldsMap.remove(IssueFieldId.EPIC.value)?.toAppModel(issueKey) }

        // Must run after every remove above. Otherwise the known fields would also show up in
        // additionalFields.
        val fields = convertAdditionalFields(issueKey, fieldsMap)

        val availableTransitions = transitions.map {
            with(transitionTransformer) { it.toAppModel() }
        }

        // Attachments come from their own rows, not from the ATTACHMENT field row, which ends up
        // in additionalFields.
        val jiraAttachments = AttachmentTransformer.from(attachments)
        // Throws if the stored string is malformed. toDb writes it with DateTime.toString, the ISO
        // form that parse reads back.
        val dateTime = DateTime.parse(receivedDate)

        return Issue(
            id = issueId,
            key = issueKey,
            isArchived = archived,
            fieldOrder = fieldOrder,
            summary = summary,
            description = description,
            environment = environment,
            status = status,
            flagged = flagged,
            assignee = assignee,
            issueType = issueType,
            updated = updated,
            lastViewed = lastViewed,
            created = created,
            project = project,
            reporter = reporter,
            priority = priority,
            links = links,
            timetracking = timeTracking,
            parent = parent,
            subtasks = subtasks,
            additionalFields = fields,
            transitions = availableTransitions,
            attachments = jiraAttachments,
            receivedDate = dateTime,
            epic = epic
        )
    }

    /**
     * The output starts with the nine listed keys, in this order, skipping any that are absent.
     * The rest follow in the map's iteration order. For example, stored rows {custom, DUE_DATE,
     * LABELS} yield [labels, dueDate, custom].
     */
    private fun convertAdditionalFields(issueKey: String, dbFieldsMap: MutableMap<String, DbIssueField>): List<IssueField> {
        val additionalFields = mutableListOf<IssueField>()

        with(fieldTransformer) {
            dbFieldsMap.remove(IssueFieldId.LABELS.value)?.let { additionalFields.add(it.toAppModel(issueKey)) }
            dbFieldsMap.remove(IssueFieldId.COMPONENTS.value)?.let { additionalFields.add(it.toAppModel(issueKey)) }
            dbFieldsMap.remove(IssueFieldId.FIX_VERSIONS.value)?.let { additionalFields.add(it.toAppModel(issueKey)) }
            dbFieldsMap.remove(IssueFieldId.AFFECTS_VERSIONS.value)?.let { additionalFields.add(it.toAppModel(issueKey)) }
            dbFieldsMap.remove(IssueFieldId.RESOLUTION_DATE.value)?.let { additionalFields.add(it.toAppModel(issueKey)) }
            dbFieldsMap.remove(IssueFieldId.DUE_DATE.value)?.let { additionalFields.add(it.toAppModel(issueKey)) }
            dbFieldsMap.remove(IssueFieldId.RESOLUTION.value)?.let { additionalFields.add(it.toAppModel(issueKey)) }
            dbFieldsMap.remove(IssueFieldId.VOTES.value)?.let { additionalFields.add(it.toAppModel(issueKey)) }
            dbFieldsMap.remove(IssueFieldId.ATTACHMENT.value)?.let { additionalFields.add(it.toAppModel(issueKey)) }

            /** putting rest of them without any particular order */
            dbFieldsMap.values.forEach {
                // associateBy and toMutableMap both build a LinkedHashMap, so the leftover fields
                // keep their order from the stored list.
                additionalFields.add(it.toAppModel(issueKey))
            }
        }

        return additionalFields
    }

    /** Converts an [Issue] into a [DbIssueWithFields] */
    fun Issue.toDb(full: Boolean): DbIssueWithFields {
        // The issue row's receivedDate, like each field row below, uses issue.receivedDate.
        val issue = DbIssue(
            id = id,
            hasFullDetails = full,
            key = key,
            receivedDate = receivedDate.toString(),
            parentIssueId = null,
            fieldOrder = fieldOrder.toDb(),
            isArchived = isArchived
        )
        // Attachments and transitions are converted separately from fields, and each goes into its
        // own list on the result.
        val attachments = AttachmentTransformer.toDbAttachments(attachments)
        val transitions = toDbTransitions(id, transitions)
        // Fails with IllegalStateException when the issue has no summary, so only issues with a
        // summary can be stored.
        val issueFields = toDbFields(this)

        return DbIssueWithFields(
            issue = issue,
            issueFields = issueFields,
            transitions = transitions,
            attachments = attachments
        )
    }

    /**
     * Converts the fields of a [CreateMeta] into [DbIssueField]s
     * to conform to the same data structure for Issue data storage.
     * */
    fun CreateMeta.toDbIssueFields(projectId: Long, issueTypeId: Long): List<DbIssueField> {
        // Only the map's values are used, so the map keys never reach the rows. A single field
        // without editMeta throws and aborts the whole list.
        return issueFields.map { it.value.toCreateMetaDbIssueField(projectId, issueTypeId) }
    }

    private fun IssueField.toCreateMetaDbIssueField(projectId: Long, issueTypeId: Long): DbIssueField {
        // Fails early with a clear message. The !! reads below depend on editMeta still being
        // non-null after this check.
        requireNotNull(editMeta) { "converting to CreateMeta DbIssueFields requires editMeta" }
        // Create-screen rows carry no issueId, are scoped by projectId and issueTypeId, and take
        // the current time as receivedDate. They are always marked as having metadata.
        return DbIssueFieldUtils.DbIssueField(
            key = key,
            issueId = null,
            actionType = DbIssueFieldActionType.CREATE_FIELD,
            isRequired = editMeta!!.isRequired,
            hasDefault = editMeta!!.hasDefaultValue,
            isEditable = editMeta!!.isEditable,
            title = title,
            issueFieldType = fieldType.toDb(),
            autocompleteUrl = editMeta!!.autoCompleteUrl,
            allowedValues = editMeta!!.allowedValues.toJson(),
            rawContent = content?.toJson(),
            rawRenderedContent = renderedContent?.toJson(),
            rawDefaultValue = editMeta!!.defaultValue?.toJson(),
            projectId = projectId,
            issueTypeId = issueTypeId,
            receivedDate = DateTime.now().toString(),
            metaDataReceived = true,
            configuration = editMeta!!.configuration?.toJson()
        )
    }

    /**
     * Keeps the first transition for each id and preserves the input order. For ids [1, 2, 1, 3],
     * rows are built for 1, 2 and 3, and a single report names id "1".
     */
    internal fun toDbTransitions(issueId: Long, transitions: List<Transition>): List<DbTransitionWithFields> {
        // Check for duplicate ids - should not exist
        val uniqueTransition = HashSet<Long?>()
        val distinctList = ArrayList<Transition>()
        transitions.forEach {
            if (uniqueTransition.add(it.id)) {
                distinctList.add(it)
            }
        }

        // The sizes differ only when some id occurs more than once, so the grouping work runs only
        // in that case.
        if (transitions.size != distinctList.size) {
            val duplicateTransitions = transitions.groupBy { it.id.toString() }
                .filterValues { it.size > 1 } // filters for duplicates
            // Reporting only logs. Conversion goes on with the deduplicated list.
            reportDuplicateTransitions(duplicateTransitions)
        }

        return distinctList.map { transition ->
            transitionTransformer.transactionToDbModel(transition, issueId)
        }
    }

    /**
     * The summary is appended after allFields. If allFields already holds a field with the same
     * key, that earlier one is kept, and the clash is reported as a duplicate.
     */
    private fun toDbFields(issue: Issue): List<DbIssueField> {
        val summary = issue.summary ?: error("summary can't be null")
        val fields = issue.allFields + summary

        // Despite its name, this holds the deduplicated list, with the first field for each key.
        val duplicateFields = fields
            .distinctBy { it.key }

        // A count mismatch means at least one key repeats. Only then are the groups built and
        // reported.
        if (fields.count() != duplicateFields.count()) {
            fields.groupBy { it.key }
                .filterValues { it.size > 1 } // filters for duplicates
                .run { reportDuplicateFields(this) }
        }

        // Display rows belong to the issue and have no project or type scope. Without editMeta,
        // the three flags become false and the meta-derived values become null. metaDataReceived
        // records whether edit metadata was present.
        return duplicateFields.map {
            val editMeta = it.editMeta
            DbIssueFieldUtils.DbIssueField(
                key = it.key,
                issueId = issue.id,
                actionType = DbIssueFieldActionType.DISPLAY_FIELD,
                isRequired = editMeta?.isRequired ?: false,
                hasDefault = editMeta?.hasDefaultOrDisplayableDefaultValue ?: false,
                isEditable = editMeta?.isEditable ?: false,
                title = it.title,
                issueFieldType = it.fieldType.toDb(),
                autocompleteUrl = editMeta?.autoCompleteUrl,
                allowedValues = editMeta?.allowedValues.toJson(),
                rawContent = it.content.toJson(),
                rawRenderedContent = it.renderedContent.toJson(),
                rawDefaultValue = editMeta?.defaultValue.toJson(),
                projectId = null,
                issueTypeId = null,
                metaDataReceived = it.hasEditMeta,
                configuration = editMeta?.configuration?.toJson(),
                receivedDate = issue.receivedDate.toString()
            )
        }.toList()
    }

    /**
     * Logs one IllegalStateException per repeated key, not per extra copy. Three fields with key
     * "labels" give one log entry.
     */
    private fun reportDuplicateFields(duplicateFields: Map<String, List<IssueField>>) {
        duplicateFields.forEach { (key, _) ->
            val exception = IllegalStateException("Multiple issueFields with the same key: $key")
            ErrorEventLogger.logError(exception)
        }
    }

    /**
     * Same pattern as for fields: one logged exception per repeated transition id, with the id
     * shown in its string form.
     */
    private fun reportDuplicateTransitions(duplicateTransitions: Map<String, List<Transition>>) {
        duplicateTransitions.forEach { (key, _) ->
            val exception = IllegalStateException("Multiple Transition with the same id: $key")
            ErrorEventLogger.logError(exception)
        }
    }

    companion object {
        /**
         * The anonymous TypeToken subclass keeps the generic Map<String, Any> type, which erasure
         * would otherwise lose, so Gson can be given the full parameterised type.
         */
        val CONFIGURATION_MAP_TYPE: Type = object : TypeToken<Map<String, Any>>() {}.type
    }
}
