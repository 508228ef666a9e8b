/*
 * Exposes the Apollo ObjectType JiraMediaBackground, declared as implementing the JiraBackground
 * interface type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraMediaBackground {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraMediaBackground").interfaces(listOf(
        JiraBackground.type)).build()
  }
}
