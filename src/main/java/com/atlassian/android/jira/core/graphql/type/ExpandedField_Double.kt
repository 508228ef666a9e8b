/*
 * Declares object type ExpandedField_Double, implementing the EditMeta and ExpandableField
 * interfaces in that order.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ExpandedField_Double {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExpandedField_Double").interfaces(listOf(EditMeta.type,
        ExpandableField.type)).build()
  }
}
