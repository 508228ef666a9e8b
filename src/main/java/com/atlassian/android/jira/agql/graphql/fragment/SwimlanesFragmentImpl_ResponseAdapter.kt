/*
 * Converts the JSON for a swimlanes fragment and every object nested in it to and from Kotlin
 * model objects, with one stateless adapter object per object level. Data flows down the tree:
 * SwimlanesFragment hands each element of columnsInSwimlane to ColumnsInSwimlane, which hands
 * columnDetails and each card to ColumnDetails and Card, and Card hands its nested objects to the
 * remaining adapters. Each fromJson starts every field as null, fills fields as their names are
 * matched in a loop, then builds the model; each toJson writes every name followed by its value in
 * a fixed order. Assignee, Status and Type read __typename, rewind, and pass the same object to a
 * separate fragment adapter, which is why Card wraps those three with obj(true).
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.type.DevStatusActivity
import com.atlassian.android.jira.agql.graphql.type.adapter.DevStatusActivity_ResponseAdapter

/**
 * Groups the adapters for every level of the fragment; none of them holds mutable state, so the
 * same singleton objects can be reused for every read and write.
 */
object SwimlanesFragmentImpl_ResponseAdapter {

  object SwimlanesFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment> {
    /**
     * Positions in this list are the indices selectName returns and the numbers the branches of
     * fromJson match, so id is 0 and columnsInSwimlane is 3; inserting or reordering a name
     * without renumbering the branches would send values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "iconUrl", "columnsInSwimlane")

    /**
     * A field missing from the JSON stays null, and every constructor argument here accepts null,
     * so an object with none of these names still yields a fragment with four null properties.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment {
      var __id: String? = null
      var __name: String? = null
      var __iconUrl: String? = null
      var __columnsInSwimlane: List<com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ColumnsInSwimlane?>? = null
      // The loop keeps reading until selectName yields an index no branch handles; break@loop
      // leaves the while, and a bare break inside when does the same in Kotlin, which is the form
      // ColumnDetails uses.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Wrappers apply from the inside out: obj reads one JSON object with the
          // ColumnsInSwimlane adapter, nullable lets each element be null, list reads the array,
          // and the outer nullable lets the whole field be null, giving List<ColumnsInSwimlane?>?.
          3 -> __columnsInSwimlane =
              ColumnsInSwimlane.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment(
        __id, __name, __iconUrl, __columnsInSwimlane)
    }

    /**
     * Only the fields are written here; all four names are always emitted, and a null property
     * becomes a JSON null because every value goes through a nullable adapter.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("iconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)

      // Uses the same wrapper chain as fromJson, so a written list reads back with the same
      // pattern of null elements and a null list.
      writer.name("columnsInSwimlane")
      ColumnsInSwimlane.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.columnsInSwimlane)
    }
  }

  object ColumnsInSwimlane : Adapter<com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ColumnsInSwimlane> {
    /**
     * Two names, so the branches are 0 for columnDetails and 1 for cards.
     */
    public val RESPONSE_NAMES: List<String> = listOf("columnDetails", "cards")

