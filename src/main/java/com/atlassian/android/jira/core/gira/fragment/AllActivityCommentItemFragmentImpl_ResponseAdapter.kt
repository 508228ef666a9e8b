/*
 * Converts the JSON for an all-activity comment item to and from its model classes, using one
 * Adapter object per nested model. The root adapter hands its single field to CommentItem.
 * CommentItem passes its object fields to Author, UpdateAuthor and Visibility, and Visibility
 * passes its type field to VisibilityType_ResponseAdapter. Each fromJson collects values into
 * local nullable variables while reader.selectName matches keys against RESPONSE_NAMES, builds the
 * model when the loop ends, and each toJson writes the same keys in list order. None of the
 * objects holds mutable state.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.type.VisibilityType
import com.atlassian.android.jira.core.gira.type.adapter.VisibilityType_ResponseAdapter

// Nested adapter objects share names with the model classes, so model types are fully qualified.
object AllActivityCommentItemFragmentImpl_ResponseAdapter {

  /**
   * Adapter for the fragment root, which carries only the nullable commentItem object.
   */
  object AllActivityCommentItemFragment :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment> {
    /**
     * The position of each name in this list is the case number the when in fromJson matches, so
     * adding or reordering names means renumbering the branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "commentItem"
    )
    /**
     * If commentItem never appears, the local stays null and the fragment is still built with a
     * null commentItem, so this level never fails on a missing key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment {
      var _commentItem: com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.CommentItem? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Wrapping in _nullable lets an explicit JSON null become a Kotlin null without calling
          // the CommentItem adapter.
          0 -> _commentItem = Adapters._nullable(Adapters._obj(CommentItem, false)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment(
        _commentItem
      )
    }

    /**
     * The key is always written; a null commentItem goes out as a JSON null through the _nullable
     * wrapper rather than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment) {
      writer.name("commentItem")
      Adapters._nullable(Adapters._obj(CommentItem, false)).toJson(writer, customScalarAdapters,
          value.commentItem)
    }
  }

  object CommentItem :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.CommentItem> {
    /**
     * Eight keys, matched by index in fromJson below; only id, created and jsdPublic are read with
     * non-nullable adapters.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "author",
      "updateAuthor",
      "visibility",
      "created",
      "updated",
      "jsdPublic",
      "bodyAdf"
    )
    /**
     * Fields are filled in whatever order the keys arrive, so a response listing bodyAdf before id
     * parses the same way; a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.CommentItem {
      var _id: String? = null
      var _author: com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.Author? = null
      var _updateAuthor: com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.UpdateAuthor? = null
      var _visibility: com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.Visibility? = null
      // created and updated are parsed as Long numbers, not strings.
      var _created: Long? = null
      var _updated: Long? = null
      var _jsdPublic: Boolean? = null
      var _bodyAdf: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // id uses the non-nullable StringAdapter, unlike the nullable string fields around it.
          0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _author = Adapters._nullable(Adapters._obj(Author, false)).fromJson(reader,
              customScalarAdapters)
          2 -> _updateAuthor = Adapters._nullable(Adapters._obj(UpdateAuthor, false)).fromJson(reader,
              customScalarAdapters)
          3 -> _visibility = Adapters._nullable(Adapters._obj(Visibility, false)).fromJson(reader,
              customScalarAdapters)
          4 -> _created = Adapters.LongAdapter.fromJson(reader, customScalarAdapters)
          // updated is optional, unlike created, which is read with the bare LongAdapter.
          5 -> _updated = Adapters._nullable(Adapters.LongAdapter).fromJson(reader,
              customScalarAdapters)
          // jsdPublic is required, so it uses BooleanAdapter rather than NullableBooleanAdapter.
          6 -> _jsdPublic = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _bodyAdf = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on id, created and jsdPublic throws a NullPointerException if any of those keys
      // never appeared, so a comment missing one of them fails the whole parse instead of yielding
      // a partial object.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.CommentItem(
        id = _id!!,
        author = _author,
        updateAuthor = _updateAuthor,
        visibility = _visibility,
        created = _created!!,
        updated = _updated,
        jsdPublic = _jsdPublic!!,
        bodyAdf = _bodyAdf
      )
    }

    /**
     * Writes all eight keys in RESPONSE_NAMES order, with each field's nullability matching
     * fromJson. Nullable fields that are null are written as JSON null, so output from this method
     * parses back through fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.CommentItem) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("author")
      Adapters._nullable(Adapters._obj(Author, false)).toJson(writer, customScalarAdapters,
          value.author)
      writer.name("updateAuthor")
      Adapters._nullable(Adapters._obj(UpdateAuthor, false)).toJson(writer, customScalarAdapters,
          value.updateAuthor)
      writer.name("visibility")
      Adapters._nullable(Adapters._obj(Visibility, false)).toJson(writer, customScalarAdapters,
          value.visibility)
      writer.name("created")
      Adapters.LongAdapter.toJson(writer, customScalarAdapters, value.created)
      writer.name("updated")
      Adapters._nullable(Adapters.LongAdapter).toJson(writer, customScalarAdapters, value.updated)
      writer.name("jsdPublic")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.jsdPublic)
      writer.name("bodyAdf")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyAdf)
    }
  }

  /**
   * Every Author field is nullable, so a missing key or a JSON null simply leaves that field null
   * and never throws.
   */
  object Author :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.Author> {
    val RESPONSE_NAMES: List<String> = listOf(
      "accountId",
      "displayName",
      "avatarUrl",
      "active"
    )
    /**
     * For example, a payload containing only displayName yields an Author whose other three fields
     * are null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.Author {
      var _accountId: String? = null
      var _displayName: String? = null
      var _avatarUrl: String? = null
      var _active: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _accountId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _displayName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _avatarUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _active = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.Author(
        accountId = _accountId,
        displayName = _displayName,
        avatarUrl = _avatarUrl,
        active = _active
      )
    }

    /**
     * All four keys are always emitted, with null values written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.Author) {
      writer.name("accountId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("displayName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("avatarUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
      writer.name("active")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
  }

  /**
   * Mirrors Author field for field but targets a separate model type, so a change to one adapter
   * must be repeated in the other to keep the two in step.
   */
  object UpdateAuthor :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.UpdateAuthor> {
    val RESPONSE_NAMES: List<String> = listOf(
      "accountId",
      "displayName",
      "avatarUrl",
      "active"
    )
    /**
     * Same rules as Author.fromJson: every field is optional and unknown input never causes a
     * failure here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.UpdateAuthor {
      var _accountId: String? = null
      var _displayName: String? = null
      var _avatarUrl: String? = null
      var _active: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _accountId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _displayName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _avatarUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _active = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.UpdateAuthor(
        accountId = _accountId,
        displayName = _displayName,
        avatarUrl = _avatarUrl,
        active = _active
      )
    }

    /**
     * Writes the same four keys as Author.toJson, in the same order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.UpdateAuthor) {
      writer.name("accountId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("displayName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("avatarUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
      writer.name("active")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    }
  }

  /**
   * Both Visibility fields are required, in contrast to the author adapters.
   */
  object Visibility :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.Visibility> {
    val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "value"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.Visibility {
      var _type: VisibilityType? = null
      var _value: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // type is decoded by VisibilityType_ResponseAdapter into the VisibilityType enum rather
          // than kept as a raw string.
          0 -> _type = VisibilityType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if either type or value was absent, which fails the enclosing CommentItem
      // parse as well.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.Visibility(
        type = _type!!,
        value = _value!!
      )
    }

    /**
     * type is written back through VisibilityType_ResponseAdapter, the same adapter that read it,
     * so the written key holds the same form that fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragment.Visibility) {
      writer.name("type")
      VisibilityType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
