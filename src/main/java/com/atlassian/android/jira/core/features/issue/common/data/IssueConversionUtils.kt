/*
 * Converts Jira issue data between its REST response, app and stored forms, for callers that
 * convert without injection. Whole issues go from REST to the app Issue model and then to the
 * stored form, through two lazily built transformers. Create-meta fields become stored
 * DbIssueField rows tagged as create fields for one project and issue type. The other helpers map
 * small REST types (priority, resolution, components, versions, field values) to IssueFieldValue,
 * read values back from stored JSON text, and take fields out of mutable maps one at a time.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueTransformer
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueWithFields
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldTransformer
import com.atlassian.android.jira.core.features.issue.common.data.local.DbTransitionFieldTransformer
import com.atlassian.android.jira.core.features.issue.common.data.local.DbTransitionTransformer
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldActionType
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldUtils
import com.atlassian.android.jira.core.features.issue.common.di.fromJson
import com.atlassian.android.jira.core.features.issue.common.di.toJson
import com.atlassian.android.jira.core.features.issue.common.field.common.data.toDb
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldType
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueInput
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.create.data.remote.RestIssueCreateMeta
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestVersion
import com.atlassian.android.jira.core.features.issue.common.field.common.IssueFieldTypeParser
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.ResponderRestIssueInput
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueField
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueTransformer
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestTransitionTransformer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote.RestTaskTransformer
import com.atlassian.android.jira.core.presentation.utils.datetime.DefaultDateTimeProvider
import com.atlassian.jira.feature.issue.remotedatasource.field.IssueFieldTypeTransformer
import com.atlassian.jira.feature.issue.remotedatasource.linkedissues.data.RestIssueLinkTransformer
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldSchema
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestIssueInput
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority.data.remote.RestBasicPriority
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.RestBasicComponent
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.resolution.data.remote.Resolution
import com.atlassian.android.common.model.utils.ExpirableList
import com.atlassian.android.jira.core.common.internal.util.`object`.ConversionUtils
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import org.joda.time.DateTime

/**
 * Do not use this for new things.
 */
@Deprecated(". . . . . . ")
object IssueConversionUtils {
    /**
     * The transformers of the issue's REST and stored forms, for the callers that convert without
     * injection.
     */
    private val restIssueTransformer by lazy {
        // Built on first access, so a caller that never converts a REST issue never creates this
        // transformer graph of transitions, tasks, issue links and field types.
        RestIssueTransformer(RestTransitionTransformer(), RestTaskTransformer(), RestIssueLinkTransformer(), IssueFieldTypeTransformer())
    }

    /**
     * Internal rather than private, so other code in the module can reuse this one instance. Like
     * the REST transformer, it is created once, on first use.
     */
    internal val dbIssueTransformer by lazy {
        DbIssueTransformer(
            DbTransitionTransformer(DbTransitionFieldTransformer()),
            DbIssueFieldTransformer(IssueFieldTypeTransformer()),
            DefaultDateTimeProvider()
        )
    }

    /**
     * The issue as it is stored: its fields, transitions and attachments; [isFullCall] tells
     * whether the response held the issue's full details.
     */
    @JvmStatic
    fun restToDbIssue(restIssue: RestIssue, isFullCall: Boolean): DbIssueWithFields {
        // First the response becomes the app Issue model. The stored form is then built from that
        // model, not from the raw response.
        val issue = with(restIssueTransformer) { restIssue.toAppModel() }
        return with(dbIssueTransformer) { issue.toDb(isFullCall) }
    }

    /**
     * The issues as the app shows them, converted straight from the response.
     */
    @JvmStatic
    fun restToIssues(input: List<RestIssue>): ExpirableList<Issue> =
        ConversionUtils.convertExpirable(input) { restIssue -> with(restIssueTransformer) { restIssue.toAppModel() } }

    /**
     * Only the first project in the create meta and that project's first issue type are converted,
     * and any further projects or issue types are ignored. Each field of that issue type becomes
     * one stored row.
     */
    @JvmStatic
    fun restToDbCreateMeta(restCreateMeta: RestIssueCreateMeta): List<DbIssueField> {
        val project = restCreateMeta.projects.firstOrNull()
        return if (project == null) {
            null
        } else {
            // A null or empty issue type list also gives an empty list.
            val issueType = (project.issueTypes ?: emptyList()).firstOrNull()
            issueType?.let { restToDbCreateIssueFields(project.id, it.id, it.issueFields) }
        } ?: emptyList()
    }

