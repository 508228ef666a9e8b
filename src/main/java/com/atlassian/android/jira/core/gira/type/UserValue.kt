/*
 * Shares an Apollo object type descriptor, UserValue, declared as implementing the Node interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class UserValue {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("UserValue")
            .interfaces(listOf(Node.type))
            .build()
  }
}
