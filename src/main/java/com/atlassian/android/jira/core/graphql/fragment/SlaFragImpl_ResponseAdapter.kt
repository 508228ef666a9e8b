/*
 * Converts the SLA fragment between Apollo's streaming JSON reader and writer and its Kotlin
 * model. The SlaFrag adapter reads the top-level keys and hands the cycle list and the ongoing
 * cycle to the CompletedCycle and OngoingCycle adapters. Those adapters hand each time or duration
 * key to a small wrapper adapter. Each wrapper reads only __typename, rewinds the buffered object
 * and replays it through the shared DateFrag or DurationFrag adapter. Writing mirrors reading key
 * by key, so the parse and the output use the same key names.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Each nested object is a stateless singleton whose only field is a read-only key list, so one
 * instance serves every parse and write.
 */
object SlaFragImpl_ResponseAdapter {
  object SlaFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.SlaFrag> {
    /**
     * A key's position in this list is the index that selectName returns and that the when
     * branches in fromJson match on, so reordering or inserting a name here without renumbering
     * those branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "completedCycles",
      "ongoingCycle"
    )

    /**
     * Expects the reader to be positioned inside the object already; it calls neither beginObject
     * nor endObject, so whoever invokes it must open and close the object around it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SlaFrag {
      // All four locals start as null, so any key missing from the response simply yields a null
      // property on the result rather than an error.
      var id: String? = null
      var name: String? = null
      var completedCycles: List<com.atlassian.android.jira.core.graphql.fragment.SlaFrag.CompletedCycle?>? = null
      var ongoingCycle: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.OngoingCycle? = null
      while (true) {
        // selectName gives the index of the next key that appears in RESPONSE_NAMES and skips keys
        // not in it, returning -1 when the object has no keys left, which hits else and ends the
        // loop. For {"name":"A","extra":1,"id":"7"} it returns 1, then 0 after skipping "extra",
        // then -1.
        when (reader.selectName(RESPONSE_NAMES)) {
          // If a key occurs twice, its branch runs twice and the later value overwrites the
          // earlier one.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads from the inside out. obj() opens and closes each cycle object around
          // CompletedCycle. The inner nullable lets an element be JSON null, list reads the array,
          // and the outer nullable lets the whole key be null. For [null,{...}] this gives a
          // two-element list whose first entry is null.
          2 ->
              completedCycles =
                  CompletedCycle.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Unlike the cycle elements, this object is read without buffering. That needs no replay
          // here because OngoingCycle itself only selects keys, while its own children are
          // buffered where they rewind.
          3 ->
              ongoingCycle =
                  OngoingCycle.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every property may be null here, so the model is built with no check on which keys were
      // present.
      return com.atlassian.android.jira.core.graphql.fragment.SlaFrag(
        id = id,
        name = name,
        completedCycles = completedCycles,
        ongoingCycle = ongoingCycle
      )
    }

    /**
     * Writes every key, including those whose value is null, in the fixed order below. Like
     * fromJson, it writes no object braces, so the caller must have begun the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SlaFrag
    ) {
      // Key names here must match RESPONSE_NAMES exactly, or output written here would not be read
      // back into the same fields.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("completedCycles")
      // Uses the same adapter chain as the read, so a null list is written as null and null
      // elements inside a list are written as null entries.
      CompletedCycle.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.completedCycles)

      writer.name("ongoingCycle")
      OngoingCycle.obj().nullable().toJson(writer, customScalarAdapters, value.ongoingCycle)
    }
  }

  /**
   * Reads one completed cycle, whose times are two dates and whose durations are three duration
   * objects, plus a nullable breached flag.
   */
  object CompletedCycle : Adapter<com.atlassian.android.jira.core.graphql.fragment.SlaFrag.CompletedCycle> {
    /**
     * Indexes 0 to 5 below follow this order; a key not listed is skipped by selectName.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "startTime",
      "stopTime",
      "breached",
      "goalDuration",
      "elapsedTime",
      "remainingTime"
    )

    /**
     * Runs inside an object that obj() has already opened, because SlaFrag reaches it through
     * CompletedCycle.obj().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SlaFrag.CompletedCycle {
      var startTime: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.StartTime? = null
      var stopTime: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.StopTime? = null
      var breached: Boolean? = null
      var goalDuration: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.GoalDuration? = null
      var elapsedTime: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.ElapsedTime? = null
      var remainingTime: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.RemainingTime? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the startTime object before StartTime sees it. The buffering is
          // required because StartTime rewinds to re-read the same object; on an unbuffered stream
          // that rewind could not replay keys already consumed.
          0 -> startTime =
              StartTime.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> stopTime =
              StopTime.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // NullableBooleanAdapter accepts JSON null, so an explicit null and a missing key both
          // leave breached null.
          2 ->
              breached = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // goalDuration, elapsedTime and remainingTime all go through DurationFrag-backed
          // wrappers, each buffered for the same rewind reason as the times.
          3 ->
              goalDuration =
                  GoalDuration.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 ->
              elapsedTime =
                  ElapsedTime.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 ->
              remainingTime =
                  RemainingTime.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the six values may be null, for example a cycle with no stopTime.
      return com.atlassian.android.jira.core.graphql.fragment.SlaFrag.CompletedCycle(
        startTime = startTime,
        stopTime = stopTime,
        breached = breached,
        goalDuration = goalDuration,
        elapsedTime = elapsedTime,
        remainingTime = remainingTime
      )
    }

    /**
     * Same pattern as SlaFrag.toJson: each key is written in list order, then its value is written
     * through the same adapter used to read it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.CompletedCycle
    ) {
      writer.name("startTime")
      // obj(true) on the write side wraps the wrapper's output in its own begin and end object,
      // which the wrapper itself never writes.
      StartTime.obj(true).nullable().toJson(writer, customScalarAdapters, value.startTime)

      writer.name("stopTime")
      StopTime.obj(true).nullable().toJson(writer, customScalarAdapters, value.stopTime)

      writer.name("breached")
      // A null breached is written as JSON null rather than being omitted.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.breached)

      writer.name("goalDuration")
      GoalDuration.obj(true).nullable().toJson(writer, customScalarAdapters, value.goalDuration)

      writer.name("elapsedTime")
      ElapsedTime.obj(true).nullable().toJson(writer, customScalarAdapters, value.elapsedTime)

      writer.name("remainingTime")
      RemainingTime.obj(true).nullable().toJson(writer, customScalarAdapters, value.remainingTime)
    }
  }

  /**
   * Reads the cycle still in progress. Compared with a completed cycle it has breachTime instead
   * of stopTime, plus paused and withinCalendarHours flags, and it uses the separate StartTime1,
   * GoalDuration1, ElapsedTime1 and RemainingTime1 model types.
   */
  object OngoingCycle : Adapter<com.atlassian.android.jira.core.graphql.fragment.SlaFrag.OngoingCycle> {
    /**
     * Eight names mapped to indexes 0 to 7 in fromJson; keep this order and the branch numbers in
     * step.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "startTime",
      "breachTime",
      "breached",
      "paused",
      "withinCalendarHours",
      "goalDuration",
      "elapsedTime",
      "remainingTime"
    )

    /**
     * Reached through OngoingCycle.obj().nullable(), so the object is already open and a JSON null
     * never reaches this method.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SlaFrag.OngoingCycle {
      var startTime: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.StartTime1? = null
      var breachTime: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.BreachTime? = null
      var breached: Boolean? = null
      var paused: Boolean? = null
      var withinCalendarHours: Boolean? = null
      var goalDuration: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.GoalDuration1? = null
      var elapsedTime: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.ElapsedTime1? = null
      var remainingTime: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.RemainingTime1? = null
      while (true) {
        // Keys may arrive in any order; each branch fills one local and the loop ends only when
        // selectName reports no keys left.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> startTime =
              StartTime1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> breachTime =
              BreachTime.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 ->
              breached = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 ->
              paused = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // All three flags are nullable, so three states are possible for each: true, false, or
          // absent or null.
          4 ->
              withinCalendarHours = NullableBooleanAdapter.fromJson(reader,
                  customScalarAdapters)
          5 ->
              goalDuration =
                  GoalDuration1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 ->
              elapsedTime =
                  ElapsedTime1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 ->
              remainingTime =
                  RemainingTime1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built with whatever subset of the eight values was present; absent ones are null.
      return com.atlassian.android.jira.core.graphql.fragment.SlaFrag.OngoingCycle(
        startTime = startTime,
        breachTime = breachTime,
        breached = breached,
        paused = paused,
        withinCalendarHours = withinCalendarHours,
        goalDuration = goalDuration,
        elapsedTime = elapsedTime,
        remainingTime = remainingTime
      )
    }

    /**
     * Writes all eight keys in list order. A round trip through fromJson then toJson keeps every
     * value but normalises the key order to this sequence.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.OngoingCycle
    ) {
      writer.name("startTime")
      // Each nested time or duration goes through a buffered obj wrapper, matching the read side,
      // so the wrapper writes its fields into an object opened for it.
      StartTime1.obj(true).nullable().toJson(writer, customScalarAdapters, value.startTime)

      writer.name("breachTime")
      BreachTime.obj(true).nullable().toJson(writer, customScalarAdapters, value.breachTime)

      writer.name("breached")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.breached)

      writer.name("paused")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.paused)

      writer.name("withinCalendarHours")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.withinCalendarHours)

      writer.name("goalDuration")
      GoalDuration1.obj(true).nullable().toJson(writer, customScalarAdapters, value.goalDuration)

      writer.name("elapsedTime")
      ElapsedTime1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.elapsedTime)

      writer.name("remainingTime")
      RemainingTime1.obj(true).nullable().toJson(writer, customScalarAdapters, value.remainingTime)
    }
  }

  /**
   * Wrapper for a completed cycle's start time. Its only own field is __typename; the rest of the
   * object is read by DateFrag.
   */
  object StartTime : Adapter<com.atlassian.android.jira.core.graphql.fragment.SlaFrag.StartTime> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Receives the buffered object that obj(true) prepared, which is what makes the rewind below
     * possible.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SlaFrag.StartTime {
      var __typename: String? = null
      // Only __typename is selected here; every other key, such as the date fields, is skipped on
      // this first pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the loop the reader sits at the end of the object. Rewinding returns it to the first
      // key so DateFrag can read its own fields from the same object; without this it would find
      // no keys left.
      reader.rewind()
      // DateFrag parses the whole replayed object independently, so the date fields come from the
      // same JSON as __typename.
      val dateFrag = DateFragImpl_ResponseAdapter.DateFrag.fromJson(reader, customScalarAdapters)

      // __typename is required. If the object lacked it, the !! throws a NullPointerException and
      // the parse of the surrounding response fails.
      return com.atlassian.android.jira.core.graphql.fragment.SlaFrag.StartTime(
        __typename = __typename!!,
        dateFrag = dateFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.StartTime
    ) {
      // __typename is written first, then DateFrag appends its fields into the same open object,
      // so one flat JSON object carries both.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No object is opened here; the braces come from the obj(true) wrapper in
      // CompletedCycle.toJson.
      DateFragImpl_ResponseAdapter.DateFrag.toJson(writer, customScalarAdapters, value.dateFrag)

    }
  }