    /**
     * columnDetails may be absent or null, but cards is required by the assertion in the return.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ColumnsInSwimlane {
      var __columnDetails:
          com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ColumnDetails? = null
      var __cards:
          List<com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Card?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __columnDetails =
              ColumnDetails.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike columnsInSwimlane there is no outer nullable, so the value must be a JSON
          // array, though single entries inside it may be null.
          1 -> __cards =
              Card.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // cards!! throws a NullPointerException when no cards field was read, so a column object
      // without cards fails the whole parse instead of producing a partial result.
      return com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ColumnsInSwimlane(
        __columnDetails, __cards!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ColumnsInSwimlane,
    ) {
      writer.name("columnDetails")
      ColumnDetails.obj().nullable().toJson(writer, customScalarAdapters, value.columnDetails)

      writer.name("cards")
      // Written without an outer nullable, matching the non-null list that fromJson stores through
      // the assertion.
      Card.obj().nullable().list().toJson(writer, customScalarAdapters, value.cards)
    }
  }

  /**
   * Reads the single id field; with one name in the list, index 0 is the only value that fills
   * anything.
   */
  object ColumnDetails : Adapter<com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ColumnDetails> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ColumnDetails {
      var __id: String? = null
      // Plain break suffices because break inside a when leaves the enclosing while loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ColumnDetails(__id)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ColumnDetails,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Card : Adapter<com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Card> {
    /**
     * Seventeen names, indices 0 through 16, each matched by the branch of the same number in
     * fromJson; for example flagged sits at index 15 and is read by branch 15 as a nullable
     * boolean, and activeSprint at 16 is the last.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("id", "key", "summary", "labels", "priority", "assignee", "status", "type", "parentId", "childCardsMetadata", "childrenIds", "done", "dueDate", "devStatus", "estimate", "flagged", "activeSprint")

    /**
     * No field is asserted here, so a card object carrying none of these names still builds a Card
     * whose seventeen properties are all null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Card {
      var __id: String? = null
      var __key: String? = null
      var __summary: String? = null
      var __labels: List<String?>? = null
      var __priority:
          com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Priority? = null
      var __assignee:
          com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Assignee? = null
      var __status: com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Status? =
          null
      var __type: com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Type? = null
      var __parentId: String? = null
      var __childCardsMetadata:
          com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ChildCardsMetadata? =
          null
      var __childrenIds: List<String?>? = null
      var __done: Boolean? = null
      var __dueDate: String? = null
      var __devStatus:
          com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.DevStatus? = null
      var __estimate: com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Estimate?
          = null
      var __flagged: Boolean? = null
      var __activeSprint:
          com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ActiveSprint? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // labels is a nullable list whose entries may also be null strings; childrenIds at
          // branch 10 uses the same chain.
          3 -> __labels =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> __priority =
              Priority.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the assignee object so the Assignee adapter can rewind and read it a
          // second time; status and type need the same because their adapters also rewind, while
          // adapters that never rewind use plain obj().
          5 -> __assignee =
              Assignee.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> __status =
              Status.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> __type =
              Type.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> __parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> __childCardsMetadata =
              ChildCardsMetadata.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> __childrenIds =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          11 -> __done = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> __dueDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> __devStatus =
              DevStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          14 -> __estimate =
              Estimate.obj().nullable().fromJson(reader, customScalarAdapters)
          15 -> __flagged = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> __activeSprint =
              ActiveSprint.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Arguments are passed by position, so this order has to match the Card constructor's
      // parameter order.
      return com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Card(
        __id,
        __key,
        __summary,
        __labels,
        __priority,
        __assignee,
        __status,
        __type,
        __parentId,
        __childCardsMetadata,
        __childrenIds,
        __done,
        __dueDate,
        __devStatus,
        __estimate,
        __flagged,
        __activeSprint
      )
    }

    /**
     * Card is wrapped in obj by the ColumnsInSwimlane adapter, and that wrapper opens and closes
     * the JSON object around the fields written here.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Card,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)

      writer.name("labels")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.labels)

      writer.name("priority")
      Priority.obj().nullable().toJson(writer, customScalarAdapters, value.priority)

      writer.name("assignee")
      // The buffered wrapper is repeated on the write side so each nested adapter is paired with
      // the same wrapper in both directions.
      Assignee.obj(true).nullable().toJson(writer, customScalarAdapters, value.assignee)

      writer.name("status")
      Status.obj(true).nullable().toJson(writer, customScalarAdapters, value.status)

      writer.name("type")
      Type.obj(true).nullable().toJson(writer, customScalarAdapters, value.type)

      writer.name("parentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)

      writer.name("childCardsMetadata")
      ChildCardsMetadata.obj().nullable().toJson(writer, customScalarAdapters,
          value.childCardsMetadata)

      writer.name("childrenIds")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.childrenIds)

      writer.name("done")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.done)

      writer.name("dueDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dueDate)

      writer.name("devStatus")
      DevStatus.obj().nullable().toJson(writer, customScalarAdapters, value.devStatus)

      writer.name("estimate")
      Estimate.obj().nullable().toJson(writer, customScalarAdapters, value.estimate)

      writer.name("flagged")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flagged)

      writer.name("activeSprint")
      ActiveSprint.obj().nullable().toJson(writer, customScalarAdapters, value.activeSprint)
    }
  }

  /**
   * Both fields are nullable strings at indices 0 and 1, so a priority object missing either one
   * still builds.
   */
  object Priority : Adapter<com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Priority> {
    public val RESPONSE_NAMES: List<String> = listOf("iconUrl", "name")

