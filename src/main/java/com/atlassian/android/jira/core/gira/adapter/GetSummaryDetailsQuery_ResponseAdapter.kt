/*
 * Converts the JSON response of GetSummaryDetailsQuery into the query's Kotlin model classes and
 * back, using Apollo's Adapter interface. Data is the entry point: it passes each top-level key to
 * a nested adapter, which passes its children on, so reading walks the JSON tree depth-first and
 * writing mirrors it key for key. Adapters whose result carries __typename read that name first
 * and test it against a type condition. If it matches, they rewind the reader and let a fragment
 * adapter read the same object again, which works only because their call sites wrap them with
 * obj(true), which buffers the object. The adapters are singletons with no fields beyond
 * RESPONSE_NAMES, sharing only the reader, writer and customScalarAdapters passed in.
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
import com.atlassian.android.jira.core.gira.GetSummaryDetailsQuery

/**
 * Holds one adapter per model class. Names such as Node1, Field1 and the numbered connection
 * adapters pair with the like-named classes in GetSummaryDetailsQuery, so each adapter's type
 * parameter must match the class it builds.
 */
public object GetSummaryDetailsQuery_ResponseAdapter {
  /**
   * Reads names directly with selectName and never opens or closes an object itself, so whoever
   * calls it must already have placed the reader inside the object, as obj() does for the nested
   * adapters below.
   */
  public object Data : Adapter<GetSummaryDetailsQuery.Data> {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches
     * below depend on this order: "jira" is 0, "issuesByStatus" is 1 and "issuesByPriority" is 2.
     * Reordering the list without the branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("jira", "issuesByStatus", "issuesByPriority")

    /**
     * Every field starts null and stays null when its key is absent or its value is JSON null, so
     * a missing top-level key never fails the parse; only a nested adapter that throws does.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.Data {
      var jira: GetSummaryDetailsQuery.Jira? = null
      var issuesByStatus: GetSummaryDetailsQuery.IssuesByStatus? = null
      var issuesByPriority: GetSummaryDetailsQuery.IssuesByPriority? = null

      // Loops over the object's keys in whatever order the server sends them; a selectName result
      // that has no branch ends the loop through break.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> issuesByStatus = IssuesByStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> issuesByPriority = IssuesByPriority.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSummaryDetailsQuery.Data(
        jira = jira,
        issuesByStatus = issuesByStatus,
        issuesByPriority = issuesByPriority
      )
    }

    /**
     * Writes all three keys every time, emitting JSON null for absent values through nullable(),
     * so the written object always has the same key set. Like fromJson, it writes no object
     * boundary of its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.Data) {
      writer.name("jira")
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
      writer.name("issuesByStatus")
      IssuesByStatus.obj().nullable().toJson(writer, customScalarAdapters, value.issuesByStatus)
      writer.name("issuesByPriority")
      IssuesByPriority.obj().nullable().toJson(writer, customScalarAdapters, value.issuesByPriority)
    }
  }

  /**
   * Reads the object under the jira key into four count objects, each of which may be null.
   */
  public object Jira : Adapter<GetSummaryDetailsQuery.Jira> {
    public val RESPONSE_NAMES: List<String> = listOf("doneCount", "updatedCount", "createdCount", "dueCount")

