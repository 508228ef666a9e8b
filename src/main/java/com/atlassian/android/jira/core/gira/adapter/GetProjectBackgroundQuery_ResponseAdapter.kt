/*
 * Converts the JSON response of GetProjectBackgroundQuery to and from its model classes, with one
 * Apollo Adapter object per nested selection. Reading starts at Data, which hands the jira object
 * to Jira, which in turn hands activeBackgroundByProject to ActiveBackgroundByProject. That
 * adapter reads __typename first, then rewinds and re-reads the same object once for each type
 * condition the name satisfies, filling the matching fragment models. Each fromJson fills locals
 * by their index in RESPONSE_NAMES and then builds the model, while each toJson writes the same
 * names in list order and leaves the braces to the obj() wrappers its callers apply.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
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
import com.atlassian.android.jira.core.gira.GetProjectBackgroundQuery

object GetProjectBackgroundQuery_ResponseAdapter {
  /**
   * Root adapter that reads only the jira field, leaving it null when the response omits it or
   * sends null.
   */
  object Data : Adapter<GetProjectBackgroundQuery.Data> {
    /**
     * The position of each name here is the index matched in fromJson, so reordering this list
     * means renumbering the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("jira")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProjectBackgroundQuery.Data {
      var jira:
          GetProjectBackgroundQuery.Jira? = null
      // selectName gives the index of the next listed name, and any other result ends the loop, so
      // the locals keep null for every listed field the object lacks.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces around Jira's fields, and nullable() turns a JSON null into
          // a null jira without calling Jira at all.
          0 -> jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProjectBackgroundQuery.Data(
          jira = jira
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProjectBackgroundQuery.Data
    ) {
      writer.name("jira")
      // Writes a JSON null when value.jira is null; otherwise obj() opens and closes the object
      // around Jira.toJson.
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  object Jira : Adapter<GetProjectBackgroundQuery.Jira> {
    /**
     * Indices 0, 1 and 2 in the when below follow this order: the two media strings, then the
     * background object.
     */
    val RESPONSE_NAMES: List<String> = listOf("mediaClientId", "mediaExternalEndpointUrl", "activeBackgroundByProject")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProjectBackgroundQuery.Jira {
      var mediaClientId: String? = null
      var mediaExternalEndpointUrl: String? = null
      var activeBackgroundByProject:
          GetProjectBackgroundQuery.ActiveBackgroundByProject? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both media strings are nullable, so an explicit null and an absent field both leave
          // the local null.
          0 -> mediaClientId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> mediaExternalEndpointUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers this whole object before ActiveBackgroundByProject.fromJson runs,
          // and the rewind calls inside that method depend on this buffering.
          2 -> activeBackgroundByProject = ActiveBackgroundByProject.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetProjectBackgroundQuery.Jira(
          mediaClientId = mediaClientId,
          mediaExternalEndpointUrl = mediaExternalEndpointUrl,
          activeBackgroundByProject = activeBackgroundByProject
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProjectBackgroundQuery.Jira
    ) {
      writer.name("mediaClientId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaClientId)
      writer.name("mediaExternalEndpointUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.mediaExternalEndpointUrl)
      writer.name("activeBackgroundByProject")
      // Same buffered, nullable wrapper as in fromJson; a null activeBackgroundByProject is
      // written as a JSON null.
      ActiveBackgroundByProject.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.activeBackgroundByProject)
    }
  }

  object ActiveBackgroundByProject : Adapter<GetProjectBackgroundQuery.ActiveBackgroundByProject>
      {
    /**
     * Only __typename is read in the first pass, and the fragment fields are read later from the
     * rewound reader.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProjectBackgroundQuery.ActiveBackgroundByProject {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, unlike the nullable one used for
          // ordinary fields in this file.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every type condition below needs the type name, so an object without __typename fails the
      // whole read here instead of producing a model with every fragment null.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each matching fragment re-reads the same object, so the reader is rewound first
      var onJiraBackground: GetProjectBackgroundQuery.OnJiraBackground? = null
      // This condition lists four type names, so a color, gradient or media background fills this
      // fragment and one more specific one. For example, __typename JiraColorBackground sets
      // onJiraBackground (entityId) and onJiraColorBackground (colorValue) and leaves the other
      // three null.
      if (possibleTypes("JiraAttachmentBackground", "JiraColorBackground", "JiraGradientBackground",
          "JiraMediaBackground").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraBackground = OnJiraBackground.fromJson(reader, customScalarAdapters)
      }

      var onJiraColorBackground:
          GetProjectBackgroundQuery.OnJiraColorBackground? = null
      // Only an exact JiraColorBackground match fills this fragment, and it is always filled
      // together with onJiraBackground.
      if (possibleTypes("JiraColorBackground").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraColorBackground = OnJiraColorBackground.fromJson(reader, customScalarAdapters)
      }

      var onJiraGradientBackground:
          GetProjectBackgroundQuery.OnJiraGradientBackground? = null
      if (possibleTypes("JiraGradientBackground").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraGradientBackground = OnJiraGradientBackground.fromJson(reader, customScalarAdapters)
      }

      var onJiraMediaBackground:
          GetProjectBackgroundQuery.OnJiraMediaBackground? = null
      // For JiraMediaBackground, the custom background object is read here, while its entityId
      // comes from the OnJiraBackground pass above.
      if (possibleTypes("JiraMediaBackground").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraMediaBackground = OnJiraMediaBackground.fromJson(reader, customScalarAdapters)
      }

      var onQueryError: GetProjectBackgroundQuery.OnQueryError? = null
      // A __typename of QueryError fills only this fragment. A name that none of these five checks
      // accept leaves every fragment null, and only __typename survives.
      if (possibleTypes("QueryError").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onQueryError = OnQueryError.fromJson(reader, customScalarAdapters)
      }

      // At most two fragments are non-null at once, because the only overlap among the conditions
      // is the four-type check against each single-type check.
      return GetProjectBackgroundQuery.ActiveBackgroundByProject(
          __typename = __typename,
          onJiraBackground = onJiraBackground,
          onJiraColorBackground = onJiraColorBackground,
          onJiraGradientBackground = onJiraGradientBackground,
          onJiraMediaBackground = onJiraMediaBackground,
          onQueryError = onQueryError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProjectBackgroundQuery.ActiveBackgroundByProject
    ) {
      // The type name is written on every call, even when every fragment is null.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment adapters write their fields straight into the current object, with no name or
      // braces of their own, so they merge with __typename. For a color background, the output
      // holds __typename, entityId and colorValue in that order.
      if (value.onJiraBackground != null) {
        OnJiraBackground.toJson(writer, customScalarAdapters, value.onJiraBackground)
      }
      if (value.onJiraColorBackground != null) {
        OnJiraColorBackground.toJson(writer, customScalarAdapters, value.onJiraColorBackground)
      }
      if (value.onJiraGradientBackground != null) {
        OnJiraGradientBackground.toJson(writer, customScalarAdapters,
            value.onJiraGradientBackground)
      }
      if (value.onJiraMediaBackground != null) {
        OnJiraMediaBackground.toJson(writer, customScalarAdapters, value.onJiraMediaBackground)
      }
      // OnQueryError adds identifier, message and extensions to the same object, just as the
      // background fragments do.
      if (value.onQueryError != null) {
        OnQueryError.toJson(writer, customScalarAdapters, value.onQueryError)
      }
    }
  }

  /**
   * Type-condition fragment shared by all four background types, whose single field entityId may
   * be null.
   */
  object OnJiraBackground : Adapter<GetProjectBackgroundQuery.OnJiraBackground> {
    val RESPONSE_NAMES: List<String> = listOf("entityId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProjectBackgroundQuery.OnJiraBackground {
      var entityId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // entityId is nullable, so a missing id yields an OnJiraBackground whose entityId is
          // null rather than a failed read.
          0 -> entityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProjectBackgroundQuery.OnJiraBackground(
          entityId = entityId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProjectBackgroundQuery.OnJiraBackground
    ) {
      writer.name("entityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityId)
    }
  }

  /**
   * Fragment filled only for JiraColorBackground; its single colorValue string may be null.
   */
  object OnJiraColorBackground : Adapter<GetProjectBackgroundQuery.OnJiraColorBackground> {
    val RESPONSE_NAMES: List<String> = listOf("colorValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProjectBackgroundQuery.OnJiraColorBackground {
      var colorValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> colorValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProjectBackgroundQuery.OnJiraColorBackground(
          colorValue = colorValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProjectBackgroundQuery.OnJiraColorBackground
    ) {
      writer.name("colorValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.colorValue)
    }
  }

  /**
   * Fragment filled only for JiraGradientBackground; gradientValue is kept as a nullable string
   * with no parsing.
   */
  object OnJiraGradientBackground : Adapter<GetProjectBackgroundQuery.OnJiraGradientBackground> {
    val RESPONSE_NAMES: List<String> = listOf("gradientValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProjectBackgroundQuery.OnJiraGradientBackground {
      var gradientValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gradientValue = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetProjectBackgroundQuery.OnJiraGradientBackground(
          gradientValue = gradientValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProjectBackgroundQuery.OnJiraGradientBackground
    ) {
      writer.name("gradientValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.gradientValue)
    }
  }

  /**
   * Fragment filled only for JiraMediaBackground, holding one nested object that may be null.
   */
  object OnJiraMediaBackground : Adapter<GetProjectBackgroundQuery.OnJiraMediaBackground> {
    val RESPONSE_NAMES: List<String> = listOf("customBackground")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProjectBackgroundQuery.OnJiraMediaBackground {
      var customBackground:
          GetProjectBackgroundQuery.CustomBackground? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the nested object's braces, and nullable() lets a JSON null leave
          // customBackground null without calling CustomBackground.
          0 -> customBackground = CustomBackground.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProjectBackgroundQuery.OnJiraMediaBackground(
          customBackground = customBackground
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProjectBackgroundQuery.OnJiraMediaBackground
    ) {
      writer.name("customBackground")
      // A null customBackground is written as a JSON null; otherwise it is written as a nested
      // object under its own name.
      CustomBackground.obj().nullable().toJson(writer, customScalarAdapters, value.customBackground)
    }
  }

  object CustomBackground : Adapter<GetProjectBackgroundQuery.CustomBackground> {
    /**
     * Five names map to indices 0 to 4 in the when below, and toJson writes them in this same
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "mediaApiFileId", "mediaReadToken",
        "sourceType", "sourceIdentifier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProjectBackgroundQuery.CustomBackground {
      var id: String? = null
      var mediaApiFileId: String? = null
      var mediaReadToken: String? = null
      var sourceType: String? = null
      var sourceIdentifier: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> mediaApiFileId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> mediaReadToken = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> sourceType = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> sourceIdentifier = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Every field is nullable, so an empty object still produces a CustomBackground whose five
      // fields are all null.
      return GetProjectBackgroundQuery.CustomBackground(
          id = id,
          mediaApiFileId = mediaApiFileId,
          mediaReadToken = mediaReadToken,
          sourceType = sourceType,
          sourceIdentifier = sourceIdentifier
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProjectBackgroundQuery.CustomBackground
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("mediaApiFileId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaApiFileId)
      writer.name("mediaReadToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaReadToken)
      writer.name("sourceType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceType)
      writer.name("sourceIdentifier")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.sourceIdentifier)
    }
  }

  /**
   * Fragment filled only when __typename is QueryError, carrying the error's text fields and a
   * list of extensions.
   */
  object OnQueryError : Adapter<GetProjectBackgroundQuery.OnQueryError> {
    val RESPONSE_NAMES: List<String> = listOf("identifier", "message", "extensions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProjectBackgroundQuery.OnQueryError {
      var identifier: String? = null
      var message: String? = null
      var extensions: List<GetProjectBackgroundQuery.Extension>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, but each element is read as a non-null Extension object,
          // and obj() consumes the braces of every element.
          2 -> extensions = Extension.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both an absent extensions field and an explicit null give a null list, not an empty one.
      return GetProjectBackgroundQuery.OnQueryError(
          identifier = identifier,
          message = message,
          extensions = extensions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProjectBackgroundQuery.OnQueryError
    ) {
      writer.name("identifier")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("extensions")
      // A null list is written as a JSON null; otherwise each element is written as its own object
      // inside a JSON array.
      Extension.obj().list().nullable().toJson(writer, customScalarAdapters, value.extensions)
    }
  }

  /**
   * Adapter for one element of the extensions list, pairing an error type string with a numeric
   * status.
   */
  object Extension : Adapter<GetProjectBackgroundQuery.Extension> {
    val RESPONSE_NAMES: List<String> = listOf("errorType", "statusCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetProjectBackgroundQuery.Extension {
      var errorType: String? = null
      var statusCode: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errorType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // statusCode goes through the nullable Int adapter, so a missing or null code stays null
          // instead of defaulting to zero.
          1 -> statusCode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProjectBackgroundQuery.Extension(
          errorType = errorType,
          statusCode = statusCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetProjectBackgroundQuery.Extension
    ) {
      writer.name("errorType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorType)
      writer.name("statusCode")
      // Writes the code as a JSON number, or as a JSON null when it is absent, matching how
      // fromJson reads it.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.statusCode)
    }
  }
}
