/*
 * Holds one issue field from a GraphQL response as nested, immutable value classes. Four non-null
 * strings identify the field (__typename, fieldId, type, name), and a nullable On... property
 * exists for each concrete field kind. Single-value kinds hold a typename plus a shared fragment
 * directly. Multi-value kinds go through connection, then a list of nullable EdgeN, then a
 * nullable NodeN, then the fragment. Nothing in the constructor links __typename to which On...
 * property is filled, so readers must test each property for null rather than assume one follows
 * from the other.
 */
package com.atlassian.android.jira.agql.graphql.fragment

/**
 * There are no default arguments, so every property must be passed when building an instance.
 * Data-class equals and hashCode compare all of them, nested values included.
 */
data class JiraIssueFieldFragment(
    val __typename: String,
    val fieldId: String,
    val type: String,
    val name: String,
    val onJiraParentIssueField: OnJiraParentIssueField?,
    val onJiraCascadingSelectField: OnJiraCascadingSelectField?,
    val onJiraCheckboxesField: OnJiraCheckboxesField?,
    val onJiraCMDBField: OnJiraCMDBField?,
    val onJiraComponentsField: OnJiraComponentsField?,
    val onJiraDatePickerField: OnJiraDatePickerField?,
    val onJiraDateTimePickerField: OnJiraDateTimePickerField?,
    val onJiraFlagField: OnJiraFlagField?,
    val onJiraIssueTypeField: OnJiraIssueTypeField?,
    val onJiraLabelsField: OnJiraLabelsField?,
    val onJiraMultipleGroupPickerField: OnJiraMultipleGroupPickerField?,
    val onJiraMultipleSelectField: OnJiraMultipleSelectField?,
    val onJiraMultipleSelectUserPickerField: OnJiraMultipleSelectUserPickerField?,
    val onJiraMultipleVersionPickerField: OnJiraMultipleVersionPickerField?,
    val onJiraNumberField: OnJiraNumberField?,
    val onJiraOriginalTimeEstimateField: OnJiraOriginalTimeEstimateField?,
    val onJiraPeopleField: OnJiraPeopleField?,
    val onJiraPriorityField: OnJiraPriorityField?,
    val onJiraProjectField: OnJiraProjectField?,
    val onJiraRadioSelectField: OnJiraRadioSelectField?,
    val onJiraResolutionField: OnJiraResolutionField?,
    val onJiraRichTextField: OnJiraRichTextField?,
    val onJiraSingleGroupPickerField: OnJiraSingleGroupPickerField?,
    val onJiraSingleLineTextField: OnJiraSingleLineTextField?,
    val onJiraSingleSelectField: OnJiraSingleSelectField?,
    val onJiraSingleSelectUserPickerField: OnJiraSingleSelectUserPickerField?,
    val onJiraSingleVersionPickerField: OnJiraSingleVersionPickerField?,
    val onJiraSprintField: OnJiraSprintField?,
    val onJiraStatusField: OnJiraStatusField?,
    val onJiraTimeTrackingField: OnJiraTimeTrackingField?,
    val onJiraUrlField: OnJiraUrlField?,
    val onJiraServiceManagementMajorIncidentField: OnJiraServiceManagementMajorIncidentField?,
    val onJiraServiceManagementApprovalField: OnJiraServiceManagementApprovalField?,
    val onJiraServiceManagementRespondersField: OnJiraServiceManagementRespondersField?
) {

  // Hand-written replacement for the generated toString, listing every property in declaration
  // order. Nested values print through their own toString. A property added to the constructor
  // will not show up here unless it is also added to this string.
  override fun toString(): String =
      "JiraIssueFieldFragment(__typename=$__typename, fieldId=$fieldId, type=$type, name=$name, onJiraParentIssueField=$onJiraParentIssueField, onJiraCascadingSelectField=$onJiraCascadingSelectField, onJiraCheckboxesField=$onJiraCheckboxesField, onJiraCMDBField=$onJiraCMDBField, onJiraComponentsField=$onJiraComponentsField, onJiraDatePickerField=$onJiraDatePickerField, onJiraDateTimePickerField=$onJiraDateTimePickerField, onJiraFlagField=$onJiraFlagField, onJiraIssueTypeField=$onJiraIssueTypeField, onJiraLabelsField=$onJiraLabelsField, onJiraMultipleGroupPickerField=$onJiraMultipleGroupPickerField, onJiraMultipleSelectField=$onJiraMultipleSelectField, onJiraMultipleSelectUserPickerField=$onJiraMultipleSelectUserPickerField, onJiraMultipleVersionPickerField=$onJiraMultipleVersionPickerField, onJiraNumberField=$onJiraNumberField, onJiraOriginalTimeEstimateField=$onJiraOriginalTimeEstimateField, onJiraPeopleField=$onJiraPeopleField, onJiraPriorityField=$onJiraPriorityField, onJiraProjectField=$onJiraProjectField, onJiraRadioSelectField=$onJiraRadioSelectField, onJiraResolutionField=$onJiraResolutionField, onJiraRichTextField=$onJiraRichTextField, onJiraSingleGroupPickerField=$onJiraSingleGroupPickerField, onJiraSingleLineTextField=$onJiraSingleLineTextField, onJiraSingleSelectField=$onJiraSingleSelectField, onJiraSingleSelectUserPickerField=$onJiraSingleSelectUserPickerField, onJiraSingleVersionPickerField=$onJiraSingleVersionPickerField, onJiraSprintField=$onJiraSprintField, onJiraStatusField=$onJiraStatusField, onJiraTimeTrackingField=$onJiraTimeTrackingField, onJiraUrlField=$onJiraUrlField, onJiraServiceManagementMajorIncidentField=$onJiraServiceManagementMajorIncidentField, onJiraServiceManagementApprovalField=$onJiraServiceManagementApprovalField, onJiraServiceManagementRespondersField=$onJiraServiceManagementRespondersField)"

  // The json value is untyped, so callers must cast it themselves. It is reached through
  // OnJiraRichTextField.richText.adfValue, with a null check at each of those steps.
  data class AdfValue(
    val json: Any?
  )

  // The value is nullable, so null is distinct from false. Callers must choose their own default
  // when the server sends none.
  data class CmdbFieldConfig(
    val multiple: Boolean?
  )

  // Each EdgeN pairs with the NodeN of the same suffix. Edge is the element type of
  // SelectedOptions, which is used by the checkboxes field.
  data class Edge(
    val node: Node?
  )

  // Element of SelectedCmdbObjectsConnection, which leads to Node1 and a CMDB object fragment.
  data class Edge1(
    val node: Node1?
  )

  // Element of SelectedComponentsConnection, used by the components field.
  data class Edge2(
    val node: Node2?
  )

  // Element of SelectedLabelsConnection, used by the labels field.
  data class Edge3(
    val node: Node3?
  )

  // Element of SelectedGroupsConnection, used by the multiple group picker.
  data class Edge4(
    val node: Node4?
  )

  // Element of SelectedOptions1, which belongs to the multiple select field rather than the
  // checkboxes field.
  data class Edge5(
    val node: Node5?
  )

  // Element of SelectedUsersConnection, used by the multiple select user picker.
  data class Edge6(
    val node: Node6?
  )

  // Element of SelectedVersionsConnection, used by the multiple version picker.
  data class Edge7(
    val node: Node7?
  )

  // Element of SelectedUsersConnection1, used by the people field.
  data class Edge8(
    val node: Node8?
  )

  // Element of SelectedSprintsConnection, used by the sprint field.
  data class Edge9(
    val node: Node9?
  )

  // Both this flag and OnJiraFlagField.flag are nullable. As a result, a missing flag object, a
  // null isFlagged and an explicit false are three separate states.
  public data class Flag(
    public val isFlagged: Boolean?,
  )

  // Node and Node5 both wrap JiraOptionFragment but are separate types. A Node never equals a
  // Node5, even when their contents match, so code cannot pass one where the other is expected.
  public data class Node(
    public val __typename: String,
    public val jiraOptionFragment: JiraOptionFragment,
  )

  public data class Node1(
    public val __typename: String,
    public val jiraCmdbObjectFragment: JiraCmdbObjectFragment,
  )

  public data class Node2(
    public val __typename: String,
    public val jiraComponentFragment: JiraComponentFragment,
  )

  public data class Node3(
    public val __typename: String,
    public val jiraLabelFragment: JiraLabelFragment,
  )

  public data class Node4(
    public val __typename: String,
    public val jiraGroupFragment: JiraGroupFragment,
  )

  public data class Node5(
    public val __typename: String,
    public val jiraOptionFragment: JiraOptionFragment,
  )

  // Node6 and Node8 have the same shape, but one belongs to the multiple user picker path and the
  // other to the people path.
  public data class Node6(
    public val __typename: String,
    public val jiraUserFragment: JiraUserFragment,
  )

  public data class Node7(
    public val __typename: String,
    public val jiraVersionFragment: JiraVersionFragment,
  )

  public data class Node8(
    public val __typename: String,
    public val jiraUserFragment: JiraUserFragment,
  )

  public data class Node9(
    public val __typename: String,
    public val jiraSprintFragment: JiraSprintFragment,
  )

    // Reading the chosen options means walking selectedOptions, then edges, then node, then
    // jiraOptionFragment. Example: edges [Edge(null), Edge(Node(t, A))] read with mapNotNull {
    // it?.node?.jiraOptionFragment } gives [A].
    data class OnJiraCheckboxesField(
        val selectedOptions: SelectedOptions?
    )

    // The date is kept as the raw string from the response, and no parsing happens in this class.
    data class OnJiraDatePickerField(
        val date: String?
    )

    data class OnJiraDateTimePickerField(
        val dateTime: String?
    )

    // The isEditableInIssueView flag is nullable here, as it is on every field kind that carries
    // it.
    data class OnJiraMultipleGroupPickerField(
        val selectedGroupsConnection: SelectedGroupsConnection?,
        val isEditableInIssueView: Boolean?
    )

    data class OnJiraComponentsField(
        val selectedComponentsConnection: SelectedComponentsConnection?
    )

    // Reading searchUrl causes a deprecation warning at compile time. Whether one or many objects
    // are allowed comes from cmdbFieldConfig.multiple, not from the size of the connection.
    data class OnJiraCMDBField(
        @Deprecated(message = "No longer supported")
        val searchUrl: String?,
        val isInsightAvailable: Boolean?,
        val cmdbFieldConfig: CmdbFieldConfig?,
        val selectedCmdbObjectsConnection: SelectedCmdbObjectsConnection?
    )

    // This uses SelectedOptions1, then Edge5, then Node5. That is a separate type chain from the
    // checkboxes field, even though the shapes are identical.
    data class OnJiraMultipleSelectField(
        val selectedOptions: SelectedOptions1?
    )

    // This type is non-null and separate from the outer fragment's type property. A labels field
    // therefore carries two type strings.
    data class OnJiraLabelsField(
        val type: String,
        val selectedLabelsConnection: SelectedLabelsConnection?
    )

    data class OnJiraIssueTypeField(
        val selectedIssueType: SelectedIssueType?
    )

    data class OnJiraCascadingSelectField(
        val selectedCascadingOption: SelectedCascadingOption?
    )

    data class OnJiraFlagField(
        val flag: Flag?
    )

  data class OnJiraMultipleSelectUserPickerField(
    val selectedUsersConnection: SelectedUsersConnection?,
    val isEditableInIssueView: Boolean?,
  )

  data class OnJiraMultipleVersionPickerField(
    val selectedVersionsConnection: SelectedVersionsConnection?,
  )

  // The number is a nullable Double, so whole values such as 5 arrive as 5.0. Reading
  // isStoryPointField causes a deprecation warning.
  data class OnJiraNumberField(
    val number: Double?,
    @Deprecated(message = "No longer supported")
    val isStoryPointField: Boolean?,
  )

  data class OnJiraOriginalTimeEstimateField(
    val originalEstimate: OriginalEstimate?,
  )

  data class OnJiraParentIssueField(
    val parentIssue: ParentIssue?,
  )

  // This goes through SelectedUsersConnection1, then Edge8, then Node8, not the chain the multiple
  // user picker uses. The isMulti flag is nullable, so callers need their own default for it.
  data class OnJiraPeopleField(
    val isMulti: Boolean?,
    val isEditableInIssueView: Boolean?,
    val selectedUsersConnection: SelectedUsersConnection1?,
  )

  data class OnJiraPriorityField(
    val selectedPriority: SelectedPriority?,
  )

  data class OnJiraProjectField(
    val project: Project?,
  )

  data class OnJiraRadioSelectField(
    val selectedOption: SelectedOption?,
  )

  data class OnJiraResolutionField(
    val selectedResolution: SelectedResolution?,
  )

  data class OnJiraRichTextField(
    val renderer: String?,
    val richText: RichText?,
  )

    data class OnJiraSingleGroupPickerField(
        val selectedGroup: SelectedGroup?,
    )

    // This is the one On... class whose payload is non-null. A status field that is present must
    // carry a Status.
    data class OnJiraStatusField(
        val status: Status,
    )

    // The text may be null while type is always required.
    data class OnJiraSingleLineTextField(
        val text: String?,
        val type: String,
    )

    data class OnJiraSingleSelectField(
        val selectedFieldOption: SelectedFieldOption?,
    )

    data class OnJiraSingleSelectUserPickerField(
        val user: User?,
        val isEditableInIssueView: Boolean?,
    )

    data class OnJiraSingleVersionPickerField(
        val selectedVersion: SelectedVersion?,
    )

    data class OnJiraSprintField(
        val selectedSprintsConnection: SelectedSprintsConnection?,
    )

    // The three service-management classes carry __typename plus a fragment directly at this
    // level, with no intermediate value property.
    data class OnJiraServiceManagementApprovalField(
        val __typename: String,
        val jSMApprovalsFragment: JSMApprovalsFragment,
    )

    data class OnJiraServiceManagementMajorIncidentField(
        val __typename: String,
        val jiraMajorIncidentFragment: JiraMajorIncidentFragment,
    )

    data class OnJiraServiceManagementRespondersField(
        val __typename: String,
        val jSMRespondersFragment: JSMRespondersFragment,
    )

  /**
   * Data holder for the [[ParentIssue]] selection set
   */
  public data class ParentIssue(
    public val __typename: String,
    public val issueFragment: IssueFragment
  )

  /**
   * Data holder for the [[Project]] selection set
   */
  public data class Project(
    public val __typename: String,
    public val jiraProjectFragment: JiraProjectFragment
  )

  /**
   * Data holder for the [[RichText]] selection set
   */
  public data class RichText(
    public val adfValue: AdfValue?
  )

  /**
   * Data holder for the [[OriginalEstimate]] selection set
   */
  public data class OriginalEstimate(
    public val __typename: String,
    public val jiraEstimateFragment: JiraEstimateFragment
  )

  /**
   * Data holder for the [[RemainingEstimate]] selection set
   */
  public data class RemainingEstimate(
    public val __typename: String,
    public val jiraEstimateFragment: JiraEstimateFragment
  )

  /**
   * Data holder for the [[OnJiraTimeTrackingField]] selection set
   */
  public data class OnJiraTimeTrackingField(
    public val originalEstimate: OriginalEstimate1?,
    public val remainingEstimate: RemainingEstimate?,
    public val timeSpent: TimeSpent?
  )

  /**
   * Data holder for the [[OnJiraUrlField]] selection set
   */
  public data class OnJiraUrlField(
    public val uri: String?
  )

  /**
   * Data holder for the [[OriginalEstimate1]] selection set
   */
  public data class OriginalEstimate1(
    public val __typename: String,
    public val jiraEstimateFragment: JiraEstimateFragment
  )

  /**
   * Data holder for the [[SelectedCascadingOption]] selection set
   */
  public data class SelectedCascadingOption(
    public val __typename: String,
    public val jiraCascadingOptionFragment: JiraCascadingOptionFragment
  )

  // The radio select field and the single select field both end in JiraOptionFragment, but through
  // distinct types (SelectedOption and SelectedFieldOption).
  data class SelectedOption(
    val __typename: String,
    val jiraOptionFragment: JiraOptionFragment
  )

  data class SelectedFieldOption(
    val __typename: String,
    val jiraOptionFragment: JiraOptionFragment
  )

  data class SelectedGroup(
    val __typename: String,
    val jiraGroupFragment: JiraGroupFragment
  )

  data class SelectedIssueType(
    val __typename: String,
    val jiraIssueTypeFragment: JiraIssueTypeFragment
  )

  // There are three nullable layers: the list, each Edge in it, and each Edge's node. A null edges
  // list and an empty list are different values here, so callers must treat both as having no
  // selection.
  data class SelectedOptions(
    val edges: List<JiraIssueFieldFragment.Edge?>?
  )

  data class SelectedCmdbObjectsConnection(
    val edges: List<JiraIssueFieldFragment.Edge1?>?
  )

  data class SelectedComponentsConnection(
    val edges: List<JiraIssueFieldFragment.Edge2?>?
  )

  data class SelectedLabelsConnection(
    val edges: List<JiraIssueFieldFragment.Edge3?>?
  )

  data class SelectedGroupsConnection(
    val edges: List<JiraIssueFieldFragment.Edge4?>?
  )

  data class SelectedOptions1(
    val edges: List<JiraIssueFieldFragment.Edge5?>?
  )

  data class SelectedPriority(
    val __typename: String,
    val jiraPriorityFragment: JiraPriorityFragment
  )

  data class SelectedResolution(
    val __typename: String,
    val jiraResolutionFragment: JiraResolutionFragment
  )

  // Sprint nodes are reached through Edge9 and Node9.
  data class SelectedSprintsConnection(
    val edges: List<Edge9?>?
  )

  data class SelectedUsersConnection(
    val edges: List<Edge6?>?
  )

  data class SelectedUsersConnection1(
    val edges: List<Edge8?>?
  )

  data class SelectedVersion(
    val __typename: String,
    val jiraVersionFragment: JiraVersionFragment
  )

  data class SelectedVersionsConnection(
    val edges: List<Edge7?>?
  )

  // The wrapped fragment is non-null, so every present status carries full status data.
  data class Status(
    val __typename: String,
    val jiraStatusFragment: JiraStatusFragment
  )

  // This has the same shape as OriginalEstimate, OriginalEstimate1 and RemainingEstimate. They are
  // distinct types, so one cannot be assigned to another without copying the fragment across.
  data class TimeSpent(
    val __typename: String,
    val jiraEstimateFragment: JiraEstimateFragment
  )

  // This is the single selected user for the single select user picker. When it is null, no user
  // is held.
  data class User(
    val __typename: String,
    val jiraUserFragment: JiraUserFragment
  )
}
