/*
 * Defines a GraphQL query that fetches development information for one issue, and the tree of data
 * classes its response is read into. The class implements the Apollo Query interface. It hands the
 * client the query text, name and id from the companion object, writes issueId as the only
 * variable through the variables adapter, and reads the JSON response into Data through the
 * response adapter. The Data tree nests development information, details and instance types. Each
 * instance type then holds build providers with builds, dangling pull requests, and repositories
 * with branches, commits and pull requests.
 */
package com.atlassian.android.jira.agql.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.adapter.GetDevelopmentInformationQuery_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.adapter.GetDevelopmentInformationQuery_VariablesAdapter
import com.atlassian.android.jira.agql.graphql.fragment.IssueDevOpsPullRequestDetails
import com.atlassian.android.jira.agql.graphql.selections.GetDevelopmentInformationQuerySelections
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsCommitChangeType
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsPullRequestStatus
import java.io.IOException

/**
 * issueId fills the $issueId variable, which the document declares as ID!, so it cannot be null.
 * Because this is a data class, two queries with the same issueId are equal.
 */
data class GetDevelopmentInformationQuery(val issueId: String) : Query<GetDevelopmentInformationQuery.Data> {
  /**
   * Returns the same constant for every issueId, because variables travel apart from the document.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      // The adapter writes issueId into the variables JSON, and any IOException from the writer
      // propagates to the caller.
      GetDevelopmentInformationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetDevelopmentInformationQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a field named "data", typed as the schema's root Query type, that carries the selection
   * tree matching the document text.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.atlassian.android.jira.agql.graphql.type.Query.type)
      .selections(GetDevelopmentInformationQuerySelections.__root)
      .build()

  /**
   * developmentInformation is nullable, so a response without it still parses and yields null
   * here.
   */
  data class Data(
    val developmentInformation: DevelopmentInformation?
  ) : Query.Data

  data class DevelopmentInformation(
    val details: Details?
  )

  data class Details(
    val instanceTypes: List<InstanceType>
  )

  /**
   * Only id is non-null. A null list field is kept apart from an empty list.
   */
  data class InstanceType(
    val id: String,
    val name: String?,
    val type: String?,
    val typeName: String?,
    val isSingleInstance: Boolean?,
    val baseUrl: String?,
    val devStatusErrorMessages: List<String>?,
    val devStatusErrorMessage: String?,
    val buildProviders: List<BuildProvider>?,
    val danglingPullRequests: List<DanglingPullRequest>?,
    val repository: List<Repository>?
  )

  data class BuildProvider(
    val id: String,
    val name: String?,
    val url: String?,
    val description: String?,
    val avatarUrl: String?,
    val builds: List<Build>?
  )

  data class Build(
    val id: String,
    val buildNumber: Int?,
    val name: String?,
    val description: String?,
    val url: String?,
    val state: String?,
    val testSummary: TestSummary?,
    val lastUpdated: String?,
    val references: List<Reference>?
  )

  /**
   * Each count is nullable, and nothing here checks that passed, failed and skipped add up to the
   * total.
   */
  data class TestSummary(
    val totalNumber: Int?,
    val numberPassed: Int?,
    val numberFailed: Int?,
    val numberSkipped: Int?
  )

  data class Reference(
    val name: String,
    val uri: String?
  )

  /**
   * __typename and the fragment fields are read from the same JSON object, since the selection
   * spreads IssueDevOpsPullRequestDetails next to __typename.
   */
  data class DanglingPullRequest(
    val __typename: String,
    val issueDevOpsPullRequestDetails: IssueDevOpsPullRequestDetails
  )

  data class Repository(
    val name: String,
    val avatarUrl: String?,
    val description: String?,
    val url: String?,
    val parent: Parent?,
    val branches: List<Branch>?,
    val commits: List<Commit>?,
    val pullRequests: List<PullRequest1>?
  )

  data class Parent(
    val name: String,
    val url: String?
  )

  data class Branch(
    val name: String,
    val url: String?,
    val createReviewUrl: String?,
    val createPullRequestUrl: String?,
    val lastCommit: LastCommit?,
    val pullRequests: List<PullRequest>?,
    val reviews: List<Review>?
  )

  data class LastCommit(
    val url: String?,
    val displayId: String,
    val timestamp: String?
  )

  /**
   * Branch-level pull requests select only name, url, status and lastUpdate, unlike PullRequest1,
   * which carries the full fragment.
   */
  data class PullRequest(
    val name: String,
    val url: String?,
    val status: IssueDevOpsPullRequestStatus?,
    val lastUpdate: String?
  )

  /**
   * Review and Review1 hold the same fields, but each comes from its own selection: branch reviews
   * here, commit reviews in Review1.
   */
  data class Review(
    val state: String?,
    val url: String?,
    val id: String
  )

  data class Commit(
    val id: String,
    val displayId: String?,
    val url: String?,
    val timestamp: String?,
    val isMerge: Boolean?,
    val message: String?,
    val createReviewUrl: String?,
    val author: Author?,
    val files: List<File>?,
    val reviews: List<Review1>?
  )

  data class Author(
    val name: String,
    val avatarUrl: String?
  )

  /**
   * path is the only non-null field. linesAdded and linesRemoved may be null independently.
   */
  data class File(
    val linesAdded: Int?,
    val linesRemoved: Int?,
    val changeType: IssueDevOpsCommitChangeType?,
    val url: String?,
    val path: String
  )

  data class Review1(
    val id: String,
    val url: String?,
    val state: String?
  )

  data class PullRequest1(
    val __typename: String,
    val issueDevOpsPullRequestDetails: IssueDevOpsPullRequestDetails
  )

  companion object {
    // Returned by id() and treated only as an opaque string.
    const val OPERATION_ID: String =
        "4d6c5d231e90d9dd21e05dec132d51e3ef3bc7218e3cc029b63c4cbd1a979cc8"

    // The query text is followed by the fragment definition that both pull request selections
    // spread. Each $ is escaped so Kotlin does not treat it as string interpolation.
    val OPERATION_DOCUMENT: String = "query GetDevelopmentInformation(\$issueId: ID!) { developmentInformation(issueId: \$issueId) { details { instanceTypes { id name type typeName isSingleInstance baseUrl devStatusErrorMessages devStatusErrorMessage buildProviders { id name url description avatarUrl builds { id buildNumber name description url state testSummary { totalNumber numberPassed numberFailed numberSkipped } lastUpdated references { name uri } } } danglingPullRequests { __typename ...IssueDevOpsPullRequestDetails } repository { name avatarUrl description url parent { name url } branches { name url createReviewUrl createPullRequestUrl lastCommit { url displayId timestamp } pullRequests { name url status lastUpdate } reviews { state url id } } commits { id displayId url timestamp isMerge message createReviewUrl author { name avatarUrl } files { linesAdded linesRemoved changeType url path } reviews { id url state } } pullRequests { __typename ...IssueDevOpsPullRequestDetails } } } } } }  fragment IssueDevOpsPullRequestDetails on IssueDevOpsPullRequestDetails { id url name branchName branchUrl lastUpdate status commentCount author { name avatarUrl } reviewers { name avatarUrl isApproved } }"

    // Matches the name in the document's query header and is returned by name().
    const val OPERATION_NAME: String = "GetDevelopmentInformation"
  }
}
