/*
 * Declares object type ExpandedField_ResolutionJsonBean, implementing both the EditMeta and
 * ExpandableField interfaces, listed in that order.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ExpandedField_ResolutionJsonBean {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExpandedField_ResolutionJsonBean").interfaces(listOf(EditMeta.type,
        ExpandableField.type)).build()
  }
}
