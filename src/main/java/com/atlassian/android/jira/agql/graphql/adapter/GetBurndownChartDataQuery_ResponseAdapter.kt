/*
 * Converts the burndown chart query response between JSON and the GetBurndownChartDataQuery model
 * classes, with one adapter object per nested selection. Reading descends Data → BoardScope →
 * Reports → BurndownChart, which splits into Filters (sprints and estimation statistics) and Chart
 * (a start event, an optional end event and scope change events). The start and end events hold
 * IssueList or IssueList1 entries that hand most of their content to the shared issue list
 * fragment adapter. Each fromJson gathers fields in local variables while selectName matches keys
 * against RESPONSE_NAMES, then builds the model and asserts required fields with !!. Each toJson
 * writes the same keys in one fixed order, and the adapter objects keep no state beyond their
 * constant RESPONSE_NAMES lists.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.agql.graphql.GetBurndownChartDataQuery
import com.atlassian.android.jira.agql.graphql.fragment.IssueListFragment
import com.atlassian.android.jira.agql.graphql.fragment.IssueListFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.SprintReportsEstimationStatisticType
import com.atlassian.android.jira.agql.graphql.type.SprintState
import com.atlassian.android.jira.agql.graphql.type.adapter.SprintReportsEstimationStatisticType_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.adapter.SprintState_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "UNUSED_EXPRESSION", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveExplicitTypeArguments")
object GetBurndownChartDataQuery_ResponseAdapter {
  /**
   * Root adapter for the response's data object; its only field, boardScope, is nullable, so a
   * response without it still decodes to Data(boardScope = null).
   */
  object Data : Adapter<GetBurndownChartDataQuery.Data> {
    /**
     * selectName reports a key by its index in this list, and the when branches depend on that
     * index, so reordering or inserting names in any RESPONSE_NAMES list requires renumbering its
     * branches in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("boardScope")

    /**
     * fromJson begins with selectName and never opens an object itself, so the reader must already
     * be inside this object when it is called.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBurndownChartDataQuery.Data {
      var boardScope: GetBurndownChartDataQuery.BoardScope? = null

      // The loop runs until selectName yields anything other than a listed index; a key seen twice
      // is simply assigned again, so the last occurrence wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> boardScope = Adapters._nullable(Adapters._obj(BoardScope)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // If boardScope never appeared, the variable is still null here, which this model accepts.
      return GetBurndownChartDataQuery.Data(
        boardScope = boardScope
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBurndownChartDataQuery.Data
    ) {
      // The key is named before its value, and output order is fixed by toJson, not by the order
      // the keys had when read.
      writer.name("boardScope")
      Adapters._nullable(Adapters._obj(BoardScope)).toJson(writer, customScalarAdapters,
          value.boardScope)
    }
  }

  /**
   * Same shape as Data one level down: the nullable reports field is passed through as read, null
   * included.
   */
  object BoardScope : Adapter<GetBurndownChartDataQuery.BoardScope> {
    public val RESPONSE_NAMES: List<String> = listOf("reports")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBurndownChartDataQuery.BoardScope {
      var reports: GetBurndownChartDataQuery.Reports? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reports = Adapters._nullable(Adapters._obj(Reports)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetBurndownChartDataQuery.BoardScope(
        reports = reports
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBurndownChartDataQuery.BoardScope
    ) {
      writer.name("reports")
      Adapters._nullable(Adapters._obj(Reports)).toJson(writer, customScalarAdapters,
          value.reports)
    }
  }

  /**
   * Unlike the two levels above, burndownChart is required: it is read without the _nullable
   * wrapper and asserted when the model is built.
   */
  object Reports : Adapter<GetBurndownChartDataQuery.Reports> {
    public val RESPONSE_NAMES: List<String> = listOf("burndownChart")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBurndownChartDataQuery.Reports {
      var burndownChart: GetBurndownChartDataQuery.BurndownChart? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> burndownChart = Adapters._obj(BurndownChart).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example a reports object of {} leaves burndownChart null, and !! throws
      // NullPointerException, aborting the whole parse instead of producing a partial model.
      return GetBurndownChartDataQuery.Reports(
        burndownChart = burndownChart!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBurndownChartDataQuery.Reports
    ) {
      writer.name("burndownChart")
      Adapters._obj(BurndownChart).toJson(writer, customScalarAdapters, value.burndownChart)
    }
  }

  /**
   * Splits the chart payload into its two required halves, filters and chart, each decoded by its
   * own adapter below.
   */
  object BurndownChart : Adapter<GetBurndownChartDataQuery.BurndownChart> {
    public val RESPONSE_NAMES: List<String> = listOf("filters", "chart")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBurndownChartDataQuery.BurndownChart {
      var filters: GetBurndownChartDataQuery.Filters? = null
      var chart: GetBurndownChartDataQuery.Chart? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> filters = Adapters._obj(Filters).fromJson(reader, customScalarAdapters)
          1 -> chart = Adapters._obj(Chart).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both halves must have been seen; if either key is absent, the matching !! throws.
      return GetBurndownChartDataQuery.BurndownChart(
        filters = filters!!,
        chart = chart!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBurndownChartDataQuery.BurndownChart
    ) {
      // Output order is filters then chart, whatever order the input used.
      writer.name("filters")
      Adapters._obj(Filters).toJson(writer, customScalarAdapters, value.filters)
      writer.name("chart")
      Adapters._obj(Chart).toJson(writer, customScalarAdapters, value.chart)
    }
  }

  /**
   * Holds two required lists whose elements may be null: sprint objects and estimation statistic
   * enum values.
   */
  object Filters : Adapter<GetBurndownChartDataQuery.Filters> {
    public val RESPONSE_NAMES: List<String> = listOf("sprints", "estimationStatistic")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBurndownChartDataQuery.Filters {
      var sprints: List<GetBurndownChartDataQuery.Sprint?>? = null
      var estimationStatistic: List<SprintReportsEstimationStatisticType?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The element type is Sprint?, so null entries are allowed inside the list, while the
          // list itself is asserted when Filters is built.
          0 -> sprints = Adapters._list_2(Adapters._nullable(Adapters._obj(Sprint))).fromJson(reader,
              customScalarAdapters)
          // Enum values go through the generated SprintReportsEstimationStatisticType adapter,
          // wrapped so each element may be null.
          1 ->
              estimationStatistic = Adapters._list_2(Adapters._nullable(SprintReportsEstimationStatisticType_ResponseAdapter)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // An empty list passes these checks; only a key that never appeared leaves its variable null
      // and makes !! throw.
      return GetBurndownChartDataQuery.Filters(
        sprints = sprints!!,
        estimationStatistic = estimationStatistic!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBurndownChartDataQuery.Filters
    ) {
      writer.name("sprints")
      Adapters._list_2(Adapters._nullable(Adapters._obj(Sprint))).toJson(writer, customScalarAdapters,
          value.sprints)
      writer.name("estimationStatistic")
      Adapters._list_2(Adapters._nullable(SprintReportsEstimationStatisticType_ResponseAdapter)).toJson(writer, customScalarAdapters,
          value.estimationStatistic)
    }
  }

  /**
   * Decodes one sprint; every field except sprintState may be null.
   */
  object Sprint : Adapter<GetBurndownChartDataQuery.Sprint> {
    public val RESPONSE_NAMES: List<String> =
        listOf("id", "name", "goal", "startDate", "endDate", "sprintState")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBurndownChartDataQuery.Sprint {
      var id: String? = null
      var name: String? = null
      var goal: String? = null
      var startDate: String? = null
      var endDate: String? = null
      var sprintState: SprintState? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id, name and goal use NullableStringAdapter while startDate and endDate wrap
          // StringAdapter in _nullable; both routes end in a String? here.
          0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> goal = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> startDate = Adapters._nullable(Adapters.StringAdapter).fromJson(reader,
              customScalarAdapters)
          4 -> endDate = Adapters._nullable(Adapters.StringAdapter).fromJson(reader,
              customScalarAdapters)
          // sprintState uses the enum adapter without a nullable wrapper, matching the !! check
          // when the Sprint is built.
          5 -> sprintState = SprintState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A sprint object lacking sprintState therefore fails the whole response, even when every
      // optional field is present.
      return GetBurndownChartDataQuery.Sprint(
        id = id,
        name = name,
        goal = goal,
        startDate = startDate,
        endDate = endDate,
        sprintState = sprintState!!
      )
    }

    /**
     * Every key is named unconditionally, so null fields are handed to their adapters instead of
     * being left out of the output.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBurndownChartDataQuery.Sprint
    ) {
      writer.name("id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("goal")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.goal)
      writer.name("startDate")
      Adapters._nullable(Adapters.StringAdapter).toJson(writer, customScalarAdapters,
          value.startDate)
      writer.name("endDate")
      Adapters._nullable(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.endDate)
      writer.name("sprintState")
      SprintState_ResponseAdapter.toJson(writer, customScalarAdapters, value.sprintState)
    }
  }

  /**
   * Decodes the plotted chart: optional start and end times, a required sprint start event, an
   * optional sprint end event and a required list of scope change events.
   */
  object Chart : Adapter<GetBurndownChartDataQuery.Chart> {
    public val RESPONSE_NAMES: List<String> =
        listOf("startTime", "endTime", "sprintStartEvent", "sprintEndEvent", "scopeChangeEvents")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBurndownChartDataQuery.Chart {
      var startTime: String? = null
      var endTime: String? = null
      var sprintStartEvent: GetBurndownChartDataQuery.SprintStartEvent? = null
      var sprintEndEvent: GetBurndownChartDataQuery.SprintEndEvent? = null
      var scopeChangeEvents: List<GetBurndownChartDataQuery.ScopeChangeEvent?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> startTime = Adapters._nullable(Adapters.StringAdapter).fromJson(reader,
              customScalarAdapters)
          1 -> endTime = Adapters._nullable(Adapters.StringAdapter).fromJson(reader,
              customScalarAdapters)
          // The start event is read without _nullable and asserted below, whereas the end event at
          // index 3 is wrapped, so a chart without sprintEndEvent still decodes.
          2 -> sprintStartEvent = Adapters._obj(SprintStartEvent).fromJson(reader,
              customScalarAdapters)
          3 -> sprintEndEvent = Adapters._nullable(Adapters._obj(SprintEndEvent)).fromJson(reader,
              customScalarAdapters)
          // Each scope change event may be null inside the list, but the list itself is required.
          4 -> scopeChangeEvents =
              Adapters._list_2(Adapters._nullable(Adapters._obj(ScopeChangeEvent))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // For example {"sprintStartEvent": {...}, "scopeChangeEvents": []} builds a Chart with
      // startTime, endTime and sprintEndEvent all null; leaving out sprintStartEvent instead makes
      // !! throw.
      return GetBurndownChartDataQuery.Chart(
        startTime = startTime,
        endTime = endTime,
        sprintStartEvent = sprintStartEvent!!,
        sprintEndEvent = sprintEndEvent,
        scopeChangeEvents = scopeChangeEvents!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBurndownChartDataQuery.Chart
    ) {
      writer.name("startTime")
      Adapters._nullable(Adapters.StringAdapter).toJson(writer, customScalarAdapters,
          value.startTime)
      writer.name("endTime")
      Adapters._nullable(Adapters.StringAdapter).toJson(writer, customScalarAdapters,
          value.endTime)
      writer.name("sprintStartEvent")
      Adapters._obj(SprintStartEvent).toJson(writer, customScalarAdapters, value.sprintStartEvent)
      writer.name("sprintEndEvent")
      Adapters._nullable(Adapters._obj(SprintEndEvent)).toJson(writer, customScalarAdapters,
          value.sprintEndEvent)
      writer.name("scopeChangeEvents")
      Adapters._list_2(Adapters._nullable(Adapters._obj(ScopeChangeEvent))).toJson(writer,
          customScalarAdapters, value.scopeChangeEvents)
    }
  }

  /**
   * Decodes the event at the sprint's start: a numeric scope estimate, a timestamp kept as a
   * String, and the issues it lists; all three are required.
   */
  object SprintStartEvent : Adapter<GetBurndownChartDataQuery.SprintStartEvent> {
    public val RESPONSE_NAMES: List<String> = listOf("scopeEstimate", "timestamp", "issueList")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBurndownChartDataQuery.SprintStartEvent {
      var scopeEstimate: Double? = null
      var timestamp: String? = null
      var issueList: List<GetBurndownChartDataQuery.IssueList?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> scopeEstimate = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> timestamp = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // IssueList elements are passed to _obj with an extra true argument, a form this file
          // uses only for IssueList and IssueList1, the two adapters whose fromJson rewinds the
          // reader and reads its object twice.
          2 -> issueList =
              Adapters._list_2(Adapters._nullable(Adapters._obj(IssueList, true))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Any of the three keys missing makes its !! throw; an issueList of [] is accepted.
      return GetBurndownChartDataQuery.SprintStartEvent(
        scopeEstimate = scopeEstimate!!,
        timestamp = timestamp!!,
        issueList = issueList!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBurndownChartDataQuery.SprintStartEvent
    ) {
      writer.name("scopeEstimate")
      Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.scopeEstimate)
      writer.name("timestamp")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("issueList")
      Adapters._list_2(Adapters._nullable(Adapters._obj(IssueList, true))).toJson(writer,
          customScalarAdapters, value.issueList)
    }
  }

  /**
   * Combines the object's __typename with the issue list fragment: __typename is read first, then
   * the same object is read again by IssueListFragmentImpl_ResponseAdapter.
   */
  object IssueList : Adapter<GetBurndownChartDataQuery.IssueList> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBurndownChartDataQuery.IssueList {
      // Only __typename is matched in this loop; the fragment adapter takes the object's remaining
      // content after the rewind.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment is read again from the start of the same object
      reader.rewind()
      // The rewind has to come before this call, because the name loop has already moved the
      // reader past the object's keys.
      val issueListFragment: IssueListFragment =
          IssueListFragmentImpl_ResponseAdapter.IssueListFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is asserted only after the fragment has been parsed, so an object without
      // __typename still fails here.
      return GetBurndownChartDataQuery.IssueList(
        __typename = __typename!!,
        issueListFragment = issueListFragment
      )
    }

    /**
     * No key is named before the fragment call, so whatever the fragment adapter writes goes
     * straight into the current object after __typename.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBurndownChartDataQuery.IssueList
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      IssueListFragmentImpl_ResponseAdapter.IssueListFragment.toJson(writer, customScalarAdapters,
          value.issueListFragment)
    }
  }

  /**
   * Decodes the event at the sprint's end; it parallels SprintStartEvent but carries
   * remainingEstimate instead of scopeEstimate and builds IssueList1 elements.
   */
  object SprintEndEvent : Adapter<GetBurndownChartDataQuery.SprintEndEvent> {
    public val RESPONSE_NAMES: List<String> = listOf("remainingEstimate", "timestamp", "issueList")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBurndownChartDataQuery.SprintEndEvent {
      var remainingEstimate: Double? = null
      var timestamp: String? = null
      var issueList: List<GetBurndownChartDataQuery.IssueList1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> remainingEstimate = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> timestamp = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses IssueList1 with the same extra true argument the start event uses for IssueList,
          // since IssueList1 also rewinds the reader.
          2 -> issueList =
              Adapters._list_2(Adapters._nullable(Adapters._obj(IssueList1, true))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required here too; only the event as a whole is optional, at the
      // Chart level.
      return GetBurndownChartDataQuery.SprintEndEvent(
        remainingEstimate = remainingEstimate!!,
        timestamp = timestamp!!,
        issueList = issueList!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBurndownChartDataQuery.SprintEndEvent
    ) {
      writer.name("remainingEstimate")
      Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.remainingEstimate)
      writer.name("timestamp")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("issueList")
      Adapters._list_2(Adapters._nullable(Adapters._obj(IssueList1, true))).toJson(writer,
          customScalarAdapters, value.issueList)
    }
  }

  /**
   * Same two-pass reading as IssueList, producing the IssueList1 model used by the end event.
   */
  object IssueList1 : Adapter<GetBurndownChartDataQuery.IssueList1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBurndownChartDataQuery.IssueList1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment is read again from the start of the same object
      reader.rewind()
      val issueListFragment: IssueListFragment =
          IssueListFragmentImpl_ResponseAdapter.IssueListFragment.fromJson(reader,
          customScalarAdapters)
      return GetBurndownChartDataQuery.IssueList1(
        __typename = __typename!!,
        issueListFragment = issueListFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBurndownChartDataQuery.IssueList1
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      IssueListFragmentImpl_ResponseAdapter.IssueListFragment.toJson(writer, customScalarAdapters,
          value.issueListFragment)
    }
  }

  /**
   * Decodes one change in sprint scope: four required strings and six required Double values for
   * the current and previous scope, completion and remaining.
   */
  object ScopeChangeEvent : Adapter<GetBurndownChartDataQuery.ScopeChangeEvent> {
    /**
     * Ten names map to indices 0 to 9; for example "prevScope" yields 8 and is stored in prevScope
     * by the matching branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "timestamp",
      "issueKey",
      "issueSummary",
      "eventType",
      "scope",
      "completion",
      "remaining",
      "prevCompletion",
      "prevScope",
      "prevRemaining"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBurndownChartDataQuery.ScopeChangeEvent {
      var timestamp: String? = null
      var issueKey: String? = null
      var issueSummary: String? = null
      var eventType: String? = null
      var scope: Double? = null
      var completion: Double? = null
      var remaining: Double? = null
      var prevCompletion: Double? = null
      var prevScope: Double? = null
      var prevRemaining: Double? = null

      // Keys may arrive in any order, since each index assigns only its own variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> timestamp = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> issueKey = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> issueSummary = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> eventType = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // DoubleAdapter is used without _nullable for all six numbers, matching their !! checks
          // when the event is built.
          4 -> scope = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> completion = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> remaining = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> prevCompletion = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> prevScope = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> prevRemaining = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If any one of the ten fields was never read, its !! throws and no event is returned; an
      // absent number gets no default such as 0.0.
      return GetBurndownChartDataQuery.ScopeChangeEvent(
        timestamp = timestamp!!,
        issueKey = issueKey!!,
        issueSummary = issueSummary!!,
        eventType = eventType!!,
        scope = scope!!,
        completion = completion!!,
        remaining = remaining!!,
        prevCompletion = prevCompletion!!,
        prevScope = prevScope!!,
        prevRemaining = prevRemaining!!
      )
    }

    /**
     * Writes the ten keys in RESPONSE_NAMES order, the current values before the prev values.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBurndownChartDataQuery.ScopeChangeEvent
    ) {
      writer.name("timestamp")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("issueKey")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.issueKey)
      writer.name("issueSummary")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.issueSummary)
      writer.name("eventType")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.eventType)
      writer.name("scope")
      Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.scope)
      writer.name("completion")
      Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.completion)
      writer.name("remaining")
      Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.remaining)
      writer.name("prevCompletion")
      Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.prevCompletion)
      writer.name("prevScope")
      Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.prevScope)
      writer.name("prevRemaining")
      Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.prevRemaining)
    }
  }
}
