/*
 * Converts dashboard issue tables, their nodes and their fields between the domain models and the
 * database records, in both directions. Tables and page info are copied value by value. Each field
 * is written as a row holding its owning node id, a FieldType tag and a JSON payload made by the
 * shared gson with a per-subclass type constant. Reading picks the same type constant from the tag
 * to parse the JSON back. The class holds no state, so calls can happen in any order.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable.local

import com.atlassian.android.jira.core.base.di.gson
import com.atlassian.jira.feature.dashboards.DbDashboardIssueTable
import com.atlassian.jira.feature.dashboards.DbDashboardIssueTableNode
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.DashboardIssueTable
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.Field
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.Node
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.PageInfo
import com.atlassian.android.jira.core.features.dashboards.local.DbDashboardIssueTableField
import com.atlassian.android.jira.core.features.dashboards.local.DbPageInfo
import com.atlassian.android.jira.core.features.dashboards.local.FieldType
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

@Instrumented
class LocalIssueTableTransformer @Inject constructor() {

    /**
     * The JvmName renames are required: each public overload has the same JVM signature as the
     * member extension it calls (for example toDb(DashboardIssueTable)), and without distinct
     * names the class would not compile.
     */
    @JvmName("issueTableToDb")
    fun toDb(issueTable: DashboardIssueTable): DbDashboardIssueTable = issueTable.toDb()

    @JvmName("nodeToDb")
    fun toDb(node: Node): DbDashboardIssueTableNode = node.toDb()

    @JvmName("dbIssueTableToModel")
    fun toModel(issueTable: DbDashboardIssueTable): DashboardIssueTable = issueTable.toModel()

    @JvmName("dbNodeToModel")
    fun toModel(node: DbDashboardIssueTableNode): Node = node.toModel()

    /**
     * totalCount widens to Long for storage. The final constructor argument is always written as
     * null here. The argument order differs from the model constructor, so keep the two mappings
     * in step when either class changes.
     */
    fun DashboardIssueTable.toDb(): DbDashboardIssueTable {
        return DbDashboardIssueTable(
            id,
            totalCount.toLong(),
            lastUpdated,
            pageInfo.toDb(),
            null
        )
    }

    fun PageInfo.toDb(): DbPageInfo {
        return DbPageInfo(endCursor, hasNextPage)
    }

    /**
     * Each field is tagged with this node's own id, which is the only link from a stored field
     * back to its node.
     */
    fun Node.toDb(): DbDashboardIssueTableNode {
        return DbDashboardIssueTableNode(
            id,
            issueId,
            issueTableId,
            fields.mapNotNull { it.toDb(id) }
        )
    }

    /**
     * The when is used as an expression with no else branch, so it must cover every Field
     * subclass. Adding a subclass fails compilation until a branch is added. The FieldType chosen
     * here is what toModel later uses to pick the matching type constant.
     */
    fun Field.toDb(nodeId: String): DbDashboardIssueTableField? {
        val (type, data) = when (this) {
            is Field.PriorityField ->
                FieldType.PRIORITY to gson.toJson(this, PRIORITY_FIELD_TYPE)

            is Field.StatusField ->
                FieldType.STATUS to gson.toJson(this, STATUS_FIELD_TYPE)

            is Field.IssueTypeField ->
                FieldType.ISSUE_TYPE to gson.toJson(this, ISSUE_TYPE_FIELD_TYPE)

            is Field.ProjectComponentsField ->
                FieldType.PROJECT_COMPONENTS to gson.toJson(this, PROJECTS_COMPONENT_FIELD_TYPE)

            is Field.LabelsField ->
                FieldType.LABELS to gson.toJson(this, LABELS_FIELD_TYPE)

            is Field.UserField ->
                FieldType.USERS to gson.toJson(this, USERS_FIELD_TYPE)

            is Field.TextField ->
                FieldType.TEXT to gson.toJson(this, TEXT_FIELD_TYPE)

            is Field.VersionsField ->
                FieldType.VERSIONS to gson.toJson(this, VERSIONS_FIELD_TYPE)

            is Field.DateField ->
                FieldType.DATE to gson.toJson(this, DATE_FIELD_TYPE)

            is Field.IssueKeyField ->
                FieldType.ISSUE_KEY to gson.toJson(this, ISSUE_KEY_FIELD_TYPE)

            is Field.ProjectField ->
                FieldType.PROJECT to gson.toJson(this, PROJECT_FIELD_TYPE)

            is Field.TimeEstimateField ->
                FieldType.TIME_ESTIMATE to gson.toJson(this, TIME_ESTIMATE_FIELD_TYPE)

            is Field.TimeOriginalEstimateField ->
                FieldType.TIME_ORIGINAL_ESTIMATE to gson.toJson(this, TIME_ORIGINAL_ESTIMATE_FIELD_TYPE)

            is Field.TimeSpentField ->
                FieldType.TIME_SPENT to gson.toJson(this, TIME_SPENT_FIELD_TYPE)

            is Field.StoryPointsField ->
                FieldType.STORY_POINTS to gson.toJson(this, STORY_POINTS_FIELD)

            is Field.SprintCustomField ->
                FieldType.SPRINT to gson.toJson(this, SPRINT_CUSTOM_FIELD)

            is Field.FlaggedCustomField ->
                FieldType.FLAGGED to gson.toJson(this, FLAGGED_CUSTOM_FIELD)

            is Field.UserPickerCustomField ->
                FieldType.USER_PICKER to gson.toJson(this, USER_PICKER_CUSTOM_FIELD)

            is Field.FloatCustomField ->
                FieldType.FLOAT to gson.toJson(this, FLOAT_CUSTOM_FIELD)

            is Field.CheckBoxesCustomField ->
                FieldType.CHECK_BOXES to gson.toJson(this, CHECK_BOXES_CUSTOM_FIELD)

            is Field.DateTimeCustomField ->
                FieldType.DATE_TIME to gson.toJson(this, DATE_TIME_CUSTOM_FIELD)

            is Field.RadioButtonsCustomField ->
                FieldType.RADIO_BUTTONS to gson.toJson(this, RADIO_BUTTONS_CUSTOM_FIELD)

            is Field.ResolutionField ->
                FieldType.RESOLUTION to gson.toJson(this, RESOLUTION_FIELD)

            is Field.SelectCustomField ->
                FieldType.SELECT to gson.toJson(this, SELECT_CUSTOM_FIELD)

            is Field.MultiUserPickerCustomField ->
                FieldType.MULTI_USER_PICKER to gson.toJson(this, MULTI_USER_PICKER_CUSTOM_FIELD)

            is Field.UrlCustomField ->
                FieldType.URL to gson.toJson(this, URL_CUSTOM_FIELD)

            is Field.AffectedServicesField ->
                FieldType.AFFECTED_SERVICES to gson.toJson(this, AFFECTED_SERVICES_FIELD)

            is Field.ColorField ->
                FieldType.COLOR to gson.toJson(this, COLOR_FIELD)

            is Field.DatePickerCustomField ->
                FieldType.DATE_PICKER to gson.toJson(this, DATE_PICKER_FIELD)

            is Field.EpicNameField ->
                FieldType.EPIC_NAME to gson.toJson(this, EPIC_NAME_FIELD)

            is Field.MultiSelectCustomField ->
                FieldType.MULTI_SELECT to gson.toJson(this, MULTI_SELECT_FIELD)
        }

        // The tag and the JSON are stored together, so a row can be parsed back only while the
        // same FieldType still maps to a compatible type constant.
        return DbDashboardIssueTableField(nodeId, type, data)
    }

    /**
     * requireNotNull throws IllegalArgumentException when the stored page info is null, so a table
     * row saved without page info cannot be read. The fourth argument is always an empty list and
     * is not rebuilt from storage. totalCount is narrowed with toInt, which keeps only the low 32
     * bits of the Long.
     */
    fun DbDashboardIssueTable.toModel(): DashboardIssueTable {
        return DashboardIssueTable(
            id,
            totalCount.toInt(),
            requireNotNull(pageInfo?.toModel()),
            emptyList(),
            lastUpdated
        )
    }

    fun DbPageInfo.toModel(): PageInfo {
        return PageInfo(endCursor, hasNextPage)
    }

    fun DbDashboardIssueTableNode.toModel(): Node {
        // A field that maps to null on read is dropped without an error. For example, a node saved
        // with a priority field, a text field and a color field comes back with two fields,
        // because COLOR returns null below.
        return Node(id, issueId, issueTableId, fields.mapNotNull { it.toModel() })
    }

    fun DbDashboardIssueTableField.toModel(): Field? {
        // This when is also exhaustive over FieldType with no else branch, so adding a new enum
        // constant requires a branch here before the code compiles. Each branch parses the stored
        // JSON with the same type constant its subclass used in Field.toDb.
        return when (fieldType) {
            FieldType.PRIORITY -> gson.fromJson<Field>(data, PRIORITY_FIELD_TYPE)

            FieldType.STATUS -> gson.fromJson<Field>(data, STATUS_FIELD_TYPE)

            FieldType.ISSUE_TYPE -> gson.fromJson<Field>(data, ISSUE_TYPE_FIELD_TYPE)

            FieldType.PROJECT_COMPONENTS -> gson.fromJson<Field>(data, PROJECTS_COMPONENT_FIELD_TYPE)

            FieldType.LABELS -> gson.fromJson<Field>(data, LABELS_FIELD_TYPE)

            FieldType.USERS -> gson.fromJson<Field>(data, USERS_FIELD_TYPE)

            FieldType.TEXT -> gson.fromJson<Field>(data, TEXT_FIELD_TYPE)

            FieldType.VERSIONS -> gson.fromJson<Field>(data, VERSIONS_FIELD_TYPE)

            FieldType.DATE -> gson.fromJson<Field>(data, DATE_FIELD_TYPE)

            FieldType.ISSUE_KEY -> gson.fromJson<Field>(data, ISSUE_KEY_FIELD_TYPE)

            FieldType.PROJECT -> gson.fromJson<Field>(data, PROJECT_FIELD_TYPE)

            FieldType.TIME_ESTIMATE -> gson.fromJson<Field>(data, TIME_ESTIMATE_FIELD_TYPE)

            FieldType.TIME_ORIGINAL_ESTIMATE -> gson.fromJson<Field>(
                data,
                TIME_ORIGINAL_ESTIMATE_FIELD_TYPE
            )

            FieldType.TIME_SPENT -> gson.fromJson<Field>(data, TIME_SPENT_FIELD_TYPE)

            FieldType.STORY_POINTS -> gson.fromJson<Field>(data, STORY_POINTS_FIELD)

            FieldType.SPRINT -> gson.fromJson<Field>(data, SPRINT_CUSTOM_FIELD)

            FieldType.FLAGGED -> gson.fromJson<Field>(data, FLAGGED_CUSTOM_FIELD)

            FieldType.USER_PICKER -> gson.fromJson<Field>(data, USER_PICKER_CUSTOM_FIELD)

            FieldType.FLOAT -> gson.fromJson<Field>(data, FLOAT_CUSTOM_FIELD)

            FieldType.CHECK_BOXES -> gson.fromJson<Field>(data, CHECK_BOXES_CUSTOM_FIELD)

            FieldType.DATE_TIME -> gson.fromJson<Field>(data, DATE_TIME_CUSTOM_FIELD)

            FieldType.RADIO_BUTTONS -> gson.fromJson<Field>(data, RADIO_BUTTONS_CUSTOM_FIELD)
            FieldType.RESOLUTION -> gson.fromJson<Field>(data, RESOLUTION_FIELD)

            FieldType.SELECT -> gson.fromJson<Field>(data, SELECT_CUSTOM_FIELD)

            FieldType.MULTI_USER_PICKER -> gson.fromJson<Field>(data, MULTI_USER_PICKER_CUSTOM_FIELD)

            FieldType.URL -> gson.fromJson<Field>(data, URL_CUSTOM_FIELD)

            // These five tags are written by Field.toDb but yield null here, so fields of these
            // kinds are filtered out by the mapNotNull in DbDashboardIssueTableNode.toModel.
            FieldType.AFFECTED_SERVICES, FieldType.COLOR, FieldType.DATE_PICKER, FieldType.EPIC_NAME, FieldType.MULTI_SELECT -> null
        }
    }
}
