/*
 * Apollo compiled selections for the query that loads one page of the issue table together with
 * the site's time-tracking settings. __root selects jiraSettings.timeTracking and jira.issueTable,
 * and the table call takes its paging, module and params arguments from operation variables. Each
 * issue node lists its fields through fieldsById, filtered by the fieldKeys variable. Every field
 * node is polymorphic: __node selects __typename and one inline fragment per field type, and each
 * fragment reaches its value through a chain of private lists. The lists are declared leaf first
 * because object properties initialize in order, so every list must stay below the lists it nests.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.AccountStatus
import com.atlassian.android.jira.core.gira.type.ChildOptions
import com.atlassian.android.jira.core.gira.type.Comment
import com.atlassian.android.jira.core.gira.type.ConvertedPlainText
import com.atlassian.android.jira.core.gira.type.Epic
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLFloat
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.IssueTableConnection
import com.atlassian.android.jira.core.gira.type.JSON
import com.atlassian.android.jira.core.gira.type.JiraADF
import com.atlassian.android.jira.core.gira.type.JiraAvatar
import com.atlassian.android.jira.core.gira.type.JiraCascadingOption
import com.atlassian.android.jira.core.gira.type.JiraComponentConnection
import com.atlassian.android.jira.core.gira.type.JiraEstimate
import com.atlassian.android.jira.core.gira.type.JiraFlag
import com.atlassian.android.jira.core.gira.type.JiraGroup
import com.atlassian.android.jira.core.gira.type.JiraIssue
import com.atlassian.android.jira.core.gira.type.JiraIssueEdge
import com.atlassian.android.jira.core.gira.type.JiraIssueFieldConnection
import com.atlassian.android.jira.core.gira.type.JiraIssueType
import com.atlassian.android.jira.core.gira.type.JiraIssueTypeHierarchyLevel
import com.atlassian.android.jira.core.gira.type.JiraLabelConnection
import com.atlassian.android.jira.core.gira.type.JiraOption
import com.atlassian.android.jira.core.gira.type.JiraOptionConnection
import com.atlassian.android.jira.core.gira.type.JiraPriority
import com.atlassian.android.jira.core.gira.type.JiraProject
import com.atlassian.android.jira.core.gira.type.JiraProjectStyle
import com.atlassian.android.jira.core.gira.type.JiraProjectType
import com.atlassian.android.jira.core.gira.type.JiraQuery
import com.atlassian.android.jira.core.gira.type.JiraResolution
import com.atlassian.android.jira.core.gira.type.JiraRichText
import com.atlassian.android.jira.core.gira.type.JiraSettings
import com.atlassian.android.jira.core.gira.type.JiraSprintConnection
import com.atlassian.android.jira.core.gira.type.JiraSprintState
import com.atlassian.android.jira.core.gira.type.JiraStatus
import com.atlassian.android.jira.core.gira.type.JiraStatusCategory
import com.atlassian.android.jira.core.gira.type.JiraStatusCategoryColor
import com.atlassian.android.jira.core.gira.type.JiraUserConnection
import com.atlassian.android.jira.core.gira.type.JiraVersion
import com.atlassian.android.jira.core.gira.type.JiraVersionConnection
import com.atlassian.android.jira.core.gira.type.Long
import com.atlassian.android.jira.core.gira.type.PageInfo
import com.atlassian.android.jira.core.gira.type.ParentValue
import com.atlassian.android.jira.core.gira.type.SelectedAffectedServicesConnection
import com.atlassian.android.jira.core.gira.type.TimeEstimate
import com.atlassian.android.jira.core.gira.type.TimeTrackingFormat
import com.atlassian.android.jira.core.gira.type.TimeTrackingSettings
import com.atlassian.android.jira.core.gira.type.TimeTrackingUnit
import com.atlassian.android.jira.core.gira.type.UserValue

object JiraGetIssueTableRequestQuerySelections {
  /**
   * All five time-tracking values are non-null, so once timeTracking is present every one of them
   * is guaranteed. daysPerWeek and hoursPerDay are floats, so a fractional working day such as 7.5
   * hours is representable. defaultUnit and format are enums.
   */
  private val __timeTracking: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "isTimeTrackingEnabled",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "daysPerWeek",
          type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "hoursPerDay",
          type = GraphQLFloat.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "defaultUnit",
          type = TimeTrackingUnit.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "format",
          type = TimeTrackingFormat.type.notNull()
      ).build()
  )

  /**
   * jiraSettings is a root field beside jira, so the settings arrive in the same response as the
   * table page. timeTracking itself is nullable and may be absent as a whole.
   */
  private val __jiraSettings: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "timeTracking",
          type = TimeTrackingSettings.type
      ).selections(__timeTracking).build()
  )

  /**
   * Paging state for the table. hasNextPage tells whether more rows exist. endCursor is the value
   * that matches the endCursor variable, which __jira binds to the after argument. Both fields are
   * nullable.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "hasNextPage",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "endCursor",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Priority value for a priority field. Only priorityId is required, and iconUrl is read as the
   * JSON scalar.
   */
  private val __priority: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "priorityId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "iconUrl",
          type = JSON.type
      ).build()
  )

  /**
   * Applied when a field node's __typename is JiraPriorityField. Like the other field fragments in
   * __node, it starts with a non-null fieldId and name. The priority object itself is nullable.
   */
  private val __onJiraPriorityField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "priority",
          type = JiraPriority.type
      ).selections(__priority).build()
  )

  /**
   * Status category nested inside a status. Unlike JiraStatusCategoryFragmentSelections, it also
   * selects id, and both id and statusCategoryId are non-null.
   */
  private val __statusCategory: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "statusCategoryId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "colorName",
          type = JiraStatusCategoryColor.type
      ).build()
  )

  /**
   * Status value. statusId is required, while name and the nested category are optional.
   */
  private val __status: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "statusId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "statusCategory",
          type = JiraStatusCategory.type
      ).selections(__statusCategory).build()
  )

  /**
   * Status field fragment. Here status is declared non-null, unlike the value field of every other
   * fragment in __node, so a JiraStatusField node without a status fails the read.
   */
  private val __onJiraStatusField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "status",
          type = JiraStatus.type.notNull()
      ).selections(__status).build()
  )

  /**
   * Issue types in the table take only the medium avatar size, not the four sizes that the avatar
   * fragment selects.
   */
  private val __avatar: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "medium",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Only the numeric hierarchy level is selected; the level's name is not.
   */
  private val __hierarchy: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "level",
          type = GraphQLInt.type
      ).build()
  )

  /**
   * Issue type value. id is the only required field, and avatar and hierarchy are nested using the
   * two short lists above.
   */
  private val __issueType: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "issueTypeId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "avatar",
          type = JiraAvatar.type
      ).selections(__avatar).build(),
      CompiledField.Builder(
          name = "hierarchy",
          type = JiraIssueTypeHierarchyLevel.type
      ).selections(__hierarchy).build()
  )

  /**
   * Issue type field fragment. issueType is nullable, so a JiraIssueTypeField node may carry only
   * fieldId and name.
   */
  private val __onJiraIssueTypeField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "issueType",
          type = JiraIssueType.type
      ).selections(__issueType).build()
  )

  /**
   * One component. id and componentId are required, while name and description are optional.
   */
  private val __node1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "componentId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Each edge holds one nullable node that carries the component fields.
   */
  private val __edges1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraIssue.type
      ).selections(__node1).build()
  )

  /**
   * Components are read as a connection. edges is a nullable list with nullable entries, and no
   * pageInfo or cursor is selected for it.
   */
  private val __selectedComponentsConnection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraIssueEdge.type.list()
      ).selections(__edges1).build()
  )

  /**
   * Components field fragment. If selectedComponentsConnection is null, no components are read for
   * that node.
   */
  private val __onJiraComponentsField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "selectedComponentsConnection",
          type = JiraComponentConnection.type
      ).selections(__selectedComponentsConnection).build()
  )

  /**
   * A label node carries only its name, which is nullable.
   */
  private val __node2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build()
  )

  private val __edges2: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraIssue.type
      ).selections(__node2).build()
  )

  /**
   * Labels use the same edges-and-node connection shape as components, again without paging
   * fields.
   */
  private val __selectedLabelsConnection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraIssueEdge.type.list()
      ).selections(__edges2).build()
  )

  /**
   * Applied to JiraLabelsField nodes.
   */
  private val __onJiraLabelsField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "selectedLabelsConnection",
          type = JiraLabelConnection.type
      ).selections(__selectedLabelsConnection).build()
  )

  /**
   * User value for the first single-user-picker fragment. name and accountId are required, picture
   * is a JSON scalar and accountStatus is an enum.
   */
  private val __user: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "accountId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "picture",
          type = JSON.type
      ).build(),
      CompiledField.Builder(
          name = "accountStatus",
          type = AccountStatus.type
      ).build()
  )

  /**
   * First of two fragments for JiraSingleSelectUserPickerField in __node. This one nests __user,
   * and user may be null.
   */
  private val __onJiraSingleSelectUserPickerField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "user",
          type = UserValue.type
      ).selections(__user).build()
  )

  /**
   * Version node for the first multiple-version-picker fragment. id and versionId are required,
   * while name and description are optional.
   */
  private val __node3: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "versionId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Edge wrapper for one version node.
   */
  private val __edges3: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraIssue.type
      ).selections(__node3).build()
  )

  /**
   * The versions connection: a nullable edge list with nullable entries.
   */
  private val __versions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraIssueEdge.type.list()
      ).selections(__edges3).build()
  )

  /**
   * First of two fragments for JiraMultipleVersionPickerField in __node. This one nests
   * __versions.
   */
  private val __onJiraMultipleVersionPickerField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "versions",
          type = JiraVersionConnection.type
      ).selections(__versions).build()
  )

  /**
   * Project category. id is required, while name and description are optional.
   */
  private val __category: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  /**
   * All four avatar sizes for the project. They are the same fields as the avatar fragment's but
   * are declared locally.
   */
  private val __avatar1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "xsmall",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "small",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "medium",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "large",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Project value. id, projectId, name and key are all required, while projectType and
   * projectStyle are nullable enums. The category and avatar objects are nested from the two lists
   * above.
   */
  private val __project: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "projectId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "projectType",
          type = JiraProjectType.type
      ).build(),
      CompiledField.Builder(
          name = "projectStyle",
          type = JiraProjectStyle.type
      ).build(),
      CompiledField.Builder(
          name = "category",
          type = GraphQLString.type
      ).selections(__category).build(),
      CompiledField.Builder(
          name = "avatar",
          type = JiraAvatar.type
      ).selections(__avatar1).build()
  )

  /**
   * Project field fragment. project is nullable, so the required project fields apply only when a
   * project is present.
   */
  private val __onJiraProjectField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "project",
          type = JiraProject.type
      ).selections(__project).build()
  )

  /**
   * Plain-text rendering of the rich text, nullable.
   */
  private val __convertedPlainText: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "plainText",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Rich text is read as ADF. json carries the document as a JSON scalar, and convertedPlainText
   * carries a plain-text form alongside it.
   */
  private val __adfValue: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "json",
          type = JSON.type
      ).build(),
      CompiledField.Builder(
          name = "convertedPlainText",
          type = ConvertedPlainText.type
      ).selections(__convertedPlainText).build()
  )

  /**
   * richText wraps adfValue, which adds one more nullable level. richText, adfValue and
   * convertedPlainText may each be null, so the plain text sits three objects deep.
   */
  private val __richText: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "adfValue",
          type = JiraADF.type
      ).selections(__adfValue).build()
  )

  /**
   * Rich text field fragment. renderer is a nullable string read next to the content.
   */
  private val __onJiraRichTextField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "richText",
          type = JiraRichText.type
      ).selections(__richText).build(),
      CompiledField.Builder(
          name = "renderer",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Single-line text field. text is a nullable string.
   */
  private val __onJiraSingleLineTextField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "text",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Date picker field. date is read as a plain string with no date scalar, so any parsing falls to
   * the code that reads it.
   */
  private val __onJiraDatePickerField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "date",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Resolution value. resolutionId is required, while name and description are optional.
   */
  private val __resolution: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "resolutionId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Resolution field fragment. resolution is nullable.
   */
  private val __onJiraResolutionField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "resolution",
          type = JiraResolution.type
      ).selections(__resolution).build()
  )

  /**
   * Each estimate selects only timeInSeconds, typed by the Long scalar. For example, 3600 is one
   * hour.
   */
  private val __originalEstimate: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "timeInSeconds",
          type = Long.type
      ).build()
  )

  /**
   * Remaining estimate, with the same single seconds field as the original estimate.
   */
  private val __remainingEstimate: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "timeInSeconds",
          type = Long.type
      ).build()
  )

  /**
   * Time spent, again with only timeInSeconds.
   */
  private val __timeSpent: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "timeInSeconds",
          type = Long.type
      ).build()
  )

  /**
   * Time-tracking field fragment that combines the original estimate, the remaining estimate and
   * the time spent. Each is a nullable object holding seconds. hoursPerDay and daysPerWeek from
   * __timeTracking express those seconds as working days or weeks; at hoursPerDay 8, 28800 seconds
   * is one day.
   */
  private val __onJiraTimeTrackingField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "originalEstimate",
          type = JiraEstimate.type
      ).selections(__originalEstimate).build(),
      CompiledField.Builder(
          name = "remainingEstimate",
          type = TimeEstimate.type
      ).selections(__remainingEstimate).build(),
      CompiledField.Builder(
          name = "timeSpent",
          type = GraphQLString.type
      ).selections(__timeSpent).build()
  )

  /**
   * A separate copy of the original-estimate selection for the original-time-estimate fragment.
   * Editing it leaves __originalEstimate unchanged.
   */
  private val __originalEstimate1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "timeInSeconds",
          type = Long.type
      ).build()
  )

  /**
   * Original-time-estimate field fragment. originalEstimate is nullable.
   */
  private val __onJiraOriginalTimeEstimateField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "originalEstimate",
          type = JiraEstimate.type
      ).selections(__originalEstimate1).build()
  )

  /**
   * Duration field fragment. Besides fieldId and name, it selects a required id and a nullable
   * description. durationInSeconds is a nullable Long; for example, 5400 is 90 minutes.
   */
  private val __onJiraDurationField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "durationInSeconds",
          type = Long.type
      ).build(),
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Epic value. issueId is required, while key, name, summary, color and done are all nullable.
   */
  private val __epic: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "issueId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "summary",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "color",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "done",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Epic link field fragment. epic is nullable, so an issue may report the field without a linked
   * epic.
   */
  private val __onJiraEpicLinkField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "epic",
          type = Epic.type
      ).selections(__epic).build()
  )

  /**
   * Sprint node. sprintId is required, state is a nullable enum, and startDate, endDate and
   * completionDate are plain nullable strings.
   */
  private val __node4: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "sprintId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "goal",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "state",
          type = JiraSprintState.type
      ).build(),
      CompiledField.Builder(
          name = "boardName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "startDate",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "endDate",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "completionDate",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Edge wrapper for one sprint node.
   */
  private val __edges4: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraIssue.type
      ).selections(__node4).build()
  )

  /**
   * The sprints connection: a nullable list of edges with no paging fields.
   */
  private val __selectedSprintsConnection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraIssueEdge.type.list()
      ).selections(__edges4).build()
  )

  /**
   * Sprint field fragment. selectedSprintsConnection is nullable.
   */
  private val __onJiraSprintField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "selectedSprintsConnection",
          type = JiraSprintConnection.type
      ).selections(__selectedSprintsConnection).build()
  )

  /**
   * Number field. number is a nullable float, so whole numbers are also read as floating-point
   * values, such as 3.0.
   */
  private val __onJiraNumberField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "number",
          type = GraphQLFloat.type
      ).build()
  )

  /**
   * A color value selects only its colorKey.
   */
  private val __color: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "colorKey",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Color field fragment. color nests __color, which holds colorKey.
   */
  private val __onJiraColorField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "color",
          type = GraphQLString.type
      ).selections(__color).build()
  )

  /**
   * Single selected option. optionId is required, and value is optional.
   */
  private val __fieldOption: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "optionId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Single-select field fragment. fieldOption is nullable.
   */
  private val __onJiraSingleSelectField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "fieldOption",
          type = JiraOption.type
      ).selections(__fieldOption).build()
  )

  /**
   * Option node for the multiple-select connection, with a required optionId and a nullable value.
   */
  private val __node5: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "optionId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Edge wrapper for one multiple-select option.
   */
  private val __edges5: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraIssue.type
      ).selections(__node5).build()
  )

  /**
   * The selected-options connection: a nullable edge list.
   */
  private val __selectedOptions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraIssueEdge.type.list()
      ).selections(__edges5).build()
  )

  /**
   * Multiple-select field fragment. selectedOptions is nullable.
   */
  private val __onJiraMultipleSelectField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "selectedOptions",
          type = JiraOptionConnection.type
      ).selections(__selectedOptions).build()
  )

  /**
   * isFlagged is a nullable boolean, so an issue can report neither true nor false.
   */
  private val __flag: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "isFlagged",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Flag field fragment. flag is nullable.
   */
  private val __onJiraFlagField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "flag",
          type = JiraFlag.type
      ).selections(__flag).build()
  )

  /**
   * User value for the second single-user-picker fragment. It has the same four fields as __user,
   * with accountId and name required.
   */
  private val __user1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "accountId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "picture",
          type = JSON.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "accountStatus",
          type = AccountStatus.type
      ).build()
  )

  /**
   * Second fragment for JiraSingleSelectUserPickerField in __node, nesting __user1. Both fragments
   * apply to a node of that type.
   */
  private val __onJiraSingleSelectUserPickerField1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "user",
          type = UserValue.type
      ).selections(__user1).build()
  )

  /**
   * User node for the multiple-user picker. accountId and name are required.
   */
  private val __node6: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "accountId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "picture",
          type = JSON.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "accountStatus",
          type = AccountStatus.type
      ).build()
  )

  /**
   * Edge wrapper for one selected user.
   */
  private val __edges6: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraIssue.type
      ).selections(__node6).build()
  )

  /**
   * The selected-users connection: a nullable list of edges.
   */
  private val __selectedUsersConnection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraIssueEdge.type.list()
      ).selections(__edges6).build()
  )

  /**
   * Multiple-user-picker field fragment. selectedUsersConnection is nullable.
   */
  private val __onJiraMultipleSelectUserPickerField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "selectedUsersConnection",
          type = JiraUserConnection.type
      ).selections(__selectedUsersConnection).build()
  )

  /**
   * User node for the people field, with the same four user fields.
   */
  private val __node7: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "accountId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "picture",
          type = JSON.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "accountStatus",
          type = AccountStatus.type
      ).build()
  )

  /**
   * Edge wrapper for one person.
   */
  private val __edges7: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraIssue.type
      ).selections(__node7).build()
  )

  /**
   * The people connection: a nullable edge list.
   */
  private val __users: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraIssueEdge.type.list()
      ).selections(__edges7).build()
  )

  /**
   * People field fragment. Besides the users connection, it selects isEditableInIssueView and
   * isMulti, both nullable booleans.
   */
  private val __onJiraPeopleField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "isEditableInIssueView",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "isMulti",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "users",
          type = UserValue.type
      ).selections(__users).build()
  )

  /**
   * URL field. uri is a nullable string.
   */
  private val __onJiraUrlField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "uri",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Single version value. versionId is required, while name and description are optional.
   */
  private val __version: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "versionId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Single-version-picker field fragment. version is nullable.
   */
  private val __onJiraSingleVersionPickerField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "version",
          type = JiraVersion.type
      ).selections(__version).build()
  )

  /**
   * Version node for the second multiple-version-picker fragment. Unlike __node3, it does not
   * select id.
   */
  private val __node8: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "versionId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Edge wrapper for one version in the second version list.
   */
  private val __edges8: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraIssue.type
      ).selections(__node8).build()
  )

  /**
   * The second versions connection, built from __edges8.
   */
  private val __versions1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraIssueEdge.type.list()
      ).selections(__edges8).build()
  )

  /**
   * Second fragment for JiraMultipleVersionPickerField in __node, nesting __versions1. Both
   * fragments apply to a node of that type.
   */
  private val __onJiraMultipleVersionPickerField1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "versions",
          type = JiraVersionConnection.type
      ).selections(__versions1).build()
  )

  /**
   * Single selected group. Both groupId and name are required.
   */
  private val __selectedGroup: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "groupId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Single-group-picker field fragment. selectedGroup is nullable.
   */
  private val __onJiraSingleGroupPickerField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "selectedGroup",
          type = JiraGroup.type
      ).selections(__selectedGroup).build()
  )

  /**
   * Group node for the multiple-group picker. Both groupId and name are required.
   */
  private val __node9: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "groupId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Edge wrapper for one group.
   */
  private val __edges9: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraIssue.type
      ).selections(__node9).build()
  )

  /**
   * The groups connection: a nullable list of edges.
   */
  private val __groups: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraIssueEdge.type.list()
      ).selections(__edges9).build()
  )

  /**
   * Multiple-group-picker field fragment. Its groups field nests __groups.
   */
  private val __onJiraMultipleGroupPickerField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "groups",
          type = GraphQLString.type
      ).selections(__groups).build()
  )

  /**
   * Option node for checkboxes, with a required optionId and a nullable value.
   */
  private val __node10: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "optionId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Edge wrapper for one checked option.
   */
  private val __edges10: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraIssue.type
      ).selections(__node10).build()
  )

  /**
   * The checked-options connection: a nullable edge list.
   */
  private val __selectedOptions1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraIssueEdge.type.list()
      ).selections(__edges10).build()
  )

  /**
   * Checkboxes field fragment. selectedOptions is nullable.
   */
  private val __onJiraCheckboxesField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "selectedOptions",
          type = JiraOptionConnection.type
      ).selections(__selectedOptions1).build()
  )

  /**
   * Radio option. optionId is required, and value is optional.
   */
  private val __selectedOption: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "optionId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Radio select field fragment. selectedOption is nullable.
   */
  private val __onJiraRadioSelectField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "selectedOption",
          type = JiraOption.type
      ).selections(__selectedOption).build()
  )

  /**
   * Date-time picker field. dateTime is read as a nullable plain string.
   */
  private val __onJiraDateTimePickerField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "dateTime",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Affected-service node. serviceId is required, and name is optional.
   */
  private val __node11: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "serviceId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Edge wrapper for one affected service.
   */
  private val __edges11: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraIssue.type
      ).selections(__node11).build()
  )

  /**
   * The affected-services connection: a nullable edge list.
   */
  private val __selectedAffectedServicesConnection: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraIssueEdge.type.list()
      ).selections(__edges11).build()
  )

  /**
   * Affected-services field fragment. selectedAffectedServicesConnection is nullable.
   */
  private val __onJiraAffectedServicesField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "selectedAffectedServicesConnection",
          type = SelectedAffectedServicesConnection.type
      ).selections(__selectedAffectedServicesConnection).build()
  )

  /**
   * Child option of a cascading select. optionId is required, while value and isDisabled are
   * nullable.
   */
  private val __node12: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "optionId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "isDisabled",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Edge wrapper for one child option.
   */
  private val __edges12: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraIssue.type
      ).selections(__node12).build()
  )

  /**
   * The child-options connection: a nullable list of edges.
   */
  private val __childOptions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraIssueEdge.type.list()
      ).selections(__edges12).build()
  )

  /**
   * Parent option of a cascading select. It is keyed by a required id, whereas child options use
   * optionId, and it carries its own nullable isDisabled.
   */
  private val __parentValue: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "isDisabled",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "childOptions",
          type = ChildOptions.type
      ).selections(__childOptions).build()
  )

  /**
   * A cascading option holds one nullable parentValue, and the children are reached only through
   * that parent.
   */
  private val __cascadingOption: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "parentValue",
          type = ParentValue.type
      ).selections(__parentValue).build()
  )

  /**
   * Cascading select field fragment. cascadingOption is nullable.
   */
  private val __onJiraCascadingSelectField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fieldId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "cascadingOption",
          type = JiraCascadingOption.type
      ).selections(__cascadingOption).build()
  )

  /**
   * Every field node selects __typename, and only the fragments whose typeCondition equals that
   * name contribute fields, so a type with no fragment here yields only __typename. Each fragment
   * lists exactly one possible type. JiraSingleSelectUserPickerField and
   * JiraMultipleVersionPickerField each appear twice, and both of their fragments apply to a
   * matching node.
   */
  private val __node: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraPriorityField",
          possibleTypes = listOf("JiraPriorityField")
      ).selections(__onJiraPriorityField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraStatusField",
          possibleTypes = listOf("JiraStatusField")
      ).selections(__onJiraStatusField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraIssueTypeField",
          possibleTypes = listOf("JiraIssueTypeField")
      ).selections(__onJiraIssueTypeField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraComponentsField",
          possibleTypes = listOf("JiraComponentsField")
      ).selections(__onJiraComponentsField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraLabelsField",
          possibleTypes = listOf("JiraLabelsField")
      ).selections(__onJiraLabelsField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraSingleSelectUserPickerField",
          possibleTypes = listOf("JiraSingleSelectUserPickerField")
      ).selections(__onJiraSingleSelectUserPickerField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraMultipleVersionPickerField",
          possibleTypes = listOf("JiraMultipleVersionPickerField")
      ).selections(__onJiraMultipleVersionPickerField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraProjectField",
          possibleTypes = listOf("JiraProjectField")
      ).selections(__onJiraProjectField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraRichTextField",
          possibleTypes = listOf("JiraRichTextField")
      ).selections(__onJiraRichTextField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraSingleLineTextField",
          possibleTypes = listOf("JiraSingleLineTextField")
      ).selections(__onJiraSingleLineTextField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraDatePickerField",
          possibleTypes = listOf("JiraDatePickerField")
      ).selections(__onJiraDatePickerField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraResolutionField",
          possibleTypes = listOf("JiraResolutionField")
      ).selections(__onJiraResolutionField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraTimeTrackingField",
          possibleTypes = listOf("JiraTimeTrackingField")
      ).selections(__onJiraTimeTrackingField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraOriginalTimeEstimateField",
          possibleTypes = listOf("JiraOriginalTimeEstimateField")
      ).selections(__onJiraOriginalTimeEstimateField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraDurationField",
          possibleTypes = listOf("JiraDurationField")
      ).selections(__onJiraDurationField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraEpicLinkField",
          possibleTypes = listOf("JiraEpicLinkField")
      ).selections(__onJiraEpicLinkField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraSprintField",
          possibleTypes = listOf("JiraSprintField")
      ).selections(__onJiraSprintField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraNumberField",
          possibleTypes = listOf("JiraNumberField")
      ).selections(__onJiraNumberField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraColorField",
          possibleTypes = listOf("JiraColorField")
      ).selections(__onJiraColorField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraSingleSelectField",
          possibleTypes = listOf("JiraSingleSelectField")
      ).selections(__onJiraSingleSelectField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraMultipleSelectField",
          possibleTypes = listOf("JiraMultipleSelectField")
      ).selections(__onJiraMultipleSelectField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraFlagField",
          possibleTypes = listOf("JiraFlagField")
      ).selections(__onJiraFlagField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraSingleSelectUserPickerField",
          possibleTypes = listOf("JiraSingleSelectUserPickerField")
      ).selections(__onJiraSingleSelectUserPickerField1).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraMultipleSelectUserPickerField",
          possibleTypes = listOf("JiraMultipleSelectUserPickerField")
      ).selections(__onJiraMultipleSelectUserPickerField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraPeopleField",
          possibleTypes = listOf("JiraPeopleField")
      ).selections(__onJiraPeopleField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraUrlField",
          possibleTypes = listOf("JiraUrlField")
      ).selections(__onJiraUrlField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraSingleVersionPickerField",
          possibleTypes = listOf("JiraSingleVersionPickerField")
      ).selections(__onJiraSingleVersionPickerField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraMultipleVersionPickerField",
          possibleTypes = listOf("JiraMultipleVersionPickerField")
      ).selections(__onJiraMultipleVersionPickerField1).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraSingleGroupPickerField",
          possibleTypes = listOf("JiraSingleGroupPickerField")
      ).selections(__onJiraSingleGroupPickerField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraMultipleGroupPickerField",
          possibleTypes = listOf("JiraMultipleGroupPickerField")
      ).selections(__onJiraMultipleGroupPickerField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraCheckboxesField",
          possibleTypes = listOf("JiraCheckboxesField")
      ).selections(__onJiraCheckboxesField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraRadioSelectField",
          possibleTypes = listOf("JiraRadioSelectField")
      ).selections(__onJiraRadioSelectField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraDateTimePickerField",
          possibleTypes = listOf("JiraDateTimePickerField")
      ).selections(__onJiraDateTimePickerField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraAffectedServicesField",
          possibleTypes = listOf("JiraAffectedServicesField")
      ).selections(__onJiraAffectedServicesField).build(),
      CompiledFragment.Builder(
          typeCondition = "JiraCascadingSelectField",
          possibleTypes = listOf("JiraCascadingSelectField")
      ).selections(__onJiraCascadingSelectField).build()
  )

  /**
   * Each field edge holds one nullable node, which is resolved through __node.
   */
  private val __edges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = JiraIssue.type
      ).selections(__node).build()
  )

  /**
   * fieldsById is a connection: a nullable list of nullable edges, with no paging fields selected.
   */
  private val __fieldsById: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = JiraIssueEdge.type.list()
      ).selections(__edges).build()
  )

  /**
   * Each issue row has a required id, issueId and key. fieldsById binds its ids argument to the
   * fieldKeys variable, so the fields returned for each issue follow that variable. In Apollo's
   * normalized cache, the argument value becomes part of the field's cache key.
   */
  private val __nodes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "issueId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "fieldsById",
          type = JiraIssueFieldConnection.type
      ).arguments(listOf(
          CompiledArgument.Builder(name = "ids", value = CompiledVariable("fieldKeys")).build()
      )).selections(__fieldsById).build()
  )

  /**
   * One page of the table. totalCount is a nullable int, pageInfo carries the paging state, and
   * nodes is a nullable list whose entries are non-null.
   */
  private val __issueTable: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "totalCount",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "pageInfo",
          type = PageInfo.type
      ).selections(__pageInfo).build(),
      CompiledField.Builder(
          name = "nodes",
          type = Comment.type.notNull().list()
      ).selections(__nodes).build()
  )

  /**
   * issueTable takes five arguments, each bound to an operation variable by name: first from
   * pageSize, after from endCursor, and moduleId, moduleType and params under their own names.
   * Each CompiledVariable is resolved from the operation's variables when the selection is used;
   * for example, a pageSize of 50 binds first to 50.
   */
  private val __jira: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "issueTable",
          type = IssueTableConnection.type
      ).arguments(listOf(
          CompiledArgument.Builder(name = "first", value = CompiledVariable("pageSize")).build(),
          CompiledArgument.Builder(name = "after", value = CompiledVariable("endCursor")).build(),
          CompiledArgument.Builder(name = "moduleId", value = CompiledVariable("moduleId")).build(),
          CompiledArgument.Builder(name = "moduleType", value = CompiledVariable("moduleType")).build(),
          CompiledArgument.Builder(name = "params", value = CompiledVariable("params")).build()
      )).selections(__issueTable).build()
  )

  /**
   * The two root fields, jiraSettings and jira, are both nullable and are read independently, so
   * the settings can be present while the table is absent, or the reverse.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "jiraSettings",
          type = JiraSettings.type
      ).selections(__jiraSettings).build(),
      CompiledField.Builder(
          name = "jira",
          type = JiraQuery.type
      ).selections(__jira).build()
  )
}
