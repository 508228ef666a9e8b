/*
 * Lists the fields a pull-request details fragment reads, as Apollo compiled selections that its
 * runtime walks to match response or cache data. Only id, and name within author and within each
 * reviewer, are non-null; everything else may come back null. The author and reviewers entries
 * attach the nested __author and __reviewers lists. Those lists are declared first because object
 * properties initialize in order, and a later one would still be null when __root is built.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.DateTime
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLInt
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsPullRequestAuthor
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsPullRequestReviewer
import com.atlassian.android.jira.agql.graphql.type.IssueDevOpsPullRequestStatus
import com.atlassian.android.jira.agql.graphql.type.URL

object IssueDevOpsPullRequestDetailsSelections {
  private val __author: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "avatarUrl",
          type = URL.type
      ).build()
  )

  /**
   * Has the same shape as the author selection plus isApproved, so a change to a shared field must
   * be made in both lists.
   */
  private val __reviewers: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "avatarUrl",
          type = URL.type
      ).build(),
      CompiledField.Builder(
          name = "isApproved",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Reviewers is typed [IssueDevOpsPullRequestReviewer!]: the list itself can be null, but no
   * element in it can be. Author is nullable as a whole, even though its name is required when an
   * author is present.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "url",
          type = URL.type
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "branchName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "branchUrl",
          type = URL.type
      ).build(),
      CompiledField.Builder(
          name = "lastUpdate",
          type = DateTime.type
      ).build(),
      CompiledField.Builder(
          name = "status",
          type = IssueDevOpsPullRequestStatus.type
      ).build(),
      CompiledField.Builder(
          name = "commentCount",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "author",
          type = IssueDevOpsPullRequestAuthor.type
      ).selections(__author).build(),
      CompiledField.Builder(
          name = "reviewers",
          type = IssueDevOpsPullRequestReviewer.type.notNull().list()
      ).selections(__reviewers).build()
  )
}