    /**
     * Each create-meta field becomes a CREATE_FIELD row tied to a project and issue type rather
     * than an issue, so the require check in restToDbIssueField passes through its second branch.
     * The map keys are ignored: each row takes its key from the field itself and its title from
     * the field name, and has no content yet.
     */
    private fun restToDbCreateIssueFields(
        projectId: Long,
        issueType: Long,
        restIssueFields: Map<String, RestIssueField>
    ): List<DbIssueField> =
        restIssueFields.map { (_, registry) ->
            restToDbIssueField(
                registry.key,
                DbIssueFieldActionType.CREATE_FIELD,
                restSchemaToDbFieldType(registry.schema),
                registry.name,
                null,
                null,
                registry,
                projectId = projectId,
                issueTypeId = issueType
            )
        }

    /**
     * Builds one stored field row and stamps receivedDate in both branches with the current time,
     * written as a string. Title, content and rendered content are stored as given.
     */
    private fun restToDbIssueField(
        fieldKey: String,
        actionType: DbIssueFieldActionType,
        fieldType: DbIssueFieldType,
        title: String?,
        content: String?,
        renderedContent: String?,
        metaField: RestIssueField?,
        issueId: Long? = null,
        projectId: Long? = null,
        issueTypeId: Long? = null
    ): DbIssueField {

        // && binds tighter than ||, so a row needs either an issueId or both projectId and
        // issueTypeId. For example, issueId null, projectId 10 and issueTypeId null throws
        // IllegalArgumentException with this message.
        require(issueId != null || projectId != null && issueTypeId != null) {
            "DbIssueField must have either an attached issue or attached project and type to be valid"
        }

        return if (metaField == null) {
            // Without metadata nothing is known about requirement, defaults, allowed values or
            // configuration. The row therefore records metaDataReceived and isEditable as false.
            DbIssueFieldUtils.DbIssueField(
                key = fieldKey,
                issueId = issueId,
                actionType = actionType,
                isRequired = false,
                hasDefault = false,
                metaDataReceived = false,
                title = title,
                issueFieldType = fieldType,
                allowedValues = null,
                rawDefaultValue = null,
                rawContent = content,
                rawRenderedContent = renderedContent,
                autocompleteUrl = null,
                projectId = projectId,
                issueTypeId = issueTypeId,
                receivedDate = DateTime.now().toString(),
                isEditable = false,
                configuration = null
            )
        } else {
            // With metadata, the required and default flags come from it and the row is marked
            // editable. Allowed values and configuration are stored as JSON text, and the default
            // value through its toString.
            DbIssueFieldUtils.DbIssueField(
                key = fieldKey,
                issueId = issueId,
                actionType = actionType,
                isRequired = metaField.required,
                hasDefault = metaField.hasDefaultValue,
                metaDataReceived = true,
                title = title,
                issueFieldType = fieldType,
                allowedValues = metaField.allowedValues?.toJson(),
                rawDefaultValue = metaField.defaultValue?.toString(),
                rawContent = content,
                rawRenderedContent = renderedContent,
                autocompleteUrl = metaField.autoCompleteUrl,
                projectId = projectId,
                issueTypeId = issueTypeId,
                receivedDate = DateTime.now().toString(),
                isEditable = true,
                configuration = metaField.configuration?.toJson()
            )
        }
    }

    /**
     * The schema is parsed into the app field type first and only then mapped to the stored type,
     * so app and stored fields come from one parser. A null schema goes to the parser as it is.
     */
    private fun restSchemaToDbFieldType(rest: RestIssueFieldSchema?): DbIssueFieldType = IssueFieldTypeParser.parseSchemaToType(rest).toDb()

    /**
     * The create meta's fields by field id, as app fields without content, typed by their schema.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun restToIssueFields(restIssueFields: Map<String, RestIssueField>): Map<String, IssueField> =
        restIssueFields.mapValues { (_, restField) ->
            restIssueTransformer.restToIssueField(
                restField.key,
                null,
                IssueFieldTypeParser.parseSchemaToType(restField.schema) as IssueFieldType<Any?>,
                restField.name,
                null,
                null,
                restField,
                null
            )
        }

    /**
     * Overload for the typed IssueFieldId that delegates with its id string.
     */
    fun popRestField(
        fieldId: IssueFieldId,
        fields: MutableMap<String, RestIssueField>,
        fieldKeys: MutableSet<String>
    ): RestIssueField? = popRestField(fieldId.id, fields, fieldKeys)