    @Suppress(
      "UNUSED_VARIABLE",
      "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"
    )
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Priority {
      var __iconUrl: String? = null
      var __name: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Priority(__iconUrl,
          __name)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Priority,
    ) {
      writer.name("iconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the assignee in two passes over one object: first __typename, then the whole object
   * again for the user fragment.
   */
  object Assignee : Adapter<com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Assignee> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * __typename goes through the non-null StringAdapter, and the return asserts it with !!, so an
     * assignee object without it throws.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Assignee {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // rewind moves the reader back to the start of this object so the user fragment adapter
      // reads it from the beginning; it depends on the reader having been buffered by obj(true) in
      // the Card adapter.
      reader.rewind()
      val userFragment = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader,
          customScalarAdapters)
      // The resulting Assignee holds both the type name and the parsed user fragment.
      return com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Assignee(__typename!!,
          userFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Assignee,
    ) {
      // __typename and the user fragment's fields go side by side into the same JSON object, with
      // no name around the fragment, which is the flat shape fromJson reads back.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters,
          value.userFragment)
    }
  }

  /**
   * Same two-pass pattern as Assignee, with the card status fragment as the second reader of the
   * object.
   */
  object Status : Adapter<com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Status> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Status {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding needs the buffered reader that Card supplies through Status.obj(true).
      reader.rewind()
      val cardStatusFragment =
          CardStatusFragmentImpl_ResponseAdapter.CardStatusFragment.fromJson(reader,
          customScalarAdapters)
      // A status object lacking __typename throws here through the non-null assertion.
      return com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Status(__typename!!,
          cardStatusFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Status,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The card status fragment writes its fields into the object that already holds __typename.
      CardStatusFragmentImpl_ResponseAdapter.CardStatusFragment.toJson(writer, customScalarAdapters,
          value.cardStatusFragment)
    }
  }

  /**
   * Same two-pass pattern as Assignee and Status, with the card type fragment reading the object
   * after the rewind.
   */
  object Type : Adapter<com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Type> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Type {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding needs the buffered reader that Card supplies through Type.obj(true).
      reader.rewind()
      val cardTypeFragment =
          CardTypeFragmentImpl_ResponseAdapter.CardTypeFragment.fromJson(reader, customScalarAdapters)
      // A type object lacking __typename throws here through the non-null assertion.
      return com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Type(__typename!!,
          cardTypeFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Type,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The card type fragment writes its fields into the object that already holds __typename.
      CardTypeFragmentImpl_ResponseAdapter.CardTypeFragment.toJson(writer, customScalarAdapters,
          value.cardTypeFragment)
    }
  }

  /**
   * Both counts are stored exactly as read, so complete 2 and total 5 yield ChildCardsMetadata(2,
   * 5), and either may be null.
   */
  object ChildCardsMetadata : Adapter<com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ChildCardsMetadata> {
    public val RESPONSE_NAMES: List<String> = listOf("complete", "total")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ChildCardsMetadata {
      var __complete: Int? = null
      var __total: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __complete = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> __total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ChildCardsMetadata(
        __complete, __total)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ChildCardsMetadata,
    ) {
      writer.name("complete")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.complete)

      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
    }
  }

  /**
   * activity goes through DevStatusActivity_ResponseAdapter with no nullable wrapper, and the
   * return asserts it, so a devStatus object must carry activity while count may be missing or
   * null.
   */
  object DevStatus : Adapter<com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.DevStatus> {
    public val RESPONSE_NAMES: List<String> = listOf("activity", "count")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.DevStatus {
      var __activity: DevStatusActivity? = null
      var __count: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __activity = DevStatusActivity_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> __count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // __activity!! throws a NullPointerException when the activity field never appeared in the
      // object.
      return com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.DevStatus(
        __activity!!, __count)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.DevStatus,
    ) {
      writer.name("activity")
      // Written without a nullable wrapper, matching the non-null activity that fromJson stores.
      DevStatusActivity_ResponseAdapter.toJson(writer, customScalarAdapters, value.activity)

      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  /**
   * Wraps the single storyPoints value of an estimate.
   */
  object Estimate : Adapter<com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Estimate> {
    public val RESPONSE_NAMES: List<String> = listOf("storyPoints")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Estimate {
      // Read as a nullable Double, so both a whole number such as 3 and a fraction such as 0.5
      // fit.
      var __storyPoints: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __storyPoints = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Estimate(__storyPoints)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.Estimate,
    ) {
      writer.name("storyPoints")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.storyPoints)
    }
  }

  /**
   * Holds only the sprint id; an activeSprint object without id still builds with a null id, while
   * a null activeSprint itself is handled one level up by the nullable wrapper in Card.
   */
  object ActiveSprint : Adapter<com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ActiveSprint> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ActiveSprint {
      var __id: String? = null
      // Plain break suffices here for the same reason as in ColumnDetails.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ActiveSprint(__id)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.SwimlanesFragment.ActiveSprint,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