    /**
     * All four counts are optional; the loop assigns only the keys present and leaves the rest
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.Jira {
      var doneCount: GetSummaryDetailsQuery.DoneCount? = null
      var updatedCount: GetSummaryDetailsQuery.UpdatedCount? = null
      var createdCount: GetSummaryDetailsQuery.CreatedCount? = null
      var dueCount: GetSummaryDetailsQuery.DueCount? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each count uses obj(true). The buffered form holds the whole object in memory, which
          // the count adapters rely on because they call reader.rewind() after reading __typename.
          // Switching to plain obj() would remove the buffering that the rewind depends on.
          0 -> doneCount = DoneCount.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> updatedCount = UpdatedCount.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> createdCount = CreatedCount.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> dueCount = DueCount.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSummaryDetailsQuery.Jira(
        doneCount = doneCount,
        updatedCount = updatedCount,
        createdCount = createdCount,
        dueCount = dueCount
      )
    }

    /**
     * Writes the four counts in a fixed order that does not depend on RESPONSE_NAMES, so
     * reordering one does not change the other.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.Jira) {
      writer.name("doneCount")
      DoneCount.obj(true).nullable().toJson(writer, customScalarAdapters, value.doneCount)
      writer.name("updatedCount")
      UpdatedCount.obj(true).nullable().toJson(writer, customScalarAdapters, value.updatedCount)
      writer.name("createdCount")
      CreatedCount.obj(true).nullable().toJson(writer, customScalarAdapters, value.createdCount)
      writer.name("dueCount")
      DueCount.obj(true).nullable().toJson(writer, customScalarAdapters, value.dueCount)
    }
  }

  /**
   * Wraps the nodes array of the status breakdown; each element is read by Node.
   */
  public object IssuesByStatus : Adapter<GetSummaryDetailsQuery.IssuesByStatus> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.IssuesByStatus {
      var nodes: List<GetSummaryDetailsQuery.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads inside out: Node.obj() reads one object, nullable() lets an
          // element be null, list() reads the array, and the outer nullable() lets the whole array
          // be null. So "nodes": [null, {...}] gives a list whose first element is null, while
          // "nodes": null gives a null list.
          0 -> nodes = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSummaryDetailsQuery.IssuesByStatus(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.IssuesByStatus) {
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Same shape as IssuesByStatus, but its elements use Node1, whose field goes through Field1 and
   * so carries priority data instead of status data.
   */
  public object IssuesByPriority : Adapter<GetSummaryDetailsQuery.IssuesByPriority> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.IssuesByPriority {
      var nodes: List<GetSummaryDetailsQuery.Node1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = Node1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSummaryDetailsQuery.IssuesByPriority(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.IssuesByPriority) {
      writer.name("nodes")
      Node1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * DoneCount, UpdatedCount, CreatedCount and DueCount share identical logic, and each pairs with
   * its own numbered connection fragment adapter, so a change to one usually has to be repeated in
   * the other three.
   */
  public object DoneCount : Adapter<GetSummaryDetailsQuery.DoneCount> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes over the same buffered object: first only __typename, then the
     * fragment's fields, and the second pass runs only if the type condition holds.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.DoneCount {
      var __typename: String? = null
      var onJiraWorkManagementViewItemConnection: GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection? = null

      // Only __typename is in RESPONSE_NAMES here; totalCount belongs to the fragment and is read
      // in the second pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A count object without __typename cannot be tested against the type condition, so parsing
      // stops with IllegalStateException instead of returning a count with no type.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // evaluate returns true when __typename is one of the possible types listed, with the
      // variables taken from adapterContext. Example:
      // {"__typename":"JiraWorkManagementViewItemConnection","totalCount":12} passes and yields a
      // fragment with totalCount 12. {"__typename":"Other"} fails, leaving the fragment null while
      // __typename is still "Other".
      if (possibleTypes("JiraWorkManagementViewItemConnection").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Moves the buffered reader back to the start of this object so the fragment adapter sees
        // its keys from the beginning; without it the second pass would start after the keys the
        // first pass already consumed.
        reader.rewind()
        onJiraWorkManagementViewItemConnection = OnJiraWorkManagementViewItemConnection.fromJson(reader, customScalarAdapters)
      }
      return GetSummaryDetailsQuery.DoneCount(
        __typename = __typename,
        onJiraWorkManagementViewItemConnection = onJiraWorkManagementViewItemConnection
      )
    }

    /**
     * Writes __typename and then the fragment's keys directly after it, with no key of their own,
     * so the fragment fields land flat in the same JSON object, matching how fromJson reads them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.DoneCount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // When the fragment is null, only __typename is written. A value whose __typename matches
      // the condition but whose fragment is null therefore reads back with a non-null fragment
      // whose totalCount is null.
      if (value.onJiraWorkManagementViewItemConnection != null) {
        OnJiraWorkManagementViewItemConnection.toJson(writer, customScalarAdapters, value.onJiraWorkManagementViewItemConnection)
      }
    }
  }

  /**
   * Mirrors DoneCount but builds OnJiraWorkManagementViewItemConnection1.
   */
  public object UpdatedCount : Adapter<GetSummaryDetailsQuery.UpdatedCount> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.UpdatedCount {
      var __typename: String? = null
      var onJiraWorkManagementViewItemConnection: GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Same type condition as the other counts; only the fragment adapter differs, so the
      // numbered fragment class must match the type of the UpdatedCount model's field.
      if (possibleTypes("JiraWorkManagementViewItemConnection").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraWorkManagementViewItemConnection = OnJiraWorkManagementViewItemConnection1.fromJson(reader, customScalarAdapters)
      }
      return GetSummaryDetailsQuery.UpdatedCount(
        __typename = __typename,
        onJiraWorkManagementViewItemConnection = onJiraWorkManagementViewItemConnection
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.UpdatedCount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onJiraWorkManagementViewItemConnection != null) {
        OnJiraWorkManagementViewItemConnection1.toJson(writer, customScalarAdapters, value.onJiraWorkManagementViewItemConnection)
      }
    }
  }

  /**
   * Mirrors DoneCount but builds OnJiraWorkManagementViewItemConnection2.
   */
  public object CreatedCount : Adapter<GetSummaryDetailsQuery.CreatedCount> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.CreatedCount {
      var __typename: String? = null
      var onJiraWorkManagementViewItemConnection: GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // A typename failing this condition still yields a CreatedCount, with a null fragment, so
      // callers must handle a count object without totalCount.
      if (possibleTypes("JiraWorkManagementViewItemConnection").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraWorkManagementViewItemConnection = OnJiraWorkManagementViewItemConnection2.fromJson(reader, customScalarAdapters)
      }
      return GetSummaryDetailsQuery.CreatedCount(
        __typename = __typename,
        onJiraWorkManagementViewItemConnection = onJiraWorkManagementViewItemConnection
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.CreatedCount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onJiraWorkManagementViewItemConnection != null) {
        OnJiraWorkManagementViewItemConnection2.toJson(writer, customScalarAdapters, value.onJiraWorkManagementViewItemConnection)
      }
    }
  }

