/*
 * Registers the JiraStatusCategory schema object type as implementing two interfaces,
 * MercuryProjectStatus and Node.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

class JiraStatusCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraStatusCategory")
          .interfaces(listOf<InterfaceType>(MercuryProjectStatus.type, Node.type)).build()
  }
}
