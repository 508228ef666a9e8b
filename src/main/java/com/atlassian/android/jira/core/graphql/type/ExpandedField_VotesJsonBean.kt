/*
 * Declares the ExpandedField_VotesJsonBean object type as implementing the EditMeta and
 * ExpandableField interfaces.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ExpandedField_VotesJsonBean {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExpandedField_VotesJsonBean").interfaces(listOf(EditMeta.type,
        ExpandableField.type)).build()
  }
}
