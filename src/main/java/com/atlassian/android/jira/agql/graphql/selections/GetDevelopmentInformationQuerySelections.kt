/*
 * Describes, as Apollo compiled selection trees, which fields a query with an `issueId` variable
 * requests: `developmentInformation` → `details` → `instanceTypes`. From each instance the tree
 * branches three ways: to build providers and their builds, to dangling pull requests, and to
 * repositories with their branches, commits and pull requests. Each private list is the selection
 * set of one nested object field, and a parent attaches it through `selections()`. Because object
 * property initializers run top to bottom, each child list is declared above the lists that use
 * it. Only `__root` is public and serves as the entry point, while the `notNull`/`list` wrappers
 * mirror the schema nullability the response parser checks.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.fragment.selections.IssueDevOpsPullRequestDetailsSelections
import com.atlassian.android.jira.agql.graphql.type.DateTime
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLInt
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsBranchDetails
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsBranchPullRequestStatesSummary
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsBuildDetail
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsBuildProvider
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsBuildReference
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsCommitChangeType
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsCommitDetails
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsCommitFile
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsDetails
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsDevelopmentInformation
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsHeadCommit
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsProviderInstance
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsPullRequestAuthor
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsPullRequestDetails
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsPullRequestStatus
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsRepositoryDetails
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsRepositoryParent
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsReview
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsTestSummary

public object GetDevelopmentInformationQuerySelections {
  /**
   * Four nullable integer counts for a build's tests. The selection only requests them and checks
   * no relation between them, such as a total equalling passed plus failed plus skipped.
   */
  private val __testSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "numberPassed",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "numberFailed",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "numberSkipped",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Build references: `name` is required in the response, while `uri` may be null.
   */
  private val __references: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "uri",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Selection for each build of a provider. `testSummary` is a nullable object expanded with
   * `__testSummary`. `references` uses `notNull().list()`, which means the list itself may be null
   * but none of its items may be.
   */
  private val __builds: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "buildNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "testSummary",
      type = IssueDevOpsTestSummary.type
    ).selections(__testSummary).build(),
    CompiledField.Builder(
      name = "lastUpdated",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "references",
      type = IssueDevOpsBuildReference.type.notNull().list()
    ).selections(__references).build()
  )

  /**
   * Build provider selection. `id` is the only required scalar, and `builds` is a nullable list of
   * non-null builds, each read with `__builds`.
   */
  private val __buildProviders: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatarUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "builds",
      type = IssueDevOpsBuildDetail.type.notNull().list()
    ).selections(__builds).build()
  )

  /**
   * Pull requests not tied to a repository. The selection requests `__typename` next to an inline
   * fragment, so the parser can check the concrete type against `possibleTypes` before applying
   * the fragment's fields. The fragment reuses the shared
   * `IssueDevOpsPullRequestDetailsSelections.__root`, so editing that shared list changes what is
   * fetched here and under repositories.
   */
  private val __danglingPullRequests: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "IssueDevOpsPullRequestDetails",
      possibleTypes = listOf("IssueDevOpsPullRequestDetails")
    ).selections(IssueDevOpsPullRequestDetailsSelections.__root).build()
  )

  /**
   * Parent of a repository: a required `name` and an optional `url`.
   */
  private val __parent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Head commit of a branch. Here `displayId` is required, whereas the same field in `__commits`
   * is nullable. The two follow different schema types, `IssueDevOpsHeadCommit` and
   * `IssueDevOpsCommitDetails`, so their nullability must not be copied between them.
   */
  private val __lastCommit: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "displayId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timestamp",
      type = DateTime.type
    ).build()
  )

  /**
   * Branch-level pull request summary, as opposed to the full pull request fragment used under
   * repositories. `status` is an enum type and `lastUpdate` a `DateTime` scalar, both nullable.
   */
  private val __pullRequests: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = IssueDevOpsPullRequestStatus.type
    ).build(),
    CompiledField.Builder(
      name = "lastUpdate",
      type = DateTime.type
    ).build()
  )

  /**
   * Reviews listed under a branch. The same field name `reviews` also appears under commits, so
   * the commit version is kept as the separate list `__reviews1`.
   */
  private val __reviews: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Branch selection. `name` is the only non-null scalar. The three nested fields reuse
   * `__lastCommit`, `__pullRequests` and `__reviews`, and the two list fields are nullable lists
   * with non-null items.
   */
  private val __branches: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "createReviewUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "createPullRequestUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastCommit",
      type = IssueDevOpsHeadCommit.type
    ).selections(__lastCommit).build(),
    CompiledField.Builder(
      name = "pullRequests",
      type = IssueDevOpsBranchPullRequestStatesSummary.type.notNull().list()
    ).selections(__pullRequests).build(),
    CompiledField.Builder(
      name = "reviews",
      type = IssueDevOpsReview.type.notNull().list()
    ).selections(__reviews).build()
  )

  /**
   * Commit author: a required `name` and an optional `avatarUrl`.
   */
  private val __author: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "avatarUrl",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Files changed in a commit. `path` is required, while line counts, `changeType` and `url` may
   * each be null.
   */
  private val __files: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "linesAdded",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "linesRemoved",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "changeType",
      type = IssueDevOpsCommitChangeType.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Reviews of a commit. These are the same three fields as `__reviews` in a different order. It
   * is a separate list because it hangs under `commits`, not `branches`.
   */
  private val __reviews1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Commit selection. Only `id` is non-null, and `author`, `files` and `reviews` expand through
   * `__author`, `__files` and `__reviews1`.
   */
  private val __commits: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "timestamp",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "isMerge",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "createReviewUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "author",
      type = IssueDevOpsPullRequestAuthor.type
    ).selections(__author).build(),
    CompiledField.Builder(
      name = "files",
      type = IssueDevOpsCommitFile.type.notNull().list()
    ).selections(__files).build(),
    CompiledField.Builder(
      name = "reviews",
      type = IssueDevOpsReview.type.notNull().list()
    ).selections(__reviews1).build()
  )

  /**
   * Repository pull requests. Same shape as `__danglingPullRequests`: `__typename` plus the shared
   * pull request fragment, so both places parse identically.
   */
  private val __pullRequests1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "IssueDevOpsPullRequestDetails",
      possibleTypes = listOf("IssueDevOpsPullRequestDetails")
    ).selections(IssueDevOpsPullRequestDetailsSelections.__root).build()
  )

  /**
   * Repository selection. It ties together `__parent`, `__branches`, `__commits` and
   * `__pullRequests1`, each list field being nullable with non-null items.
   */
  private val __repository: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "avatarUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "parent",
      type = IssueDevOpsRepositoryParent.type
    ).selections(__parent).build(),
    CompiledField.Builder(
      name = "branches",
      type = IssueDevOpsBranchDetails.type.notNull().list()
    ).selections(__branches).build(),
    CompiledField.Builder(
      name = "commits",
      type = IssueDevOpsCommitDetails.type.notNull().list()
    ).selections(__commits).build(),
    CompiledField.Builder(
      name = "pullRequests",
      type = IssueDevOpsPullRequestDetails.type.notNull().list()
    ).selections(__pullRequests1).build()
  )

  /**
   * Per-instance selection and the widest branch of the tree. `devStatusErrorMessages` is a
   * nullable list of non-null strings, requested alongside the single nullable
   * `devStatusErrorMessage`. `buildProviders`, `danglingPullRequests` and `repository` fan out
   * into the three sub-trees.
   */
  private val __instanceTypes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "typeName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isSingleInstance",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "baseUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "devStatusErrorMessages",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "devStatusErrorMessage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "buildProviders",
      type = IssueDevOpsBuildProvider.type.notNull().list()
    ).selections(__buildProviders).build(),
    CompiledField.Builder(
      name = "danglingPullRequests",
      type = IssueDevOpsPullRequestDetails.type.notNull().list()
    ).selections(__danglingPullRequests).build(),
    CompiledField.Builder(
      name = "repository",
      type = IssueDevOpsRepositoryDetails.type.notNull().list()
    ).selections(__repository).build()
  )

  /**
   * `instanceTypes` is the one field in this tree wrapped as `notNull().list().notNull()`. Neither
   * the list nor any item may be null, so a null from the server fails parsing instead of yielding
   * an empty value.
   */
  private val __details: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "instanceTypes",
      type = IssueDevOpsProviderInstance.type.notNull().list().notNull()
    ).selections(__instanceTypes).build()
  )

  /**
   * `details` is a nullable object, so a response can stop here without any instance data.
   */
  private val __developmentInformation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "details",
      type = IssueDevOpsDetails.type
    ).selections(__details).build()
  )

  /**
   * Entry selection. The `issueId` argument is a `CompiledVariable`, so its value is taken from
   * the operation's variables when the query runs, not fixed in this tree.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "developmentInformation",
      type = IssueDevOpsDevelopmentInformation.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "issueId",
        value = CompiledVariable("issueId")
      ).build()
    )).selections(__developmentInformation).build()
  )
}
