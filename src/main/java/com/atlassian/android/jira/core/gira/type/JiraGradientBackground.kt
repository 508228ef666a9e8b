/*
 * Exposes one shared Apollo ObjectType named JiraGradientBackground, declared as implementing the
 * JiraBackground type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraGradientBackground {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraGradientBackground")
        .interfaces(listOf(JiraBackground.type))
        .build()
  }
}
