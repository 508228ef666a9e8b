/*
 * Describes the shape of a GraphQL query that fetches one page of an issue table, as Apollo Kotlin
 * compiled selections. The root field `issueTable` takes five arguments bound to operation
 * variables and returns a connection with a total count, paging info and a list of issue nodes.
 * Each node carries an id and a list of polymorphic issue fields, resolved through inline
 * fragments keyed on `__typename`. Every private list is a building block nested into a parent
 * list, from the leaf objects up through `__fields`, `__nodes` and `__issueTable` to the public
 * `__root`. Apollo's runtime walks that tree, for instance when it writes a response into its
 * normalized cache or reads one back.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.AvatarUrls
import com.atlassian.android.jira.core.gira.type.CascadingOption
import com.atlassian.android.jira.core.gira.type.Date
import com.atlassian.android.jira.core.gira.type.DateTime
import com.atlassian.android.jira.core.gira.type.Epic
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLFloat
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.IssueFieldUnion
import com.atlassian.android.jira.core.gira.type.IssueStatusCategory
import com.atlassian.android.jira.core.gira.type.IssueTableConnection
import com.atlassian.android.jira.core.gira.type.Long
import com.atlassian.android.jira.core.gira.type.Option
import com.atlassian.android.jira.core.gira.type.PageInfo
import com.atlassian.android.jira.core.gira.type.ProjectCategory
import com.atlassian.android.jira.core.gira.type.ProjectComponentValue
import com.atlassian.android.jira.core.gira.type.ProjectType
import com.atlassian.android.jira.core.gira.type.Sprint
import com.atlassian.android.jira.core.gira.type.TimeEstimate
import com.atlassian.android.jira.core.gira.type.UserValue
import com.atlassian.android.jira.core.gira.type.Version
import com.atlassian.android.jira.core.gira.type.ViewIssue

/**
 * The object holds only immutable lists, built once when it is first accessed. Kotlin initializes
 * the properties in declaration order, so every nested list sits above the list that references
 * it. Any new selection list needs the same placement: declare it before the parent that passes it
 * to `selections(...)`. Nothing here changes after initialization, so `__root` can be read from
 * any caller without extra state.
 */
