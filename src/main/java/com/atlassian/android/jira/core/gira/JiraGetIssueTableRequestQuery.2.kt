package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query

public class JiraGetIssueTableRequestQuery : Query<JiraGetIssueTableRequestQuery.Data> {
  /**
   * Both roots are nullable, so jiraSettings can be absent while jira is present, or the reverse.
   * Handle each null separately.
   */
  public data class Data(
    public val jiraSettings: JiraSettings?,
    public val jira: Jira?,
  ) : Operation.Data

  /**
   * plainText is nullable, so readers need a fallback when no plain-text form of the rich text is
   * returned.
   */
  public data class ConvertedPlainText(
    public val plainText: String?,
  )

  /**
   * Every edge wrapper keeps its node nullable, so a connection can hold edges with a null node.
   * Skip those edges rather than assuming a value.
   */
  public data class Edge(
    public val node: Node1?,
  )

  public data class Edge1(
    public val node: Node2?,
  )

  public data class Node3(
    public val name: String?,
  )

  public data class Edge2(
    public val node: Node3?,
  )

  public data class Edge3(
    public val node: Node4?,
  )

  public data class Edge4(
    public val node: Node5?,
  )

  public data class Edge5(
    public val node: Node6?,
  )

  public data class Edge6(
    public val node: Node7?,
  )

  public data class Edge7(
    public val node: Node8?,
  )

  public data class Edge8(
    public val node: Node9?,
  )

  public data class Edge9(
    public val node: Node10?,
  )

  public data class Edge10(
    public val node: Node11?,
  )

  public data class Edge11(
    public val node: Node12?,
  )

  public companion object {
    /**
     * $pageSize and $fieldKeys are non-null variables, so every request must supply both. A null
     * $endCursor asks for the first page. To page forward, send back pageInfo.endCursor while
     * hasNextPage is true.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query JiraGetIssueTableRequest(\$pageSize: Int!, \$endCursor: String, \$moduleId: String, \$moduleType: DashboardItemType, \$fieldKeys: [ID!]!, \$params: InputIssueTableParams) { jiraSettings { timeTracking { isTimeTrackingEnabled daysPerWeek hoursPerDay defaultUnit format } } jira { issueTable(first: \$pageSize, after: \$endCursor, moduleId: \$moduleId, moduleType: \$moduleType, params: \$params) { totalCount pageInfo { hasNextPage endCursor } nodes { id issueId key fieldsById(ids: \$fieldKeys) { edges { node { __typename ... on JiraPriorityField { fieldId name priority { priorityId name iconUrl } } ... on JiraStatusField { fieldId name status { statusId name statusCategory { id statusCategoryId key name colorName } } } ... on JiraIssueTypeField { fieldId name issueType { id issueTypeId name description avatar { medium } hierarchy { level } } } ... on JiraComponentsField { fieldId name selectedComponentsConnection { edges { node { id componentId name description } } } } ... on JiraLabelsField { fieldId name selectedLabelsConnection { edges { node { name } } } } ... on JiraSingleSelectUserPickerField { fieldId name user { name accountId picture accountStatus } } ... on JiraMultipleVersionPickerField { fieldId name versions { edges { node { id versionId name description } } } } ... on JiraProjectField { fieldId name project { id projectId name key projectType projectStyle category { id name description } avatar { xsmall small medium large } } } ... on JiraRichTextField { fieldId name richText { adfValue { json convertedPlainText { plainText } } } renderer } ... on JiraSingleLineTextField { fieldId name text } ... on JiraDatePickerField { fieldId name date } ... on JiraResolutionField { fieldId name resolution { resolutionId name description } } ... on JiraTimeTrackingField { fieldId name originalEstimate { timeInSeconds } remainingEstimate { timeInSeconds } timeSpent { timeInSeconds } } ... on JiraOriginalTimeEstimateField { fieldId name originalEstimate { timeInSeconds } } ... on JiraDurationField { durationInSeconds fieldId description id name } ... on JiraEpicLinkField { fieldId name epic { issueId key name summary color done } } ... on JiraSprintField { fieldId name selectedSprintsConnection { edges { node { sprintId name goal state boardName startDate endDate completionDate } } } } ... on JiraNumberField { fieldId name number } ... on JiraColorField { fieldId name color { colorKey } } ... on JiraSingleSelectField { fieldId name fieldOption { optionId value } } ... on JiraMultipleSelectField { fieldId name selectedOptions { edges { node { optionId value } } } } ... on JiraFlagField { fieldId name flag { isFlagged } } ... on JiraSingleSelectUserPickerField { fieldId name user { accountId picture name accountStatus } } ... on JiraMultipleSelectUserPickerField { fieldId name selectedUsersConnection { edges { node { accountId picture name accountStatus } } } } ... on JiraPeopleField { fieldId name isEditableInIssueView isMulti users { edges { node { accountId picture name accountStatus } } } } ... on JiraUrlField { fieldId name uri } ... on JiraSingleVersionPickerField { fieldId name version { versionId name description } } ... on JiraMultipleVersionPickerField { fieldId name versions { edges { node { versionId name description } } } } ... on JiraSingleGroupPickerField { fieldId name selectedGroup { groupId name } } ... on JiraMultipleGroupPickerField { fieldId name groups { edges { node { groupId name } } } } ... on JiraCheckboxesField { fieldId name selectedOptions { edges { node { optionId value } } } } ... on JiraRadioSelectField { fieldId name selectedOption { optionId value } } ... on JiraDateTimePickerField { fieldId name dateTime } ... on JiraAffectedServicesField { fieldId name selectedAffectedServicesConnection { edges { node { serviceId name } } } } ... on JiraCascadingSelectField { fieldId name cascadingOption { parentValue { id value isDisabled childOptions { edges { node { optionId value isDisabled } } } } } } } } } } } } }"
  }
}
