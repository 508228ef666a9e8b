/*
 * Converts the JSON response of JiraAndroidGetIssueFieldEditMetaQuery to and from its models. Data
 * holds a nullable jira object, which in turn holds two nullable issue lookups, issueByKey and
 * issueById. Both lookups are read the same way: __typename is taken first, then the reader is
 * rewound and the JiraIssueFieldsEditMeta fragment adapter parses the whole object again. The
 * buffered obj(true) wrapper on the two issue adapters keeps each object in memory so the rewind
 * can replay it. toJson follows the same layout, writing __typename and then letting the fragment
 * adapter add its fields to the same object.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.JiraAndroidGetIssueFieldEditMetaQuery
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldsEditMetaImpl_ResponseAdapter

public object JiraAndroidGetIssueFieldEditMetaQuery_ResponseAdapter {
  public object Data : Adapter<JiraAndroidGetIssueFieldEditMetaQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("jira")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraAndroidGetIssueFieldEditMetaQuery.Data {
      var _jira: JiraAndroidGetIssueFieldEditMetaQuery.Jira? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null jira key leaves the result null. Only the name at index 0 is picked
          // out.
          0 -> _jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraAndroidGetIssueFieldEditMetaQuery.Data(_jira)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraAndroidGetIssueFieldEditMetaQuery.Data,
    ) {
      writer.name("jira")
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  public object Jira : Adapter<JiraAndroidGetIssueFieldEditMetaQuery.Jira> {
    public val RESPONSE_NAMES: List<String> = listOf("issueByKey", "issueById")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraAndroidGetIssueFieldEditMetaQuery.Jira {
      var _issueByKey: JiraAndroidGetIssueFieldEditMetaQuery.IssueByKey? = null
      var _issueById: JiraAndroidGetIssueFieldEditMetaQuery.IssueById? = null

      // Index 0 is issueByKey and 1 is issueById, in RESPONSE_NAMES order. Either one or both may
      // be absent and then stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object. IssueByKey.fromJson needs this because it rewinds
          // and reads the object a second time.
          0 -> _issueByKey = IssueByKey.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _issueById = IssueById.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraAndroidGetIssueFieldEditMetaQuery.Jira(_issueByKey, _issueById)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraAndroidGetIssueFieldEditMetaQuery.Jira,
    ) {
      // Both keys are always written, with JSON null for a lookup that is null.
      writer.name("issueByKey")
      IssueByKey.obj(true).nullable().toJson(writer, customScalarAdapters, value.issueByKey)
      writer.name("issueById")
      IssueById.obj(true).nullable().toJson(writer, customScalarAdapters, value.issueById)
    }
  }

  public object IssueByKey : Adapter<JiraAndroidGetIssueFieldEditMetaQuery.IssueByKey> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraAndroidGetIssueFieldEditMetaQuery.IssueByKey {
      var __typename: String? = null

      // Only __typename is picked out here; the fragment adapter reads the remaining fields after
      // the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the buffered object, so the fragment adapter sees every
      // field, including any this loop passed over.
      reader.rewind()
      val jira_IssueFieldsEditMeta = JiraIssueFieldsEditMetaImpl_ResponseAdapter.JiraIssueFieldsEditMeta.fromJson(reader, customScalarAdapters)
      // The non-null assertion throws NullPointerException when the response object had no
      // __typename.
      return JiraAndroidGetIssueFieldEditMetaQuery.IssueByKey(
        __typename = __typename!!,
        jiraIssueFieldsEditMeta = jira_IssueFieldsEditMeta
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraAndroidGetIssueFieldEditMetaQuery.IssueByKey,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, because the fragment adapter adds its fields straight
      // into the object that already holds __typename.
      JiraIssueFieldsEditMetaImpl_ResponseAdapter.JiraIssueFieldsEditMeta.toJson(writer, customScalarAdapters, value.jiraIssueFieldsEditMeta)
    }
  }

  public object IssueById : Adapter<JiraAndroidGetIssueFieldEditMetaQuery.IssueById> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraAndroidGetIssueFieldEditMetaQuery.IssueById {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Does the same rewind and second parse as IssueByKey, and it likewise depends on IssueById
      // being read through obj(true).
      reader.rewind()
      val jira_IssueFieldsEditMeta = JiraIssueFieldsEditMetaImpl_ResponseAdapter.JiraIssueFieldsEditMeta.fromJson(reader, customScalarAdapters)
      return JiraAndroidGetIssueFieldEditMetaQuery.IssueById(
        __typename = __typename!!,
        jiraIssueFieldsEditMeta = jira_IssueFieldsEditMeta
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JiraAndroidGetIssueFieldEditMetaQuery.IssueById,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraIssueFieldsEditMetaImpl_ResponseAdapter.JiraIssueFieldsEditMeta.toJson(writer, customScalarAdapters, value.jiraIssueFieldsEditMeta)
    }
  }
}
