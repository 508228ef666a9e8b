/*
 * Describes, as Apollo runtime selection data, the shape read from any issue field object: four
 * common scalars, then one inline fragment per concrete field type, each reaching the nested
 * objects that type exposes. The public __root list is the entry point. It reaches the private
 * per-type lists named __onX, and those reach connection, edge and node lists in turn. Nested
 * objects are read by spreading another selections object's __root under a type condition, so the
 * tree continues into those objects. Object properties initialize top to bottom, so each list is
 * declared after every list it references.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.Date
import com.atlassian.android.jira.agql.graphql.type.DateTime
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLFloat
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JSON
import com.atlassian.android.jira.agql.graphql.type.JiraADF
import com.atlassian.android.jira.agql.graphql.type.JiraCascadingOption
import com.atlassian.android.jira.agql.graphql.type.JiraCmdbFieldConfig
import com.atlassian.android.jira.agql.graphql.type.JiraCmdbObject
import com.atlassian.android.jira.agql.graphql.type.JiraCmdbObjectConnection
import com.atlassian.android.jira.agql.graphql.type.JiraCmdbObjectEdge
import com.atlassian.android.jira.agql.graphql.type.JiraComponent
import com.atlassian.android.jira.agql.graphql.type.JiraComponentConnection
import com.atlassian.android.jira.agql.graphql.type.JiraComponentEdge
import com.atlassian.android.jira.agql.graphql.type.JiraEstimate
import com.atlassian.android.jira.agql.graphql.type.JiraFlag
import com.atlassian.android.jira.agql.graphql.type.JiraGroup
import com.atlassian.android.jira.agql.graphql.type.JiraGroupConnection
import com.atlassian.android.jira.agql.graphql.type.JiraGroupEdge
import com.atlassian.android.jira.agql.graphql.type.JiraIssue
import com.atlassian.android.jira.agql.graphql.type.JiraIssueType
import com.atlassian.android.jira.agql.graphql.type.JiraLabel
import com.atlassian.android.jira.agql.graphql.type.JiraLabelConnection
import com.atlassian.android.jira.agql.graphql.type.JiraLabelEdge
import com.atlassian.android.jira.agql.graphql.type.JiraOption
import com.atlassian.android.jira.agql.graphql.type.JiraOptionConnection
import com.atlassian.android.jira.agql.graphql.type.JiraOptionEdge
import com.atlassian.android.jira.agql.graphql.type.JiraPriority
import com.atlassian.android.jira.agql.graphql.type.JiraProject
import com.atlassian.android.jira.agql.graphql.type.JiraResolution
import com.atlassian.android.jira.agql.graphql.type.JiraRichText
import com.atlassian.android.jira.agql.graphql.type.JiraSprint
import com.atlassian.android.jira.agql.graphql.type.JiraSprintConnection
import com.atlassian.android.jira.agql.graphql.type.JiraSprintEdge
import com.atlassian.android.jira.agql.graphql.type.JiraStatus
import com.atlassian.android.jira.agql.graphql.type.JiraUserConnection
import com.atlassian.android.jira.agql.graphql.type.JiraUserEdge
import com.atlassian.android.jira.agql.graphql.type.JiraVersion
import com.atlassian.android.jira.agql.graphql.type.JiraVersionConnection
import com.atlassian.android.jira.agql.graphql.type.JiraVersionEdge
import com.atlassian.android.jira.agql.graphql.type.User

/**
 * Holds only immutable lists, built once when the object is first accessed. That first access
 * builds every list here and starts initialization of each other selections object spread below,
 * such as IssueFragmentSelections. If one of those objects read back into this one while this one
 * was still initializing, it would see an unfinished null value, so references between selections
 * objects must not form a cycle.
 */
