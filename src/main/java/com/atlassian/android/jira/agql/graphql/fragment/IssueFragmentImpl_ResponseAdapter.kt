/*
 * Converts the JSON of an issue fragment response to and from Kotlin objects, with one Apollo
 * adapter per object level. IssueFragment reads id, issueId, key and a list of field objects.
 * FieldsByIdOrAlias reads each field's __typename and id, then uses that typename to pick which
 * type-specific adapters to run. Those adapters nest IssueType, Status and Priority, which hand
 * the same JSON object to separately defined fragment adapters. Nested objects go through
 * obj(true), which buffers each object so an adapter can rewind and read it again; toJson writes
 * names and values only, leaving the enclosing braces to the caller or the obj wrapper.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import java.io.IOException

public object IssueFragmentImpl_ResponseAdapter {
  public object IssueFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.IssueFragment> {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order; adding a name needs a new branch with its index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "issueId", "key", "fieldsByIdOrAlias")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.IssueFragment {
      // Every value starts as null so a key missing from the JSON shows up at construction: the
      // three strings use !! and throw NullPointerException there, while fieldsByIdOrAlias may
      // stay null.
      var _id: String? = null
      var _issueId: String? = null
      var _key: String? = null
      var fieldsByIdOrAlias: List<com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.FieldsByIdOrAlias?>?
          = null
      // Keys are taken in whatever order the JSON gives them; any selectName result other than 0
      // to 3 ends the loop, and the object is built from what was read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _issueId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          // Adapter chain from the inside out: each element is a buffered object that may be null,
          // the elements form a list, and the whole list may be null. For example, [null, {...}]
          // yields a two-element list whose first entry is null.
          3 -> fieldsByIdOrAlias = FieldsByIdOrAlias.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Construction waits until the loop ends, so the key order in the JSON does not matter.
      return com.atlassian.android.jira.agql.graphql.fragment.IssueFragment(
        id = _id!!,
        issueId = _issueId!!,
        key = _key!!,
        fieldsByIdOrAlias = fieldsByIdOrAlias
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.IssueFragment,
    ) {
      // Writes the keys in RESPONSE_NAMES order with no beginObject or endObject, so the caller
      // owns the enclosing object.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("issueId")
      StringAdapter.toJson(writer, customScalarAdapters, value.issueId)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("fieldsByIdOrAlias")
      // Uses the same chain as fromJson, so a null list and null elements are written as JSON null
      // and read back the same way.
      FieldsByIdOrAlias.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.fieldsByIdOrAlias)
    }
  }

  public object FieldsByIdOrAlias :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.FieldsByIdOrAlias> {
    /**
     * __typename is read here only to choose which inline fragments apply; the nested adapters
     * read their own fields after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.FieldsByIdOrAlias {
      var _typename: String? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing typename fails with an IllegalStateException that names the key, before any type
      // check runs.
      val __typename = _typename ?: throw IllegalStateException("__typename was not found")
      // Each check stands on its own and tests the typename against one concrete type name. For
      // example, a field with typename JiraStatusField gets only onJiraStatusField filled, and the
      // other three stay null. rewind moves the buffered reader back to the start of the object,
      // so the nested adapter sees every key again.
      val onJiraSingleLineTextField = if (possibleTypes("JiraSingleLineTextField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnJiraSingleLineTextField.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // Rewinds again because the previous branch, if it ran, left the reader at the end of the
      // object.
      val onJiraIssueTypeField = if (possibleTypes("JiraIssueTypeField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnJiraIssueTypeField.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val onJiraStatusField = if (possibleTypes("JiraStatusField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnJiraStatusField.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val onJiraPriorityField = if (possibleTypes("JiraPriorityField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnJiraPriorityField.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      // id uses !!, so a field object without an id throws NullPointerException even when a
      // type-specific fragment was read.
      return com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.FieldsByIdOrAlias(
        __typename = __typename,
        id = _id!!,
        onJiraSingleLineTextField = onJiraSingleLineTextField,
        onJiraIssueTypeField = onJiraIssueTypeField,
        onJiraStatusField = onJiraStatusField,
        onJiraPriorityField = onJiraPriorityField
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.FieldsByIdOrAlias,
    ) {
      // The typename and id come first. Then each non-null inline fragment writes its keys
      // directly into this same object rather than under a nested key, which matches the flat
      // shape fromJson reads.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // A null fragment writes nothing, so a field of an unmatched type produces only __typename
      // and id.
      if (value.onJiraSingleLineTextField != null) {
        OnJiraSingleLineTextField.toJson(writer, customScalarAdapters, value.onJiraSingleLineTextField)
      }

      if (value.onJiraIssueTypeField != null) {
        OnJiraIssueTypeField.toJson(writer, customScalarAdapters, value.onJiraIssueTypeField)
      }

      if (value.onJiraStatusField != null) {
        OnJiraStatusField.toJson(writer, customScalarAdapters, value.onJiraStatusField)
      }

      if (value.onJiraPriorityField != null) {
        OnJiraPriorityField.toJson(writer, customScalarAdapters, value.onJiraPriorityField)
      }
    }
  }

  public object OnJiraSingleLineTextField :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraSingleLineTextField> {
    /**
     * The single key read when the typename matched JiraSingleLineTextField; the reader was
     * rewound, so the __typename and id keys are passed over here.
     */
    public val RESPONSE_NAMES: List<String> = listOf("text")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraSingleLineTextField {
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // text uses the nullable string adapter; a JSON null and an absent key both leave text
          // null.
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraSingleLineTextField(
        text = _text
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraSingleLineTextField,
    ) {
      writer.name("text")
      // The key is written even when text is null, producing an explicit JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  public object OnJiraIssueTypeField :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraIssueTypeField> {
    public val RESPONSE_NAMES: List<String> = listOf("issueType")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraIssueTypeField {
      var issueType:
          com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.IssueType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // issueType may be null; a present object goes through the buffered IssueType adapter,
          // which relies on that buffer to rewind.
          0 -> issueType = IssueType.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraIssueTypeField(
        issueType = issueType
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraIssueTypeField,
    ) {
      writer.name("issueType")
      IssueType.obj(true).nullable().toJson(writer, customScalarAdapters, value.issueType)
    }
  }

  public object OnJiraStatusField :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraStatusField> {
    public val RESPONSE_NAMES: List<String> = listOf("status")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraStatusField {
      var status:
          com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.Status? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike issueType and priority, status is not wrapped in nullable(), and construction
          // asserts it with !!, so a status-field object without a status key throws
          // NullPointerException.
          0 -> status = Status.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraStatusField(
        status = status!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraStatusField,
    ) {
      writer.name("status")
      // No nullable() wrapper here, matching the required status property.
      Status.obj(true).toJson(writer, customScalarAdapters, value.status)
    }
  }

  public object OnJiraPriorityField :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraPriorityField> {
    public val RESPONSE_NAMES: List<String> = listOf("priority")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraPriorityField {
      var priority:
          com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.Priority? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Priority follows the same pattern as issueType: a nullable, buffered object.
          0 -> priority = Priority.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraPriorityField(
        priority = priority
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.OnJiraPriorityField,
    ) {
      writer.name("priority")
      Priority.obj(true).nullable().toJson(writer, customScalarAdapters, value.priority)
    }
  }

  public object IssueType :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.IssueType> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.IssueType {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is unconditional because the issue type fragment always applies. After
      // __typename is read, the reader returns to the object start and the JiraIssueTypeFragment
      // adapter reads the same keys again for its own fields.
      reader.rewind()
      val jiraIssueTypeFragment = JiraIssueTypeFragmentImpl_ResponseAdapter.JiraIssueTypeFragment.fromJson(reader,
          customScalarAdapters)
      // __typename uses !!, so a missing typename throws NullPointerException here rather than the
      // IllegalStateException that FieldsByIdOrAlias raises.
      return com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.IssueType(
        __typename = _typename!!,
        jiraIssueTypeFragment = jiraIssueTypeFragment
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.IssueType,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its keys into the same object after __typename, giving the
      // flat shape fromJson expects.
      JiraIssueTypeFragmentImpl_ResponseAdapter.JiraIssueTypeFragment.toJson(writer, customScalarAdapters,
          value.jiraIssueTypeFragment)
    }
  }

  public object Priority :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.Priority> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.Priority {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind-and-delegate step as IssueType: the priority fragment rereads the whole
      // buffered object from its start.
      reader.rewind()
      val jiraPriorityFragment = JiraPriorityFragmentImpl_ResponseAdapter.JiraPriorityFragment.fromJson(reader,
          customScalarAdapters)
      return com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.Priority(
        __typename = _typename!!,
        jiraPriorityFragment = jiraPriorityFragment
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.Priority,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The priority fragment's keys join this object after __typename rather than sitting under a
      // separate key.
      JiraPriorityFragmentImpl_ResponseAdapter.JiraPriorityFragment.toJson(writer, customScalarAdapters,
          value.jiraPriorityFragment)
    }
  }

  public object Status :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.Status> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.Status {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind-and-delegate step: the status fragment rereads the buffered object, which
      // holds the keys already scanned for __typename.
      reader.rewind()
      val jiraStatusFragment = JiraStatusFragmentImpl_ResponseAdapter.JiraStatusFragment.fromJson(reader,
          customScalarAdapters)
      return com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.Status(
        __typename = _typename!!,
        jiraStatusFragment = jiraStatusFragment
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.IssueFragment.Status,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The status fragment's keys are written into this same object, mirroring the single
      // buffered object fromJson reads twice.
      JiraStatusFragmentImpl_ResponseAdapter.JiraStatusFragment.toJson(writer, customScalarAdapters,
          value.jiraStatusFragment)
    }
  }
}
