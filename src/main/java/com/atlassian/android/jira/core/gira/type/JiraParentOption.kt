/*
 * Exposes an Apollo ObjectType "JiraParentOption" declaring three interfaces:
 * JiraHasSelectableValueOptions, JiraSelectableValue and Node.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraParentOption {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraParentOption")
      .interfaces(listOf(JiraHasSelectableValueOptions.type, JiraSelectableValue.type, Node.type)).build()}
}
