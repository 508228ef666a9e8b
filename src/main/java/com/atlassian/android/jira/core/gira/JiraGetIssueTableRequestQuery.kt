/*
 * Defines one GraphQL query that fetches a page of issues for an issue table along with the site's
 * time-tracking settings, and holds the nested data classes its response is parsed into. The query
 * class carries the variables and returns a fixed operation id, name and document text. It hands
 * variable writing and response reading to two separate adapters, and rootField exposes the
 * selection tree. A caller builds it with a page size and field keys and runs it through Apollo,
 * getting back Data, whose jira.issueTable holds issue nodes that each list their requested fields
 * as typed field edges.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.JiraGetIssueTableRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.JiraGetIssueTableRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.JiraGetIssueTableRequestQuerySelections
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.InputIssueTableParams
import com.apollographql.apollo3.api.Operation
import com.atlassian.android.jira.core.gira.type.AccountStatus
import com.atlassian.android.jira.core.gira.type.JiraSprintState
import com.atlassian.android.jira.core.gira.type.JiraProjectStyle
import com.atlassian.android.jira.core.gira.type.JiraProjectType
import com.atlassian.android.jira.core.gira.type.JiraStatusCategoryColor
import com.atlassian.android.jira.core.gira.type.TimeTrackingFormat
import com.atlassian.android.jira.core.gira.type.TimeTrackingUnit

/**
 * Query variables. pageSize becomes first and endCursor becomes after on issueTable, and moduleId,
 * moduleType and params pass to issueTable as they are. fieldKeys becomes the ids list of
 * fieldsById, so each issue returns only the fields named there. Optional separates a variable the
 * caller never set (Absent, the default here) from one set to null with Optional.Present(null).
 * Only pageSize and fieldKeys have no default, matching the two non-null variables (Int! and
 * [ID!]!) in the document.
 */
