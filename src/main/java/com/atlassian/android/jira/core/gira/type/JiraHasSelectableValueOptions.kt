/*
 * Exposes an Apollo InterfaceType descriptor named JiraHasSelectableValueOptions, whose builder
 * declares no parent interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * Field with selectable values.
 */
class JiraHasSelectableValueOptions {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("JiraHasSelectableValueOptions").build()
  }
}
