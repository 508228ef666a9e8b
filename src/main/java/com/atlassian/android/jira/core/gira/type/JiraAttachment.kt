package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * An attachment, such as media, in Jira.
 */
class JiraAttachment {
  companion object {
    /**
     * One shared InterfaceType, built once with no further details.
     */
    val type: InterfaceType = InterfaceType.Builder("JiraAttachment").build()
  }
}
