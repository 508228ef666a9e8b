/*
 * Converts the JSON response of GetBoardMediaQuery into its nested Kotlin result objects, and
 * writes those objects back out as JSON. Parsing starts at Data, which hands boardScope to
 * BoardScope, which hands off to CurrentUser and Board; Board delegates to CardMedia and to Card
 * for each list entry, and Card delegates to CoverMedia. Each fromJson follows one pattern: local
 * variables start as null, a loop matches each incoming field name against RESPONSE_NAMES and
 * fills the matching variable, and the result object is built once the loop stops. Each toJson
 * writes all its fields in a fixed order, including those whose value is null.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.GetBoardMediaQuery

// Response adapters used by GetBoardMediaQuery

object GetBoardMediaQuery_ResponseAdapter {
    /**
     * Root of the response tree; only the boardScope field is read or written here.
     */
    object Data : Adapter<GetBoardMediaQuery.Data> {
        /**
         * The position of each name in this list is the number selectName returns for it, so the
         * list must stay in step with the branches of the when in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "boardScope"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoardMediaQuery.Data {
          var boardScope: GetBoardMediaQuery.BoardScope? = null

          // Reads one field per pass; any return value without a branch, including the one for no
          // remaining names, ends the loop, and boardScope stays null if it never appeared.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // obj() lets the nested adapter read inside the nested JSON object, and nullable()
              // accepts a JSON null, which leaves boardScope null.
              0 -> boardScope = BoardScope.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return GetBoardMediaQuery.Data(
              boardScope = boardScope
          )
        }

        /**
         * A null boardScope is written as a JSON null through the nullable wrapper rather than
         * left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBoardMediaQuery.Data) {
          writer.name("boardScope")
          BoardScope.obj().nullable().toJson(writer, customScalarAdapters, value.boardScope)
        }
    }

    /**
     * Adapter for the boardScope object; its two fields differ in whether they may be missing.
     */
    object BoardScope : Adapter<GetBoardMediaQuery.BoardScope> {
        val RESPONSE_NAMES: List<String> = listOf(
          "currentUser",
          "board"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoardMediaQuery.BoardScope {
          var currentUser: GetBoardMediaQuery.CurrentUser? = null
          var board: GetBoardMediaQuery.Board? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // No nullable() wrapper here, so a JSON null for currentUser is not accepted by this
              // adapter chain.
              0 -> currentUser = CurrentUser.obj().fromJson(reader, customScalarAdapters)
              1 -> board = Board.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // If currentUser never appeared, currentUser!! throws a NullPointerException and the
          // whole parse fails, while a missing board just gives null.
          return GetBoardMediaQuery.BoardScope(
              currentUser = currentUser!!,
              board = board
          )
        }

        /**
         * Both fields are always written: currentUser as an object, board as an object or a JSON
         * null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBoardMediaQuery.BoardScope) {
          writer.name("currentUser")
          CurrentUser.obj().toJson(writer, customScalarAdapters, value.currentUser)
          writer.name("board")
          Board.obj().nullable().toJson(writer, customScalarAdapters, value.board)
        }
    }

    /**
     * Adapter for the current user, which carries only a list of permission strings.
     */
    object CurrentUser : Adapter<GetBoardMediaQuery.CurrentUser> {
        val RESPONSE_NAMES: List<String> = listOf(
          "permissions"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoardMediaQuery.CurrentUser {
          var permissions: List<String?>? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // The list itself must be present and not null, but each entry may be null; for
              // example ["a", null] reads as a two-item list whose second item is null.
              0 -> permissions = StringAdapter.nullable().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // permissions!! throws when the field was absent, since CurrentUser takes a non-null
          // list.
          return GetBoardMediaQuery.CurrentUser(
              permissions = permissions!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBoardMediaQuery.CurrentUser) {
          writer.name("permissions")
          StringAdapter.nullable().list().toJson(writer, customScalarAdapters, value.permissions)
        }
    }

    /**
     * Adapter for the board field of BoardScope; cardMedia and cards are handed to the CardMedia
     * and Card adapters.
     */
    object Board : Adapter<GetBoardMediaQuery.Board> {
        val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "name",
          "cardMedia",
          "cards"
        )

        /**
         * All four fields are optional, so an empty board object yields a Board whose fields are
         * all null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoardMediaQuery.Board {
          var id: String? = null
          var name: String? = null
          var cardMedia: GetBoardMediaQuery.CardMedia? = null
          var cards: List<GetBoardMediaQuery.Card?>? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> cardMedia = CardMedia.obj().nullable().fromJson(reader, customScalarAdapters)
              // Two nullable layers: the cards field may be null as a whole, and inside the list
              // each entry may be null, so [null, {...}] gives a list of two whose first item is
              // null.
              3 -> cards = Card.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return GetBoardMediaQuery.Board(
              id = id,
              name = name,
              cardMedia = cardMedia,
              cards = cards
          )
        }

        /**
         * Mirrors fromJson: the same four names, in the same order, with the same adapter chains,
         * so nulls are written in the same places they were accepted.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBoardMediaQuery.Board) {
          writer.name("id")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("cardMedia")
          CardMedia.obj().nullable().toJson(writer, customScalarAdapters, value.cardMedia)
          writer.name("cards")
          Card.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.cards)
        }
    }

    /**
     * Adapter for each entry of the cards list.
     */
    object Card : Adapter<GetBoardMediaQuery.Card> {
        val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "key",
          "coverMedia"
        )

        /**
         * Only coverMedia goes through a nested adapter; id and key are plain optional strings.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoardMediaQuery.Card {
          var id: String? = null
          var key: String? = null
          var coverMedia: GetBoardMediaQuery.CoverMedia? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> coverMedia = CoverMedia.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return GetBoardMediaQuery.Card(
              id = id,
              key = key,
              coverMedia = coverMedia
          )
        }

        /**
         * Writes id, key and coverMedia in the same order as RESPONSE_NAMES, with null values
         * written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBoardMediaQuery.Card) {
          writer.name("id")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("key")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
          writer.name("coverMedia")
          CoverMedia.obj().nullable().toJson(writer, customScalarAdapters, value.coverMedia)
        }
    }

    /**
     * Adapter for a board's card media setting, which holds one required flag.
     */
    object CardMedia : Adapter<GetBoardMediaQuery.CardMedia> {
        val RESPONSE_NAMES: List<String> = listOf(
          "enabled"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoardMediaQuery.CardMedia {
          var enabled: Boolean? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // BooleanAdapter is not wrapped in nullable(), so a JSON null for enabled is not
              // accepted.
              0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // enabled!! throws when the field is missing, so a cardMedia object without enabled
          // makes the whole parse fail.
          return GetBoardMediaQuery.CardMedia(
              enabled = enabled!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBoardMediaQuery.CardMedia) {
          writer.name("enabled")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
        }
    }

    /**
     * Adapter for a card's cover media; of its six fields only hiddenByUser is required.
     */
    object CoverMedia : Adapter<GetBoardMediaQuery.CoverMedia> {
        val RESPONSE_NAMES: List<String> = listOf(
          "attachmentId",
          "attachmentMediaApiId",
          "clientId",
          "endpointUrl",
          "hiddenByUser",
          "token"
        )

        /**
         * The locals are declared in the same order as RESPONSE_NAMES so that branch numbers 0 to
         * 5 line up with the names they fill.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoardMediaQuery.CoverMedia {
          var attachmentId: Long? = null
          var attachmentMediaApiId: String? = null
          var clientId: String? = null
          var endpointUrl: String? = null
          var hiddenByUser: Boolean? = null
          var token: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // attachmentId is the only numeric field; wrapping LongAdapter in nullable() turns a
              // JSON null into a null Long.
              0 -> attachmentId = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
              1 -> attachmentMediaApiId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> clientId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> endpointUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // Unlike the other five fields, hiddenByUser uses the non-null BooleanAdapter, so a
              // JSON null here is not accepted.
              4 -> hiddenByUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
              5 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // hiddenByUser!! throws when the field is missing from the object, while the other five
          // simply stay null.
          return GetBoardMediaQuery.CoverMedia(
              attachmentId = attachmentId,
              attachmentMediaApiId = attachmentMediaApiId,
              clientId = clientId,
              endpointUrl = endpointUrl,
              hiddenByUser = hiddenByUser!!,
              token = token
          )
        }

        /**
         * Writes all six fields in the order of RESPONSE_NAMES, each through the same adapter used
         * to read it, so output read back by fromJson gives equal values.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBoardMediaQuery.CoverMedia) {
          writer.name("attachmentId")
          LongAdapter.nullable().toJson(writer, customScalarAdapters, value.attachmentId)
          writer.name("attachmentMediaApiId")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.attachmentMediaApiId)
          writer.name("clientId")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientId)
          writer.name("endpointUrl")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.endpointUrl)
          writer.name("hiddenByUser")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.hiddenByUser)
          writer.name("token")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }
}
