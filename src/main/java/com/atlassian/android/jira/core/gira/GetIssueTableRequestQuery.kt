package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.GetIssueTableRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.GetIssueTableRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.GetIssueTableRequestQuerySelections
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.InputIssueTableParams

/**
 * Variables left as Optional.Absent are omitted from the request, while Optional.Present(null)
 * sends an explicit null. pageSize is required and feeds first. Pass the previous page's
 * pageInfo.endCursor as endCursor to fetch the next page, or leave it absent for the first page.
 */
data class GetIssueTableRequestQuery(
  val pageSize: Int,
  val endCursor: Optional<String?> = Optional.Absent,
  val moduleId: Optional<String?> = Optional.Absent,
  val moduleType: Optional<DashboardItemType?> = Optional.Absent,
  val params: Optional<InputIssueTableParams?> = Optional.Absent,
) : Query<GetIssueTableRequestQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    GetIssueTableRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = GetIssueTableRequestQuery_ResponseAdapter.Data.obj()

  /**
   * This is the root selection the response is read against. Its name and selections must stay in
   * step with the issueTable query in the document.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.gira.type.Query.type
  ).selections(GetIssueTableRequestQuerySelections.__root).build()

  /**
   * issueTable is nullable, so callers must handle a response with no table.
   */
  public data class Data(
    public val issueTable: IssueTable?,
  ) : Operation.Data

  public data class AvatarUrls(
    public val xsmall: String?,
    public val small: String?,
    public val medium: String?,
    public val large: String?,
  )

  /**
   * This matches the subselection of StatusField.category. The project's category uses different
   * fields and arrives under projectCategory.
   */
  public data class Category(
    public val id: String,
    public val statusCategoryId: Long,
    public val key: String,
    public val name: String,
    public val colorName: String,
  )

  /**
   * Every field is nullable because each entry of componentValues may omit any of them.
   */
  public data class ComponentValue(
    public val id: Int?,
    public val description: String?,
    public val name: String?,
    public val projectId: Int?,
  )

  /**
   * This is the nested child option of a cascading select's selectedValue.
   */
  public data class Child(
    public val optionId: Long,
    public val value: String,
  )

  public companion object {
    /**
     * Identifies this operation alongside the text below, so edit both together so they describe
     * the same query.
     */
    public const val OPERATION_ID: String =
        "e5773e54171860df75e5d7e8bfffdc4e8dab96d19d9c08150e43a1300200048d"

    /**
     * ${'$'} writes a literal dollar sign, because a bare $ would start a Kotlin string template.
     * The getter rebuilds the string on each read instead of storing it. Each fields entry selects
     * __typename so the response adapter can tell which fragment matched. The project's category
     * comes back under the key projectCategory, not category.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query GetIssueTableRequest(${'$'}pageSize: Int!, ${'$'}endCursor: String, ${'$'}moduleId: String, ${'$'}moduleType: DashboardItemType, ${'$'}params: InputIssueTableParams) { issueTable(first: ${'$'}pageSize, after: ${'$'}endCursor, moduleId: ${'$'}moduleId, moduleType: ${'$'}moduleType, params: ${'$'}params) { totalCount pageInfo { hasNextPage endCursor } nodes { id issueId fields { __typename ... on PriorityField { fieldKey iconUrl name id title } ... on StatusField { fieldKey statusId name category { id statusCategoryId key name colorName } title } ... on IssueTypeField { fieldKey iconUrl name id description isSubtask title } ... on ProjectComponentsField { fieldKey componentValues { id description name projectId } title } ... on LabelsField { fieldKey labels title } ... on UserField { fieldKey userValue { id accountId emailAddress avatarUrl displayName active } title } ... on TextField { fieldKey textValue adf renderer title } ... on VersionsField { fieldKey versions { id description name } title } ... on DateField { fieldKey date title } ... on IssueKeyField { fieldKey stringValue title } ... on ProjectField { fieldKey id name key type simplified projectCategory: category { id name description } avatarUrls { xsmall small medium large } title } ... on ResolutionField { fieldKey id description name title } ... on TimeTrackingField { fieldKey originalEstimate { estimateString estimateSeconds } remainingEstimate { estimateString estimateSeconds } timeSpent { estimateString estimateSeconds } title } ... on TimeOriginalEstimateField { fieldKey originalEstimate { estimateString estimateSeconds } title } ... on TimeEstimateField { fieldKey remainingEstimate { estimateString estimateSeconds } title } ... on TimeSpentField { fieldKey timeSpent { estimateString estimateSeconds } title } ... on StoryPointsField { fieldKey floatValue title } ... on EpicLinkField { fieldKey epic { id key name summary colorKey done } title } ... on EpicNameField { fieldKey stringValue title } ... on ColorField { fieldKey stringValue isPresent title } ... on EpicColorField { fieldKey stringValue isPresent title } ... on SprintCustomField { fieldKey values { id name goal state boardId startDate endDate completeDate } title } ... on SelectCustomField { fieldKey selectedValue { optionId value } title } ... on FlaggedCustomField { fieldKey selectedValues { optionId value } isFlagged title } ... on UserPickerCustomField { fieldKey selectedUser { id accountId emailAddress avatarUrl displayName active } title } ... on TextAreaCustomField { fieldKey wiki adf renderer textValue title } ... on FloatCustomField { fieldKey floatValue title } ... on DatePickerCustomField { fieldKey date title } ... on TextFieldCustomField { fieldKey wiki title } ... on MultiSelectCustomField { fieldKey selectedValues { optionId value } title } ... on LabelsCustomField { fieldKey labels title } ... on MultiUserPickerCustomField { fieldKey selectedUsers { id accountId emailAddress avatarUrl displayName active } title } ... on PeopleCustomField { fieldKey users { id accountId emailAddress avatarUrl displayName active } isMulti title } ... on UrlCustomField { fieldKey url title } ... on VersionCustomField { fieldKey version { id description name } title } ... on GroupPickerCustomField { fieldKey group title } ... on MultiVersionCustomField { fieldKey versions { id description name } title } ... on MultiGroupPickerCustomField { fieldKey groups title } ... on CheckBoxesCustomField { fieldKey selectedValues { optionId value } title } ... on RadioButtonsCustomField { fieldKey selectedValue { optionId value } title } ... on DateTimeCustomField { fieldKey dateTimeScalar title } ... on SeverityField { fieldKey stringValue iconUrl title } ... on AffectedServicesField { fieldKey services isPresent title } ... on TechLeadField { fieldKey selectedUser { id accountId emailAddress avatarUrl displayName active } title } ... on CascadingSelectCustomField { fieldKey selectedValue { optionId value child { optionId value } } title } ... on MultiSelectCustomField { fieldKey selectedValues { optionId value } title } } } } }"

    public const val OPERATION_NAME: String = "GetIssueTableRequest"
  }
}
