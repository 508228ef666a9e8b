/*
 * Converts the JSON response of a GraphQL query for parent-issue candidates into nested Kotlin
 * models, and writes those models back to JSON. Parsing goes from Data through jira and
 * parentCandidatesWithInfoForNewIssue to a paged connection of edges, and each edge's node carries
 * an issue id, a key and a list of typed fields. Each adapter matches incoming keys against its
 * RESPONSE_NAMES, keeps the last value seen for each key, and enforces required fields with !!
 * once the object has been read. Polymorphic objects read __typename first, then rewind the
 * buffered object so that inline-fragment or shared fragment adapters can parse it from the start;
 * this works only because their callers wrap them with obj(true).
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
import com.atlassian.android.jira.core.gira.JiraMobileGetParentCandidatesForNewIssuesQuery
import com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.core.gira.fragment.JiraPriorityFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.core.gira.fragment.JiraStatusFragmentImpl_ResponseAdapter

/**
 * Holds one stateless adapter object per selection level. The wrapper chain at each call site
 * (obj, nullable, list) records whether that field may be null or is a list, so it must agree with
 * the model's property types.
 */
object JiraMobileGetParentCandidatesForNewIssuesQuery_ResponseAdapter {
  object Data : Adapter<JiraMobileGetParentCandidatesForNewIssuesQuery.Data> {
    /**
     * selectName returns an index into this list, and the when branches are keyed by those
     * indexes. Reordering the names without reordering the branches would put values into the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("jira")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForNewIssuesQuery.Data {
      var _jira: JiraMobileGetParentCandidatesForNewIssuesQuery.Jira? = null
      // Keys are read until selectName yields an index that no branch handles. If "jira" never
      // appears, _jira stays null, which the model accepts.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Jira.fromJson. nullable() maps a
          // JSON null to Kotlin null without calling Jira at all.
          0 ->
          _jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraMobileGetParentCandidatesForNewIssuesQuery.Data(
        jira = _jira
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetParentCandidatesForNewIssuesQuery.Data){
      // The "jira" key is always written. When value.jira is null, the nullable wrapper writes a
      // JSON null.
      writer.name("jira")
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  object Jira : Adapter<JiraMobileGetParentCandidatesForNewIssuesQuery.Jira> {
    val RESPONSE_NAMES: List<String> = listOf("parentCandidatesWithInfoForNewIssue")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForNewIssuesQuery.Jira {
      var _parentCandidatesWithInfoForNewIssue: JiraMobileGetParentCandidatesForNewIssuesQuery.ParentCandidatesWithInfoForNewIssue? = null
      // Same single-key pattern as Data. A missing or null parentCandidatesWithInfoForNewIssue
      // gives a null property.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 ->
          _parentCandidatesWithInfoForNewIssue =
              ParentCandidatesWithInfoForNewIssue.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraMobileGetParentCandidatesForNewIssuesQuery.Jira(
        parentCandidatesWithInfoForNewIssue = _parentCandidatesWithInfoForNewIssue
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetParentCandidatesForNewIssuesQuery.Jira) {
      writer.name("parentCandidatesWithInfoForNewIssue")
      ParentCandidatesWithInfoForNewIssue.obj().nullable().toJson(writer,
          customScalarAdapters, value.parentCandidatesWithInfoForNewIssue)
    }
  }

  object ParentCandidatesWithInfoForNewIssue :
      Adapter<JiraMobileGetParentCandidatesForNewIssuesQuery.ParentCandidatesWithInfoForNewIssue> {
    val RESPONSE_NAMES: List<String> = listOf("parentCandidates")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForNewIssuesQuery.ParentCandidatesWithInfoForNewIssue {
      var _parentCandidates: JiraMobileGetParentCandidatesForNewIssuesQuery.ParentCandidates? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() here, so a JSON null for parentCandidates is not turned into
          // Kotlin null the way the optional fields above are.
          0 ->
          _parentCandidates = ParentCandidates.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // !! throws a NullPointerException when the key was absent. For example, an input of {}
      // fails here instead of producing a partial object.
      return JiraMobileGetParentCandidatesForNewIssuesQuery.ParentCandidatesWithInfoForNewIssue(
        parentCandidates = _parentCandidates!!
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetParentCandidatesForNewIssuesQuery.ParentCandidatesWithInfoForNewIssue) {
      writer.name("parentCandidates")
      ParentCandidates.obj().toJson(writer, customScalarAdapters,
          value.parentCandidates)
    }
  }

  object ParentCandidates : Adapter<JiraMobileGetParentCandidatesForNewIssuesQuery.ParentCandidates> {
    /**
     * "pageInfo" maps to branch 0 and "edges" to branch 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForNewIssuesQuery.ParentCandidates {
      var _pageInfo: JiraMobileGetParentCandidatesForNewIssuesQuery.PageInfo? = null
      var _edges: List<JiraMobileGetParentCandidatesForNewIssuesQuery.Edge?>? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageInfo = PageInfo.obj().fromJson(reader,
              customScalarAdapters)
          // The wrappers apply from the outside in: the list itself may be null, and each element
          // may be null. For example, "edges": [null, {"node": null}] gives listOf(null, Edge(node
          // = null)), and "edges": null gives null.
          1 -> _edges =
              Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // pageInfo is required and checked with !!, while edges may stay null.
      return JiraMobileGetParentCandidatesForNewIssuesQuery.ParentCandidates(
        pageInfo = _pageInfo!!,
        edges = _edges
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetParentCandidatesForNewIssuesQuery.ParentCandidates) {
      // Keys are written in a fixed order, pageInfo then edges, whatever order they arrived in.
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<JiraMobileGetParentCandidatesForNewIssuesQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForNewIssuesQuery.Edge {
      var _node: JiraMobileGetParentCandidatesForNewIssuesQuery.Node? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A null or missing node is kept as null on the Edge.
          0 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraMobileGetParentCandidatesForNewIssuesQuery.Edge(
        node = _node
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetParentCandidatesForNewIssuesQuery.Edge) {
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<JiraMobileGetParentCandidatesForNewIssuesQuery.Node> {
    /**
     * Branches 0, 1 and 2 map to issueId, key and fieldsByIdOrAlias.
     */
    val RESPONSE_NAMES: List<String> = listOf("issueId", "key", "fieldsByIdOrAlias")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForNewIssuesQuery.Node {
      var _issueId: String? = null
      var _key: String? = null
      var _fieldsByIdOrAlias: List<JiraMobileGetParentCandidatesForNewIssuesQuery.FieldsByIdOrAlias?>? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter does not accept JSON null, so issueId and key must be real strings
          // whenever they are present.
          0 -> _issueId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each field object in memory, because FieldsByIdOrAlias.fromJson
          // calls rewind, which relies on a buffered reader. Both the list and its elements may be
          // null.
          2 -> _fieldsByIdOrAlias =
              FieldsByIdOrAlias.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A node without issueId or key throws here. A node without fieldsByIdOrAlias is allowed.
      return JiraMobileGetParentCandidatesForNewIssuesQuery.Node(
        issueId = _issueId!!,
        key = _key!!,
        fieldsByIdOrAlias = _fieldsByIdOrAlias
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetParentCandidatesForNewIssuesQuery.Node) {
      writer.name("issueId")
      StringAdapter.toJson(writer, customScalarAdapters, value.issueId)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("fieldsByIdOrAlias")
      FieldsByIdOrAlias.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.fieldsByIdOrAlias)
    }
  }

