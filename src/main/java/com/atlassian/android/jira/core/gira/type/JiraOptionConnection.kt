/*
 * Exposes a shared Apollo ObjectType descriptor named "JiraOptionConnection", without interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class JiraOptionConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("JiraOptionConnection").build()}
}
