/*
 * Converts JSON to and from the JiraGetIssueTableRequestQuery model classes, with one Adapter
 * object per model type. Each adapter has a fromJson that matches keys by name into local
 * variables and a toJson that writes the same keys back in a fixed order. Decoding starts at Data
 * and runs through Jira, IssueTable, Node, FieldsById and Edge to Node1. Node1 reads __typename
 * from a buffered copy of the object, then rewinds and hands the object to whichever OnJira*Field
 * adapter matches; that adapter in turn decodes the nested option, user, sprint, version, status
 * and time values. Each fromJson expects the reader to be already inside the object, because the
 * obj() wrapper opens and closes it, and it throws when a key it treats as required is missing.
 */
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
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.core.gira.type.AccountStatus
import com.atlassian.android.jira.core.gira.type.JiraSprintState
import com.atlassian.android.jira.core.gira.type.adapter.AccountStatus_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.JiraSprintState_ResponseAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.atlassian.android.jira.core.gira.type.JiraProjectStyle
import com.atlassian.android.jira.core.gira.type.JiraProjectType
import com.atlassian.android.jira.core.gira.type.adapter.JiraProjectStyle_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.JiraProjectType_ResponseAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.atlassian.android.jira.core.gira.type.JiraStatusCategoryColor
import com.atlassian.android.jira.core.gira.type.TimeTrackingFormat
import com.atlassian.android.jira.core.gira.type.TimeTrackingUnit
import com.atlassian.android.jira.core.gira.type.adapter.JiraStatusCategoryColor_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.TimeTrackingFormat_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.TimeTrackingUnit_ResponseAdapter

/**
 * Groups the adapters as nested singletons. Inside this object a bare name such as Edge or Status
 * refers to the sibling adapter declared here, not to the model class of the same name, which is
 * always written with the JiraGetIssueTableRequestQuery prefix. The adapters hold only read-only
 * name lists, so the same instance can serve any number of reads and writes.
 */
object JiraGetIssueTableRequestQuery_ResponseAdapter {
  /**
   * Decodes the object found under RichText.adfValue: an untyped json value plus an optional
   * convertedPlainText object that carries a plain string.
   */
  object AdfValue : Adapter<JiraGetIssueTableRequestQuery.AdfValue> {
    /**
     * selectName returns the position of the matched key in this list, so the branch numbers in
     * fromJson must follow this order. If entries are reordered without renumbering the branches,
     * values end up in the wrong locals and nothing reports it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "json",
        "convertedPlainText"
    )

    /**
     * Both locals start as null, so a key missing from the JSON stays null in the result. A key
     * that appears twice keeps the value read last, because each match only reassigns the local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.AdfValue {
      var json: Any? = null
      var convertedPlainText: JiraGetIssueTableRequestQuery.ConvertedPlainText? = null
      // Runs once per recognised key. selectName skips keys that are not in RESPONSE_NAMES and
      // returns -1 once the object has no more keys, which reaches the else branch and ends the
      // loop. Example: {"convertedPlainText":null,"json":{}} gives 1 and then 0 and then -1.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter accepts whatever JSON value is present (object, array, string,
          // number, boolean or null) and keeps it untyped, so no rich-text structure is checked
          // here.
          0 -> json = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Read the wrappers from the inside out. obj() opens the nested object, runs
          // ConvertedPlainText.fromJson and closes the object. nullable() checks for a JSON null
          // first and returns null without entering the object.
          1 -> convertedPlainText = ConvertedPlainText.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither value is required, so an empty object {} yields AdfValue(json = null,
      // convertedPlainText = null) and does not throw.
      return JiraGetIssueTableRequestQuery.AdfValue(
          json = json,
          convertedPlainText = convertedPlainText
      )
    }

    /**
     * Writes the keys but no braces. The obj() wrapper used by the caller opens and closes the
     * surrounding object, so calling this directly on a bare writer would produce keys with no
     * enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.AdfValue) {
      // These key literals have to match RESPONSE_NAMES character for character, otherwise the
      // written JSON would not read back into the same values.
      writer.name("json")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.json)

      writer.name("convertedPlainText")
      // A null convertedPlainText is written as JSON null by the nullable wrapper, so the key is
      // still present in the output.
      ConvertedPlainText.obj().nullable().toJson(writer, customScalarAdapters, value.convertedPlainText)
    }
  }

  /**
   * Decodes the avatar attached to an IssueType, which here carries a single optional URL string
   * under medium.
   */
  object Avatar : Adapter<JiraGetIssueTableRequestQuery.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf(
        "medium"
    )

    /**
     * Example: {"medium":"m.png"} makes selectName return 0 and then -1, giving Avatar(medium =
     * "m.png"). An empty object gives Avatar(medium = null).
     */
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

    /**
     * Always writes the medium key, with a JSON null when the value is null, so output from this
     * adapter never omits the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Avatar) {
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
    }
  }

  /**
   * Decodes the project avatar with four optional size strings. It is a separate model from
   * Avatar, which carries only medium.
   */
  object Avatar1 : Adapter<JiraGetIssueTableRequestQuery.Avatar1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "xsmall",
        "small",
        "medium",
        "large"
    )

    /**
     * The order of keys in the JSON does not matter. For {"large":"L","xsmall":"X"}, selectName
     * returns 3 and then 0 and then -1, giving xsmall "X" and large "L", while small and medium
     * stay null.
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

    /**
     * Output order is always xsmall, small, medium, large, whatever order the input had.
     */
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

  /**
   * Decodes the value of a cascading select field: one optional parentValue, which in turn holds
   * the child options.
   */
  object CascadingOption : Adapter<JiraGetIssueTableRequestQuery.CascadingOption> {
    val RESPONSE_NAMES: List<String> = listOf(
        "parentValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.CascadingOption {
      var parentValue: JiraGetIssueTableRequestQuery.ParentValue? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // parentValue may be absent or null. When it is present, ParentValue.fromJson also
          // descends into childOptions, so this single call can read several levels of nesting.
          0 -> parentValue = ParentValue.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.CascadingOption(
          parentValue = parentValue
      )
    }

    /**
     * Writes parentValue, or JSON null when it is missing, through the same nullable-object
     * wrapper used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.CascadingOption) {
      writer.name("parentValue")
      ParentValue.obj().nullable().toJson(writer, customScalarAdapters, value.parentValue)
    }
  }

  /**
   * Decodes the project category. id is required; name and description are optional.
   */
  object Category : Adapter<JiraGetIssueTableRequestQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "description"
    )

    /**
     * Unlike the all-optional adapters above, the result depends on one key being present, because
     * id is passed through !! when the result is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Category {
      var id: String? = null
      var name: String? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter has no null handling, so a JSON null for id throws here rather than
          // leaving the local null.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! throws NullPointerException when the id key never appeared. For example,
      // {"name":"Ops"} fails here, while {"id":"7"} yields Category("7", null, null).
      return JiraGetIssueTableRequestQuery.Category(
          id = id!!,
          name = name,
          description = description
      )
    }

    /**
     * Writes id with the non-null adapter, matching the read side, so a Category value always
     * carries an id string.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Category) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Decodes the child options under ParentValue. It holds a nullable list of nullable Edge11
   * elements, and each element wraps a Node12.
   */
  object ChildOptions : Adapter<JiraGetIssueTableRequestQuery.ChildOptions> {
    val RESPONSE_NAMES: List<String> = listOf(
        "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.ChildOptions {
      var edges: List<JiraGetIssueTableRequestQuery.Edge11?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain Edge11.obj().nullable().list().nullable() means each element is an object
          // that may be null, inside an array that may itself be null. Example:
          // "edges":[null,{"node":null}] gives [null, Edge11(null)], and "edges":null gives null.
          0 -> edges = Edge11.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.ChildOptions(
          edges = edges
      )
    }

    /**
     * Writes the list through the same chain, so null elements and a null list are written back as
     * JSON nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.ChildOptions) {
      writer.name("edges")
      Edge11.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Decodes the color object of a color field, which holds only an optional colorKey string.
   */
  object Color : Adapter<JiraGetIssueTableRequestQuery.Color> {
    val RESPONSE_NAMES: List<String> = listOf(
        "colorKey"
    )

    /**
     * A colorKey that is missing or null both give Color(colorKey = null). The two cases cannot be
     * told apart afterwards.
     */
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

    /**
     * Writes colorKey as given. No palette value is checked or mapped here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Color) {
      writer.name("colorKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.colorKey)
    }
  }

  /**
   * Decodes the plain-text form under AdfValue.convertedPlainText, which holds one optional
   * plainText string.
   */
  object ConvertedPlainText : Adapter<JiraGetIssueTableRequestQuery.ConvertedPlainText> {
    val RESPONSE_NAMES: List<String> = listOf(
        "plainText"
    )

    /**
     * Returns a ConvertedPlainText even when the object is empty; only the containing AdfValue can
     * make the whole thing null.
     */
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

    /**
     * Writes the single plainText key, with null when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.ConvertedPlainText) {
      writer.name("plainText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.plainText)
    }
  }

  /**
   * Root adapter of the response. It reads jiraSettings (time tracking configuration) and jira,
   * which leads to the issue table.
   */
  object Data : Adapter<JiraGetIssueTableRequestQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "jiraSettings",
        "jira"
    )

    /**
     * Both branches are optional, so a response holding only one of them still decodes, and the
     * other is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Data {
      var jiraSettings: JiraGetIssueTableRequestQuery.JiraSettings? = null
      var jira: JiraGetIssueTableRequestQuery.Jira? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // JiraSettings.obj() leads to TimeTracking, whose fields are all required, so a present
          // but incomplete timeTracking object makes the whole decode throw.
          0 -> jiraSettings = JiraSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          // jira leads to Jira, IssueTable and the list of Node rows. Most of the decoding work
          // for a response happens under this branch.
          1 -> jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Data(
          jiraSettings = jiraSettings,
          jira = jira
      )
    }

    /**
     * Writes jiraSettings first and jira second, which is the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Data) {
      writer.name("jiraSettings")
      JiraSettings.obj().nullable().toJson(writer, customScalarAdapters, value.jiraSettings)

      writer.name("jira")
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  /**
   * Decodes one element of FieldsById.edges. Its node is a polymorphic field value decoded by
   * Node1.
   */
  object Edge : Adapter<JiraGetIssueTableRequestQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Edge {
      var node: JiraGetIssueTableRequestQuery.Node1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the node into a buffered reader before Node1.fromJson runs. That
          // buffering is what allows the rewind calls in Node1 to go over the same object again,
          // once for the __typename pass and once for the matching fragment.
          0 -> node = Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Edge(
          node = node
      )
    }

    /**
     * Uses the same buffered wrapper as the read side, so both directions handle Node1 through the
     * same kind of object adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Edge) {
      writer.name("node")
      Node1.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Decodes one element of the components connection. Its node is read by Node2.
   */
  object Edge1 : Adapter<JiraGetIssueTableRequestQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Edge1 {
      var node: JiraGetIssueTableRequestQuery.Node2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing node gives Edge1(node = null). The element is kept in the list as an
          // edge with no node.
          0 -> node = Node2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Edge1(
          node = node
      )
    }

    /**
     * Writes the node key with Node2 inside a nullable object wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Edge1) {
      writer.name("node")
      Node2.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Decodes one element of SelectedAffectedServicesConnection.edges, with a node read by Node11.
   * RESPONSE_NAMES is declared below the methods; as an object property it is set when the object
   * is initialised, before any method can run.
   */
  object Edge10: Adapter<JiraGetIssueTableRequestQuery.Edge10> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge10 {
      // The local _node holds the decoded node. It is passed on positionally when the result is
      // built.
      var _node: JiraGetIssueTableRequestQuery.Node11? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node11.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Passes _node positionally, so it binds to the first constructor parameter of Edge10.
      return JiraGetIssueTableRequestQuery.Edge10(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge10
    ) {
      // The key written here must be the same "node" string that RESPONSE_NAMES uses for reading.
      writer.name("node")
      Node11.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    /**
     * This is a single-entry list, so the only index selectName can return is 0; any other key is
     * skipped.
     */
    val RESPONSE_NAMES = listOf("node")
  }

