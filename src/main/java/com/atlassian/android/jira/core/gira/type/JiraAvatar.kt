package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A set of Jira avatars.
 */
class JiraAvatar {
  companion object {
    /**
     * One shared ObjectType, built once with no interfaces listed.
     */
    val type: ObjectType = ObjectType.Builder("JiraAvatar").build()
  }
}