  object FieldsByIdOrAlias : Adapter<JiraMobileGetParentCandidatesForNewIssuesQuery.FieldsByIdOrAlias> {
    /**
     * Only __typename is collected in this first pass. The fragment-specific keys are read after
     * rewinding.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForNewIssuesQuery.FieldsByIdOrAlias {
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename raises IllegalStateException, unlike the NullPointerException that
      // other required fields give. The type checks below cannot run without it.
      if(__typename == null){
        throw IllegalStateException("__typename was not found")
      }
      // Each matching inline fragment re-reads the buffered object from the start
      var _onJiraIssueTypeField: JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraIssueTypeField? = null
      // evaluate tests __typename against the named type, using the operation variables and
      // adapter context. For example, __typename "JiraStatusField" fills only onJiraStatusField
      // and leaves the other three fragment fields null.
      if(possibleTypes("JiraIssueTypeField").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)){
        reader.rewind()
        // The fragment adapter is called directly rather than through obj(), so it reads keys from
        // the object the caller has already opened.
        _onJiraIssueTypeField = OnJiraIssueTypeField.fromJson(reader, customScalarAdapters)
      }
      var _onJiraStatusField: JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraStatusField? = null
      if(possibleTypes("JiraStatusField").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)){
        reader.rewind()
        _onJiraStatusField = OnJiraStatusField.fromJson(reader, customScalarAdapters)
      }
      var _onJiraPriorityField: JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraPriorityField? = null
      if(possibleTypes("JiraPriorityField").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)){
        reader.rewind()
        _onJiraPriorityField = OnJiraPriorityField.fromJson(reader, customScalarAdapters)
      }
      var _onJiraSingleLineTextField: JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraSingleLineTextField? = null
      // A single-line text field's fieldId and text are read only when __typename names that type.
      // Any other typename leaves onJiraSingleLineTextField null.
      if(possibleTypes("JiraSingleLineTextField").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)){
        reader.rewind()
        _onJiraSingleLineTextField = OnJiraSingleLineTextField.fromJson(reader, customScalarAdapters)
      }
      // The __typename is always kept, even when no fragment matched. In that case all four
      // fragment properties are null.
      return JiraMobileGetParentCandidatesForNewIssuesQuery.FieldsByIdOrAlias(
        __typename = __typename,
        onJiraIssueTypeField = _onJiraIssueTypeField,
        onJiraStatusField = _onJiraStatusField,
        onJiraPriorityField = _onJiraPriorityField,
        onJiraSingleLineTextField = _onJiraSingleLineTextField
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetParentCandidatesForNewIssuesQuery.FieldsByIdOrAlias) {
      // Output is flat: the present fragment writes its keys into the same JSON object after
      // __typename. For example, a status field becomes {"__typename": ..., "status": {...}}.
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
        OnJiraSingleLineTextField.toJson(writer, customScalarAdapters, value.onJiraSingleLineTextField)
      }
    }
  }

  /**
   * Reads only the "issueType" key of a field object whose typename matched JiraIssueTypeField.
   */
  object OnJiraIssueTypeField : Adapter<JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraIssueTypeField>
      {
    val RESPONSE_NAMES: List<String> = listOf("issueType")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraIssueTypeField {
      var _issueType: JiraMobileGetParentCandidatesForNewIssuesQuery.IssueType? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the issue type object because IssueType.fromJson rewinds it.
          // nullable() allows "issueType": null.
          0 -> _issueType = com.atlassian.android.jira.core.gira.adapter.JiraMobileGetParentCandidatesForNewIssuesQuery_ResponseAdapter.IssueType.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraIssueTypeField(
        issueType = _issueType
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraIssueTypeField) {
      writer.name("issueType")
      // Writing mirrors reading: the same buffered, nullable wrapper writes either the object or
      // null.
      com.atlassian.android.jira.core.gira.adapter.JiraMobileGetParentCandidatesForNewIssuesQuery_ResponseAdapter.IssueType.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.issueType)
    }
  }