  /**
   * Decodes one element of ChildOptions.edges. Its node is a child option read by Node12, which is
   * the only option adapter here that carries isDisabled.
   */
  object Edge11: Adapter<JiraGetIssueTableRequestQuery.Edge11> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge11 {
      var _node: JiraGetIssueTableRequestQuery.Node12? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null node is kept as null, so a child option entry can exist without any option
          // data.
          0 -> _node = Node12.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the result from the positional _node argument, in the same way as the other edge
      // adapters.
      return JiraGetIssueTableRequestQuery.Edge11(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge11
    ) {
      // Writes the node key through Node12 with a nullable object wrapper.
      writer.name("node")
      Node12.obj().nullable().toJson(writer, customScalarAdapters,
          value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  /**
   * Decodes one element of SelectedLabelsConnection.edges. Its node is read by Node3, which holds
   * only a label name.
   */
  object Edge2: Adapter<JiraGetIssueTableRequestQuery.Edge2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge2 {
      var _node: JiraGetIssueTableRequestQuery.Node3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node3 reads the key "name". A node object containing other keys therefore gives
          // Node3(name = null).
          0 -> _node = Node3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the result with the positional _node argument.
      return JiraGetIssueTableRequestQuery.Edge2(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge2
    ) {
      // Writes the node key through Node3 with a nullable object wrapper.
      writer.name("node")
      Node3.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  /**
   * Decodes one element of Versions.edges, used by the multiple version picker. Its node is read
   * by Node4.
   */
  object Edge3: Adapter<JiraGetIssueTableRequestQuery.Edge3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge3 {
      var _node: JiraGetIssueTableRequestQuery.Node4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node4 needs both id and versionId, so a node missing either one makes this read throw.
          0 -> _node = Node4.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the result with the positional _node argument.
      return JiraGetIssueTableRequestQuery.Edge3(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge3
    ) {
      // Writes the node key through Node4 with a nullable object wrapper.
      writer.name("node")
      Node4.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  /**
   * Decodes one element of SelectedSprintsConnection.edges. Its node is a sprint read by Node5.
   */
  object Edge4: Adapter<JiraGetIssueTableRequestQuery.Edge4> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge4 {
      var _node: JiraGetIssueTableRequestQuery.Node5? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node5 requires sprintId and decodes state through an enum adapter, so a sprint edge
          // can fail on either of those two keys.
          0 -> _node = Node5.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the result with the positional _node argument.
      return JiraGetIssueTableRequestQuery.Edge4(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge4
    ) {
      // Writes the node key through Node5 with a nullable object wrapper.
      writer.name("node")
      Node5.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  /**
   * Decodes one element of SelectedOptions.edges, which belongs to the multiple select field. Its
   * node is read by Node6.
   */
  object Edge5: Adapter<JiraGetIssueTableRequestQuery.Edge5> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge5 {
      var _node: JiraGetIssueTableRequestQuery.Node6? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node6 requires optionId. A node object without it throws instead of producing a
          // partial option.
          0 -> _node = Node6.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the result with the positional _node argument.
      return JiraGetIssueTableRequestQuery.Edge5(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge5
    ) {
      // Writes the node key through Node6 with a nullable object wrapper.
      writer.name("node")
      Node6.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  /**
   * Decodes one element of SelectedUsersConnection.edges, which belongs to the multiple user
   * picker. Its node is read by Node7.
   */
  object Edge6: Adapter<JiraGetIssueTableRequestQuery.Edge6> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge6 {
      var _node: JiraGetIssueTableRequestQuery.Node7? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node7 requires both accountId and name, so either one missing makes this read throw.
          0 -> _node = Node7.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the result with the positional _node argument.
      return JiraGetIssueTableRequestQuery.Edge6(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge6
    ) {
      // Writes the node key through Node7 with a nullable object wrapper.
      writer.name("node")
      Node7.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  /**
   * Decodes one element of Users.edges, which belongs to the people field. Its node is read by
   * Node8, which has the same keys as Node7 but a separate model type.
   */
  object Edge7: Adapter<JiraGetIssueTableRequestQuery.Edge7> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge7 {
      var _node: JiraGetIssueTableRequestQuery.Node8? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node8 requires accountId and name, just as Node7 does.
          0 -> _node = Node8.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the result with the positional _node argument.
      return JiraGetIssueTableRequestQuery.Edge7(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge7
    ) {
      // Writes the node key through Node8 with a nullable object wrapper.
      writer.name("node")
      Node8.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  /**
   * Decodes one element of Groups.edges, which belongs to the multiple group picker. Its node is
   * read by Node9.
   */
  object Edge8: Adapter<JiraGetIssueTableRequestQuery.Edge8> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge8 {
      var _node: JiraGetIssueTableRequestQuery.Node9? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node9 requires both groupId and name, so a group node with a null or missing name
          // throws.
          0 -> _node = Node9.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the result with the positional _node argument.
      return JiraGetIssueTableRequestQuery.Edge8(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge8
    ) {
      // Writes the node key through Node9 with a nullable object wrapper.
      writer.name("node")
      Node9.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  /**
   * Decodes one element of SelectedOptions1.edges, which belongs to the checkboxes field. Its node
   * is read by Node10.
   */
  object Edge9: Adapter<JiraGetIssueTableRequestQuery.Edge9> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Edge9 {
      var _node: JiraGetIssueTableRequestQuery.Node10? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node10 requires optionId; value is optional.
          0 -> _node = Node10.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the result with the positional _node argument.
      return JiraGetIssueTableRequestQuery.Edge9(
          _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Edge9
    ) {
      // Writes the node key through Node10 with a nullable object wrapper.
      writer.name("node")
      Node10.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  /**
   * Decodes the epic linked from an epic link field. Only issueId is required; key, name, summary,
   * color and done may all be null.
   */
  object Epic: Adapter<JiraGetIssueTableRequestQuery.Epic> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Epic {
      // kotlin.String is the same type as the plain String used elsewhere in this object; the
      // qualified spelling changes nothing.
      var _issueId: kotlin.String? = null
      var _key: kotlin.String? = null
      var _name: kotlin.String? = null
      var _summary: kotlin.String? = null
      var _color: kotlin.String? = null
      var _done: kotlin.Boolean? = null
      while (true) {
        // Example: {"key":"K-1","issueId":"10"} makes selectName return 1 and then 0 and then -1.
        // The result is Epic("10", "K-1", null, null, null, null).
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _issueId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // done is a nullable Boolean. A JSON null gives null rather than false.
          5 -> _done = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The arguments are positional, so their order must follow the Epic constructor. Swapping
      // two of the String? arguments, such as _key and _name, would compile without error and
      // silently swap the values.
      return JiraGetIssueTableRequestQuery.Epic(
          _issueId!!,
          _key,
          _name,
          _summary,
          _color,
          _done
      )
    }

    /**
     * Writes all six keys in RESPONSE_NAMES order. issueId goes through the non-null adapter and
     * the other keys through nullable ones.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Epic
    ) {
      writer.name("issueId")
      StringAdapter.toJson(writer, customScalarAdapters, value.issueId)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("done")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.done)
    }

    /**
     * The order issueId, key, name, summary, color, done fixes the branch numbers 0 to 5 in
     * fromJson above.
     */
    val RESPONSE_NAMES = listOf("issueId", "key", "name", "summary", "color", "done")
  }

  /**
   * Decodes the option chosen in a single select field. optionId is required and value is
   * optional. The internal modifier limits use to this module.
   */
  internal object FieldOption : Adapter<JiraGetIssueTableRequestQuery.FieldOption> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.FieldOption {
      var _optionId: String? = null
      var _value: String? = null
      // The labelled break@loop leaves the while loop. It behaves the same as the plain break used
      // by the other adapters.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _optionId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // optionId!! throws when the key is missing. Example: {"value":"High"} fails here, while
      // {"optionId":"3"} gives FieldOption("3", null).
      return JiraGetIssueTableRequestQuery.FieldOption(
        optionId = _optionId!!,
        value = _value
      )
    }

    /**
     * Writes optionId with the non-null adapter, then value, which may be null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.FieldOption,
    ) {
      writer.name("optionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.optionId)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES: List<String> = listOf("optionId", "value")
  }

  /**
   * Decodes the fieldsById connection of one issue row. Each element is an Edge whose node is
   * decoded polymorphically by Node1.
   */
  internal object FieldsById : Adapter<JiraGetIssueTableRequestQuery.FieldsById> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.FieldsById {
      var _edges: List<JiraGetIssueTableRequestQuery.Edge?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element goes through Edge.obj().nullable(), so null entries in the array are kept
          // as null elements instead of failing.
          0 -> _edges =
              Edge.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraGetIssueTableRequestQuery.FieldsById(
        edges = _edges
      )
    }

    /**
     * Writes edges through the same chain. Each non-null Edge then writes its node through the
     * buffered Node1 wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.FieldsById,
    ) {
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf("edges")
  }

  /**
   * Decodes the flag object of a flag field, which holds only the optional isFlagged boolean.
   */
  internal object Flag : Adapter<JiraGetIssueTableRequestQuery.Flag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Flag {
      var _isFlagged: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // isFlagged uses the nullable boolean adapter, so a missing key and a JSON null both
          // give null rather than false.
          0 -> _isFlagged = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraGetIssueTableRequestQuery.Flag(
        isFlagged = _isFlagged
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Flag,
    ) {
      writer.name("isFlagged")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFlagged)
    }

    val RESPONSE_NAMES: List<String> = listOf("isFlagged")
  }

  /**
   * Decodes the groups connection of a multiple group picker. It holds a nullable list of nullable
   * Edge8 elements.
   */
  internal object Groups : Adapter<JiraGetIssueTableRequestQuery.Groups> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Groups {
      var _edges: List<JiraGetIssueTableRequestQuery.Edge8?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty array gives an empty list. null gives a null edges value, so callers can tell
          // "no groups" apart from "no data".
          0 -> _edges =
              Edge8.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraGetIssueTableRequestQuery.Groups(
        edges = _edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Groups,
    ) {
      writer.name("edges")
      Edge8.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf("edges")
  }

  /**
   * Decodes the issue type hierarchy, which holds only an optional integer level.
   */
  internal object Hierarchy : Adapter<JiraGetIssueTableRequestQuery.Hierarchy> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Hierarchy {
      var _level: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter reads the number as an Int, or null on JSON null. A missing key
          // also gives null.
          0 -> _level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraGetIssueTableRequestQuery.Hierarchy(
        level = _level
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Hierarchy,
    ) {
      writer.name("level")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)
    }

    val RESPONSE_NAMES: List<String> = listOf("level")
  }

  /**
   * Decodes one page of the issue table: totalCount, pageInfo for paging, and the list of issue
   * rows in nodes.
   */
  internal object IssueTable : Adapter<JiraGetIssueTableRequestQuery.IssueTable> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.IssueTable {
      var _totalCount: Int? = null
      var _pageInfo: JiraGetIssueTableRequestQuery.PageInfo? = null
      var _nodes: List<JiraGetIssueTableRequestQuery.Node>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // totalCount is optional, so a page can decode without knowing the overall count.
          0 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageInfo =
              PageInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // Node.obj().list().nullable() allows the whole nodes array to be null but not its
          // elements. A JSON null inside the array fails when Node.obj() tries to open an object,
          // which differs from the edges lists that accept null entries.
          2 -> _nodes =
              Node.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three values may be null. An empty object gives IssueTable(null, null, null).
      return JiraGetIssueTableRequestQuery.IssueTable(
        totalCount = _totalCount,
        pageInfo = _pageInfo,
        nodes = _nodes
      )
    }

    /**
     * Writes totalCount, pageInfo and nodes in that order, with the same wrappers used for
     * reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.IssueTable,
    ) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("pageInfo")
      PageInfo.obj().nullable().toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("nodes")
      Node.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }

    val RESPONSE_NAMES: List<String> = listOf("totalCount", "pageInfo", "nodes")
  }

  /**
   * Decodes the issue type of an issue type field. Only id is required; issueTypeId, name,
   * description, avatar and hierarchy are optional.
   */
  internal object IssueType : Adapter<JiraGetIssueTableRequestQuery.IssueType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.IssueType {
      var _id: String? = null
      var _issueTypeId: String? = null
      var _name: String? = null
      var _description: String? = null
      var _avatar: JiraGetIssueTableRequestQuery.Avatar? = null
      var _hierarchy: JiraGetIssueTableRequestQuery.Hierarchy? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _issueTypeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // avatar leads to the Avatar adapter, not to Avatar1, which is used only for project
          // avatars.
          4 -> _avatar =
              Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          // hierarchy gives the optional level through the Hierarchy adapter.
          5 -> _hierarchy =
              Hierarchy.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id!! throws when id is missing, even if every other key is present. Example:
      // {"name":"Bug"} fails, while {"id":"x"} succeeds with everything else null.
      return JiraGetIssueTableRequestQuery.IssueType(
        id = _id!!,
        issueTypeId = _issueTypeId,
        name = _name,
        description = _description,
        avatar = _avatar,
        hierarchy = _hierarchy
      )
    }

    /**
     * Writes all six keys in RESPONSE_NAMES order. Only id goes through the non-null adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.IssueType,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("issueTypeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueTypeId)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)

      writer.name("hierarchy")
      Hierarchy.obj().nullable().toJson(writer, customScalarAdapters,
          value.hierarchy)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "issueTypeId", "name", "description", "avatar",
        "hierarchy")
  }

  /**
   * Decodes the jira object of the root, which holds only issueTable.
   */
  internal object Jira : Adapter<JiraGetIssueTableRequestQuery.Jira> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Jira {
      var _issueTable: JiraGetIssueTableRequestQuery.IssueTable? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing issueTable gives Jira(issueTable = null), so an empty result does
          // not throw at this level.
          0 -> _issueTable =
              IssueTable.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraGetIssueTableRequestQuery.Jira(
        issueTable = _issueTable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Jira,
    ) {
      writer.name("issueTable")
      IssueTable.obj().nullable().toJson(writer, customScalarAdapters,
          value.issueTable)
    }

    val RESPONSE_NAMES: List<String> = listOf("issueTable")
  }

  /**
   * Decodes jiraSettings, which holds only timeTracking.
   */
  internal object JiraSettings : Adapter<JiraGetIssueTableRequestQuery.JiraSettings> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.JiraSettings {
      var _timeTracking: JiraGetIssueTableRequestQuery.TimeTracking? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // timeTracking itself may be null. When it is present, every one of its five keys is
          // required by TimeTracking.
          0 -> _timeTracking =
              TimeTracking.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraGetIssueTableRequestQuery.JiraSettings(
        timeTracking = _timeTracking
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.JiraSettings,
    ) {
      writer.name("timeTracking")
      TimeTracking.obj().nullable().toJson(writer, customScalarAdapters,
          value.timeTracking)
    }

    val RESPONSE_NAMES: List<String> = listOf("timeTracking")
  }

  /**
   * Decodes one issue row of the table. id, issueId and key are required; fieldsById holds the
   * per-field values.
   */
  internal object Node : Adapter<JiraGetIssueTableRequestQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Node {
      var _id: String? = null
      var _issueId: String? = null
      var _key: String? = null
      var _fieldsById: JiraGetIssueTableRequestQuery.FieldsById? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The first three keys all use StringAdapter without null handling, so a JSON null for
          // any of them throws here.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _issueId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          // fieldsById is optional. A row without it still decodes and simply has no field values.
          3 -> _fieldsById =
              FieldsById.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each !! throws NullPointerException when its key never appeared. For
      // {"id":"a","key":"K-1"}, the issueId!! fails, even though the other two values were read.
      return JiraGetIssueTableRequestQuery.Node(
        id = _id!!,
        issueId = _issueId!!,
        key = _key!!,
        fieldsById = _fieldsById
      )
    }

    /**
     * Writes the three required strings and then fieldsById, which may be written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.Node,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("issueId")
      StringAdapter.toJson(writer, customScalarAdapters, value.issueId)

      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("fieldsById")
      FieldsById.obj().nullable().toJson(writer, customScalarAdapters,
          value.fieldsById)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "issueId", "key", "fieldsById")
  }

  // Reads the __typename, then rewinds and decodes every fragment whose type condition matches it.
  public object Node1 : Adapter<JiraGetIssueTableRequestQuery.Node1> {
    /**
     * The first pass looks for __typename only. Every other key is skipped here and read later by
     * the matching fragment adapter after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Each fragment local stays null unless its type condition below matches the __typename that
     * was read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Node1 {
      var __typename: String? = null
      var onJiraPriorityField: JiraGetIssueTableRequestQuery.OnJiraPriorityField? = null
      var onJiraStatusField: JiraGetIssueTableRequestQuery.OnJiraStatusField? = null
      var onJiraIssueTypeField: JiraGetIssueTableRequestQuery.OnJiraIssueTypeField? = null
      var onJiraComponentsField: JiraGetIssueTableRequestQuery.OnJiraComponentsField? = null
      var onJiraLabelsField: JiraGetIssueTableRequestQuery.OnJiraLabelsField? = null
      var onJiraSingleSelectUserPickerField: JiraGetIssueTableRequestQuery.OnJiraSingleSelectUserPickerField? = null
      var onJiraMultipleVersionPickerField: JiraGetIssueTableRequestQuery.OnJiraMultipleVersionPickerField? = null
      var onJiraProjectField: JiraGetIssueTableRequestQuery.OnJiraProjectField? = null
      var onJiraRichTextField: JiraGetIssueTableRequestQuery.OnJiraRichTextField? = null
      var onJiraSingleLineTextField: JiraGetIssueTableRequestQuery.OnJiraSingleLineTextField? = null
      var onJiraDatePickerField: JiraGetIssueTableRequestQuery.OnJiraDatePickerField? = null
      var onJiraResolutionField: JiraGetIssueTableRequestQuery.OnJiraResolutionField? = null
      var onJiraTimeTrackingField: JiraGetIssueTableRequestQuery.OnJiraTimeTrackingField? = null
      var onJiraOriginalTimeEstimateField: JiraGetIssueTableRequestQuery.OnJiraOriginalTimeEstimateField? =
          null
      var onJiraDurationField: JiraGetIssueTableRequestQuery.OnJiraDurationField? = null
      var onJiraEpicLinkField: JiraGetIssueTableRequestQuery.OnJiraEpicLinkField? = null
      var onJiraSprintField: JiraGetIssueTableRequestQuery.OnJiraSprintField? = null
      var onJiraNumberField: JiraGetIssueTableRequestQuery.OnJiraNumberField? = null
      var onJiraColorField: JiraGetIssueTableRequestQuery.OnJiraColorField? = null
      var onJiraSingleSelectField: JiraGetIssueTableRequestQuery.OnJiraSingleSelectField? = null
      var onJiraMultipleSelectField: JiraGetIssueTableRequestQuery.OnJiraMultipleSelectField? = null
      var onJiraFlagField: JiraGetIssueTableRequestQuery.OnJiraFlagField? = null
      var onJiraMultipleSelectUserPickerField: JiraGetIssueTableRequestQuery.OnJiraMultipleSelectUserPickerField?
          = null
      var onJiraPeopleField: JiraGetIssueTableRequestQuery.OnJiraPeopleField? = null
      var onJiraUrlField: JiraGetIssueTableRequestQuery.OnJiraUrlField? = null
      var onJiraSingleVersionPickerField: JiraGetIssueTableRequestQuery.OnJiraSingleVersionPickerField?
          = null
      var onJiraSingleGroupPickerField: JiraGetIssueTableRequestQuery.OnJiraSingleGroupPickerField? =
          null
      var onJiraMultipleGroupPickerField: JiraGetIssueTableRequestQuery.OnJiraMultipleGroupPickerField?
          = null
      var onJiraCheckboxesField: JiraGetIssueTableRequestQuery.OnJiraCheckboxesField? = null
      var onJiraRadioSelectField: JiraGetIssueTableRequestQuery.OnJiraRadioSelectField? = null
      var onJiraDateTimePickerField: JiraGetIssueTableRequestQuery.OnJiraDateTimePickerField? = null
      var onJiraAffectedServicesField: JiraGetIssueTableRequestQuery.OnJiraAffectedServicesField?
          = null
      var onJiraCascadingSelectField: JiraGetIssueTableRequestQuery.OnJiraCascadingSelectField? =
          null

      // This pass scans the whole buffered object and stops at -1 at its end, so the reader no
      // longer points at the other keys. The rewind before each fragment read is needed for that
      // reason.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename throws IllegalStateException with this message. A JSON null for
      // __typename already fails earlier, in StringAdapter.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // possibleTypes("JiraPriorityField") builds a condition that is true when __typename is that
      // name. evaluate also receives the query variables and the adapter context from
      // customScalarAdapters. Example: "JiraPriorityField" passes here and fails every later
      // check.
      if (possibleTypes("JiraPriorityField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        // rewind moves the buffered reader back to the first key of this object.
        // OnJiraPriorityField.fromJson then finds fieldId, name and priority and skips __typename,
        // because that key is not in its list.
        reader.rewind()
        onJiraPriorityField = OnJiraPriorityField.fromJson(reader, customScalarAdapters)
      }

      // The checks are separate ifs, not else-ifs. Each one names a different single type, so for
      // a given __typename at most one fragment is filled.
      if (possibleTypes("JiraStatusField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // OnJiraStatusField requires a non-null status object, so a status field node whose status
        // is missing or null throws here.
        onJiraStatusField = OnJiraStatusField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraIssueTypeField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The issue type fragment goes on to decode IssueType, Avatar and Hierarchy from the same
        // rewound object.
        onJiraIssueTypeField = OnJiraIssueTypeField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraComponentsField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The components fragment reads selectedComponentsConnection, which leads through Edge1 to
        // Node2.
        onJiraComponentsField = OnJiraComponentsField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraLabelsField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The labels fragment reads selectedLabelsConnection, which leads through Edge2 to Node3
        // label names.
        onJiraLabelsField = OnJiraLabelsField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraSingleSelectUserPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The single user picker reads one User. The multiple user picker further down reads a
        // connection of Node7 users instead.
        onJiraSingleSelectUserPickerField = OnJiraSingleSelectUserPickerField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraMultipleVersionPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The multiple version picker reads versions, which leads through Edge3 to Node4. The
        // single version picker further down reads one Version.
        onJiraMultipleVersionPickerField = OnJiraMultipleVersionPickerField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraProjectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The project fragment decodes Project, which has four required strings and two enum
        // values, so it has more ways to fail than most fragments.
        onJiraProjectField = OnJiraProjectField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraRichTextField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The rich text fragment reads richText, which leads to AdfValue and its untyped json, and
        // a renderer string.
        onJiraRichTextField = OnJiraRichTextField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraSingleLineTextField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The single line text fragment reads the text string, which may be null.
        onJiraSingleLineTextField = OnJiraSingleLineTextField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraDatePickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The date picker keeps date as a string. No date parsing happens in this file.
        onJiraDatePickerField = OnJiraDatePickerField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraResolutionField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The resolution fragment reads an optional Resolution whose resolutionId is required.
        onJiraResolutionField = OnJiraResolutionField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraTimeTrackingField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The time tracking fragment reads three optional time objects: originalEstimate,
        // remainingEstimate and timeSpent.
        onJiraTimeTrackingField = OnJiraTimeTrackingField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraOriginalTimeEstimateField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // This fragment reads originalEstimate through OriginalEstimate1. It is a model type
        // separate from the OriginalEstimate used by the time tracking fragment above.
        onJiraOriginalTimeEstimateField = OnJiraOriginalTimeEstimateField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraDurationField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The duration fragment carries its own id, fieldId and name, all required, and an
        // optional durationInSeconds.
        onJiraDurationField = OnJiraDurationField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraEpicLinkField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The epic link fragment decodes an optional Epic whose issueId is required.
        onJiraEpicLinkField = OnJiraEpicLinkField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraSprintField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The sprint fragment reads selectedSprintsConnection, which leads through Edge4 to Node5
        // sprints.
        onJiraSprintField = OnJiraSprintField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraNumberField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The number fragment reads number as a nullable Double.
        onJiraNumberField = OnJiraNumberField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraColorField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The color fragment reads an optional Color with a colorKey.
        onJiraColorField = OnJiraColorField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraSingleSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The single select fragment reads fieldOption through FieldOption.
        onJiraSingleSelectField = OnJiraSingleSelectField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraMultipleSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The multiple select fragment reads selectedOptions through SelectedOptions, which leads
        // through Edge5 to Node6.
        onJiraMultipleSelectField = OnJiraMultipleSelectField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraFlagField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The flag fragment reads an optional Flag with isFlagged.
        onJiraFlagField = OnJiraFlagField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraMultipleSelectUserPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The multiple user picker reads selectedUsersConnection, which leads through Edge6 to
        // Node7.
        onJiraMultipleSelectUserPickerField = OnJiraMultipleSelectUserPickerField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraPeopleField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The people fragment reads users, which leads through Edge8? No: it leads through Edge7
        // to Node8, along with isEditableInIssueView and isMulti.
        onJiraPeopleField = OnJiraPeopleField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraUrlField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The URL fragment reads uri as an optional string, with no validation.
        onJiraUrlField = OnJiraUrlField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraSingleVersionPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The single version picker reads one Version whose versionId is required.
        onJiraSingleVersionPickerField = OnJiraSingleVersionPickerField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraSingleGroupPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The single group picker reads one SelectedGroup, which requires both groupId and name.
        onJiraSingleGroupPickerField = OnJiraSingleGroupPickerField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraMultipleGroupPickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The multiple group picker reads groups, which leads through Edge8 to Node9.
        onJiraMultipleGroupPickerField = OnJiraMultipleGroupPickerField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraCheckboxesField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The checkboxes fragment also reads a key named selectedOptions, but through
        // SelectedOptions1, which leads through Edge9 to Node10.
        onJiraCheckboxesField = OnJiraCheckboxesField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraRadioSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The radio select fragment reads one SelectedOption, which requires optionId.
        onJiraRadioSelectField = OnJiraRadioSelectField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraDateTimePickerField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The date-time picker keeps dateTime as a string, with no parsing.
        onJiraDateTimePickerField = OnJiraDateTimePickerField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraAffectedServicesField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The affected services fragment reads selectedAffectedServicesConnection, which leads
        // through Edge10 to Node11.
        onJiraAffectedServicesField = OnJiraAffectedServicesField.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("JiraCascadingSelectField").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        // The cascading select fragment reads cascadingOption, which leads down to ParentValue,
        // ChildOptions, Edge11 and Node12.
        onJiraCascadingSelectField = OnJiraCascadingSelectField.fromJson(reader,
            customScalarAdapters)
      }

      // A __typename that matches none of the checks still returns normally: the Node1 carries
      // only __typename, and every fragment slot is null.
      return JiraGetIssueTableRequestQuery.Node1(
        __typename = __typename,
        onJiraPriorityField = onJiraPriorityField,
        onJiraStatusField = onJiraStatusField,
        onJiraIssueTypeField = onJiraIssueTypeField,
        onJiraComponentsField = onJiraComponentsField,
        onJiraLabelsField = onJiraLabelsField,
        onJiraSingleSelectUserPickerField = onJiraSingleSelectUserPickerField,
        onJiraMultipleVersionPickerField = onJiraMultipleVersionPickerField,
        onJiraProjectField = onJiraProjectField,
        onJiraRichTextField = onJiraRichTextField,
        onJiraSingleLineTextField = onJiraSingleLineTextField,
        onJiraDatePickerField = onJiraDatePickerField,
        onJiraResolutionField = onJiraResolutionField,
        onJiraTimeTrackingField = onJiraTimeTrackingField,
        onJiraOriginalTimeEstimateField = onJiraOriginalTimeEstimateField,
        onJiraDurationField = onJiraDurationField,
        onJiraEpicLinkField = onJiraEpicLinkField,
        onJiraSprintField = onJiraSprintField,
        onJiraNumberField = onJiraNumberField,
        onJiraColorField = onJiraColorField,
        onJiraSingleSelectField = onJiraSingleSelectField,
        onJiraMultipleSelectField = onJiraMultipleSelectField,
        onJiraFlagField = onJiraFlagField,
        onJiraMultipleSelectUserPickerField = onJiraMultipleSelectUserPickerField,
        onJiraPeopleField = onJiraPeopleField,
        onJiraUrlField = onJiraUrlField,
        onJiraSingleVersionPickerField = onJiraSingleVersionPickerField,
        onJiraSingleGroupPickerField = onJiraSingleGroupPickerField,
        onJiraMultipleGroupPickerField = onJiraMultipleGroupPickerField,
        onJiraCheckboxesField = onJiraCheckboxesField,
        onJiraRadioSelectField = onJiraRadioSelectField,
        onJiraDateTimePickerField = onJiraDateTimePickerField,
        onJiraAffectedServicesField = onJiraAffectedServicesField,
        onJiraCascadingSelectField = onJiraCascadingSelectField
      )
    }

        /**
         * Writes __typename and then lets each non-null fragment add its keys to the same open
         * object. The fragment adapters write no braces, so their keys merge into one JSON object,
         * in the same order as the checks in fromJson.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JiraGetIssueTableRequestQuery.Node1
        ) {
            writer.name("__typename")
            // The fully qualified StringAdapter is the same adapter as the imported one.
            // __typename is written as a non-null string.
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null fragment writes nothing at all, not even a null key. This differs from
            // ordinary nullable fields, which are written as JSON null.
            if (value.onJiraPriorityField != null) {
                OnJiraPriorityField.toJson(writer, customScalarAdapters, value.onJiraPriorityField)
            }
            if (value.onJiraStatusField != null) {
                OnJiraStatusField.toJson(writer, customScalarAdapters, value.onJiraStatusField)
            }
            if (value.onJiraIssueTypeField != null) {
                OnJiraIssueTypeField.toJson(writer, customScalarAdapters, value.onJiraIssueTypeField)
            }
            if (value.onJiraComponentsField != null) {
                OnJiraComponentsField.toJson(writer, customScalarAdapters, value.onJiraComponentsField)
            }
            if (value.onJiraLabelsField != null) {
                OnJiraLabelsField.toJson(writer, customScalarAdapters, value.onJiraLabelsField)
            }
            if (value.onJiraSingleSelectUserPickerField != null) {
                OnJiraSingleSelectUserPickerField.toJson(writer, customScalarAdapters, value.onJiraSingleSelectUserPickerField)
            }
            if (value.onJiraMultipleVersionPickerField != null) {
                OnJiraMultipleVersionPickerField.toJson(writer, customScalarAdapters, value.onJiraMultipleVersionPickerField)
            }
            if (value.onJiraProjectField != null) {
                OnJiraProjectField.toJson(writer, customScalarAdapters, value.onJiraProjectField)
            }
            if (value.onJiraRichTextField != null) {
                OnJiraRichTextField.toJson(writer, customScalarAdapters, value.onJiraRichTextField)
            }
            if (value.onJiraSingleLineTextField != null) {
                OnJiraSingleLineTextField.toJson(writer, customScalarAdapters, value.onJiraSingleLineTextField)
            }
            if (value.onJiraDatePickerField != null) {
                OnJiraDatePickerField.toJson(writer, customScalarAdapters, value.onJiraDatePickerField)
            }
            if (value.onJiraResolutionField != null) {
                OnJiraResolutionField.toJson(writer, customScalarAdapters, value.onJiraResolutionField)
            }
            if (value.onJiraTimeTrackingField != null) {
                OnJiraTimeTrackingField.toJson(writer, customScalarAdapters, value.onJiraTimeTrackingField)
            }
            if (value.onJiraOriginalTimeEstimateField != null) {
                OnJiraOriginalTimeEstimateField.toJson(writer, customScalarAdapters, value.onJiraOriginalTimeEstimateField)
            }
            if (value.onJiraDurationField != null) {
                OnJiraDurationField.toJson(writer, customScalarAdapters, value.onJiraDurationField)
            }
            if (value.onJiraEpicLinkField != null) {
                OnJiraEpicLinkField.toJson(writer, customScalarAdapters, value.onJiraEpicLinkField)
            }
            if (value.onJiraSprintField != null) {
                OnJiraSprintField.toJson(writer, customScalarAdapters, value.onJiraSprintField)
            }
            if (value.onJiraNumberField != null) {
                OnJiraNumberField.toJson(writer, customScalarAdapters, value.onJiraNumberField)
            }
            if (value.onJiraColorField != null) {
                OnJiraColorField.toJson(writer, customScalarAdapters, value.onJiraColorField)
            }
            if (value.onJiraSingleSelectField != null) {
                OnJiraSingleSelectField.toJson(writer, customScalarAdapters, value.onJiraSingleSelectField)
            }
            if (value.onJiraMultipleSelectField != null) {
                OnJiraMultipleSelectField.toJson(writer, customScalarAdapters, value.onJiraMultipleSelectField)
            }
            if (value.onJiraFlagField != null) {
                OnJiraFlagField.toJson(writer, customScalarAdapters, value.onJiraFlagField)
            }
            if (value.onJiraMultipleSelectUserPickerField != null) {
                OnJiraMultipleSelectUserPickerField.toJson(writer, customScalarAdapters, value.onJiraMultipleSelectUserPickerField)
            }
            if (value.onJiraPeopleField != null) {
                OnJiraPeopleField.toJson(writer, customScalarAdapters, value.onJiraPeopleField)
            }
            if (value.onJiraUrlField != null) {
                OnJiraUrlField.toJson(writer, customScalarAdapters, value.onJiraUrlField)
            }
            if (value.onJiraSingleVersionPickerField != null) {
                OnJiraSingleVersionPickerField.toJson(writer, customScalarAdapters, value.onJiraSingleVersionPickerField)
            }
            if (value.onJiraSingleGroupPickerField != null) {
                OnJiraSingleGroupPickerField.toJson(writer, customScalarAdapters, value.onJiraSingleGroupPickerField)
            }
            if (value.onJiraMultipleGroupPickerField != null) {
                OnJiraMultipleGroupPickerField.toJson(writer, customScalarAdapters, value.onJiraMultipleGroupPickerField)
            }
            if (value.onJiraCheckboxesField != null) {
                OnJiraCheckboxesField.toJson(writer, customScalarAdapters, value.onJiraCheckboxesField)
            }
            if (value.onJiraRadioSelectField != null) {
                OnJiraRadioSelectField.toJson(writer, customScalarAdapters, value.onJiraRadioSelectField)
            }
            if (value.onJiraDateTimePickerField != null) {
                OnJiraDateTimePickerField.toJson(writer, customScalarAdapters, value.onJiraDateTimePickerField)
            }
            if (value.onJiraAffectedServicesField != null) {
                OnJiraAffectedServicesField.toJson(writer, customScalarAdapters, value.onJiraAffectedServicesField)
            }
            if (value.onJiraCascadingSelectField != null) {
                OnJiraCascadingSelectField.toJson(writer, customScalarAdapters, value.onJiraCascadingSelectField)
            }
        }
  }

    /**
     * Decodes a checkbox option reached through Edge9. optionId is required and value is optional.
     */
    object Node10 : Adapter<JiraGetIssueTableRequestQuery.Node10> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): JiraGetIssueTableRequestQuery.Node10 {
            // The local names match the keys. The declared value local refers to the read value;
            // inside toJson, value is the parameter instead.
            var optionId: String? = null
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> optionId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // optionId!! throws when the key is missing. {"optionId":"5","value":null} gives
            // Node10("5", null).
            return JiraGetIssueTableRequestQuery.Node10(
                optionId = optionId!!,
                value = value
            )
        }

        /**
         * Writes optionId and then value. The value.value expression reads the value property of
         * the value parameter.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JiraGetIssueTableRequestQuery.Node10
        ) {
            writer.name("optionId")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.optionId)

            writer.name("value")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        val RESPONSE_NAMES: List<String> = listOf("optionId", "value")
    }

    /**
     * Decodes an affected service reached through Edge10. serviceId is required and name is
     * optional.
     */
    object Node11 : Adapter<JiraGetIssueTableRequestQuery.Node11> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): JiraGetIssueTableRequestQuery.Node11 {
            var serviceId: String? = null
            var name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> serviceId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // serviceId!! throws when the key is missing. A service without a name still decodes.
            return JiraGetIssueTableRequestQuery.Node11(
                serviceId = serviceId!!,
                name = name
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JiraGetIssueTableRequestQuery.Node11
        ) {
            // Writes serviceId with the non-null adapter and name with the nullable one.
            writer.name("serviceId")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.serviceId)

            writer.name("name")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        val RESPONSE_NAMES: List<String> = listOf("serviceId", "name")
    }

    /**
     * Decodes a child option of a cascading select. optionId is required; value and isDisabled are
     * optional.
     */
    object Node12 : Adapter<JiraGetIssueTableRequestQuery.Node12> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): JiraGetIssueTableRequestQuery.Node12 {
            var optionId: String? = null
            var value: String? = null
            var isDisabled: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> optionId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // isDisabled is a nullable Boolean. A missing key gives null, not false.
                    2 -> isDisabled = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only optionId can make this fail. {"optionId":"1","isDisabled":true} gives
            // Node12("1", null, true).
            return JiraGetIssueTableRequestQuery.Node12(
                optionId = optionId!!,
                value = value,
                isDisabled = isDisabled
            )
        }

        /**
         * Writes optionId, value and isDisabled in that order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JiraGetIssueTableRequestQuery.Node12
        ) {
            writer.name("optionId")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.optionId)

            writer.name("value")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

            writer.name("isDisabled")
            com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisabled)
        }

        val RESPONSE_NAMES: List<String> = listOf("optionId", "value", "isDisabled")
    }

    /**
     * Decodes a component reached through Edge1. id and componentId are both required; name and
     * description are optional.
     */
    object Node2 : Adapter<JiraGetIssueTableRequestQuery.Node2> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): JiraGetIssueTableRequestQuery.Node2 {
            var id: String? = null
            var componentId: String? = null
            // The local componentName holds the value of the "name" key (index 2). It is passed on
            // as the name argument of the constructor.
            var componentName: String? = null
            var description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    // componentId uses the non-null StringAdapter, so a JSON null here throws
                    // rather than being stored.
                    1 -> componentId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> componentName = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> description = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both !! calls must pass. For {"id":"c1","name":"API"}, componentId!! throws even
            // though id and name were read.
            return JiraGetIssueTableRequestQuery.Node2(
                id = id!!,
                componentId = componentId!!,
                name = componentName,
                description = description
            )
        }

        /**
         * Writes the "name" key from value.name, so the written form uses the same keys that are
         * read.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JiraGetIssueTableRequestQuery.Node2
        ) {
            writer.name("id")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("componentId")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.componentId)

            writer.name("name")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("description")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "componentId", "name", "description")
    }

    /**
     * Decodes a label reached through Edge2. It holds one optional string that comes from the
     * "name" key.
     */
    object Node3 : Adapter<JiraGetIssueTableRequestQuery.Node3> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): JiraGetIssueTableRequestQuery.Node3 {
            // The local label receives the "name" key. It is then passed as the name argument.
            var label: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A label object without a name gives Node3(name = null) and does not throw.
            return JiraGetIssueTableRequestQuery.Node3(
                name = label
            )
        }

        /**
         * Writes the single "name" key from value.name.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JiraGetIssueTableRequestQuery.Node3
        ) {
            writer.name("name")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        val RESPONSE_NAMES: List<String> = listOf("name")
    }

    /**
     * Decodes a version reached through Edge3. id and versionId are required; name and description
     * are optional.
     */
    object Node4 : Adapter<JiraGetIssueTableRequestQuery.Node4> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): JiraGetIssueTableRequestQuery.Node4 {
            var id: String? = null
            var versionId: String? = null
            var name: String? = null
            var description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> versionId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> description = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both !! calls must pass. Example: {"id":"v","versionId":"10"} gives Node4("v", "10",
            // null, null).
            return JiraGetIssueTableRequestQuery.Node4(
                id = id!!,
                versionId = versionId!!,
                name = name,
                description = description
            )
        }

        /**
         * Writes id and versionId with the non-null adapter, then the two optional strings.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JiraGetIssueTableRequestQuery.Node4
        ) {
            writer.name("id")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("versionId")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.versionId)

            writer.name("name")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("description")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "versionId", "name", "description")
    }

  /**
   * Decodes a sprint reached through Edge4. sprintId is required; name, goal, state, boardName and
   * the three dates are optional.
   */
  object Node5: Adapter<JiraGetIssueTableRequestQuery.Node5> {
    /**
     * Index 3 here is state, which is the only value decoded through an enum adapter. The dates,
     * at indices 5 to 7, are kept as strings.
     */
    val RESPONSE_NAMES: List<String> = listOf("sprintId", "name", "goal", "state", "boardName", "startDate", "endDate", "completionDate")


    /**
     * Unlike most adapters, this one returns from inside the else branch instead of breaking out
     * of the loop first. The result is the same.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Node5 {
      var _sprintId: String? = null
      var _name: String? = null
      var _goal: String? = null
      var _state: JiraSprintState? = null
      var _boardName: String? = null
      var _startDate: String? = null
      var _endDate: String? = null
      var _completionDate: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sprintId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _goal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // JiraSprintState_ResponseAdapter.nullable() turns a JSON null into null. Non-null
          // strings are mapped by that enum adapter.
          3 -> _state = JiraSprintState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _boardName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter.nullable() has the same effect as NullableStringAdapter: a JSON null
          // gives null. The dates are not parsed.
          5 -> _startDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> _endDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> _completionDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> return JiraGetIssueTableRequestQuery.Node5(
              sprintId = _sprintId!!,
              name = _name,
              goal = _goal,
              state = _state,
              boardName = _boardName,
              startDate = _startDate,
              endDate = _endDate,
              completionDate = _completionDate
          )
        }
      }
    }

    /**
     * Writes all eight keys in RESPONSE_NAMES order, with state going back through the enum
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Node5) {
      writer.name("sprintId")
      StringAdapter.toJson(writer, customScalarAdapters, value.sprintId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("goal")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.goal)
      writer.name("state")
      JiraSprintState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
      writer.name("boardName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.boardName)
      writer.name("startDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("completionDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.completionDate)
    }
  }

  /**
   * Decodes an option of a multiple select field, reached through Edge5. optionId is required.
   */
  object Node6: Adapter<JiraGetIssueTableRequestQuery.Node6> {
    val RESPONSE_NAMES: List<String> = listOf("optionId", "value")


    /**
     * Returns inside the else branch once selectName reports -1. optionId!! throws at that point
     * if the key never appeared.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Node6 {
      var _optionId: String? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _optionId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return JiraGetIssueTableRequestQuery.Node6(
              optionId = _optionId!!,
              value = _value
          )
        }
      }
    }

    /**
     * Writes optionId and then value, which may be null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Node6) {
      writer.name("optionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.optionId)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Decodes a user reached through Edge6. accountId and name are required; picture is untyped and
   * accountStatus is an optional enum.
   */
  object Node7: Adapter<JiraGetIssueTableRequestQuery.Node7> {
    val RESPONSE_NAMES: List<String> = listOf("accountId", "picture", "name", "accountStatus")


    /**
     * name uses the non-null StringAdapter, so a user whose name is JSON null throws, unlike the
     * optional names in most other adapters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Node7 {
      var _accountId: String? = null
      var _picture: Any? = null
      var _name: String? = null
      var _accountStatus: AccountStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accountId = StringAdapter.fromJson(reader, customScalarAdapters)
          // picture is read through NullableAnyAdapter, so any JSON value is kept untyped; no URL
          // type is applied here.
          1 -> _picture = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // accountStatus goes through the nullable enum adapter, so a JSON null gives null.
          3 -> _accountStatus = AccountStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> return JiraGetIssueTableRequestQuery.Node7(
              accountId = _accountId!!,
              picture = _picture,
              name = _name!!,
              accountStatus = _accountStatus
          )
        }
      }
    }

    /**
     * Writes accountId, picture, name and accountStatus in that order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Node7) {
      writer.name("accountId")
      StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("picture")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.picture)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("accountStatus")
      AccountStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.accountStatus)
    }
  }

  /**
   * Decodes a user reached through Edge7, under the people field's users. Its keys and rules are
   * the same as Node7's, but the model type is separate.
   */
  object Node8: Adapter<JiraGetIssueTableRequestQuery.Node8> {
    val RESPONSE_NAMES: List<String> = listOf("accountId", "picture", "name", "accountStatus")


    /**
     * Requires accountId and name through !! when the result is built in the else branch.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Node8 {
      var _accountId: String? = null
      var _picture: Any? = null
      var _name: String? = null
      var _accountStatus: AccountStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accountId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _picture = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _accountStatus = AccountStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> return JiraGetIssueTableRequestQuery.Node8(
              accountId = _accountId!!,
              picture = _picture,
              name = _name!!,
              accountStatus = _accountStatus
          )
        }
      }
    }

    /**
     * Writes the same four keys as Node7, in the same order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Node8) {
      writer.name("accountId")
      StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("picture")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.picture)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("accountStatus")
      AccountStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.accountStatus)
    }
  }

  /**
   * Decodes a group reached through Edge8. groupId and name are both required.
   */
  object Node9: Adapter<JiraGetIssueTableRequestQuery.Node9> {
    val RESPONSE_NAMES: List<String> = listOf("groupId", "name")


    /**
     * Both values use the non-null StringAdapter and !!, so a group with no name throws rather
     * than decoding with a null name.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Node9 {
      var _groupId: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _groupId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> return JiraGetIssueTableRequestQuery.Node9(
              groupId = _groupId!!,
              name = _name!!
          )
        }
      }
    }

    /**
     * Writes groupId and name, both with the non-null adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Node9) {
      writer.name("groupId")
      StringAdapter.toJson(writer, customScalarAdapters, value.groupId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Decodes the affected services field fragment. fieldId and name are required; the services
   * connection is optional.
   */
  object OnJiraAffectedServicesField: Adapter<JiraGetIssueTableRequestQuery.OnJiraAffectedServicesField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "selectedAffectedServicesConnection")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraAffectedServicesField {
      var _fieldId: String? = null
      var _name: String? = null
      var _selectedAffectedServicesConnection: JiraGetIssueTableRequestQuery.SelectedAffectedServicesConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The fully qualified path resolves to the same sibling
          // SelectedAffectedServicesConnection adapter that a bare name would reach.
          2 -> _selectedAffectedServicesConnection =
              com.atlassian.android.jira.core.gira.adapter.JiraGetIssueTableRequestQuery_ResponseAdapter.SelectedAffectedServicesConnection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return JiraGetIssueTableRequestQuery.OnJiraAffectedServicesField(
              fieldId = _fieldId!!,
              name = _name!!,
              selectedAffectedServicesConnection = _selectedAffectedServicesConnection
          )
        }
      }
    }

    /**
     * Writes only fieldId, name and the connection. __typename is written by Node1 before it
     * delegates here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraAffectedServicesField) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("selectedAffectedServicesConnection")
      com.atlassian.android.jira.core.gira.adapter.JiraGetIssueTableRequestQuery_ResponseAdapter.SelectedAffectedServicesConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedAffectedServicesConnection)
    }
  }

  /**
   * Decodes the cascading select field fragment. fieldId and name are required; cascadingOption is
   * optional.
   */
  object OnJiraCascadingSelectField: Adapter<JiraGetIssueTableRequestQuery.OnJiraCascadingSelectField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "cascadingOption")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraCascadingSelectField {
      var _fieldId: String? = null
      var _name: String? = null
      var _cascadingOption: JiraGetIssueTableRequestQuery.CascadingOption? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A present cascadingOption is read through CascadingOption, ParentValue, ChildOptions,
          // Edge11 and Node12. Any required id missing at a deeper level makes this whole call
          // throw.
          2 -> _cascadingOption =
              com.atlassian.android.jira.core.gira.adapter.JiraGetIssueTableRequestQuery_ResponseAdapter.CascadingOption.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return JiraGetIssueTableRequestQuery.OnJiraCascadingSelectField(
              fieldId = _fieldId!!,
              name = _name!!,
              cascadingOption = _cascadingOption
          )
        }
      }
    }

    /**
     * Writes the keys in the same order the fragment reads them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraCascadingSelectField) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("cascadingOption")
      com.atlassian.android.jira.core.gira.adapter.JiraGetIssueTableRequestQuery_ResponseAdapter.CascadingOption.obj().nullable().toJson(writer, customScalarAdapters,
          value.cascadingOption)
    }
  }

  /**
   * Decodes the epic link field fragment. fieldId and name are required; epic is an optional Epic.
   */
  public object OnJiraEpicLinkField : Adapter<JiraGetIssueTableRequestQuery.OnJiraEpicLinkField> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "epic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraEpicLinkField {
      var fieldId: String? = null
      var name: String? = null
      var epic: JiraGetIssueTableRequestQuery.Epic? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null epic means the field is present with no linked epic. A present epic still needs
          // its issueId.
          2 -> epic = Epic.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // fieldId!! and name!! throw when either key is missing from the node object.
      return JiraGetIssueTableRequestQuery.OnJiraEpicLinkField(
          fieldId = fieldId!!,
          name = name!!,
          epic = epic
      )
    }

    /**
     * Writes fieldId, name and epic. A null epic becomes JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraEpicLinkField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("epic")
      Epic.obj().nullable().toJson(writer, customScalarAdapters, value.epic)
    }
  }

  /**
   * Decodes the flag field fragment. fieldId and name are required; flag is an optional Flag.
   */
  public object OnJiraFlagField : Adapter<JiraGetIssueTableRequestQuery.OnJiraFlagField> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "flag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraFlagField {
      var fieldId: String? = null
      var name: String? = null
      var flag: JiraGetIssueTableRequestQuery.Flag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> flag = Flag.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // For {"fieldId":"f","name":"Flagged"} the result has flag = null; the missing flag object
      // is not an error.
      return JiraGetIssueTableRequestQuery.OnJiraFlagField(
          fieldId = fieldId!!,
          name = name!!,
          flag = flag
      )
    }

    /**
     * Writes fieldId, name and flag in that order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraFlagField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("flag")
      Flag.obj().nullable().toJson(writer, customScalarAdapters,
          value.flag)
    }
  }

  /**
   * Decodes the checkboxes field fragment. Its selectedOptions key goes to SelectedOptions1, which
   * leads through Edge9 to Node10, not through the SelectedOptions adapter used by multiple
   * select.
   */
  public object OnJiraCheckboxesField : Adapter<JiraGetIssueTableRequestQuery.OnJiraCheckboxesField> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "selectedOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraCheckboxesField {
      var fieldId: String? = null
      var name: String? = null
      var selectedOptions: JiraGetIssueTableRequestQuery.SelectedOptions1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> selectedOptions = SelectedOptions1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // fieldId and name are required. selectedOptions stays null when the key is absent.
      return JiraGetIssueTableRequestQuery.OnJiraCheckboxesField(
          fieldId = fieldId!!,
          name = name!!,
          selectedOptions = selectedOptions
      )
    }

    /**
     * Writes selectedOptions through SelectedOptions1, so the output shape matches what this
     * fragment reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraCheckboxesField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("selectedOptions")
      SelectedOptions1.obj().nullable().toJson(writer, customScalarAdapters, value.selectedOptions)
    }
  }

  /**
   * Decodes the duration field fragment. It has five keys: durationInSeconds is optional, while
   * fieldId, id and name are required.
   */
  public object OnJiraDurationField : Adapter<JiraGetIssueTableRequestQuery.OnJiraDurationField> {
    public val RESPONSE_NAMES: List<String> = listOf("durationInSeconds", "fieldId", "description",
        "id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraDurationField {
      var durationInSeconds: Long? = null
      var fieldId: String? = null
      var description: String? = null
      var id: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // LongAdapter.nullable() reads the duration as a Long, or null on JSON null. Example:
          // 5400 gives 5400L, which is an hour and a half in seconds.
          0 -> durationInSeconds = LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // id is read with the non-null StringAdapter, like fieldId and name. This fragment is
          // the only one here that requires an id of its own.
          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Three !! calls must pass. {"fieldId":"d","name":"Duration"} fails on id!! because id was
      // never read.
      return JiraGetIssueTableRequestQuery.OnJiraDurationField(
          durationInSeconds = durationInSeconds,
          fieldId = fieldId!!,
          description = description,
          id = id!!,
          name = name!!
      )
    }

    /**
     * Writes durationInSeconds first, following RESPONSE_NAMES rather than the fieldId-first order
     * used by the other fragments.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraDurationField
    ) {
      writer.name("durationInSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters,
          value.durationInSeconds)
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Decodes the color field fragment. fieldId and name are required; color is an optional Color.
   */
  public object OnJiraColorField : Adapter<JiraGetIssueTableRequestQuery.OnJiraColorField> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "color")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraColorField {
      var fieldId: String? = null
      var name: String? = null
      var color: JiraGetIssueTableRequestQuery.Color? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> color = Color.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // color stays null when the key is missing or null, and both cases give the same result.
      return JiraGetIssueTableRequestQuery.OnJiraColorField(
          fieldId = fieldId!!,
          name = name!!,
          color = color
      )
    }

    /**
     * Writes fieldId, name and color in that order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraColorField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("color")
      Color.obj().nullable().toJson(writer, customScalarAdapters, value.color)
    }
  }

  /**
   * Decodes the date-time picker fragment. fieldId and name are required; dateTime is an optional
   * string.
   */
  public object OnJiraDateTimePickerField :
      Adapter<JiraGetIssueTableRequestQuery.OnJiraDateTimePickerField> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "dateTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraDateTimePickerField {
      var fieldId: String? = null
      var name: String? = null
      var dateTime: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // dateTime is kept as the raw string from the JSON. No time zone or format is applied
          // here.
          2 -> dateTime = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldId!! and name!! throw when either key is missing.
      return JiraGetIssueTableRequestQuery.OnJiraDateTimePickerField(
          fieldId = fieldId!!,
          name = name!!,
          dateTime = dateTime
      )
    }

    /**
     * Writes dateTime back unchanged through the nullable string adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraDateTimePickerField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("dateTime")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.dateTime)
    }
  }

  /**
   * Decodes the date picker fragment. fieldId and name are required; date is an optional string.
   */
  public object OnJiraDatePickerField : Adapter<JiraGetIssueTableRequestQuery.OnJiraDatePickerField> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraDatePickerField {
      var fieldId: String? = null
      var name: String? = null
      var date: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // date is kept as the raw string, with no parsing.
          2 -> date = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraDatePickerField(
          fieldId = fieldId!!,
          name = name!!,
          date = date
      )
    }

    /**
     * Writes fieldId, name and date in that order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraDatePickerField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("date")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.date)
    }
  }

  /**
   * Decodes the components field fragment. fieldId and name are required;
   * selectedComponentsConnection is optional.
   */
  public object OnJiraComponentsField : Adapter<JiraGetIssueTableRequestQuery.OnJiraComponentsField> {
    public val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "selectedComponentsConnection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraComponentsField {
      var fieldId: String? = null
      var name: String? = null
      var selectedComponentsConnection: JiraGetIssueTableRequestQuery.SelectedComponentsConnection? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each component node inside needs both id and componentId, so one incomplete component
          // makes the whole fragment read throw.
          2 -> selectedComponentsConnection = SelectedComponentsConnection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraComponentsField(
          fieldId = fieldId!!,
          name = name!!,
          selectedComponentsConnection = selectedComponentsConnection
      )
    }

    /**
     * Writes the connection through SelectedComponentsConnection, which writes its edges list.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraComponentsField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("selectedComponentsConnection")
      SelectedComponentsConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedComponentsConnection)
    }
  }

  /**
   * Decodes the number field fragment. fieldId and name are required; number is an optional
   * Double.
   */
  object OnJiraNumberField : Adapter<JiraGetIssueTableRequestQuery.OnJiraNumberField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraNumberField {
      var fieldId: String? = null
      var name: String? = null
      var number: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableDoubleAdapter reads any JSON number as a Double. An integer such as 3 gives
          // 3.0, and null gives null.
          2 -> number = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldId!! and name!! throw when either key is missing; number may stay null.
      return JiraGetIssueTableRequestQuery.OnJiraNumberField(
        fieldId = fieldId!!,
        name = name!!,
        number = number
      )
    }

    /**
     * Writes number through the nullable Double adapter, so a whole number is written back from
     * the Double value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraNumberField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("number")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Decodes the issue type field fragment. fieldId and name are required; issueType is optional.
   */
  object OnJiraIssueTypeField : Adapter<JiraGetIssueTableRequestQuery.OnJiraIssueTypeField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "issueType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraIssueTypeField {
      var fieldId: String? = null
      var name: String? = null
      var issueType: JiraGetIssueTableRequestQuery.IssueType? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A present issueType needs its own id, so an issue type object without one throws here.
          2 -> issueType =
              IssueType.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraIssueTypeField(
        fieldId = fieldId!!,
        name = name!!,
        issueType = issueType
      )
    }

    /**
     * Writes fieldId, name and issueType in that order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraIssueTypeField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("issueType")
      IssueType.obj().nullable().toJson(writer, customScalarAdapters, value.issueType)
    }
  }

  /**
   * Decodes the labels field fragment. fieldId and name are required; selectedLabelsConnection is
   * optional.
   */
  object OnJiraLabelsField : Adapter<JiraGetIssueTableRequestQuery.OnJiraLabelsField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "selectedLabelsConnection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraLabelsField {
      var fieldId: String? = null
      var name: String? = null
      var selectedLabelsConnection: JiraGetIssueTableRequestQuery.SelectedLabelsConnection? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Label names inside the connection are optional, so labels cannot cause this fragment
          // to throw except through malformed JSON.
          2 -> selectedLabelsConnection =
              SelectedLabelsConnection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraLabelsField(
        fieldId = fieldId!!,
        name = name!!,
        selectedLabelsConnection = selectedLabelsConnection
      )
    }

    /**
     * Writes the labels connection through SelectedLabelsConnection.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraLabelsField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("selectedLabelsConnection")
      SelectedLabelsConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedLabelsConnection)
    }
  }

  /**
   * Decodes the multiple select field fragment. Its selectedOptions key goes to SelectedOptions,
   * which leads through Edge5 to Node6.
   */
  object OnJiraMultipleSelectField : Adapter<JiraGetIssueTableRequestQuery.OnJiraMultipleSelectField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "selectedOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraMultipleSelectField {
      var fieldId: String? = null
      var name: String? = null
      var selectedOptions: JiraGetIssueTableRequestQuery.SelectedOptions? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> selectedOptions =
              SelectedOptions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldId and name are required; selectedOptions is null when it is absent.
      return JiraGetIssueTableRequestQuery.OnJiraMultipleSelectField(
        fieldId = fieldId!!,
        name = name!!,
        selectedOptions = selectedOptions
      )
    }

    /**
     * Writes selectedOptions through SelectedOptions, which keeps it distinct from the checkboxes
     * fragment's SelectedOptions1.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraMultipleSelectField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("selectedOptions")
      SelectedOptions.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedOptions)
    }
  }

  /**
   * Decodes the multiple user picker fragment. fieldId and name are required;
   * selectedUsersConnection is optional.
   */
  object OnJiraMultipleSelectUserPickerField : Adapter<JiraGetIssueTableRequestQuery.OnJiraMultipleSelectUserPickerField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "selectedUsersConnection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraMultipleSelectUserPickerField {
      var fieldId: String? = null
      var name: String? = null
      var selectedUsersConnection: JiraGetIssueTableRequestQuery.SelectedUsersConnection? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Every user node in the connection needs accountId and name, through Node7.
          2 -> selectedUsersConnection =
              SelectedUsersConnection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraMultipleSelectUserPickerField(
        fieldId = fieldId!!,
        name = name!!,
        selectedUsersConnection = selectedUsersConnection
      )
    }

    /**
     * Writes fieldId, name and selectedUsersConnection in that order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraMultipleSelectUserPickerField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("selectedUsersConnection")
      SelectedUsersConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.selectedUsersConnection)
    }
  }

  /**
   * Decodes the multiple version picker fragment. fieldId and name are required; versions is
   * optional.
   */
  object OnJiraMultipleVersionPickerField : Adapter<JiraGetIssueTableRequestQuery.OnJiraMultipleVersionPickerField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "versions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraMultipleVersionPickerField {
      var fieldId: String? = null
      var name: String? = null
      var versions: JiraGetIssueTableRequestQuery.Versions? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // versions leads through Edge3 to Node4, and each node there needs both id and
          // versionId.
          2 -> versions =
              Versions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraMultipleVersionPickerField(
        fieldId = fieldId!!,
        name = name!!,
        versions = versions
      )
    }

    /**
     * Writes fieldId, name and versions in that order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraMultipleVersionPickerField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("versions")
      Versions.obj().nullable().toJson(writer, customScalarAdapters, value.versions)
    }
  }

  /**
   * Decodes the multiple group picker fragment. fieldId and name are required; groups is optional.
   */
  object OnJiraMultipleGroupPickerField : Adapter<JiraGetIssueTableRequestQuery.OnJiraMultipleGroupPickerField> {
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "name", "groups")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraMultipleGroupPickerField {
      var fieldId: String? = null
      var name: String? = null
      var groups: JiraGetIssueTableRequestQuery.Groups? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // groups leads through Edge8 to Node9, and each group there needs groupId and name.
          2 -> groups =
              Groups.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraMultipleGroupPickerField(
        fieldId = fieldId!!,
        name = name!!,
        groups = groups
      )
    }

    /**
     * Writes fieldId, name and groups in that order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraGetIssueTableRequestQuery.OnJiraMultipleGroupPickerField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("groups")
      Groups.obj().nullable().toJson(writer, customScalarAdapters, value.groups)
    }
  }

    /**
     * Time tracking
     */
    object OnJiraOriginalTimeEstimateField : Adapter<JiraGetIssueTableRequestQuery.OnJiraOriginalTimeEstimateField> {
        /**
         * Reads fieldId, name and originalEstimate. The estimate goes through OriginalEstimate1,
         * not the OriginalEstimate used by the time tracking fragment.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "fieldId",
            "name",
            "originalEstimate"
        )

        /**
         * fieldId and name are required. originalEstimate may be null, in which case no time value
         * is available.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraOriginalTimeEstimateField {
            var fieldId: String? = null
            var name: String? = null
            var originalEstimate: JiraGetIssueTableRequestQuery.OriginalEstimate1? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // OriginalEstimate1 holds one nullable Long, timeInSeconds, so even a present
                    // estimate may carry no number.
                    2 -> originalEstimate = OriginalEstimate1.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // fieldId!! and name!! throw when either key is missing.
            return JiraGetIssueTableRequestQuery.OnJiraOriginalTimeEstimateField(
                fieldId = fieldId!!,
                name = name!!,
                originalEstimate = originalEstimate
            )
        }

        /**
         * Writes the three keys in the same order as RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraOriginalTimeEstimateField) {
            writer.name("fieldId")
            StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("originalEstimate")
            OriginalEstimate1.obj().nullable().toJson(writer, customScalarAdapters, value.originalEstimate)
        }
    }

    /**
     * Decodes the people field fragment. fieldId and name are required; isEditableInIssueView,
     * isMulti and users are optional.
     */
    object OnJiraPeopleField : Adapter<JiraGetIssueTableRequestQuery.OnJiraPeopleField> {
        val RESPONSE_NAMES: List<String> = listOf(
            "fieldId",
            "name",
            "isEditableInIssueView",
            "isMulti",
            "users"
        )

        /**
         * The two booleans use the nullable boolean adapter, so a missing or null value gives null
         * rather than false.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraPeopleField {
            var fieldId: String? = null
            var name: String? = null
            var isEditableInIssueView: Boolean? = null
            var isMulti: Boolean? = null
            var users: JiraGetIssueTableRequestQuery.Users? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> isEditableInIssueView = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> isMulti = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // users leads through Edge7 to Node8, and each user there needs accountId and
                    // name.
                    4 -> users = Users.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Only fieldId and name can make this throw. Example:
            // {"fieldId":"p","name":"People","isMulti":true} gives isMulti = true, with the other
            // optional values null.
            return JiraGetIssueTableRequestQuery.OnJiraPeopleField(
                fieldId = fieldId!!,
                name = name!!,
                isEditableInIssueView = isEditableInIssueView,
                isMulti = isMulti,
                users = users
            )
        }

        /**
         * Writes all five keys in RESPONSE_NAMES order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraPeopleField) {
            writer.name("fieldId")
            StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("isEditableInIssueView")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEditableInIssueView)
            writer.name("isMulti")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMulti)
            writer.name("users")
            Users.obj().nullable().toJson(writer, customScalarAdapters, value.users)
        }
    }

    /**
     * Priority select
     */
    object OnJiraPriorityField : Adapter<JiraGetIssueTableRequestQuery.OnJiraPriorityField> {
        /**
         * Reads fieldId, name and priority. The priority object goes through the Priority adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "fieldId",
            "name",
            "priority"
        )

        /**
         * fieldId and name are required; priority may be null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraPriorityField {
            var fieldId: String? = null
            var name: String? = null
            var priority: JiraGetIssueTableRequestQuery.Priority? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A present priority needs priorityId. Its iconUrl is kept untyped.
                    2 -> priority = Priority.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // fieldId!! and name!! throw when either key is missing.
            return JiraGetIssueTableRequestQuery.OnJiraPriorityField(
                fieldId = fieldId!!,
                name = name!!,
                priority = priority
            )
        }

        /**
         * Writes fieldId, name and priority in that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraPriorityField) {
            writer.name("fieldId")
            StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("priority")
            Priority.obj().nullable().toJson(writer, customScalarAdapters, value.priority)
        }
    }

    /**
     * Decodes the project field fragment. fieldId and name are required; project is optional.
     */
    object OnJiraProjectField : Adapter<JiraGetIssueTableRequestQuery.OnJiraProjectField> {
        val RESPONSE_NAMES: List<String> = listOf(
            "fieldId",
            "name",
            "project"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraProjectField {
            var fieldId: String? = null
            var name: String? = null
            var project: JiraGetIssueTableRequestQuery.Project? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A present project must carry id, projectId, name and key, so a partial
                    // project object makes this fragment throw.
                    2 -> project = Project.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // fieldId!! and name!! throw when either key is missing.
            return JiraGetIssueTableRequestQuery.OnJiraProjectField(
                fieldId = fieldId!!,
                name = name!!,
                project = project
            )
        }

        /**
         * Writes fieldId, name and project in that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraProjectField) {
            writer.name("fieldId")
            StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("project")
            Project.obj().nullable().toJson(writer, customScalarAdapters, value.project)
        }
    }

    /**
     * Radio select
     */
    object OnJiraRadioSelectField : Adapter<JiraGetIssueTableRequestQuery.OnJiraRadioSelectField> {
        /**
         * Reads fieldId, name and selectedOption. The chosen option goes through SelectedOption,
         * which requires optionId.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "fieldId",
            "name",
            "selectedOption"
        )

        /**
         * fieldId and name are required; selectedOption may be null when nothing is chosen.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraRadioSelectField {
            var fieldId: String? = null
            var name: String? = null
            var selectedOption: JiraGetIssueTableRequestQuery.SelectedOption? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> selectedOption = SelectedOption.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // fieldId!! and name!! throw when either key is missing.
            return JiraGetIssueTableRequestQuery.OnJiraRadioSelectField(
                fieldId = fieldId!!,
                name = name!!,
                selectedOption = selectedOption
            )
        }

        /**
         * Writes fieldId, name and selectedOption in that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraRadioSelectField) {
            writer.name("fieldId")
            StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("selectedOption")
            SelectedOption.obj().nullable().toJson(writer, customScalarAdapters, value.selectedOption)
        }
    }

    /**
     * Decodes the resolution field fragment. fieldId and name are required; resolution is
     * optional.
     */
    object OnJiraResolutionField : Adapter<JiraGetIssueTableRequestQuery.OnJiraResolutionField> {
        val RESPONSE_NAMES: List<String> = listOf(
            "fieldId",
            "name",
            "resolution"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraResolutionField {
            var fieldId: String? = null
            var name: String? = null
            var resolution: JiraGetIssueTableRequestQuery.Resolution? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A present resolution needs resolutionId; its name and description are
                    // optional.
                    2 -> resolution = Resolution.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // fieldId!! and name!! throw when either key is missing.
            return JiraGetIssueTableRequestQuery.OnJiraResolutionField(
                fieldId = fieldId!!,
                name = name!!,
                resolution = resolution
            )
        }

        /**
         * Writes fieldId, name and resolution in that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraResolutionField) {
            writer.name("fieldId")
            StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("resolution")
            Resolution.obj().nullable().toJson(writer, customScalarAdapters, value.resolution)
        }
    }

    /**
     * Rich text
     */
    object OnJiraRichTextField : Adapter<JiraGetIssueTableRequestQuery.OnJiraRichTextField> {
        /**
         * Reads fieldId, name, richText and renderer. richText leads to AdfValue, and renderer is
         * an optional string.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "fieldId",
            "name",
            "richText",
            "renderer"
        )

        /**
         * fieldId and name are required. The richText content is optional and never required at
         * any level below.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraRichTextField {
            var fieldId: String? = null
            var name: String? = null
            var richText: JiraGetIssueTableRequestQuery.RichText? = null
            var renderer: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> richText = RichText.obj().nullable().fromJson(reader, customScalarAdapters)
                    // renderer is read as a plain nullable string. The code here attaches no
                    // meaning to its value.
                    3 -> renderer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // fieldId!! and name!! throw when either key is missing.
            return JiraGetIssueTableRequestQuery.OnJiraRichTextField(
                fieldId = fieldId!!,
                name = name!!,
                richText = richText,
                renderer = renderer
            )
        }

        /**
         * Writes the four keys in RESPONSE_NAMES order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraRichTextField) {
            writer.name("fieldId")
            StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("richText")
            RichText.obj().nullable().toJson(writer, customScalarAdapters, value.richText)
            writer.name("renderer")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderer)
        }
    }

    /**
     * Decodes the single group picker fragment. fieldId and name are required; selectedGroup is
     * optional.
     */
    object OnJiraSingleGroupPickerField : Adapter<JiraGetIssueTableRequestQuery.OnJiraSingleGroupPickerField> {
        val RESPONSE_NAMES: List<String> = listOf(
          "fieldId",
          "name",
          "selectedGroup"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraSingleGroupPickerField {
          var fieldId: String? = null
          var name: String? = null
          var selectedGroup: JiraGetIssueTableRequestQuery.SelectedGroup? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              // A present selectedGroup needs both groupId and name, through SelectedGroup.
              2 -> selectedGroup = SelectedGroup.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // fieldId!! and name!! throw when either key is missing.
          return JiraGetIssueTableRequestQuery.OnJiraSingleGroupPickerField(
            fieldId = fieldId!!,
            name = name!!,
            selectedGroup = selectedGroup
          )
        }

        /**
         * Writes fieldId, name and selectedGroup in that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraSingleGroupPickerField) {
          writer.name("fieldId")
          StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("selectedGroup")
          SelectedGroup.obj().nullable().toJson(writer, customScalarAdapters, value.selectedGroup)
        }
    }

    /**
     * Decodes the single line text fragment. fieldId and name are required; text is optional.
     */
    object OnJiraSingleLineTextField : Adapter<JiraGetIssueTableRequestQuery.OnJiraSingleLineTextField> {
        val RESPONSE_NAMES: List<String> = listOf(
          "fieldId",
          "name",
          "text"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraSingleLineTextField {
          var fieldId: String? = null
          var name: String? = null
          var text: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              // text is read as a nullable string, so an empty field and a missing one both give
              // null only when the JSON has null or no key. An empty string stays an empty string.
              2 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // fieldId!! and name!! throw when either key is missing.
          return JiraGetIssueTableRequestQuery.OnJiraSingleLineTextField(
            fieldId = fieldId!!,
            name = name!!,
            text = text
          )
        }

        /**
         * Writes fieldId, name and text in that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraSingleLineTextField) {
          writer.name("fieldId")
          StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("text")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        }
    }

    /**
     * Decodes the single select fragment. fieldId and name are required; fieldOption is optional.
     */
    object OnJiraSingleSelectField : Adapter<JiraGetIssueTableRequestQuery.OnJiraSingleSelectField> {
        val RESPONSE_NAMES: List<String> = listOf(
          "fieldId",
          "name",
          "fieldOption"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraSingleSelectField {
          var fieldId: String? = null
          var name: String? = null
          var fieldOption: JiraGetIssueTableRequestQuery.FieldOption? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              // A present fieldOption needs optionId, through FieldOption.
              2 -> fieldOption = FieldOption.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // fieldId!! and name!! throw when either key is missing.
          return JiraGetIssueTableRequestQuery.OnJiraSingleSelectField(
            fieldId = fieldId!!,
            name = name!!,
            fieldOption = fieldOption
          )
        }

        /**
         * Writes fieldId, name and fieldOption in that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraSingleSelectField) {
          writer.name("fieldId")
          StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("fieldOption")
          FieldOption.obj().nullable().toJson(writer, customScalarAdapters, value.fieldOption)
        }
    }

    /**
     * Decodes the single user picker fragment. fieldId and name are required; user is optional.
     */
    object OnJiraSingleSelectUserPickerField : Adapter<JiraGetIssueTableRequestQuery.OnJiraSingleSelectUserPickerField> {
        val RESPONSE_NAMES: List<String> = listOf(
          "fieldId",
          "name",
          "user"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraSingleSelectUserPickerField {
          var fieldId: String? = null
          var name: String? = null
          var user: JiraGetIssueTableRequestQuery.User? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              // A present user goes through User, which requires both name and accountId.
              2 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // fieldId!! and name!! throw when either key is missing.
          return JiraGetIssueTableRequestQuery.OnJiraSingleSelectUserPickerField(
            fieldId = fieldId!!,
            name = name!!,
            user = user
          )
        }

        /**
         * Writes fieldId, name and user in that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraSingleSelectUserPickerField) {
          writer.name("fieldId")
          StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("user")
          User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
        }
    }

    /**
     * Decodes the single version picker fragment. fieldId and name are required; version is
     * optional.
     */
    object OnJiraSingleVersionPickerField : Adapter<JiraGetIssueTableRequestQuery.OnJiraSingleVersionPickerField> {
        val RESPONSE_NAMES: List<String> = listOf(
          "fieldId",
          "name",
          "version"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraSingleVersionPickerField {
          var fieldId: String? = null
          var name: String? = null
          var version: JiraGetIssueTableRequestQuery.Version? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              // A present version needs versionId, through Version.
              2 -> version = Version.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // fieldId!! and name!! throw when either key is missing.
          return JiraGetIssueTableRequestQuery.OnJiraSingleVersionPickerField(
            fieldId = fieldId!!,
            name = name!!,
            version = version
          )
        }

        /**
         * Writes fieldId, name and version in that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraSingleVersionPickerField) {
          writer.name("fieldId")
          StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("version")
          Version.obj().nullable().toJson(writer, customScalarAdapters, value.version)
        }
    }

    /**
     * Decodes the sprint field fragment. fieldId and name are required; selectedSprintsConnection
     * is optional.
     */
    object OnJiraSprintField : Adapter<JiraGetIssueTableRequestQuery.OnJiraSprintField> {
        val RESPONSE_NAMES: List<String> = listOf(
          "fieldId",
          "name",
          "selectedSprintsConnection"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraSprintField {
          var fieldId: String? = null
          var name: String? = null
          var selectedSprintsConnection: JiraGetIssueTableRequestQuery.SelectedSprintsConnection? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              // Each sprint in the connection needs sprintId, and its state goes through the
              // sprint state enum adapter.
              2 -> selectedSprintsConnection = SelectedSprintsConnection.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // fieldId!! and name!! throw when either key is missing.
          return JiraGetIssueTableRequestQuery.OnJiraSprintField(
            fieldId = fieldId!!,
            name = name!!,
            selectedSprintsConnection = selectedSprintsConnection
          )
        }

        /**
         * Writes fieldId, name and selectedSprintsConnection in that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraSprintField) {
          writer.name("fieldId")
          StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("selectedSprintsConnection")
          SelectedSprintsConnection.obj().nullable().toJson(writer, customScalarAdapters, value.selectedSprintsConnection)
        }
    }

    /**
     * Decodes the status field fragment. Unlike the other fragments, its nested status object is
     * required as well as fieldId and name.
     */
    object OnJiraStatusField : Adapter<JiraGetIssueTableRequestQuery.OnJiraStatusField> {
        val RESPONSE_NAMES: List<String> = listOf(
          "fieldId",
          "name",
          "status"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraStatusField {
          var fieldId: String? = null
          var name: String? = null
          var status: JiraGetIssueTableRequestQuery.Status? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              // Status.obj() has no nullable() wrapper, so a JSON null for status fails when the
              // object adapter tries to open it.
              2 -> status = Status.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // status!! throws when the status key never appeared. An absent status and a null status
          // therefore both end in an exception, through different paths.
          return JiraGetIssueTableRequestQuery.OnJiraStatusField(
            fieldId = fieldId!!,
            name = name!!,
            status = status!!
          )
        }

        /**
         * Writes fieldId, name and status in that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraStatusField) {
          writer.name("fieldId")
          StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("status")
          // Writes status without a nullable wrapper, which fits the non-null status property.
          Status.obj().toJson(writer, customScalarAdapters, value.status)
        }
    }

  /**
   * Decodes the time tracking field fragment. fieldId and name are required; originalEstimate,
   * remainingEstimate and timeSpent are each an optional object holding seconds.
   */
  object OnJiraTimeTrackingField : Adapter<JiraGetIssueTableRequestQuery.OnJiraTimeTrackingField> {
    val RESPONSE_NAMES: List<String> = listOf(
    "fieldId", "name", "originalEstimate", "remainingEstimate",
    "timeSpent"
    )

    /**
     * Each of the three time objects has its own adapter and model type, even though each holds a
     * single nullable timeInSeconds.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraTimeTrackingField {
      var _fieldId: String? = null
      var _name: String? = null
      var _originalEstimate: JiraGetIssueTableRequestQuery.OriginalEstimate? = null
      var _remainingEstimate: JiraGetIssueTableRequestQuery.RemainingEstimate? = null
      var _timeSpent: JiraGetIssueTableRequestQuery.TimeSpent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // originalEstimate goes through OriginalEstimate, not through OriginalEstimate1, which
          // belongs to the original time estimate fragment.
          2 -> _originalEstimate =
              OriginalEstimate.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _remainingEstimate =
              RemainingEstimate.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _timeSpent = TimeSpent.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // fieldId!! and name!! throw when either key is missing. Example:
      // {"fieldId":"t","name":"Time","timeSpent":{"timeInSeconds":60}} gives timeSpent with 60L
      // and both estimates null.
      return JiraGetIssueTableRequestQuery.OnJiraTimeTrackingField(
        fieldId = _fieldId!!,
        name = _name!!,
        originalEstimate = _originalEstimate,
        remainingEstimate = _remainingEstimate,
        timeSpent = _timeSpent)
    }

    /**
     * Writes the five keys in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraTimeTrackingField) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("originalEstimate")
      OriginalEstimate.obj().nullable().toJson(writer, customScalarAdapters,
          value.originalEstimate)
      writer.name("remainingEstimate")
      RemainingEstimate.obj().nullable().toJson(writer, customScalarAdapters,
          value.remainingEstimate)
      writer.name("timeSpent")
      TimeSpent.obj().nullable().toJson(writer, customScalarAdapters,
          value.timeSpent)
    }
  }

  /**
   * Decodes the URL field fragment. fieldId and name are required; uri is an optional string.
   */
  object OnJiraUrlField : Adapter<JiraGetIssueTableRequestQuery.OnJiraUrlField> {
    val RESPONSE_NAMES: List<String> = listOf(
    "fieldId", "name", "uri"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraUrlField {
      var _fieldId: String? = null
      var _name: String? = null
      var _uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // uri is kept as the raw string; it is not checked against any URL format.
          2 -> _uri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // fieldId!! and name!! throw when either key is missing.
      return JiraGetIssueTableRequestQuery.OnJiraUrlField(
        fieldId = _fieldId!!,
        name = _name!!,
        uri = _uri)
    }

    /**
     * Writes fieldId, name and uri in that order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraUrlField) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("uri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * Decodes the original estimate under the time tracking fragment, which holds one nullable Long
   * in seconds.
   */
  object OriginalEstimate : Adapter<JiraGetIssueTableRequestQuery.OriginalEstimate> {
    val RESPONSE_NAMES: List<String> = listOf(
    "timeInSeconds"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OriginalEstimate {
      var _timeInSeconds: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // LongAdapter.nullable() gives null on JSON null. Example: 7200 gives 7200L, which is
          // two hours.
          0 -> _timeInSeconds = LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OriginalEstimate(
        timeInSeconds = _timeInSeconds)
    }

    /**
     * Writes timeInSeconds as a number, or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OriginalEstimate) {
      writer.name("timeInSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters,
          value.timeInSeconds)
    }
  }

  /**
   * Decodes the original estimate under the original time estimate fragment. Its shape is the same
   * as OriginalEstimate, but it builds the separate OriginalEstimate1 model.
   */
  object OriginalEstimate1 : Adapter<JiraGetIssueTableRequestQuery.OriginalEstimate1> {
    val RESPONSE_NAMES: List<String> = listOf(
    "timeInSeconds"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OriginalEstimate1 {
      var _timeInSeconds: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads the seconds value through the same nullable Long wrapper used by the other time
          // objects.
          0 -> _timeInSeconds = LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OriginalEstimate1(
        timeInSeconds = _timeInSeconds)
    }

    /**
     * Writes timeInSeconds as a number, or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OriginalEstimate1) {
      writer.name("timeInSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters,
          value.timeInSeconds)
    }
  }

  /**
   * Decodes the paging info of the issue table: hasNextPage and endCursor, both optional.
   */
  object PageInfo : Adapter<JiraGetIssueTableRequestQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
    "hasNextPage", "endCursor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // hasNextPage may be null. A caller that treats null as false would stop paging when the
          // value is missing.
          0 -> _hasNextPage = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"hasNextPage":true,"endCursor":"abc"} gives PageInfo(true, "abc"). An empty
      // object gives PageInfo(null, null).
      return JiraGetIssueTableRequestQuery.PageInfo(
        hasNextPage = _hasNextPage,
        endCursor = _endCursor)
    }

    /**
     * Writes hasNextPage and then endCursor.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.PageInfo) {
      writer.name("hasNextPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.hasNextPage)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  /**
   * Decodes the parent option of a cascading select. id is required; value, isDisabled and
   * childOptions are optional.
   */
  object ParentValue : Adapter<JiraGetIssueTableRequestQuery.ParentValue> {
    val RESPONSE_NAMES: List<String> = listOf(
    "id", "value", "isDisabled", "childOptions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.ParentValue {
      var _id: String? = null
      var _value: String? = null
      var _isDisabled: Boolean? = null
      var _childOptions: JiraGetIssueTableRequestQuery.ChildOptions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isDisabled = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // childOptions leads through ChildOptions and Edge11 to Node12, and each child there
          // needs optionId.
          3 -> _childOptions =
              ChildOptions.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // id!! throws when the id key is missing, even if the child options were read.
      return JiraGetIssueTableRequestQuery.ParentValue(
        id = _id!!,
        value = _value,
        isDisabled = _isDisabled,
        childOptions = _childOptions)
    }

    /**
     * Writes the four keys in RESPONSE_NAMES order, nesting childOptions through its own adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.ParentValue) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("isDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isDisabled)
      writer.name("childOptions")
      ChildOptions.obj().nullable().toJson(writer, customScalarAdapters,
          value.childOptions)
    }
  }

  /**
   * Decodes the priority of a priority field. priorityId is required; name is optional and iconUrl
   * is untyped.
   */
  object Priority : Adapter<JiraGetIssueTableRequestQuery.Priority> {
    val RESPONSE_NAMES: List<String> = listOf(
    "priorityId", "name", "iconUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Priority {
      var _priorityId: String? = null
      var _name: String? = null
      var _iconUrl: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _priorityId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // iconUrl goes through NullableAnyAdapter, so whatever JSON value appears is kept
          // without a string or URL type.
          2 -> _iconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // priorityId!! throws when the key is missing.
      return JiraGetIssueTableRequestQuery.Priority(
        priorityId = _priorityId!!,
        name = _name,
        iconUrl = _iconUrl)
    }

    /**
     * Writes priorityId, name and iconUrl, with iconUrl going back through the Any adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: JiraGetIssueTableRequestQuery.Priority) {
      writer.name("priorityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.priorityId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("iconUrl")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
    }
  }

  /**
   * Decodes the project of a project field. id, projectId, name and key are required; type, style,
   * category and avatar are optional.
   */
  object Project : Adapter<JiraGetIssueTableRequestQuery.Project> {
    val RESPONSE_NAMES: List<String> = listOf(
    "id", "projectId", "name", "key",
    "projectType", "projectStyle", "category", "avatar"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Project {
      var _id: String? = null
      var _projectId: String? = null
      var _name: String? = null
      var _key: String? = null
      var _projectType: JiraProjectType? = null
      var _projectStyle: JiraProjectStyle? = null
      var _category: JiraGetIssueTableRequestQuery.Category? = null
      var _avatar: JiraGetIssueTableRequestQuery.Avatar1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _projectId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          // projectType and projectStyle go through nullable enum adapters, so a JSON null for
          // either gives null.
          4 -> _projectType = JiraProjectType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _projectStyle = JiraProjectStyle_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // category needs its own id when present. avatar uses Avatar1, which has four size
          // strings.
          6 -> _category = Category.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> _avatar = Avatar1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Four !! calls must pass. {"id":"p","projectId":"1","name":"Core"} fails on key!! even
      // though the other three were read.
      return JiraGetIssueTableRequestQuery.Project(
        id = _id!!,
        projectId = _projectId!!,
        name = _name!!,
        key = _key!!,
        projectType = _projectType,
        projectStyle = _projectStyle,
        category = _category,
        avatar = _avatar)
    }

    /**
     * Writes all eight keys in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Project) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("projectId")
      StringAdapter.toJson(writer, customScalarAdapters, value.projectId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("projectType")
      JiraProjectType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.projectType)
      writer.name("projectStyle")
      JiraProjectStyle_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.projectStyle)
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters,
          value.category)
      writer.name("avatar")
      Avatar1.obj().nullable().toJson(writer, customScalarAdapters,
          value.avatar)
    }
  }

    /**
     * Decodes the resolution of a resolution field. resolutionId is required; name and description
     * are optional.
     */
    object Resolution : Adapter<JiraGetIssueTableRequestQuery.Resolution> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Resolution {
            var _resolutionId: String? = null
            var _name: String? = null
            var _description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _resolutionId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // resolutionId!! throws when the key is missing. RESPONSE_NAMES is declared after the
            // methods but is set when the object is initialised.
            return JiraGetIssueTableRequestQuery.Resolution(
                resolutionId = _resolutionId!!,
                name = _name,
                description = _description
            )
        }

        /**
         * Writes resolutionId, name and description in that order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Resolution) {
            writer.name("resolutionId")
            StringAdapter.toJson(writer, customScalarAdapters, value.resolutionId)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

        val RESPONSE_NAMES: List<String> = listOf("resolutionId", "name", "description")
    }

    /**
     * Decodes the remaining estimate under the time tracking fragment, which holds one nullable
     * Long in seconds.
     */
    object RemainingEstimate : Adapter<JiraGetIssueTableRequestQuery.RemainingEstimate> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.RemainingEstimate {
            var _timeInSeconds: Long? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null gives null seconds, so a present but empty estimate cannot be
                    // told apart from one holding null.
                    0 -> _timeInSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.RemainingEstimate(
                timeInSeconds = _timeInSeconds
            )
        }

        /**
         * Writes timeInSeconds as a number, or JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.RemainingEstimate) {
            writer.name("timeInSeconds")
            LongAdapter.nullable().toJson(writer, customScalarAdapters, value.timeInSeconds)
        }

        val RESPONSE_NAMES: List<String> = listOf("timeInSeconds")
    }

    /**
     * Decodes the affected services connection. It holds a nullable list of nullable Edge10
     * elements, each wrapping a Node11.
     */
    object SelectedAffectedServicesConnection : Adapter<JiraGetIssueTableRequestQuery.SelectedAffectedServicesConnection> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedAffectedServicesConnection {
            var _edges: List<JiraGetIssueTableRequestQuery.Edge10?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null element in the array is kept as null rather than failing; a null
                    // array gives null edges.
                    0 -> _edges = Edge10.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.SelectedAffectedServicesConnection(
                edges = _edges
            )
        }

        /**
         * Writes edges through the same chain used for reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedAffectedServicesConnection) {
            writer.name("edges")
            Edge10.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }

        val RESPONSE_NAMES: List<String> = listOf("edges")
    }

    /**
     * Decodes the richText object of a rich text field, which holds one optional adfValue.
     */
    object RichText : Adapter<JiraGetIssueTableRequestQuery.RichText> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.RichText {
            var _adfValue: JiraGetIssueTableRequestQuery.AdfValue? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // adfValue goes through AdfValue, which keeps json untyped and reads
                    // convertedPlainText.
                    0 -> _adfValue = AdfValue.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.RichText(
                adfValue = _adfValue
            )
        }

        /**
         * Writes adfValue, or JSON null when it is missing.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.RichText) {
            writer.name("adfValue")
            AdfValue.obj().nullable().toJson(writer, customScalarAdapters, value.adfValue)
        }

        val RESPONSE_NAMES: List<String> = listOf("adfValue")
    }

    /**
     * Decodes the selected sprints connection. It holds a nullable list of nullable Edge4
     * elements, each wrapping a Node5 sprint.
     */
    object SelectedSprintsConnection : Adapter<JiraGetIssueTableRequestQuery.SelectedSprintsConnection> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedSprintsConnection {
            var _edges: List<JiraGetIssueTableRequestQuery.Edge4?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Sprint elements may be null; a non-null element's node still needs sprintId.
                    0 -> _edges = Edge4.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.SelectedSprintsConnection(
                edges = _edges
            )
        }

        /**
         * Writes edges through the same chain used for reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedSprintsConnection) {
            writer.name("edges")
            Edge4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }

        val RESPONSE_NAMES: List<String> = listOf("edges")
    }

    /**
     * Decodes the selected components connection. It holds a nullable list of nullable Edge1
     * elements, each wrapping a Node2.
     */
    object SelectedComponentsConnection : Adapter<JiraGetIssueTableRequestQuery.SelectedComponentsConnection> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedComponentsConnection {
            var _edges: List<JiraGetIssueTableRequestQuery.Edge1?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each non-null component node needs both id and componentId.
                    0 -> _edges = Edge1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.SelectedComponentsConnection(
                edges = _edges
            )
        }

        /**
         * Writes edges through the same chain used for reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedComponentsConnection) {
            writer.name("edges")
            Edge1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }

        val RESPONSE_NAMES: List<String> = listOf("edges")
    }

    /**
     * Decodes the multiple select options connection. It holds a nullable list of nullable Edge5
     * elements, each wrapping a Node6.
     */
    object SelectedOptions : Adapter<JiraGetIssueTableRequestQuery.SelectedOptions> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedOptions {
            var _edges: List<JiraGetIssueTableRequestQuery.Edge5?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each non-null option node needs optionId.
                    0 -> _edges = Edge5.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.SelectedOptions(
                edges = _edges
            )
        }

        /**
         * Writes edges through the same chain used for reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedOptions) {
            writer.name("edges")
            Edge5.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }

        val RESPONSE_NAMES: List<String> = listOf("edges")
    }

    /**
     * Decodes the group chosen in a single group picker. groupId and name are both required.
     */
    object SelectedGroup : Adapter<JiraGetIssueTableRequestQuery.SelectedGroup> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedGroup {
            var _groupId: String? = null
            var _name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _groupId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both !! calls must pass. {"groupId":"g"} fails on name!!.
            return JiraGetIssueTableRequestQuery.SelectedGroup(
                groupId = _groupId!!,
                name = _name!!
            )
        }

        /**
         * Writes groupId and name, both with the non-null adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedGroup) {
            writer.name("groupId")
            StringAdapter.toJson(writer, customScalarAdapters, value.groupId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        val RESPONSE_NAMES: List<String> = listOf("groupId", "name")
    }

    /**
     * Decodes the option chosen in a radio select. optionId is required; value is optional.
     */
    object SelectedOption : Adapter<JiraGetIssueTableRequestQuery.SelectedOption> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedOption {
            var _optionId: String? = null
            var _value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _optionId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // optionId!! throws when the key is missing.
            return JiraGetIssueTableRequestQuery.SelectedOption(
                optionId = _optionId!!,
                value = _value
            )
        }

        /**
         * Writes optionId and then value.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedOption) {
            writer.name("optionId")
            StringAdapter.toJson(writer, customScalarAdapters, value.optionId)
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        val RESPONSE_NAMES: List<String> = listOf("optionId", "value")
    }

    /**
     * Decodes the selected labels connection. It holds a nullable list of nullable Edge2 elements,
     * each wrapping a Node3.
     */
    object SelectedLabelsConnection : Adapter<JiraGetIssueTableRequestQuery.SelectedLabelsConnection> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedLabelsConnection {
            var _edges: List<JiraGetIssueTableRequestQuery.Edge2?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A label element decodes even when its node has no name, so this list cannot
                    // fail on missing values.
                    0 -> _edges = Edge2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.SelectedLabelsConnection(
                edges = _edges
            )
        }

        /**
         * Writes edges through the same chain used for reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedLabelsConnection) {
            writer.name("edges")
            Edge2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }

        val RESPONSE_NAMES: List<String> = listOf("edges")
    }

    /**
     * Decodes the checkboxes options connection. It holds a nullable list of nullable Edge9
     * elements, each wrapping a Node10.
     */
    object SelectedOptions1 : Adapter<JiraGetIssueTableRequestQuery.SelectedOptions1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedOptions1 {
            var _edges: List<JiraGetIssueTableRequestQuery.Edge9?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each non-null option node needs optionId.
                    0 -> _edges = Edge9.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.SelectedOptions1(
                edges = _edges
            )
        }

        /**
         * Writes edges through the same chain used for reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedOptions1) {
            writer.name("edges")
            Edge9.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }

        val RESPONSE_NAMES: List<String> = listOf("edges")
    }

  /**
   * Decodes the selected users connection. It holds a nullable list of nullable Edge6 elements,
   * each wrapping a Node7.
   */
  object SelectedUsersConnection : Adapter<JiraGetIssueTableRequestQuery.SelectedUsersConnection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedUsersConnection {
      var edges: List<JiraGetIssueTableRequestQuery.Edge6?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each non-null user node needs accountId and name.
          0 -> edges = Edge6.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.SelectedUsersConnection(
        edges = edges
      )
    }

    /**
     * Writes edges through the same chain used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedUsersConnection) {
      writer.name("edges")
      Edge6.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )
  }

  /**
   * Decodes the status of a status field. statusId is required; name and statusCategory are
   * optional.
   */
  object Status : Adapter<JiraGetIssueTableRequestQuery.Status> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Status {
      var statusId: String? = null
      var name: String? = null
      var statusCategory: JiraGetIssueTableRequestQuery.StatusCategory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statusId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // statusCategory goes through StatusCategory, which needs both id and statusCategoryId
          // when the object is present.
          2 -> statusCategory = StatusCategory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // statusId!! throws when the key is missing.
      return JiraGetIssueTableRequestQuery.Status(
        statusId = statusId!!,
        name = name,
        statusCategory = statusCategory
      )
    }

    /**
     * Writes statusId, name and statusCategory in that order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Status) {
      writer.name("statusId")
      StringAdapter.toJson(writer, customScalarAdapters, value.statusId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("statusCategory")
      StatusCategory.obj().nullable().toJson(writer, customScalarAdapters, value.statusCategory)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "statusId",
      "name",
      "statusCategory"
    )
  }

  /**
   * Decodes a status category. id and statusCategoryId are required; key, name and colorName are
   * optional.
   */
  object StatusCategory : Adapter<JiraGetIssueTableRequestQuery.StatusCategory> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.StatusCategory {
      var id: String? = null
      var statusCategoryId: String? = null
      var key: String? = null
      var name: String? = null
      var colorName: JiraStatusCategoryColor? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> statusCategoryId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // colorName goes through the nullable status category color enum adapter, so a JSON null
          // gives null.
          4 -> colorName = JiraStatusCategoryColor_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both !! calls must pass. {"id":"c","key":"done"} fails on statusCategoryId!!.
      return JiraGetIssueTableRequestQuery.StatusCategory(
        id = id!!,
        statusCategoryId = statusCategoryId!!,
        key = key,
        name = name,
        colorName = colorName
      )
    }

    /**
     * Writes the five keys in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.StatusCategory) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("statusCategoryId")
      StringAdapter.toJson(writer, customScalarAdapters, value.statusCategoryId)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("colorName")
      JiraStatusCategoryColor_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.colorName)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "statusCategoryId",
      "key",
      "name",
      "colorName"
    )
  }

  /**
   * Decodes the time spent under the time tracking fragment, which holds one nullable Long in
   * seconds.
   */
  object TimeSpent : Adapter<JiraGetIssueTableRequestQuery.TimeSpent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.TimeSpent {
      var timeInSeconds: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: 1800 gives 1800L, which is half an hour; null gives null.
          0 -> timeInSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.TimeSpent(
        timeInSeconds = timeInSeconds
      )
    }

    /**
     * Writes timeInSeconds as a number, or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.TimeSpent) {
      writer.name("timeInSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.timeInSeconds)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "timeInSeconds"
    )
  }

  /**
   * Decodes the time tracking settings under jiraSettings. All five values are required, and none
   * of them has a null wrapper.
   */
  object TimeTracking : Adapter<JiraGetIssueTableRequestQuery.TimeTracking> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.TimeTracking {
      var isTimeTrackingEnabled: Boolean? = null
      var daysPerWeek: Double? = null
      var hoursPerDay: Double? = null
      var defaultUnit: TimeTrackingUnit? = null
      var format: TimeTrackingFormat? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter and DoubleAdapter have no null handling, so a JSON null for any of
          // these keys throws here rather than leaving the local null.
          0 -> isTimeTrackingEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> daysPerWeek = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> hoursPerDay = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // The two enum adapters are used without nullable(), so defaultUnit and format must be
          // non-null strings.
          3 -> defaultUnit = TimeTrackingUnit_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> format = TimeTrackingFormat_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every value goes through !!, so a settings object missing any key throws. Example:
      // daysPerWeek 5 and hoursPerDay 8 are read as 5.0 and 8.0.
      return JiraGetIssueTableRequestQuery.TimeTracking(
        isTimeTrackingEnabled = isTimeTrackingEnabled!!,
        daysPerWeek = daysPerWeek!!,
        hoursPerDay = hoursPerDay!!,
        defaultUnit = defaultUnit!!,
        format = format!!
      )
    }

    /**
     * Writes all five values with non-null adapters, matching the non-null properties.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.TimeTracking) {
      writer.name("isTimeTrackingEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTimeTrackingEnabled)
      writer.name("daysPerWeek")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.daysPerWeek)
      writer.name("hoursPerDay")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.hoursPerDay)
      writer.name("defaultUnit")
      // defaultUnit and format go back through the enum adapters used for reading, so the written
      // strings are those adapters' forms.
      TimeTrackingUnit_ResponseAdapter.toJson(writer, customScalarAdapters, value.defaultUnit)
      writer.name("format")
      TimeTrackingFormat_ResponseAdapter.toJson(writer, customScalarAdapters, value.format)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "isTimeTrackingEnabled",
      "daysPerWeek",
      "hoursPerDay",
      "defaultUnit",
      "format"
    )
  }

  /**
   * Decodes the user of a single user picker. name and accountId are required; picture is untyped
   * and accountStatus is optional.
   */
  object User : Adapter<JiraGetIssueTableRequestQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.User {
      var name: String? = null
      var accountId: String? = null
      var picture: Any? = null
      var accountStatus: AccountStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The key order differs from Node7: name is at index 0 and accountId at index 1 here.
          // The branch numbers must follow this list.
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> accountId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> picture = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> accountStatus = AccountStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both !! calls must pass. A user with only an accountId fails on name!!.
      return JiraGetIssueTableRequestQuery.User(
        name = name!!,
        accountId = accountId!!,
        picture = picture,
        accountStatus = accountStatus
      )
    }

    /**
     * Writes name first, then accountId, picture and accountStatus, following this adapter's
     * RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.User) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("accountId")
      StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("picture")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.picture)
      writer.name("accountStatus")
      AccountStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.accountStatus)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "accountId",
      "picture",
      "accountStatus"
    )
  }

  /**
   * Decodes the users connection of the people field. It holds a nullable list of nullable Edge7
   * elements, each wrapping a Node8.
   */
  object Users : Adapter<JiraGetIssueTableRequestQuery.Users> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Users {
      var edges: List<JiraGetIssueTableRequestQuery.Edge7?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each non-null user node needs accountId and name.
          0 -> edges = Edge7.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Users(
        edges = edges
      )
    }

    /**
     * Writes edges through the same chain used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Users) {
      writer.name("edges")
      Edge7.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )
  }

  /**
   * Decodes the version of a single version picker. versionId is required; name and description
   * are optional.
   */
  object Version : Adapter<JiraGetIssueTableRequestQuery.Version> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Version {
      var versionId: String? = null
      var name: String? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> versionId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // versionId!! throws when the key is missing.
      return JiraGetIssueTableRequestQuery.Version(
        versionId = versionId!!,
        name = name,
        description = description
      )
    }

    /**
     * Writes versionId, name and description in that order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Version) {
      writer.name("versionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.versionId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "versionId",
      "name",
      "description"
    )
  }

  /**
   * Decodes the versions connection of the multiple version picker. It holds a nullable list of
   * nullable Edge3 elements, each wrapping a Node4.
   */
  object Versions : Adapter<JiraGetIssueTableRequestQuery.Versions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Versions {
      var edges: List<JiraGetIssueTableRequestQuery.Edge3?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each non-null version node needs both id and versionId.
          0 -> edges = Edge3.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Versions(
        edges = edges
      )
    }

    /**
     * Writes edges through the same chain used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Versions) {
      writer.name("edges")
      Edge3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "edges"
    )
  }
}
