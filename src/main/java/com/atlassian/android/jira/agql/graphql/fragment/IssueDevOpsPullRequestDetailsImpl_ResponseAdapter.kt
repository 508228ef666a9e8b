/*
 * Converts the IssueDevOpsPullRequestDetails fragment between Apollo JSON and Kotlin objects, with
 * one adapter for the fragment and one each for its nested author and reviewer entries. Reading
 * takes keys in any order: selectName matches each key against a RESPONSE_NAMES list, and the
 * result is built once no listed key remains. The fragment adapter hands the author object and
 * each reviewer array element to the nested adapters. Writing emits every field in a fixed order,
 * nulls included. Only id, and the name of an author or reviewer, are required when reading.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsPullRequestStatus
import com.atlassian.android.jira.agql.graphql.type.adapter.IssueDevOpsPullRequestStatus_ResponseAdapter

object IssueDevOpsPullRequestDetailsImpl_ResponseAdapter {
  object Author : Adapter<com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails.Author> {
    /**
     * Each entry's position is the number matched by the when branches in fromJson, so reordering
     * this list without renumbering those branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "avatarUrl",
    )

    /**
     * The reader must already be inside the author's JSON object, because this method neither
     * opens nor closes it; in this file, obj() does that around it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails.Author {
      var name: String? = null
      var avatarUrl: String? = null

      while (true) {
        // Any result other than a listed index, such as -1 once the object has no more keys,
        // reaches else and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> avatarUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name!! throws NullPointerException if the object had no name key, while a missing
      // avatarUrl simply stays null.
      return com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails.Author(
          name = name!!,
          avatarUrl = avatarUrl
      )
    }

    /**
     * Only the two name/value pairs are written here; the surrounding braces come from the obj()
     * wrapper that the fragment adapter applies.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails.Author,
    ) {
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("avatarUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
    }
  }

  object IssueDevOpsPullRequestDetails : Adapter<com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "url",
        "name",
        "branchName",
        "branchUrl",
        "lastUpdate",
        "status",
        "commentCount",
        "author",
        "reviewers",
    )

    /**
     * Locals start as null so that a key absent from the response leaves its field null, apart
     * from the !! checks below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails {
      var id: String? = null
      var url: String? = null
      var name: String? = null
      var branchName: String? = null
      var branchUrl: String? = null
      var lastUpdate: String? = null
      var status: IssueDevOpsPullRequestStatus? = null
      var commentCount: Int? = null
      var author: com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails.Author? = null
      var reviewers: List<com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails.Reviewer>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> branchName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> branchUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> lastUpdate = Adapters.StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The status enum goes through its own generated adapter, and nullable() lets a JSON
          // null through as a Kotlin null.
          6 -> status = IssueDevOpsPullRequestStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> commentCount = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() yields null for a JSON null; otherwise obj() opens the nested object, runs
          // Author.fromJson inside it and closes it.
          8 -> author = Author.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and converts each element as a Reviewer object, and the
          // outer nullable() lets the whole array be null. For example,
          // [{"name":"a"},{"name":"b","isApproved":true}] gives two reviewers, the first with
          // isApproved null.
          9 -> reviewers = Reviewer.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id!! throws NullPointerException when the response lacked an id; every other field may be
      // null.
      return com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails(
          id = id!!,
          url = url,
          name = name,
          branchName = branchName,
          branchUrl = branchUrl,
          lastUpdate = lastUpdate,
          status = status,
          commentCount = commentCount,
          author = author,
          reviewers = reviewers
      )
    }

    /**
     * Fields are written in RESPONSE_NAMES order, and null values are written explicitly instead
     * of being left out, so fromJson can read this output back into the same fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails,
    ) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("url")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("branchName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.branchName)

      writer.name("branchUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.branchUrl)

      writer.name("lastUpdate")
      Adapters.StringAdapter.nullable().toJson(writer, customScalarAdapters, value.lastUpdate)

      writer.name("status")
      IssueDevOpsPullRequestStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)

      writer.name("commentCount")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.commentCount)

      writer.name("author")
      Author.obj().nullable().toJson(writer, customScalarAdapters, value.author)

      writer.name("reviewers")
      // The wrappers apply in the same order as when reading, so a null list is written as JSON
      // null rather than an empty array.
      Reviewer.obj().list().nullable().toJson(writer, customScalarAdapters, value.reviewers)
    }
  }

  /**
   * Reads and writes a reviewer the way Author does, with an extra isApproved flag that is a
   * nullable Boolean, so a missing value stays null and is kept apart from false.
   */
  object Reviewer : Adapter<com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails.Reviewer> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "avatarUrl",
        "isApproved",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails.Reviewer {
      var name: String? = null
      var avatarUrl: String? = null
      var isApproved: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> avatarUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isApproved = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name!! throws NullPointerException when a reviewer entry had no name, which also fails the
      // read of the whole reviewers list.
      return com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails.Reviewer(
          name = name!!,
          avatarUrl = avatarUrl,
          isApproved = isApproved
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails.Reviewer,
    ) {
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("avatarUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)

      writer.name("isApproved")
      // The flag is written even when null, matching how the other optional fields are written.
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isApproved)
    }
  }
}
