/*
 * Exposes an Apollo ObjectType "JiraOption" that declares the JiraSelectableValue and Node
 * interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraOption {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraOption")
      .interfaces(listOf(JiraSelectableValue.type, Node.type)).build()}
}
