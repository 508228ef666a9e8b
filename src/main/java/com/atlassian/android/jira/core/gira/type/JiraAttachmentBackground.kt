package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The background image of an object in Jira from the app's own storage.
 */
class JiraAttachmentBackground {
  companion object {
    /**
     * Lists JiraBackground.type as an interface this object type implements.
     */
    val type: ObjectType = ObjectType.Builder("JiraAttachmentBackground")
        .interfaces(listOf(JiraBackground.type))
        .build()
  }
}
