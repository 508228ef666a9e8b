/*
 * Converts field objects from a ViewIssuesRequestQuery response into IssueField values that the
 * rest of the issue code works with. The public toIssueField checks the runtime subtype of the
 * incoming field and hands it to a private overload for that subtype. Each overload picks an
 * IssueFieldType.KnownType, then fills an IssueField.Builder with the field key, title, sometimes
 * an editable flag, and a content object built from the response data. The class holds no fields,
 * so calls do not depend on each other or on call order. Unsupported subtypes or keys come back as
 * null, and some required values that are missing throw instead.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.gira

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType as AnalyticsProjectType
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProjectImpl
import com.atlassian.android.jira.core.features.issue.common.data.remote.asContentOrNull
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbItem
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbObject
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.FieldConfig
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.data.CascadingSelect
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.data.CascadingSelectChild
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusCategory
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsCheckBoxesCustomField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsCmdbField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsDateField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsDatePickerCustomField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsDateTimeCustomField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsDateTimeField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsFlaggedCustomField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsFloatCustomField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsMultiUserPickerCustomField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsStoryPointsField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsTextAreaCustomField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsTextField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsTextFieldCustomField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsUrlCustomField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsUserField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsUserPickerCustomField
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery.AsVersionCustomField
import com.atlassian.android.jira.core.gira.type.ProjectType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.Content
import org.joda.time.DateTime
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Stateless mapper: every conversion reads only its argument and builds a new IssueField, so one
 * instance can serve any number of calls.
 */
class FieldTransformations {
    /**
     * Entry point. The when branches are tested top to bottom and the first matching subtype wins;
     * each smart cast makes Kotlin pick the private overload for that exact subtype. A subtype not
     * listed here returns null. The DateField, DateTimeField and UserField overloads can also
     * return null for keys they do not handle, so callers must treat null as "no field" rather
     * than as an error. The Status, Project, IssueType and CascadingSelect overloads throw when
     * required data is absent, and that exception reaches the caller.
     */
    fun toIssueField(field: ViewIssuesRequestQuery.Field): IssueField? = when(field) {
        //text
        is AsTextField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsTextFieldCustomField -> toIssueField(field)
        //dates
        is ViewIssuesRequestQuery.AsDateField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsDatePickerCustomField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsDateTimeCustomField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsDateTimeField -> toIssueField(field)
        //numbers
        is ViewIssuesRequestQuery.AsFloatCustomField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsStoryPointsField -> toIssueField(field)
        //url
        is ViewIssuesRequestQuery.AsUrlCustomField -> toIssueField(field)
        //user picker
        is ViewIssuesRequestQuery.AsUserField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsUserPickerCustomField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsMultiUserPickerCustomField -> toIssueField(field)
        //select
        is ViewIssuesRequestQuery.AsIssueTypeField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsProjectField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsStatusField -> toIssueField(field)
        // other fields
        is ViewIssuesRequestQuery.AsTextAreaCustomField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsFlaggedCustomField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsCheckBoxesCustomField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsMultiSelectCustomField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsRadioButtonsCustomField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsSelectCustomField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsCascadingSelectCustomField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsPriorityField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsResolutionField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsProjectComponentsField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsLabelsField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsLabelsCustomField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsMultiVersionCustomField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsVersionsField -> toIssueField(field)
        is ViewIssuesRequestQuery.AsVersionCustomField -> toIssueField(field)
        // cmdb
        is ViewIssuesRequestQuery.AsCmdbField -> toIssueField(field)
        else -> null
    }

    /**
     * Status needs a category: a null category throws IllegalArgumentException, so one bad status
     * field fails the whole conversion call. A null name becomes an empty string and iconUrl is
     * always set to an empty string, because no icon is read from the response here.
     */
    private fun toIssueField(field: ViewIssuesRequestQuery.AsStatusField) =
            IssueField.Builder(field.fieldKey, IssueFieldType.KnownType.Status)
                    .setTitle(field.title)
                    .setContent(
                        Status(
                            id = field.statusId,
                            name = field.name ?: "",
                            iconUrl = "",
                            category = field.category?.run { StatusCategory(key, colorName, name) }
                                ?: throw IllegalArgumentException("status category can't be null")
                        )
                    )
                    .build()

