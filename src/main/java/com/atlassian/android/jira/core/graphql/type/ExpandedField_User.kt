/*
 * Declares the ExpandedField_User object type, which implements both the EditMeta and
 * ExpandableField interfaces.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ExpandedField_User {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExpandedField_User").interfaces(listOf(EditMeta.type,
        ExpandableField.type)).build()
  }
}
