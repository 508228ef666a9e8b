/*
 * Defines an Apollo Kotlin query that fetches one page of an issue table, plus the typed response
 * the reply decodes into. The constructor holds the GraphQL variables. serializeVariables hands
 * them to the generated variables adapter, and adapter() returns the response adapter that builds
 * Data from the JSON reply. Data leads to IssueTable, whose nodes each carry a list of Field
 * values. Field keeps the __typename and one nullable property per inline fragment in
 * OPERATION_DOCUMENT, and the nested classes mirror those fragments' sub-selections. The caller
 * drives paging: PageInfo.endCursor from one reply becomes the endCursor variable of the next
 * instance.
 */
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
import com.atlassian.android.jira.core.gira.type.ProjectType

/**
 * These are the operation's variables; pageSize is the only required one and feeds the Int!
 * argument first. The others default to Optional.Absent, which Apollo leaves out of the serialized
 * variables, whereas Optional.Present(null) sends an explicit null. Example:
 * GetIssueTableRequestQuery(50) asks for the first 50 rows. If that reply has pageInfo.hasNextPage
 * true and endCursor "c1", the next page is GetIssueTableRequestQuery(50, endCursor =
 * Optional.Present("c1")).
 */
data class GetIssueTableRequestQuery(
  val pageSize: Int,
  val endCursor: Optional<String?> = Optional.Absent,
  val moduleId: Optional<String?> = Optional.Absent,
  val moduleType: Optional<DashboardItemType?> = Optional.Absent,
  val params: Optional<InputIssueTableParams?> = Optional.Absent,
) : Query<GetIssueTableRequestQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID. Nothing here derives it from the document text, so the two
   * constants have to be changed together.
   */
  public override fun id(): String = OPERATION_ID

  /**
   * Returns the GraphQL text sent for this operation. The nested classes below mirror its
   * selection set, so editing one without the other leaves them out of step.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes the variables through the generated variables adapter, which reads this instance's
    // properties. A constructor property added here is sent only once that adapter writes it too.
    GetIssueTableRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a whole JSON object. Apollo calls this to turn the
   * data part of a reply into Data.
   */
  public override fun adapter(): Adapter<Data> = GetIssueTableRequestQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root of the selection as a field named data of the schema's Query type, with the
   * selection tree from GetIssueTableRequestQuerySelections. Apollo uses this tree where it needs
   * field-level structure, such as in its normalized cache.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.gira.type.Query.type
  ).selections(GetIssueTableRequestQuerySelections.__root).build()

  /**
   * This is the top of the decoded reply. issueTable is nullable, so callers have to handle a
   * reply that carries no table.
   */
  public data class Data(
    public val issueTable: IssueTable?,
  ) : Query.Data

  /**
   * Holds the project avatar links selected under ProjectField; each size may be null
   * independently of the others.
   */
  public data class AvatarUrls(
    public val xsmall: String?,
    public val small: String?,
    public val medium: String?,
    public val large: String?,
  )

  /**
   * Holds the status category of a StatusField; unlike most nested types here, every property is
   * non-null.
   */
  public data class Category(
    public val id: String,
    public val statusCategoryId: Long,
    public val key: String,
    public val name: String,
    public val colorName: String,
  )

  /**
   * Holds one project component of a ProjectComponentsField. Every property is nullable, so a
   * component may arrive with only some of its values.
   */
  public data class ComponentValue(
    public val id: Int?,
    public val description: String?,
    public val name: String?,
    public val projectId: Int?,
  )

  /**
   * Holds the second level of a cascading select choice, reached through SelectedValue5.child.
   */
  public data class Child(
    public val optionId: Long,
    public val value: String,
  )

  public companion object {
    /**
     * Operation identifier returned by id(). It is a constant and is not computed from
     * OPERATION_DOCUMENT at runtime.
     */
    public const val OPERATION_ID: String =
        "e5773e54171860df75e5d7e8bfffdc4e8dab96d19d9c08150e43a1300200048d"

    /**
     * Full query text. Each ${'$'} yields a literal dollar sign, so Kotlin does not read the
     * GraphQL variables as string templates. Because this is a getter with no backing field, the
     * literal is returned on each access. Inside the text, ProjectField's category is aliased to
     * projectCategory. That alias is why OnProjectField has a projectCategory property typed
     * ProjectCategory rather than Category.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query GetIssueTableRequest(${'$'}pageSize: Int!, ${'$'}endCursor: String, ${'$'}moduleId: String, ${'$'}moduleType: DashboardItemType, ${'$'}params: InputIssueTableParams) { issueTable(first: ${'$'}pageSize, after: ${'$'}endCursor, moduleId: ${'$'}moduleId, moduleType: ${'$'}moduleType, params: ${'$'}params) { totalCount pageInfo { hasNextPage endCursor } nodes { id issueId fields { __typename ... on PriorityField { fieldKey iconUrl name id title } ... on StatusField { fieldKey statusId name category { id statusCategoryId key name colorName } title } ... on IssueTypeField { fieldKey iconUrl name id description isSubtask title } ... on ProjectComponentsField { fieldKey componentValues { id description name projectId } title } ... on LabelsField { fieldKey labels title } ... on UserField { fieldKey userValue { id accountId emailAddress avatarUrl displayName active } title } ... on TextField { fieldKey textValue adf renderer title } ... on VersionsField { fieldKey versions { id description name } title } ... on DateField { fieldKey date title } ... on IssueKeyField { fieldKey stringValue title } ... on ProjectField { fieldKey id name key type simplified projectCategory: category { id name description } avatarUrls { xsmall small medium large } title } ... on ResolutionField { fieldKey id description name title } ... on TimeTrackingField { fieldKey originalEstimate { estimateString estimateSeconds } remainingEstimate { estimateString estimateSeconds } timeSpent { estimateString estimateSeconds } title } ... on TimeOriginalEstimateField { fieldKey originalEstimate { estimateString estimateSeconds } title } ... on TimeEstimateField { fieldKey remainingEstimate { estimateString estimateSeconds } title } ... on TimeSpentField { fieldKey timeSpent { estimateString estimateSeconds } title } ... on StoryPointsField { fieldKey floatValue title } ... on EpicLinkField { fieldKey epic { id key name summary colorKey done } title } ... on EpicNameField { fieldKey stringValue title } ... on ColorField { fieldKey stringValue isPresent title } ... on EpicColorField { fieldKey stringValue isPresent title } ... on SprintCustomField { fieldKey values { id name goal state boardId startDate endDate completeDate } title } ... on SelectCustomField { fieldKey selectedValue { optionId value } title } ... on FlaggedCustomField { fieldKey selectedValues { optionId value } isFlagged title } ... on UserPickerCustomField { fieldKey selectedUser { id accountId emailAddress avatarUrl displayName active } title } ... on TextAreaCustomField { fieldKey wiki adf renderer textValue title } ... on FloatCustomField { fieldKey floatValue title } ... on DatePickerCustomField { fieldKey date title } ... on TextFieldCustomField { fieldKey wiki title } ... on MultiSelectCustomField { fieldKey selectedValues { optionId value } title } ... on LabelsCustomField { fieldKey labels title } ... on MultiUserPickerCustomField { fieldKey selectedUsers { id accountId emailAddress avatarUrl displayName active } title } ... on PeopleCustomField { fieldKey users { id accountId emailAddress avatarUrl displayName active } isMulti title } ... on UrlCustomField { fieldKey url title } ... on VersionCustomField { fieldKey version { id description name } title } ... on GroupPickerCustomField { fieldKey group title } ... on MultiVersionCustomField { fieldKey versions { id description name } title } ... on MultiGroupPickerCustomField { fieldKey groups title } ... on CheckBoxesCustomField { fieldKey selectedValues { optionId value } title } ... on RadioButtonsCustomField { fieldKey selectedValue { optionId value } title } ... on DateTimeCustomField { fieldKey dateTimeScalar title } ... on SeverityField { fieldKey stringValue iconUrl title } ... on AffectedServicesField { fieldKey services isPresent title } ... on TechLeadField { fieldKey selectedUser { id accountId emailAddress avatarUrl displayName active } title } ... on CascadingSelectCustomField { fieldKey selectedValue { optionId value child { optionId value } } title } ... on MultiSelectCustomField { fieldKey selectedValues { optionId value } title } } } } }"

    /**
     * Matches the name declared after the query keyword in OPERATION_DOCUMENT and is returned by
     * name().
     */
    public const val OPERATION_NAME: String = "GetIssueTableRequest"
  }

  /**
   * Holds the epic linked from an EpicLinkField. id, key, summary and done are always present,
   * while name and colorKey may be null.
   */
  data class Epic(
    val id: Long,
    val key: String,
    val name: String?,
    val summary: String,
    val colorKey: String?,
    val done: Boolean
  )

  /**
   * Represents one cell of an issue row. __typename names the concrete GraphQL type, and each onX
   * property matches the inline fragment on type X, so a caller finds the payload by checking
   * __typename or which fragment property is non-null. Adding a fragment to the document needs a
   * matching property here and matching handling in GetIssueTableRequestQuery_ResponseAdapter.
   */
  data class Field(
    val __typename: String,
    val onPriorityField: OnPriorityField?,
    val onStatusField: OnStatusField?,
    val onIssueTypeField: OnIssueTypeField?,
    val onProjectComponentsField: OnProjectComponentsField?,
    val onLabelsField: OnLabelsField?,
    val onUserField: OnUserField?,
    val onTextField: OnTextField?,
    val onVersionsField: OnVersionsField?,
    val onDateField: OnDateField?,
    val onIssueKeyField: OnIssueKeyField?,
    val onProjectField: OnProjectField?,
    val onResolutionField: OnResolutionField?,
    val onTimeTrackingField: OnTimeTrackingField?,
    val onTimeOriginalEstimateField: OnTimeOriginalEstimateField?,
    val onTimeEstimateField: OnTimeEstimateField?,
    val onTimeSpentField: OnTimeSpentField?,
    val onStoryPointsField: OnStoryPointsField?,
    val onEpicLinkField: OnEpicLinkField?,
    val onEpicNameField: OnEpicNameField?,
    val onColorField: OnColorField?,
    val onEpicColorField: OnEpicColorField?,
    val onSprintCustomField: OnSprintCustomField?,
    val onSelectCustomField: OnSelectCustomField?,
    val onFlaggedCustomField: OnFlaggedCustomField?,
    val onUserPickerCustomField: OnUserPickerCustomField?,
    val onTextAreaCustomField: OnTextAreaCustomField?,
    val onFloatCustomField: OnFloatCustomField?,
    val onDatePickerCustomField: OnDatePickerCustomField?,
    val onTextFieldCustomField: OnTextFieldCustomField?,
    val onMultiSelectCustomField: OnMultiSelectCustomField?,
    val onLabelsCustomField: OnLabelsCustomField?,
    val onMultiUserPickerCustomField: OnMultiUserPickerCustomField?,
    val onPeopleCustomField: OnPeopleCustomField?,
    val onUrlCustomField: OnUrlCustomField?,
    val onVersionCustomField: OnVersionCustomField?,
    val onGroupPickerCustomField: OnGroupPickerCustomField?,
    val onMultiVersionCustomField: OnMultiVersionCustomField?,
    val onMultiGroupPickerCustomField: OnMultiGroupPickerCustomField?,
    val onCheckBoxesCustomField: OnCheckBoxesCustomField?,
    val onRadioButtonsCustomField: OnRadioButtonsCustomField?,
    val onDateTimeCustomField: OnDateTimeCustomField?,
    val onSeverityField: OnSeverityField?,
    val onAffectedServicesField: OnAffectedServicesField?,
    val onTechLeadField: OnTechLeadField?,
    val onCascadingSelectCustomField: OnCascadingSelectCustomField?
  )

    /**
     * Holds one page of the table. totalCount, pageInfo and nodes are all nullable, so a missing
     * nodes list has to be handled separately from an empty one.
     */
    data class IssueTable(
        val totalCount: Int?,
        val pageInfo: PageInfo?,
        val nodes: List<Node>?
    )

    /**
     * Represents one issue row. id is required while issueId may be null, and fields is a nullable
     * list of the row's cells.
     */
    data class Node(
        val id: String,
        val issueId: Long?,
        val fields: List<Field>?
    )

    /**
     * Payload of AffectedServicesField. services and isPresent are selected as separate values,
     * and both are non-null.
     */
    data class OnAffectedServicesField(
        val fieldKey: String,
        val services: List<String>,
        val isPresent: Boolean,
        val title: String
    )

    /**
     * Payload of a cascading select. SelectedValue5 holds the parent option together with its
     * optional child.
     */
    data class OnCascadingSelectCustomField(
        val fieldKey: String,
        val selectedValue: SelectedValue5?,
        val title: String
    )

    /**
     * Holds check box choices as SelectedValue3. That class has the same shape as the other
     * SelectedValue classes but is distinct, so a value must be copied field by field to become
     * another one.
     */
    data class OnCheckBoxesCustomField(
        val fieldKey: String,
        val selectedValues: List<SelectedValue3>,
        val title: String
    )

  /**
   * EpicColorField and ColorField share this shape, a nullable stringValue plus a required
   * isPresent, yet each keeps its own class tied to its own fragment.
   */
  data class OnEpicColorField(
    val fieldKey: String,
    val stringValue: String?,
    val isPresent: Boolean,
    val title: String
  )

  data class OnEpicLinkField(
    val fieldKey: String,
    val epic: Epic?,
    val title: String
  )

  data class OnEpicNameField(
    val fieldKey: String,
    val stringValue: String?,
    val title: String
  )

  /**
   * Payload of the flagged custom field: the isFlagged flag together with the selected options,
   * typed SelectedValue1.
   */
  data class OnFlaggedCustomField(
    val fieldKey: String,
    val selectedValues: List<SelectedValue1>,
    val isFlagged: Boolean,
    val title: String
  )

  /**
   * Both this and StoryPointsField read floatValue as a nullable Double.
   */
  data class OnFloatCustomField(
    val fieldKey: String,
    val floatValue: Double?,
    val title: String
  )

  /**
   * dateTimeScalar is held as a plain String, so turning it into a date-time is left to calling
   * code.
   */
  data class OnDateTimeCustomField(
    val fieldKey: String,
    val dateTimeScalar: String?,
    val title: String
  )

  /**
   * Keeps the date exactly as the reply's string, as OnDateField does.
   */
  data class OnDatePickerCustomField(
    val fieldKey: String,
    val date: String?,
    val title: String
  )

  data class OnColorField(
    val fieldKey: String,
    val stringValue: String?,
    val isPresent: Boolean,
    val title: String
  )

  data class OnDateField(
    val fieldKey: String,
    val date: String?,
    val title: String
  )

  data class OnGroupPickerCustomField(
    val fieldKey: String,
    val group: String?,
    val title: String
  )

  data class OnIssueKeyField(
    val fieldKey: String,
    val stringValue: String?,
    val title: String
  )

  /**
   * Payload of the issue type field. Every property except fieldKey and title is nullable,
   * isSubtask included.
   */
  data class OnIssueTypeField(
    val fieldKey: String,
    val iconUrl: String?,
    val name: String?,
    val id: String?,
    val description: String?,
    val isSubtask: Boolean?,
    val title: String
  )

  data class OnLabelsCustomField(
    val fieldKey: String,
    val labels: List<String>,
    val title: String
  )

  data class OnLabelsField(
    val fieldKey: String,
    val labels: List<String>,
    val title: String
  )

  /**
   * Lists groups as plain names, the same way GroupPickerCustomField holds its one nullable group.
   */
  data class OnMultiGroupPickerCustomField(
    val fieldKey: String,
    val groups: List<String>,
    val title: String
  )

  data class OnMultiSelectCustomField(
    val fieldKey: String,
    val selectedValues: List<SelectedValue2>,
    val title: String
  )

  /**
   * The user-valued fragments all select id, accountId, emailAddress, avatarUrl, displayName and
   * active, yet each gets its own class. This field uses SelectedUser1, PeopleCustomField uses
   * User, UserPickerCustomField uses SelectedUser, TechLeadField uses SelectedUser2 and UserField
   * uses UserValue.
   */
  data class OnMultiUserPickerCustomField(
    val fieldKey: String,
    val selectedUsers: List<SelectedUser1>,
    val title: String
  )

  /**
   * users is a non-null list whatever isMulti reports.
   */
  data class OnPeopleCustomField(
    val fieldKey: String,
    val users: List<User>,
    val isMulti: Boolean,
    val title: String,
  )

  data class OnMultiVersionCustomField(
    val fieldKey: String,
    val versions: List<Version2>,
    val title: String,
  )

  data class OnRadioButtonsCustomField(
    val fieldKey: String,
    val selectedValue: SelectedValue4?,
    val title: String,
  )

  data class OnProjectComponentsField(
    val fieldKey: String,
    val componentValues: List<ComponentValue>,
    val title: String,
  )

  /**
   * Payload of the project field. type and simplified are required and the rest are nullable;
   * projectCategory is filled from the aliased category field.
   */
  data class OnProjectField(
    val fieldKey: String,
    val id: String?,
    val name: String?,
    val key: String?,
    val type: ProjectType,
    val simplified: Boolean,
    val projectCategory: ProjectCategory?,
    val avatarUrls: AvatarUrls?,
    val title: String,
  )

  data class OnPriorityField(
    val fieldKey: String,
    val iconUrl: String?,
    val name: String?,
    val id: String?,
    val title: String,
  )

  data class OnResolutionField(
    val fieldKey: String,
    val id: String?,
    val description: String?,
    val name: String?,
    val title: String,
  )

    /**
     * statusId is non-null here, unlike the nullable ids of the priority, resolution and issue
     * type fields.
     */
    data class OnStatusField(
        val fieldKey: String,
        val statusId: String,
        val name: String?,
        val category: Category?,
        val title: String
    )

    /**
     * values is a nullable list of sprints, each decoded as Value.
     */
    data class OnSprintCustomField(
        val fieldKey: String,
        val values: List<Value>?,
        val title: String
    )

    data class OnSeverityField(
        val fieldKey: String,
        val stringValue: String?,
        val iconUrl: String?,
        val title: String
    )

    data class OnStoryPointsField(
        val fieldKey: String,
        val floatValue: Double?,
        val title: String
    )

    /**
     * wiki, adf, renderer and textValue arrive side by side and are all nullable, so a reader uses
     * whichever form is present.
     */
    data class OnTextAreaCustomField(
        val fieldKey: String,
        val wiki: String?,
        val adf: String?,
        val renderer: String?,
        val textValue: String?,
        val title: String
    )

    data class OnSelectCustomField(
        val fieldKey: String,
        val selectedValue: SelectedValue?,
        val title: String
    )

    data class OnTechLeadField(
        val fieldKey: String,
        val selectedUser: SelectedUser2?,
        val title: String
    )

  public data class OnUserField(
    public val fieldKey: String,
    public val userValue: UserValue?,
    public val title: String,
  )

  /**
   * Like the text area field but without wiki: textValue, adf and renderer, each nullable.
   */
  public data class OnTextField(
    public val fieldKey: String,
    public val textValue: String?,
    public val adf: String?,
    public val renderer: String?,
    public val title: String,
  )

  public data class OnUrlCustomField(
    public val fieldKey: String,
    public val url: String?,
    public val title: String,
  )

  public data class OnTextFieldCustomField(
    public val fieldKey: String,
    public val wiki: String?,
    public val title: String,
  )

  /**
   * The combined time tracking field uses OriginalEstimate, RemainingEstimate and TimeSpent. The
   * single-value time fields below use the "1" variants of the same shape instead.
   */
  public data class OnTimeTrackingField(
    public val fieldKey: String,
    public val originalEstimate: OriginalEstimate?,
    public val remainingEstimate: RemainingEstimate?,
    public val timeSpent: TimeSpent?,
    public val title: String,
  )

  public data class OnTimeSpentField(
    public val fieldKey: String,
    public val timeSpent: TimeSpent1?,
    public val title: String,
  )

  public data class OnTimeOriginalEstimateField(
    public val fieldKey: String,
    public val originalEstimate: OriginalEstimate1?,
    public val title: String,
  )

  public data class OnTimeEstimateField(
    public val fieldKey: String,
    public val remainingEstimate: RemainingEstimate1?,
    public val title: String,
  )

  /**
   * Holds a project's category, read through the projectCategory alias. Its id is an Int, whereas
   * Category.id for statuses is a String.
   */
  data class ProjectCategory(
    val id: Int,
    val name: String,
    val description: String?
  )

  data class SelectedUser(
    val id: String,
    val accountId: String?,
    val emailAddress: String?,
    val avatarUrl: String?,
    val displayName: String?,
    val active: Boolean?
  )

  /**
   * Holds a single, nullable user chosen in a user picker custom field.
   */
  data class OnUserPickerCustomField(
    val fieldKey: String,
    val selectedUser: SelectedUser?,
    val title: String
  )

  data class OnVersionsField(
    val fieldKey: String,
    val versions: List<Version>,
    val title: String
  )

  data class OnVersionCustomField(
    val fieldKey: String,
    val version: Version1?,
    val title: String
  )

  /**
   * estimateString and estimateSeconds are both nullable, so either may be present without the
   * other; RemainingEstimate, the "1" variants and TimeSpent share this rule.
   */
  data class OriginalEstimate(
    val estimateString: String?,
    val estimateSeconds: Long?
  )

  data class RemainingEstimate(
    val estimateString: String?,
    val estimateSeconds: Long?
  )

  data class OriginalEstimate1(
    val estimateString: String?,
    val estimateSeconds: Long?
  )

  data class RemainingEstimate1(
    val estimateString: String?,
    val estimateSeconds: Long?
  )

  /**
   * Holds the paging state of a reply. endCursor is what goes into the next query's endCursor
   * variable, and both properties are nullable.
   */
  data class PageInfo(
    val hasNextPage: Boolean?,
    val endCursor: String?
  )

    data class SelectedUser1(
            val id: String,
            val accountId: String?,
            val emailAddress: String?,
            val avatarUrl: String?,
            val displayName: String?,
            val active: Boolean?
    )

    data class SelectedUser2(
            val id: String,
            val accountId: String?,
            val emailAddress: String?,
            val avatarUrl: String?,
            val displayName: String?,
            val active: Boolean?
    )

    /**
     * Holds the option of a SelectCustomField. SelectedValue1 to SelectedValue4 repeat this shape
     * for the flagged, multi-select, check box and radio button fields.
     */
    data class SelectedValue(
            val optionId: Long,
            val value: String
    )

    data class SelectedValue1(
            val optionId: Long,
            val value: String
    )

    data class SelectedValue2(
            val optionId: Long,
            val value: String
    )

    data class SelectedValue3(
            val optionId: Long,
            val value: String
    )

    data class SelectedValue4(
            val optionId: Long,
            val value: String
    )

    /**
     * Holds the parent option of a cascading select; child carries the nested option when one was
     * chosen.
     */
    data class SelectedValue5(
            val optionId: Long,
            val value: String,
            val child: Child?
    )

    data class TimeSpent(
            val estimateString: String?,
            val estimateSeconds: Long?
    )

    data class TimeSpent1(
            val estimateString: String?,
            val estimateSeconds: Long?
    )

    /**
     * Represents a person in a PeopleCustomField; only id is required.
     */
    data class User(
        public val id: String,
        public val accountId: String?,
        public val emailAddress: String?,
        public val avatarUrl: String?,
        public val displayName: String?,
        public val active: Boolean?,
    )

    data class UserValue(
        public val id: String,
        public val accountId: String?,
        public val emailAddress: String?,
        public val avatarUrl: String?,
        public val displayName: String?,
        public val active: Boolean?,
    )

    /**
     * Represents one sprint of a SprintCustomField. name, id and state are required, state is a
     * plain String rather than an enum, and the dates stay as the reply's strings.
     */
    data class Value(
        public val id: Int,
        public val name: String,
        public val goal: String?,
        public val state: String,
        public val boardId: Int?,
        public val startDate: String?,
        public val endDate: String?,
        public val completeDate: String?,
    )

    /**
     * Holds a version of a VersionsField. Version1 serves VersionCustomField and Version2 serves
     * MultiVersionCustomField; all three have nullable id, description and name.
     */
    data class Version(
        public val id: String?,
        public val description: String?,
        public val name: String?,
    )

    data class Version1(
        public val id: String?,
        public val description: String?,
        public val name: String?,
    )

    data class Version2(
        public val id: String?,
        public val description: String?,
        public val name: String?,
    )
}
