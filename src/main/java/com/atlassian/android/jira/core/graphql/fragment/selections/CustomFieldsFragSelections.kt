/*
 * Declares, as Apollo compiled selection trees, which GraphQL fields a custom-fields fragment
 * reads for each kind of custom field, so that Apollo runtime code walking compiled selections,
 * such as the normalized cache, follows the same shape as the response. The public __root holds
 * one entry per kind, and each entry points to a private list that describes one element of that
 * kind. Every element list selects __typename, includes the schema and edit-metadata fragments
 * from neighbouring selection objects, and then picks allowedValues and value with types suited to
 * the kind. The private lists are declared before __root because __root holds references to them.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.type.CustomFieldOptionJsonBean
import com.atlassian.android.jira.core.graphql.type.ExpandedField_CustomFieldOptionJsonBean
import com.atlassian.android.jira.core.graphql.type.ExpandedField_Double
import com.atlassian.android.jira.core.graphql.type.ExpandedField_SLAInformationBean
import com.atlassian.android.jira.core.graphql.type.ExpandedField_String
import com.atlassian.android.jira.core.graphql.type.ExpandedField_User
import com.atlassian.android.jira.core.graphql.type.GraphQLFloat
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.ListExpandedField_CustomFieldOptionJsonBean
import com.atlassian.android.jira.core.graphql.type.ListExpandedField_String
import com.atlassian.android.jira.core.graphql.type.SLAInformationBean
import com.atlassian.android.jira.core.graphql.type.User

/**
 * Singleton whose properties are all vals built with listOf when the object is first used, so
 * every reader shares the same lists. Field and type names here are plain strings matched against
 * the response, with the field name serving as the response key since no alias is set. A misspelt
 * name therefore raises no compile error, and the walker simply looks for a key or type that never
 * appears. Only __root is visible outside; the other lists are reached through it.
 */
