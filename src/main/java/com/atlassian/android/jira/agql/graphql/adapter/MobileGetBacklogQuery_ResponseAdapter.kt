/*
 * Converts the JSON response of the backlog query into the nested MobileGetBacklogQuery model
 * objects, and writes those objects back out as JSON. Data is the entry point: its boardScope
 * field is read through BoardScope, which hands each nested field to the matching adapter here,
 * such as Sprint, Board, Backlog and the three card adapters. Each fromJson walks the current
 * object's fields by their index in RESPONSE_NAMES, fills local nullable variables and builds the
 * model once the object ends. Each toJson writes the same fields in RESPONSE_NAMES order. The card
 * adapters reread their object through the BacklogCard fragment adapter after a rewind, so their
 * callers wrap them in buffered obj(true) adapters.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.MobileGetBacklogQuery
import com.atlassian.android.jira.agql.graphql.fragment.BacklogCardImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.BoardFeatureStatus
import com.atlassian.android.jira.agql.graphql.type.SprintState
import com.atlassian.android.jira.agql.graphql.type.adapter.BoardFeatureStatus_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.type.adapter.SprintState_ResponseAdapter

/**
 * The nested adapters hold no state beyond their constant name lists, so one shared instance can
 * serve every read and write.
 */
object MobileGetBacklogQuery_ResponseAdapter {
  /**
   * Reads the cards inside a Sprint: the only field read here is __typename, and the BacklogCard
   * fragment adapter reads every other field from the same JSON object.
   */
  object Card : Adapter<MobileGetBacklogQuery.Card> {
    /**
     * The position of each name matters, because selectName returns that position and the when
     * branches below match on it.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename first, then rewinds to the start of the object so the fragment adapter sees
     * all fields again. The rewind works because Sprint wraps this adapter with obj(true), which
     * buffers the object. If __typename is missing, the !! below throws a NullPointerException.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBacklogQuery.Card {
      var __typename: String? = null

      // The loop ends once selectName gives a value that is not an index of RESPONSE_NAMES, which
      // falls into the else branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      val backlogCard = BacklogCardImpl_ResponseAdapter.BacklogCard.fromJson(reader, customScalarAdapters)

      return MobileGetBacklogQuery.Card(
          __typename = __typename!!,
          backlogCard = backlogCard
      )
    }

    /**
     * Writes into an object that the surrounding obj wrapper has already opened. The fragment
     * adapter then adds its own fields to that same object, which is why no begin-object or
     * end-object calls appear here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetBacklogQuery.Card) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BacklogCardImpl_ResponseAdapter.BacklogCard.toJson(writer, customScalarAdapters, value.backlogCard)
    }
  }

  /**
   * Reads the cards of Backlog and follows the same steps as Card: __typename first, then a rewind
   * and the BacklogCard fragment read.
   */
  object Card1 : Adapter<MobileGetBacklogQuery.Card1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Relies on Backlog wrapping this adapter in obj(true): without that buffering, rewind could
     * not replay the fields already consumed.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBacklogQuery.Card1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      val backlogCard = BacklogCardImpl_ResponseAdapter.BacklogCard.fromJson(reader, customScalarAdapters)

      return MobileGetBacklogQuery.Card1(
          __typename = __typename!!,
          backlogCard = backlogCard
      )
    }

    /**
     * Like Card.toJson, the fragment adapter appends its fields to the object this adapter writes
     * into.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetBacklogQuery.Card1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BacklogCardImpl_ResponseAdapter.BacklogCard.toJson(writer, customScalarAdapters, value.backlogCard)
    }
  }

  /**
   * Reads the cards of Board with the same rewind-and-fragment steps as Card and Card1. Board
   * supplies the buffering with obj(true).
   */
  object Card2 : Adapter<MobileGetBacklogQuery.Card2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * A missing __typename throws at the !! after the fragment read, so the BacklogCard read has
     * already finished by then.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBacklogQuery.Card2 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      val backlogCard = BacklogCardImpl_ResponseAdapter.BacklogCard.fromJson(reader, customScalarAdapters)

