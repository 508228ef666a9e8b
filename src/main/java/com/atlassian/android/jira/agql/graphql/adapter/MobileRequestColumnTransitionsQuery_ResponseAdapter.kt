/*
 * Converts the JSON response of MobileRequestColumnTransitionsQuery into its Kotlin types and
 * back, with one Adapter object per nested type. Reading starts at Data and goes down through
 * boardScope, board and columns, then each column's columnStatus entries, their transitions, and
 * the statuses and card type of each transition. Every nested value is read through obj(), which
 * opens and closes the JSON object, so each fromJson and toJson here only handles names and
 * values. Fields read without nullable() are asserted with !! after the loop, so a response
 * missing one fails with NullPointerException rather than yielding a partial object. The adapters
 * hold no mutable state, and toJson writes keys in RESPONSE_NAMES order.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.MobileRequestColumnTransitionsQuery
import java.io.IOException

/**
 * Groups the adapters so that each one can refer to its child adapters by short name, for example
 * Transition using Status and CardType.
 */
object MobileRequestColumnTransitionsQuery_ResponseAdapter {
  /**
   * Reads and writes a transition's card type, in which all four fields may be absent or null.
   */
  object CardType: Adapter<MobileRequestColumnTransitionsQuery.CardType> {
    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson match, so reordering this list without renumbering the branches would store values
     * in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "iconUrl",
      "hierarchyLevelType"
    )

