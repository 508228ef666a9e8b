/*
 * Declares object type ExpandedField_IssueRefJsonBean, implementing the EditMeta and
 * ExpandableField interfaces in that order.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ExpandedField_IssueRefJsonBean {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExpandedField_IssueRefJsonBean").interfaces(listOf(EditMeta.type,
        ExpandableField.type)).build()
  }
}