  /**
   * Same two-pass read as StartTime, for a completed cycle's stop time, also backed by DateFrag.
   */
  object StopTime : Adapter<com.atlassian.android.jira.core.graphql.fragment.SlaFrag.StopTime> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SlaFrag.StopTime {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the buffered stopTime object so DateFrag sees its keys from the start.
      reader.rewind()
      val dateFrag = DateFragImpl_ResponseAdapter.DateFrag.fromJson(reader, customScalarAdapters)

      // Throws if __typename was absent, as in StartTime.
      return com.atlassian.android.jira.core.graphql.fragment.SlaFrag.StopTime(
        __typename = __typename!!,
        dateFrag = dateFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.StopTime
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fields from DateFrag are written beside __typename in the one object.
      DateFragImpl_ResponseAdapter.DateFrag.toJson(writer, customScalarAdapters, value.dateFrag)

    }
  }

  /**
   * Wrapper for a completed cycle's elapsed time; the second pass goes to DurationFrag instead of
   * DateFrag.
   */
  object ElapsedTime : Adapter<com.atlassian.android.jira.core.graphql.fragment.SlaFrag.ElapsedTime> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SlaFrag.ElapsedTime {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets DurationFrag read the duration keys that the __typename loop skipped.
      reader.rewind()
      val durationFrag = DurationFragImpl_ResponseAdapter.DurationFrag.fromJson(reader,
          customScalarAdapters)

