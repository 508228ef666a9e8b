/*
 * Builds the Apollo descriptor for GraphQL object type ProjectsGadgetParameters, with no
 * interfaces.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

class ProjectsGadgetParameters {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProjectsGadgetParameters")
        .build()
  }
}
