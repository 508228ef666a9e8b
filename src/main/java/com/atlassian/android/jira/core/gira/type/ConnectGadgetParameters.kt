/*
 * Holds the Apollo ObjectType descriptor for ConnectGadgetParameters, built with no interfaces
 * declared.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ConnectGadgetParameters {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConnectGadgetParameters")
        .build()
  }
}