    /**
     * Project content needs a numeric id. field.id goes through toLong(), so an id such as "10000"
     * becomes 10000L. A null id throws IllegalArgumentException. Missing name, key or large avatar
     * URL each fall back to an empty string.
     */
    private fun toIssueField(field: ViewIssuesRequestQuery.AsProjectField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.Project
                    )
                    .setTitle(field.title)
                    .setContent(
                        BasicProjectImpl(
                            id = field.id?.toLong()
                                ?: throw IllegalArgumentException("project id can't be null"),
                            name = field.name ?: "",
                            key = field.key ?: "",
                            iconUrl = field.avatarUrls?.large ?: "",
                            type = field.type.let {
                                // Maps the response project type onto the analytics ProjectType
                                // enum; the subject of let may be null, and null or any value not
                                // listed falls into UNKNOWN.
                                when (it) {
                                    ProjectType.SERVICE_DESK -> AnalyticsProjectType.SERVICE_DESK
                                    ProjectType.SOFTWARE -> AnalyticsProjectType.SOFTWARE
                                    ProjectType.OPS -> AnalyticsProjectType.OPS
                                    // BUSINESS has no same-named analytics value, so it maps to
                                    // CORE; if a new ProjectType value is added it reaches UNKNOWN
                                    // until a branch is added here.
                                    ProjectType.BUSINESS -> AnalyticsProjectType.CORE
                                    else -> AnalyticsProjectType.UNKNOWN
                                }
                            }
                        )
                    )
                    .build()

    /**
     * Both id and name are required and throw IllegalArgumentException when null, unlike the
     * Project mapping, which falls back to empty strings. isTask is always false and task is
     * always empty, because the response values are not read for them; iconUrl is passed through
     * and may be null.
     */
    private fun toIssueField(field: ViewIssuesRequestQuery.AsIssueTypeField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.IssueType
                    )
                    .setTitle(field.title)
                    .setContent(
                        IssueType(
                            id = field.id?.toLong()
                                ?: throw IllegalArgumentException("Issue type id can't be null"),
                            name = field.name
                                ?: throw IllegalArgumentException("Issue type name can't be null"),
                            isTask = false,
                            task = "",
                            iconUrl = field.iconUrl
                        )
                    )
                    .build()

    /**
     * The field type and the content shape must agree: getTextFieldType and the when below key on
     * the same two ids. If only one of them changes, a field could get an ADF type with plain-text
     * content or the reverse.
     */
    private fun toIssueField(field: AsTextField) =
            IssueField.Builder(
                        field.fieldKey,
                        getTextFieldType(field)
                    )
                    .setContent(
                        when (field.fieldKey) {
                            // Description and environment are rich text: their adf JSON is parsed
                            // with Content.fromJson, a null adf becomes an empty string before
                            // parsing, and the result goes through asContentOrNull. Every other
                            // text key keeps the plain textValue, which may be null.
                            IssueFieldId.DESCRIPTION.id, IssueFieldId.ENVIRONMENT.id -> Content.fromJson(
                                field.adf ?: ""
                            ).asContentOrNull()
                            else -> field.textValue
                        }
                    )
                    .setTitle(field.title)
                    .build()

    /**
     * Type choice for plain text fields, kept in step with the content choice in the overload
     * above.
     */
    private fun getTextFieldType(field: AsTextField) = when (field.fieldKey) {
        // For example, the description key gives AppAdfDescription, and the content above is
        // parsed ADF.
        IssueFieldId.DESCRIPTION.id -> IssueFieldType.KnownType.AppAdfDescription
        IssueFieldId.ENVIRONMENT.id -> IssueFieldType.KnownType.AppAdfEnvironment
        else -> IssueFieldType.KnownType.TextField
    }

    /**
     * Custom single-line text fields always use the TextField type, and their content is the wiki
     * string as the response gives it, null included.
     */
    private fun toIssueField(field: AsTextFieldCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.TextField
                    )
                    .setContent(field.wiki)
                    .setTitle(field.title)
                    .build()

