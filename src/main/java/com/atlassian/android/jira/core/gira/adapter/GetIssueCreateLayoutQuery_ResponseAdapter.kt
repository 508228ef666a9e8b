/*
 * Converts the JSON response of GetIssueCreateLayoutQuery into its Data model and back through
 * Apollo's Adapter interface. Data reads the one top-level field, jiraIssueCreateLayout, and hands
 * that object to the nested JiraIssueCreateLayout adapter. That adapter first scans the object for
 * __typename. If the type matches, it rewinds the reader and parses the same object again with the
 * shared IssueCreateLayoutFragment adapter. Writing follows the same order: the typename first,
 * then the fragment's fields only when a fragment is present.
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
import com.atlassian.android.jira.core.gira.GetIssueCreateLayoutQuery
import com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment
import com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragmentImpl_ResponseAdapter

@OptIn(ApolloExperimental::class)
object GetIssueCreateLayoutQuery_ResponseAdapter {

  object Data : Adapter<GetIssueCreateLayoutQuery.Data> {
    val RESPONSE_NAMES = listOf("jiraIssueCreateLayout")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueCreateLayoutQuery.Data {
      var jiraIssueCreateLayout: GetIssueCreateLayoutQuery.JiraIssueCreateLayout? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object so that the nested adapter can rewind over it.
          // nullable() turns a JSON null into a null field. The loop stops at the first selectName
          // result other than 0, so the field stays null if the name never matched.
          0 -> jiraIssueCreateLayout = JiraIssueCreateLayout.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetIssueCreateLayoutQuery.Data(
        jiraIssueCreateLayout = jiraIssueCreateLayout
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueCreateLayoutQuery.Data) {
      writer.name("jiraIssueCreateLayout")
      JiraIssueCreateLayout.obj(true).nullable().toJson(writer, customScalarAdapters, value.jiraIssueCreateLayout)
    }

  }

  object JiraIssueCreateLayout : Adapter<GetIssueCreateLayoutQuery.JiraIssueCreateLayout> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIssueCreateLayoutQuery.JiraIssueCreateLayout {
      var __typename: String? = null
      var issueCreateLayoutFragment: IssueCreateLayoutFragment? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename fails here with IllegalStateException, because the type condition
      // below cannot be evaluated without it.
      check(__typename != null) {
        "__typename was not found"
      }
      // The condition is true only when __typename is one of the listed types, here just
      // JiraIssueCreateLayout. Any other typename leaves issueCreateLayoutFragment null.
      if (possibleTypes("JiraIssueCreateLayout").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
      )) {
        // rewind returns to the start of this object, which works only because Data opened it with
        // obj(true). The fragment adapter then reads its own fields from the same object,
        // including those the loop above passed over.
        reader.rewind()
        issueCreateLayoutFragment = IssueCreateLayoutFragmentImpl_ResponseAdapter.IssueCreateLayoutFragment.fromJson(reader, customScalarAdapters)
      }
      return GetIssueCreateLayoutQuery.JiraIssueCreateLayout(
        __typename = __typename,
        issueCreateLayoutFragment = issueCreateLayoutFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIssueCreateLayoutQuery.JiraIssueCreateLayout) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // With a null fragment, the object is written as just its __typename.
      if(value.issueCreateLayoutFragment != null) {
        IssueCreateLayoutFragmentImpl_ResponseAdapter.IssueCreateLayoutFragment.toJson(writer, customScalarAdapters, value.issueCreateLayoutFragment)
      }
    }

  }
}
