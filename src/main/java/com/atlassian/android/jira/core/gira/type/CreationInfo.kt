/*
 * Exposes an Apollo ObjectType descriptor named CreationInfo, built with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class CreationInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("CreationInfo").build()
  }
}