data class JiraGetIssueTableRequestQuery(
  val pageSize: Int,
  val endCursor: Optional<String?> = Optional.Absent,
  val moduleId: Optional<String?> = Optional.Absent,
  val moduleType: Optional<DashboardItemType?> = Optional.Absent,
  val fieldKeys: List<String>,
  val params: Optional<InputIssueTableParams?> = Optional.Absent,
) : Query<JiraGetIssueTableRequestQuery.Data> {
  /**
   * Returns OPERATION_ID, an identifier for this operation that Apollo can use in place of the
   * full document. Keep it in step with OPERATION_DOCUMENT, since both name the same operation.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The data classes below mirror this text's selections field by field. Adding or removing a
   * field in the text therefore needs matching changes in the classes, the response adapter and
   * the selections object.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Returns the name declared after the query keyword in OPERATION_DOCUMENT.
   */
  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Writes this instance's variables as JSON through the variables adapter, passing along the
    // custom scalar adapters it is given.
    JiraGetIssueTableRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads one JSON object into Data. Each call builds a
   * new wrapper.
   */
  override fun adapter(): Adapter<Data> =
      JiraGetIssueTableRequestQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a tree whose root field is named data, has the schema Query type, and takes its
   * children from the precomputed __root selections. Apollo uses this tree where it needs
   * selection metadata rather than the parsed classes, for example when caching.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type = com.atlassian.android.jira.core.gira.type.Query.type
    )
    .selections(JiraGetIssueTableRequestQuerySelections.__root)
    .build()

  /**
   * json is typed Any?, so the rich text body arrives untyped and callers must check or cast it.
   * convertedPlainText holds its plain text form, and either part may be null.
   */
  data class AdfValue(
    val json: Any?,
    val convertedPlainText: ConvertedPlainText?,
  )

  /**
   * To reach a child option, go from parentValue through childOptions, its edges list, and each
   * Edge11 node. Every step is nullable.
   */
  data class CascadingOption(
    val parentValue: ParentValue?,
  )

  /**
   * Project category. Only id is guaranteed.
   */
  data class Category(
    val id: String,
    val name: String?,
    val description: String?,
  )

  data class Color(
    val colorKey: String?,
  )

  /**
   * Avatar1 holds four sizes for a project, while Avatar holds only medium for an issue type. The
   * two shapes are kept as separate types.
   */
  data class Avatar1(
    val xsmall: String?,
    val small: String?,
    val medium: String?,
    val large: String?,
  )

  data class Avatar(
    val medium: String?,
  )

  /**
   * Both the edges list and each entry may be null, and Edge11.node may be null too. Reaching a
   * Node12 option therefore takes three null checks.
   */
  data class ChildOptions(
    val edges: List<Edge11?>?,
  )

  /**
   * Wraps one child option of a cascading parent.
   */
  data class Edge11(
    val node: Node12?,
  )

  companion object {
    // Opaque value returned by id(). Replace it only together with the document text.
    const val OPERATION_ID: String =
        "a78886b58da973b145c27c2c583de828bf8e86f7225a83cc1e80e3fb32e884fd"

    // Must match the operation name written in OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "JiraGetIssueTableRequest"

    // A getter returning a literal, so no field holds the string. JiraSingleSelectUserPickerField
    // and JiraMultipleVersionPickerField each appear in two fragments with different subsets of
    // fields. GraphQL merges fields selected on the same type, so each maps to one Node1 property
    // holding the union. For example, Node4 carries id from the first versions fragment even
    // though the second one omits it.
    public val OPERATION_DOCUMENT: String
      get() = "query JiraGetIssueTableRequest(\$pageSize: Int!, \$endCursor: String, \$moduleId: String, \$moduleType: DashboardItemType, \$fieldKeys: [ID!]!, \$params: InputIssueTableParams) { jiraSettings { timeTracking { isTimeTrackingEnabled daysPerWeek hoursPerDay defaultUnit format } } jira { issueTable(first: \$pageSize, after: \$endCursor, moduleId: \$moduleId, moduleType: \$moduleType, params: \$params) { totalCount pageInfo { hasNextPage endCursor } nodes { id issueId key fieldsById(ids: \$fieldKeys) { edges { node { __typename ... on JiraPriorityField { fieldId name priority { priorityId name iconUrl } } ... on JiraStatusField { fieldId name status { statusId name statusCategory { id statusCategoryId key name colorName } } } ... on JiraIssueTypeField { fieldId name issueType { id issueTypeId name description avatar { medium } hierarchy { level } } } ... on JiraComponentsField { fieldId name selectedComponentsConnection { edges { node { id componentId name description } } } } ... on JiraLabelsField { fieldId name selectedLabelsConnection { edges { node { name } } } } ... on JiraSingleSelectUserPickerField { fieldId name user { name accountId picture accountStatus } } ... on JiraMultipleVersionPickerField { fieldId name versions { edges { node { id versionId name description } } } } ... on JiraProjectField { fieldId name project { id projectId name key projectType projectStyle category { id name description } avatar { xsmall small medium large } } } ... on JiraRichTextField { fieldId name richText { adfValue { json convertedPlainText { plainText } } } renderer } ... on JiraSingleLineTextField { fieldId name text } ... on JiraDatePickerField { fieldId name date } ... on JiraResolutionField { fieldId name resolution { resolutionId name description } } ... on JiraTimeTrackingField { fieldId name originalEstimate { timeInSeconds } remainingEstimate { timeInSeconds } timeSpent { timeInSeconds } } ... on JiraOriginalTimeEstimateField { fieldId name originalEstimate { timeInSeconds } } ... on JiraDurationField { durationInSeconds fieldId description id name } ... on JiraEpicLinkField { fieldId name epic { issueId key name summary color done } } ... on JiraSprintField { fieldId name selectedSprintsConnection { edges { node { sprintId name goal state boardName startDate endDate completionDate } } } } ... on JiraNumberField { fieldId name number } ... on JiraColorField { fieldId name color { colorKey } } ... on JiraSingleSelectField { fieldId name fieldOption { optionId value } } ... on JiraMultipleSelectField { fieldId name selectedOptions { edges { node { optionId value } } } } ... on JiraFlagField { fieldId name flag { isFlagged } } ... on JiraSingleSelectUserPickerField { fieldId name user { accountId picture name accountStatus } } ... on JiraMultipleSelectUserPickerField { fieldId name selectedUsersConnection { edges { node { accountId picture name accountStatus } } } } ... on JiraPeopleField { fieldId name isEditableInIssueView isMulti users { edges { node { accountId picture name accountStatus } } } } ... on JiraUrlField { fieldId name uri } ... on JiraSingleVersionPickerField { fieldId name version { versionId name description } } ... on JiraMultipleVersionPickerField { fieldId name versions { edges { node { versionId name description } } } } ... on JiraSingleGroupPickerField { fieldId name selectedGroup { groupId name } } ... on JiraMultipleGroupPickerField { fieldId name groups { edges { node { groupId name } } } } ... on JiraCheckboxesField { fieldId name selectedOptions { edges { node { optionId value } } } } ... on JiraRadioSelectField { fieldId name selectedOption { optionId value } } ... on JiraDateTimePickerField { fieldId name dateTime } ... on JiraAffectedServicesField { fieldId name selectedAffectedServicesConnection { edges { node { serviceId name } } } } ... on JiraCascadingSelectField { fieldId name cascadingOption { parentValue { id value isDisabled childOptions { edges { node { optionId value isDisabled } } } } } } } } } } } } }"
  }

  /**
   * Both root fields are nullable, so a response may carry settings without the table or the
   * reverse. Check each one separately.
   */
  public data class Data(
    public val jiraSettings: JiraSettings?,
    public val jira: Jira?,
  ) : Query.Data

  /**
   * Plain text form of rich text content. It may be null even when json is present.
   */
  public data class ConvertedPlainText(
    public val plainText: String?,
  )

  /**
   * One entry of fieldsById. Its node is the polymorphic field value described by Node1.
   */
  public data class Edge(
    public val node: Node1?,
  )

  /**
   * Wraps one selected component.
   */
  public data class Edge1(
    public val node: Node2?,
  )

  /**
   * A label is represented only by its name, which may be null.
   */
  public data class Node3(
    public val name: String?,
  )

  /**
   * Wraps one selected label.
   */
  public data class Edge2(
    public val node: Node3?,
  )

  /**
   * Wraps one version from the multiple version picker.
   */
  public data class Edge3(
    public val node: Node4?,
  )

  /**
   * Wraps one selected sprint.
   */
  public data class Edge4(
    public val node: Node5?,
  )

  /**
   * Wraps one option from the multiple select field.
   */
  public data class Edge5(
    public val node: Node6?,
  )

  /**
   * Wraps one user from the multiple user picker.
   */
  public data class Edge6(
    public val node: Node7?,
  )

  /**
   * Wraps one user from the people field.
   */
  public data class Edge7(
    public val node: Node8?,
  )

  /**
   * Wraps one group from the multiple group picker.
   */
  public data class Edge8(
    public val node: Node9?,
  )

  /**
   * Wraps one checked option from the checkboxes field.
   */
  public data class Edge9(
    public val node: Node10?,
  )

  /**
   * Wraps one affected service.
   */
  public data class Edge10(
    public val node: Node11?,
  )

    /**
     * Holds the jira root field, which carries only the issue table.
     */
    data class Jira(
        val issueTable: IssueTable?
    )

    /**
     * totalCount, pageInfo and nodes are each nullable. The entries of nodes are not, so a
     * non-null list contains no null issues.
     */
    data class IssueTable(
        val totalCount: Int?,
        val pageInfo: PageInfo?,
        val nodes: List<Node>?
    )

    /**
     * id, issueId and key are always present. fieldsById holds only the fields whose ids were
     * passed in fieldKeys, in the shape of the connection below.
     */
    data class Node(
        val id: String,
        val issueId: String,
        val key: String,
        val fieldsById: FieldsById?
    )

    data class Hierarchy(
        val level: Int?
    )

    /**
     * hierarchy.level is a nullable Int, so callers need a fallback when it is missing. id is the
     * only required member.
     */
    data class IssueType(
        val id: String,
        val issueTypeId: String?,
        val name: String?,
        val description: String?,
        val avatar: Avatar?,
        val hierarchy: Hierarchy?
    )

    /**
     * Only issueId is guaranteed. done is a nullable Boolean, so it has three states: true, false
     * and unknown.
     */
    data class Epic(
        val issueId: String,
        val key: String?,
        val name: String?,
        val summary: String?,
        val color: String?,
        val done: Boolean?
    )

    /**
     * Holds the settings root field, which carries only time tracking.
     */
    data class JiraSettings(
        val timeTracking: TimeTracking?
    )

    /**
     * Connection of field values for one issue. The list and each of its edges are nullable.
     */
    data class FieldsById(
        val edges: List<Edge?>?
    )

    /**
     * Option of a single select field, where optionId is required and value is not.
     */
    data class FieldOption(
        val optionId: String,
        val value: String?
    )

    /**
     * Groups from the multiple group picker, reached through Edge8 to Node9.
     */
    data class Groups(
        val edges: List<Edge8?>?
    )

    /**
     * isFlagged is nullable, so an absent value is distinct from false.
     */
    data class Flag(
        val isFlagged: Boolean?
    )

  /**
   * __typename names the concrete field type. The document requests each type's data through an
   * inline fragment, and each on* property holds one fragment's data. A consumer branches on which
   * property is set or on __typename. A field whose type has no fragment in the document carries
   * only __typename. Supporting a new field type means adding a fragment to the document, a
   * property here, and the matching adapter and selections entries.
   */
  public data class Node1(
    public val __typename: String,
    public val onJiraPriorityField: OnJiraPriorityField?,
    public val onJiraStatusField: OnJiraStatusField?,
    public val onJiraIssueTypeField: OnJiraIssueTypeField?,
    public val onJiraComponentsField: OnJiraComponentsField?,
    public val onJiraLabelsField: OnJiraLabelsField?,
    public val onJiraSingleSelectUserPickerField: OnJiraSingleSelectUserPickerField?,
    public val onJiraMultipleVersionPickerField: OnJiraMultipleVersionPickerField?,
    public val onJiraProjectField: OnJiraProjectField?,
    public val onJiraRichTextField: OnJiraRichTextField?,
    public val onJiraSingleLineTextField: OnJiraSingleLineTextField?,
    public val onJiraDatePickerField: OnJiraDatePickerField?,
    public val onJiraResolutionField: OnJiraResolutionField?,
    public val onJiraTimeTrackingField: OnJiraTimeTrackingField?,
    public val onJiraOriginalTimeEstimateField: OnJiraOriginalTimeEstimateField?,
    public val onJiraDurationField: OnJiraDurationField?,
    public val onJiraEpicLinkField: OnJiraEpicLinkField?,
    public val onJiraSprintField: OnJiraSprintField?,
    public val onJiraNumberField: OnJiraNumberField?,
    public val onJiraColorField: OnJiraColorField?,
    public val onJiraSingleSelectField: OnJiraSingleSelectField?,
    public val onJiraMultipleSelectField: OnJiraMultipleSelectField?,
    public val onJiraFlagField: OnJiraFlagField?,
    public val onJiraMultipleSelectUserPickerField: OnJiraMultipleSelectUserPickerField?,
    public val onJiraPeopleField: OnJiraPeopleField?,
    public val onJiraUrlField: OnJiraUrlField?,
    public val onJiraSingleVersionPickerField: OnJiraSingleVersionPickerField?,
    public val onJiraSingleGroupPickerField: OnJiraSingleGroupPickerField?,
    public val onJiraMultipleGroupPickerField: OnJiraMultipleGroupPickerField?,
    public val onJiraCheckboxesField: OnJiraCheckboxesField?,
    public val onJiraRadioSelectField: OnJiraRadioSelectField?,
    public val onJiraDateTimePickerField: OnJiraDateTimePickerField?,
    public val onJiraAffectedServicesField: OnJiraAffectedServicesField?,
    public val onJiraCascadingSelectField: OnJiraCascadingSelectField?,
  )

  /**
   * Checkbox option. It has the same shape as Node6, FieldOption and SelectedOption but is a
   * distinct type, so values must be copied field by field to move between them.
   */
  public data class Node10(
    public val optionId: String,
    public val `value`: String?,
  )

    /**
     * Dates are kept as raw Strings and are not parsed here. state is the sprint state enum, and
     * only sprintId is required.
     */
    data class Node5(
        val sprintId: String,
        val name: String?,
        val goal: String?,
        val state: JiraSprintState?,
        val boardName: String?,
        val startDate: String?,
        val endDate: String?,
        val completionDate: String?
    )

    data class Node6(
        val optionId: String,
        val value: String?
    )

    /**
     * User from the multiple user picker. name is non-null here, and picture is Any?, so callers
     * must check its type before use.
     */
    data class Node7(
        val accountId: String,
        val picture: Any?,
        val name: String,
        val accountStatus: AccountStatus?
    )

    /**
     * Same members as Node7 but a separate type, used for users of the people field.
     */
    data class Node8(
        val accountId: String,
        val picture: Any?,
        val name: String,
        val accountStatus: AccountStatus?
    )

    /**
     * Both groupId and name are required, unlike most option types here.
     */
    data class Node9(
        val groupId: String,
        val name: String
    )

    /**
     * Affected service, where serviceId is required and name is not.
     */
    data class Node11(
        val serviceId: String,
        val name: String?
    )

    /**
     * Child option of a cascading select. isDisabled is nullable, so treat null as a separate case
     * from false.
     */
    data class Node12(
        val optionId: String,
        val value: String?,
        val isDisabled: Boolean?
    )

    /**
     * Selected component. It carries both id and componentId, and both are required.
     */
    data class Node2(
        val id: String,
        val componentId: String,
        val name: String?,
        val description: String?
    )

    /**
     * Version from the multiple version picker. Unlike Version, it also carries id.
     */
    data class Node4(
        val id: String,
        val versionId: String,
        val name: String?,
        val description: String?
    )

  /**
   * The connection is reached through Edge10 to Node11.
   */
  data class OnJiraAffectedServicesField(
    val fieldId: String,
    val name: String,
    val selectedAffectedServicesConnection: SelectedAffectedServicesConnection?
  )

  /**
   * A cascading select field
   */
  data class OnJiraCascadingSelectField(
    val fieldId: String,
    val name: String,
    val cascadingOption: CascadingOption?
  )

  /**
   * Checkboxes use SelectedOptions1, Edge9 and Node10, while the multiple select field uses
   * SelectedOptions, Edge5 and Node6. The two chains have equal shapes but are separate types.
   */
  data class OnJiraCheckboxesField(
    val fieldId: String,
    val name: String,
    val selectedOptions: SelectedOptions1?
  )

  /**
   * A field that contains a color
   */
  data class OnJiraColorField(
    val fieldId: String,
    val name: String,
    val color: Color?
  )

  data class OnJiraComponentsField(
    val fieldId: String,
    val name: String,
    val selectedComponentsConnection: SelectedComponentsConnection?
  )

  /**
   * Defines a date picker custom field
   */
  data class OnJiraDatePickerField(
    val fieldId: String,
    val name: String,
    /**
     * The value of this date picker
     */
    val date: String?
  )

  /**
   * Defines a date/time picker custom field
   */
  data class OnJiraDateTimePickerField(
    val fieldId: String,
    val name: String,
    val dateTime: String?
  )

  /**
   * A field that contains duration information
   */
  data class OnJiraDurationField(
    /**
     * The value of this duration
     */
    val durationInSeconds: Long?,
    val fieldId: String,
    val description: String?,
    val id: String,
    val name: String
  )

    /**
     * Models the "Epic Link" field value of the issue.
     * @param fieldId The field's id.
     * @param name The field's name.
     * @param epic Epic which is linked to this issue.
     */
    data class OnJiraEpicLinkField(
        val fieldId: String,
        val name: String,
        val epic: Epic?,
    )

    /**
     * Models the "flag" field associated with the issue.
     * @param fieldId The field's id.
     * @param name The field's name.
     * @param flag Flag associated with the issue.
     */
    data class OnJiraFlagField(
        val fieldId: String,
        val name: String,
        val flag: Flag?,
    )

    /**
     * Models the "issue type" field of the issue.
     * @param fieldId The field's id.
     * @param name The field's name.
     * @param issueType The issue's type.
     */
    data class OnJiraIssueTypeField(
        val fieldId: String,
        val name: String,
        val issueType: IssueType?,
    )

    /**
     * Models the "labels" field of the issue.
     * @param fieldId The field's id.
     * @param name The field's name.
     * @param selectedLabelsConnection Labels selected for this field.
     */
    data class OnJiraLabelsField(
        val fieldId: String,
        val name: String,
        val selectedLabelsConnection: SelectedLabelsConnection?,
    )

    /**
     * Models the "Multiple groups picker" field value of the issue.
     * @param fieldId The field's id.
     * @param name The field's name.
     * @param groups Groups selected for this field.
     */
    data class OnJiraMultipleGroupPickerField(
        val fieldId: String,
        val name: String,
        val groups: Groups?,
    )

    /**
     * Models the "select list (multiple-choice)" field associated with the issue
     */
    data class OnJiraMultipleSelectField(
        val fieldId: String,
        val name: String,
        /** Options selected for this field */
        val selectedOptions: SelectedOptions?,
    )

    /**
     * Models the "user picker (multiple users)" field associated with the issue.
     */
    data class OnJiraMultipleSelectUserPickerField(
        val fieldId: String,
        val name: String,
        val selectedUsersConnection: SelectedUsersConnection?,
    )

    /**
     * Models the "version picker (multiple versions)" field associated with the issue.
     */
    data class OnJiraMultipleVersionPickerField(
        val fieldId: String,
        val name: String,
        val versions: Versions?,
    )

    /**
     * Models the "number" field associated with this issue.
     */
    data class OnJiraNumberField(
        val fieldId: String,
        val name: String,
        val number: kotlin.Double?,
    )

  /**
   * Users of the people field, reached through Edge7 to Node8.
   */
  data class Users(
    val edges: List<Edge7?>?
  )

  /**
   * Uses OriginalEstimate1, while the time tracking field uses OriginalEstimate. Both hold only
   * timeInSeconds.
   */
  data class OnJiraOriginalTimeEstimateField(
    val fieldId: String,
    val name: String,
    val originalEstimate: OriginalEstimate1?
  )

  /**
   * isMulti and isEditableInIssueView are nullable flags alongside the users connection.
   */
  data class OnJiraPeopleField(
    val fieldId: String,
    val name: String,
    val isEditableInIssueView: Boolean?,
    val isMulti: Boolean?,
    val users: Users?
  )

  /**
   * iconUrl inside Priority is Any?, so callers must check its type before using it as a link.
   */
  data class OnJiraPriorityField(
    val fieldId: String,
    val name: String,
    val priority: Priority?
  )

  /**
   * Project field. Its project holds identifiers, type, category and avatar.
   */
  data class OnJiraProjectField(
    val fieldId: String,
    val name: String,
    val project: Project?
  )

  /**
   * Radio select. It holds a single SelectedOption rather than a connection.
   */
  data class OnJiraRadioSelectField(
    val fieldId: String,
    val name: String,
    val selectedOption: SelectedOption?
  )

  /**
   * Resolution field. resolution is null when the server returns none.
   */
  data class OnJiraResolutionField(
    val fieldId: String,
    val name: String,
    val resolution: Resolution?
  )

  /**
   * renderer is a nullable String selected next to richText and is passed through unchanged.
   */
  data class OnJiraRichTextField(
    val fieldId: String,
    val name: String,
    val richText: RichText?,
    val renderer: String?
  )

  /**
   * Single group picker. selectedGroup holds at most one group.
   */
  data class OnJiraSingleGroupPickerField(
    val fieldId: String,
    val name: String,
    val selectedGroup: SelectedGroup?
  )

        /**
         * text is the raw single line value and may be null.
         */
        data class OnJiraSingleLineTextField(
            val fieldId: String,
            val name: String,
            val text: String?
        )

        /**
         * Single select. fieldOption holds at most one option.
         */
        data class OnJiraSingleSelectField(
            val fieldId: String,
            val name: String,
            val fieldOption: FieldOption?
        )

        /**
         * Covers both JiraSingleSelectUserPickerField fragments in the document, merged into one
         * User.
         */
        data class OnJiraSingleSelectUserPickerField(
            val fieldId: String,
            val name: String,
            val user: User?
        )

        /**
         * Single version picker. version uses Version, which has no id.
         */
        data class OnJiraSingleVersionPickerField(
            val fieldId: String,
            val name: String,
            val version: Version?
        )

        /**
         * Sprints are reached through Edge4 to Node5.
         */
        data class OnJiraSprintField(
            val fieldId: String,
            val name: String,
            val selectedSprintsConnection: SelectedSprintsConnection?
        )

        /**
         * The only fragment whose main value, status, is non-null. A status field therefore always
         * carries a Status.
         */
        data class OnJiraStatusField(
            val fieldId: String,
            val name: String,
            val status: Status
        )

        /**
         * Each duration has its own wrapper type and a nullable timeInSeconds, and the three are
         * read separately. For example, originalEstimate 36000 and timeSpent 7200 arrive as given,
         * and nothing here derives the remaining estimate from them.
         */
        data class OnJiraTimeTrackingField(
            val fieldId: String,
            val name: String,
            val originalEstimate: OriginalEstimate?,
            val remainingEstimate: RemainingEstimate?,
            val timeSpent: TimeSpent?
        )

        data class OnJiraUrlField(
            val fieldId: String,
            val name: String,
            val uri: String?
        )

        /**
         * Original estimate for the time tracking field, in seconds.
         */
        data class OriginalEstimate(
            val timeInSeconds: Long?
        )

    /**
     * priorityId is required. name and iconUrl are optional.
     */
    public data class Priority(
        public val priorityId: kotlin.String,
        public val name: kotlin.String?,
        public val iconUrl: Any?,
    )

    public data class Resolution(
        public val resolutionId: kotlin.String,
        public val name: kotlin.String?,
        public val description: kotlin.String?,
    )

    /**
     * Original estimate for the original time estimate field, in seconds.
     */
    public data class OriginalEstimate1(
        public val timeInSeconds: kotlin.Long?,
    )

    /**
     * Remaining estimate, in seconds, for the time tracking field.
     */
    public data class RemainingEstimate(
        public val timeInSeconds: kotlin.Long?,
    )

    /**
     * Components are reached through Edge1 to Node2.
     */
    public data class SelectedComponentsConnection(
        public val edges: List<Edge1?>?,
    )

    /**
     * adfValue may be null even when richText is present.
     */
    public data class RichText(
        public val adfValue: AdfValue?,
    )

    /**
     * Top level option of a cascading select. Its children come through childOptions.
     */
    public data class ParentValue(
        public val id: kotlin.String,
        public val value: kotlin.String?,
        public val isDisabled: kotlin.Boolean?,
        public val childOptions: ChildOptions?,
    )

    public data class SelectedAffectedServicesConnection(
        public val edges: List<Edge10?>?,
    )

    /**
     * id, projectId, name and key are all required. projectStyle is marked deprecated with an
     * empty message, so reading it raises a compiler warning.
     */
    public data class Project(
        public val id: kotlin.String,
        public val projectId: kotlin.String,
        public val name: kotlin.String,
        public val key: kotlin.String,
        public val projectType: JiraProjectType?,
        @Deprecated(message = "")
        public val projectStyle: JiraProjectStyle?,
        public val category: Category?,
        public val avatar: Avatar1?,
    )

    /**
     * Send endCursor back as the query's endCursor to request the next page. Both members are
     * nullable.
     */
    public data class PageInfo(
        public val hasNextPage: kotlin.Boolean?,
        public val endCursor: kotlin.String?,
    )

  /**
   * Single group picker value, with both members required.
   */
  data class SelectedGroup(
    val groupId: String,
    val name: String
  )

  /**
   * Labels are reached through Edge2 to Node3.
   */
  data class SelectedLabelsConnection(
    val edges: List<Edge2?>?
  )

  data class SelectedOption(
    val optionId: String,
    val value: String?
  )

  /**
   * Options of the multiple select field, reached through Edge5 to Node6.
   */
  data class SelectedOptions(
    val edges: List<Edge5?>?
  )

  /**
   * Options of the checkboxes field, reached through Edge9 to Node10.
   */
  data class SelectedOptions1(
    val edges: List<Edge9?>?
  )

  /**
   * Sprints of the sprint field.
   */
  data class SelectedSprintsConnection(
    val edges: List<Edge4?>?
  )

  /**
   * Users of the multiple user picker, reached through Edge6 to Node7.
   */
  data class SelectedUsersConnection(
    val edges: List<Edge6?>?
  )

  /**
   * statusId is required, and statusCategory is nullable.
   */
  data class Status(
    val statusId: String,
    val name: String?,
    val statusCategory: StatusCategory?
  )

  /**
   * colorName is an enum rather than a String, so an unknown color depends on how that enum
   * handles it.
   */
  data class StatusCategory(
    val id: String,
    val statusCategoryId: String,
    val key: String?,
    val name: String?,
    val colorName: JiraStatusCategoryColor?
  )

  /**
   * Time spent, in seconds, for the time tracking field.
   */
  data class TimeSpent(
    val timeInSeconds: Long?
  )

  /**
   * Versions of the multiple version picker, reached through Edge3 to Node4.
   */
  public data class Versions(
    public val edges: List<Edge3?>?,
  )

  /**
   * Every member is non-null, unlike most types here. To show a seconds value in days, divide by
   * hoursPerDay times 3600. For example, with hoursPerDay 8, 36000 seconds is 10 hours, or 1.25
   * days.
   */
  public data class TimeTracking(
    public val isTimeTrackingEnabled: Boolean,
    public val daysPerWeek: Double,
    public val hoursPerDay: Double,
    public val defaultUnit: TimeTrackingUnit,
    public val format: TimeTrackingFormat,
  )

  /**
   * Same members as Node7 in a different order. It holds the one user of a single user picker.
   */
  public data class User(
    public val name: String,
    public val accountId: String,
    public val picture: Any?,
    public val accountStatus: AccountStatus?,
  )

  /**
   * Version of the single version picker. It has no id, unlike Node4.
   */
  public data class Version(
    public val versionId: String,
    public val name: String?,
    public val description: String?,
  )
}