      // The non-null __typename requirement applies here too.
      return com.atlassian.android.jira.core.graphql.fragment.SlaFrag.ElapsedTime(
        __typename = __typename!!,
        durationFrag = durationFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.ElapsedTime
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // DurationFrag writes its fields into the object already holding __typename.
      DurationFragImpl_ResponseAdapter.DurationFrag.toJson(writer, customScalarAdapters,
          value.durationFrag)

    }
  }

  /**
   * Wrapper for a completed cycle's remaining time, read in two passes like ElapsedTime.
   */
  object RemainingTime : Adapter<com.atlassian.android.jira.core.graphql.fragment.SlaFrag.RemainingTime> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SlaFrag.RemainingTime {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the buffered reader supplied by RemainingTime.obj(true) in CompletedCycle; the
      // rewind depends on it.
      reader.rewind()
      val durationFrag = DurationFragImpl_ResponseAdapter.DurationFrag.fromJson(reader,
          customScalarAdapters)

      // Missing __typename throws here.
      return com.atlassian.android.jira.core.graphql.fragment.SlaFrag.RemainingTime(
        __typename = __typename!!,
        durationFrag = durationFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.RemainingTime
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the duration fields after __typename.
      DurationFragImpl_ResponseAdapter.DurationFrag.toJson(writer, customScalarAdapters,
          value.durationFrag)

    }
  }