    /**
     * Takes one field out for processing. The id always leaves fieldKeys, and when fields is not
     * empty the field is also removed and returned. An empty map, or an id not in it, gives null.
     * Afterwards neither collection holds this field.
     */
    fun popRestField(
        fieldId: String,
        fields: MutableMap<String, RestIssueField>,
        fieldKeys: MutableSet<String>
    ): RestIssueField? {
        fieldKeys.remove(fieldId)
        return fields.takeIf { it.isNotEmpty() }?.remove(fieldId)
    }

    /**
     * Wraps the input's fields map unchanged in the REST request body.
     */
    fun issueInputToRest(issueInput: IssueInput): RestIssueInput = RestIssueInput(issueInput.fields)

    /**
     * Same fields as issueInputToRest, wrapped in the responder request type instead.
     */
    fun issueInputToRestIncident(issueInput: IssueInput): ResponderRestIssueInput =
        ResponderRestIssueInput(issueInput.fields)

    /**
     * A null priority gives null. Otherwise its id becomes a string and its name and icon URL are
     * copied, with no description.
     */
    fun priorityToIssueFieldValue(priority: RestBasicPriority?): IssueFieldValue? {
        return priority?.let { nnPriority ->
            IssueFieldValue(
                id = nnPriority.id.toString(),
                name = nnPriority.name,
                iconUrl = nnPriority.iconUrl
            )
        }
    }

    /**
     * A null resolution gives null. Otherwise id, name and description are copied, with no icon
     * URL.
     */
    fun resolutionToIssueFieldValue(resolution: Resolution?): IssueFieldValue? {
        return resolution?.let { nResolution ->
            IssueFieldValue(
                id = nResolution.id,
                name = nResolution.name,
                description = nResolution.description
            )
        }
    }

    /**
     * Values are collected into a LinkedHashSet, so the result keeps input order and holds values
     * that are equal under IssueFieldValue's equals only once. Component ids become strings, and a
     * null input gives an empty list.
     */
    fun restComponentToIssueFieldValues(values: Collection<RestBasicComponent>?): Collection<IssueFieldValue> =
        values?.mapTo(LinkedHashSet()) {
            IssueFieldValue(
                id = it.id.toString(),
                name = it.name,
                description = it.description
            )
        } ?: emptyList()

    /**
     * Works like restComponentToIssueFieldValues but for versions, except that the id is copied as
     * it is.
     */
    fun restVersionToIssueFieldValues(values: Collection<RestVersion>?): Collection<IssueFieldValue> =
        values?.mapTo(LinkedHashSet()) {
            IssueFieldValue(
                id = it.id,
                name = it.name,
                description = it.description
            )
        } ?: emptyList()

    /**
     * Unlike the component and version helpers, this builds a list, so order and duplicates are
     * kept. Child options go through convertFromRest, which gives null when a value has no
     * children.
     */
    fun restToIssueFieldValues(values: Collection<RestIssueFieldValue>?): List<IssueFieldValue> =
        values?.map { value ->
            IssueFieldValue(
                id = value.id,
                name = value.name,
                description = value.description,
                iconUrl = value.iconUrl,
                value = value.value,
                issueFieldChildren = value.children.convertFromRest(),
                subtask = value.isSubtask
            )
        } ?: emptyList()

    /**
     * Null, empty or blank text gives an empty list without parsing. Any other text is parsed as a
     * JSON array of RestIssueFieldValue and mapped the same way as in restToIssueFieldValues.
     */
    fun dbToIssueFieldValues(valuesAsString: String?): List<IssueFieldValue> =
        valuesAsString
            ?.takeIf { it.isNotBlank() }
            ?.fromJson<Iterable<RestIssueFieldValue>>(ALLOWED_VALUES_TYPE)
            ?.map { value ->
                IssueFieldValue(
                    id = value.id,
                    name = value.name,
                    description = value.description,
                    iconUrl = value.iconUrl,
                    value = value.value,
                    issueFieldChildren = value.children.convertFromRest(),
                    subtask = value.isSubtask
                )
            }
            ?: emptyList()

    /**
     * The TypeToken subclass keeps the generic element type that erasure strips from a plain
     * ArrayList class. This lets Gson build RestIssueFieldValue items rather than generic maps.
     */
    private val ALLOWED_VALUES_TYPE: Type = object : TypeToken<ArrayList<RestIssueFieldValue>>() {}.type
}
