/*
 * Turns the board search reply into RequestBoardSearchQuery.Data and writes it back. Control moves
 * down the tree: Data reads mobile with Mobile, Mobile reads the boards list with Board, and Board
 * reads __typename before it rewinds and hands the same object to
 * BoardShortFragmentImpl_ResponseAdapter. Fields the reply lacks stay null, except __typename,
 * which must be present. toJson walks the same tree in the same order, writing each field name
 * before its value.
 */
package com.atlassian.android.jira.core.graphql.board.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.board.RequestBoardSearchQuery
import com.atlassian.android.jira.core.graphql.fragment.BoardShortFragmentImpl_ResponseAdapter

object RequestBoardSearchQuery_ResponseAdapter {

  object Data : Adapter<RequestBoardSearchQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("mobile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestBoardSearchQuery.Data {
      var mobile: RequestBoardSearchQuery.Mobile? = null

      while (true) {
        // selectName gives the index of the next field found in RESPONSE_NAMES and skips other
        // fields. Any other result ends the loop, so fields may arrive in any order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobile = Mobile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RequestBoardSearchQuery.Data(
        mobile = mobile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestBoardSearchQuery.Data) {
      writer.name("mobile")
      Mobile.obj().nullable().toJson(writer, customScalarAdapters, value.mobile)
    }
  }

  object Mobile : Adapter<RequestBoardSearchQuery.Mobile> {
    val RESPONSE_NAMES: List<String> = listOf("boards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestBoardSearchQuery.Mobile {
      var boards: List<RequestBoardSearchQuery.Board>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each board object so that Board.fromJson can rewind it. list() reads
          // the array. nullable() lets the whole list be JSON null, but any single null entry
          // fails.
          0 -> boards = Board.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RequestBoardSearchQuery.Mobile(
        boards = boards
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestBoardSearchQuery.Mobile) {
      writer.name("boards")
      Board.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.boards)
    }
  }

  object Board : Adapter<RequestBoardSearchQuery.Board> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestBoardSearchQuery.Board {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind returns to the start of the buffered board object, so the fragment adapter sees
      // every field again. __typename is not in the fragment's names and is skipped there. This
      // depends on obj(true) in Mobile; an unbuffered reader cannot rewind.
      reader.rewind()
      val _boardShortFragment = BoardShortFragmentImpl_ResponseAdapter.BoardShortFragment.fromJson(reader, customScalarAdapters)

      // A board object without __typename fails at the !! below with an exception.
      return RequestBoardSearchQuery.Board(
        __typename = __typename!!,
        boardShortFragment = _boardShortFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestBoardSearchQuery.Board) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename, mirroring how
      // fromJson reads them from one object.
      BoardShortFragmentImpl_ResponseAdapter.BoardShortFragment.toJson(writer, customScalarAdapters, value.boardShortFragment)
    }
  }
}
