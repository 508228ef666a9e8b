package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * Represents all of the different background images for an object in Jira.
 */
class JiraBackground {
  companion object {
    /**
     * JiraAttachmentBackground lists this descriptor among its interfaces.
     */
    val type: InterfaceType = InterfaceType.Builder("JiraBackground").build()
  }
}