    /**
     * Only the due date is supported among plain date fields; any other AsDateField key is
     * dropped.
     */
    private fun toIssueField(field: AsDateField): IssueField? {
        // The key check decides the outcome: a DUE_DATE key builds a DueDate field, and any other
        // key returns null, which the dispatcher then returns too.
        return if (field.fieldKey == IssueFieldId.DUE_DATE.id) {
            // A null date leaves the content null. Otherwise Joda's DateTime(Object) constructor
            // converts the value, and it throws IllegalArgumentException for input it cannot read.
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.DueDate
                    )
                    .setTitle(field.title)
                    .setContent(if (field.date != null) DateTime(field.date) else null)
                    .build()
        } else {
            // The field is dropped instead of getting a general type, so it never reaches the
            // IssueField list.
            null
        }
    }

    /**
     * Only assignee and reporter are mapped; any other user-typed system field returns null.
     */
    private fun toIssueField(field: AsUserField): IssueField? {
        // Chooses the type from the field key; null here means the key is not supported.
        val type = when (field.fieldKey) {
            // For example, the ASSIGNEE id gives KnownType.Assignee, and the REPORTER id gives
            // Reporter.
            IssueFieldId.ASSIGNEE.id -> IssueFieldType.KnownType.Assignee
            IssueFieldId.REPORTER.id -> IssueFieldType.KnownType.Reporter
            else -> null
        }

        // A User object is always built, even when userValue is null. An unassigned field then
        // carries a User whose four values are all null, not null content, so code that reads it
        // must check those values.
        return if (type != null) {
            // Email, display name, avatar URL and account id are passed by position, so their
            // order must match the User constructor.
            IssueField.Builder(
                        field.fieldKey,
                        type
                    )
                    .setTitle(field.title)
                    .setContent(
                        User(
                            field.userValue?.emailAddress,
                            field.userValue?.displayName,
                            field.userValue?.avatarUrl,
                            field.userValue?.accountId
                        )
                    )
                    .build()
        } else {
            // Returned for any key other than assignee or reporter.
            null
        }
    }

    /**
     * Same shape as AsUserField but always mapped: a null selectedUser still yields a User with
     * all four values null.
     */
    private fun toIssueField(field: AsUserPickerCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.CustomUser
                    )
                    .setTitle(field.title)
                    .setContent(
                        User(
                            field.selectedUser?.emailAddress,
                            field.selectedUser?.displayName,
                            field.selectedUser?.avatarUrl,
                            field.selectedUser?.accountId
                        )
                    )
                    .build()

    /**
     * Each selected user becomes a User in the same order as the response; an empty selection
     * gives an empty list, not null content.
     */
    private fun toIssueField(field: AsMultiUserPickerCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.MultiUserPicker
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(
                        field.selectedUsers.map {
                            // Same positional order as the single-user mappings: email, display
                            // name, avatar URL, account id.
                            User(it.emailAddress, it.displayName, it.avatarUrl, it.accountId)
                        }
                    )
                    .build()

    /**
     * Custom date picker: a null date gives null content; otherwise Joda's DateTime(Object) does
     * the conversion and throws on input it cannot read.
     */
    private fun toIssueField(field: AsDatePickerCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.DatePicker
                    )
                    .setTitle(field.title)
                    .setContent(if (field.date != null) DateTime(field.date) else null)
                    .build()

    /**
     * Maps the system timestamp fields; each of the four supported keys gets its own KnownType,
     * and any other key returns null.
     */
    private fun toIssueField(field: AsDateTimeField): IssueField? {
        // For example, the UPDATED id gives KnownType.Updated, and an unlisted key gives null, so
        // no field is built.
        val type = when (field.fieldKey) {
            IssueFieldId.CREATED.id -> IssueFieldType.KnownType.Created
            IssueFieldId.LAST_VIEWED.id -> IssueFieldType.KnownType.LastViewed
            IssueFieldId.UPDATED.id -> IssueFieldType.KnownType.Updated
            IssueFieldId.RESOLUTION_DATE.id -> IssueFieldType.KnownType.ResolutionDate
            else -> null
        }
        // Builds the field only when one of the four keys matched; content is null when dateTime
        // is null.
        return if (type != null) {
            return IssueField.Builder(
                        field.fieldKey,
                        type
                    )
                    .setTitle(field.title)
                    .setContent(if (field.dateTime != null) DateTime(field.dateTime) else null)
                    .build()
        } else {
            // Unsupported date-time keys end here and the dispatcher returns null for them.
            null
        }
    }

    /**
     * Custom date-time fields read dateTimeScalar rather than dateTime; null gives null content.
     */
    private fun toIssueField(field: AsDateTimeCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.DateTime
                    )
                    .setTitle(field.title)
                    .setContent(if (field.dateTimeScalar != null) DateTime(field.dateTimeScalar) else null)
                    .build()

    /**
     * Number fields pass floatValue through as it is, null included; no rounding or formatting
     * happens here.
     */
    private fun toIssueField(field: AsFloatCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.Number
                    )
                    .setTitle(field.title)
                    .setContent(field.floatValue)
                    .build()

    /**
     * Story points use the same floatValue path as Number but their own KnownType, so they can be
     * told apart from other custom numbers.
     */
    private fun toIssueField(field: AsStoryPointsField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.StoryPoints
                    )
                    .setTitle(field.title)
                    .setContent(field.floatValue)
                    .build()

    /**
     * The URL string is passed through as it is and may be null.
     */
    private fun toIssueField(field: AsUrlCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.Url
                    )
                    .setTitle(field.title)
                    .setContent(field.url)
                    .build()

    /**
     * Multi-line custom text is always treated as ADF: a null adf becomes an empty string before
     * Content.fromJson, and the parsed result goes through asContentOrNull.
     */
    private fun toIssueField(field: AsTextAreaCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.AdfTextArea
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(Content.fromJson(field.adf ?: "").asContentOrNull())
                    .build()

    /**
     * Content is the isFlagged value from the response, carried as it is.
     */
    private fun toIssueField(field: AsFlaggedCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.Flagged
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(field.isFlagged)
                    .build()

    /**
     * Checkbox selections become IssueFieldValue entries in response order; none selected gives an
     * empty list.
     */
    private fun toIssueField(field: AsCheckBoxesCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.MultiCheckboxes
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(
                        field.selectedValues.map {
                            // The option id goes through toLong() and back to a string, giving a
                            // whole-number string such as "10042". A value toLong() cannot read
                            // throws and stops the whole conversion.
                            IssueFieldValue(
                                id = it.optionId.toLong()
                                    .toString(),
                                value = it.value
                            )
                        }
                    )
                    .build()

    /**
     * Built the same way as checkboxes, but with the MultiSelect type, so the two can be rendered
     * and edited differently.
     */
    private fun toIssueField(field: ViewIssuesRequestQuery.AsMultiSelectCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.MultiSelect
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(
                        field.selectedValues.map {
                            // Same option-id path as checkboxes: toLong() then toString().
                            IssueFieldValue(
                                id = it.optionId.toLong()
                                    .toString(),
                                value = it.value
                            )
                        }
                    )
                    .build()

    /**
     * A single select holds at most one value: a null selectedValue gives null content rather than
     * an empty IssueFieldValue.
     */
    private fun toIssueField(field: ViewIssuesRequestQuery.AsSelectCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.Select
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(
                        field.selectedValue?.let {
                            // Same option-id path as the multi-value mappings, so single and multi
                            // selects keep ids in one format.
                            IssueFieldValue(
                                id = it.optionId.toLong()
                                    .toString(),
                                value = it.value
                            )
                        }
                    )
                    .build()

    /**
     * A cascading select has a parent option and an optional child; no selection gives null
     * content.
     */
    private fun toIssueField(field: ViewIssuesRequestQuery.AsCascadingSelectCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.CascadingSelect
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(
                        field.selectedValue?.let {
                            // The parent value must be non-null, because value!! throws
                            // NullPointerException otherwise. The parent option id goes through
                            // toLong() and back to a string, as in the other selects.
                            CascadingSelect(
                                it.optionId.toLong()
                                    .toString(), it.value!!, it.child?.let {
                                    // The inner it is the child, not the parent. A missing child
                                    // leaves the child null, but a child whose value is null
                                    // throws at value!!.
                                    CascadingSelectChild(
                                        it.optionId.toLong()
                                            .toString(), it.value!!
                                    )
                                }
                            )
                        }
                    )
                    .build()

    /**
     * Radio buttons follow the single-select path: at most one value, and null when nothing is
     * chosen.
     */
    private fun toIssueField(field: ViewIssuesRequestQuery.AsRadioButtonsCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.RadioButton
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(
                        field.selectedValue?.let {
                            // Option id normalised through toLong() and back to a string, as in
                            // the select mappings.
                            IssueFieldValue(
                                id = it.optionId.toLong()
                                    .toString(),
                                value = it.value
                            )
                        }
                    )
                    .build()

    /**
     * The IssueFieldValue id is always the priority field id, not the chosen priority's own id, so
     * priority values can only be told apart by name; the name may be null.
     */
    private fun toIssueField(field: ViewIssuesRequestQuery.AsPriorityField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.Priority
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(
                        IssueFieldValue(
                            id = IssueFieldId.PRIORITY.id,
                            value = field.name
                        )
                    )
                    .build()

    /**
     * The same pattern as priority: the id is always the resolution field id and the value is the
     * resolution name, which is null when the response has no name.
     */
    private fun toIssueField(field: ViewIssuesRequestQuery.AsResolutionField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.Resolution
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(
                        IssueFieldValue(
                            id = IssueFieldId.RESOLUTION.id,
                            value = field.name
                        )
                    )
                    .build()

    /**
     * Each component keeps its own id, converted to a string, and its name, in response order.
     */
    private fun toIssueField(field: ViewIssuesRequestQuery.AsProjectComponentsField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.Components
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(
                        field.componentValues.map {
                            // The id comes from it.id.toString(), so whatever type the response
                            // uses, the value holds its string form.
                            IssueFieldValue(
                                id = it.id.toString(),
                                value = it.name
                            )
                        }
                    )
                    .build()

    /**
     * Labels are copied into a LinkedHashSet, which keeps the first-seen order and drops repeats:
     * ["ui", "bug", "ui"] becomes {"ui", "bug"}.
     */
    private fun toIssueField(field: ViewIssuesRequestQuery.AsLabelsField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.Labels
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(LinkedHashSet(field.labels))
                    .build()

    /**
     * Custom label fields use the same set copy as system labels and differ only in the
     * CustomLabels type.
     */
    private fun toIssueField(field: ViewIssuesRequestQuery.AsLabelsCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.CustomLabels
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(LinkedHashSet(field.labels))
                    .build()

    /**
     * Multi-version custom fields always use the Versions type, unlike AsVersionsField below,
     * which can also give FixVersions.
     */
    private fun toIssueField(field: ViewIssuesRequestQuery.AsMultiVersionCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.Versions
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(
                        field.versions.map {
                            // Each version keeps its id as a string and its name, in response
                            // order.
                            IssueFieldValue(id = it.id.toString(), value = it.name)
                        }
                    )
                    .build()

    /**
     * A single response type covers both version fields: the FIX_VERSIONS key gives FixVersions,
     * and any other key gives Versions.
     */
    private fun toIssueField(field: ViewIssuesRequestQuery.AsVersionsField) =
            IssueField.Builder(
                        field.fieldKey,
                        if (field.fieldKey == IssueFieldId.FIX_VERSIONS.id)
                            IssueFieldType.KnownType.FixVersions else IssueFieldType.KnownType.Versions
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(
                        field.versions.map {
                            // Same id and name mapping as the multi-version custom field.
                            IssueFieldValue(id = it.id.toString(), value = it.name)
                        }
                    )
                    .build()

    /**
     * Single-version custom field: a null version gives null content rather than an empty list.
     */
    private fun toIssueField(field: AsVersionCustomField) =
            IssueField.Builder(
                        field.fieldKey,
                        IssueFieldType.KnownType.SingleVersion
                    )
                    .setTitle(field.title)
                    .setEditable(field.isEditable)
                    .setContent(
                        field.version?.let {
                            // Id as a string and name, as in the list mappings, so single and
                            // multi version values share one format.
                            IssueFieldValue(id = it.id.toString(), value = it.name)
                        }
                    )
                    .build()

    /**
     * Builds the CmdbObject first, then wraps it, because the wrapping builder reads
     * isInsightAvailable from the finished object.
     */
    private fun toIssueField(field: AsCmdbField) =
            CmdbObject(
                cmdbItems = field.cmdbObjects.map {
                    // Each item keeps id, label, workspaceId and objectId by position, so the
                    // order must match the CmdbItem constructor.
                    CmdbItem(it.id, it.label, it.workspaceId, it.objectId)
                },
                name = field.fieldKey,
                displayName = field.title,
                config = FieldConfig(
                    multiple = field.fieldConfig?.multiple ?: false
                ),
                autoCompleteUrl = field.autoCompleteUrl,
                isInsightAvailable = field.isInsightAvailable ?: false
            ).let {
                // Editability follows isInsightAvailable, which is false when the response omits
                // it. A null fieldConfig, or a null multiple inside it, also gives false.
                IssueField.Builder(
                            field.fieldKey,
                            IssueFieldType.KnownType.Cmdb
                        )
                        .setTitle(field.title)
                        .setEditable(it.isInsightAvailable)
                        .setContent(it)
                        .build()
            }

    private fun toCreatedDate(date: String): Long? {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return try {
            format.parse(date).time
        } catch (e: ParseException) {
            Sawyer.unsafe.e(GiraIssueRemoteDataSource::class.simpleName, e, e.message)
            null
        }
    }
}
