/*
 * Converts a REST issue response into the app's Issue model, building IssueFields from the keys
 * the response's schema lists and from its custom fields. toAppModel fills Issue's dedicated
 * properties first, then convertAdditionalFields converts standard fields that have no dedicated
 * property. addCustomFieldsFromRest converts custom fields, and addRemainingFieldsFromRest adds
 * any schema keys still left, with metadata but no content. All these steps share one mutable
 * meta-field map and one mutable set of unconverted schema keys, which popRestField draws down as
 * each field is consumed, so the steps must run in this order. Every field is finally built by the
 * public restToIssueField, which attaches edit metadata such as editability, required flag,
 * allowed values and default value.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserUtils
import com.atlassian.android.jira.core.features.issue.common.data.IssueConversionUtils
import com.atlassian.android.jira.core.features.issue.common.field.attachment.data.AttachmentTransformer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote.RestTaskTransformer
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.toModel
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.toEpic
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.toTimeTracking
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.AFFECTS_VERSIONS
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.ASSIGNEE
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.ATTACHMENT
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.COMPONENTS
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.CREATED
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.DESCRIPTION
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.DUE_DATE
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.ENVIRONMENT
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.EPIC
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.FIX_VERSIONS
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.FLAGGED
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.ISSUE_TYPE
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.LABELS
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.LAST_VIEWED
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.LINKS
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.PARENT
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.PRIORITY
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.PROJECT
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.REPORTER
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.RESOLUTION
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.RESOLUTION_DATE
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.STATUS
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.SUBTASKS
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.SUMMARY
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.TIMETRACKING
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.UPDATED
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId.VOTES
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.UnknownFieldType
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.RestBasicProject
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue
import com.atlassian.jira.feature.issue.remotedatasource.field.IssueFieldTypeTransformer
import com.atlassian.android.jira.core.features.issue.common.field.common.IssueFieldTypeParser
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueField
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldSchema
import com.atlassian.jira.feature.issue.remotedatasource.field.text.status.data.StatusTransformer
import com.atlassian.jira.feature.issue.remotedatasource.linkedissues.data.RestIssueLinkTransformer
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProjectImpl
import com.atlassian.android.jira.core.features.issue.common.IssueUtils
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Stateless apart from its injected collaborators: each toAppModel call creates its own mutable
 * meta-field map and key set, so one instance can convert many issues, one after another.
 */
