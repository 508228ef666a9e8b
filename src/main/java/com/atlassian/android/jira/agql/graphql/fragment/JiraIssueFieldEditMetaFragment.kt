/*
 * Holds, as immutable data classes, the edit metadata for one issue field read from a GraphQL
 * response: its field id, whether it can be edited in the issue view, and optional blocks for
 * specific field types. __typename names the concrete field type, and each onJira property carries
 * the members that belong to one such type, so callers check which block is non-null. Option lists
 * follow a connection shape: a container holds a nullable list of nullable Edge entries, and each
 * Edge wraps a nullable Node that pairs its own __typename with a shared fragment. Every level
 * except the innermost fragment can be null, so readers must null-check from the container down to
 * the node.
 */
package com.atlassian.android.jira.agql.graphql.fragment

/**
 * Being a data class, equality, hashCode and copy are derived from every property, including the
 * nested blocks. The jiraIssueConfiguration here is nullable, unlike the one inside
 * OnJiraTimeTrackingField.
 */
data class JiraIssueFieldEditMetaFragment(
    val __typename: String,
    val fieldId: String,
    val isEditableInIssueView: Boolean?,
    val onJiraCascadingSelectField: OnJiraCascadingSelectField?,
    val onJiraCheckboxesField: OnJiraCheckboxesField?,
    val onJiraComponentsField: OnJiraComponentsField?,
    val onJiraIssueTypeField: OnJiraIssueTypeField?,
    val onJiraLabelsField: OnJiraLabelsField?,
    val onJiraMultipleGroupPickerField: OnJiraMultipleGroupPickerField?,
    val onJiraMultipleSelectField: OnJiraMultipleSelectField?,
    val onJiraMultipleSelectUserPickerField: OnJiraMultipleSelectUserPickerField?,
    val onJiraMultipleVersionPickerField: OnJiraMultipleVersionPickerField?,
    val onJiraPriorityField: OnJiraPriorityField?,
    val onJiraRadioSelectField: OnJiraRadioSelectField?,
    val onJiraSingleGroupPickerField: OnJiraSingleGroupPickerField?,
    val onJiraSingleSelectField: OnJiraSingleSelectField?,
    val onJiraSingleVersionPickerField: OnJiraSingleVersionPickerField?,
    val onJiraTimeTrackingField: OnJiraTimeTrackingField?,
    val onJiraServiceManagementRespondersField: OnJiraServiceManagementRespondersField?,
    val onJiraAffectedServicesField: OnJiraAffectedServicesField?,
    val onJiraServiceManagementOrganizationField: OnJiraServiceManagementOrganizationField?,
    val onJiraCMDBField: OnJiraCMDBField?,
    val onJiraStatusField: OnJiraStatusField?,
    val jiraIssueConfiguration: JiraIssueConfiguration?
) {
    /**
     * The numbered Edge and Node classes stay separate for each path even when their shapes match.
     * Node1, Node4, Node7 and Node8 all wrap JiraOptionFragment, yet they serve checkbox, multiple
     * select, radio and single select options, so one type cannot be passed where another is
     * expected.
     */
    data class Edge(
        val node: Node?
    )

    /**
     * The fragment is non-null, so once a node exists its cascading options data is present; only
     * the edge, the node or the list can be missing.
     */
    data class Node(
        val __typename: String,
        val jiraCascadingOptionsFragment: JiraCascadingOptionsFragment
    )

    data class Edge1(
        val node: Node1?
    )

    data class Node1(
        val __typename: String,
        val jiraOptionFragment: JiraOptionFragment
    )

    data class Edge2(
        val node: Node2?
    )

    data class Node2(
        val __typename: String,
        val jiraComponentFragment: JiraComponentFragment
    )

    data class Edge3(
        val node: Node3?
    )

    data class Node3(
        val __typename: String,
        val jiraIssueTypeFragment: JiraIssueTypeFragment
    )

    data class Edge4(
        val node: Node4?
    )

    data class Node4(
        val __typename: String,
        val jiraOptionFragment: JiraOptionFragment
    )

    data class Edge5(
        val node: Node5?
    )

    data class Node5(
        val __typename: String,
        val jiraVersionFragment: JiraVersionFragment
    )

    data class Edge6(
        val node: Node6?
    )

    data class Node6(
        val __typename: String,
        val jiraPriorityFragment: JiraPriorityFragment
    )

    data class Edge7(
        val node: Node7?
    )

    data class Node7(
        val __typename: String,
        val jiraOptionFragment: JiraOptionFragment
    )

    data class Edge8(
        val node: Node8?
    )

    data class Node8(
        val __typename: String,
        val jiraOptionFragment: JiraOptionFragment
    )

    data class Edge9(
        val node: Node9?
    )

    data class Node9(
        val __typename: String,
        val jiraVersionFragment: JiraVersionFragment
    )

    data class Edge10(
        val node: Node10?
    )

    data class Node10(
        val __typename: String,
        val jiraTransitionFragment: JiraTransitionFragment
    )

    /**
     * Because searchUrl carries a Deprecated annotation, Kotlin warns at each use. Several blocks
     * below expose only this property, so such a block is either null or holds a URL that may
     * itself be null.
     */
    data class OnJiraAffectedServicesField(
        @Deprecated(message = "Deprecated")
        val searchUrl: String?
    )

    data class OnJiraCMDBField(
        @Deprecated(message = "Deprecated")
        val searchUrl: String?
    )

    /**
     * The whole cascading options connection is marked deprecated, so reading it from Kotlin
     * raises a warning even though it is the only data this block carries.
     */
    data class OnJiraCascadingSelectField(
        @Deprecated(message = "Deprecated")
        val cascadingOptions: CascadingOptions?
    )

    data class CascadingOptions(
        val edges: List<Edge?>?
    )

    data class OnJiraCheckboxesField(
        val fieldOptions: FieldOptions?
    )

    data class FieldOptions(
        val edges: List<Edge1?>?
    )

    data class OnJiraComponentsField(
        val components: Components?
    )

    data class Components(
        val edges: List<Edge2?>?
    )

    data class OnJiraIssueTypeField(
        val issueTypes: IssueTypes?
    )

    data class IssueTypes(
        val edges: List<Edge3?>?
    )

    data class OnJiraLabelsField(
        @Deprecated(message = "Deprecated")
        val searchUrl: String?
    )

    data class OnJiraMultipleGroupPickerField(
        @Deprecated(message = "Deprecated")
        val searchUrl: String?
    )

    /**
     * The option list and the search URL sit side by side here, and either one may be null
     * independently of the other.
     */
    data class OnJiraMultipleSelectField(
        val fieldOptions: FieldOptions1?,
        @Deprecated(message = "Deprecated")
        val searchUrl: String?
    )

    data class FieldOptions1(
        val edges: List<Edge4?>?
    )

    data class OnJiraMultipleSelectUserPickerField(
        @Deprecated(message = "Deprecated")
        val searchUrl: String?
    )

    data class OnJiraMultipleVersionPickerField(
        val versions: Versions?
    )

    /**
     * Versions and Versions1 have the same shape but belong to the multiple and single version
     * pickers, reached through Edge5 and Edge9 respectively.
     */
    data class Versions(
        val edges: List<Edge5?>?
    )

    data class OnJiraPriorityField(
        val priorities: Priorities?
    )

    data class Priorities(
        val edges: List<Edge6?>?
    )

    data class OnJiraRadioSelectField(
        val fieldOptions: FieldOptions2?
    )

    data class FieldOptions2(
        val edges: List<Edge7?>?
    )

    data class OnJiraServiceManagementOrganizationField(
        @Deprecated(message = "Deprecated")
        val searchUrl: String?
    )

    data class OnJiraServiceManagementRespondersField(
        @Deprecated(message = "Deprecated")
        val searchUrl: String?
    )

    data class OnJiraSingleGroupPickerField(
        @Deprecated(message = "Deprecated")
        val searchUrl: String?
    )

    data class OnJiraSingleSelectField(
        val fieldOptions: FieldOptions3?,
        @Deprecated(message = "Deprecated")
        val searchUrl: String?
    )

    data class FieldOptions3(
        val edges: List<Edge8?>?
    )

    data class OnJiraSingleVersionPickerField(
        val versions: Versions1?
    )

    data class Versions1(
        val edges: List<Edge9?>?
    )

    data class OnJiraStatusField(
        val transitions: Transitions?
    )

    /**
     * Unlike the other containers, transitions carry a __typename and a non-null
     * OnJiraTransitionConnection, so the edges are reached through one extra level. Only the edges
     * list and its entries may be null below that level.
     */
    data class Transitions(
        val __typename: String,
        val onJiraTransitionConnection: OnJiraTransitionConnection
    )

    data class OnJiraTransitionConnection(
        val edges: List<Edge10?>?
    )

    /**
     * Time tracking supplies its configuration as a non-null fragment with its own __typename,
     * whereas the top-level jiraIssueConfiguration may be null.
     */
    data class OnJiraTimeTrackingField(
        val __typename: String,
        val jiraIssueConfiguration: JiraIssueConfiguration
    )
}
