/*
 * Issue holds one issue's fields in three places: the summary on its own, a map of well-known
 * fields keyed by IssueFieldId string ids, and a list of further fields. Lookups by string id
 * check the summary first, then the map, then the list. Lookups by KnownType scan allFields, which
 * holds the non-null map values followed by the list and leaves out the summary. The secondary
 * constructor packs named fields into the map, and the companion builds an Issue from stored
 * database rows. Expiry is measured from receivedDate, and equality ignores receivedDate,
 * isArchived and fieldOrder.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.model.utils.Expirable
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueWithFields
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProjectImpl
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue
import com.atlassian.android.jira.core.features.issue.common.field.attachment.data.Attachment
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.view.screen.data.FieldOrder
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import org.joda.time.DateTime
import org.joda.time.Duration

data class Issue(
    val id: Long,
    val key: String,
    val summary: IssueField? = null,
    val labeledFields: Map<String, IssueField?> = emptyMap(),
    val moreFields: List<IssueField> = emptyList(),
    val transitions: List<Transition> = emptyList(),
    val attachments: List<Attachment> = emptyList(),
    val receivedDate: DateTime = DateTime.now(),
    val isArchived: Boolean = false,
    val fieldOrder: FieldOrder = FieldOrder.emptyInstance()
) : Expirable {

    @JvmOverloads
    constructor(
        id: Long,
        key: String,
        isArchived: Boolean = false,
        fieldOrder: FieldOrder = FieldOrder.emptyInstance(),
        summary: IssueField? = null,
        description: IssueField? = null,
        descriptionAdf: IssueField? = null,
        environment: IssueField? = null,
        environmentAdf: IssueField? = null,
        status: IssueField? = null,
        flagged: IssueField? = null,
        assignee: IssueField? = null,
        issueType: IssueField? = null,
        updated: IssueField? = null,
        lastViewed: IssueField? = null,
        created: IssueField? = null,
        project: IssueField? = null,
        reporter: IssueField? = null,
        priority: IssueField? = null,
        links: IssueField? = null,
        timetracking: IssueField? = null,
        watches: IssueField? = null,
        parent: IssueField? = null,
        subtasks: IssueField? = null,
        additionalFields: List<IssueField> = emptyList(),
        transitions: List<Transition> = emptyList(),
        attachments: List<Attachment> = emptyList(),
        receivedDate: DateTime = DateTime.now(),
        epic: IssueField? = null
    ) : this(
        id = id,
        key = key,
        summary = summary,
        labeledFields = mapOf(
            IssueFieldId.DESCRIPTION.id to description,
            IssueFieldId.DESCRIPTION_ADF.id to descriptionAdf,
            IssueFieldId.ENVIRONMENT.id to environment,
            IssueFieldId.ENVIRONMENT_ADF.id to environmentAdf,
            IssueFieldId.ASSIGNEE.id to assignee,
            IssueFieldId.STATUS.id to status,
            IssueFieldId.FLAGGED.id to flagged,
            IssueFieldId.ISSUE_TYPE.id to issueType,
            IssueFieldId.WATCHES.id to watches,
            IssueFieldId.UPDATED.id to updated,
            IssueFieldId.LAST_VIEWED.id to lastViewed,
            IssueFieldId.CREATED.id to created,
            IssueFieldId.PROJECT.id to project,
            IssueFieldId.REPORTER.id to reporter,
            IssueFieldId.PRIORITY.id to priority,
            IssueFieldId.LINKS.id to links,
            IssueFieldId.TIMETRACKING.id to timetracking,
            IssueFieldId.PARENT.id to parent,
            IssueFieldId.SUBTASKS.id to subtasks,
            IssueFieldId.EPIC.id to epic
        ),
        moreFields = additionalFields,
        transitions = transitions,
        attachments = attachments,
        receivedDate = receivedDate,
        isArchived = isArchived,
        fieldOrder = fieldOrder
    )

    /**
     * Built once at construction from the values present then. Map values come before moreFields,
     * so firstOrNull lookups prefer a labeled field when both lists hold the same type.
     */
    val allFields: Sequence<IssueField> = labeledFields.values.asSequence().filterNotNull() + moreFields.asSequence()

    /**
     * Throws IllegalArgumentException, through getMandatoryFieldContent, when the issue has no
     * Project field.
     */
    fun isServiceDesk(): Boolean = getMandatoryFieldContent(KnownType.Project).isServiceDesk()

    fun getNullableField(id: IssueFieldId) = getIssueField(id.id)

    fun <T> getNullableField(fieldType: T) where T : KnownType<*>, T : KnownType.UniqueFieldType =
        allFields.firstOrNull { it.fieldType == fieldType }

    /**
     * Throws NullPointerException when getIssueField finds nothing for this id.
     */
    fun getField(id: IssueFieldId): IssueField = getNullableField(id)!!

    fun <T : Any> getNullableFieldContent(id: IssueFieldId, type: Class<T>) =
        getNullableField(id)?.getNullableContentAs(type)

    fun <T : Any> getFieldContent(id: IssueFieldId, type: Class<T>): T =
        getNullableFieldContent(id, type)!!

    /**
     * An absent field passes null content to typedContent, so the field type decides what a
     * missing field yields.
     */
    fun <T, FT : KnownType<T>> getFieldContent(fieldType: FT): T where FT : KnownType.UniqueFieldType {
        val field = allFields.firstOrNull { it.fieldType == fieldType }
        return fieldType.typedContent(field?.content)
    }

    fun <T, FT : KnownType<T>> getMandatoryFieldContent(fieldType: FT): T where FT : KnownType.MandatoryFieldType {
        val field = allFields.firstOrNull { it.fieldType == fieldType }
        // A missing field raises IllegalArgumentException naming the field type and this issue's
        // key.
        requireNotNull(field) { "Mandatory field $fieldType doesn't exist inside the issue $key" }
        return fieldType.typedContent(field.content)
    }

    /**
     * The summary id always returns the summary property, even when it is null. Any other key that
     * maps to null in labeledFields, or is absent from it, falls through to a search of moreFields
     * by key.
     */
    fun getIssueField(id: String): IssueField? =
        if (id == IssueFieldId.SUMMARY.id) {
            summary
        } else {
            labeledFields[id] ?: moreFields.find { it.key == id }
        }

    /**
     * True when any field in allFields has the GreenHopperEpicLabel type, whatever its content.
     */
    val maybeIsEpic: Boolean
        get() = getNullableField(KnownType.GreenHopperEpicLabel) != null

    override fun expiredAt(dateTime: DateTime): Boolean {
        // The comparison is strict and in milliseconds, so a gap of exactly DEFAULT_EXPIRY is not
        // yet expired. A dateTime earlier than receivedDate gives a negative duration, which never
        // counts as expired.
        return Duration(receivedDate, dateTime).millis > Expirable.DEFAULT_EXPIRY
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Issue::class.java != other.javaClass) return false

        // receivedDate, isArchived and fieldOrder are left out, so two issues that differ only in
        // these are equal. hashCode leaves out the same three fields, which keeps it consistent
        // with equals.
        val issue = other as Issue?
        return (id == issue!!.id
            && key == issue.key
            && summary == issue.summary
            && labeledFields == issue.labeledFields
            && moreFields == issue.moreFields
            && attachments == issue.attachments
            && transitions == issue.transitions)
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + key.hashCode()
        // a missing summary leaves the hash unchanged
        result = summary?.let { 31 * result + it.hashCode() } ?: result
        result = 31 * result + labeledFields.hashCode()
        result = 31 * result + moreFields.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + transitions.hashCode()
        return result
    }

    /**
     * The summary, isArchived and fieldOrder are not printed.
     */
    override fun toString(): String {
        return "Issue{" +
            "id=" + id +
            ", key='" + key + '\'' +
            ", labeledFields=" + labeledFields +
            ", moreFields=" + moreFields +
            ", receivedDate=" + receivedDate +
            ", attachments=" + attachments +
            ", transitions=" + transitions +
            '}'
    }

    companion object {
        /**
         * The issue that the stored rows hold.
         */
        @JvmStatic
        fun from(dbIssue: DbIssueWithFields): Issue =
            with(IssueConversionUtils.dbIssueTransformer) { dbIssue.toAppModel() }
    }
}
