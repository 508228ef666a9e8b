/*
 * Declares the Payload GraphQL interface type, with no supertypes listed.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.InterfaceType

class Payload {
  companion object {
    val type = InterfaceType.Builder("Payload").build()
  }
}
