/*
 * Converts between JSON and the attachment data classes, with one adapter object per class. The
 * attachment adapter reads its five fields by name and hands the nested author and issue objects
 * to the Author and Issue adapters. Those are wrapped with nullable(), so a JSON null gives a null
 * property. The Author adapter reads the same JSON object twice: once for its type name and, after
 * a rewind, again through the user fragment adapter, so the author object must be read buffered.
 * Writing mirrors reading, field by field in a fixed order.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object JiraAttachmentFragmentImpl_ResponseAdapter {
  object JiraAttachmentFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragment> {
    /**
     * Order matters: selectName returns the index in this list, and the when branches below map 0
     * to attachmentId through 4 to issue.
     */
    val RESPONSE_NAMES: List<String> = listOf("attachmentId", "created", "author", "fileName", "issue")

    @Suppress("DuplicatedCode", "IMPLICIT_CAST_TO_ANY")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragment {
      // Every field starts null, so any name absent from the JSON leaves it null; for example
      // {"attachmentId":"a1","created":"t"} yields null author, fileName and issue.
      var attachmentId: String? = null
      var created: String? = null
      var author: com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragment.Author? = null
      var fileName: String? = null
      var issue: com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragment.Issue? = null
      // Loops over the object's names until selectName returns a value outside 0..4, which breaks
      // out.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> attachmentId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> created = StringAdapter.fromJson(reader, customScalarAdapters)
          // Passing true asks obj() to buffer the author object, which the rewind in
          // Author.fromJson needs.
          2 -> author = Author.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> fileName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> issue = Issue.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // attachmentId and created are required: if either never appeared, !! throws a
      // NullPointerException here.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragment(
        attachmentId = attachmentId!!,
        created = created!!,
        author = author,
        fileName = fileName,
        issue = issue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragment
    ) {
      writer.name("attachmentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.attachmentId)

      writer.name("created")
      StringAdapter.toJson(writer, customScalarAdapters, value.created)

      writer.name("author")
      Author.obj(true).nullable().toJson(writer, customScalarAdapters, value.author)

      writer.name("fileName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)

      writer.name("issue")
      Issue.obj().nullable().toJson(writer, customScalarAdapters, value.issue)
    }
  }

  object Author : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragment.Author> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("DuplicatedCode", "IMPLICIT_CAST_TO_ANY")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragment.Author {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Goes back to the start of the buffered author object so the user fragment adapter can read
      // all its fields, including ones the loop above passed over.
      reader.rewind()
      val jiraUserFragment = JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragment.Author(
        __typename = __typename!!,
        jiraUserFragment = jiraUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragment.Author
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the user fragment's fields after __typename, mirroring how fromJson reads both from
      // one author object.
      JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.toJson(writer, customScalarAdapters, value.jiraUserFragment)
    }
  }

  object Issue : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragment.Issue> {
    val RESPONSE_NAMES: List<String> = listOf("issueId")

    @Suppress("DuplicatedCode", "IMPLICIT_CAST_TO_ANY")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragment.Issue {
      var issueId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> issueId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // issueId is required whenever an issue object is present; if it is missing, !! throws.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragment.Issue(
        issueId = issueId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragment.Issue
    ) {
      writer.name("issueId")
      StringAdapter.toJson(writer, customScalarAdapters, value.issueId)
    }
  }
}