      return MobileGetBacklogQuery.Card2(
          __typename = __typename!!,
          backlogCard = backlogCard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetBacklogQuery.Card2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BacklogCardImpl_ResponseAdapter.BacklogCard.toJson(writer, customScalarAdapters, value.backlogCard)
    }
  }

  /**
   * id, key and summary are required strings, while color may be null or absent.
   */
  object CardParent : Adapter<MobileGetBacklogQuery.CardParent> {
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "summary", "color")

    /**
     * A required field that never appears leaves its local at null, and the matching !! throws.
     * For example, an object holding only id and key fails on summary. An absent color simply
     * stays null.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBacklogQuery.CardParent {
      var id: String? = null
      var key: String? = null
      var summary: String? = null
      var color: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> summary = StringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter.nullable() maps a JSON null to a Kotlin null instead of failing, which
          // matches what NullableStringAdapter does elsewhere in this file.
          3 -> color = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MobileGetBacklogQuery.CardParent(
          id = id!!,
          key = key!!,
          summary = summary!!,
          color = color
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetBacklogQuery.CardParent) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("summary")
      StringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("color")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.color)
    }
  }

  /**
   * customFieldId is optional, so an empty object {} reads as Current(customFieldId = null).
   */
  object Current : Adapter<MobileGetBacklogQuery.Current> {
    val RESPONSE_NAMES: List<String> = listOf("customFieldId")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBacklogQuery.Current {
      var customFieldId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customFieldId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MobileGetBacklogQuery.Current(
          customFieldId = customFieldId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetBacklogQuery.Current) {
      writer.name("customFieldId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customFieldId)
    }
  }

  /**
   * The permissions list must be present, but each entry may be null. For example, ["x", null]
   * reads as a two-entry list whose second entry is null.
   */
  object CurrentUser : Adapter<MobileGetBacklogQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("permissions")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBacklogQuery.CurrentUser {
      var permissions: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() inside list() allows null entries; with no outer nullable(), a JSON
          // null for the whole list does not become null here.
          0 -> permissions = StringAdapter.nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MobileGetBacklogQuery.CurrentUser(
          permissions = permissions!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetBacklogQuery.CurrentUser) {
      writer.name("permissions")
      StringAdapter.nullable().list().toJson(writer, customScalarAdapters, value.permissions)
    }
  }

  /**
   * The cards list is required, but its entries may be null. Each entry is read by Card1.
   */
  object Backlog : Adapter<MobileGetBacklogQuery.Backlog> {
    val RESPONSE_NAMES: List<String> = listOf("cards")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBacklogQuery.Backlog {
      var cards: List<MobileGetBacklogQuery.Card1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each card object so Card1 can rewind it; nullable() turns a JSON
          // null inside the array into a null list entry.
          0 -> cards = Card1.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MobileGetBacklogQuery.Backlog(
          cards = cards!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetBacklogQuery.Backlog) {
      writer.name("cards")
      Card1.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.cards)
    }
  }

  /**
   * The current field is required, and a missing key makes the !! below throw.
   */
  object Estimation : Adapter<MobileGetBacklogQuery.Estimation> {
    val RESPONSE_NAMES: List<String> = listOf("current")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBacklogQuery.Estimation {
      var current: MobileGetBacklogQuery.Current? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Current is wrapped in obj() with no nullable(), so a JSON null for current is not
          // turned into a Kotlin null by this chain.
          0 -> current = Current.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MobileGetBacklogQuery.Estimation(
          current = current!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetBacklogQuery.Estimation) {
      writer.name("current")
      Current.obj().toJson(writer, customScalarAdapters, value.current)
    }
  }

  /**
   * id, key and name are all optional, so any subset of them, including none, builds a
   * ProjectLocation with nulls for the rest.
   */
  object ProjectLocation : Adapter<MobileGetBacklogQuery.ProjectLocation> {
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "name")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBacklogQuery.ProjectLocation {
      var id: String? = null
      var key: String? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MobileGetBacklogQuery.ProjectLocation(
          id = id,
          key = key,
          name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetBacklogQuery.ProjectLocation) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Both fields are optional; status is turned into a BoardFeatureStatus value by its own response
   * adapter.
   */
  object Feature : Adapter<MobileGetBacklogQuery.Feature> {
    val RESPONSE_NAMES: List<String> = listOf("key", "status")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBacklogQuery.Feature {
      var key: String? = null
      var status: BoardFeatureStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The nullable() wrapper lets a JSON null status pass through as null without reaching
          // the enum adapter.
          1 -> status = BoardFeatureStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MobileGetBacklogQuery.Feature(
          key = key,
          status = status
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetBacklogQuery.Feature) {
      writer.name("key")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.key)
      writer.name("status")
      BoardFeatureStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Root of the response: boardScope is optional, so a JSON null or a missing key gives
   * Data(boardScope = null).
   */
  object Data : Adapter<MobileGetBacklogQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("boardScope")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBacklogQuery.Data {
      var boardScope: MobileGetBacklogQuery.BoardScope? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BoardScope is read through obj() and then nullable(), so a null check comes before the
          // nested object is opened.
          0 -> boardScope = BoardScope.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MobileGetBacklogQuery.Data(
          boardScope = boardScope
      )
    }

    /**
     * Writes the single root field; a null boardScope is written as a JSON null rather than left
     * out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetBacklogQuery.Data) {
      writer.name("boardScope")
      BoardScope.obj().nullable().toJson(writer, customScalarAdapters, value.boardScope)
    }
  }

  /**
   * Holds the whole board view: card parents, sprints, the backlog, the board, the project
   * location, features, estimation and the current user's permissions.
   */
  object BoardScope : Adapter<MobileGetBacklogQuery.BoardScope> {
    /**
     * The eight names match the eight when branches below by position, so reordering this list
     * also means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("cardParents", "sprints", "backlog", "board", "projectLocation", "features", "estimation", "currentUser")

    /**
     * cardParents, projectLocation, features and currentUser are required; the other fields may be
     * absent or null. For sprints, the chain nullable().list().nullable() accepts both a null list
     * and null entries. cardParents and features accept null entries but require the list itself.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBacklogQuery.BoardScope {
      var cardParents: List<MobileGetBacklogQuery.CardParent?>? = null
      var sprints: List<MobileGetBacklogQuery.Sprint?>? = null
      var backlog: MobileGetBacklogQuery.Backlog? = null
      var board: MobileGetBacklogQuery.Board? = null
      var projectLocation: MobileGetBacklogQuery.ProjectLocation? = null
      var features: List<MobileGetBacklogQuery.Feature?>? = null
      var estimation: MobileGetBacklogQuery.Estimation? = null
      var currentUser: MobileGetBacklogQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cardParents = CardParent.obj().nullable().list().fromJson(reader, customScalarAdapters)
          // The outer nullable() on sprints is what lets a whole null array become a null list;
          // without it, a JSON null here would not be mapped to null.
          1 -> sprints = Sprint.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> backlog = Backlog.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> board = Board.obj().nullable().fromJson(reader, customScalarAdapters)
          // projectLocation and currentUser are read with no nullable wrapper, so their values
          // have to be JSON objects.
          4 -> projectLocation = ProjectLocation.obj().fromJson(reader, customScalarAdapters)
          5 -> features = Feature.obj().nullable().list().fromJson(reader, customScalarAdapters)
          6 -> estimation = Estimation.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> currentUser = CurrentUser.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MobileGetBacklogQuery.BoardScope(
          cardParents = cardParents!!,
          sprints = sprints,
          backlog = backlog,
          board = board,
          projectLocation = projectLocation!!,
          features = features!!,
          estimation = estimation,
          currentUser = currentUser!!
      )
    }

    /**
     * Writes all eight fields in the same order as RESPONSE_NAMES, with optional fields written as
     * JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetBacklogQuery.BoardScope) {
      writer.name("cardParents")
      CardParent.obj().nullable().list().toJson(writer, customScalarAdapters, value.cardParents)
      writer.name("sprints")
      Sprint.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sprints)
      writer.name("backlog")
      Backlog.obj().nullable().toJson(writer, customScalarAdapters, value.backlog)
      writer.name("board")
      Board.obj().nullable().toJson(writer, customScalarAdapters, value.board)
      writer.name("projectLocation")
      ProjectLocation.obj().toJson(writer, customScalarAdapters, value.projectLocation)
      writer.name("features")
      Feature.obj().nullable().list().toJson(writer, customScalarAdapters, value.features)
      writer.name("estimation")
      Estimation.obj().nullable().toJson(writer, customScalarAdapters, value.estimation)
      writer.name("currentUser")
      CurrentUser.obj().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  /**
   * Every field is optional: the cards list and its entries may each be null, and each card entry
   * is read by Card2 through a buffered obj(true).
   */
  object Board : Adapter<MobileGetBacklogQuery.Board> {
    val RESPONSE_NAMES: List<String> = listOf("id", "cards", "rankCustomFieldId")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBacklogQuery.Board {
      var id: String? = null
      var cards: List<MobileGetBacklogQuery.Card2?>? = null
      var rankCustomFieldId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Here nullable() appears both inside and outside list(), so [null] reads as a one-entry
          // list holding null, and a plain null reads as no list.
          1 -> cards = Card2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> rankCustomFieldId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MobileGetBacklogQuery.Board(
          id = id,
          cards = cards,
          rankCustomFieldId = rankCustomFieldId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetBacklogQuery.Board) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("cards")
      Card2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.cards)
      writer.name("rankCustomFieldId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.rankCustomFieldId)
    }
  }

  /**
   * cards and sprintState are required, and the remaining fields may be null. startDate and
   * endDate are kept as raw strings, with no date parsing.
   */
  object Sprint : Adapter<MobileGetBacklogQuery.Sprint> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "goal", "startDate", "endDate", "cards", "sprintState")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetBacklogQuery.Sprint {
      var id: String? = null
      var name: String? = null
      var goal: String? = null
      var startDate: String? = null
      var endDate: String? = null
      var cards: List<MobileGetBacklogQuery.Card?>? = null
      var sprintState: SprintState? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> goal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> startDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> endDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Each card object is buffered by obj(true) so Card can rewind it for the fragment read;
          // null array entries become null list entries.
          5 -> cards = Card.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          // sprintState has no nullable wrapper, so the enum adapter reads the value directly. A
          // missing key leaves the local null, and the !! below throws.
          6 -> sprintState = SprintState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MobileGetBacklogQuery.Sprint(
          id = id,
          name = name,
          goal = goal,
          startDate = startDate,
          endDate = endDate,
          cards = cards!!,
          sprintState = sprintState!!
      )
    }

    /**
     * Writes the seven fields in RESPONSE_NAMES order, passing each card through the same buffered
     * Card chain used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetBacklogQuery.Sprint) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("goal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.goal)
      writer.name("startDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("cards")
      Card.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.cards)
      writer.name("sprintState")
      SprintState_ResponseAdapter.toJson(writer, customScalarAdapters, value.sprintState)
    }
  }
}
