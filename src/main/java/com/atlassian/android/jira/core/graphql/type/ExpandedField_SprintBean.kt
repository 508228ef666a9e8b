/*
 * Declares object type ExpandedField_SprintBean, implementing the EditMeta and ExpandableField
 * interfaces in that order.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ExpandedField_SprintBean {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExpandedField_SprintBean").interfaces(listOf(EditMeta.type,
        ExpandableField.type)).build()
  }
}