  /**
   * Wrapper for a completed cycle's goal duration, also backed by DurationFrag.
   */
  object GoalDuration : Adapter<com.atlassian.android.jira.core.graphql.fragment.SlaFrag.GoalDuration> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SlaFrag.GoalDuration {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the object so DurationFrag starts from its first key.
      reader.rewind()
      val durationFrag = DurationFragImpl_ResponseAdapter.DurationFrag.fromJson(reader,
          customScalarAdapters)

      // Built only when __typename was present; otherwise the !! throws first.
      return com.atlassian.android.jira.core.graphql.fragment.SlaFrag.GoalDuration(
        __typename = __typename!!,
        durationFrag = durationFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.GoalDuration
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Adds the duration fields to the same object as __typename.
      DurationFragImpl_ResponseAdapter.DurationFrag.toJson(writer, customScalarAdapters,
          value.durationFrag)

    }
  }

  /**
   * Ongoing-cycle counterpart of StartTime with the same two-pass DateFrag read, producing the
   * StartTime1 model type.
   */
  object StartTime1 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SlaFrag.StartTime1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SlaFrag.StartTime1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on StartTime1.obj(true) in OngoingCycle for the buffered, rewindable reader.
      reader.rewind()
      val dateFrag = DateFragImpl_ResponseAdapter.DateFrag.fromJson(reader, customScalarAdapters)

      // A missing __typename throws here.
      return com.atlassian.android.jira.core.graphql.fragment.SlaFrag.StartTime1(
        __typename = __typename!!,
        dateFrag = dateFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.StartTime1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      DateFragImpl_ResponseAdapter.DateFrag.toJson(writer, customScalarAdapters, value.dateFrag)

    }
  }

  /**
   * Wrapper for the ongoing cycle's breach time, read via DateFrag after a __typename pass.
   */
  object BreachTime : Adapter<com.atlassian.android.jira.core.graphql.fragment.SlaFrag.BreachTime> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SlaFrag.BreachTime {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind required so DateFrag can read the date keys skipped above.
      reader.rewind()
      val dateFrag = DateFragImpl_ResponseAdapter.DateFrag.fromJson(reader, customScalarAdapters)

      // A missing __typename throws here.
      return com.atlassian.android.jira.core.graphql.fragment.SlaFrag.BreachTime(
        __typename = __typename!!,
        dateFrag = dateFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.BreachTime
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      DateFragImpl_ResponseAdapter.DateFrag.toJson(writer, customScalarAdapters, value.dateFrag)

    }
  }

  /**
   * Ongoing-cycle elapsed time, read via DurationFrag into the ElapsedTime1 type.
   */
  object ElapsedTime1 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SlaFrag.ElapsedTime1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SlaFrag.ElapsedTime1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the buffered object from its first key.
      reader.rewind()
      val durationFrag = DurationFragImpl_ResponseAdapter.DurationFrag.fromJson(reader,
          customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SlaFrag.ElapsedTime1(
        __typename = __typename!!,
        durationFrag = durationFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.ElapsedTime1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Duration fields share the object opened by ElapsedTime1.obj(true) in OngoingCycle.toJson.
      DurationFragImpl_ResponseAdapter.DurationFrag.toJson(writer, customScalarAdapters,
          value.durationFrag)

    }
  }

  /**
   * Ongoing-cycle remaining time, read via DurationFrag into the RemainingTime1 type.
   */
  object RemainingTime1 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SlaFrag.RemainingTime1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SlaFrag.RemainingTime1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind for the DurationFrag pass over the same object.
      reader.rewind()
      val durationFrag = DurationFragImpl_ResponseAdapter.DurationFrag.fromJson(reader,
          customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SlaFrag.RemainingTime1(
        __typename = __typename!!,
        durationFrag = durationFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.RemainingTime1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      DurationFragImpl_ResponseAdapter.DurationFrag.toJson(writer, customScalarAdapters,
          value.durationFrag)

    }
  }

  /**
   * Ongoing-cycle goal duration, read via DurationFrag into the GoalDuration1 type.
   */
  object GoalDuration1 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SlaFrag.GoalDuration1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SlaFrag.GoalDuration1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in every wrapper here, this rewind only works because the caller passed a buffered
      // object.
      reader.rewind()
      val durationFrag = DurationFragImpl_ResponseAdapter.DurationFrag.fromJson(reader,
          customScalarAdapters)

      // __typename must be present, or the !! throws.
      return com.atlassian.android.jira.core.graphql.fragment.SlaFrag.GoalDuration1(
        __typename = __typename!!,
        durationFrag = durationFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SlaFrag.GoalDuration1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the duration fields after __typename inside the wrapper-opened object.
      DurationFragImpl_ResponseAdapter.DurationFrag.toJson(writer, customScalarAdapters,
          value.durationFrag)

    }
  }
}
