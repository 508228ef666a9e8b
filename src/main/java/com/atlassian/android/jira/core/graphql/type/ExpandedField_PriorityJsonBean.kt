/*
 * Declares object type ExpandedField_PriorityJsonBean, implementing the EditMeta and
 * ExpandableField interfaces in that order.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ExpandedField_PriorityJsonBean {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExpandedField_PriorityJsonBean").interfaces(listOf(EditMeta.type,
        ExpandableField.type)).build()
  }
}