object JiraIssueFieldFragmentSelections {
    /**
     * Selection set under parentIssue: __typename first, then the issue fields from
     * IssueFragmentSelections, applied only when the returned __typename is JiraIssue. The
     * non-null __typename lets the reader choose the matching fragment; an object with any other
     * __typename contributes only that one key.
     */
    private val __parentIssue = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraIssue",
            possibleTypes = listOf("JiraIssue")
        )
            .selections(IssueFragmentSelections.__root)
            .build()
    )

    /**
     * Extra fields read when the issue field's __typename is JiraParentIssueField. parentIssue has
     * a nullable type, so an issue without a parent yields null here and the nested selections are
     * not read.
     */
    private val __onJiraParentIssueField = listOf(
        CompiledField.Builder(
            name = "parentIssue",
            type = JiraIssue.type
        )
            .selections(__parentIssue)
            .build()
    )

    /**
     * Cascading option contents come from JiraCascadingOptionFragmentSelections under a
     * JiraCascadingOption condition, using the same __typename-then-fragment pattern as the parent
     * issue list.
     */
    private val __cascadingOption = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraCascadingOption",
            possibleTypes = listOf("JiraCascadingOption")
        )
            .selections(JiraCascadingOptionFragmentSelections.__root)
            .build()
    )

    /**
     * The schema field cascadingOption is requested under the alias selectedCascadingOption. The
     * server resolves cascadingOption, but the response carries the value under the alias key, and
     * anything reading the result must use that key.
     */
    private val __onJiraCascadingSelectField = listOf(
        CompiledField.Builder(
            name = "cascadingOption",
            type = JiraCascadingOption.type
        )
            .alias("selectedCascadingOption")
            .selections(__cascadingOption)
            .build()
    )

    /**
     * Node selection for checkbox options. __node5, __selectedOption and __fieldOption have the
     * same content but are separate lists, so an edit to this one leaves them unchanged.
     */
    private val __node = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraOption",
            possibleTypes = listOf("JiraOption")
        )
            .selections(JiraOptionFragmentSelections.__root)
            .build()
    )

    /**
     * Each edge exposes only its node. No cursor is requested, so an edge carries no position for
     * continuing a page.
     */
    private val __edges = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraOption.type
        )
            .selections(__node)
            .build()
    )

    /**
     * edges is a list type without notNull, so the list and each edge inside it may be null. An
     * empty list means no option is selected.
     */
    private val __selectedOptions = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraOptionEdge.type.list()
        )
            .selections(__edges)
            .build()
    )

    /**
     * Checkbox selections go through a connection: selectedOptions, then edges, then node, then
     * the JiraOption fragment. selectedOptions has no arguments and no pageInfo, so the read holds
     * whatever edges the server returns for an argument-less request, with no cursor here to ask
     * for more.
     */
    private val __onJiraCheckboxesField = listOf(
        CompiledField.Builder(
            name = "selectedOptions",
            type = JiraOptionConnection.type
        )
            .selections(__selectedOptions)
            .build()
    )

    /**
     * Only the multiple flag is read from the CMDB field config. It is a nullable Boolean, so it
     * can be true, false or null.
     */
    private val __cmdbFieldConfig = listOf(
        CompiledField.Builder(
            name = "multiple",
            type = GraphQLBoolean.type
        )
            .build()
    )

    /**
     * Per-object CMDB contents come from JiraCmdbObjectFragmentSelections, applied when __typename
     * is JiraCmdbObject.
     */
    private val __node1 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraCmdbObject",
            possibleTypes = listOf("JiraCmdbObject")
        )
            .selections(JiraCmdbObjectFragmentSelections.__root)
            .build()
    )

    /**
     * Edge level of the selected CMDB objects connection; only node is read.
     */
    private val __edges1 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraCmdbObject.type
        )
            .selections(__node1)
            .build()
    )

    /**
     * Nullable list of nullable CMDB edges, the same shape as the other connections in this
     * object.
     */
    private val __selectedCmdbObjectsConnection = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraCmdbObjectEdge.type.list()
        )
            .selections(__edges1)
            .build()
    )

    /**
     * Fields read when the issue field is a JiraCMDBField: searchUrl, isInsightAvailable, the
     * config object and the selected objects connection. None of the four is marked notNull, so
     * any of them can come back null while the others still hold values.
     */
    private val __onJiraCMDBField = listOf(
        CompiledField.Builder(
            name = "searchUrl",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "isInsightAvailable",
            type = GraphQLBoolean.type
        )
            .build(),
        CompiledField.Builder(
            name = "cmdbFieldConfig",
            type = JiraCmdbFieldConfig.type
        )
            .selections(__cmdbFieldConfig)
            .build(),
        CompiledField.Builder(
            name = "selectedCmdbObjectsConnection",
            type = JiraCmdbObjectConnection.type
        )
            .selections(__selectedCmdbObjectsConnection)
            .build()
    )

    /**
     * Component nodes take their contents from JiraComponentFragmentSelections under a
     * JiraComponent condition.
     */
    private val __node2 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraComponent",
            possibleTypes = listOf("JiraComponent")
        )
            .selections(JiraComponentFragmentSelections.__root)
            .build()
    )

    /**
     * Edge level for components; only node is selected.
     */
    private val __edges2 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraComponent.type
        )
            .selections(__node2)
            .build()
    )

    /**
     * Components edges list, nullable at both the list level and the element level.
     */
    private val __selectedComponentsConnection = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraComponentEdge.type.list()
        )
            .selections(__edges2)
            .build()
    )

    /**
     * A JiraComponentsField reads its components through selectedComponentsConnection, following
     * the same connection, edges, node chain as options and CMDB objects, with no arguments on the
     * connection.
     */
    private val __onJiraComponentsField = listOf(
        CompiledField.Builder(
            name = "selectedComponentsConnection",
            type = JiraComponentConnection.type
        )
            .selections(__selectedComponentsConnection)
            .build()
    )

    /**
     * A JiraDatePickerField contributes one value of the custom Date scalar. The Kotlin type that
     * value takes depends on how the Date scalar is mapped, not on this list.
     */
    private val __onJiraDatePickerField = listOf(
        CompiledField.Builder(
            name = "date",
            type = Date.type
        )
            .build()
    )

    /**
     * Same shape as the date picker but with the DateTime scalar. The two picker types therefore
     * put their values under different response keys, date and dateTime.
     */
    private val __onJiraDateTimePickerField = listOf(
        CompiledField.Builder(
            name = "dateTime",
            type = DateTime.type
        )
            .build()
    )

    /**
     * The flag object is reduced to its nullable isFlagged Boolean.
     */
    private val __flag = listOf(
        CompiledField.Builder(
            name = "isFlagged",
            type = GraphQLBoolean.type
        )
            .build()
    )

    /**
     * flag itself is nullable, so a read can give three outcomes: a null flag, a flag whose
     * isFlagged is null, or a flag holding a Boolean.
     */
    private val __onJiraFlagField = listOf(
        CompiledField.Builder(
            name = "flag",
            type = JiraFlag.type
        )
            .selections(__flag)
            .build()
    )

    /**
     * Issue type contents come from JiraIssueTypeFragmentSelections under the JiraIssueType
     * condition.
     */
    private val __issueType = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraIssueType",
            possibleTypes = listOf("JiraIssueType")
        )
            .selections(JiraIssueTypeFragmentSelections.__root)
            .build()
    )

    /**
     * issueType is aliased to selectedIssueType. The server resolves issueType, but the value
     * appears under the alias key.
     */
    private val __onJiraIssueTypeField = listOf(
        CompiledField.Builder(
            name = "issueType",
            type = JiraIssueType.type
        )
            .alias("selectedIssueType")
            .selections(__issueType)
            .build()
    )

    /**
     * Label node contents come from JiraLabelFragmentSelections under the JiraLabel condition.
     */
    private val __node3 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraLabel",
            possibleTypes = listOf("JiraLabel")
        )
            .selections(JiraLabelFragmentSelections.__root)
            .build()
    )

    /**
     * Edge level for labels; only node is selected.
     */
    private val __edges3 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraLabel.type
        )
            .selections(__node3)
            .build()
    )

    /**
     * Labels edges list, nullable at both levels like every other edges list here.
     */
    private val __selectedLabelsConnection = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraLabelEdge.type.list()
        )
            .selections(__edges3)
            .build()
    )

    /**
     * Labels fields also select type, which __root selects as well. Both use the same response
     * key, the same schema field and no arguments, so GraphQL field merging turns them into one
     * value. Different arguments on either selection would make the two conflict.
     */
    private val __onJiraLabelsField = listOf(
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "selectedLabelsConnection",
            type = JiraLabelConnection.type
        )
            .selections(__selectedLabelsConnection)
            .build()
    )

    /**
     * Group node contents come from JiraGroupFragmentSelections under the JiraGroup condition.
     */
    private val __node4 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraGroup",
            possibleTypes = listOf("JiraGroup")
        )
            .selections(JiraGroupFragmentSelections.__root)
            .build()
    )

    /**
     * Edge level for groups; only node is selected.
     */
    private val __edges4 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraGroup.type
        )
            .selections(__node4)
            .build()
    )

    /**
     * Groups edges list, nullable at both levels.
     */
    private val __selectedGroupsConnection = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraGroupEdge.type.list()
        )
            .selections(__edges4)
            .build()
    )

    /**
     * Multiple group picker: groups come through a connection, with isEditableInIssueView beside
     * it. The multiple user picker, single user picker and people field lists also select that
     * Boolean, each inside its own type condition, so one key name carries a value for each of
     * those types.
     */
    private val __onJiraMultipleGroupPickerField = listOf(
        CompiledField.Builder(
            name = "selectedGroupsConnection",
            type = JiraGroupConnection.type
        )
            .selections(__selectedGroupsConnection)
            .build(),
        CompiledField.Builder(
            name = "isEditableInIssueView",
            type = GraphQLBoolean.type
        )
            .build()
    )

    /**
     * Same content as __node, but used for JiraMultipleSelectField instead of checkboxes.
     */
    private val __node5 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraOption",
            possibleTypes = listOf("JiraOption")
        )
            .selections(JiraOptionFragmentSelections.__root)
            .build()
    )

    /**
     * Edge level for multiple-select options; only node.
     */
    private val __edges5 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraOption.type
        )
            .selections(__node5)
            .build()
    )

    /**
     * Multiple-select edges list, nullable at both levels.
     */
    private val __selectedOptions1 = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraOptionEdge.type.list()
        )
            .selections(__edges5)
            .build()
    )

    /**
     * A JiraMultipleSelectField reads selectedOptions exactly as a JiraCheckboxesField does. The
     * two share a response key and shape but are told apart only by the enclosing type condition.
     */
    private val __onJiraMultipleSelectField = listOf(
        CompiledField.Builder(
            name = "selectedOptions",
            type = JiraOptionConnection.type
        )
            .selections(__selectedOptions1)
            .build()
    )

    /**
     * User nodes use the abstract User type as typeCondition and list three concrete types as
     * possibleTypes. The fragment applies when the returned __typename is one of those; for
     * example, CustomerUser matches, while the name User itself, or any name outside the list,
     * does not.
     */
    private val __node6 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "User",
            possibleTypes = listOf("AppUser", "AtlassianAccountUser", "CustomerUser")
        )
            .selections(JiraUserFragmentSelections.__root)
            .build()
    )

    /**
     * node is typed as the User interface, so the concrete kind of user is known only from
     * __typename at read time.
     */
    private val __edges6 = listOf(
        CompiledField.Builder(
            name = "node",
            type = User.type
        )
            .selections(__node6)
            .build()
    )

    /**
     * User edges list for the multiple user picker, nullable at both levels.
     */
    private val __selectedUsersConnection = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraUserEdge.type.list()
        )
            .selections(__edges6)
            .build()
    )

    /**
     * Multiple user picker: users come through selectedUsersConnection, plus the
     * isEditableInIssueView Boolean.
     */
    private val __onJiraMultipleSelectUserPickerField = listOf(
        CompiledField.Builder(
            name = "selectedUsersConnection",
            type = JiraUserConnection.type
        )
            .selections(__selectedUsersConnection)
            .build(),
        CompiledField.Builder(
            name = "isEditableInIssueView",
            type = GraphQLBoolean.type
        )
            .build()
    )

    /**
     * Version node contents come from JiraVersionFragmentSelections under the JiraVersion
     * condition.
     */
    private val __node7 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraVersion",
            possibleTypes = listOf("JiraVersion")
        )
            .selections(JiraVersionFragmentSelections.__root)
            .build()
    )

    /**
     * Edge level for versions; only node is selected.
     */
    private val __edges7 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraVersion.type
        )
            .selections(__node7)
            .build()
    )

    /**
     * Versions edges list, nullable at both levels.
     */
    private val __selectedVersionsConnection = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraVersionEdge.type.list()
        )
            .selections(__edges7)
            .build()
    )

    /**
     * A JiraMultipleVersionPickerField reads versions through selectedVersionsConnection with no
     * paging arguments.
     */
    private val __onJiraMultipleVersionPickerField = listOf(
        CompiledField.Builder(
            name = "selectedVersionsConnection",
            type = JiraVersionConnection.type
        )
            .selections(__selectedVersionsConnection)
            .build()
    )

    /**
     * number is a GraphQLFloat, so a value such as 2.5 is read without rounding. isStoryPointField
     * comes back in the same object as a separate nullable Boolean.
     */
    private val __onJiraNumberField = listOf(
        CompiledField.Builder(
            name = "number",
            type = GraphQLFloat.type
        )
            .build(),
        CompiledField.Builder(
            name = "isStoryPointField",
            type = GraphQLBoolean.type
        )
            .build()
    )

    /**
     * Estimate contents for the standalone original-estimate field come from
     * JiraEstimateFragmentSelections.
     */
    private val __originalEstimate = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraEstimate",
            possibleTypes = listOf("JiraEstimate")
        )
            .selections(JiraEstimateFragmentSelections.__root)
            .build()
    )

    /**
     * JiraOriginalTimeEstimateField carries only originalEstimate. JiraTimeTrackingField below
     * reads the same JiraEstimate contents under the same response key, and the enclosing type
     * condition is the only thing that tells the two apart.
     */
    private val __onJiraOriginalTimeEstimateField = listOf(
        CompiledField.Builder(
            name = "originalEstimate",
            type = JiraEstimate.type
        )
            .selections(__originalEstimate)
            .build()
    )

    /**
     * Same content as __node6, kept as a separate list for the people field.
     */
    private val __node8 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "User",
            possibleTypes = listOf("AppUser", "AtlassianAccountUser", "CustomerUser")
        )
            .selections(JiraUserFragmentSelections.__root)
            .build()
    )

    /**
     * Edge level for people field users; only node.
     */
    private val __edges8 = listOf(
        CompiledField.Builder(
            name = "node",
            type = User.type
        )
            .selections(__node8)
            .build()
    )

    /**
     * People field edges list, nullable at both levels.
     */
    private val __selectedUsersConnection1 = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraUserEdge.type.list()
        )
            .selections(__edges8)
            .build()
    )

    /**
     * The people field reads isMulti, isEditableInIssueView and the users connection. Nothing here
     * ties the number of edges to isMulti; each value comes back from the server on its own.
     */
    private val __onJiraPeopleField = listOf(
        CompiledField.Builder(
            name = "isMulti",
            type = GraphQLBoolean.type
        )
            .build(),
        CompiledField.Builder(
            name = "isEditableInIssueView",
            type = GraphQLBoolean.type
        )
            .build(),
        CompiledField.Builder(
            name = "selectedUsersConnection",
            type = JiraUserConnection.type
        )
            .selections(__selectedUsersConnection1)
            .build()
    )

    /**
     * Priority contents come from JiraPriorityFragmentSelections under the JiraPriority condition.
     */
    private val __priority = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraPriority",
            possibleTypes = listOf("JiraPriority")
        )
            .selections(JiraPriorityFragmentSelections.__root)
            .build()
    )

    /**
     * priority is aliased to selectedPriority, so the value appears under the alias key.
     */
    private val __onJiraPriorityField = listOf(
        CompiledField.Builder(
            name = "priority",
            type = JiraPriority.type
        )
            .alias("selectedPriority")
            .selections(__priority)
            .build()
    )

    /**
     * Project contents come from JiraProjectFragmentSelections under the JiraProject condition.
     */
    private val __project = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraProject",
            possibleTypes = listOf("JiraProject")
        )
            .selections(JiraProjectFragmentSelections.__root)
            .build()
    )

    /**
     * project is nullable and has no alias, so its response key is project.
     */
    private val __onJiraProjectField = listOf(
        CompiledField.Builder(
            name = "project",
            type = JiraProject.type
        )
            .selections(__project)
            .build()
    )

    /**
     * Option contents for a radio select, the same content as the other JiraOption lists.
     */
    private val __selectedOption = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraOption",
            possibleTypes = listOf("JiraOption")
        )
            .selections(JiraOptionFragmentSelections.__root)
            .build()
    )

    /**
     * A radio select holds one option directly rather than a connection, so there are no edges or
     * node levels here.
     */
    private val __onJiraRadioSelectField = listOf(
        CompiledField.Builder(
            name = "selectedOption",
            type = JiraOption.type
        )
            .selections(__selectedOption)
            .build()
    )

    /**
     * Resolution contents come from JiraResolutionFragmentSelections under the JiraResolution
     * condition.
     */
    private val __resolution = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraResolution",
            possibleTypes = listOf("JiraResolution")
        )
            .selections(JiraResolutionFragmentSelections.__root)
            .build()
    )

    /**
     * resolution is aliased to selectedResolution; the server resolves resolution, and readers see
     * the alias key.
     */
    private val __onJiraResolutionField = listOf(
        CompiledField.Builder(
            name = "resolution",
            type = JiraResolution.type
        )
            .alias("selectedResolution")
            .selections(__resolution)
            .build()
    )

    /**
     * Only json is read from the ADF value. JSON is a custom scalar, so the whole document arrives
     * as one value, not as typed subfields, and its runtime shape depends on how that scalar is
     * mapped.
     */
    private val __adfValue = listOf(
        CompiledField.Builder(
            name = "json",
            type = JSON.type
        )
            .build()
    )

    /**
     * The path runs richText, then adfValue, then json. Both object levels are nullable, and a
     * null at either level ends the chain.
     */
    private val __richText = listOf(
        CompiledField.Builder(
            name = "adfValue",
            type = JiraADF.type
        )
            .selections(__adfValue)
            .build()
    )

    /**
     * The rich text field reads renderer beside the document; both are nullable.
     */
    private val __onJiraRichTextField = listOf(
        CompiledField.Builder(
            name = "renderer",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "richText",
            type = JiraRichText.type
        )
            .selections(__richText)
            .build()
    )

    /**
     * Group contents for the single group picker, the same content as __node4.
     */
    private val __selectedGroup = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraGroup",
            possibleTypes = listOf("JiraGroup")
        )
            .selections(JiraGroupFragmentSelections.__root)
            .build()
    )

    /**
     * A single group picker holds one group directly as selectedGroup, with no connection levels.
     */
    private val __onJiraSingleGroupPickerField = listOf(
        CompiledField.Builder(
            name = "selectedGroup",
            type = JiraGroup.type
        )
            .selections(__selectedGroup)
            .build()
    )

    /**
     * Single-line text reads text, plus type, which merges with the identical type selection in
     * __root, as in the labels list.
     */
    private val __onJiraSingleLineTextField = listOf(
        CompiledField.Builder(
            name = "text",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * Option contents for a single select, the same content as the other JiraOption lists.
     */
    private val __fieldOption = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraOption",
            possibleTypes = listOf("JiraOption")
        )
            .selections(JiraOptionFragmentSelections.__root)
            .build()
    )

    /**
     * fieldOption is aliased to selectedFieldOption, so readers find the option under the alias
     * key.
     */
    private val __onJiraSingleSelectField = listOf(
        CompiledField.Builder(
            name = "fieldOption",
            type = JiraOption.type
        )
            .alias("selectedFieldOption")
            .selections(__fieldOption)
            .build()
    )

    /**
     * User contents for the single user picker, with the same three possible concrete user types
     * as the connection nodes.
     */
    private val __user = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "User",
            possibleTypes = listOf("AppUser", "AtlassianAccountUser", "CustomerUser")
        )
            .selections(JiraUserFragmentSelections.__root)
            .build()
    )

    /**
     * A single user picker reads user directly as the User interface, with isEditableInIssueView
     * beside it.
     */
    private val __onJiraSingleSelectUserPickerField = listOf(
        CompiledField.Builder(
            name = "user",
            type = User.type
        )
            .selections(__user)
            .build(),
        CompiledField.Builder(
            name = "isEditableInIssueView",
            type = GraphQLBoolean.type
        )
            .build()
    )

    /**
     * Version contents for the single version picker, the same content as __node7.
     */
    private val __version = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraVersion",
            possibleTypes = listOf("JiraVersion")
        )
            .selections(JiraVersionFragmentSelections.__root)
            .build()
    )

    /**
     * version is aliased to selectedVersion; the value appears under the alias key.
     */
    private val __onJiraSingleVersionPickerField = listOf(
        CompiledField.Builder(
            name = "version",
            type = JiraVersion.type
        )
            .alias("selectedVersion")
            .selections(__version)
            .build()
    )

    /**
     * Sprint node contents come from JiraSprintFragmentSelections under the JiraSprint condition.
     */
    private val __node9 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraSprint",
            possibleTypes = listOf("JiraSprint")
        )
            .selections(JiraSprintFragmentSelections.__root)
            .build()
    )

    /**
     * Edge level for sprints; only node is selected.
     */
    private val __edges9 = listOf(
        CompiledField.Builder(
            name = "node",
            type = JiraSprint.type
        )
            .selections(__node9)
            .build()
    )

    /**
     * Sprints edges list, nullable at both levels.
     */
    private val __selectedSprintsConnection = listOf(
        CompiledField.Builder(
            name = "edges",
            type = JiraSprintEdge.type.list()
        )
            .selections(__edges9)
            .build()
    )

    /**
     * A JiraSprintField reads sprints through selectedSprintsConnection with no paging arguments.
     */
    private val __onJiraSprintField = listOf(
        CompiledField.Builder(
            name = "selectedSprintsConnection",
            type = JiraSprintConnection.type
        )
            .selections(__selectedSprintsConnection)
            .build()
    )

    /**
     * Status contents come from JiraStatusFragmentSelections under the JiraStatus condition.
     */
    private val __status = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraStatus",
            possibleTypes = listOf("JiraStatus")
        )
            .selections(JiraStatusFragmentSelections.__root)
            .build()
    )

    /**
     * status is the only nested object field in this object marked notNull. Once the
     * JiraStatusField condition matches, the status is declared as always present, and a null
     * there breaks that declared type.
     */
    private val __onJiraStatusField = listOf(
        CompiledField.Builder(
            name = "status",
            type = JiraStatus.type.notNull()
        )
            .selections(__status)
            .build()
    )

    /**
     * Estimate contents for time tracking's originalEstimate. __remainingEstimate and __timeSpent
     * have the same content but are separate lists.
     */
    private val __originalEstimate1 = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraEstimate",
            possibleTypes = listOf("JiraEstimate")
        )
            .selections(JiraEstimateFragmentSelections.__root)
            .build()
    )

    /**
     * Estimate contents for remainingEstimate, the same fragment as the other estimate lists.
     */
    private val __remainingEstimate = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraEstimate",
            possibleTypes = listOf("JiraEstimate")
        )
            .selections(JiraEstimateFragmentSelections.__root)
            .build()
    )

    /**
     * Estimate contents for timeSpent, the same fragment as the other estimate lists.
     */
    private val __timeSpent = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraEstimate",
            possibleTypes = listOf("JiraEstimate")
        )
            .selections(JiraEstimateFragmentSelections.__root)
            .build()
    )

    /**
     * Time tracking reads three nullable JiraEstimate objects, each with its own selection list.
     * The lists hold the same content but are separate objects, so an edit to one leaves the other
     * two and __originalEstimate unchanged.
     */
    private val __onJiraTimeTrackingField = listOf(
        CompiledField.Builder(
            name = "originalEstimate",
            type = JiraEstimate.type
        )
            .selections(__originalEstimate1)
            .build(),
        CompiledField.Builder(
            name = "remainingEstimate",
            type = JiraEstimate.type
        )
            .selections(__remainingEstimate)
            .build(),
        CompiledField.Builder(
            name = "timeSpent",
            type = JiraEstimate.type
        )
            .selections(__timeSpent)
            .build()
    )

    /**
     * The URL field reads one nullable string whose key is uri.
     */
    private val __onJiraUrlField = listOf(
        CompiledField.Builder(
            name = "uri",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * Adds no fields of its own: it repeats __typename and spreads
     * JiraMajorIncidentFragmentSelections under the same JiraServiceManagementMajorIncidentField
     * condition that __root already applies. The inner condition therefore matches whenever this
     * list is reached.
     */
    private val __onJiraServiceManagementMajorIncidentField = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraServiceManagementMajorIncidentField",
            possibleTypes = listOf("JiraServiceManagementMajorIncidentField")
        )
            .selections(JiraMajorIncidentFragmentSelections.__root)
            .build()
    )

    /**
     * Same pattern for approvals: JSMApprovalsFragmentSelections is spread under the
     * JiraServiceManagementApprovalField condition that already encloses this list.
     */
    private val __onJiraServiceManagementApprovalField = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraServiceManagementApprovalField",
            possibleTypes = listOf("JiraServiceManagementApprovalField")
        )
            .selections(JSMApprovalsFragmentSelections.__root)
            .build()
    )

    /**
     * Same pattern for responders: JSMRespondersFragmentSelections is spread under the
     * JiraServiceManagementRespondersField condition that already encloses this list.
     */
    private val __onJiraServiceManagementRespondersField = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraServiceManagementRespondersField",
            possibleTypes = listOf("JiraServiceManagementRespondersField")
        )
            .selections(JSMRespondersFragmentSelections.__root)
            .build()
    )

    /**
     * Every issue field object yields __typename, fieldId, type and name, all notNull. Each inline
     * fragment after them applies only when __typename equals its single possible type. For
     * example, __typename JiraNumberField matches only the JiraNumberField entry and adds number
     * and isStoryPointField, while a field type with no entry yields just the four common values.
     * This list is built last in the object, so every per-type list it references is already
     * initialized.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "fieldId",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraParentIssueField",
            possibleTypes = listOf("JiraParentIssueField")
        )
            .selections(__onJiraParentIssueField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraCascadingSelectField",
            possibleTypes = listOf("JiraCascadingSelectField")
        )
            .selections(__onJiraCascadingSelectField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraCheckboxesField",
            possibleTypes = listOf("JiraCheckboxesField")
        )
            .selections(__onJiraCheckboxesField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraCMDBField",
            possibleTypes = listOf("JiraCMDBField")
        )
            .selections(__onJiraCMDBField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraComponentsField",
            possibleTypes = listOf("JiraComponentsField")
        )
            .selections(__onJiraComponentsField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraDatePickerField",
            possibleTypes = listOf("JiraDatePickerField")
        )
            .selections(__onJiraDatePickerField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraDateTimePickerField",
            possibleTypes = listOf("JiraDateTimePickerField")
        )
            .selections(__onJiraDateTimePickerField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraFlagField",
            possibleTypes = listOf("JiraFlagField")
        )
            .selections(__onJiraFlagField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraIssueTypeField",
            possibleTypes = listOf("JiraIssueTypeField")
        )
            .selections(__onJiraIssueTypeField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraLabelsField",
            possibleTypes = listOf("JiraLabelsField")
        )
            .selections(__onJiraLabelsField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraMultipleGroupPickerField",
            possibleTypes = listOf("JiraMultipleGroupPickerField")
        )
            .selections(__onJiraMultipleGroupPickerField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraMultipleSelectField",
            possibleTypes = listOf("JiraMultipleSelectField")
        )
            .selections(__onJiraMultipleSelectField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraMultipleSelectUserPickerField",
            possibleTypes = listOf("JiraMultipleSelectUserPickerField")
        )
            .selections(__onJiraMultipleSelectUserPickerField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraMultipleVersionPickerField",
            possibleTypes = listOf("JiraMultipleVersionPickerField")
        )
            .selections(__onJiraMultipleVersionPickerField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraNumberField",
            possibleTypes = listOf("JiraNumberField")
        )
            .selections(__onJiraNumberField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraOriginalTimeEstimateField",
            possibleTypes = listOf("JiraOriginalTimeEstimateField")
        )
            .selections(__onJiraOriginalTimeEstimateField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraPeopleField",
            possibleTypes = listOf("JiraPeopleField")
        )
            .selections(__onJiraPeopleField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraPriorityField",
            possibleTypes = listOf("JiraPriorityField")
        )
            .selections(__onJiraPriorityField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraProjectField",
            possibleTypes = listOf("JiraProjectField")
        )
            .selections(__onJiraProjectField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraRadioSelectField",
            possibleTypes = listOf("JiraRadioSelectField")
        )
            .selections(__onJiraRadioSelectField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraResolutionField",
            possibleTypes = listOf("JiraResolutionField")
        )
            .selections(__onJiraResolutionField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraRichTextField",
            possibleTypes = listOf("JiraRichTextField")
        )
            .selections(__onJiraRichTextField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraSingleGroupPickerField",
            possibleTypes = listOf("JiraSingleGroupPickerField")
        )
            .selections(__onJiraSingleGroupPickerField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraSingleLineTextField",
            possibleTypes = listOf("JiraSingleLineTextField")
        )
            .selections(__onJiraSingleLineTextField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraSingleSelectField",
            possibleTypes = listOf("JiraSingleSelectField")
        )
            .selections(__onJiraSingleSelectField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraSingleSelectUserPickerField",
            possibleTypes = listOf("JiraSingleSelectUserPickerField")
        )
            .selections(__onJiraSingleSelectUserPickerField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraSingleVersionPickerField",
            possibleTypes = listOf("JiraSingleVersionPickerField")
        )
            .selections(__onJiraSingleVersionPickerField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraSprintField",
            possibleTypes = listOf("JiraSprintField")
        )
            .selections(__onJiraSprintField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraStatusField",
            possibleTypes = listOf("JiraStatusField")
        )
            .selections(__onJiraStatusField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraTimeTrackingField",
            possibleTypes = listOf("JiraTimeTrackingField")
        )
            .selections(__onJiraTimeTrackingField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraUrlField",
            possibleTypes = listOf("JiraUrlField")
        )
            .selections(__onJiraUrlField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraServiceManagementMajorIncidentField",
            possibleTypes = listOf("JiraServiceManagementMajorIncidentField")
        )
            .selections(__onJiraServiceManagementMajorIncidentField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraServiceManagementApprovalField",
            possibleTypes = listOf("JiraServiceManagementApprovalField")
        )
            .selections(__onJiraServiceManagementApprovalField)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "JiraServiceManagementRespondersField",
            possibleTypes = listOf("JiraServiceManagementRespondersField")
        )
            .selections(__onJiraServiceManagementRespondersField)
            .build()
    )
}
