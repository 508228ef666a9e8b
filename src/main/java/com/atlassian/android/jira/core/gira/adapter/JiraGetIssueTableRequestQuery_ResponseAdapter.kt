package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.JiraGetIssueTableRequestQuery

/**
 * Holds one Adapter per selection type of JiraGetIssueTableRequestQuery. Each one reads fields by
 * name into nullable locals and then builds the model, and writes the same field names back out.
 */
object JiraGetIssueTableRequestQuery_ResponseAdapter {
  object AdfValue : Adapter<JiraGetIssueTableRequestQuery.AdfValue> {
    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson match on. Reordering this list without the branches would store values in the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "json",
        "convertedPlainText"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.AdfValue {
      var json: Any? = null
      var convertedPlainText: JiraGetIssueTableRequestQuery.ConvertedPlainText? = null
      while (true) {
        // The loop ends on any index outside the when branches. Fields whose keys never arrive
        // keep their initial null, and a later duplicate key overwrites an earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The "json" field is parsed as an untyped value, not with a generated adapter, so any
          // JSON shape is accepted and stored as is.
          0 -> json = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> convertedPlainText = ConvertedPlainText.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.AdfValue(
          json = json,
          convertedPlainText = convertedPlainText
      )
    }

    /**
     * Only name/value pairs are written here, with no beginObject or endObject. Opening and
     * closing the object is left to the caller, such as the obj() wrapper used for nested fields.
     * Keys go out in this fixed order whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.AdfValue) {
      writer.name("json")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.json)

      writer.name("convertedPlainText")
      // The nullable() wrapper writes a JSON null when convertedPlainText is null instead of
      // calling the ConvertedPlainText adapter.
      ConvertedPlainText.obj().nullable().toJson(writer, customScalarAdapters, value.convertedPlainText)
    }
  }

  object Avatar : Adapter<JiraGetIssueTableRequestQuery.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf(
        "medium"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Avatar {
      var medium: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Avatar(
          medium = medium
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Avatar) {
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
    }
  }

  object Avatar1 : Adapter<JiraGetIssueTableRequestQuery.Avatar1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "xsmall",
        "small",
        "medium",
        "large"
    )

    /**
     * Each of the four sizes is optional, and a missing size stays null rather than failing the
     * parse.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Avatar1 {
      var xsmall: String? = null
      var small: String? = null
      var medium: String? = null
      var large: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> xsmall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Avatar1(
          xsmall = xsmall,
          small = small,
          medium = medium,
          large = large
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Avatar1) {
      writer.name("xsmall")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.xsmall)

      writer.name("small")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)

      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)

      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  object CascadingOption : Adapter<JiraGetIssueTableRequestQuery.CascadingOption> {
    val RESPONSE_NAMES: List<String> = listOf(
        "parentValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.CascadingOption {
      var parentValue: JiraGetIssueTableRequestQuery.ParentValue? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> parentValue = ParentValue.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.CascadingOption(
          parentValue = parentValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.CascadingOption) {
      writer.name("parentValue")
      ParentValue.obj().nullable().toJson(writer, customScalarAdapters, value.parentValue)
    }
  }

  object Category : Adapter<JiraGetIssueTableRequestQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "description"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Category {
      var id: String? = null
      var name: String? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is read with the non-null StringAdapter, and the !! throws a NullPointerException when
      // the response has no "id" key, because the variable is still null after the loop. name and
      // description may be missing and stay null.
      return JiraGetIssueTableRequestQuery.Category(
          id = id!!,
          name = name,
          description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Category) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object ChildOptions : Adapter<JiraGetIssueTableRequestQuery.ChildOptions> {
    val RESPONSE_NAMES: List<String> = listOf(
        "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.ChildOptions {
      var edges: List<JiraGetIssueTableRequestQuery.Edge11?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply inside-out. The first nullable() lets each list element be null and
          // the outer one lets the whole list be null, so both "edges": null and "edges": [null,
          // {...}] parse.
          0 -> edges = Edge11.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.ChildOptions(
          edges = edges
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.ChildOptions) {
      writer.name("edges")
      Edge11.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Color : Adapter<JiraGetIssueTableRequestQuery.Color> {
    val RESPONSE_NAMES: List<String> = listOf(
        "colorKey"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Color {
      var colorKey: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> colorKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Color(
          colorKey = colorKey
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Color) {
      writer.name("colorKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.colorKey)
    }
  }

  object ConvertedPlainText : Adapter<JiraGetIssueTableRequestQuery.ConvertedPlainText> {
    val RESPONSE_NAMES: List<String> = listOf(
        "plainText"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.ConvertedPlainText {
      var plainText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> plainText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.ConvertedPlainText(
          plainText = plainText
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.ConvertedPlainText) {
      writer.name("plainText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.plainText)
    }
  }

  /**
   * Root of the response. jiraSettings and jira are both optional, so a response carrying only one
   * of them still parses.
   */
  object Data : Adapter<JiraGetIssueTableRequestQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "jiraSettings",
        "jira"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Data {
      var jiraSettings: JiraGetIssueTableRequestQuery.JiraSettings? = null
      var jira: JiraGetIssueTableRequestQuery.Jira? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> jiraSettings = JiraSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Data(
          jiraSettings = jiraSettings,
          jira = jira
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Data) {
      writer.name("jiraSettings")
      JiraSettings.obj().nullable().toJson(writer, customScalarAdapters, value.jiraSettings)

      writer.name("jira")
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  object Edge : Adapter<JiraGetIssueTableRequestQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Edge {
      var node: JiraGetIssueTableRequestQuery.Node1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument makes the node object buffered before Node1 reads it, unlike every
          // other nested object in this file. The toJson side passes the same flag, so keep both
          // calls in step if it changes.
          0 -> node = Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Edge(
          node = node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Edge) {
      writer.name("node")
      Node1.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Edge1 : Adapter<JiraGetIssueTableRequestQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Edge1 {
      var node: JiraGetIssueTableRequestQuery.Node2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike Edge, this node is read without buffering, so Node2 parses the stream directly.
          0 -> node = Node2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Edge1(
          node = node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Edge1) {
      writer.name("node")
      Node2.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }
}