object CustomFieldsFragSelections {
    /**
     * Selection applied to each item of cascadingselect's allowedValues list. __typename is
     * non-null, so every option object must report its concrete type. The fragment lists only
     * "CustomFieldOptionJsonBean" as a possible type, so its fields are read only when __typename
     * equals that name; any other item yields just __typename. The fields come from
     * CFMultiOptionFragSelections.__root, whereas the option lists of multicheckboxes,
     * multiselect, radiobuttons and select use CFOptionFragSelections instead.
     */
    private val __allowedValues: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CustomFieldOptionJsonBean",
            possibleTypes = listOf(
              "CustomFieldOptionJsonBean"
            )
        ).selections(
            selections = CFMultiOptionFragSelections.__root
        ).build()
    )

    /**
     * Same content as __allowedValues, but a separate list, applied to cascadingselect's value.
     * value is a single nullable option rather than a list, so this selection is used at most once
     * per element, and not at all when value is null. Because the two lists are independent
     * objects, editing one leaves the other unchanged. If allowed and chosen options should keep
     * being read alike, both must be changed together.
     */
    private val __value: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CustomFieldOptionJsonBean",
            possibleTypes = listOf(
              "CustomFieldOptionJsonBean"
            )
        ).selections(
            selections = CFMultiOptionFragSelections.__root
        ).build()
    )

    /**
     * Describes one element of the cascadingselect list, whose declared type is
     * ExpandedField_CustomFieldOptionJsonBean. __typename comes first because the two fragments
     * that follow apply only when it names one of their possible types. For example, an element
     * typed "ExpandedField_CustomFieldOptionJsonBean" appears in both lists, so it receives the
     * schema fields, the edit-metadata fields, allowedValues and value. "IssueField" appears only
     * in the EditMeta list, so an element of that type would receive the edit-metadata fields but
     * not the schema fields. allowedValues is a nullable list of nullable options, and value is a
     * single nullable option.
     */
    private val __cascadingselect: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ExpandableField",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
              "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = CustomFieldSchemaFragSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EditMeta",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "IssueField", "ListExpandedField_AttachmentJsonBean",
              "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = EditMetaFragSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "allowedValues",
            type = CustomFieldOptionJsonBean.type.list()
        ).selections(
            selections = __allowedValues
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = CustomFieldOptionJsonBean.type
        ).selections(
            selections = __value
        ).build()
    )

    /**
     * Describes one datepicker element, declared as ExpandedField_String. Unlike the option kinds,
     * allowedValues, value and renderedValue are scalars here, so they carry no nested selections
     * and no __typename of their own. allowedValues is a nullable list of nullable strings, while
     * value and renderedValue are each a single nullable string. __datetime, __textarea and
     * __textfield have the same five entries. Each is its own listOf call with no shared base, so
     * a change meant for all string-valued kinds has to be made in every one of them.
     */
    private val __datepicker: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ExpandableField",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
              "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = CustomFieldSchemaFragSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EditMeta",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "IssueField", "ListExpandedField_AttachmentJsonBean",
              "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = EditMetaFragSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "allowedValues",
            type = GraphQLString.type.list()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "renderedValue",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Describes one datetime element and matches __datepicker entry for entry, including
     * renderedValue. The possibleTypes arrays here are written out in full rather than shared, and
     * there are fourteen copies of each across this object. A fragment is considered only for an
     * element whose __typename appears in its own copy. A type name left out of one copy therefore
     * makes elements of that type skip that fragment's fields for that kind only, while other
     * kinds still read them.
     */
    private val __datetime: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ExpandableField",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
              "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = CustomFieldSchemaFragSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EditMeta",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "IssueField", "ListExpandedField_AttachmentJsonBean",
              "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = EditMetaFragSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "allowedValues",
            type = GraphQLString.type.list()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "renderedValue",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Describes one labels element, declared as ListExpandedField_String. Here both allowedValues
     * and value are nullable lists of nullable strings, so value carries several entries rather
     * than one. For example, an issue with three labels yields a three-item string list, an issue
     * with none yields an empty list or null, and a null entry inside the list is permitted
     * because the item type is not marked non-null. There is no renderedValue, unlike the date and
     * text kinds.
     */
    private val __labels: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ExpandableField",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
              "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = CustomFieldSchemaFragSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EditMeta",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "IssueField", "ListExpandedField_AttachmentJsonBean",
              "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = EditMetaFragSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "allowedValues",
            type = GraphQLString.type.list()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.list()
        ).build()
    )

    /**
     * Selection applied to each item of multicheckboxes' allowedValues list. The numeric suffix
     * matches the owning field's position in __root counting from zero: cascadingselect is 0, so
     * multicheckboxes is 4. The same pattern gives 5, 7, 8, 12 and 13 below. The fragment fields
     * come from CFOptionFragSelections.__root and are read only for items whose __typename is
     * "CustomFieldOptionJsonBean". The content is identical to __allowedValues5, 7 and 8 and to
     * their value counterparts.
     */
    private val __allowedValues4: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CustomFieldOptionJsonBean",
            possibleTypes = listOf(
              "CustomFieldOptionJsonBean"
            )
        ).selections(
            selections = CFOptionFragSelections.__root
        ).build()
    )

    /**
     * Applied to each item of multicheckboxes' value. For this kind, value is a list of options,
     * whereas for radiobuttons and select it is a single option. Each chosen option is matched on
     * its own __typename. An item typed "CustomFieldOptionJsonBean" gets the option fragment
     * fields, and any other item contributes only __typename.
     */
    private val __value4: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CustomFieldOptionJsonBean",
            possibleTypes = listOf(
              "CustomFieldOptionJsonBean"
            )
        ).selections(
            selections = CFOptionFragSelections.__root
        ).build()
    )

    /**
     * Describes one multicheckboxes element, declared as
     * ListExpandedField_CustomFieldOptionJsonBean. The nesting goes three levels deep: a __root
     * list item, then its allowedValues or value list, then each option inside. For example, an
     * element with two ticked boxes has a two-item value list, and each item is read through
     * __value4. Both lists and their items are nullable, so a missing or null selection simply
     * leaves nothing to apply the option selection to.
     */
    private val __multicheckboxes: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ExpandableField",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
              "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = CustomFieldSchemaFragSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EditMeta",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "IssueField", "ListExpandedField_AttachmentJsonBean",
              "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = EditMetaFragSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "allowedValues",
            type = CustomFieldOptionJsonBean.type.list()
        ).selections(
            selections = __allowedValues4
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = CustomFieldOptionJsonBean.type.list()
        ).selections(
            selections = __value4
        ).build()
    )

    /**
     * Selection for each item of multiselect's allowedValues, with the same content as
     * __allowedValues4 but a distinct list. Since multiselect and multicheckboxes hold separate
     * copies, changing the option fields for only one of them makes the two kinds read their
     * options differently. CFOptionFragSelections.__root supplies the fields once __typename
     * matches "CustomFieldOptionJsonBean".
     */
    private val __allowedValues5: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CustomFieldOptionJsonBean",
            possibleTypes = listOf(
              "CustomFieldOptionJsonBean"
            )
        ).selections(
            selections = CFOptionFragSelections.__root
        ).build()
    )

    /**
     * Applied to each chosen option in multiselect's value list. An empty list selects nothing
     * beyond the list itself, and a null item is allowed because the item type is not marked
     * non-null.
     */
    private val __value5: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CustomFieldOptionJsonBean",
            possibleTypes = listOf(
              "CustomFieldOptionJsonBean"
            )
        ).selections(
            selections = CFOptionFragSelections.__root
        ).build()
    )

    /**
     * Describes one multiselect element and matches __multicheckboxes entry for entry. The two
     * kinds differ only in their __root field name and in which numbered option lists they point
     * to. Both allowedValues and value are lists of CustomFieldOptionJsonBean read through
     * CFOptionFragSelections. Any change to how multi-option kinds are read has to be applied to
     * both this list and __multicheckboxes, along with their numbered helpers.
     */
    private val __multiselect: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ExpandableField",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
              "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = CustomFieldSchemaFragSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EditMeta",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "IssueField", "ListExpandedField_AttachmentJsonBean",
              "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = EditMetaFragSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "allowedValues",
            type = CustomFieldOptionJsonBean.type.list()
        ).selections(
            selections = __allowedValues5
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = CustomFieldOptionJsonBean.type.list()
        ).selections(
            selections = __value5
        ).build()
    )

    /**
     * Describes one number element, declared as ExpandedField_Double. allowedValues is a nullable
     * list of GraphQL Float values and value is a single nullable Float. GraphQL Float is double
     * precision, so a value such as 2.5 is read directly as a scalar, with no nested selection. No
     * renderedValue is selected, so any display formatting of the number is left to whatever
     * consumes the result.
     */
    private val __number: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ExpandableField",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
              "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = CustomFieldSchemaFragSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EditMeta",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "IssueField", "ListExpandedField_AttachmentJsonBean",
              "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = EditMetaFragSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "allowedValues",
            type = GraphQLFloat.type.list()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLFloat.type
        ).build()
    )

    /**
     * Selection for each item of radiobuttons' allowedValues list. Every offered option is matched
     * on __typename, and only "CustomFieldOptionJsonBean" items get the CFOptionFragSelections
     * fields.
     */
    private val __allowedValues7: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CustomFieldOptionJsonBean",
            possibleTypes = listOf(
              "CustomFieldOptionJsonBean"
            )
        ).selections(
            selections = CFOptionFragSelections.__root
        ).build()
    )

    /**
     * Applied to radiobuttons' single value, which is one nullable option rather than a list. When
     * no button is chosen and value is null, nothing under it is read.
     */
    private val __value7: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CustomFieldOptionJsonBean",
            possibleTypes = listOf(
              "CustomFieldOptionJsonBean"
            )
        ).selections(
            selections = CFOptionFragSelections.__root
        ).build()
    )

    /**
     * Describes one radiobuttons element, declared as ExpandedField_CustomFieldOptionJsonBean, the
     * same element type as cascadingselect and select. Offered options are a list while the chosen
     * value is a single option, which is the key difference from the multi-option kinds. It
     * matches __select entry for entry. cascadingselect shares this single-value shape but reads
     * its options through CFMultiOptionFragSelections, so the three kinds cannot simply be merged
     * without changing which option fields are fetched.
     */
    private val __radiobuttons: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ExpandableField",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
              "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = CustomFieldSchemaFragSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EditMeta",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "IssueField", "ListExpandedField_AttachmentJsonBean",
              "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = EditMetaFragSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "allowedValues",
            type = CustomFieldOptionJsonBean.type.list()
        ).selections(
            selections = __allowedValues7
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = CustomFieldOptionJsonBean.type
        ).selections(
            selections = __value7
        ).build()
    )

    /**
     * Selection for each item of select's allowedValues list, with the same content as the other
     * CFOptionFragSelections option lists but held separately.
     */
    private val __allowedValues8: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CustomFieldOptionJsonBean",
            possibleTypes = listOf(
              "CustomFieldOptionJsonBean"
            )
        ).selections(
            selections = CFOptionFragSelections.__root
        ).build()
    )

    /**
     * Applied once to select's single nullable value, and not at all when value is null.
     */
    private val __value8: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CustomFieldOptionJsonBean",
            possibleTypes = listOf(
              "CustomFieldOptionJsonBean"
            )
        ).selections(
            selections = CFOptionFragSelections.__root
        ).build()
    )

    /**
     * Describes one select element, with a list of offered options and one chosen option, each
     * read through its own numbered list. It mirrors __radiobuttons. The two fragments above it
     * use the same possibleTypes arrays as every other kind, so a select element typed
     * "IssueField" would match only the EditMeta fragment.
     */
    private val __select: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ExpandableField",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
              "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = CustomFieldSchemaFragSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EditMeta",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "IssueField", "ListExpandedField_AttachmentJsonBean",
              "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = EditMetaFragSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "allowedValues",
            type = CustomFieldOptionJsonBean.type.list()
        ).selections(
            selections = __allowedValues8
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = CustomFieldOptionJsonBean.type
        ).selections(
            selections = __value8
        ).build()
    )

    /**
     * Describes one textarea element, declared as ExpandedField_String. It selects string
     * allowedValues, a nullable string value and a nullable string renderedValue, in the same
     * order as __datepicker. Selecting both value and renderedValue means each element carries two
     * strings. If the field holds no text, both may be null.
     */
    private val __textarea: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ExpandableField",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
              "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = CustomFieldSchemaFragSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EditMeta",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "IssueField", "ListExpandedField_AttachmentJsonBean",
              "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = EditMetaFragSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "allowedValues",
            type = GraphQLString.type.list()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "renderedValue",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Describes one textfield element, matching __textarea entry for entry. Because the element
     * type is ExpandedField_String, the element's __typename is "ExpandedField_String". That name
     * appears in both possibleTypes arrays, so the schema and edit-metadata fields are always read
     * for a textfield element that reports it.
     */
    private val __textfield: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ExpandableField",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
              "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = CustomFieldSchemaFragSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EditMeta",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "IssueField", "ListExpandedField_AttachmentJsonBean",
              "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = EditMetaFragSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "allowedValues",
            type = GraphQLString.type.list()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "renderedValue",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Describes one url element, declared as ExpandedField_String like the date and text kinds. It
     * selects only allowedValues and value, with no renderedValue, so it has one entry fewer than
     * __textfield. Code that expects a rendered form for every string-valued kind will find none
     * for url.
     */
    private val __url: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ExpandableField",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
              "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = CustomFieldSchemaFragSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EditMeta",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "IssueField", "ListExpandedField_AttachmentJsonBean",
              "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = EditMetaFragSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "allowedValues",
            type = GraphQLString.type.list()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Selection for each item of userpicker's allowedValues list. The fragment applies only when
     * __typename is "User" and pulls its fields from UserFragSelections.__root. Any other type
     * name yields just __typename.
     */
    private val __allowedValues12: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "User",
            possibleTypes = listOf(
              "User"
            )
        ).selections(
            selections = UserFragSelections.__root
        ).build()
    )

    /**
     * Applied to userpicker's single nullable value, using the same User fragment as
     * __allowedValues12 but held as a separate list. A null value, meaning no user is picked,
     * leaves the fragment unused.
     */
    private val __value12: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "User",
            possibleTypes = listOf(
              "User"
            )
        ).selections(
            selections = UserFragSelections.__root
        ).build()
    )

    /**
     * Describes one userpicker element, declared as ExpandedField_User. allowedValues is a
     * nullable list of nullable User objects, and value is a single nullable User, each given its
     * own __typename so the User fragment can be matched. The two fragments above are the same
     * ones shared by every kind, so the schema and edit-metadata parts of a userpicker element are
     * read exactly as for text or number fields.
     */
    private val __userpicker: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ExpandableField",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
              "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = CustomFieldSchemaFragSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EditMeta",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "IssueField", "ListExpandedField_AttachmentJsonBean",
              "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = EditMetaFragSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "allowedValues",
            type = User.type.list()
        ).selections(
            selections = __allowedValues12
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = User.type
        ).selections(
            selections = __value12
        ).build()
    )

    /**
     * Selection for each item of sdSlaField's allowedValues list. Fields come from
     * SlaFragSelections.__root and are read only when __typename equals "SLAInformationBean".
     */
    private val __allowedValues13: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SLAInformationBean",
            possibleTypes = listOf(
              "SLAInformationBean"
            )
        ).selections(
            selections = SlaFragSelections.__root
        ).build()
    )

    /**
     * Applied to sdSlaField's single nullable value with the same SLA fragment as
     * __allowedValues13. It holds its own list, so changing one of the two does not change the
     * other.
     */
    private val __value13: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SLAInformationBean",
            possibleTypes = listOf(
              "SLAInformationBean"
            )
        ).selections(
            selections = SlaFragSelections.__root
        ).build()
    )

    /**
     * Describes one sdSlaField element, declared as ExpandedField_SLAInformationBean.
     * allowedValues is a nullable list of SLAInformationBean objects and value is a single
     * nullable one, each resolved through the numbered SLA lists. This is the last kind referenced
     * by __root and the only one whose values are read through SlaFragSelections.
     */
    private val __sdSlaField: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ExpandableField",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "ListExpandedField_AttachmentJsonBean", "ListExpandedField_ComponentJsonBean",
              "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = CustomFieldSchemaFragSelections.__root
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EditMeta",
            possibleTypes = listOf(
              "ExpandedField_ComponentJsonBean", "ExpandedField_CustomFieldOptionJsonBean",
              "ExpandedField_Double", "ExpandedField_EpicBean", "ExpandedField_IssueRefJsonBean",
              "ExpandedField_IssueType", "ExpandedField_PriorityJsonBean",
              "ExpandedField_ProjectJsonBean", "ExpandedField_ResolutionJsonBean",
              "ExpandedField_SLAInformationBean", "ExpandedField_SprintBean",
              "ExpandedField_StatusJsonBean", "ExpandedField_String",
              "ExpandedField_TimeTrackingJsonBean", "ExpandedField_User",
              "ExpandedField_VersionJsonBean", "ExpandedField_VotesJsonBean",
              "ExpandedField_WatchersJsonBean", "ExpandedField_WorklogWithPaginationBean",
              "IssueField", "ListExpandedField_AttachmentJsonBean",
              "ListExpandedField_ComponentJsonBean", "ListExpandedField_CustomFieldOptionJsonBean",
              "ListExpandedField_IssueLinkJsonBean", "ListExpandedField_IssueRefJsonBean",
              "ListExpandedField_String", "ListExpandedField_VersionJsonBean"
            )
        ).selections(
            selections = EditMetaFragSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "allowedValues",
            type = SLAInformationBean.type.list()
        ).selections(
            selections = __allowedValues13
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = SLAInformationBean.type
        ).selections(
            selections = __value13
        ).build()
    )

    /**
     * Top-level selection set and the only public property, referenced wherever this fragment's
     * fields are needed. Each of the fourteen entries is a nullable list whose element type suits
     * its kind, and each delegates the shape of one element to a private list declared above.
     * Entries are listed in the same order as those declarations, and the numeric suffixes on the
     * helper lists follow this order counting from zero. Adding a kind means building its element
     * list above this property and appending a matching entry here, with names that match the
     * schema exactly.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "cascadingselect",
            type = ExpandedField_CustomFieldOptionJsonBean.type.list()
        ).selections(
            selections = __cascadingselect
        ).build(),
        CompiledField.Builder(
            name = "datepicker",
            type = ExpandedField_String.type.list()
        ).selections(
            selections = __datepicker
        ).build(),
        CompiledField.Builder(
            name = "datetime",
            type = ExpandedField_String.type.list()
        ).selections(
            selections = __datetime
        ).build(),
        CompiledField.Builder(
            name = "labels",
            type = ListExpandedField_String.type.list()
        ).selections(
            selections = __labels
        ).build(),
        CompiledField.Builder(
            name = "multicheckboxes",
            type = ListExpandedField_CustomFieldOptionJsonBean.type.list()
        ).selections(
            selections = __multicheckboxes
        ).build(),
        CompiledField.Builder(
            name = "multiselect",
            type = ListExpandedField_CustomFieldOptionJsonBean.type.list()
        ).selections(
            selections = __multiselect
        ).build(),
        CompiledField.Builder(
            name = "number",
            type = ExpandedField_Double.type.list()
        ).selections(
            selections = __number
        ).build(),
        CompiledField.Builder(
            name = "radiobuttons",
            type = ExpandedField_CustomFieldOptionJsonBean.type.list()
        ).selections(
            selections = __radiobuttons
        ).build(),
        CompiledField.Builder(
            name = "select",
            type = ExpandedField_CustomFieldOptionJsonBean.type.list()
        ).selections(
            selections = __select
        ).build(),
        CompiledField.Builder(
            name = "textarea",
            type = ExpandedField_String.type.list()
        ).selections(
            selections = __textarea
        ).build(),
        CompiledField.Builder(
            name = "textfield",
            type = ExpandedField_String.type.list()
        ).selections(
            selections = __textfield
        ).build(),
        CompiledField.Builder(
            name = "url",
            type = ExpandedField_String.type.list()
        ).selections(
            selections = __url
        ).build(),
        CompiledField.Builder(
            name = "userpicker",
            type = ExpandedField_User.type.list()
        ).selections(
            selections = __userpicker
        ).build(),
        CompiledField.Builder(
            name = "sdSlaField",
            type = ExpandedField_SLAInformationBean.type.list()
        ).selections(
            selections = __sdSlaField
        ).build()
    )
}
