/*
 * Converts the JSON response of the parent-candidates query into the query's model classes and
 * back, with one adapter object per response level. Reading descends from Data through Jira and
 * ParentCandidatesWithInfoForExistingIssue into ParentCandidates, which holds PageInfo and a list
 * of Edge, each with a Node whose fieldsByIdOrAlias entries are polymorphic. Each fromJson fills
 * local variables by the index selectName returns, stops at any other result, then builds the
 * model, forcing required values with !!. Polymorphic levels read __typename first and rewind,
 * relying on their callers wrapping them in obj(true). Each toJson writes its fields in a fixed
 * order.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.core.gira.JiraMobileGetParentCandidatesForExistingIssuesQuery
import com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.core.gira.fragment.JiraPriorityFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.core.gira.fragment.JiraStatusFragmentImpl_ResponseAdapter

/**
 * Each nested adapter object holds nothing but an immutable RESPONSE_NAMES list, so a single
 * instance serves every parse and write with no mutable state between calls.
 */
public object JiraMobileGetParentCandidatesForExistingIssuesQuery_ResponseAdapter {
  public object Data : Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery.Data> {
    /**
     * The position of each name in RESPONSE_NAMES is the index the when branches below match on;
     * reordering this list without renumbering the branches would assign values to the wrong
     * variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("jira")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetParentCandidatesForExistingIssuesQuery.Data {
      // Stays null when the response has no jira key, and Data is then built with a null jira.
      var _jira: JiraMobileGetParentCandidatesForExistingIssuesQuery.Jira? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object straight from the stream without buffering, which
          // is enough because the Jira adapter never rewinds; nullable() turns a JSON null into a
          // null value instead of calling the Jira adapter.
          0 -> _jira = Jira.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetParentCandidatesForExistingIssuesQuery.Data(
        _jira
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery.Data
    ) {
      writer.name("jira")
      // Mirrors the read path: the same obj(false).nullable() chain writes JSON null for a null
      // jira and otherwise delegates to Jira.toJson.
      Jira.obj(false).nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  public object Jira : Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery.Jira> {
    public val RESPONSE_NAMES: List<String> = listOf("parentCandidatesWithInfoForExistingIssue")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetParentCandidatesForExistingIssuesQuery.Jira {
      var _parentCandidatesWithInfoForExistingIssue:
          JiraMobileGetParentCandidatesForExistingIssuesQuery.ParentCandidatesWithInfoForExistingIssue?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() with no argument also reads unbuffered; a JSON null or a missing key leaves this
          // value null.
          0 -> _parentCandidatesWithInfoForExistingIssue =
              ParentCandidatesWithInfoForExistingIssue.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetParentCandidatesForExistingIssuesQuery.Jira(
        _parentCandidatesWithInfoForExistingIssue
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery.Jira
    ) {
      // Only the field name and value are written here; the obj() wrapper around this adapter at
      // the call site emits the enclosing braces.
      writer.name("parentCandidatesWithInfoForExistingIssue")
      ParentCandidatesWithInfoForExistingIssue.obj().nullable().toJson(writer,
          customScalarAdapters, value.parentCandidatesWithInfoForExistingIssue)
    }
  }

  public object ParentCandidatesWithInfoForExistingIssue :
      Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery.ParentCandidatesWithInfoForExistingIssue>
      {
    public val RESPONSE_NAMES: List<String> = listOf("parentCandidates")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetParentCandidatesForExistingIssuesQuery.ParentCandidatesWithInfoForExistingIssue
        {
      var _parentCandidates: JiraMobileGetParentCandidatesForExistingIssuesQuery.ParentCandidates? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Not wrapped in nullable(), so parentCandidates is expected to be a JSON object; a
          // missing key is caught by the !! below.
          0 -> _parentCandidates = ParentCandidates.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // !! throws NullPointerException if parentCandidates never appeared, and the exception
      // propagates through Jira and Data, so the response yields no model at all.
      return JiraMobileGetParentCandidatesForExistingIssuesQuery.ParentCandidatesWithInfoForExistingIssue(
        _parentCandidates!!
      )
    }

    public override
        fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery.ParentCandidatesWithInfoForExistingIssue
    ) {
      writer.name("parentCandidates")
      ParentCandidates.obj().toJson(writer, customScalarAdapters, value.parentCandidates)
    }
  }

  public object ParentCandidates : Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery.ParentCandidates>
      {
    /**
     * Index 0 is pageInfo and index 1 is edges; the keys may arrive in either order because each
     * branch only assigns its own variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetParentCandidatesForExistingIssuesQuery.ParentCandidates {
      var _pageInfo: JiraMobileGetParentCandidatesForExistingIssuesQuery.PageInfo? = null
      var _edges: List<JiraMobileGetParentCandidatesForExistingIssuesQuery.Edge?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // Two nullable() layers: the outer one allows edges itself to be null, the inner one
          // allows individual elements to be null. For example [null, {"node": null}] gives a
          // two-element list whose first entry is null and whose second is an Edge with a null
          // node.
          1 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // pageInfo is required and forced with !!, while edges may stay null when absent.
      return JiraMobileGetParentCandidatesForExistingIssuesQuery.ParentCandidates(
        _pageInfo!!,
        _edges
      )
    }

    public override
        fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery.ParentCandidates
    ) {
      // Output order is always pageInfo then edges, whatever order the input had.
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.edges)
    }
  }

  public object PageInfo : Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery.PageInfo> {
    /**
     * Every PageInfo field is read with a nullable adapter, so none is required and any absent key
     * leaves its value null.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetParentCandidatesForExistingIssuesQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _hasPreviousPage: Boolean? = null
      var _startCursor: String? = null
      var _endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasPreviousPage = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetParentCandidatesForExistingIssuesQuery.PageInfo(
        _hasNextPage,
        _hasPreviousPage,
        _startCursor,
        _endCursor
      )
    }

    public override
        fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery.PageInfo
    ) {
      // All four keys are always written, with JSON null for missing values, so a round trip turns
      // an absent key into an explicit null.
      writer.name("hasNextPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  public object Edge : Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetParentCandidatesForExistingIssuesQuery.Edge {
      var _node: JiraMobileGetParentCandidatesForExistingIssuesQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing node yields an Edge whose node is null; obj(false) suffices because
          // Node does not rewind.
          0 -> _node = Node.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetParentCandidatesForExistingIssuesQuery.Edge(
        _node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery.Edge
    ) {
      writer.name("node")
      Node.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  public object Node : Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery.Node> {
    /**
     * issueId and key are required strings, read with the non-null StringAdapter;
     * fieldsByIdOrAlias is optional.
     */
    public val RESPONSE_NAMES: List<String> = listOf("issueId", "key", "fieldsByIdOrAlias")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetParentCandidatesForExistingIssuesQuery.Node {
      var _issueId: String? = null
      var _key: String? = null
      var _fieldsByIdOrAlias:
          List<JiraMobileGetParentCandidatesForExistingIssuesQuery.FieldsByIdOrAlias?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _issueId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each list element so that FieldsByIdOrAlias can call reader.rewind()
          // and read the same element again for each matching inline fragment; that rewind depends
          // on the buffered copy. Both the list and its elements may be null.
          2 -> _fieldsByIdOrAlias = FieldsByIdOrAlias.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing issueId or key makes the matching !! throw NullPointerException.
      return JiraMobileGetParentCandidatesForExistingIssuesQuery.Node(
        _issueId!!,
        _key!!,
        _fieldsByIdOrAlias
      )
    }

