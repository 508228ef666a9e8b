/*
 * Parses the personal board reply into RequestPersonalBoardSearchQuery.Data and serializes it
 * back. Data reads mobile through Mobile. Mobile reads the personalBoards array through
 * PersonalBoard. PersonalBoard takes __typename, rewinds, and lets
 * BoardShortFragmentImpl_ResponseAdapter read the same object into a BoardShortFragment. Missing
 * fields become null except __typename, which is required. Writing follows the same nesting, each
 * field name first, then its value.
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
import com.atlassian.android.jira.core.graphql.board.RequestPersonalBoardSearchQuery
import com.atlassian.android.jira.core.graphql.fragment.BoardShortFragmentImpl_ResponseAdapter

object RequestPersonalBoardSearchQuery_ResponseAdapter {

  object Data : Adapter<RequestPersonalBoardSearchQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("mobile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestPersonalBoardSearchQuery.Data {
      var mobile: RequestPersonalBoardSearchQuery.Mobile? = null

      while (true) {
        // Known fields come back as their index in RESPONSE_NAMES, and unknown ones are skipped.
        // The else branch stops the loop when the object has no more listed fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobile = Mobile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RequestPersonalBoardSearchQuery.Data(
        mobile = mobile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestPersonalBoardSearchQuery.Data) {
      writer.name("mobile")
      Mobile.obj().nullable().toJson(writer, customScalarAdapters, value.mobile)
    }
  }

  object Mobile : Adapter<RequestPersonalBoardSearchQuery.Mobile> {
    val RESPONSE_NAMES: List<String> = listOf("personalBoards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestPersonalBoardSearchQuery.Mobile {
      var personalBoards: List<RequestPersonalBoardSearchQuery.PersonalBoard>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each board object, which the rewind in PersonalBoard needs. The
          // array may be JSON null, but a null entry fails, because each board must be an object.
          0 -> personalBoards = PersonalBoard.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RequestPersonalBoardSearchQuery.Mobile(
        personalBoards = personalBoards
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestPersonalBoardSearchQuery.Mobile) {
      writer.name("personalBoards")
      PersonalBoard.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.personalBoards)
    }
  }

  object PersonalBoard : Adapter<RequestPersonalBoardSearchQuery.PersonalBoard> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestPersonalBoardSearchQuery.PersonalBoard {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Going back to the start of the buffered object lets the fragment adapter read id, name,
      // location and the rest from the same object. Without obj(true) upstream this rewind is not
      // possible.
      reader.rewind()
      val _boardShortFragment = BoardShortFragmentImpl_ResponseAdapter.BoardShortFragment.fromJson(reader, customScalarAdapters)

      // A board with no __typename throws at the !! when this object is built.
      return RequestPersonalBoardSearchQuery.PersonalBoard(
        __typename = __typename!!,
        boardShortFragment = _boardShortFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestPersonalBoardSearchQuery.PersonalBoard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's eight fields are written into the board object after __typename, not as a
      // nested object, matching how they were read.
      BoardShortFragmentImpl_ResponseAdapter.BoardShortFragment.toJson(writer, customScalarAdapters, value.boardShortFragment)
    }
  }
}
