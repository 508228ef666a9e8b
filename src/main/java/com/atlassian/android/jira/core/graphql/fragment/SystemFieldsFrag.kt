/*
 * Holds the system fields of one issue as immutable data classes, one nullable property per field.
 * Each field wrapper pairs a `__typename` string with the field's value, an `ExpFieldSchemaFrag`
 * and, for all but `Project`, an `EditMetaFrag`. Values that are objects sit one level deeper,
 * inside numbered `Value*` or `AllowedValue*` classes that each wrap one other fragment type.
 * There is no behaviour beyond the generated `equals`, `hashCode`, `toString` and `copy`, so
 * callers navigate and null-check the structure themselves.
 */
package com.atlassian.android.jira.core.graphql.fragment

/**
 * Every top-level property is nullable, so a missing field arrives as null rather than as a
 * wrapper with an empty value. A caller reading a nested value, such as the assignee's `UserFrag`,
 * must null-check both the wrapper and its `value`.
 */
data class SystemFieldsFrag(
  val parent: Parent?,
  val project: Project?,
  val assignee: Assignee?,
  val creator: Creator?,
  val reporter: Reporter?,
  val subtasks: Subtasks?,
  val summary: Summary?,
  val description: Description?,
  val descriptionAdf: DescriptionAdf?,
  val environment: Environment?,
  val environmentAdf: EnvironmentAdf?,
  val labels: Labels?,
  val created: Created?,
  val updated: Updated?,
  val lastViewed: LastViewed?,
  val duedate: Duedate?,
  val resolutiondate: Resolutiondate?,
  val issueLinks: IssueLinks?,
  val votes: Votes?,
  val watches: Watches?,
  val worklogs: Worklogs?,
  val timeTracking: TimeTracking?,
  val components: Components?,
  val fixVersions: FixVersions?,
  val issueType: IssueType?,
  val priority: Priority?,
  val resolution: Resolution?,
  val status: Status?,
  val versions: Versions?
) {
  /**
   * Element type for `Components.allowedValues`; it wraps the same `ComponentFrag` that `Value11`
   * wraps for the current value. Options and the selected value can therefore be compared through
   * their `componentFrag` properties.
   */
  data class AllowedValue(
    val __typename: String,
    val componentFrag: ComponentFrag
  )

  /**
   * `value` is null when the wrapper is present but carries no user, which is distinct from
   * `assignee` itself being null on the parent class.
   */
  data class Assignee(
    val __typename: String,
    val value: Value2?,
    val expFieldSchemaFrag: ExpFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  /**
   * Both lists are nullable and may hold null entries, so `List<AllowedValue?>?` needs two checks
   * before an element's `componentFrag` can be read. A null list and an empty list are different
   * states and are kept apart here.
   */
  data class Components(
    val __typename: String,
    val allowedValues: List<AllowedValue?>?,
    val value: List<Value11?>?,
    val expFieldSchemaFrag: ExpFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  /**
   * `AllowedValue6` belongs to `Versions` and `AllowedValue1` to `FixVersions`; both wrap
   * `VersionFrag`, but they are separate types, so a list of one cannot be assigned to the other
   * without mapping.
   */
  data class AllowedValue6(
    val __typename: String,
    val versionFrag: VersionFrag
  )

  data class AllowedValue5(
    val __typename: String,
    val statusFieldFrag: StatusFieldFrag
  )

  data class AllowedValue4(
    val __typename: String,
    val resolutionFrag: ResolutionFrag
  )

  data class AllowedValue3(
    val __typename: String,
    val priorityFrag: PriorityFrag
  )

  data class AllowedValue2(
    val __typename: String,
    val issueTypeFrag: IssueTypeFrag
  )

  data class AllowedValue1(
    val __typename: String,
    val versionFrag: VersionFrag
  )

    /**
     * Text-valued wrappers like this one carry a `renderedValue` beside the raw `value`.
     * `Updated`, `LastViewed` and `Resolutiondate` have only `value`.
     */
    data class Created(
            val __typename: String,
            val value: String?,
            val renderedValue: String?,
            val expFieldSchemaFrag: ExpFieldSchemaFrag,
            val editMetaFrag: EditMetaFrag
    )

    /**
     * `Creator`, `Assignee` and `Reporter` each use their own value class (`Value3`, `Value2`,
     * `Value4`), although all three wrap `UserFrag`.
     */
    data class Creator(
            val __typename: String,
            val value: Value3?,
            val expFieldSchemaFrag: ExpFieldSchemaFrag,
            val editMetaFrag: EditMetaFrag
    )

    data class Description(
            val __typename: String,
            val value: String?,
            val renderedValue: String?,
            val expFieldSchemaFrag: ExpFieldSchemaFrag,
            val editMetaFrag: EditMetaFrag
    )

    data class DescriptionAdf(
        val __typename: String,
        val value: String?,
        val renderedValue: String?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    data class Duedate(
            val __typename: String,
            val value: String?,
            val renderedValue: String?,
            val expFieldSchemaFrag: ExpFieldSchemaFrag,
            val editMetaFrag: EditMetaFrag
    )

    data class Environment(
        val __typename: String,
        val value: String?,
        val renderedValue: String?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    data class EnvironmentAdf(
        val __typename: String,
        val value: String?,
        val renderedValue: String?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    /**
     * Single-choice fields follow this pattern: a nullable list of options plus one nullable
     * selected value that wraps the same fragment type. The pairs are `AllowedValue2`/`Value13`
     * here, `AllowedValue3`/`Value14` for `Priority`, `AllowedValue4`/`Value15` for `Resolution`
     * and `AllowedValue5`/`Value16` for `Status`.
     */
    data class IssueType(
        val __typename: String,
        val allowedValues: List<AllowedValue2?>?,
        val value: Value13?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    /**
     * Multi-choice variant: `value` is a list, so several versions can be selected at once.
     * Options come from `AllowedValue1` and selections from `Value12`, both wrapping
     * `VersionFrag`.
     */
    data class FixVersions(
        val __typename: String,
        val allowedValues: List<AllowedValue1?>?,
        val value: List<Value12?>?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    /**
     * Each list entry wraps an `IssueLinkFrag`, unlike `Subtasks`, whose entries wrap
     * `IssueRefFrag`.
     */
    data class IssueLinks(
        val __typename: String,
        val value: List<Value6?>?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

  /**
   * `Parent.value` (class `Value`) and each `Subtasks` entry (`Value5`) wrap the same
   * `IssueRefFrag`, but they are not interchangeable types.
   */
  data class Parent(
     val __typename: String,
     val value: Value?,
     val expFieldSchemaFrag: ExpFieldSchemaFrag,
     val editMetaFrag: EditMetaFrag
  )

  /**
   * The only field wrapper with no `editMetaFrag`, so code that reads edit metadata generically
   * across fields has to special-case `project`.
   */
  data class Project(
     val __typename: String,
     val value: Value1?,
     val expFieldSchemaFrag: ExpFieldSchemaFrag
  )

  /**
   * Labels are plain strings rather than wrapped fragments; the list and each entry may still be
   * null.
   */
  data class Labels(
     val __typename: String,
     val value: List<String?>?,
     val expFieldSchemaFrag: ExpFieldSchemaFrag,
     val editMetaFrag: EditMetaFrag
  )

  data class LastViewed(
     val __typename: String,
     val value: String?,
     val expFieldSchemaFrag: ExpFieldSchemaFrag,
     val editMetaFrag: EditMetaFrag
  )

  data class Priority(
     val __typename: String,
     val allowedValues: List<AllowedValue3?>?,
     val value: Value14?,
     val expFieldSchemaFrag: ExpFieldSchemaFrag,
     val editMetaFrag: EditMetaFrag
  )

    data class Reporter(
        val __typename: String,
        val value: Value4?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    data class Resolution(
        val __typename: String,
        val allowedValues: List<AllowedValue4?>?,
        val value: Value15?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    /**
     * Dates here and in `Created`, `Updated`, `Duedate` and `LastViewed` are kept as raw `String?`
     * values; no parsing happens in these classes.
     */
    data class Resolutiondate(
        val __typename: String,
        val value: String?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    data class Status(
        val __typename: String,
        val allowedValues: List<AllowedValue5?>?,
        val value: Value16?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

    data class Subtasks(
        val __typename: String,
        val value: List<Value5?>?,
        val expFieldSchemaFrag: ExpFieldSchemaFrag,
        val editMetaFrag: EditMetaFrag
    )

  data class Summary(
    val __typename: String,
    val value: String?,
    val renderedValue: String?,
    val expFieldSchemaFrag: ExpFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  data class Updated(
    val __typename: String,
    val value: String?,
    val expFieldSchemaFrag: ExpFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  /**
   * Time tracking is a single object value (`Value10`) wrapping `TimeTrackingFrag`, not a list.
   */
  data class TimeTracking(
    val __typename: String,
    val value: Value10?,
    val expFieldSchemaFrag: ExpFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  data class Value10(
    val __typename: String,
    val timeTrackingFrag: TimeTrackingFrag
  )

  data class Value11(
    val __typename: String,
    val componentFrag: ComponentFrag
  )

  data class Value12(
    val __typename: String,
    val versionFrag: VersionFrag
  )

  /**
   * The numbered `Value*` classes are distinguished only by the fragment they wrap and the field
   * that uses them. The number implies no order.
   */
  data class Value(
    val __typename: String,
    val issueRefFrag: IssueRefFrag
  )

  data class Value1(
    val __typename: String,
    val projectFrag: ProjectFrag
  )

  data class Value2(
    val __typename: String,
    val userFrag: UserFrag
  )

  data class Value3(
    val __typename: String,
    val userFrag: UserFrag
  )

  data class Value4(
    val __typename: String,
    val userFrag: UserFrag
  )

  data class Value5(
    val __typename: String,
    val issueRefFrag: IssueRefFrag
  )

  data class Value6(
    val __typename: String,
    val issueLinkFrag: IssueLinkFrag
  )

  data class Value7(
    val __typename: String,
    val votesFrag: VotesFrag
  )

  data class Value13(
    val __typename: String,
    val issueTypeFrag: IssueTypeFrag
  )

  data class Value14(
    val __typename: String,
    val priorityFrag: PriorityFrag
  )

  data class Value15(
    val __typename: String,
    val resolutionFrag: ResolutionFrag
  )

  data class Value16(
    val __typename: String,
    val statusFieldFrag: StatusFieldFrag
  )

  data class Value17(
    val __typename: String,
    val versionFrag: VersionFrag
  )

    /**
     * `Votes`, `Watches` and `Worklogs` each hold one nested object (`Value7`, `Value8`, `Value9`)
     * rather than a list, even though worklogs may describe many entries inside `WorklogsFrag`.
     */
    data class Votes(
        val __typename: String,

        val value: Value7?,

        val expFieldSchemaFrag: ExpFieldSchemaFrag,

        val editMetaFrag: EditMetaFrag
    )

    data class Watches(
        val __typename: String,

        val value: Value8?,

        val expFieldSchemaFrag: ExpFieldSchemaFrag,

        val editMetaFrag: EditMetaFrag
    )

    data class Value8(
        val __typename: String,

        val watchersFrag: WatchersFrag
    )

    data class Worklogs(
        val __typename: String,

        val value: Value9?,

        val expFieldSchemaFrag: ExpFieldSchemaFrag,

        val editMetaFrag: EditMetaFrag
    )

    data class Value9(
        val __typename: String,

        val worklogsFrag: WorklogsFrag
    )

    /**
     * Mirrors `FixVersions`, with `AllowedValue6` options and `Value17` selections, both wrapping
     * `VersionFrag`.
     */
    data class Versions(
        val __typename: String,

        val allowedValues: List<AllowedValue6?>?,

        val value: List<Value17?>?,

        val expFieldSchemaFrag: ExpFieldSchemaFrag,

        val editMetaFrag: EditMetaFrag
    )
}
