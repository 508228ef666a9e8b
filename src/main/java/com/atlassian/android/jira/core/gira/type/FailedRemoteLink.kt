/*
 * Exposes the FailedRemoteLink Apollo ObjectType, declared as implementing the Node interface
 * descriptor.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class FailedRemoteLink {
  companion object {
    val type: ObjectType = ObjectType.Builder("FailedRemoteLink")
        .interfaces(listOf(Node.type))
        .build()
  }
}
