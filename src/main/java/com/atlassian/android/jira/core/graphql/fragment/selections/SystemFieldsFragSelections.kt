/*
 * Describes, as Apollo Kotlin compiled selections, the field tree that a GraphQL fragment over an
 * issue's system fields selects: 29 nullable top-level fields, each an expanded-field wrapper.
 * Data is reached from the public __root list, which points at private per-field wrapper lists,
 * which in turn point at small per-value lists and at the __root lists of other selection objects.
 * Most wrappers combine __typename, an ExpandableField spread, an EditMeta spread and a value, and
 * some add renderedValue or allowedValues. The lists are built once, top to bottom, when the
 * object initializes, so each child list must be declared above the list that reads it.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.type.ComponentJsonBean
import com.atlassian.android.jira.core.graphql.type.ExpandedField_IssueRefJsonBean
import com.atlassian.android.jira.core.graphql.type.ExpandedField_IssueType
import com.atlassian.android.jira.core.graphql.type.ExpandedField_PriorityJsonBean
import com.atlassian.android.jira.core.graphql.type.ExpandedField_ProjectJsonBean
import com.atlassian.android.jira.core.graphql.type.ExpandedField_ResolutionJsonBean
import com.atlassian.android.jira.core.graphql.type.ExpandedField_StatusJsonBean
import com.atlassian.android.jira.core.graphql.type.ExpandedField_String
import com.atlassian.android.jira.core.graphql.type.ExpandedField_TimeTrackingJsonBean
import com.atlassian.android.jira.core.graphql.type.ExpandedField_User
import com.atlassian.android.jira.core.graphql.type.ExpandedField_VotesJsonBean
import com.atlassian.android.jira.core.graphql.type.ExpandedField_WatchersJsonBean
import com.atlassian.android.jira.core.graphql.type.ExpandedField_WorklogWithPaginationBean
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.IssueLinkJsonBean
import com.atlassian.android.jira.core.graphql.type.IssueRefJsonBean
import com.atlassian.android.jira.core.graphql.type.IssueType
import com.atlassian.android.jira.core.graphql.type.ListExpandedField_ComponentJsonBean
import com.atlassian.android.jira.core.graphql.type.ListExpandedField_IssueLinkJsonBean
import com.atlassian.android.jira.core.graphql.type.ListExpandedField_IssueRefJsonBean
import com.atlassian.android.jira.core.graphql.type.ListExpandedField_String
import com.atlassian.android.jira.core.graphql.type.ListExpandedField_VersionJsonBean
import com.atlassian.android.jira.core.graphql.type.PriorityJsonBean
import com.atlassian.android.jira.core.graphql.type.ProjectJsonBean
import com.atlassian.android.jira.core.graphql.type.ResolutionJsonBean
import com.atlassian.android.jira.core.graphql.type.StatusJsonBean
import com.atlassian.android.jira.core.graphql.type.TimeTrackingJsonBean
import com.atlassian.android.jira.core.graphql.type.User
import com.atlassian.android.jira.core.graphql.type.VersionJsonBean
import com.atlassian.android.jira.core.graphql.type.VotesJsonBean
import com.atlassian.android.jira.core.graphql.type.WatchersJsonBean
import com.atlassian.android.jira.core.graphql.type.WorklogWithPaginationBean

// ktlint:disable max-line-length
object SystemFieldsFragSelections {
    /**
     * Selection set for the object inside parent's value field. __typename comes first and is
     * declared non-null, and the IssueRefJsonBean type condition is checked against it.
     * IssueRefFragSelections.__root applies only when the object reports exactly that typename;
     * any other typename leaves just __typename selected. Kotlin runs an object's property
     * initializers top to bottom, so this list must stay above __parent, its only reader. __value5
     * holds the same two entries for subtasks but is a separate list, so editing one changes only
     * the field that owns it.
     */
    private val __value: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "IssueRefJsonBean", 
            possibleTypes = listOf("IssueRefJsonBean")
            ).selections(
            selections = IssueRefFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root parent field, typed ExpandedField_IssueRefJsonBean. Worked
     * case: a parent object returning __typename ExpandedField_IssueRefJsonBean is found in the
     * ExpandableField list (26 names) and in the EditMeta list (27 names, the extra one being
     * IssueField). Both ExpFieldSchemaFragSelections.__root and EditMetaFragSelections.__root
     * therefore apply, alongside value. value is one nullable IssueRefJsonBean whose fields come
     * from __value. A wrapper type missing from a possibleTypes list does not receive that
     * fragment's fields, so a new type must be listed in every copy of these lists in this object.
     */
    private val __parent: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = IssueRefJsonBean.type
            ).selections(
            selections = __value
          ).build())

    /**
     * Selection set for the object in project's value: __typename, then
     * ProjectFragSelections.__root when that typename is ProjectJsonBean. It is the only list here
     * that reaches ProjectFragSelections, so the fields a project carries are decided in that
     * object, not in this one. Building this list reads ProjectFragSelections.__root, and Kotlin
     * initializes that object on its first access if nothing has touched it before. When value
     * comes back null there is no object, and none of these selections are read for that response.
     */
    private val __value1: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ProjectJsonBean", 
            possibleTypes = listOf("ProjectJsonBean")
            ).selections(
            selections = ProjectFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root project field. It has three entries, while every other
     * wrapper in this object has four or more: there is no EditMeta spread, so
     * EditMetaFragSelections fields never appear under project. Trace: a returned __typename of
     * ExpandedField_ProjectJsonBean matches the ExpandableField list and gets
     * ExpFieldSchemaFragSelections.__root. That name also appears in the EditMeta lists of the
     * other wrappers, but those lists belong to other fields and have no effect here. value then
     * descends into __value1 for a single nullable ProjectJsonBean.
     */
    private val __project: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = ProjectJsonBean.type
            ).selections(
            selections = __value1
          ).build())

    /**
     * Selection set for assignee's value object: __typename plus UserFragSelections.__root,
     * applied only when __typename is User. __value3 and __value4 repeat these entries for creator
     * and reporter, each as its own list. A change to the user shape made only here would give
     * assignee a different shape from the other two user fields. listOf returns a read-only List,
     * so nothing can add to this selection through this reference once the object has initialized.
     */
    private val __value2: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "User", 
            possibleTypes = listOf("User")
            ).selections(
            selections = UserFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root assignee field, typed ExpandedField_User. A response object
     * with __typename ExpandedField_User appears in both possibleTypes lists. Its field tree is
     * therefore the union of __typename, ExpFieldSchemaFragSelections.__root,
     * EditMetaFragSelections.__root and value. If the two fragment roots select a field of the
     * same name, GraphQL merges them into one field in the result rather than returning it twice.
     * value is a single nullable User shaped by __value2; when it is null, nothing below value is
     * read.
     */
    private val __assignee: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = User.type
            ).selections(
            selections = __value2
          ).build())

    /**
     * Selection set for creator's value object, with the same two entries as __value2 and
     * __value4. __typename comes before the fragment because the fragment's type condition is
     * decided by that typename: User gets UserFragSelections.__root, and anything else gets only
     * __typename. It is declared immediately above __creator, its single reader, so it is already
     * built when that list captures it during initialization. The three user lists can be edited
     * separately, which also means they can drift apart without anything here noticing.
     */
    private val __value3: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "User", 
            possibleTypes = listOf("User")
            ).selections(
            selections = UserFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root creator field. It matches __assignee and __reporter entry
     * for entry and differs only in pointing value at __value3. Its entries are __typename, the
     * ExpandableField spread with 26 possible types, the EditMeta spread with 27, and a nullable
     * User value. Each of the three is an independent list, so adding an entry such as
     * renderedValue to one user-typed wrapper leaves the other two without it. Keeping the three
     * fields in one shape means editing all three lists.
     */
    private val __creator: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = User.type
            ).selections(
            selections = __value3
          ).build())

    /**
     * Selection set for reporter's value object, the third copy of the user shape. __typename is
     * typed GraphQLString.type.notNull(), so the field tree records it as a string every User
     * object must carry, and the fragment's type condition is compared against it. Building this
     * list reads UserFragSelections.__root again. That object is initialized no later than when
     * __value2 was built, so it is already available here. Only objects reporting User receive the
     * fragment's fields.
     */
    private val __value4: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "User", 
            possibleTypes = listOf("User")
            ).selections(
            selections = UserFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root reporter field, typed ExpandedField_User. Trace of one
     * response: reporter arrives with __typename ExpandedField_User, which is in both the
     * ExpandableField and the EditMeta list, so both fragment roots apply. value then holds an
     * object with __typename User, which meets the User condition in __value4 and receives
     * UserFragSelections.__root. Had value carried any other typename, only __typename would be
     * selected under it. The root reporter field is not declared non-null, so a null reporter
     * skips this list entirely.
     */
    private val __reporter: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = User.type
            ).selections(
            selections = __value4
          ).build())

    /**
     * Selection set applied to every element of subtasks' value list, not to the list itself. For
     * a list of three issue references, the two entries are applied three times; for an empty
     * list, zero times; a null element has no object and is skipped. Each element must report
     * __typename IssueRefJsonBean for IssueRefFragSelections.__root to apply. It has the same
     * entries as __value under parent but is a distinct list, so the single and list forms of
     * issue references can be changed independently.
     */
    private val __value5: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "IssueRefJsonBean", 
            possibleTypes = listOf("IssueRefJsonBean")
            ).selections(
            selections = IssueRefFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root subtasks field, typed ListExpandedField_IssueRefJsonBean.
     * That name is in both possibleTypes lists, so both spreads apply. value is
     * IssueRefJsonBean.type.list(), and neither the list nor its items are wrapped in notNull.
     * value may therefore be null, may be empty, and may hold null entries. parent's value is a
     * single IssueRefJsonBean built from the same fragment; subtasks differs only in the list
     * wrapper and in using __value5 for each element.
     */
    private val __subtasks: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = IssueRefJsonBean.type.list()
            ).selections(
            selections = __value5
          ).build())

    /**
     * Wrapper selections for the root summary field, typed ExpandedField_String. After __typename
     * and the two spreads, it ends with value and renderedValue, both nullable GraphQLString.
     * Neither has a selections call, because a scalar has no sub-fields to choose. The same
     * value-plus-renderedValue tail appears for description, descriptionAdf, environment,
     * environmentAdf, created and duedate. updated, lastViewed and resolutiondate select value
     * alone, so whether renderedValue is present is decided separately in each wrapper list.
     */
    private val __summary: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
            name = "renderedValue", 
            type = GraphQLString.type
            ).build())

    /**
     * Wrapper selections for the root description field, identical in entries to __summary. value
     * and renderedValue are independent nullable strings, so a response may fill either, both or
     * neither. Nothing in this tree ties one to the other, and code reading the fragment's data
     * cannot assume renderedValue is present just because value is. ExpandedField_String matches
     * both possibleTypes lists, so both fragment roots apply here just as they do for summary.
     */
    private val __description: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
            name = "renderedValue", 
            type = GraphQLString.type
            ).build())

    /**
     * Wrapper selections for the root descriptionAdf field, kept separate from __description
     * although the entries are the same. Its value is a plain nullable GraphQLString, so whatever
     * structure the text carries is not described by this tree, and nothing is selected beneath
     * value or renderedValue. Because the field has its own list, its shape can change without
     * touching description. The two are linked only by both appearing in __root with type
     * ExpandedField_String.
     */
    private val __descriptionAdf: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
            name = "renderedValue", 
            type = GraphQLString.type
            ).build())

    /**
     * Wrapper selections for the root environment field. Its entries follow the same order as the
     * other string wrappers: __typename, the ExpandableField spread into
     * ExpFieldSchemaFragSelections.__root, the EditMeta spread into EditMetaFragSelections.__root,
     * then the two scalars. The two spreads are not alternatives. A typename listed in both
     * possibleTypes lists, as ExpandedField_String is, receives the fields of both, while a
     * typename found in only one list receives only that fragment's fields.
     */
    private val __environment: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
            name = "renderedValue", 
            type = GraphQLString.type
            ).build())

    /**
     * Wrapper selections for the root environmentAdf field. It matches __environment entry for
     * entry but is kept as its own list, as descriptionAdf is kept separate from description. Its
     * two possibleTypes lists differ only by IssueField, which is in the EditMeta list and absent
     * from the ExpandableField list. For an object reporting ExpandedField_String, that extra name
     * changes nothing about which spreads apply. value and renderedValue remain nullable strings
     * with no nested selections.
     */
    private val __environmentAdf: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
            name = "renderedValue", 
            type = GraphQLString.type
            ).build())

    /**
     * Wrapper selections for the root labels field, typed ListExpandedField_String. Its value is
     * GraphQLString.type.list(), a nullable list of nullable strings, and unlike the single-string
     * wrappers it has no renderedValue. The list items are scalars and take no selections, so
     * value is built without a selections call. Data shaped by this tree can take three distinct
     * forms: value null, value an empty list, or value a list whose items may themselves be null.
     */
    private val __labels: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = GraphQLString.type.list()
            ).build())

    /**
     * Wrapper selections for the root created field. It selects renderedValue next to value,
     * whereas __updated just below selects value alone, even though both wrappers share the type
     * ExpandedField_String and the same two spreads. Only the fields listed in each wrapper are
     * part of the tree, so a second string for updated is not requested anywhere in this object.
     * Both scalars here are nullable and carry no nested selections.
     */
    private val __created: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
            name = "renderedValue", 
            type = GraphQLString.type
            ).build())

    /**
     * Wrapper selections for the root updated field: __typename, the ExpandableField and EditMeta
     * spreads, and a single nullable string value, with no renderedValue. lastViewed and
     * resolutiondate have the same four entries. ExpandedField_String appears in both
     * possibleTypes lists, so an updated object returning that typename receives both fragment
     * roots. value is read as a plain scalar with nothing beneath it.
     */
    private val __updated: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = GraphQLString.type
            ).build())

    /**
     * Wrapper selections for the root lastViewed field; it has four entries like __updated and
     * ends in value alone. Each wrapper repeats the two long possibleTypes lists in full instead
     * of sharing one list value. The copies in this object, one pair per wrapper plus the single
     * list in __project, must therefore be kept equal by hand when a type is added or removed, and
     * nothing here checks that they match.
     */
    private val __lastViewed: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = GraphQLString.type
            ).build())

    /**
     * Wrapper selections for the root duedate field. It is one of the seven string-typed wrappers
     * that select renderedValue as well as value; its remaining entries are the shared __typename
     * and the two spreads. Both scalar fields are nullable, so value may be null while the wrapper
     * object is present. The whole duedate field may also be null, since the root field is not
     * declared non-null either.
     */
    private val __duedate: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
            name = "renderedValue", 
            type = GraphQLString.type
            ).build())

    /**
     * Wrapper selections for the root resolutiondate field, selecting value only. It is the last
     * string wrapper in declaration order. The wrappers after it are for object-valued fields, and
     * each pairs a wrapper with one or two small per-value lists declared just before it. Here
     * value is a scalar, so there is no per-value list.
     */
    private val __resolutiondate: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = GraphQLString.type
            ).build())

    /**
     * Selection set applied to each element of issueLinks' value list: __typename, then
     * IssueLinkFragSelections.__root when that typename is IssueLinkJsonBean. For five links it is
     * applied five times, and a null element is skipped. It is the only list in this object that
     * reaches IssueLinkFragSelections, so the fields of a link are defined in that object rather
     * than here. It must stay above __issueLinks, which reads it during initialization.
     */
    private val __value17: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "IssueLinkJsonBean", 
            possibleTypes = listOf("IssueLinkJsonBean")
            ).selections(
            selections = IssueLinkFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root issueLinks field, typed ListExpandedField_IssueLinkJsonBean,
     * which is in both possibleTypes lists. value is IssueLinkJsonBean.type.list(), with neither
     * the list nor its items non-null, so the fragment's data holds a nullable list of nullable
     * links. Structurally it mirrors __subtasks: a list wrapper type, both spreads, and a list
     * value whose elements are shaped by a per-element list declared just above.
     */
    private val __issueLinks: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = IssueLinkJsonBean.type.list()
            ).selections(
            selections = __value17
          ).build())

    /**
     * Selection set for the single object in votes' value: __typename, then
     * VotesFragSelections.__root when that typename is VotesJsonBean. No other list in this object
     * points at VotesFragSelections, so that object alone defines what a votes value carries. If
     * the object reports another typename, only __typename is selected. If value is null, this
     * list is not used for that response.
     */
    private val __value18: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "VotesJsonBean", 
            possibleTypes = listOf("VotesJsonBean")
            ).selections(
            selections = VotesFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root votes field, typed ExpandedField_VotesJsonBean. Trace: a
     * returned typename of ExpandedField_VotesJsonBean is in both possibleTypes lists, so
     * ExpFieldSchemaFragSelections.__root and EditMetaFragSelections.__root both apply. value is a
     * single nullable VotesJsonBean, not a list, and descends into __value18. Unlike the
     * option-style wrappers further down, this wrapper has no allowedValues entry.
     */
    private val __votes: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = VotesJsonBean.type
            ).selections(
            selections = __value18
          ).build())

    /**
     * Selection set for the single object in watches' value: __typename, then
     * WatchersFragSelections.__root when that typename is WatchersJsonBean. The root field is
     * named watches while the value type is WatchersJsonBean. The fragment is matched on the type
     * name in typeCondition, not on the field name, so renaming the field in __root would not
     * affect this list.
     */
    private val __value19: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "WatchersJsonBean", 
            possibleTypes = listOf("WatchersJsonBean")
            ).selections(
            selections = WatchersFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root watches field, typed ExpandedField_WatchersJsonBean. Both
     * spreads apply to that typename, and value is one nullable WatchersJsonBean shaped by
     * __value19. Like votes, it has no allowedValues list, so only the current value and the two
     * fragment roots describe the field. The root field itself is nullable, so the whole subtree
     * may be absent.
     */
    private val __watches: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = WatchersJsonBean.type
            ).selections(
            selections = __value19
          ).build())

    /**
     * Selection set for worklogs' value object: __typename, then WorklogsFragSelections.__root
     * when that typename is WorklogWithPaginationBean. value here is one object, not a list, so
     * whatever it contains is described inside WorklogsFragSelections; this list adds only the
     * typename check in front of it. It is declared directly above __worklogs, its only reader.
     */
    private val __value20: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "WorklogWithPaginationBean", 
            possibleTypes = listOf("WorklogWithPaginationBean")
            ).selections(
            selections = WorklogsFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root worklogs field, typed
     * ExpandedField_WorklogWithPaginationBean. That typename is in both possibleTypes lists, so
     * both fragment roots apply, and value descends into __value20. As with every wrapper here,
     * the root field itself is nullable, so the whole worklogs subtree may be absent from a
     * response shaped by this tree.
     */
    private val __worklogs: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = WorklogWithPaginationBean.type
            ).selections(
            selections = __value20
          ).build())

    /**
     * Selection set for timeTracking's value object: __typename, then
     * TimeTrackingFragSelections.__root when that typename is TimeTrackingJsonBean. It is the last
     * single-object value list before the option-style fields, each of which has two per-value
     * lists, one for allowedValues and one for value.
     */
    private val __value21: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "TimeTrackingJsonBean", 
            possibleTypes = listOf("TimeTrackingJsonBean")
            ).selections(
            selections = TimeTrackingFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root timeTracking field, typed
     * ExpandedField_TimeTrackingJsonBean. It has the usual __typename, ExpandableField spread and
     * EditMeta spread, plus one nullable TimeTrackingJsonBean value shaped by __value21. Both
     * spreads apply because ExpandedField_TimeTrackingJsonBean is in both possibleTypes lists. A
     * value reporting any typename other than TimeTrackingJsonBean gets only __typename.
     */
    private val __timeTracking: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "value", 
            type = TimeTrackingJsonBean.type
            ).selections(
            selections = __value21
          ).build())

    /**
     * Selection set applied to each element of components' allowedValues list: __typename, then
     * ComponentFragSelections.__root when that typename is ComponentJsonBean. It has the same
     * entries as __value22, which serves the value list. A component object therefore carries the
     * same fields whichever list it arrives in, as long as both lists are kept alike.
     */
    private val __allowedValues: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ComponentJsonBean", 
            possibleTypes = listOf("ComponentJsonBean")
            ).selections(
            selections = ComponentFragSelections.__root
            ).build())

    /**
     * Selection set applied to each element of components' value list. It is a separate list from
     * __allowedValues even though both hold identical entries. Editing only one would make chosen
     * components and allowed components come back with different fields.
     */
    private val __value22: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ComponentJsonBean", 
            possibleTypes = listOf("ComponentJsonBean")
            ).selections(
            selections = ComponentFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root components field, typed ListExpandedField_ComponentJsonBean.
     * After __typename and both spreads, it selects two lists, allowedValues then value, each a
     * nullable ComponentJsonBean list with nullable items. Worked case: three allowed components
     * and one chosen component give three elements shaped by __allowedValues and one shaped by
     * __value22, and all four get ComponentFragSelections.__root. An empty value list selects
     * nothing beneath it.
     */
    private val __components: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "allowedValues", 
            type = ComponentJsonBean.type.list()
            ).selections(
            selections = __allowedValues
          ).build(),
            CompiledField.Builder(
            name = "value", 
            type = ComponentJsonBean.type.list()
            ).selections(
            selections = __value22
          ).build())

    /**
     * Selection set applied to each element of fixVersions' allowedValues list: __typename, then
     * VersionFragSelections.__root when that typename is VersionJsonBean. VersionFragSelections is
     * also used by __value23 and by both lists under versions, so a change in that object reaches
     * all four lists at once.
     */
    private val __allowedValues1: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "VersionJsonBean", 
            possibleTypes = listOf("VersionJsonBean")
            ).selections(
            selections = VersionFragSelections.__root
            ).build())

    /**
     * Selection set applied to each element of fixVersions' value list. Its entries are identical
     * to __allowedValues1, but it is a separate list. A version object reporting any typename
     * other than VersionJsonBean gets only __typename.
     */
    private val __value23: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "VersionJsonBean", 
            possibleTypes = listOf("VersionJsonBean")
            ).selections(
            selections = VersionFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root fixVersions field, typed ListExpandedField_VersionJsonBean.
     * Both allowedValues and value are VersionJsonBean lists without notNull, so either may be
     * null or empty. The wrapper has the same shape as __versions. The two fields share the
     * wrapper type and the version fragment but are described by separate lists, so each can be
     * edited alone.
     */
    private val __fixVersions: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "allowedValues", 
            type = VersionJsonBean.type.list()
            ).selections(
            selections = __allowedValues1
          ).build(),
            CompiledField.Builder(
            name = "value", 
            type = VersionJsonBean.type.list()
            ).selections(
            selections = __value23
          ).build())

    /**
     * Selection set applied to each element of issueType's allowedValues list: __typename, then
     * IssueTypeFragSelections.__root when that typename is IssueType. The condition matches the
     * schema type name IssueType, which differs from the wrapper type ExpandedField_IssueType used
     * on the root field.
     */
    private val __allowedValues2: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "IssueType", 
            possibleTypes = listOf("IssueType")
            ).selections(
            selections = IssueTypeFragSelections.__root
            ).build())

    /**
     * Selection set for issueType's value, which is a single object, whereas allowedValues is a
     * list. Its entries match __allowedValues2, so the current issue type and each allowed one
     * carry the same IssueTypeFragSelections fields.
     */
    private val __value24: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "IssueType", 
            possibleTypes = listOf("IssueType")
            ).selections(
            selections = IssueTypeFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root issueType field, typed ExpandedField_IssueType. It pairs a
     * list, allowedValues of type IssueType.type.list(), with a single nullable IssueType value.
     * Worked case: four allowed types and one current type apply __allowedValues2 four times and
     * __value24 once. This pattern of one value plus a list of choices repeats for priority,
     * resolution and status, while components, fixVersions and versions use a list for value too.
     */
    private val __issueType: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "allowedValues", 
            type = IssueType.type.list()
            ).selections(
            selections = __allowedValues2
          ).build(),
            CompiledField.Builder(
            name = "value", 
            type = IssueType.type
            ).selections(
            selections = __value24
          ).build())

    /**
     * Selection set applied to each element of priority's allowedValues list: __typename, then
     * PriorityFragSelections.__root when that typename is PriorityJsonBean. A null element in the
     * list has no object and is skipped.
     */
    private val __allowedValues3: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "PriorityJsonBean", 
            possibleTypes = listOf("PriorityJsonBean")
            ).selections(
            selections = PriorityFragSelections.__root
            ).build())

    /**
     * Selection set for priority's single value object. Its entries match __allowedValues3, so the
     * current priority and each allowed priority expose the same fields from
     * PriorityFragSelections.
     */
    private val __value25: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "PriorityJsonBean", 
            possibleTypes = listOf("PriorityJsonBean")
            ).selections(
            selections = PriorityFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root priority field, typed ExpandedField_PriorityJsonBean. Both
     * spreads apply to that typename. allowedValues is a nullable list of nullable
     * PriorityJsonBean shaped by __allowedValues3, and value is one nullable PriorityJsonBean
     * shaped by __value25. In every wrapper in this object that has both, allowedValues comes
     * before value.
     */
    private val __priority: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "allowedValues", 
            type = PriorityJsonBean.type.list()
            ).selections(
            selections = __allowedValues3
          ).build(),
            CompiledField.Builder(
            name = "value", 
            type = PriorityJsonBean.type
            ).selections(
            selections = __value25
          ).build())

    /**
     * Selection set applied to each element of resolution's allowedValues list: __typename, then
     * ResolutionFragSelections.__root when that typename is ResolutionJsonBean. It is one of two
     * lists here that read ResolutionFragSelections; the other is __value26.
     */
    private val __allowedValues4: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ResolutionJsonBean", 
            possibleTypes = listOf("ResolutionJsonBean")
            ).selections(
            selections = ResolutionFragSelections.__root
            ).build())

    /**
     * Selection set for resolution's single value object, mirroring __allowedValues4. If value is
     * null, neither this list nor the fragment it points to is read for that response.
     */
    private val __value26: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ResolutionJsonBean", 
            possibleTypes = listOf("ResolutionJsonBean")
            ).selections(
            selections = ResolutionFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root resolution field, typed ExpandedField_ResolutionJsonBean. It
     * has the same layout as __priority: __typename, both spreads, a nullable allowedValues list
     * and a single nullable value, both built on ResolutionJsonBean. Because value is not a list,
     * the shape this tree describes holds at most one current resolution.
     */
    private val __resolution: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "allowedValues", 
            type = ResolutionJsonBean.type.list()
            ).selections(
            selections = __allowedValues4
          ).build(),
            CompiledField.Builder(
            name = "value", 
            type = ResolutionJsonBean.type
            ).selections(
            selections = __value26
          ).build())

    /**
     * Selection set applied to each element of status's allowedValues list: __typename, then
     * StatusFieldFragSelections.__root when that typename is StatusJsonBean. __value27 reads the
     * same selections object, so allowed statuses and the current status share its fields.
     */
    private val __allowedValues5: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "StatusJsonBean", 
            possibleTypes = listOf("StatusJsonBean")
            ).selections(
            selections = StatusFieldFragSelections.__root
            ).build())

    /**
     * Selection set for status's single value object, identical in entries to __allowedValues5. A
     * value reporting a typename other than StatusJsonBean gets only __typename.
     */
    private val __value27: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "StatusJsonBean", 
            possibleTypes = listOf("StatusJsonBean")
            ).selections(
            selections = StatusFieldFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root status field, typed ExpandedField_StatusJsonBean. Trace: the
     * wrapper's typename is in both possibleTypes lists, so both fragment roots apply.
     * allowedValues, a nullable StatusJsonBean list, shapes each element through __allowedValues5.
     * value, a single nullable StatusJsonBean, goes through __value27. The allowed statuses and
     * the current status therefore share one set of fields.
     */
    private val __status: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "allowedValues", 
            type = StatusJsonBean.type.list()
            ).selections(
            selections = __allowedValues5
          ).build(),
            CompiledField.Builder(
            name = "value", 
            type = StatusJsonBean.type
            ).selections(
            selections = __value27
          ).build())

    /**
     * Selection set applied to each element of versions' allowedValues list: __typename, then
     * VersionFragSelections.__root when that typename is VersionJsonBean. It has the same entries
     * as __allowedValues1 under fixVersions but is kept as a separate list.
     */
    private val __allowedValues6: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "VersionJsonBean", 
            possibleTypes = listOf("VersionJsonBean")
            ).selections(
            selections = VersionFragSelections.__root
            ).build())

    /**
     * Selection set applied to each element of versions' value list, and the last per-value list
     * in this object. It must stay above __versions, which reads it during initialization.
     */
    private val __value28: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "VersionJsonBean", 
            possibleTypes = listOf("VersionJsonBean")
            ).selections(
            selections = VersionFragSelections.__root
            ).build())

    /**
     * Wrapper selections for the root versions field, typed ListExpandedField_VersionJsonBean like
     * fixVersions. Both allowedValues and value are VersionJsonBean lists. It is the last private
     * list, so every list it depends on is already built when it is initialized, and it is itself
     * built before __root reads it.
     */
    private val __versions: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "ExpandableField", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = ExpFieldSchemaFragSelections.__root
            ).build(),
            CompiledFragment.Builder(
            typeCondition = "EditMeta", 
            possibleTypes = listOf("ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
                "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
                "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean", "ExpandedField_ProjectJsonBean",
                "ExpandedField_ResolutionJsonBean", "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
                "ExpandedField_StatusJsonBean", "ExpandedField_String", "ExpandedField_TimeTrackingJsonBean",
                "ExpandedField_User", "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
                "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean", "IssueField",
                "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
                "ListExpandedField_CustomFieldOptionJsonBean", "ListExpandedField_IssueLinkJsonBean",
                "ListExpandedField_IssueRefJsonBean", "ListExpandedField_String", "ListExpandedField_VersionJsonBean")
            ).selections(
            selections = EditMetaFragSelections.__root
            ).build(),
            CompiledField.Builder(
            name = "allowedValues", 
            type = VersionJsonBean.type.list()
            ).selections(
            selections = __allowedValues6
          ).build(),
            CompiledField.Builder(
            name = "value", 
            type = VersionJsonBean.type.list()
            ).selections(
            selections = __value28
          ).build())


    /**
     * The only public member. It lists 29 top-level fields, each an expanded-field wrapper
     * pointing at one private list above. No root field is wrapped in notNull, so any of them may
     * be null, and none sets arguments or an alias. Unlike the nested lists, this level has no
     * __typename and no type conditions, so every entry applies to whatever object the fragment is
     * used on. Reading it forces the whole object to initialize first, so all private lists are
     * built by then. ExpandedField_User serves three fields and ExpandedField_String ten.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
            name = "parent", 
            type = ExpandedField_IssueRefJsonBean.type
            ).selections(
            selections = __parent
            ).build(),
            CompiledField.Builder(
            name = "project", 
            type = ExpandedField_ProjectJsonBean.type
            ).selections(
            selections = __project
            ).build(),
            CompiledField.Builder(
            name = "assignee", 
            type = ExpandedField_User.type
            ).selections(
            selections = __assignee
            ).build(),
            CompiledField.Builder(
            name = "creator", 
            type = ExpandedField_User.type
            ).selections(
            selections = __creator
            ).build(),
            CompiledField.Builder(
            name = "reporter", 
            type = ExpandedField_User.type
            ).selections(
            selections = __reporter
            ).build(),
            CompiledField.Builder(
            name = "subtasks", 
            type = ListExpandedField_IssueRefJsonBean.type
            ).selections(
            selections = __subtasks
            ).build(),
            CompiledField.Builder(
            name = "summary", 
            type = ExpandedField_String.type
            ).selections(
            selections = __summary
            ).build(),
            CompiledField.Builder(
            name = "description", 
            type = ExpandedField_String.type
            ).selections(
            selections = __description
            ).build(),
            CompiledField.Builder(
            name = "descriptionAdf", 
            type = ExpandedField_String.type
            ).selections(
            selections = __descriptionAdf
            ).build(),
            CompiledField.Builder(
            name = "environment", 
            type = ExpandedField_String.type
            ).selections(
            selections = __environment
            ).build(),
            CompiledField.Builder(
            name = "environmentAdf", 
            type = ExpandedField_String.type
            ).selections(
            selections = __environmentAdf
            ).build(),
            CompiledField.Builder(
            name = "labels", 
            type = ListExpandedField_String.type
            ).selections(
            selections = __labels
            ).build(),
            CompiledField.Builder(
            name = "created", 
            type = ExpandedField_String.type
            ).selections(
            selections = __created
            ).build(),
            CompiledField.Builder(
            name = "updated", 
            type = ExpandedField_String.type
            ).selections(
            selections = __updated
            ).build(),
            CompiledField.Builder(
            name = "lastViewed", 
            type = ExpandedField_String.type
            ).selections(
            selections = __lastViewed
            ).build(),
            CompiledField.Builder(
            name = "duedate", 
            type = ExpandedField_String.type
            ).selections(
            selections = __duedate
            ).build(),
            CompiledField.Builder(
            name = "resolutiondate", 
            type = ExpandedField_String.type
            ).selections(
            selections = __resolutiondate
            ).build(),
            CompiledField.Builder(
            name = "issueLinks", 
            type = ListExpandedField_IssueLinkJsonBean.type
            ).selections(
            selections = __issueLinks
            ).build(),
            CompiledField.Builder(
            name = "votes", 
            type = ExpandedField_VotesJsonBean.type
            ).selections(
            selections = __votes
            ).build(),
            CompiledField.Builder(
            name = "watches", 
            type = ExpandedField_WatchersJsonBean.type
            ).selections(
            selections = __watches
            ).build(),
            CompiledField.Builder(
            name = "worklogs", 
            type = ExpandedField_WorklogWithPaginationBean.type
            ).selections(
            selections = __worklogs
            ).build(),
            CompiledField.Builder(
            name = "timeTracking", 
            type = ExpandedField_TimeTrackingJsonBean.type
            ).selections(
            selections = __timeTracking
            ).build(),
            CompiledField.Builder(
            name = "components", 
            type = ListExpandedField_ComponentJsonBean.type
            ).selections(
            selections = __components
            ).build(),
            CompiledField.Builder(
            name = "fixVersions", 
            type = ListExpandedField_VersionJsonBean.type
            ).selections(
            selections = __fixVersions
            ).build(),
            CompiledField.Builder(
            name = "issueType", 
            type = ExpandedField_IssueType.type
            ).selections(
            selections = __issueType
            ).build(),
            CompiledField.Builder(
            name = "priority", 
            type = ExpandedField_PriorityJsonBean.type
            ).selections(
            selections = __priority
            ).build(),
            CompiledField.Builder(
            name = "resolution", 
            type = ExpandedField_ResolutionJsonBean.type
            ).selections(
            selections = __resolution
            ).build(),
            CompiledField.Builder(
            name = "status", 
            type = ExpandedField_StatusJsonBean.type
            ).selections(
            selections = __status
            ).build(),
            CompiledField.Builder(
            name = "versions", 
            type = ListExpandedField_VersionJsonBean.type
            ).selections(
            selections = __versions
            ).build())
}
