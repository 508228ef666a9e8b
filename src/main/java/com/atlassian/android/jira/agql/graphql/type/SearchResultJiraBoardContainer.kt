/*
 * Defines the Apollo union SearchResultJiraBoardContainer over the project and user board
 * container object types.
 */
package com.atlassian.android.jira.agql.graphql.type

import com.apollographql.apollo3.api.UnionType

/**
 * Container for a JiraBoard, linked to JiraSearchBoardResult.
 */
class SearchResultJiraBoardContainer {
  companion object {
    /**
     * Reading the member types initializes both container classes' companion objects before this
     * union is built.
     */
    val type: UnionType = UnionType(
      "SearchResultJiraBoardContainer",
      SearchResultJiraBoardProjectContainer.type,
      SearchResultJiraBoardUserContainer.type
    )
  }
}
