/*
 * Reads and writes the JSON response of GetIssueSubtaskCreateLayoutQuery. The response has one
 * top-level field, jiraSubtaskCreationLayout, and its object is decoded by the nested
 * JiraSubtaskCreationLayout adapter. That adapter checks __typename against JiraIssueCreateLayout.
 * On a match, it parses the same buffered object a second time with the IssueCreateLayoutFragment
 * adapter shared with the issue create layout query. The typename check only works because Data
 * opens the object with obj(true), which lets the nested reader rewind.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.core.gira.GetIssueSubtaskCreateLayoutQuery
import com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment
import com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragmentImpl_ResponseAdapter

@OptIn(ApolloExperimental::class)
object GetIssueSubtaskCreateLayoutQuery_ResponseAdapter {

  object Data : Adapter<GetIssueSubtaskCreateLayoutQuery.Data> {
    val RESPONSE_NAMES = listOf("jiraSubtaskCreationLayout")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueSubtaskCreateLayoutQuery.Data {
      var jiraSubtaskCreationLayout: GetIssueSubtaskCreateLayoutQuery.JiraSubtaskCreationLayout? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter is buffered and null-tolerant, so a JSON null gives a null field. Any
          // selectName result other than 0 ends the loop.
          0 -> jiraSubtaskCreationLayout = JiraSubtaskCreationLayout.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetIssueSubtaskCreateLayoutQuery.Data(
        jiraSubtaskCreationLayout = jiraSubtaskCreationLayout
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueSubtaskCreateLayoutQuery.Data) {
      writer.name("jiraSubtaskCreationLayout")
      JiraSubtaskCreationLayout.obj(true).nullable().toJson(writer, customScalarAdapters, value.jiraSubtaskCreationLayout)
    }

  }

  object JiraSubtaskCreationLayout : Adapter<GetIssueSubtaskCreateLayoutQuery.JiraSubtaskCreationLayout> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueSubtaskCreateLayoutQuery.JiraSubtaskCreationLayout {
      var __typename: String? = null
      var issueCreateLayoutFragment: IssueCreateLayoutFragment? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The response must carry __typename. Without it, decoding stops with IllegalStateException
      // instead of building a partial object.
      check(__typename != null) {
        "__typename was not found"
      }
      // The type name matched is JiraIssueCreateLayout even though the field is
      // jiraSubtaskCreationLayout. Any other typename leaves the fragment null, while __typename
      // is still kept.
      if (possibleTypes("JiraIssueCreateLayout").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
      )) {
        // Rewinding needs the buffered reader that Data supplied through obj(true). Without
        // rewind, the fragment adapter would start after the fields the loop already consumed.
        reader.rewind()
        issueCreateLayoutFragment = IssueCreateLayoutFragmentImpl_ResponseAdapter.IssueCreateLayoutFragment.fromJson(reader, customScalarAdapters)
      }
      return GetIssueSubtaskCreateLayoutQuery.JiraSubtaskCreationLayout(
        __typename = __typename,
        issueCreateLayoutFragment = issueCreateLayoutFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueSubtaskCreateLayoutQuery.JiraSubtaskCreationLayout) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When the fragment is null, only __typename is written. When the fragment is present, its
      // fields follow in the same object.
      if(value.issueCreateLayoutFragment != null) {
        IssueCreateLayoutFragmentImpl_ResponseAdapter.IssueCreateLayoutFragment.toJson(writer, customScalarAdapters, value.issueCreateLayoutFragment)
      }
    }

  }
}
