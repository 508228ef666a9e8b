/*
 * Exposes an Apollo ObjectType descriptor named GenericFieldValue, built with no interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class GenericFieldValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("GenericFieldValue").build()
  }
}
