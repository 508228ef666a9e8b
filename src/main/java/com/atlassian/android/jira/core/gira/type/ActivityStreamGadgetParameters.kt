package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Used to provide parameters to the activity stream gadget.
 */
class ActivityStreamGadgetParameters {
  companion object {
    /**
     * Carries only the type name, with no interfaces or fields declared.
     */
    val type: ObjectType = ObjectType.Builder("ActivityStreamGadgetParameters").build()
  }
}