  /**
   * Mirrors DoneCount but builds OnJiraWorkManagementViewItemConnection3.
   */
  public object DueCount : Adapter<GetSummaryDetailsQuery.DueCount> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.DueCount {
      var __typename: String? = null
      var onJiraWorkManagementViewItemConnection: GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The rewind inside this branch again requires the obj(true) wrapping used in Jira for
      // dueCount.
      if (possibleTypes("JiraWorkManagementViewItemConnection").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraWorkManagementViewItemConnection = OnJiraWorkManagementViewItemConnection3.fromJson(reader, customScalarAdapters)
      }
      return GetSummaryDetailsQuery.DueCount(
        __typename = __typename,
        onJiraWorkManagementViewItemConnection = onJiraWorkManagementViewItemConnection
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.DueCount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onJiraWorkManagementViewItemConnection != null) {
        OnJiraWorkManagementViewItemConnection3.toJson(writer, customScalarAdapters, value.onJiraWorkManagementViewItemConnection)
      }
    }
  }

  /**
   * Reads one entry of issuesByStatus: an id, a polymorphic field read by Field, and a count.
   */
  public object Node : Adapter<GetSummaryDetailsQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "field", "totalCount")

    /**
     * id is required: it is read with the non-null StringAdapter and asserted with !! at
     * construction, so a node without an id fails with NullPointerException, while a missing field
     * or totalCount just gives null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.Node {
      var id: String? = null
      var field: GetSummaryDetailsQuery.Field? = null
      var totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Field is buffered with obj(true) because Field rewinds the reader to read its
          // OnStatusField fragment.
          1 -> field = Field.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // This is the node's own totalCount, separate from the totalCount inside the connection
          // fragments.
          2 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSummaryDetailsQuery.Node(
        id = id!!,
        field = field,
        totalCount = totalCount
      )
    }

    /**
     * Writes id with StringAdapter, which takes a non-null String, so id is always written as a
     * string value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.Node) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("field")
      Field.obj(true).nullable().toJson(writer, customScalarAdapters, value.field)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Mirrors Node for issuesByPriority; the only difference is that field goes through Field1.
   */
  public object Node1 : Adapter<GetSummaryDetailsQuery.Node1> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "field", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.Node1 {
      var id: String? = null
      var field: GetSummaryDetailsQuery.Field1? = null
      var totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because Field1 rewinds the reader to read OnPriorityField.
          1 -> field = Field1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSummaryDetailsQuery.Node1(
        id = id!!,
        field = field,
        totalCount = totalCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.Node1) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("field")
      Field1.obj(true).nullable().toJson(writer, customScalarAdapters, value.field)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Resolves the field of a status node with the same two-pass pattern as the counts, using
   * StatusField as the type condition and OnStatusField as the fragment.
   */
  public object Field : Adapter<GetSummaryDetailsQuery.Field> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.Field {
      var __typename: String? = null
      var onStatusField: GetSummaryDetailsQuery.OnStatusField? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Example: {"__typename":"StatusField","name":"Done","category":{"key":"done"}} yields a
      // Field whose onStatusField has name "Done" and category key "done". A typename failing the
      // condition keeps only __typename.
      if (possibleTypes("StatusField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding lets OnStatusField read name and category from this same object.
        reader.rewind()
        onStatusField = OnStatusField.fromJson(reader, customScalarAdapters)
      }
      return GetSummaryDetailsQuery.Field(
        __typename = __typename,
        onStatusField = onStatusField
      )
    }

