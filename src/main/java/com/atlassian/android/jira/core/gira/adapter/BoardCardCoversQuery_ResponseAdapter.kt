/*
 * Converts the JSON response of BoardCardCoversQuery to and from its nested Kotlin models, with
 * one adapter object per model type. Reading starts at Data and goes down through Jira, the
 * view-item connection, its edges and nodes, to each node's cover media and its colour, gradient
 * or attachment background. Each level's fromJson passes nested objects to the next adapter
 * through obj(), nullable() and list() wrappers. Where a value can be one of several GraphQL
 * types, the adapter first reads __typename, then rewinds the reader and re-reads the same object
 * with each fragment adapter whose type matches; those rewinds rely on the object being wrapped
 * with obj(true), which buffers it. toJson walks the same tree, writing field names in the order
 * of each RESPONSE_NAMES list.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.core.gira.BoardCardCoversQuery

object BoardCardCoversQuery_ResponseAdapter {
  object Data : Adapter<BoardCardCoversQuery.Data> {
    /**
     * These are the field names selectName matches against. A field's index in this list is its
     * case number in fromJson, so reordering the list without renumbering the when branches would
     * store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("jira")

     /**
      * Reads fields until selectName yields no listed index, which is the loop's only exit. If
      * "jira" never appears, jira stays null instead of failing.
      */
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardCardCoversQuery.Data {
      var _jira: BoardCardCoversQuery.Jira? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Jira is read with the unbuffered obj() because its adapter never rewinds. nullable()
          // turns an explicit JSON null into a null Jira.
          0 -> _jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    return BoardCardCoversQuery.Data(
      jira = _jira
    )
  }

   /**
    * Always writes the jira name. A null value goes out as JSON null through the nullable()
    * wrapper and is not omitted.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.Data) {
    writer.name("jira")
    Jira.obj().nullable()
      .toJson(writer, customScalarAdapters, value.jira)
      }
 }

  object Jira : Adapter<BoardCardCoversQuery.Jira> {
    val RESPONSE_NAMES: List<String> = listOf("mediaClientId", "mediaExternalEndpointUrl",
        "jwmViewItems")

     /**
      * All three fields are optional. Any field absent from the JSON leaves its variable null, and
      * the Jira model is built with those nulls.
      */
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardCardCoversQuery.Jira {
      var _mediaClientId: String? = null
      var _mediaExternalEndpointUrl: String? = null
      var _jwmViewItems: BoardCardCoversQuery.JwmViewItems? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _mediaClientId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _mediaExternalEndpointUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // jwmViewItems goes through obj(true), which buffers the object so that the rewind calls
          // inside JwmViewItems.fromJson can re-read it from its start.
          2 -> _jwmViewItems = JwmViewItems.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
    return BoardCardCoversQuery.Jira(
      mediaClientId = _mediaClientId,
      mediaExternalEndpointUrl = _mediaExternalEndpointUrl,
      jwmViewItems = _jwmViewItems
    )
  }

   /**
    * Writes the three fields in the same order as RESPONSE_NAMES. Null strings and a null
    * jwmViewItems are written as JSON null.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.Jira) {
    writer.name("mediaClientId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaClientId)
    writer.name("mediaExternalEndpointUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.mediaExternalEndpointUrl)
    writer.name("jwmViewItems")
    JwmViewItems.obj(true).nullable()
      .toJson(writer, customScalarAdapters, value.jwmViewItems)
      }
 }

  /**
   * Handles a value whose concrete GraphQL type is known only from its __typename. It fills at
   * most one of two fragment models: the connection or the query error.
   */
  object JwmViewItems : Adapter<BoardCardCoversQuery.JwmViewItems> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

     /**
      * The first pass collects only __typename. The fragment fields are read later by re-reading
      * the whole object once a matching type is known.
      */
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardCardCoversQuery.JwmViewItems {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, because without it no fragment can be
      // chosen.
      val __typename_ = __typename ?: throw IllegalStateException("__typename was not found")

    // Each matching fragment is read again from the start of the object
    var onJiraWorkManagementViewItemConnection: BoardCardCoversQuery.OnJiraWorkManagementViewItemConnection?  = null
    // evaluate is true only when __typename_ is JiraWorkManagementViewItemConnection. For example,
    // a typename of "QueryError" skips this branch and leaves the connection null.
    if (possibleTypes("JiraWorkManagementViewItemConnection").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename_,
        customScalarAdapters.adapterContext, null)) {
      // rewind moves the reader back to the start of the object, so the fragment adapter sees
      // totalCount, pageInfo and edges regardless of where the typename pass left it.
      reader.rewind()
      onJiraWorkManagementViewItemConnection =
        OnJiraWorkManagementViewItemConnection.fromJson(reader, customScalarAdapters)
    }

    // Each check compares the same single typename against a different type name, so at most one
    // of the two fragments is filled. An unknown typename leaves both null while __typename is
    // still kept.
    var onQueryError: BoardCardCoversQuery.OnQueryError?  = null
    if (possibleTypes("QueryError").evaluate(customScalarAdapters.adapterContext.variables(),
        __typename_, customScalarAdapters.adapterContext, null)) {
      // The rewind is repeated here because an earlier fragment read may have moved the reader
      // past the object's fields.
      reader.rewind()
      onQueryError = OnQueryError.fromJson(reader, customScalarAdapters)
    }

    return BoardCardCoversQuery.JwmViewItems(
      __typename = __typename_,
      onJiraWorkManagementViewItemConnection = onJiraWorkManagementViewItemConnection,
      onQueryError = onQueryError
    )
  }

   /**
    * Fragments have no field name of their own. Their fields are written straight into this object
    * after __typename, and a null fragment writes nothing.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.JwmViewItems) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val onJiraWorkManagementViewItemConnection = value.onJiraWorkManagementViewItemConnection
      if (onJiraWorkManagementViewItemConnection != null) {
        OnJiraWorkManagementViewItemConnection.toJson(writer, customScalarAdapters, onJiraWorkManagementViewItemConnection)
      }

      val onQueryError = value.onQueryError
      if (onQueryError != null) {
        OnQueryError.toJson(writer, customScalarAdapters, onQueryError)
      }
    }
 }

  /**
   * Reads the connection fields from a reader rewound to the start of the JwmViewItems object.
   * __typename is not in RESPONSE_NAMES, so it is not stored in this model.
   */
  object OnJiraWorkManagementViewItemConnection :
      Adapter<BoardCardCoversQuery.OnJiraWorkManagementViewItemConnection> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "edges")

     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BoardCardCoversQuery.OnJiraWorkManagementViewItemConnection {
      var _totalCount: Int? = null
      var _pageInfo: BoardCardCoversQuery.PageInfo? = null
      var _edges: List<BoardCardCoversQuery.Edge?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageInfo = PageInfo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // The two nullable() layers do different jobs: the outer one lets edges itself be null,
          // and the inner one lets single entries be null. For example, [null, {"node": …}] yields
          // a two-element list whose first item is null.
          2 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
    return BoardCardCoversQuery.OnJiraWorkManagementViewItemConnection(
      totalCount = _totalCount,
      pageInfo = _pageInfo,
      edges = _edges
    )
  }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.OnJiraWorkManagementViewItemConnection) {
    writer.name("totalCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("pageInfo")
    PageInfo.obj().nullable()
      .toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("edges")
    // Uses the same wrapping chain as fromJson, so null entries and a null list are written back
    // as JSON nulls.
    Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
      }
 }

  object Edge : Adapter<BoardCardCoversQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

     /**
      * An edge whose node is absent or null is still kept, with node set to null.
      */
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardCardCoversQuery.Edge {
      var _node: BoardCardCoversQuery.Node? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    return BoardCardCoversQuery.Edge(
      node = _node
    )
  }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.Edge) {
    writer.name("node")
    Node.obj().nullable()
      .toJson(writer, customScalarAdapters, value.node)
      }
 }

  object Node : Adapter<BoardCardCoversQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("issueId", "coverMedia")

     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardCardCoversQuery.Node {
      var _issueId: Long? = null
      var _coverMedia: BoardCardCoversQuery.CoverMedia? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // issueId is parsed by LongAdapter wrapped in nullable(). A JSON null gives a null Long,
          // while a present value must be readable as a long.
          0 -> _issueId = LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // coverMedia is buffered with obj(true) because CoverMedia.fromJson rewinds the object
          // to hand it to OnJiraWorkManagementBackground.
          1 -> _coverMedia = CoverMedia.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
    return BoardCardCoversQuery.Node(
      issueId = _issueId,
      coverMedia = _coverMedia
    )
  }

   /**
    * issueId and coverMedia are written with the same wrappers used for reading, so a null value
    * appears as JSON null.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.Node) {
    writer.name("issueId")
    LongAdapter.nullable().toJson(writer, customScalarAdapters, value.issueId)
    writer.name("coverMedia")
    CoverMedia.obj(true).nullable()
      .toJson(writer, customScalarAdapters, value.coverMedia)
      }
 }

  object CoverMedia : Adapter<BoardCardCoversQuery.CoverMedia> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

     /**
      * Unlike the other adapters here that read __typename, this one reads the background fragment
      * unconditionally. After the typename pass it rewinds once and always calls
      * OnJiraWorkManagementBackground.fromJson, which reads __typename again and picks the
      * concrete background.
      */
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardCardCoversQuery.CoverMedia {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()

    // The background adapter reads the same buffered object that this method just rewound, so it
    // also sees the __typename field.
    val onJiraWorkManagementBackground = OnJiraWorkManagementBackground.fromJson(reader,
        customScalarAdapters)
      // This line runs only after the background adapter succeeded. That adapter throws when
      // __typename is missing from the same object, so the value has been found by this point.
      val __typename_ = __typename!!

    return BoardCardCoversQuery.CoverMedia(
      __typename = __typename_,
      onJiraWorkManagementBackground = onJiraWorkManagementBackground
    )
  }

   /**
    * Writes __typename and then hands the background value over with no field name, so the
    * background's fields land in the same JSON object.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.CoverMedia) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    OnJiraWorkManagementBackground.toJson(writer, customScalarAdapters,
        value.onJiraWorkManagementBackground)
      }
 }

  object OnJiraWorkManagementBackground :
      Adapter<BoardCardCoversQuery.OnJiraWorkManagementBackground> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

     /**
      * Reads __typename, then tries three background fragments in turn, each after a rewind. For a
      * typename of "JiraWorkManagementGradientBackground", only the gradient check passes, so the
      * result has gradient data and null colour and attachment parts.
      */
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BoardCardCoversQuery.OnJiraWorkManagementBackground {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing typename throws here, before any fragment is tried.
      val __typename_ = __typename ?: throw IllegalStateException("__typename was not found")

    var onJiraWorkManagementColorBackground: BoardCardCoversQuery.OnJiraWorkManagementColorBackground?  = null
    if (possibleTypes("JiraWorkManagementColorBackground").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename_,
        customScalarAdapters.adapterContext, null)) {
      // Rewinding returns the reader to the object start so the colour adapter can find entityId
      // and colorValue.
      reader.rewind()
      onJiraWorkManagementColorBackground =
        OnJiraWorkManagementColorBackground.fromJson(reader, customScalarAdapters)
    }

    var onJiraWorkManagementGradientBackground: BoardCardCoversQuery.OnJiraWorkManagementGradientBackground?  = null
    if (possibleTypes("JiraWorkManagementGradientBackground").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename_,
        customScalarAdapters.adapterContext, null)) {
      // The rewind is needed again because the colour branch, if it ran, may have left the reader
      // past the fields.
      reader.rewind()
      onJiraWorkManagementGradientBackground =
        OnJiraWorkManagementGradientBackground.fromJson(reader, customScalarAdapters)
    }

    var onJiraWorkManagementAttachmentBackground: BoardCardCoversQuery.OnJiraWorkManagementAttachmentBackground?  =
        null
    if (possibleTypes("JiraWorkManagementAttachmentBackground").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename_,
        customScalarAdapters.adapterContext, null)) {
      // The attachment fragment is read from the same buffered object. Its nested attachment field
      // is buffered separately by Attachment.obj(true).
      reader.rewind()
      onJiraWorkManagementAttachmentBackground =
        OnJiraWorkManagementAttachmentBackground.fromJson(reader, customScalarAdapters)
    }

    return BoardCardCoversQuery.OnJiraWorkManagementBackground(
      __typename = __typename_,
      onJiraWorkManagementColorBackground = onJiraWorkManagementColorBackground,
      onJiraWorkManagementGradientBackground = onJiraWorkManagementGradientBackground,
      onJiraWorkManagementAttachmentBackground = onJiraWorkManagementAttachmentBackground
    )
  }

   /**
    * Writes __typename first, then the fields of every non-null fragment into this same object.
    * Normally at most one fragment is non-null, because fromJson matched a single typename.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.OnJiraWorkManagementBackground) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val onJiraWorkManagementColorBackground = value.onJiraWorkManagementColorBackground
      if (onJiraWorkManagementColorBackground != null) {
        OnJiraWorkManagementColorBackground.toJson(writer, customScalarAdapters,
            onJiraWorkManagementColorBackground)
      }

      val onJiraWorkManagementGradientBackground = value.onJiraWorkManagementGradientBackground
      if (onJiraWorkManagementGradientBackground != null) {
        OnJiraWorkManagementGradientBackground.toJson(writer, customScalarAdapters,
            onJiraWorkManagementGradientBackground)
      }

      val onJiraWorkManagementAttachmentBackground =
          value.onJiraWorkManagementAttachmentBackground
      if (onJiraWorkManagementAttachmentBackground != null) {
        OnJiraWorkManagementAttachmentBackground.toJson(writer, customScalarAdapters,
            onJiraWorkManagementAttachmentBackground)
      }
    }
 }

  object OnJiraWorkManagementColorBackground :
      Adapter<BoardCardCoversQuery.OnJiraWorkManagementColorBackground> {
    val RESPONSE_NAMES: List<String> = listOf("entityId", "colorValue")

     /**
      * Both fields are optional strings and are stored as given. Nothing here interprets the
      * colour text.
      */
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BoardCardCoversQuery.OnJiraWorkManagementColorBackground {
      var _entityId: String? = null
      var _colorValue: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _entityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _colorValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    return BoardCardCoversQuery.OnJiraWorkManagementColorBackground(
      entityId = _entityId,
      colorValue = _colorValue
    )
  }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.OnJiraWorkManagementColorBackground) {
    writer.name("entityId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityId)
    writer.name("colorValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.colorValue)
      }
 }

  object OnJiraWorkManagementGradientBackground :
      Adapter<BoardCardCoversQuery.OnJiraWorkManagementGradientBackground> {
    val RESPONSE_NAMES: List<String> = listOf("entityId", "gradientValue")

     /**
      * Mirrors the colour adapter: entityId and gradientValue are optional strings stored without
      * further parsing.
      */
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BoardCardCoversQuery.OnJiraWorkManagementGradientBackground {
      var _entityId: String? = null
      var _gradientValue: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _entityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _gradientValue = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
    return BoardCardCoversQuery.OnJiraWorkManagementGradientBackground(
      entityId = _entityId,
      gradientValue = _gradientValue
    )
  }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.OnJiraWorkManagementGradientBackground) {
    writer.name("entityId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityId)
    writer.name("gradientValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gradientValue)
      }
 }

  object OnJiraWorkManagementAttachmentBackground :
      Adapter<BoardCardCoversQuery.OnJiraWorkManagementAttachmentBackground> {
    val RESPONSE_NAMES: List<String> = listOf("entityId", "attachment")

     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BoardCardCoversQuery.OnJiraWorkManagementAttachmentBackground {
      var _entityId: String? = null
      var _attachment: BoardCardCoversQuery.Attachment? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _entityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // attachment is buffered with obj(true) because Attachment.fromJson rewinds for its
          // OnJiraPlatformAttachment fragment.
          1 -> _attachment = Attachment.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
    return BoardCardCoversQuery.OnJiraWorkManagementAttachmentBackground(
      entityId = _entityId,
      attachment = _attachment
    )
  }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.OnJiraWorkManagementAttachmentBackground) {
    writer.name("entityId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityId)
    writer.name("attachment")
    Attachment.obj(true).nullable()
      .toJson(writer, customScalarAdapters, value.attachment)
      }
 }

  object Attachment : Adapter<BoardCardCoversQuery.Attachment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "mediaApiFileId", "attachmentId",
        "mimeType", "mediaReadToken")

     /**
      * Reads all five listed fields in one pass. It then rewinds only if __typename is
      * JiraPlatformAttachment, to read the extra platform fields from the same object.
      */
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardCardCoversQuery.Attachment {
      var __typename: String? = null
      var _mediaApiFileId: String? = null
      var _attachmentId: String? = null
      var _mimeType: String? = null
      var _mediaReadToken: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _mediaApiFileId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // attachmentId is read with the non-null StringAdapter and unwrapped with !! when the
          // result is built. An attachment object without attachmentId therefore ends in a
          // NullPointerException.
          2 -> _attachmentId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _mimeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _mediaReadToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in the other typed adapters, a missing __typename throws before any fragment check.
      val __typename_ = __typename ?: throw IllegalStateException("__typename was not found")

    var onJiraPlatformAttachment: BoardCardCoversQuery.OnJiraPlatformAttachment?  = null
    if (possibleTypes("JiraPlatformAttachment").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename_,
        customScalarAdapters.adapterContext, null)) {
      // After the rewind, the platform adapter reads sourceType and sourceIdentifier from the
      // beginning of this object.
      reader.rewind()
      onJiraPlatformAttachment = OnJiraPlatformAttachment.fromJson(reader, customScalarAdapters)
    }

    return BoardCardCoversQuery.Attachment(
      __typename = __typename_,
      mediaApiFileId = _mediaApiFileId,
      attachmentId = _attachmentId!!,
      mimeType = _mimeType,
      mediaReadToken = _mediaReadToken,
      onJiraPlatformAttachment = onJiraPlatformAttachment
    )
  }

   /**
    * Writes the five plain fields in RESPONSE_NAMES order, then merges the platform fragment's
    * fields into the same object when that fragment is present.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.Attachment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("mediaApiFileId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaApiFileId)
    writer.name("attachmentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.attachmentId)
    writer.name("mimeType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.mimeType)
    writer.name("mediaReadToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaReadToken)
    val onJiraPlatformAttachment = value.onJiraPlatformAttachment
      if (onJiraPlatformAttachment != null) {
        OnJiraPlatformAttachment.toJson(writer, customScalarAdapters, onJiraPlatformAttachment)
      }
    }
 }

  object OnJiraPlatformAttachment : Adapter<BoardCardCoversQuery.OnJiraPlatformAttachment> {
    val RESPONSE_NAMES: List<String> = listOf("sourceType", "sourceIdentifier")

     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardCardCoversQuery.OnJiraPlatformAttachment {
      // Both values are held as Any? because NullableAnyAdapter keeps whatever JSON value appears,
      // such as a string, number, map or list, without converting it to a specific type.
      var _sourceType: Any? = null
      var _sourceIdentifier: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sourceType = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _sourceIdentifier = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
    return BoardCardCoversQuery.OnJiraPlatformAttachment(
      sourceType = _sourceType,
      sourceIdentifier = _sourceIdentifier
    )
  }

   /**
    * Writes both values back through NullableAnyAdapter, so maps and lists read earlier are
    * written out as JSON structures again.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.OnJiraPlatformAttachment) {
    writer.name("sourceType")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.sourceType)
    writer.name("sourceIdentifier")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.sourceIdentifier)
      }
 }

  object OnQueryError : Adapter<BoardCardCoversQuery.OnQueryError> {
    val RESPONSE_NAMES: List<String> = listOf("message", "extensions")

     /**
      * Filled only when JwmViewItems saw a QueryError typename. It reads message and extensions
      * from the rewound object.
      */
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardCardCoversQuery.OnQueryError {
      var _message: String? = null
      var _extensions: List<BoardCardCoversQuery.Extension>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The chain is obj(false) with a single outer nullable(). The extensions list may be
          // null, but there is no nullable() wrapper on the elements to turn a null entry into
          // null.
          1 -> _extensions = Extension.obj(false).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
    return BoardCardCoversQuery.OnQueryError(
      message = _message,
      extensions = _extensions
    )
  }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.OnQueryError) {
    writer.name("message")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("extensions")
    // Uses the same chain as fromJson, so a null extensions list is written as JSON null.
    Extension.obj(false).list().nullable()
      .toJson(writer, customScalarAdapters, value.extensions)
      }
 }

  object Extension : Adapter<BoardCardCoversQuery.Extension> {
    val RESPONSE_NAMES: List<String> = listOf("statusCode", "errorType")

     /**
      * Both fields are optional. For example, {"statusCode": 404} gives statusCode = 404 and
      * errorType = null.
      */
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardCardCoversQuery.Extension {
      var _statusCode: Int? = null
      var _errorType: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _statusCode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _errorType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    return BoardCardCoversQuery.Extension(
      statusCode = _statusCode,
      errorType = _errorType
    )
  }

   /**
    * Writes statusCode and errorType as plain nullable scalars, emitting JSON null for missing
    * values.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.Extension) {
    writer.name("statusCode")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.statusCode)
    writer.name("errorType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorType)
      }
 }

  object PageInfo : Adapter<BoardCardCoversQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

     /**
      * Both paging fields are optional. For example, {"hasNextPage": false} gives hasNextPage =
      * false and endCursor = null.
      */
     override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardCardCoversQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _endCursor: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
    return BoardCardCoversQuery.PageInfo(
      hasNextPage = _hasNextPage,
      endCursor = _endCursor
    )
  }

   /**
    * Writes hasNextPage and endCursor in RESPONSE_NAMES order, with nulls emitted as JSON null.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoardCardCoversQuery.PageInfo) {
    writer.name("hasNextPage")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      }
 }
}
