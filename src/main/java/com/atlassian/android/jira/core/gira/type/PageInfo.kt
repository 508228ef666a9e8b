/*
 * Declares the PageInfo object type, built without any interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class PageInfo {
  companion object {
    val type = ObjectType.Builder("PageInfo").build()
  }
}