object GetIssueTableRequestQuerySelections {
    /**
     * Paging state of the connection; both values are nullable, so callers must handle a missing
     * flag or cursor. Under the Relay cursor convention that the root's `after`/`first` arguments
     * follow, the `endCursor` read here is what a caller sends back as the `endCursor` variable to
     * get the next page. Example: with `pageSize` 50 and `totalCount` 120, pages hold 50, 50 and
     * 20 nodes, and `hasNextPage` is false on the third.
     */
    private val __pageInfo = listOf(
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
     * Applied when a union member's `__typename` is `PriorityField`. Every fragment list in this
     * object selects `fieldKey` first and `title` last, both non-null. A recognised field can
     * therefore always be keyed and labelled, even when all of its value parts are null. Here `id`
     * is a nullable String, unlike the Int, Long or ID ids chosen elsewhere.
     */
    private val __onPriorityField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "iconUrl",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Status category nested under `StatusField.category`. The `category` field itself is
     * nullable, but once present, all five of its fields are declared non-null. Note the split id
     * types: `id` is a String while `statusCategoryId` uses the custom `Long` scalar.
     */
    private val __category = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "statusCategoryId",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "colorName",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Status members need `statusId`, while `name` may be null. Its `category` keeps the plain
     * response key `category`; the project fragment renames its own `category` so the two
     * differently shaped objects do not share a key.
     */
    private val __onStatusField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "statusId",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "category",
            type = IssueStatusCategory.type
        ).selections(__category).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Issue type members. `isSubtask` is a nullable Boolean, so a consumer sees three states:
     * true, false or absent. Absent should not be read as false without a deliberate choice.
     */
    private val __onIssueTypeField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "iconUrl",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "isSubtask",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Component entries, all nullable. `id` and `projectId` use Int here, while comparable ids
     * elsewhere in this object are String, ID or Long. A type change must follow the schema field
     * it mirrors, not the neighbouring lists.
     */
    private val __componentValues = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "projectId",
            type = GraphQLInt.type
        ).build()
    )

    /**
     * `componentValues` is declared `[ProjectComponentValue!]!`: both the list and each entry are
     * non-null. A field without components is therefore an empty list rather than null.
     */
    private val __onProjectComponentsField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "componentValues",
            type = ProjectComponentValue.type.notNull().list().notNull()
        ).selections(__componentValues).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * `labels` is a `[String!]!` scalar list, so it takes no sub-selection. An issue with no
     * labels carries an empty list.
     */
    private val __onLabelsField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "labels",
            type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Six-field user shape with a non-null `id` of type ID. The same six fields are repeated in
     * `__selectedUser`, `__selectedUsers`, `__users` and `__selectedUser1`. Each parent owns its
     * own list, so a change to the user shape has to be made in every copy to keep them aligned.
     */
    private val __userValue = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "accountId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "emailAddress",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "avatarUrl",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "displayName",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "active",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * A `UserField` whose `userValue` is null still yields `fieldKey` and `title`. This holds
     * because only the nested object is optional.
     */
    private val __onUserField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "userValue",
            type = UserValue.type
        ).selections(__userValue).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Plain text members. `textValue`, `adf` and `renderer` are requested together and none is
     * required, so any combination of them may be null.
     */
    private val __onTextField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "textValue",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "adf",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "renderer",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Version shape for `VersionsField`, with all three values nullable. `__version` and
     * `__versions1` repeat it for their own parents.
     */
    private val __versions = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build()
    )

    /**
     * `versions` is `[Version!]!`: no null list and no null entries. An empty list is how a field
     * with no versions arrives.
     */
    private val __onVersionsField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "versions",
            type = Version.type.notNull().list().notNull()
        ).selections(__versions).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * `date` uses the custom `Date` scalar. Its Kotlin representation depends on the adapter
     * registered for that scalar, not on this selection.
     */
    private val __onDateField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "date",
            type = Date.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * The issue key arrives as the nullable `stringValue`, the same response key that
     * `EpicNameField`, `ColorField` and `SeverityField` use.
     */
    private val __onIssueKeyField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "stringValue",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Project category shape. It differs from the status `__category`: `id` is a non-null Int and
     * `description` is optional. That difference is why it is a separate list with a numeric
     * suffix.
     */
    private val __category1 = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Four nullable avatar sizes. Any of them can be absent, so a consumer picking a size needs a
     * fallback.
     */
    private val __avatarUrls = listOf(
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
     * Project members. `type` and `simplified` are non-null while `id`, `name` and `key` are not.
     * Its `category` field is aliased to `projectCategory`, so the response carries it under that
     * key. That keeps it apart from the `category` key `StatusField` selects, which has a
     * different type and sub-fields within the same union selection.
     */
    private val __onProjectField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = ProjectType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "simplified",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "category",
            type = ProjectCategory.type
        ).alias("projectCategory").selections(__category1).build(),
        CompiledField.Builder(
            name = "avatarUrls",
            type = AvatarUrls.type
        ).selections(__avatarUrls).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Resolution members select the same id/description/name trio as the version lists, all
     * nullable. They are wrapped in the usual `fieldKey`/`title` pair.
     */
    private val __onResolutionField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * `TimeEstimate` shape as a nullable string form plus a nullable `Long` count. The same pair
     * reappears in `__remainingEstimate`, `__timeSpent` and their suffixed copies.
     */
    private val __originalEstimate = listOf(
        CompiledField.Builder(
            name = "estimateString",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "estimateSeconds",
            type = Long.type
        ).build()
    )

    /**
     * Same two fields as `__originalEstimate`. It is kept as its own list for the
     * `remainingEstimate` object of `TimeTrackingField`.
     */
    private val __remainingEstimate = listOf(
        CompiledField.Builder(
            name = "estimateString",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "estimateSeconds",
            type = Long.type
        ).build()
    )

    /**
     * Same two fields again, owned by the `timeSpent` object of `TimeTrackingField`.
     */
    private val __timeSpent = listOf(
        CompiledField.Builder(
            name = "estimateString",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "estimateSeconds",
            type = Long.type
        ).build()
    )

    /**
     * The combined time-tracking member selects all three `TimeEstimate` objects, and each can be
     * null independently. The three single-estimate types below each select one of them, so the
     * same data can reach a consumer in either shape depending on `__typename`.
     */
    private val __onTimeTrackingField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "originalEstimate",
            type = TimeEstimate.type
        ).selections(__originalEstimate).build(),
        CompiledField.Builder(
            name = "remainingEstimate",
            type = TimeEstimate.type
        ).selections(__remainingEstimate).build(),
        CompiledField.Builder(
            name = "timeSpent",
            type = TimeEstimate.type
        ).selections(__timeSpent).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Copy of the estimate pair for `TimeOriginalEstimateField`. It is separate from
     * `__originalEstimate`, so editing one does not change the other.
     */
    private val __originalEstimate1 = listOf(
        CompiledField.Builder(
            name = "estimateString",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "estimateSeconds",
            type = Long.type
        ).build()
    )

    /**
     * Carries only `originalEstimate`; `remainingEstimate` and `timeSpent` are not selected for
     * this type.
     */
    private val __onTimeOriginalEstimateField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "originalEstimate",
            type = TimeEstimate.type
        ).selections(__originalEstimate1).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Copy of the estimate pair owned by `TimeEstimateField`.
     */
    private val __remainingEstimate1 = listOf(
        CompiledField.Builder(
            name = "estimateString",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "estimateSeconds",
            type = Long.type
        ).build()
    )

    /**
     * Despite the type name, this member selects only `remainingEstimate`.
     */
    private val __onTimeEstimateField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "remainingEstimate",
            type = TimeEstimate.type
        ).selections(__remainingEstimate1).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Copy of the estimate pair owned by `TimeSpentField`.
     */
    private val __timeSpent1 = listOf(
        CompiledField.Builder(
            name = "estimateString",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "estimateSeconds",
            type = Long.type
        ).build()
    )

    /**
     * Carries only `timeSpent` as its value.
     */
    private val __onTimeSpentField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "timeSpent",
            type = TimeEstimate.type
        ).selections(__timeSpent1).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * `floatValue` is a nullable Float, so a value of 0.0 and a missing value remain
     * distinguishable. The custom float field below selects the same key.
     */
    private val __onStoryPointsField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "floatValue",
            type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Linked epic shape. `id` (Long), `key`, `summary` and `done` are non-null, while `name` and
     * `colorKey` may be null. A consumer can rely on `summary` but must fall back when `name` is
     * absent.
     */
    private val __epic = listOf(
        CompiledField.Builder(
            name = "id",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "key",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "summary",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "colorKey",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "done",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * `epic` is nullable. A member without a linked epic carries only `fieldKey` and `title`,
     * never a partial epic.
     */
    private val __onEpicLinkField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "epic",
            type = Epic.type
        ).selections(__epic).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Same three keys as `IssueKeyField`, under its own type condition.
     */
    private val __onEpicNameField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "stringValue",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * `isPresent` is a non-null Boolean next to the nullable `stringValue`. Presence can therefore
     * be read without inspecting the string.
     */
    private val __onColorField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "stringValue",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "isPresent",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Selects the same four fields as `ColorField` under the `EpicColorField` condition. The two
     * lists are independent, so a change to one does not reach the other.
     */
    private val __onEpicColorField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "stringValue",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "isPresent",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Sprint shape. `id`, `name` and `state` are required, while `goal`, `boardId` and the three
     * dates are optional. The dates are plain Strings, not the `Date` or `DateTime` scalars, so
     * any parsing is left to the consumer.
     */
    private val __values = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "goal",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "state",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "boardId",
            type = GraphQLInt.type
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
            name = "completeDate",
            type = GraphQLString.type
        ).build()
    )

    /**
     * `values` is `[Sprint!]`. Unlike the other list fields in this object, the list itself is
     * nullable, so a consumer must handle both a null list and an empty one.
     */
    private val __onSprintCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "values",
            type = Sprint.type.notNull().list()
        ).selections(__values).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Option shape with a non-null `Long` id and a non-null label. The same two fields are
     * repeated in every selected-value list and in `__child`.
     */
    private val __selectedValue = listOf(
        CompiledField.Builder(
            name = "optionId",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Single-choice member. `selectedValue` is nullable, and when present both of its fields are
     * set.
     */
    private val __onSelectCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "selectedValue",
            type = Option.type
        ).selections(__selectedValue).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Option shape owned by `FlaggedCustomField`'s list.
     */
    private val __selectedValues = listOf(
        CompiledField.Builder(
            name = "optionId",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Flag members carry both the chosen options, as a non-null list of non-null entries, and a
     * non-null `isFlagged`. The flag can be read directly, without deciding it from the options.
     */
    private val __onFlaggedCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "selectedValues",
            type = Option.type.notNull().list().notNull()
        ).selections(__selectedValues).build(),
        CompiledField.Builder(
            name = "isFlagged",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * User shape for `UserPickerCustomField`, identical to `__userValue`.
     */
    private val __selectedUser = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "accountId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "emailAddress",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "avatarUrl",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "displayName",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "active",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * Single-user picker. `selectedUser` is nullable.
     */
    private val __onUserPickerCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "selectedUser",
            type = UserValue.type
        ).selections(__selectedUser).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Rich text custom field. `wiki`, `adf`, `renderer` and `textValue` are all requested and all
     * nullable. It selects one more key than the built-in `TextField`.
     */
    private val __onTextAreaCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "wiki",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "adf",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "renderer",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "textValue",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Same value key as `StoryPointsField`: a nullable `floatValue`.
     */
    private val __onFloatCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "floatValue",
            type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Same shape as `DateField`, including the custom `Date` scalar, under the
     * `DatePickerCustomField` condition.
     */
    private val __onDatePickerCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "date",
            type = Date.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Selects only `wiki` as its value, without the `adf`, `renderer` or `textValue` keys of the
     * text area field.
     */
    private val __onTextFieldCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "wiki",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Option shape owned by the first multi-select fragment.
     */
    private val __selectedValues1 = listOf(
        CompiledField.Builder(
            name = "optionId",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Multi-choice member with a non-null list of non-null options. Nothing chosen arrives as an
     * empty list.
     */
    private val __onMultiSelectCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "selectedValues",
            type = Option.type.notNull().list().notNull()
        ).selections(__selectedValues1).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Same keys and `[String!]!` labels type as `LabelsField`, under the custom-field condition.
     */
    private val __onLabelsCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "labels",
            type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * User shape for the multi-user picker list.
     */
    private val __selectedUsers = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "accountId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "emailAddress",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "avatarUrl",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "displayName",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "active",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * `selectedUsers` is `[UserValue!]!`, so no user entry is null and an empty selection is an
     * empty list.
     */
    private val __onMultiUserPickerCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "selectedUsers",
            type = UserValue.type.notNull().list().notNull()
        ).selections(__selectedUsers).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * User shape for `PeopleCustomField`.
     */
    private val __users = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "accountId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "emailAddress",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "avatarUrl",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "displayName",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "active",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * `users` is always a non-null list, and `isMulti` is a separate non-null flag. A consumer
     * reads `users` in both cases and uses `isMulti` only to decide how to present or edit them.
     */
    private val __onPeopleCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "users",
            type = UserValue.type.notNull().list().notNull()
        ).selections(__users).build(),
        CompiledField.Builder(
            name = "isMulti",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * `url` is a plain nullable String; no URL scalar or validation is applied by this selection.
     */
    private val __onUrlCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "url",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Version shape for the single-version custom field, matching `__versions`.
     */
    private val __version = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Single version. `version` is nullable, unlike the non-null lists of the multi-version types.
     */
    private val __onVersionCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "version",
            type = Version.type
        ).selections(__version).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * `group` is a plain nullable String rather than an object with sub-fields.
     */
    private val __onGroupPickerCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "group",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Version shape owned by `MultiVersionCustomField`.
     */
    private val __versions1 = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build()
    )

    /**
     * `versions` is `[Version!]!`, like `VersionsField`, with its own copy of the version shape.
     */
    private val __onMultiVersionCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "versions",
            type = Version.type.notNull().list().notNull()
        ).selections(__versions1).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * `groups` is a non-null list of non-null Strings, the multi-valued form of
     * `GroupPickerCustomField`'s `group`.
     */
    private val __onMultiGroupPickerCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "groups",
            type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Option shape owned by `CheckBoxesCustomField`.
     */
    private val __selectedValues2 = listOf(
        CompiledField.Builder(
            name = "optionId",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Same keys and list type as the multi-select fragment, under the `CheckBoxesCustomField`
     * condition.
     */
    private val __onCheckBoxesCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "selectedValues",
            type = Option.type.notNull().list().notNull()
        ).selections(__selectedValues2).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Option shape owned by `RadioButtonsCustomField`.
     */
    private val __selectedValue1 = listOf(
        CompiledField.Builder(
            name = "optionId",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Same shape as `SelectCustomField`: one nullable option.
     */
    private val __onRadioButtonsCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "selectedValue",
            type = Option.type
        ).selections(__selectedValue1).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * The value is read from `dateTimeScalar` using the custom `DateTime` scalar. Its Kotlin type
     * depends on the adapter registered for that scalar.
     */
    private val __onDateTimeCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "dateTimeScalar",
            type = DateTime.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Besides the usual nullable `stringValue`, severity members carry a nullable `iconUrl`.
     */
    private val __onSeverityField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "stringValue",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "iconUrl",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * `services` is `[String!]!` and `isPresent` is a non-null Boolean, so both can be read
     * without null checks.
     */
    private val __onAffectedServicesField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "services",
            type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "isPresent",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * User shape owned by `TechLeadField`, identical to `__userValue`.
     */
    private val __selectedUser1 = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "accountId",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "emailAddress",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "avatarUrl",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "displayName",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "active",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * Same shape as `UserPickerCustomField`, under the `TechLeadField` condition.
     */
    private val __onTechLeadField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "selectedUser",
            type = UserValue.type
        ).selections(__selectedUser1).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Second level of a cascading choice. It selects no `child` of its own, so the query reads at
     * most two levels. Example: a choice with parent option 10 and child option 11 arrives as
     * `selectedValue{optionId=10, value, child{optionId=11, value}}`.
     */
    private val __child = listOf(
        CompiledField.Builder(
            name = "optionId",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Parent option of a cascading choice, typed as `CascadingOption`. Its nested `child` is a
     * plain, nullable `Option`, so a parent chosen without a child arrives with `child` null.
     */
    private val __selectedValue2 = listOf(
        CompiledField.Builder(
            name = "optionId",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "child",
            type = Option.type
        ).selections(__child).build()
    )

    /**
     * `selectedValue` is nullable; when set, it holds the parent option and optionally one child.
     */
    private val __onCascadingSelectCustomField = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "selectedValue",
            type = CascadingOption.type
        ).selections(__selectedValue2).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Option shape owned by `__onMultiSelectCustomField1`, with the same two fields as
     * `__selectedValues1`.
     */
    private val __selectedValues3 = listOf(
        CompiledField.Builder(
            name = "optionId",
            type = Long.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Same fields as `__onMultiSelectCustomField`. `__fields` applies it under a second
     * `MultiSelectCustomField` condition, so a member of that type matches both fragments, and
     * both select identical keys.
     */
    private val __onMultiSelectCustomField1 = listOf(
        CompiledField.Builder(
            name = "fieldKey",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "selectedValues",
            type = Option.type.notNull().list().notNull()
        ).selections(__selectedValues3).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Selection for each entry of an issue's `fields` list. `__typename` is selected first and is
     * non-null. Each fragment lists only its own type name in `possibleTypes`, so it applies only
     * when `__typename` equals that name. A member whose type matches no condition yields just
     * `__typename`. Example: `LabelsField` yields `fieldKey`, `labels` and `title`, while
     * `SprintCustomField` yields `fieldKey`, `values` and `title`. Supporting a new type needs
     * both a field list above and a fragment entry here.
     */
    private val __fields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PriorityField",
            possibleTypes = listOf("PriorityField")
        ).selections(__onPriorityField).build(),
        CompiledFragment.Builder(
            typeCondition = "StatusField",
            possibleTypes = listOf("StatusField")
        ).selections(__onStatusField).build(),
        CompiledFragment.Builder(
            typeCondition = "IssueTypeField",
            possibleTypes = listOf("IssueTypeField")
        ).selections(__onIssueTypeField).build(),
        CompiledFragment.Builder(
            typeCondition = "ProjectComponentsField",
            possibleTypes = listOf("ProjectComponentsField")
        ).selections(__onProjectComponentsField).build(),
        CompiledFragment.Builder(
            typeCondition = "LabelsField",
            possibleTypes = listOf("LabelsField")
        ).selections(__onLabelsField).build(),
        CompiledFragment.Builder(
            typeCondition = "UserField",
            possibleTypes = listOf("UserField")
        ).selections(__onUserField).build(),
        CompiledFragment.Builder(
            typeCondition = "TextField",
            possibleTypes = listOf("TextField")
        ).selections(__onTextField).build(),
        CompiledFragment.Builder(
            typeCondition = "VersionsField",
            possibleTypes = listOf("VersionsField")
        ).selections(__onVersionsField).build(),
        CompiledFragment.Builder(
            typeCondition = "DateField",
            possibleTypes = listOf("DateField")
        ).selections(__onDateField).build(),
        CompiledFragment.Builder(
            typeCondition = "IssueKeyField",
            possibleTypes = listOf("IssueKeyField")
        ).selections(__onIssueKeyField).build(),
        CompiledFragment.Builder(
            typeCondition = "ProjectField",
            possibleTypes = listOf("ProjectField")
        ).selections(__onProjectField).build(),
        CompiledFragment.Builder(
            typeCondition = "ResolutionField",
            possibleTypes = listOf("ResolutionField")
        ).selections(__onResolutionField).build(),
        CompiledFragment.Builder(
            typeCondition = "TimeTrackingField",
            possibleTypes = listOf("TimeTrackingField")
        ).selections(__onTimeTrackingField).build(),
        CompiledFragment.Builder(
            typeCondition = "TimeOriginalEstimateField",
            possibleTypes = listOf("TimeOriginalEstimateField")
        ).selections(__onTimeOriginalEstimateField).build(),
        CompiledFragment.Builder(
            typeCondition = "TimeEstimateField",
            possibleTypes = listOf("TimeEstimateField")
        ).selections(__onTimeEstimateField).build(),
        CompiledFragment.Builder(
            typeCondition = "TimeSpentField",
            possibleTypes = listOf("TimeSpentField")
        ).selections(__onTimeSpentField).build(),
        CompiledFragment.Builder(
            typeCondition = "StoryPointsField",
            possibleTypes = listOf("StoryPointsField")
        ).selections(__onStoryPointsField).build(),
        CompiledFragment.Builder(
            typeCondition = "EpicLinkField",
            possibleTypes = listOf("EpicLinkField")
        ).selections(__onEpicLinkField).build(),
        CompiledFragment.Builder(
            typeCondition = "EpicNameField",
            possibleTypes = listOf("EpicNameField")
        ).selections(__onEpicNameField).build(),
        CompiledFragment.Builder(
            typeCondition = "ColorField",
            possibleTypes = listOf("ColorField")
        ).selections(__onColorField).build(),
        CompiledFragment.Builder(
            typeCondition = "EpicColorField",
            possibleTypes = listOf("EpicColorField")
        ).selections(__onEpicColorField).build(),
        CompiledFragment.Builder(
            typeCondition = "SprintCustomField",
            possibleTypes = listOf("SprintCustomField")
        ).selections(__onSprintCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "SelectCustomField",
            possibleTypes = listOf("SelectCustomField")
        ).selections(__onSelectCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "FlaggedCustomField",
            possibleTypes = listOf("FlaggedCustomField")
        ).selections(__onFlaggedCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "UserPickerCustomField",
            possibleTypes = listOf("UserPickerCustomField")
        ).selections(__onUserPickerCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "TextAreaCustomField",
            possibleTypes = listOf("TextAreaCustomField")
        ).selections(__onTextAreaCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "FloatCustomField",
            possibleTypes = listOf("FloatCustomField")
        ).selections(__onFloatCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "DatePickerCustomField",
            possibleTypes = listOf("DatePickerCustomField")
        ).selections(__onDatePickerCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "TextFieldCustomField",
            possibleTypes = listOf("TextFieldCustomField")
        ).selections(__onTextFieldCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "MultiSelectCustomField",
            possibleTypes = listOf("MultiSelectCustomField")
        ).selections(__onMultiSelectCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "LabelsCustomField",
            possibleTypes = listOf("LabelsCustomField")
        ).selections(__onLabelsCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "MultiUserPickerCustomField",
            possibleTypes = listOf("MultiUserPickerCustomField")
        ).selections(__onMultiUserPickerCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "PeopleCustomField",
            possibleTypes = listOf("PeopleCustomField")
        ).selections(__onPeopleCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "UrlCustomField",
            possibleTypes = listOf("UrlCustomField")
        ).selections(__onUrlCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "VersionCustomField",
            possibleTypes = listOf("VersionCustomField")
        ).selections(__onVersionCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "GroupPickerCustomField",
            possibleTypes = listOf("GroupPickerCustomField")
        ).selections(__onGroupPickerCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "MultiVersionCustomField",
            possibleTypes = listOf("MultiVersionCustomField")
        ).selections(__onMultiVersionCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "MultiGroupPickerCustomField",
            possibleTypes = listOf("MultiGroupPickerCustomField")
        ).selections(__onMultiGroupPickerCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "CheckBoxesCustomField",
            possibleTypes = listOf("CheckBoxesCustomField")
        ).selections(__onCheckBoxesCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "RadioButtonsCustomField",
            possibleTypes = listOf("RadioButtonsCustomField")
        ).selections(__onRadioButtonsCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "DateTimeCustomField",
            possibleTypes = listOf("DateTimeCustomField")
        ).selections(__onDateTimeCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "SeverityField",
            possibleTypes = listOf("SeverityField")
        ).selections(__onSeverityField).build(),
        CompiledFragment.Builder(
            typeCondition = "AffectedServicesField",
            possibleTypes = listOf("AffectedServicesField")
        ).selections(__onAffectedServicesField).build(),
        CompiledFragment.Builder(
            typeCondition = "TechLeadField",
            possibleTypes = listOf("TechLeadField")
        ).selections(__onTechLeadField).build(),
        CompiledFragment.Builder(
            typeCondition = "CascadingSelectCustomField",
            possibleTypes = listOf("CascadingSelectCustomField")
        ).selections(__onCascadingSelectCustomField).build(),
        CompiledFragment.Builder(
            typeCondition = "MultiSelectCustomField",
            possibleTypes = listOf("MultiSelectCustomField")
        ).selections(__onMultiSelectCustomField1).build()
    )

    /**
     * Per-issue selection. `id` is a non-null ID while `issueId` is a nullable `Long`. `fields` is
     * `[IssueFieldUnion!]`: the list may be null, but none of its entries may be. Its entries can
     * be of different union types.
     */
    private val __nodes = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "issueId",
            type = Long.type
        ).build(),
        CompiledField.Builder(
            name = "fields",
            type = IssueFieldUnion.type.notNull().list()
        ).selections(__fields).build()
    )

    /**
     * Connection body. `totalCount`, `pageInfo` and `nodes` are all nullable; `nodes` is a list of
     * non-null `ViewIssue` entries.
     */
    private val __issueTable = listOf(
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
            type = ViewIssue.type.notNull().list()
        ).selections(__nodes).build()
    )

    /**
     * Only public member, and the entry point Apollo reads for this operation. The `after` and
     * `first` arguments are bound to variables named `endCursor` and `pageSize`, while `moduleId`,
     * `moduleType` and `params` keep matching names. The operation must therefore define variables
     * under exactly these five names. `issueTable` itself is nullable, so a response can lack the
     * whole table.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "issueTable",
            type = IssueTableConnection.type
        ).arguments(
            listOf(CompiledArgument.Builder(
                    name = "after",
                    value = CompiledVariable("endCursor")
                ).build(), CompiledArgument.Builder(
                    name = "first",
                    value = CompiledVariable("pageSize")
                ).build(), CompiledArgument.Builder(
                    name = "moduleId",
                    value = CompiledVariable("moduleId")
                ).build(), CompiledArgument.Builder(
                    name = "moduleType",
                    value = CompiledVariable("moduleType")
                ).build(), CompiledArgument.Builder(
                    name = "params",
                    value = CompiledVariable("params")
                ).build()))
        .selections(__issueTable).build()
    )
}