@Suppress("TooManyFunctions")
class RestIssueTransformer @Inject constructor(
    private val transitionTransformer: RestTransitionTransformer,
    private val taskTransformer: RestTaskTransformer,
    private val issueLinkTransformer: RestIssueLinkTransformer,
    private val issueFieldTypeTransformer: IssueFieldTypeTransformer
) {
    /**
     * Converts a [RestIssue] into an [Issue], for callers outside this transformer's scope.
     */
    @JvmName("restIssueToAppModel")
    fun toAppModel(restIssue: RestIssue): Issue = restIssue.toAppModel()

    /**
     * Kotlin evaluates the named Issue arguments in the order written, so every dedicated field
     * pops its metadata and schema key before additionalFields runs. Moving additionalFields
     * higher would let addRemainingFieldsFromRest add those keys a second time as content-less
     * fields. A field whose key is missing from the schema becomes null even when the response
     * carries a value for it.
     */
    fun RestIssue.toAppModel(): Issue {
        // Meta fields are popped as fields are converted, so use a MutableMap
        val metaFieldsMutable = (this.editableFields ?: emptyMap()).toMutableMap()
        // Maps a field key to its display title; absent names leave every title null rather than
        // failing.
        val editMetaFields = this.names ?: emptyMap()
        // Acts as the gate for conversion: with no schema every dedicated and standard field is
        // null or skipped. Custom fields are still converted, typed as UnknownFieldType(null), and
        // the remaining-key pass has nothing to add.
        val fieldSchemas = this.schema ?: emptyMap()
        // The keys left over after conversion are turned into additional fields
        val remainingFieldKeys = fieldSchemas.keys.toMutableSet()

        // Short hand for converting a REST field
        val convertField: (IssueFieldId, Any?) -> IssueField? = { fieldId, content ->
            if (fieldSchemas.containsKey(fieldId.value)) {
                // Uses the private overload, which derives the field type from the schema entry
                // and leaves order at its default of -1. Rendered content is always null here,
                // which is why description and environment are converted separately below.
                restToIssueField(
                    fieldId = fieldId,
                    issueKey = this.key,
                    schema = fieldSchemas,
                    title = editMetaFields[fieldId.value],
                    content = content,
                    renderedContent = null,
                    metaField = IssueConversionUtils.popRestField(fieldId.value, metaFieldsMutable, remainingFieldKeys)
                )
            } else {
                // The metadata is not popped in this case; the key was never in
                // remainingFieldKeys, because that set is copied from the schema keys.
                null
            }
        }
        // receivedDate is the device clock at conversion time, not a server timestamp, so it
        // reflects when this response was turned into a model.
        return Issue(
            id = this.id,
            key = this.key,
            summary = convertField(SUMMARY, this.summary),
            description = if (fieldSchemas.containsKey(DESCRIPTION.value)) {
                // Written out instead of using convertField because description needs both raw
                // content (through asContentOrNull) and the server-rendered text, which
                // convertField always sets to null.
                restToIssueField(
                    fieldId = DESCRIPTION,
                    issueKey = this.key,
                    schema = fieldSchemas,
                    title = editMetaFields[DESCRIPTION.value],
                    content = this.description.asContentOrNull(),
                    renderedContent = this.renderedDescription,
                    metaField = IssueConversionUtils.popRestField(DESCRIPTION, metaFieldsMutable, remainingFieldKeys)
                )
            } else {
                // No metadata is popped for a missing description, matching convertField's null
                // case.
                null
            },
            environment = if (fieldSchemas.containsKey(ENVIRONMENT.value)) {
                // Same shape as description: raw environment content plus its rendered form,
                // converted only when the schema lists the key.
                restToIssueField(
                    fieldId = ENVIRONMENT,
                    issueKey = this.key,
                    schema = fieldSchemas,
                    title = editMetaFields[ENVIRONMENT.value],
                    content = this.environment.asContentOrNull(),
                    renderedContent = this.renderedEnvironment,
                    metaField = IssueConversionUtils.popRestField(ENVIRONMENT, metaFieldsMutable, remainingFieldKeys)
                )
            } else {
                // Status and the following fields are each converted to an app value before
                // convertField checks the schema, so that conversion work is done even when the
                // field is then dropped.
                null
            },
            status = convertField(STATUS, this.status?.let(StatusTransformer()::toAppModel)),
            flagged = convertField(FLAGGED, this.flagged),
            assignee = convertField(ASSIGNEE, UserUtils.from(this.assignee)),
            issueType = convertField(ISSUE_TYPE, this.issueType?.toModel()),
            updated = convertField(UPDATED, this.updateDate),
            lastViewed = convertField(LAST_VIEWED, this.lastViewedDate),
            created = convertField(CREATED, this.creationDate),
            project = convertField(PROJECT, this.project?.toModel()),
            reporter = convertField(REPORTER, UserUtils.from(this.reporter)),
            priority = convertField(PRIORITY, IssueConversionUtils.priorityToIssueFieldValue(this.priority)),
            links = convertField(LINKS, this.issueLinks?.let(issueLinkTransformer::toAppModel)),
            timetracking = convertField(TIMETRACKING, this.timeTracking?.takeIf { !it.isEmpty() }?.toTimeTracking()),
            parent = convertField(PARENT, this.parent?.let { with(taskTransformer) { it.toAppModel() } }),
            subtasks = convertField(SUBTASKS, this.subtasks?.let { with(taskTransformer) { it.toAppModel() } }),
            epic = convertField(EPIC, this.epic?.toEpic()),
            additionalFields = convertAdditionalFields(
                this, fieldSchemas, editMetaFields, metaFieldsMutable, remainingFieldKeys
            ),
            transitions = transitionTransformer.restTransactionsToAppModel(this.transitions),
            attachments = AttachmentTransformer.from(this.attachments, issueId = this.id),
            receivedDate = DateTime.now() // the received date is set at the moment of the data refresh
        )
    }

    /**
     * Converts rest fields that don't have a dedicated property on [Issue]
     */
    private fun convertAdditionalFields(
        restIssue: RestIssue,
        fieldSchemas: Map<String, RestIssueFieldSchema>,
        editMetaFields: Map<String, String>,
        metaFieldsMutable: MutableMap<String, RestIssueField>,
        remainingFieldKeys: MutableSet<String>
    ): List<IssueField> {
        // Collects fields in a fixed order: standard fields first, then custom fields, then
        // leftover schema keys.
        val additional = mutableListOf<IssueField>()
        // Unlike the lambda in toAppModel, this one appends to the list and silently skips keys
        // missing from the schema, so the list holds only fields the schema describes at this
        // stage.
        val convertField: (IssueFieldId, Any?) -> Unit = { fieldId, content ->
            if (fieldSchemas.containsKey(fieldId.value)) {
                additional += restToIssueField(
                    fieldId = fieldId,
                    issueKey = restIssue.key,
                    schema = fieldSchemas,
                    title = editMetaFields[fieldId.value],
                    content = content,
                    renderedContent = null,
                    metaField = IssueConversionUtils.popRestField(fieldId, metaFieldsMutable, remainingFieldKeys)
                )
            }
        }

        // Labels are passed through unchanged, leaving their interpretation to the field type
        // parsed from the schema.
        convertField(LABELS, restIssue.labels)
        convertField(COMPONENTS, IssueConversionUtils.restComponentToIssueFieldValues(restIssue.components))
        convertField(FIX_VERSIONS, IssueConversionUtils.restVersionToIssueFieldValues(restIssue.fixVersions))
        convertField(AFFECTS_VERSIONS, IssueConversionUtils.restVersionToIssueFieldValues(restIssue.affectedVersions))
        convertField(RESOLUTION_DATE, restIssue.resolutionDate)
        // The due date is handed to the Joda DateTime constructor only when present; a null due
        // date stays null content rather than defaulting to now.
        convertField(DUE_DATE, restIssue.dueDate?.let(::DateTime))
        convertField(RESOLUTION, IssueConversionUtils.resolutionToIssueFieldValue(restIssue.resolution))
        // The vote count is stored as text, for example 3 votes becomes "3"; it is null when the
        // votes object or its count is absent.
        convertField(VOTES, restIssue.votes?.votes?.toString())

        // create attachments
        convertField(ATTACHMENT, null)

        // Must run after the standard fields above so their keys are already popped and are not
        // picked up again as leftovers.
        addCustomFieldsFromRest(
            additional, restIssue, editMetaFields, fieldSchemas, metaFieldsMutable, remainingFieldKeys
        )

        return additional
    }

    /**
     * Converts every entry in the issue's custom-field map, whether or not the schema lists it,
     * and then hands over to the leftover pass.
     */
    private fun addCustomFieldsFromRest(
        additional: MutableList<IssueField>,
        restIssue: RestIssue,
        editMetaFields: Map<String, String>,
        schemas: Map<String, RestIssueFieldSchema>,
        metaFieldsMutable: MutableMap<String, RestIssueField>,
        remainingFieldKeys: MutableSet<String>
    ) {
        // With no custom-field map the loop is skipped, but the leftover pass below still runs.
        restIssue.customFields?.let { customFields ->
            val renderedCustomFields = restIssue.renderedCustomFields

            customFields.forEach { (fieldKey, contentElement) ->
                val schema = schemas[fieldKey]
                // A key with no schema entry, or a schema the parser cannot map, falls back to
                // UnknownFieldType(null).
                val fieldType = schema?.let(IssueFieldTypeParser::parseSchemaToType)
                    ?: UnknownFieldType(null)
                // Cmdb fields are skipped entirely and popRestField is not called for them. A Cmdb
                // key listed in the schema therefore stays in remainingFieldKeys and is later
                // added by addRemainingFieldsFromRest without content.
                if (fieldType != KnownType.Cmdb) {
                    // For AffectedServices the rendered value replaces the raw one as content
                    // whenever a rendered map exists. If that map lacks the key, the content
                    // becomes null rather than falling back to the raw value.
                    val content: JsonElement? =
                        if (fieldType == KnownType.AffectedServices && renderedCustomFields != null) {
                            // Rendered data for a key is looked up by the same field key as the
                            // raw value.
                            renderedCustomFields[fieldKey]
                        } else {
                            contentElement
                        }
                    // Content is passed as JSON text through Gson's toString, so a string value
                    // arrives with its quotes, for example "\"abc\"". Rendered content is passed
                    // only when it is a JSON primitive; rendered objects or arrays become null.
                    val transformedType = issueFieldTypeTransformer.getTypedContent(
                        fieldType = fieldType,
                        content = content?.toString(),
                        renderedContent = (renderedCustomFields?.get(fieldKey) as? JsonPrimitive)?.toString(),
                        defaultValue = null
                    )

                    // Custom fields get order -1, the same value the private overload uses by
                    // default for standard fields.
                    additional += restToIssueField(
                        fieldKey = fieldKey,
                        issueKey = restIssue.key,
                        issueFieldType = fieldType,
                        title = editMetaFields[fieldKey],
                        content = transformedType.content,
                        renderedContent = transformedType.renderedContent,
                        metaField = IssueConversionUtils.popRestField(fieldKey, metaFieldsMutable, remainingFieldKeys),
                        order = -1
                    )
                }
            }
        }

        // Runs after all custom fields have popped their keys, so a custom field listed in the
        // schema is not added twice.
        addRemainingFieldsFromRest(
            additional = additional,
            restIssue = restIssue,
            editMetaFields = editMetaFields,
            schemas = schemas,
            metaFieldsMutable = metaFieldsMutable,
            remainingFieldKeys = remainingFieldKeys
        )
    }

    /**
     * Covers schema keys that no earlier step consumed, producing fields that carry title and edit
     * metadata but null content.
     */
    private fun addRemainingFieldsFromRest(
        additional: MutableList<IssueField>,
        restIssue: RestIssue,
        editMetaFields: Map<String, String>,
        schemas: Map<String, RestIssueFieldSchema>,
        metaFieldsMutable: MutableMap<String, RestIssueField>,
        remainingFieldKeys: MutableSet<String>
    ) {
        // Iterates a copy because popRestField is given remainingFieldKeys and mutates it during
        // the loop. Iterating the live set would risk a ConcurrentModificationException.
        remainingFieldKeys
            .toList()
            .forEach { fieldKey ->
                schemas[fieldKey]?.let {
                    // Every key here came from the schema map, so the let block is expected to run
                    // for each one; the null check only guards the lookup's nullable type.
                    val fieldType = IssueFieldTypeParser.parseSchemaToType(it)
                    // Content and rendered content are both null, so any value the response held
                    // under an unrecognised key is not carried over.
                    additional += restToIssueField(
                        fieldKey = fieldKey,
                        issueKey = restIssue.key,
                        issueFieldType = fieldType,
                        title = editMetaFields[fieldKey],
                        content = null,
                        renderedContent = null,
                        metaField = IssueConversionUtils.popRestField(fieldKey, metaFieldsMutable, remainingFieldKeys),
                        order = -1
                    )
                }
            }
    }

    /**
     * Builds the project model, resolving the avatar through IssueUtils and mapping the project
     * type key to ProjectType.
     */
    private fun RestBasicProject.toModel(): BasicProjectImpl =
        BasicProjectImpl(
            id = this.id,
            name = this.name,
            key = this.key,
            avatar = IssueUtils.getProjectAvatar(this),
            projectType = ProjectType.from(this.projectTypeKey)
        )

    /**
     * Converts rest data to [IssueField]
     *
     * @param fieldKey The key of the field this type represents
     * @param issueKey The unique key associated with the issue. Example JRA-1
     * @param issueFieldType The [IssueFieldType] that will disambiguates the content and renderedContent types
     * @param title The title or human readable name for the field
     * @param content The raw content of the field. i.e. when Issue Type `"issuetype" : {
     *  "self" : "https://jira.example/rest/api/2/issuetype/10106",
     * "id" : "10106",
     *   }`
     * @param renderedContent This is typically only for cases where are markdown or html is provide, such as for
     * descriptions. The content may also be correct for markdown parsing.
     * @param metaField The all the meta field data in one place for fields against an issue
     */
    @Suppress("LongParameterList")
    fun <T> restToIssueField(
        fieldKey: String,
        issueKey: String?,
        issueFieldType: IssueFieldType<T>,
        title: String?,
        content: Any?,
        renderedContent: Any?,
        metaField: RestIssueField?,
        order: Int?
    ): IssueField =
        IssueField.Builder(key = fieldKey, fieldType = issueFieldType)
            .setIssueKey(issueKey)
            .setTitle(title)
            .setContent(content)
            .setRenderedContent(renderedContent).apply {
                // Without metadata the builder keeps its own defaults for editability, required,
                // allowed values and order. Editable is false only for the two listed custom
                // types; a null custom id is not in the list and so counts as editable. The
                // default value goes through getTypedContent with only defaultValue set, as JSON
                // text.
                metaField?.let {
                    // Fields that are expected to be non-editable
                    this.setEditable(
                        it.schema?.custom !in listOf(
                            "com.atlassian.jira.toolkit:viewmessage",
                            "com.atlassian.jira.plugin.system.customfieldtypes:readonlyfield"
                        )
                    )
                        .setRequired(it.required)
                        .setAllowedValues(IssueConversionUtils.restToIssueFieldValues(it.allowedValues))
                        .setAutoCompleteUrl(it.autoCompleteUrl)
                        .setHasDefaultValue(it.hasDefaultValue)
                        .setConfigurationMap(it.configuration)
                        .setDefaultValue(
                            issueFieldTypeTransformer.getTypedContent(
                                fieldType = issueFieldType,
                                content = null,
                                renderedContent = null,
                                defaultValue = it.defaultValue?.toString()
                            ).defaultValue
                        )
                        .setOrder(order)
                }
            }.build()

    /**
     * Convenience function for converting rest fields to app models
     *
     * @param fieldId The [IssueFieldId] for which this type represents
     * @param content The raw content of the field. i.e. when Issue Type `"issuetype" : {
     *  "self" : "https://jira.example/rest/api/2/issuetype/10106",
     * "id" : "10106",
     *   }`
     * @param renderedContent This is typically only for cases where are markdown or html is provide, such as for
     * descriptions. The content may also be correct for markdown parsing.
     * @param metaField The all the meta field data in one place for fields against an issue
     */
    @Suppress("LongParameterList", "UNCHECKED_CAST")
    private fun restToIssueField(
        fieldId: IssueFieldId,
        issueKey: String?,
        schema: Map<String, RestIssueFieldSchema>,
        title: String?,
        content: Any?,
        renderedContent: Any?,
        metaField: RestIssueField?,
        order: Int? = -1
    ): IssueField =
        restToIssueField(
            fieldKey = fieldId.value,
            issueKey = issueKey,
            issueFieldType = IssueFieldTypeParser.parseSchemaToType(schema[fieldId.value]) as IssueFieldType<Any?>,
            title = title,
            content = content,
            renderedContent = renderedContent,
            metaField = metaField,
            order = order
        )
}