  /**
   * Pairs the __typename of an issue type with a shared fragment that is parsed from the same
   * object.
   */
  object IssueType : Adapter<JiraMobileGetParentCandidatesForNewIssuesQuery.IssueType> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForNewIssuesQuery.IssueType {
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // After the __typename pass the reader has moved past the object's keys. Rewinding lets the
      // fragment adapter read every key, including any it shares with this pass.
      reader.rewind()
      // The fragment is parsed unconditionally, with no type check, so every issue type object is
      // expected to carry its fields.
      val jiraIssueTypeFragment = JiraIssueTypeFragmentImpl_ResponseAdapter.JiraIssueTypeFragment.fromJson(reader, customScalarAdapters)
      return JiraMobileGetParentCandidatesForNewIssuesQuery.IssueType(
        __typename = __typename!!,
        jiraIssueTypeFragment = jiraIssueTypeFragment
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetParentCandidatesForNewIssuesQuery.IssueType) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's keys are written into the same object right after __typename.
      JiraIssueTypeFragmentImpl_ResponseAdapter.JiraIssueTypeFragment.toJson(writer, customScalarAdapters, value.jiraIssueTypeFragment)
    }
  }

  object OnJiraStatusField : Adapter<JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraStatusField>
      {
    /**
     * The "status" key is the only one this inline fragment reads.
     */
    val RESPONSE_NAMES: List<String> = listOf("status")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraStatusField {
      var _status: JiraMobileGetParentCandidatesForNewIssuesQuery.Status? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Without nullable(), status is required: a missing key fails at the !! below.
          0 -> _status = com.atlassian.android.jira.core.gira.adapter.JiraMobileGetParentCandidatesForNewIssuesQuery_ResponseAdapter.Status.obj(
              true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraStatusField(
        status = _status!!
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraStatusField) {
      writer.name("status")
      com.atlassian.android.jira.core.gira.adapter.JiraMobileGetParentCandidatesForNewIssuesQuery_ResponseAdapter.Status.obj(
          true).toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Has the same two-pass structure as IssueType, delegating everything except __typename to the
   * shared status fragment adapter.
   */
  object Status : Adapter<JiraMobileGetParentCandidatesForNewIssuesQuery.Status> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForNewIssuesQuery.Status {
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding is required because the status fragment adapter must see the object from its
      // first key.
      reader.rewind()
      val jiraStatusFragment = JiraStatusFragmentImpl_ResponseAdapter.JiraStatusFragment.fromJson(reader, customScalarAdapters)
      return JiraMobileGetParentCandidatesForNewIssuesQuery.Status(
        __typename = __typename!!,
        jiraStatusFragment = jiraStatusFragment
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetParentCandidatesForNewIssuesQuery.Status) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written after __typename, into the same JSON object.
      JiraStatusFragmentImpl_ResponseAdapter.JiraStatusFragment.toJson(writer, customScalarAdapters, value.jiraStatusFragment)
    }
  }

  object OnJiraPriorityField : Adapter<JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraPriorityField>
      {
    val RESPONSE_NAMES: List<String> = listOf("priority")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraPriorityField {
      var _priority: JiraMobileGetParentCandidatesForNewIssuesQuery.Priority? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Unlike status, priority may be null or missing, and either case leaves the property
          // null.
          0 -> _priority = com.atlassian.android.jira.core.gira.adapter.JiraMobileGetParentCandidatesForNewIssuesQuery_ResponseAdapter.Priority.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraPriorityField(
        priority = _priority
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraPriorityField) {
      writer.name("priority")
      com.atlassian.android.jira.core.gira.adapter.JiraMobileGetParentCandidatesForNewIssuesQuery_ResponseAdapter.Priority.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.priority)
    }
  }

  /**
   * Uses the same __typename-then-rewind sequence to delegate to the shared priority fragment
   * adapter.
   */
  object Priority : Adapter<JiraMobileGetParentCandidatesForNewIssuesQuery.Priority> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForNewIssuesQuery.Priority {
      var __typename: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without this rewind the priority fragment adapter would start after the keys already
      // consumed by the loop above.
      reader.rewind()
      val jiraPriorityFragment = JiraPriorityFragmentImpl_ResponseAdapter.JiraPriorityFragment.fromJson(reader, customScalarAdapters)
      return JiraMobileGetParentCandidatesForNewIssuesQuery.Priority(
        __typename = __typename!!,
        jiraPriorityFragment = jiraPriorityFragment
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetParentCandidatesForNewIssuesQuery.Priority) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As with IssueType and Status, the priority fragment is written into the same object after
      // __typename.
      JiraPriorityFragmentImpl_ResponseAdapter.JiraPriorityFragment.toJson(writer, customScalarAdapters, value.jiraPriorityFragment)
    }
  }

  object OnJiraSingleLineTextField :
      Adapter<JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraSingleLineTextField> {
    /**
     * Branch 0 reads fieldId, which is required, and branch 1 reads text, which is optional.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "text")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraSingleLineTextField {
      var _fieldId: String? = null
      var _text: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter lets "text": null through as Kotlin null. For fieldId,
          // StringAdapter is used instead.
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only fieldId is checked with !!, so a text field with no "text" key still parses.
      return JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraSingleLineTextField(
        fieldId = _fieldId!!,
        text = _text
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetParentCandidatesForNewIssuesQuery.OnJiraSingleLineTextField) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object PageInfo : Adapter<JiraMobileGetParentCandidatesForNewIssuesQuery.PageInfo> {
    /**
     * All four paging fields are nullable and none are checked with !!. For example, "pageInfo":
     * {} gives PageInfo(null, null, null, null).
     */
    val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor",
        "endCursor")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraMobileGetParentCandidatesForNewIssuesQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _hasPreviousPage: Boolean? = null
      var _startCursor: String? = null
      var _endCursor: String? = null
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Both booleans use NullableBooleanAdapter, so an absent hasPreviousPage and an explicit
          // null produce the same model value.
          1 -> _hasPreviousPage = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraMobileGetParentCandidatesForNewIssuesQuery.PageInfo(
        hasNextPage = _hasNextPage,
        hasPreviousPage = _hasPreviousPage,
        startCursor = _startCursor,
        endCursor = _endCursor
      )
    }

    override
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetParentCandidatesForNewIssuesQuery.PageInfo) {
      // All four keys are always written, with JSON null for absent values, so the output shape
      // does not depend on which values are set.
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
}
