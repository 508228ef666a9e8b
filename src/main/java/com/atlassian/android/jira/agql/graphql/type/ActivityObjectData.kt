/*
 * Holds the schema union ActivityObjectData, whose nineteen members span Confluence, DevOps, Jira,
 * Mercury, Townsquare and Trello types; a value of this union is exactly one of those member
 * object types.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.UnionType

class ActivityObjectData {
  companion object {
    val type: UnionType = UnionType("ActivityObjectData", ConfluenceBlogPost.type, ConfluenceDatabase.type, ConfluenceEmbed.type, ConfluenceFooterComment.type, ConfluenceInlineComment.type, ConfluencePage.type, ConfluenceWhiteboard.type, DevOpsDesign.type, DevOpsDocument.type, DevOpsPullRequestDetails.type, JiraIssue.type, JiraPlatformComment.type, JiraServiceManagementComment.type, MercuryFocusArea.type, TownsquareComment.type, TownsquareGoal.type, TownsquareProject.type, TrelloBoard.type, TrelloCard.type)
  }
}
