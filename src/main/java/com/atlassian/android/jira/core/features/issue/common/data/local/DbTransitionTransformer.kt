/*
 * Converts Jira issue transitions between three shapes: flat query rows (GetTransitionsWithFields,
 * one row per transition field), stored entities (DbTransition, DbTransitionGroup,
 * DbTransitionField, bundled as DbTransitionWithFields) and the app model Transition with its
 * TransitionFieldGroups. Flat rows are grouped by transition id; the first row of each group
 * supplies the transition and status columns, and every row supplies one field. Stored groups and
 * fields are linked only by a shared groupOrder number, which writing assigns from the group's
 * list index and reading uses to put fields back into groups. Field conversion for
 * DbTransitionWithFields is handed to the injected DbTransitionFieldTransformer.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.features.issue.common.data.IssueConversionUtils
import com.atlassian.android.jira.core.features.issue.common.di.toJson
import com.atlassian.android.jira.core.features.issue.common.field.common.data.toDb
import com.atlassian.android.jira.core.features.issue.common.field.common.data.toModel
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusCategory
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.features.issue.view.transition.TransitionField
import com.atlassian.jira.feature.issue.view.transition.TransitionFieldGroup
import javax.inject.Inject
import org.joda.time.DateTime

class DbTransitionTransformer @Inject constructor(
    private val dbTransitionFieldTransformer: DbTransitionFieldTransformer
) {

    /**
     * Status and fieldOrder come from the nested transition entity, and the field list is grouped
     * by dbTransitionFieldTransformer; receivedDate must be a string DateTime.parse accepts, or
     * parsing throws.
     */
    fun DbTransitionWithFields.toAppModel(): Transition =
        Transition(
            id = this.id,
            name = this.name,
            isScreenEnabled = this.hasScreen,
            global = this.isGlobal,
            initial = this.isInitial,
            status = transition.toAppStatusModel(),
            receivedDate = DateTime.parse(this.receivedDate),
            fieldGroups = with(dbTransitionFieldTransformer) { fields.toAppModel() },
            order = transition.fieldOrder.toInt()
        )

    /**
     * The conversions below, for callers outside this transformer's scope.
     */
    @JvmName("dbTransitionToModel")
    fun toModel(
        dbTransition: DbTransition?,
        dbTransitionGroup: List<DbTransitionGroup>,
        dbTransitionField: List<DbTransitionField>
    ): Transition = dbTransition.toModel(dbTransitionGroup, dbTransitionField)

    /**
     * Distinct JVM name lets Java callers reach the list extension below without extension syntax.
     */
    @JvmName("transitionsWithFieldsToDb")
    fun toDbTransitionWithFields(transitions: List<GetTransitionsWithFields>): List<DbTransitionWithFields> =
        transitions.toDbTransitionWithFields()

    /**
     * Fails with IllegalArgumentException when the transition is null or either list is empty, so
     * a transition stored without fields cannot be read through this path. Groups are sorted by
     * groupOrder before their fields are attached.
     */
    fun DbTransition?.toModel(
        dbTransitionGroup: List<DbTransitionGroup>,
        dbTransitionField: List<DbTransitionField>
    ): Transition =
        requireNotNull(this)
            .also { require(dbTransitionGroup.isNotEmpty()) { "dbTransitionGroups is empty" } }
            .also { require(dbTransitionField.isNotEmpty()) { "dbTransitionFields is empty" } }
            .let { dbTransition ->
                val fieldGroups = dbTransitionGroup
                    .sortedBy { it.groupOrder }
                    .toModel(dbTransitionField.asSequence())

                // The fields are already grouped, so only the transition columns are read here.
                dbTransition.toModel(fieldGroups)
            }

    /**
     * Delegates to toDbModel, which stamps the current time rather than keeping the transition's
     * receivedDate.
     */
    @Deprecated("")
    fun transactionToDbModel(transition: Transition, issueId: Long) = transition.toDbModel(issueId)

    /**
     * isScreenEnabled is fixed to true here, whereas the flat-row path fixes it to false and the
     * DbTransitionWithFields path reads hasScreen.
     */
    fun DbTransition.toModel(fieldGroups: List<TransitionFieldGroup>): Transition =
        Transition(
            id = this.id,
            name = this.name,
            isScreenEnabled = true,
            global = this.isGlobal,
            initial = this.isInitial,
            status = this.toAppStatusModel(),
            receivedDate = DateTime.parse(this.receivedDate),
            fieldGroups = fieldGroups,
            order = this.fieldOrder.toInt()
        )

    /**
     * Rebuilds the Status that toDbModel flattens into the status* columns of DbTransition.
     */
    private fun DbTransition.toAppStatusModel(): Status =
        Status(
            id = this.statusId,
            name = this.statusName,
            description = this.statusDescription,
            category = this.toAppStatusCategory(),
            iconUrl = this.statusIconUrl
        )

    private fun DbTransition.toAppStatusCategory(): StatusCategory =
        StatusCategory(
            key = this.statusCategoryKey,
            colorName = this.statusCategoryColorName,
            name = this.statusCategoryName
        )

    /**
     * Same status rebuild as for DbTransition, read from the flat row's columns.
     */
    private fun GetTransitionsWithFields.toAppStatusModel(): Status =
        Status(
            id = this.statusId,
            name = this.statusName,
            description = this.statusDescription,
            category = this.toAppStatusCategory(),
            iconUrl = this.statusIconUrl
        )

    private fun GetTransitionsWithFields.toAppStatusCategory(): StatusCategory =
        StatusCategory(
            key = this.statusCategoryKey,
            colorName = this.statusCategoryColorName,
            name = this.statusCategoryName
        )

    /**
     * groupBy keeps first-seen id order, so transitions come out in row order. Example: rows (id
     * 5, key a), (id 5, key b), (id 7, key null) give transition 5 with one group of two fields
     * and transition 7 with no groups.
     */
    fun List<GetTransitionsWithFields>.toAppModel(): List<Transition> =
        if (this.isEmpty()) {
            emptyList()
        } else {
            this
                .groupBy { it.id }
                .map {
                    // Every list from groupBy has at least one row, so first() below cannot fail.
                    val transitionFields = it.value.toTransitionFieldGroups()
                    // Transition-level values are taken from the first row only, on the
                    // expectation that all rows of one id repeat them.
                    it.value.first().toTransition(transitionFields)
                }
        }

    /**
     * Same id grouping as toAppModel, but producing entities ready to store.
     */
    fun List<GetTransitionsWithFields>.toDbTransitionWithFields(): List<DbTransitionWithFields> =
        if (this.isEmpty()) {
            emptyList()
        } else {
            this
                .groupBy { it.id }
                .map {
                    val dbTransitionFields = it.value.toDbTransitionFields()
                    // No group entities are produced, so these fields carry the groupOrder of the
                    // row, or -1, with nothing to match against.
                    it.value.first().toDbTransitionWithFields(dbTransitionFields)
                }
        }

    // All fields of a transition go into a single unnamed group
    private fun List<GetTransitionsWithFields>.toTransitionFieldGroups(): List<TransitionFieldGroup> =
        if (this.isEmpty() || this.first().key == null) {
            // A null key on the first row marks a transition that has no fields, giving no group
            // at all rather than an empty one.
            emptyList()
        } else {
            listOf(
                TransitionFieldGroup(
                    name = "",
                    fields = this.toTransitionFields()
                )
            )
        }

    /**
     * Applies the same null-key rule as the group builder, so a field-less transition yields an
     * empty list.
     */
    private fun List<GetTransitionsWithFields>.toTransitionFields(): List<TransitionField> =
        if (this.isEmpty() || this.first().key == null) {
            emptyList()
        } else {
            this.map { it.toTransitionField() }
        }

    /**
     * isScreenEnabled is fixed to false for transitions built from flat rows, and order reads the
     * row's fieldOrder column.
     */
    private fun GetTransitionsWithFields.toTransition(transitionFields: List<TransitionFieldGroup>) =
        Transition(
            id = this.id,
            name = this.name,
            isScreenEnabled = false,
            global = this.isGlobal,
            initial = this.isInitial,
            status = this.toAppStatusModel(),
            receivedDate = DateTime.parse(this.receivedDate),
            fieldGroups = transitionFields,
            order = this.fieldOrder.toInt()
        )

    /**
     * receivedDate is copied as the raw string, not parsed, so it is only checked when read back.
     */
    private fun GetTransitionsWithFields.toDbTransitionWithFields(transitionFields: List<DbTransitionField>) =
        DbTransitionWithFields(
            transition = DbTransition(
                issueId = this.issueId,
                receivedDate = this.receivedDate,
                id = this.id,
                name = this.name,
                hasScreen = this.hasScreen,
                isGlobal = this.isGlobal,
                isInitial = this.isInitial,
                statusId = this.statusId,
                statusName = this.statusName,
                statusDescription = this.statusDescription,
                statusIconUrl = this.statusIconUrl,
                statusCategoryKey = this.statusCategoryKey,
                statusCategoryColorName = this.statusCategoryColorName,
                statusCategoryName = this.statusCategoryName,
                fieldOrder = this.fieldOrder
            ),
            groups = emptyList(),
            fields = transitionFields
        )

    /**
     * The null-key rule again, so a transition with no fields is stored with an empty field list.
     */
    private fun List<GetTransitionsWithFields>.toDbTransitionFields(): List<DbTransitionField> =
        if (this.isEmpty() || this.first().key == null) {
            emptyList()
        } else {
            this.map { it.toDbTransitionField() }
        }

    /**
     * Each !! throws NullPointerException if the column is null; only the first row's key is
     * checked beforehand. The field's order is the row's fieldOrder, the same column that
     * toTransition uses for the transition's order.
     */
    private fun GetTransitionsWithFields.toTransitionField(): TransitionField =
        TransitionField(
            key = this.key!!,
            name = this.transitionFieldName!!,
            required = this.isRequired!!,
            fieldType = DbIssueFieldType(this.fieldTypeId!!.toInt(), this.schemaJson).toModel(),
            allowedValues = IssueConversionUtils.dbToIssueFieldValues(this.allowedValues),
            autoCompleteUrl = this.autocompleteUrl,
            order = fieldOrder
        )

    /**
     * Non-null columns are forced with !!, matching toTransitionField, so a row that one accepts
     * the other accepts too.
     */
    private fun GetTransitionsWithFields.toDbTransitionField(): DbTransitionField =
        DbTransitionField(
            issueId = this.issueId,
            transitionId = this.id,
            key = this.key!!,
            name = this.transitionFieldName!!,
            isRequired = this.isRequired!!,
            allowedValues = this.allowedValues,
            fieldTypeId = this.fieldTypeId!!,
            autocompleteUrl = this.autocompleteUrl,
            schemaJson = this.schemaJson,
            fieldOrder = this.fieldOrder,
            // -1 marks a field without a group
            groupOrder = this.groupOrder ?: -1L
        )

    /**
     * Every group scans the whole field sequence, so a field lands in each group sharing its
     * groupOrder and is dropped if no group has it, as with the -1 default. Example: groups 0 and
     * 1 with fields at groupOrder 0, 0 and 1 give two fields and one field.
     */
    private fun List<DbTransitionGroup>.toModel(fields: Sequence<DbTransitionField>) = this.map { dbTransitionGroup ->
        TransitionFieldGroup(name = dbTransitionGroup.name, fields = fields
            .filter { dbTransitionField -> dbTransitionField.groupOrder == dbTransitionGroup.groupOrder }
            .sortedBy { dbTransitionField -> dbTransitionField.fieldOrder }
            .map { dbTransitionField -> dbTransitionField.toModel() }
            .toList()
        )
    }

    /**
     * Arguments are positional, so their order must follow the TransitionField constructor: key,
     * name, required, fieldType, allowedValues, autoCompleteUrl, order.
     */
    private fun DbTransitionField.toModel() = TransitionField(
        this.key,
        this.name,
        this.isRequired,
        DbIssueFieldType(this.fieldTypeId.toInt(), this.schemaJson).toModel(),
        IssueConversionUtils.dbToIssueFieldValues(this.allowedValues),
        this.autocompleteUrl,
        this.fieldOrder
    )

    /**
     * Group and field entities both take the group's list index as groupOrder, which is what
     * reattaches fields to groups on read. A null category name is stored as an empty string.
     */
    fun Transition.toDbModel(issueId: Long) = DbTransitionWithFields(
        transition = DbTransition(
            issueId = issueId,
            receivedDate = DateTime.now().toString(),
            id = this.id,
            name = this.name,
            hasScreen = this.isScreenEnabled,
            isGlobal = this.global,
            isInitial = this.initial,
            statusId = this.status.id,
            statusName = this.status.name,
            statusDescription = this.status.description,
            statusIconUrl = this.status.iconUrl,
            statusCategoryKey = this.status.category.key,
            statusCategoryColorName = this.status.category.colorName.toString(),
            statusCategoryName = this.status.category.name ?: "",
            fieldOrder = this.order.toLong()
        ),
        groups = fieldGroups.toDbTransitionGroupsList(issueId, id),
        fields = fieldGroups.toDbTransitionFieldsList(issueId, id)
    )

    /**
     * Flattens all groups' fields, tagging each with its group's index; groups A with two fields
     * and B with one give groupOrder 0, 0, 1.
     */
    private fun List<TransitionFieldGroup>.toDbTransitionFieldsList(
        issueId: Long,
        transactionId: Long
    ) = this.flatMapIndexed { groupIndex, group -> group.toDbTransitionField(issueId, transactionId, groupIndex) }

    /**
     * groupOrder is the position in the list, so any earlier stored ordering is replaced by the
     * current list order.
     */
    private fun List<TransitionFieldGroup>.toDbTransitionGroupsList(
        issueId: Long,
        transactionId: Long
    ) = this.mapIndexed { groupIndex, group ->
        DbTransitionGroup(issueId, transactionId, group.name, groupIndex.toLong())
    }

    /**
     * Passes the same group index to every field of this group.
     */
    private fun TransitionFieldGroup.toDbTransitionField(
        issueId: Long,
        transactionId: Long,
        groupIndex: Int
    ): List<DbTransitionField> =
        this.fields.map { field ->
            field.toDbTransitionField(issueId, transactionId, groupIndex)
        }

    /**
     * The field type is split into typeId and originalSchema, which DbIssueFieldType recombines on
     * read, and allowedValues is serialized with toJson to be decoded by dbToIssueFieldValues.
     */
    private fun TransitionField.toDbTransitionField(issueId: Long, transactionId: Long, groupIndex: Int) =
        fieldType.toDb().let { fieldType ->
            DbTransitionField(
                issueId = issueId,
                transitionId = transactionId,
                key = this.key,
                name = this.name,
                isRequired = this.required,
                allowedValues = this.allowedValues.toJson(),
                fieldTypeId = fieldType.typeId.toLong(),
                autocompleteUrl = this.autoCompleteUrl,
                schemaJson = fieldType.originalSchema,
                fieldOrder = this.order,
                groupOrder = groupIndex.toLong()
            )
        }
}