    /**
     * Expects the reader to be already inside the object, because callers wrap this adapter with
     * obj().
     */
    @Throws(IOException::class)
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): MobileRequestColumnTransitionsQuery.CardType {
      var id: String? = null
      var name: String? = null
      var iconUrl: String? = null
      var hierarchyLevelType: String? = null
      // A key repeated in the JSON is read again and its later value replaces the earlier one,
      // because each branch simply reassigns its local variable.
      while (true) {
        // Any result that matches no branch ends the loop, and fields not seen by then stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Goes through StringAdapter.nullable() instead of NullableStringAdapter, but like the
          // other three fields it still accepts a JSON null.
          3 -> hierarchyLevelType = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required here, so an empty object {} gives a CardType with four null
      // properties.
      return MobileRequestColumnTransitionsQuery.CardType(
        id = id,
        name = name,
        iconUrl = iconUrl,
        hierarchyLevelType = hierarchyLevelType
      )
    }

    /**
     * Writes only names and values; the enclosing braces come from the obj() wrapper used by
     * Transition.
     */
    @Throws(IOException::class)
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: MobileRequestColumnTransitionsQuery.CardType) {
      // A null property is still written, as the name followed by a JSON null, and is not left
      // out.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("iconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("hierarchyLevelType")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.hierarchyLevelType)
    }
  }

  /**
   * Adapter for the status a transition leads to, read from Transition's "status" key; it has the
   * same three nullable strings as Status1 and OriginStatus but builds a different target type.
   */
  object Status: Adapter<MobileRequestColumnTransitionsQuery.Status> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "category"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): MobileRequestColumnTransitionsQuery.Status {
      var id: String? = null
      var name: String? = null
      var category: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileRequestColumnTransitionsQuery.Status(
        id = id,
        name = name,
        category = category
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: MobileRequestColumnTransitionsQuery.Status) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Same field layout as Status, but used only for the status of a ColumnStatus entry, where the
   * parent requires the value to be present.
   */
  object Status1: Adapter<MobileRequestColumnTransitionsQuery.Status1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "category"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): MobileRequestColumnTransitionsQuery.Status1 {
      var id: String? = null
      var name: String? = null
      var category: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileRequestColumnTransitionsQuery.Status1(
        id = id,
        name = name,
        category = category
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: MobileRequestColumnTransitionsQuery.Status1) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Adapter for one transition; name and cardType are required, and the other five fields may be
   * null or missing.
   */
  object Transition: Adapter<MobileRequestColumnTransitionsQuery.Transition> {
    /**
     * Indices 0 to 6 map to the seven branches of fromJson in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "isGlobal",
      "isInitial",
      "originStatus",
      "status",
      "cardType"
    )

    /**
     * For example, {"name":"Done","cardType":{}} gives selectName results 1 and then 6 before the
     * loop ends, producing a Transition with name "Done", an empty CardType and null id, flags and
     * statuses.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): MobileRequestColumnTransitionsQuery.Transition {
      var id: String? = null
      var name: String? = null
      var isGlobal: Boolean? = null
      var isInitial: Boolean? = null
      var originStatus: MobileRequestColumnTransitionsQuery.OriginStatus? = null
      var status: MobileRequestColumnTransitionsQuery.Status? = null
      var cardType: MobileRequestColumnTransitionsQuery.CardType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the other scalars, name goes through the non-null StringAdapter, so this field
          // does not accept a JSON null.
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isGlobal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> isInitial = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The nullable() wrapper lets a JSON null become a Kotlin null before obj() would try to
          // open an object.
          4 -> originStatus = OriginStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> status = Status.obj().nullable().fromJson(reader, customScalarAdapters)
          // cardType has no nullable() wrapper, so it has to be a JSON object here.
          6 -> cardType = CardType.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "name" or "cardType" never appeared, the !! on its local variable throws
      // NullPointerException at this point.
      return MobileRequestColumnTransitionsQuery.Transition(
        id = id,
        name = name!!,
        isGlobal = isGlobal,
        isInitial = isInitial,
        originStatus = originStatus,
        status = status,
        cardType = cardType!!
      )
    }

    /**
     * Writes the fields in the order of RESPONSE_NAMES; originStatus and status can be written as
     * JSON null, while name and cardType are written from non-null values.
     */
    @Throws(IOException::class)
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: MobileRequestColumnTransitionsQuery.Transition) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("isGlobal")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isGlobal)
      writer.name("isInitial")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInitial)
      writer.name("originStatus")
      // Writes JSON null when the property is null; otherwise obj() writes the nested object's
      // braces around OriginStatus.toJson.
      OriginStatus.obj().nullable().toJson(writer, customScalarAdapters, value.originStatus)
      writer.name("status")
      Status.obj().nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("cardType")
      // cardType is non-null in the model, so no null handling is applied before obj().
      CardType.obj().toJson(writer, customScalarAdapters, value.cardType)
    }
  }

  /**
   * Adapter for the status a transition starts from, read from Transition's "originStatus" key;
   * all three strings may be null.
   */
  object OriginStatus: Adapter<MobileRequestColumnTransitionsQuery.OriginStatus> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "category"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): MobileRequestColumnTransitionsQuery.OriginStatus {
      var id: String? = null
      var name: String? = null
      var category: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileRequestColumnTransitionsQuery.OriginStatus(
        id = id,
        name = name,
        category = category
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: MobileRequestColumnTransitionsQuery.OriginStatus) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Adapter for one entry of a column's columnStatus list, pairing a status with the transitions
   * available from it; both fields are required.
   */
  object ColumnStatus: Adapter<MobileRequestColumnTransitionsQuery.ColumnStatus> {
    val RESPONSE_NAMES: List<String> = listOf(
      "transitions",
      "status"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): MobileRequestColumnTransitionsQuery.ColumnStatus {
      var transitions: List<MobileRequestColumnTransitionsQuery.Transition>? = null
      var status: MobileRequestColumnTransitionsQuery.Status1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the Transition adapter to each element; the
          // elements have no nullable(), so they must be objects, and an empty array gives an
          // empty list.
          0 -> transitions = Transition.obj().list().fromJson(reader, customScalarAdapters)
          // Reads the status with Status1 and not Status, because the model gives this field its
          // own type.
          1 -> status = Status1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "transitions" or "status" key makes the matching !! throw NullPointerException,
      // so a ColumnStatus is only built when both keys were read.
      return MobileRequestColumnTransitionsQuery.ColumnStatus(
        transitions = transitions!!,
        status = status!!
      )
    }

    /**
     * Writes the transitions as a JSON array of objects, then the status as an object.
     */
    @Throws(IOException::class)
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: MobileRequestColumnTransitionsQuery.ColumnStatus) {
      writer.name("transitions")
      Transition.obj().list().toJson(writer, customScalarAdapters, value.transitions)
      writer.name("status")
      Status1.obj().toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Adapter for one board column: an optional id and a required list of column statuses.
   */
  object Column: Adapter<MobileRequestColumnTransitionsQuery.Column> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "columnStatus"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): MobileRequestColumnTransitionsQuery.Column {
      var id: String? = null
      var columnStatus: List<MobileRequestColumnTransitionsQuery.ColumnStatus>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself and each of its entries must be present; unlike Board.columns, neither
          // level here is wrapped with nullable().
          1 -> columnStatus = ColumnStatus.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"columnStatus":[]} gives a Column with a null id and an empty list, while
      // {"id":"1"} alone throws at this !!.
      return MobileRequestColumnTransitionsQuery.Column(
        id = id,
        columnStatus = columnStatus!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: MobileRequestColumnTransitionsQuery.Column) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("columnStatus")
      ColumnStatus.obj().list().toJson(writer, customScalarAdapters, value.columnStatus)
    }
  }

  /**
   * Adapter for the board, which holds only the optional list of columns.
   */
  object Board: Adapter<MobileRequestColumnTransitionsQuery.Board> {
    val RESPONSE_NAMES: List<String> = listOf(
      "columns"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): MobileRequestColumnTransitionsQuery.Board {
      var columns: List<MobileRequestColumnTransitionsQuery.Column?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrappers apply from the inside out: each element may be null, the array is read with
          // list(), and the outer nullable() allows the whole value to be null; so
          // [null,{"columnStatus":[]}] gives a list whose first element is null.
          0 -> columns = Column.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileRequestColumnTransitionsQuery.Board(
        columns = columns
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: MobileRequestColumnTransitionsQuery.Board) {
      writer.name("columns")
      // Uses the same wrapper chain as reading, so a null list and null elements are written back
      // as JSON null.
      Column.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.columns)
    }
  }

  /**
   * Adapter for the board scope, whose only field is the optional board.
   */
  object BoardScope: Adapter<MobileRequestColumnTransitionsQuery.BoardScope> {
    val RESPONSE_NAMES: List<String> = listOf(
      "board"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): MobileRequestColumnTransitionsQuery.BoardScope {
      var board: MobileRequestColumnTransitionsQuery.Board? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing "board" key and an explicit null both leave board null, and the two cases
          // cannot be told apart afterwards.
          0 -> board = Board.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileRequestColumnTransitionsQuery.BoardScope(
        board = board
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: MobileRequestColumnTransitionsQuery.BoardScope) {
      writer.name("board")
      Board.obj().nullable().toJson(writer, customScalarAdapters, value.board)
    }
  }

  /**
   * Root adapter for the query's data object, where reading and writing of the whole response
   * begins.
   */
  object Data: Adapter<MobileRequestColumnTransitionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "boardScope"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): MobileRequestColumnTransitionsQuery.Data {
      var boardScope: MobileRequestColumnTransitionsQuery.BoardScope? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing boardScope gives Data with boardScope null, and nothing below it is
          // read.
          0 -> boardScope = BoardScope.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MobileRequestColumnTransitionsQuery.Data(
        boardScope = boardScope
      )
    }

    /**
     * Writing runs top-down in the same order as reading: boardScope, then board, columns and the
     * nested entries, each nested object opened and closed by its obj() wrapper.
     */
    @Throws(IOException::class)
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: MobileRequestColumnTransitionsQuery.Data) {
      writer.name("boardScope")
      BoardScope.obj().nullable().toJson(writer, customScalarAdapters, value.boardScope)
    }
  }
}
