/*
 * Registers the JiraSprint schema object type as implementing the Node interface.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraSprint {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraSprint")
          .interfaces(listOf(Node.type)).build()
  }
}