    /**
     * The fragment's keys are written into the same object after __typename, mirroring the flat
     * layout fromJson expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.Field) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onStatusField != null) {
        OnStatusField.toJson(writer, customScalarAdapters, value.onStatusField)
      }
    }
  }

  /**
   * Same pattern as Field for priority nodes, with PriorityField as the condition and
   * OnPriorityField as the fragment.
   */
  public object Field1 : Adapter<GetSummaryDetailsQuery.Field1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.Field1 {
      var __typename: String? = null
      var onPriorityField: GetSummaryDetailsQuery.OnPriorityField? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // A field object whose typename fails this condition still parses; callers then see a null
      // onPriorityField and must handle it.
      if (possibleTypes("PriorityField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onPriorityField = OnPriorityField.fromJson(reader, customScalarAdapters)
      }
      return GetSummaryDetailsQuery.Field1(
        __typename = __typename,
        onPriorityField = onPriorityField
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.Field1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onPriorityField != null) {
        OnPriorityField.toJson(writer, customScalarAdapters, value.onPriorityField)
      }
    }
  }

  /**
   * Reads the category object nested in OnStatusField; its key is required.
   */
  public object Category : Adapter<GetSummaryDetailsQuery.Category> {
    public val RESPONSE_NAMES: List<String> = listOf("key")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.Category {
      var key: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // key!! throws NullPointerException when the object has no key, which aborts the whole
      // enclosing parse. category itself may still be null when its JSON value is null, since
      // OnStatusField reads it through nullable().
      return GetSummaryDetailsQuery.Category(
        key = key!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.Category) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
  }

  /**
   * Fragment fields of a PriorityField, reached only through Field1 after its rewind. Both values
   * may be null or absent and then stay null.
   */
  public object OnPriorityField : Adapter<GetSummaryDetailsQuery.OnPriorityField> {
    public val RESPONSE_NAMES: List<String> = listOf("iconUrl", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.OnPriorityField {
      var iconUrl: String? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSummaryDetailsQuery.OnPriorityField(
        iconUrl = iconUrl,
        name = name
      )
    }

    /**
     * Writes both keys even when null, so the output always has iconUrl and name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.OnPriorityField) {
      writer.name("iconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Fragment fields of a StatusField, reached only through Field after its rewind.
   */
  public object OnStatusField : Adapter<GetSummaryDetailsQuery.OnStatusField> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.OnStatusField {
      var name: String? = null
      var category: GetSummaryDetailsQuery.Category? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Uses plain obj(), not obj(true), because Category reads its key in one pass and never
          // rewinds.
          1 -> category = Category.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSummaryDetailsQuery.OnStatusField(
        name = name,
        category = category
      )
    }

    /**
     * Writes name, then category, as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.OnStatusField) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Fragment for DoneCount; it reads only totalCount, which stays null whether the key is absent
   * or null, so a null result does not tell those cases apart.
   */
  public object OnJiraWorkManagementViewItemConnection : Adapter<GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection> {
    public val RESPONSE_NAMES: List<String> = listOf("totalCount")

    /**
     * Called after DoneCount has rewound the reader, so it starts at the first key of the count
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection {
      var totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection(
        totalCount = totalCount
      )
    }

    /**
     * Called by DoneCount.toJson after __typename, inside the object DoneCount is writing, so it
     * writes no object boundary of its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Fragment for UpdatedCount; the four numbered connection adapters differ only in the model
   * class they build.
   */
  public object OnJiraWorkManagementViewItemConnection1 : Adapter<GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection1> {
    public val RESPONSE_NAMES: List<String> = listOf("totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection1 {
      var totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection1(
        totalCount = totalCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection1) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Fragment for CreatedCount, read after CreatedCount rewinds the reader.
   */
  public object OnJiraWorkManagementViewItemConnection2 : Adapter<GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection2> {
    public val RESPONSE_NAMES: List<String> = listOf("totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection2 {
      var totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection2(
        totalCount = totalCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection2) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Fragment for DueCount, read after DueCount rewinds the reader.
   */
  public object OnJiraWorkManagementViewItemConnection3 : Adapter<GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection3> {
    public val RESPONSE_NAMES: List<String> = listOf("totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection3 {
      var totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection3(
        totalCount = totalCount
      )
    }

    /**
     * Writes totalCount flat into the object DueCount.toJson has open, as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSummaryDetailsQuery.OnJiraWorkManagementViewItemConnection3) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }
}
