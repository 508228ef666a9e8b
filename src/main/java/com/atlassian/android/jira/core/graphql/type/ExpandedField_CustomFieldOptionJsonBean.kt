/*
 * Declares object type ExpandedField_CustomFieldOptionJsonBean; building it reads both interface
 * companions, initialising EditMeta and ExpandableField first.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ExpandedField_CustomFieldOptionJsonBean {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExpandedField_CustomFieldOptionJsonBean").interfaces(listOf(EditMeta.type,
        ExpandableField.type)).build()
  }
}