    public override
        fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery.Node
    ) {
      writer.name("issueId")
      StringAdapter.toJson(writer, customScalarAdapters, value.issueId)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("fieldsByIdOrAlias")
      FieldsByIdOrAlias.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.fieldsByIdOrAlias)
    }
  }

  public object FieldsByIdOrAlias : Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery.FieldsByIdOrAlias>
      {
    /**
     * Only __typename is selected in this first pass; the fields of each inline fragment are read
     * afterwards by that fragment's own adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetParentCandidatesForExistingIssuesQuery.FieldsByIdOrAlias {
      var __typename: String? = null
      var onJiraIssueTypeField:
          JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraIssueTypeField? = null
      var onJiraStatusField: JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraStatusField?
          = null
      var onJiraPriorityField:
          JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraPriorityField? = null
      var onJiraSingleLineTextField:
          JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraSingleLineTextField? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename is reported with IllegalStateException before any type check, since
      // every possibleTypes test below needs the name.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching inline fragment re-reads the object from the start
      if (possibleTypes("JiraIssueTypeField").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding returns the buffered reader to the start of this element, because the first
        // pass has already consumed keys that the fragment adapter must see.
        reader.rewind()
        onJiraIssueTypeField = OnJiraIssueTypeField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraStatusField").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraStatusField = OnJiraStatusField.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("JiraPriorityField").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraPriorityField = OnJiraPriorityField.fromJson(reader, customScalarAdapters)
      }
      // Each check names a single type, so for one __typename at most one of the four branches
      // matches. With __typename "JiraStatusField" only the status branch runs and the other three
      // values stay null; a typename outside the four leaves all of them null and keeps only
      // __typename.
      if (possibleTypes("JiraSingleLineTextField").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraSingleLineTextField = OnJiraSingleLineTextField.fromJson(reader, customScalarAdapters)
      }
      return JiraMobileGetParentCandidatesForExistingIssuesQuery.FieldsByIdOrAlias(
        __typename,
        onJiraIssueTypeField,
        onJiraStatusField,
        onJiraPriorityField,
        onJiraSingleLineTextField
      )
    }

    public override
        fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery.FieldsByIdOrAlias
    ) {
      // __typename is written first, followed by the fields of whichever fragment value is
      // non-null; null fragments contribute nothing to the output.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onJiraIssueTypeField != null) {
        OnJiraIssueTypeField.toJson(writer, customScalarAdapters, value.onJiraIssueTypeField)
      }
      if (value.onJiraStatusField != null) {
        OnJiraStatusField.toJson(writer, customScalarAdapters, value.onJiraStatusField)
      }
      if (value.onJiraPriorityField != null) {
        OnJiraPriorityField.toJson(writer, customScalarAdapters, value.onJiraPriorityField)
      }
      if (value.onJiraSingleLineTextField != null) {
        OnJiraSingleLineTextField.toJson(writer, customScalarAdapters,
            value.onJiraSingleLineTextField)
      }
    }
  }

  public object OnJiraSingleLineTextField :
      Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraSingleLineTextField> {
    /**
     * fieldId is required while text may be null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("fieldId", "text")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraSingleLineTextField {
      var _fieldId: String? = null
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _fieldId!! throws if an element matched JiraSingleLineTextField but carried no fieldId.
      return JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraSingleLineTextField(
        _fieldId!!,
        _text
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraSingleLineTextField
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  public object OnJiraPriorityField :
      Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraPriorityField> {
    public val RESPONSE_NAMES: List<String> = listOf("priority")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraPriorityField {
      var _priority: JiraMobileGetParentCandidatesForExistingIssuesQuery.Priority? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the priority object because the Priority adapter rewinds to read it
          // twice; nullable() lets a null priority through as null.
          0 -> _priority = Priority.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraPriorityField(
        _priority
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraPriorityField
    ) {
      writer.name("priority")
      Priority.obj(true).nullable().toJson(writer, customScalarAdapters, value.priority)
    }
  }

  public object Priority : Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery.Priority> {
    /**
     * Same two-pass pattern as Status and IssueType: the first pass reads only __typename, then a
     * fragment adapter reads the whole buffered object again from its start.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetParentCandidatesForExistingIssuesQuery.Priority {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind is needed because the loop above has consumed the object's keys; the priority
      // fragment adapter has to see them from the beginning.
      reader.rewind()
      val jiraPriorityFragment = JiraPriorityFragmentImpl_ResponseAdapter.JiraPriorityFragment.fromJson(reader, customScalarAdapters)
      // __typename is forced with !! only after the fragment has been read, so a priority object
      // without it throws at this point.
      return JiraMobileGetParentCandidatesForExistingIssuesQuery.Priority(
        __typename!!,
        jiraPriorityFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery.Priority
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The remaining fields are delegated to the priority fragment adapter with the same writer,
      // after __typename.
      JiraPriorityFragmentImpl_ResponseAdapter.JiraPriorityFragment.toJson(writer, customScalarAdapters, value.jiraPriorityFragment)
    }
  }

  public object OnJiraStatusField :
      Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraStatusField> {
    public val RESPONSE_NAMES: List<String> = listOf("status")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraStatusField {
      var _status: JiraMobileGetParentCandidatesForExistingIssuesQuery.Status? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike priority and issueType, status is not wrapped in nullable(); the !! below also
          // requires the key to be present, so OnJiraStatusField always carries a Status.
          0 -> _status = Status.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when an element matched JiraStatusField but had no status key.
      return JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraStatusField(
        _status!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraStatusField
    ) {
      writer.name("status")
      // Uses the same obj(true) chain as the read path, without nullable(), since status is never
      // null in the model.
      Status.obj(true).toJson(writer, customScalarAdapters, value.status)
    }
  }

  public object Status : Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery.Status> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetParentCandidatesForExistingIssuesQuery.Status {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in Priority: the status fragment adapter then parses the entire buffered
      // status object.
      reader.rewind()
      val jiraStatusFragment = JiraStatusFragmentImpl_ResponseAdapter.JiraStatusFragment.fromJson(reader, customScalarAdapters)
      // A status object lacking __typename throws here, after its fragment has already been read.
      return JiraMobileGetParentCandidatesForExistingIssuesQuery.Status(
        __typename!!,
        jiraStatusFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery.Status
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The status fragment's fields follow __typename through the fragment's own adapter.
      JiraStatusFragmentImpl_ResponseAdapter.JiraStatusFragment.toJson(writer, customScalarAdapters, value.jiraStatusFragment)
    }
  }

  public object OnJiraIssueTypeField :
      Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraIssueTypeField> {
    public val RESPONSE_NAMES: List<String> = listOf("issueType")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraIssueTypeField {
      var _issueType: JiraMobileGetParentCandidatesForExistingIssuesQuery.IssueType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // issueType may be null; obj(true) gives the IssueType adapter a buffered copy it can
          // rewind.
          0 -> _issueType = IssueType.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraIssueTypeField(
        _issueType
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery.OnJiraIssueTypeField
    ) {
      writer.name("issueType")
      IssueType.obj(true).nullable().toJson(writer, customScalarAdapters, value.issueType)
    }
  }

  public object IssueType : Adapter<JiraMobileGetParentCandidatesForExistingIssuesQuery.IssueType> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetParentCandidatesForExistingIssuesQuery.IssueType {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind back to the start of the buffered issueType object so the issue-type fragment
      // adapter can read every key, including __typename, which the first pass already consumed.
      reader.rewind()
      val jiraIssueTypeFragment = JiraIssueTypeFragmentImpl_ResponseAdapter.JiraIssueTypeFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the issue type object lacked it.
      return JiraMobileGetParentCandidatesForExistingIssuesQuery.IssueType(
        __typename!!,
        jiraIssueTypeFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraMobileGetParentCandidatesForExistingIssuesQuery.IssueType
    ) {
      // Output begins with __typename, then the issue-type fragment's fields written by its own
      // adapter.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraIssueTypeFragmentImpl_ResponseAdapter.JiraIssueTypeFragment.toJson(writer, customScalarAdapters, value.jiraIssueTypeFragment)
    }
  }
}
