/*
 * Declares object type ExpandedField_TimeTrackingJsonBean, implementing both the EditMeta and
 * ExpandableField interfaces, listed in that order.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ExpandedField_TimeTrackingJsonBean {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExpandedField_TimeTrackingJsonBean").interfaces(listOf(EditMeta.type,
        ExpandableField.type)).build()
  }
}
