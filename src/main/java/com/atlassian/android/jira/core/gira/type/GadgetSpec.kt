/*
 * Exposes the GadgetSpec Apollo ObjectType, declared as implementing the Node interface
 * descriptor.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class GadgetSpec {
  companion object {
    val type: ObjectType = ObjectType.Builder("GadgetSpec")
        .interfaces(listOf(Node.type))
        .build()
  }
}
